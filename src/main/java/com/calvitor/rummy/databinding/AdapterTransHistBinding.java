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

import com.calvitor.rummy.R;

public abstract class AdapterTransHistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView trAmount;

  @NonNull
  public final TextView trDate;

  @NonNull
  public final TextView trDescription;

  @NonNull
  public final TextView trTitle;

  protected AdapterTransHistBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgTransaction, TextView trAmount, TextView trDate, TextView trDescription, TextView trTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTransaction = imgTransaction;
    this.trAmount = trAmount;
    this.trDate = trDate;
    this.trDescription = trDescription;
    this.trTitle = trTitle;
  }

  @NonNull
  public static AdapterTransHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterTransHistBinding>inflateInternal(inflater, R.layout.adapter_trans_hist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTransHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTransHistBinding bind(@NonNull View view) {
    return (AdapterTransHistBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_trans_hist);
  }
}
