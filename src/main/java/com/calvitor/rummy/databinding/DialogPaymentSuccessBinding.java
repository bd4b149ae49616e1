/*
 * Abstract data-binding base for a payment-success dialog. It exposes five TextViews, date, okTv,
 * totalBalTv, transactionIdTv and txtAddedAmount, as final fields assigned once by a subclass
 * constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Parameters follow alphabetical field order, so txtAddedAmount comes last even though its view
   * sits in slot 1 in the subclass below.
   */
  protected DialogPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView okTv, TextView totalBalTv, TextView transactionIdTv,
      TextView txtAddedAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.okTv = okTv;
    this.totalBalTv = totalBalTv;
    this.transactionIdTv = transactionIdTv;
    this.txtAddedAmount = txtAddedAmount;
  }
}
