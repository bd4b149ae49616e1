package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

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

  protected ActivityTransactionHistBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allTv, TextView depositTv, ImageView filterImg, ImageView imgBack, TextView noDataFoundTv, RecyclerView recTrans, TextView winningTv, TextView withdrawalTv) {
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

  @NonNull
  public static ActivityTransactionHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTransactionHistBinding>inflateInternal(inflater, R.layout.activity_transaction_hist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransactionHistBinding bind(@NonNull View view) {
    return (ActivityTransactionHistBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_transaction_hist);
  }
}
