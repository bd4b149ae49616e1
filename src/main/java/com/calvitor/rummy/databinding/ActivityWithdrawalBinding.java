package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amazonPayWithdrawalRl;

  @NonNull
  public final ImageView amazonRadioImg;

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

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout amazonPayWithdrawalRl, ImageView amazonRadioImg, EditText amtEnteredEt, ImageView bankRadioImg, RelativeLayout bankWithdrawalRl, ImageView imgBack, ImageView instantRadioImg, RelativeLayout instantWithdrawalRl, TextView withdrawalBtn) {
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

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return (ActivityWithdrawalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdrawal);
  }
}
