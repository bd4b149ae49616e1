package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityAadharManualDetailsBinding extends ViewDataBinding {
  protected ActivityAadharManualDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAadharManualDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAadharManualDetailsBinding>inflateInternal(inflater, R.layout.activity_aadhar_manual_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAadharManualDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAadharManualDetailsBinding bind(@NonNull View view) {
    return (ActivityAadharManualDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_aadhar_manual_details);
  }
}
