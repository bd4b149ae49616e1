/*
 * Exposes the status and userName TextViews of layout_rummy_user and inflates that layout into a
 * binding. The constructor stores both views once, status before userName, so subclasses must pass
 * them in that order. Because both are TextViews, swapping them would compile and silently swap
 * the fields. inflate delegates to ViewDataBinding with the default binding component.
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

public abstract class LayoutRummyUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView userName;

  protected LayoutRummyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView status,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.userName = userName;
  }

  @NonNull
  public static LayoutRummyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutRummyUserBinding>inflateInternal(inflater, R.layout.layout_rummy_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRummyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
