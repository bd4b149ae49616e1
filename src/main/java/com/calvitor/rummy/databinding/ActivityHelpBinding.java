/*
 * Holds the views of a help screen as final public fields: a back ImageView and seven
 * RelativeLayout rows. A subclass passes them in through the protected constructor. That
 * constructor first hands the binding component, root and local field count to ViewDataBinding,
 * then stores each view, so code can reach the views without looking them up by id.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * The views after the field count arrive in alphabetical name order. Seven of them share the
   * RelativeLayout type, so a caller must keep this exact sequence, because a swap would still
   * compile.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout gameRelatedRl, ImageView imgBack, RelativeLayout kycRl,
      RelativeLayout loginIssuesRl, RelativeLayout otherIssuesRl, RelativeLayout referralsRl,
      RelativeLayout tdsRl, RelativeLayout walletsNPaymentsRl) {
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
}
