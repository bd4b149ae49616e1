package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityAadharManualUploadBinding extends ViewDataBinding {
  protected ActivityAadharManualUploadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAadharManualUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAadharManualUploadBinding>inflateInternal(inflater, R.layout.activity_aadhar_manual_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAadharManualUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAadharManualUploadBinding bind(@NonNull View view) {
    return (ActivityAadharManualUploadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_aadhar_manual_upload);
  }
}
