package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gameRelatedRl;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout kycRl;

  @NonNull
  public final RelativeLayout loginIssuesRl;

  @NonNull
  public final RelativeLayout otherIssuesRl;

  @NonNull
  public final RelativeLayout referralsRl;

  @NonNull
  public final RelativeLayout tdsRl;

  @NonNull
  public final RelativeLayout walletsNPaymentsRl;

  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout gameRelatedRl, ImageView imgBack, RelativeLayout kycRl, RelativeLayout loginIssuesRl, RelativeLayout otherIssuesRl, RelativeLayout referralsRl, RelativeLayout tdsRl, RelativeLayout walletsNPaymentsRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameRelatedRl = gameRelatedRl;
    this.imgBack = imgBack;
    this.kycRl = kycRl;
    this.loginIssuesRl = loginIssuesRl;
    this.otherIssuesRl = otherIssuesRl;
    this.referralsRl = referralsRl;
    this.tdsRl = tdsRl;
    this.walletsNPaymentsRl = walletsNPaymentsRl;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return (ActivityHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_help);
  }
}
