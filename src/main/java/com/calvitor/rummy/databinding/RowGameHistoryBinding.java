package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RowGameHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView details;

  protected RowGameHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView details) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
  }

  @NonNull
  public static RowGameHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RowGameHistoryBinding>inflateInternal(inflater, R.layout.row_game_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowGameHistoryBinding bind(@NonNull View view) {
    return (RowGameHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_game_history);
  }
}
