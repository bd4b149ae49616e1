package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class AdapterAvatarBinding extends ViewDataBinding {
  protected AdapterAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterAvatarBinding>inflateInternal(inflater, R.layout.adapter_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterAvatarBinding bind(@NonNull View view) {
    return (AdapterAvatarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_avatar);
  }
}
