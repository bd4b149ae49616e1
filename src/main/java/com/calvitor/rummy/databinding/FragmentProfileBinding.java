/*
 * Exposes eighteen views of the profile layout as final typed fields and offers static factories
 * that inflate that layout into a concrete binding. The constructor only stores the views it is
 * given, in alphabetical order of field name, so a subclass must pass them in exactly that order.
 * Swapping two views of the same type would still compile but wire the wrong view to a field.
 * inflate hands the layout id and the default binding component to ViewDataBinding, which returns
 * the binding for that layout.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCashTv;

  @NonNull
  public final TextView editProfileTv;

  @NonNull
  public final LinearLayout gameSettingLin;

  @NonNull
  public final LinearLayout howToPlayLin;

  @NonNull
  public final LinearLayout kycLin;

  @NonNull
  public final LinearLayout logoutLin;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNoTxt;

  @NonNull
  public final LinearLayout referEarnLin;

  @NonNull
  public final LinearLayout responsibleLin;

  @NonNull
  public final TextView toolbarUserName;

  @NonNull
  public final LinearLayout transactionHistoryLin;

  @NonNull
  public final ImageView userProfileImg;

  @NonNull
  public final ImageView userProfileImgBig;

  @NonNull
  public final TextView walletAmt;

  @NonNull
  public final LinearLayout walletBalLin;

  @NonNull
  public final LinearLayout walletLin;

  /**
   * The views arrive already found and cast; this constructor does no lookup and keeps no other
   * state.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCashTv, TextView editProfileTv, LinearLayout gameSettingLin,
      LinearLayout howToPlayLin, LinearLayout kycLin, LinearLayout logoutLin, TextView mailTxt,
      TextView name, TextView phoneNoTxt, LinearLayout referEarnLin, LinearLayout responsibleLin,
      TextView toolbarUserName, LinearLayout transactionHistoryLin, ImageView userProfileImg,
      ImageView userProfileImgBig, TextView walletAmt, LinearLayout walletBalLin,
      LinearLayout walletLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCashTv = addCashTv;
    this.editProfileTv = editProfileTv;
    this.gameSettingLin = gameSettingLin;
    this.howToPlayLin = howToPlayLin;
    this.kycLin = kycLin;
    this.logoutLin = logoutLin;
    this.mailTxt = mailTxt;
    this.name = name;
    this.phoneNoTxt = phoneNoTxt;
    this.referEarnLin = referEarnLin;
    this.responsibleLin = responsibleLin;
    this.toolbarUserName = toolbarUserName;
    this.transactionHistoryLin = transactionHistoryLin;
    this.userProfileImg = userProfileImg;
    this.userProfileImgBig = userProfileImgBig;
    this.walletAmt = walletAmt;
    this.walletBalLin = walletBalLin;
    this.walletLin = walletLin;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new view is returned unattached and root only supplies layout
    // parameters, so the caller adds the view to a parent itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root means no parent supplies layout parameters, so those of the layout's own root
    // element are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }
}
