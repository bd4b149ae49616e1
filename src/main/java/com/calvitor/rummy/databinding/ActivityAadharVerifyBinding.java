package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityAadharVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aadharAutoConst;

  @NonNull
  public final ConstraintLayout aadharManualConst;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView radioAuto;

  @NonNull
  public final ImageView radioManual;

  protected ActivityAadharVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout aadharAutoConst, ConstraintLayout aadharManualConst, TextView continueBtn, ImageView radioAuto, ImageView radioManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharAutoConst = aadharAutoConst;
    this.aadharManualConst = aadharManualConst;
    this.continueBtn = continueBtn;
    this.radioAuto = radioAuto;
    this.radioManual = radioManual;
  }

  @NonNull
  public static ActivityAadharVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAadharVerifyBinding>inflateInternal(inflater, R.layout.activity_aadhar_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAadharVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAadharVerifyBinding bind(@NonNull View view) {
    return (ActivityAadharVerifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_aadhar_verify);
  }
}
