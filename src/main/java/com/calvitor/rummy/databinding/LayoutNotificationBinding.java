/*
 * Holds the close image and the RecyclerView of layout_notification as typed fields and inflates
 * that layout into a binding. Both views are set once in the constructor, in the order close then
 * recyclerView, and never change. inflate passes the layout id and the default component to
 * ViewDataBinding. The one-argument form inflates without a parent and without attaching.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

public abstract class LayoutNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutNotificationBinding>inflateInternal(inflater, R.layout.layout_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
