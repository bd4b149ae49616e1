/*
 * Exposes a KYC verification screen's views as final public fields: a back ImageView, a mobile
 * TextView, PAN and bank button and success TextViews, and an Aadhaar TextView. The protected
 * constructor hands the binding component, root and local field count to ViewDataBinding and then
 * stores each view.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKycVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView aadhaarKycConst;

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

  /**
   * Six of the seven views are TextViews, so parameter order matters, and it is not the field
   * order: aadhaarKycConst, declared first, is the last parameter.
   */
  protected ActivityKycVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView mobileTv, TextView verifiedBankBtn,
      TextView verifiedBankSuccessNew, TextView verifiedPanBtn, TextView verifiedPanSuccessNew, TextView aadhaarKycConst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.mobileTv = mobileTv;
    this.verifiedBankBtn = verifiedBankBtn;
    this.verifiedBankSuccessNew = verifiedBankSuccessNew;
    this.verifiedPanBtn = verifiedPanBtn;
    this.verifiedPanSuccessNew = verifiedPanSuccessNew;
    this.aadhaarKycConst = aadhaarKycConst;
  }
}
