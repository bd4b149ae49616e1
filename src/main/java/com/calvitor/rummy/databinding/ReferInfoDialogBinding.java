package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ReferInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCloss;

  protected ReferInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCloss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloss = imgCloss;
  }

  @NonNull
  public static ReferInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReferInfoDialogBinding>inflateInternal(inflater, R.layout.refer_info_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReferInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReferInfoDialogBinding bind(@NonNull View view) {
    return (ReferInfoDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.refer_info_dialog);
  }
}
