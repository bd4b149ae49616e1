/*
 * Exposes the cancel and drop TextViews of manual_drop_layout and inflates that layout into a
 * binding. The constructor stores btCancel then btDrop, once each. Because they share a type, a
 * subclass passing them in the wrong order would compile yet wire each button to the other's
 * field. Both inflate forms go through ViewDataBinding with the default component, the short one
 * with no parent and no attaching.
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

public abstract class ManualDropLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDrop;

  protected ManualDropLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel,
      TextView btDrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btDrop = btDrop;
  }

  @NonNull
  public static ManualDropLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ManualDropLayoutBinding>inflateInternal(inflater, R.layout.manual_drop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManualDropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
