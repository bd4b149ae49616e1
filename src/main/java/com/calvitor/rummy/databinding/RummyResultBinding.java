package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RummyResultBinding extends ViewDataBinding {
  protected RummyResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RummyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RummyResultBinding>inflateInternal(inflater, R.layout.rummy_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RummyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RummyResultBinding bind(@NonNull View view) {
    return (RummyResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rummy_result);
  }
}
