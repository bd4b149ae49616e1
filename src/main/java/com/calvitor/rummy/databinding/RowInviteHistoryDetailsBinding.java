package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RowInviteHistoryDetailsBinding extends ViewDataBinding {
  protected RowInviteHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowInviteHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RowInviteHistoryDetailsBinding>inflateInternal(inflater, R.layout.row_invite_history_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowInviteHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowInviteHistoryDetailsBinding bind(@NonNull View view) {
    return (RowInviteHistoryDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_invite_history_details);
  }
}
