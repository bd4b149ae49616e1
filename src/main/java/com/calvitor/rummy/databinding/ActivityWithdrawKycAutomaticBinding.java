/*
 * Exposes the views of the activity_withdraw_kyc_automatic layout as typed final fields. These
 * include step labels, numbered text views, the personal, bank and PAN detail containers, and
 * texts for mobile number, email, account number, IFSC and PAN. Screen code gets an instance from
 * inflate, which builds R.layout.activity_withdraw_kyc_automatic, or from bind, which wraps a tree
 * already inflated. Both delegate to ViewDataBinding helpers that create the concrete subclass.
 * The constructor only stores references, and each one points into the tree rooted at the view
 * given to super.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityWithdrawKycAutomaticBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bankDetailsLayout;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final ConstraintLayout panDetailsLayout;

  @NonNull
  public final TextView panNumber;

  @NonNull
  public final ConstraintLayout personalDetailsLayout;

  @NonNull
  public final View rectangle1;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView verify;

  @NonNull
  public final TextView verifyEmail;

  /**
   * Views arrive in one fixed order. With so many consecutive TextView parameters, passing two in
   * the wrong order still compiles yet puts, say, the account number text in the ifsc field.
   * _localFieldCount is forwarded so the base class sizes its observable-field tracking.
   */
  protected ActivityWithdrawKycAutomaticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountNo, ImageView back,
      ConstraintLayout bankDetailsLayout, LinearLayout dobLayout, TextView emailId,
      FrameLayout frameBottom, TextView ifsc, TextView menuLabel, TextView mobileNo,
      ConstraintLayout panDetailsLayout, TextView panNumber,
      ConstraintLayout personalDetailsLayout, View rectangle1, TextView step1, TextView step2,
      TextView step3, TextView txt1, TextView txt2, TextView txt3, TextView txt4, TextView txt5,
      TextView txt6, TextView txt7, TextView txt8, TextView txt9, TextView verify,
      TextView verifyEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNo = accountNo;
    this.back = back;
    this.bankDetailsLayout = bankDetailsLayout;
    this.dobLayout = dobLayout;
    this.emailId = emailId;
    this.frameBottom = frameBottom;
    this.ifsc = ifsc;
    this.menuLabel = menuLabel;
    this.mobileNo = mobileNo;
    this.panDetailsLayout = panDetailsLayout;
    this.panNumber = panNumber;
    this.personalDetailsLayout = personalDetailsLayout;
    this.rectangle1 = rectangle1;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.verify = verify;
    this.verifyEmail = verifyEmail;
  }

  @NonNull
  public static ActivityWithdrawKycAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawKycAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityWithdrawKycAutomaticBinding>inflateInternal(inflater, R.layout.activity_withdraw_kyc_automatic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawKycAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawKycAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawKycAutomaticBinding>inflateInternal(inflater, R.layout.activity_withdraw_kyc_automatic, null, false, component);
  }

  public static ActivityWithdrawKycAutomaticBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawKycAutomaticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_withdraw_kyc_automatic, because
    // the base bind resolves it by that layout id before this cast.
    return (ActivityWithdrawKycAutomaticBinding)bind(component, view, R.layout.activity_withdraw_kyc_automatic);
  }
}
