/*
 * Exposes the five id'd views of one layout (two ConstraintLayouts, two ImageViews and a TextView)
 * as public final fields, so screen code needs no view lookups. A subclass finds the views, and
 * the protected constructor only stores them.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Arguments follow field order, not slot order, so each one must be matched by name.
   */
  protected ActivityAadharVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aadharAutoConst, ConstraintLayout aadharManualConst, TextView continueBtn,
      ImageView radioAuto, ImageView radioManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharAutoConst = aadharAutoConst;
    this.aadharManualConst = aadharManualConst;
    this.continueBtn = continueBtn;
    this.radioAuto = radioAuto;
    this.radioManual = radioManual;
  }
}
