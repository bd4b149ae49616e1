/*
 * Declares the typed view references a generated subclass supplies for one layout: TextViews,
 * ImageViews, six numbered EditText fields, two LinearLayouts, a ConstraintLayout, an
 * AppCompatEditText and a plain View. The protected constructor is the only place they are set. It
 * forwards the binding component, root and local field count to ViewDataBinding and copies each
 * argument into the final field of the same name.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusBody;

  @NonNull
  public final TextView bonusHead;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView enterYour;

  /**
   * et1 to et6 are six independent fields, not an array, so code that works over all of them must
   * name each one.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView otpError;

  @NonNull
  public final LinearLayout otpLin;

  @NonNull
  public final TextView otpSent;

  @NonNull
  public final TextView otpTimeOut;

  @NonNull
  public final LinearLayout referalLayout;

  /**
   * Typed AppCompatEditText, unlike et1 to et6, which are plain EditText.
   */
  @NonNull
  public final AppCompatEditText referralCode;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView txtTerms;

  /**
   * Only typed as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView walletImg;

  /**
   * Views are matched by position: a subclass must pass them in this order, and swapping two of
   * the same type still compiles but fills the wrong field.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusBody, TextView bonusHead, ImageView edit, TextView enterYour, EditText et1,
      EditText et2, EditText et3, EditText et4, EditText et5, EditText et6, TextView getStarted,
      ImageView imgNew, TextView login, ConstraintLayout loginLayout, TextView otpError,
      LinearLayout otpLin, TextView otpSent, TextView otpTimeOut, LinearLayout referalLayout,
      AppCompatEditText referralCode, TextView resendOtp, TextView txtTerms, View view,
      ImageView walletImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusBody = bonusBody;
    this.bonusHead = bonusHead;
    this.edit = edit;
    this.enterYour = enterYour;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.getStarted = getStarted;
    this.imgNew = imgNew;
    this.login = login;
    this.loginLayout = loginLayout;
    this.otpError = otpError;
    this.otpLin = otpLin;
    this.otpSent = otpSent;
    this.otpTimeOut = otpTimeOut;
    this.referalLayout = referalLayout;
    this.referralCode = referralCode;
    this.resendOtp = resendOtp;
    this.txtTerms = txtTerms;
    this.view = view;
    this.walletImg = walletImg;
  }
}
