package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityRaiseDisputeBinding extends ViewDataBinding {
  protected ActivityRaiseDisputeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRaiseDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRaiseDisputeBinding>inflateInternal(inflater, R.layout.activity_raise_dispute, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRaiseDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRaiseDisputeBinding bind(@NonNull View view) {
    return (ActivityRaiseDisputeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_raise_dispute);
  }
}
