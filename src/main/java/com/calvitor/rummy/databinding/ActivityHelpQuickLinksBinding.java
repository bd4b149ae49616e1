package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityHelpQuickLinksBinding extends ViewDataBinding {
  protected ActivityHelpQuickLinksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHelpQuickLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHelpQuickLinksBinding>inflateInternal(inflater, R.layout.activity_help_quick_links, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHelpQuickLinksBinding bind(@NonNull View view) {
    return (ActivityHelpQuickLinksBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_help_quick_links);
  }
}
