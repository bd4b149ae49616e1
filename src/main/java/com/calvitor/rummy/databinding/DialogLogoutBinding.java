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

public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView confirmationTv;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView yesTv;

  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImg, TextView confirmationTv, TextView heading, TextView noTv, TextView yesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.confirmationTv = confirmationTv;
    this.heading = heading;
    this.noTv = noTv;
    this.yesTv = yesTv;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return (DialogLogoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_logout);
  }
}
