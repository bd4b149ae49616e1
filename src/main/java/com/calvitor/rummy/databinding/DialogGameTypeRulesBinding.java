package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class DialogGameTypeRulesBinding extends ViewDataBinding {
  protected DialogGameTypeRulesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGameTypeRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGameTypeRulesBinding>inflateInternal(inflater, R.layout.dialog_game_type_rules, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameTypeRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGameTypeRulesBinding bind(@NonNull View view) {
    return (DialogGameTypeRulesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_type_rules);
  }
}
