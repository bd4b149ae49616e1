/*
 * Typed handle for the add-payment-modes layout, with eight final view fields and static factories
 * that inflate R.layout.activity_add_payment_modes or attach to an existing view from it. All
 * factories end in ViewDataBinding.inflateInternal or bind, and the non-deprecated overloads only
 * add DataBindingUtil's default component. The concrete subclass,
 * ActivityAddPaymentModesBindingImpl, passes the looked-up views into the protected constructor.
 */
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

import com.google.android.material.card.MaterialCardView;
import com.calvitor.rummy.R;

public abstract class ActivityAddPaymentModesBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  /**
   * cardPayment, netBanking and upi are MaterialCardViews. Nothing here attaches listeners to
   * them, so tap handling for each mode must be set by the code that owns the binding.
   */
  @NonNull
  public final MaterialCardView cardPayment;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final MaterialCardView netBanking;

  @NonNull
  public final View rectangle1;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final MaterialCardView upi;

  @NonNull
  public final TextView walletBalanceTxt;

  /**
   * Parameters follow alphabetical field order, and the subclass casts its mapped slots to match
   * that order, so both lists must change together.
   */
  protected ActivityAddPaymentModesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MaterialCardView cardPayment, TextView menuLabel,
      MaterialCardView netBanking, View rectangle1, TextView txt1, MaterialCardView upi,
      TextView walletBalanceTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cardPayment = cardPayment;
    this.menuLabel = menuLabel;
    this.netBanking = netBanking;
    this.rectangle1 = rectangle1;
    this.txt1 = txt1;
    this.upi = upi;
    this.walletBalanceTxt = walletBalanceTxt;
  }

  @NonNull
  public static ActivityAddPaymentModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPaymentModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the top view.
    return ViewDataBinding.<ActivityAddPaymentModesBinding>inflateInternal(inflater, R.layout.activity_add_payment_modes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPaymentModesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPaymentModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and without parent layout params.
    return ViewDataBinding.<ActivityAddPaymentModesBinding>inflateInternal(inflater, R.layout.activity_add_payment_modes, null, false, component);
  }

  public static ActivityAddPaymentModesBinding bind(@NonNull View view) {
    // The view must already be inflated from activity_add_payment_modes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPaymentModesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding type returned by the inherited bind.
    return (ActivityAddPaymentModesBinding)bind(component, view, R.layout.activity_add_payment_modes);
  }
}
