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

public abstract class DialogPaymentFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView rummyBalTv;

  @NonNull
  public final TextView transactionIdTv;

  @NonNull
  public final TextView tryAgainTv;

  protected DialogPaymentFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView rummyBalTv, TextView transactionIdTv, TextView tryAgainTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.rummyBalTv = rummyBalTv;
    this.transactionIdTv = transactionIdTv;
    this.tryAgainTv = tryAgainTv;
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPaymentFailedBinding>inflateInternal(inflater, R.layout.dialog_payment_failed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPaymentFailedBinding bind(@NonNull View view) {
    return (DialogPaymentFailedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_payment_failed);
  }
}
