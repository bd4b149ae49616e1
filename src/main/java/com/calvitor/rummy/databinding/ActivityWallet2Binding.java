/*
 * Exposes the views of the activity_wallet2 layout as typed final fields, so screen code can reach
 * the balance texts, cash buttons, images and section containers without looking them up by id.
 * Callers get an instance in one of two ways. The inflate methods build the tree from
 * R.layout.activity_wallet2, and the bind methods wrap a view tree that is already inflated. Both
 * end in ViewDataBinding helpers that create the concrete subclass. The constructor only stores
 * references, so each field points at a view inside the tree rooted at the view passed to super.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityWallet2Binding extends ViewDataBinding {
  @NonNull
  public final TextView addCashBtn;

  @NonNull
  public final TextView bonusCashH;

  @NonNull
  public final ImageView bonusCashImg;

  @NonNull
  public final TextView bonusCashInfo;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final TextView depoInfo;

  @NonNull
  public final TextView depositH;

  @NonNull
  public final ImageView depositImg;

  @NonNull
  public final TextView depositTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linTotalBal;

  @NonNull
  public final LinearLayout tdsLin;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout totalBalConst;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final LinearLayout transHistLin;

  @NonNull
  public final TextView transNTaxH;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView winningH;

  @NonNull
  public final TextView winningInfo;

  @NonNull
  public final TextView winningTv;

  @NonNull
  public final ImageView winningsImg;

  @NonNull
  public final TextView withdrawBtn;

  /**
   * Takes the root and then one view per field in a fixed parameter order. A subclass must pass
   * the views in exactly this order: swapping two TextView arguments still compiles but wires the
   * wrong view to a field. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityWallet2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCashBtn, TextView bonusCashH, ImageView bonusCashImg, TextView bonusCashInfo,
      TextView bonusTv, TextView depoInfo, TextView depositH, ImageView depositImg,
      TextView depositTv, ImageView imgBack, LinearLayout linTotalBal, LinearLayout tdsLin,
      LinearLayout toolbar, ConstraintLayout totalBalConst, TextView totalTv,
      LinearLayout transHistLin, TextView transNTaxH, View view1, View view2, TextView winningH,
      TextView winningInfo, TextView winningTv, ImageView winningsImg, TextView withdrawBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCashBtn = addCashBtn;
    this.bonusCashH = bonusCashH;
    this.bonusCashImg = bonusCashImg;
    this.bonusCashInfo = bonusCashInfo;
    this.bonusTv = bonusTv;
    this.depoInfo = depoInfo;
    this.depositH = depositH;
    this.depositImg = depositImg;
    this.depositTv = depositTv;
    this.imgBack = imgBack;
    this.linTotalBal = linTotalBal;
    this.tdsLin = tdsLin;
    this.toolbar = toolbar;
    this.totalBalConst = totalBalConst;
    this.totalTv = totalTv;
    this.transHistLin = transHistLin;
    this.transNTaxH = transNTaxH;
    this.view1 = view1;
    this.view2 = view2;
    this.winningH = winningH;
    this.winningInfo = winningInfo;
    this.winningTv = winningTv;
    this.winningsImg = winningsImg;
    this.withdrawBtn = withdrawBtn;
  }

  @NonNull
  public static ActivityWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityWallet2Binding>inflateInternal(inflater, R.layout.activity_wallet2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallet2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWallet2Binding>inflateInternal(inflater, R.layout.activity_wallet2, null, false, component);
  }

  public static ActivityWallet2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallet2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_wallet2, because the base bind
    // resolves it by that layout id before the cast to this type.
    return (ActivityWallet2Binding)bind(component, view, R.layout.activity_wallet2);
  }
}
