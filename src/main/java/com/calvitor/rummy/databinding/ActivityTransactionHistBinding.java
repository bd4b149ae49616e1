/*
 * Declares eight final view references, five TextViews, two ImageViews and a RecyclerView, that a
 * generated subclass supplies. All are set once in the protected constructor, after it forwards
 * the binding component, root and local field count to ViewDataBinding.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTransactionHistBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView depositTv;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView noDataFoundTv;

  @NonNull
  public final RecyclerView recTrans;

  @NonNull
  public final TextView winningTv;

  @NonNull
  public final TextView withdrawalTv;

  /**
   * Views are matched by position; five share the TextView type, so swapping any two still
   * compiles but fills the wrong fields.
   */
  protected ActivityTransactionHistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTv, TextView depositTv, ImageView filterImg, ImageView imgBack,
      TextView noDataFoundTv, RecyclerView recTrans, TextView winningTv, TextView withdrawalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTv = allTv;
    this.depositTv = depositTv;
    this.filterImg = filterImg;
    this.imgBack = imgBack;
    this.noDataFoundTv = noDataFoundTv;
    this.recTrans = recTrans;
    this.winningTv = winningTv;
    this.withdrawalTv = withdrawalTv;
  }
}
