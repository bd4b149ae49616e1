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

public abstract class ActivityGameplayKycUploadSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ok;

  protected ActivityGameplayKycUploadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
  }

  @NonNull
  public static ActivityGameplayKycUploadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGameplayKycUploadSuccessBinding>inflateInternal(inflater, R.layout.activity_gameplay_kyc_upload_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameplayKycUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameplayKycUploadSuccessBinding bind(@NonNull View view) {
    return (ActivityGameplayKycUploadSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gameplay_kyc_upload_success);
  }
}
