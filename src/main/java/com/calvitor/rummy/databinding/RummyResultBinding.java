/*
 * Data-binding base for the result dialog layout, exposing its ok text, result list and title as
 * public final views. Both static inflate methods pass R.layout.rummy_result to the library with
 * the default component. The one-argument overload inflates the layout detached from any parent.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RummyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView rcResult;

  @NonNull
  public final TextView txtTitle;

  protected RummyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ok,
      RecyclerView rcResult,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass finds these views in the layout and passes them in; this constructor only
    // stores them.
    this.ok = ok;
    this.rcResult = rcResult;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RummyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RummyResultBinding>inflateInternal(inflater, R.layout.rummy_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RummyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attach false, the returned layout belongs to no parent, so the caller
    // has to place it.
    return inflate(inflater, null, false);
  }
}
