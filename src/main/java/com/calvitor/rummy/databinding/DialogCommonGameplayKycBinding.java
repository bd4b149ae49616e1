package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class DialogCommonGameplayKycBinding extends ViewDataBinding {
  protected DialogCommonGameplayKycBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCommonGameplayKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCommonGameplayKycBinding>inflateInternal(inflater, R.layout.dialog_common_gameplay_kyc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonGameplayKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommonGameplayKycBinding bind(@NonNull View view) {
    return (DialogCommonGameplayKycBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_common_gameplay_kyc);
  }
}
