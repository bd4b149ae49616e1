/*
 * Typed handle for the bank-verify layout. It holds final fields for its three EditText inputs,
 * the verify text view and the surrounding views, plus factories that inflate
 * R.layout.activity_bank_verify or attach to an existing view from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind, with the non-deprecated overloads adding
 * DataBindingUtil's default component. ActivityBankVerifyBindingImpl supplies the looked-up views
 * to the protected constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityBankVerifyBinding extends ViewDataBinding {

  /**
   * accountNameEt, accountNoEt and ifscEt hold raw user input. This class neither reads nor checks
   * their text, so that is left to the code using the binding.
   */
  @NonNull
  public final EditText accountNameEt;

  @NonNull
  public final EditText accountNoEt;

  @NonNull
  public final LinearLayout bannerConst;

  @NonNull
  public final EditText ifscEt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgKycHand;

  @NonNull
  public final TextView panDobH;

  @NonNull
  public final TextView panNameH;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView verifyBtn;

  /**
   * Argument order is alphabetical by field, not layout order. The subclass casts its mapped slots
   * in this exact order, so the two must change together.
   */
  protected ActivityBankVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNameEt, EditText accountNoEt, LinearLayout bannerConst, EditText ifscEt,
      ImageView imgBack, ImageView imgKycHand, TextView panDobH, TextView panNameH, TextView text,
      LinearLayout toolbar, TextView verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameEt = accountNameEt;
    this.accountNoEt = accountNoEt;
    this.bannerConst = bannerConst;
    this.ifscEt = ifscEt;
    this.imgBack = imgBack;
    this.imgKycHand = imgKycHand;
    this.panDobH = panDobH;
    this.panNameH = panNameH;
    this.text = text;
    this.toolbar = toolbar;
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public static ActivityBankVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the top view.
    return ViewDataBinding.<ActivityBankVerifyBinding>inflateInternal(inflater, R.layout.activity_bank_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned detached and without parent layout params.
    return ViewDataBinding.<ActivityBankVerifyBinding>inflateInternal(inflater, R.layout.activity_bank_verify, null, false, component);
  }

  public static ActivityBankVerifyBinding bind(@NonNull View view) {
    // The view must already be inflated from activity_bank_verify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding type returned by the inherited bind.
    return (ActivityBankVerifyBinding)bind(component, view, R.layout.activity_bank_verify);
  }
}
