/*
 * Abstract data-binding base for a payment-failure dialog. It exposes four TextViews, date,
 * rummyBalTv, transactionIdTv and tryAgainTv, as final fields that a subclass supplies once
 * through the constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPaymentFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView rummyBalTv;

  @NonNull
  public final TextView transactionIdTv;

  @NonNull
  public final TextView tryAgainTv;

  /**
   * Parameters are in alphabetical order, independent of the slot numbers the subclass uses.
   */
  protected DialogPaymentFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView rummyBalTv, TextView transactionIdTv, TextView tryAgainTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.rummyBalTv = rummyBalTv;
    this.transactionIdTv = transactionIdTv;
    this.tryAgainTv = tryAgainTv;
  }
}
