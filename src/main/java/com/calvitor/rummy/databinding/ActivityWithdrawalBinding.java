/*
 * Holds nine views of one layout as public final fields, set once in the constructor, so callers
 * reach them directly instead of looking them up. The subclass supplies them from its bindings
 * array.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amazonPayWithdrawalRl;

  @NonNull
  public final ImageView amazonRadioImg;

  /**
   * The only EditText among the fields.
   */
  @NonNull
  public final EditText amtEnteredEt;

  @NonNull
  public final ImageView bankRadioImg;

  @NonNull
  public final RelativeLayout bankWithdrawalRl;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView instantRadioImg;

  @NonNull
  public final RelativeLayout instantWithdrawalRl;

  @NonNull
  public final TextView withdrawalBtn;

  /**
   * Arguments must come in this exact order; several share a type, so swapping imgBack and
   * bankRadioImg, both ImageView, would compile yet wire the wrong view.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amazonPayWithdrawalRl, ImageView amazonRadioImg, EditText amtEnteredEt,
      ImageView bankRadioImg, RelativeLayout bankWithdrawalRl, ImageView imgBack,
      ImageView instantRadioImg, RelativeLayout instantWithdrawalRl, TextView withdrawalBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amazonPayWithdrawalRl = amazonPayWithdrawalRl;
    this.amazonRadioImg = amazonRadioImg;
    this.amtEnteredEt = amtEnteredEt;
    this.bankRadioImg = bankRadioImg;
    this.bankWithdrawalRl = bankWithdrawalRl;
    this.imgBack = imgBack;
    this.instantRadioImg = instantRadioImg;
    this.instantWithdrawalRl = instantWithdrawalRl;
    this.withdrawalBtn = withdrawalBtn;
  }
}
