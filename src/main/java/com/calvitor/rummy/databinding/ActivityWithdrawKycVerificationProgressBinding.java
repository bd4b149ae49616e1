package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityWithdrawKycVerificationProgressBinding extends ViewDataBinding {
  protected ActivityWithdrawKycVerificationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWithdrawKycVerificationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWithdrawKycVerificationProgressBinding>inflateInternal(inflater, R.layout.activity_withdraw_kyc_verification_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawKycVerificationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWithdrawKycVerificationProgressBinding bind(@NonNull View view) {
    return (ActivityWithdrawKycVerificationProgressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdraw_kyc_verification_progress);
  }
}
