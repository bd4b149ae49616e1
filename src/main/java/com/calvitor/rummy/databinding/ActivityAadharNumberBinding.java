package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityAadharNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView verifyBtn;

  protected ActivityAadharNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public static ActivityAadharNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAadharNumberBinding>inflateInternal(inflater, R.layout.activity_aadhar_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAadharNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAadharNumberBinding bind(@NonNull View view) {
    return (ActivityAadharNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_aadhar_number);
  }
}
