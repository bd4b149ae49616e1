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

public abstract class DialogPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView totalBalTv;

  @NonNull
  public final TextView transactionIdTv;

  @NonNull
  public final TextView txtAddedAmount;

  protected DialogPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView okTv, TextView totalBalTv, TextView transactionIdTv, TextView txtAddedAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.okTv = okTv;
    this.totalBalTv = totalBalTv;
    this.transactionIdTv = transactionIdTv;
    this.txtAddedAmount = txtAddedAmount;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPaymentSuccessBinding>inflateInternal(inflater, R.layout.dialog_payment_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPaymentSuccessBinding bind(@NonNull View view) {
    return (DialogPaymentSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_payment_success);
  }
}
