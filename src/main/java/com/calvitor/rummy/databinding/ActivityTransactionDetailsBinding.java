/*
 * Declares fifteen final view references, two ImageViews and thirteen TextViews, that a generated
 * subclass supplies for one layout. The protected constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then assigns each view to the field of the same name.
 * The constructor is the only place the fields are set.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView trBonus;

  @NonNull
  public final TextView trDate;

  @NonNull
  public final TextView trDebited;

  @NonNull
  public final TextView trDeposit;

  @NonNull
  public final TextView trGameType;

  @NonNull
  public final TextView trId;

  /**
   * One of only two ImageView fields, together with imgBack.
   */
  @NonNull
  public final ImageView trImg;

  @NonNull
  public final TextView trWinning;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBonusH;

  @NonNull
  public final TextView txtCashbackH;

  @NonNull
  public final TextView txtDepH;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWinH;

  /**
   * Parameters are positional and mostly TextView, so a subclass that swaps two of them still
   * compiles but fills the wrong field.
   */
  protected ActivityTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView trBonus, TextView trDate, TextView trDebited, TextView trDeposit,
      TextView trGameType, TextView trId, ImageView trImg, TextView trWinning, TextView txtAmount,
      TextView txtBonusH, TextView txtCashbackH, TextView txtDepH, TextView txtTitle,
      TextView txtWinH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.trBonus = trBonus;
    this.trDate = trDate;
    this.trDebited = trDebited;
    this.trDeposit = trDeposit;
    this.trGameType = trGameType;
    this.trId = trId;
    this.trImg = trImg;
    this.trWinning = trWinning;
    this.txtAmount = txtAmount;
    this.txtBonusH = txtBonusH;
    this.txtCashbackH = txtCashbackH;
    this.txtDepH = txtDepH;
    this.txtTitle = txtTitle;
    this.txtWinH = txtWinH;
  }
}
