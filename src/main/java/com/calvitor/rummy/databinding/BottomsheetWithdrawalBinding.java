/*
 * Abstract data-binding base for the withdrawal bottom sheet. It holds four TextView references,
 * cancelTv, finalWithdrawalAmt, requestedAmt and tdsAmt, which a subclass constructor sets once.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView finalWithdrawalAmt;

  @NonNull
  public final TextView requestedAmt;

  @NonNull
  public final TextView tdsAmt;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must reorder its view
   * slots to match.
   */
  protected BottomsheetWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView finalWithdrawalAmt, TextView requestedAmt, TextView tdsAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.finalWithdrawalAmt = finalWithdrawalAmt;
    this.requestedAmt = requestedAmt;
    this.tdsAmt = tdsAmt;
  }
}
