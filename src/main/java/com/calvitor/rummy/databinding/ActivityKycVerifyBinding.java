package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityKycVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView verifiedBankBtn;

  @NonNull
  public final TextView verifiedBankSuccessNew;

  @NonNull
  public final TextView verifiedPanBtn;

  @NonNull
  public final TextView verifiedPanSuccessNew;

  protected ActivityKycVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, TextView mobileTv, TextView verifiedBankBtn, TextView verifiedBankSuccessNew, TextView verifiedPanBtn, TextView verifiedPanSuccessNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.mobileTv = mobileTv;
    this.verifiedBankBtn = verifiedBankBtn;
    this.verifiedBankSuccessNew = verifiedBankSuccessNew;
    this.verifiedPanBtn = verifiedPanBtn;
    this.verifiedPanSuccessNew = verifiedPanSuccessNew;
  }

  @NonNull
  public static ActivityKycVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityKycVerifyBinding>inflateInternal(inflater, R.layout.activity_kyc_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKycVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityKycVerifyBinding bind(@NonNull View view) {
    return (ActivityKycVerifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_kyc_verify);
  }
}
