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

public abstract class ActivityGameplayKycUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueBtn;

  protected ActivityGameplayKycUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
  }

  @NonNull
  public static ActivityGameplayKycUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGameplayKycUploadBinding>inflateInternal(inflater, R.layout.activity_gameplay_kyc_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameplayKycUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameplayKycUploadBinding bind(@NonNull View view) {
    return (ActivityGameplayKycUploadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gameplay_kyc_upload);
  }
}
