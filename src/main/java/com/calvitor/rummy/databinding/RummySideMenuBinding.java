/*
 * Data-binding base for the side menu layout, exposing its exit control and title as public final
 * TextViews. Both inflate methods hand R.layout.rummy_side_menu to the library with the default
 * component. The one-argument overload leaves the view unattached.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RummySideMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgExit;

  @NonNull
  public final TextView txtTitle;

  protected RummySideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgExit,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // These views are found by the subclass; the constructor only keeps the references.
    this.imgExit = imgExit;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RummySideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RummySideMenuBinding>inflateInternal(inflater, R.layout.rummy_side_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RummySideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attach false produce a detached layout that the caller must add somewhere.
    return inflate(inflater, null, false);
  }
}
