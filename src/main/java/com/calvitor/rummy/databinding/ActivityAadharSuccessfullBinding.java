package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityAadharSuccessfullBinding extends ViewDataBinding {
  protected ActivityAadharSuccessfullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAadharSuccessfullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAadharSuccessfullBinding>inflateInternal(inflater, R.layout.activity_aadhar_successfull, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAadharSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAadharSuccessfullBinding bind(@NonNull View view) {
    return (ActivityAadharSuccessfullBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_aadhar_successfull);
  }
}
