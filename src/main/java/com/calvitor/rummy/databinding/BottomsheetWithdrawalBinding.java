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

public abstract class BottomsheetWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView finalWithdrawalAmt;

  @NonNull
  public final TextView requestedAmt;

  @NonNull
  public final TextView tdsAmt;

  protected BottomsheetWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelTv, TextView finalWithdrawalAmt, TextView requestedAmt, TextView tdsAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.finalWithdrawalAmt = finalWithdrawalAmt;
    this.requestedAmt = requestedAmt;
    this.tdsAmt = tdsAmt;
  }

  @NonNull
  public static BottomsheetWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomsheetWithdrawalBinding>inflateInternal(inflater, R.layout.bottomsheet_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetWithdrawalBinding bind(@NonNull View view) {
    return (BottomsheetWithdrawalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottomsheet_withdrawal);
  }
}
