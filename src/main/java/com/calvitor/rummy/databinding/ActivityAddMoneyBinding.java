/*
 * Typed handle for the add-money screen layout. It holds one final public field per view that has
 * an id, plus static factories that either inflate R.layout.activity_add_money or attach to a view
 * already inflated from it. Every factory ends in the ViewDataBinding helpers inflateInternal or
 * bind. The concrete subclass shown here, ActivityAddMoneyBindingImpl, looks the views up and
 * passes them to the protected constructor. The non-deprecated overloads only add
 * DataBindingUtil's default component and delegate to their deprecated counterparts.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

/**
 * Abstract so that callers depend only on the view fields and the factories, while view lookup and
 * rebind bookkeeping live in the Impl subclass.
 */
public abstract class ActivityAddMoneyBinding extends ViewDataBinding {

  /**
   * Each field is assigned once, in the constructor, from the array the subclass builds, so it
   * points at the same view for the life of the binding; use these fields instead of findViewById.
   */
  @NonNull
  public final TextView amtToPay;

  @NonNull
  public final TextView amtToPayH;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView btnAddMoney;

  @NonNull
  public final CardView constAmount;

  @NonNull
  public final RecyclerView couponRec;

  @NonNull
  public final EditText enterAmtEt;

  @NonNull
  public final TextView enterAmtH;

  @NonNull
  public final TextView gotCouponH;

  @NonNull
  public final TextView gstCashBack;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout lnrAmounts;

  @NonNull
  public final RelativeLayout rlGstDetails;

  /**
   * rs1000, rs150 and rs500 are plain TextViews; nothing in this class attaches listeners or text
   * to them, so that is left to the code that owns the binding.
   */
  @NonNull
  public final TextView rs1000;

  @NonNull
  public final TextView rs150;

  @NonNull
  public final TextView rs500;

  @NonNull
  public final TextView securePayH;

  @NonNull
  public final TextView showDetails;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtBalH;

  @NonNull
  public final TextView txtDep;

  @NonNull
  public final TextView txtDepH;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtGstH;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Views arrive in alphabetical field order, not layout order, and the subclass casts its mapped
   * slots in exactly this order, so adding or removing a view means changing this parameter list
   * and those casts together. _localFieldCount is forwarded to ViewDataBinding, which sizes its
   * observed-field listeners by it.
   */
  protected ActivityAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amtToPay, TextView amtToPayH, ImageView bannerImg, TextView btnAddMoney,
      CardView constAmount, RecyclerView couponRec, EditText enterAmtEt, TextView enterAmtH,
      TextView gotCouponH, TextView gstCashBack, ImageView imgBack, ImageView imgInfo,
      LinearLayout lnrAmounts, RelativeLayout rlGstDetails, TextView rs1000, TextView rs150,
      TextView rs500, TextView securePayH, TextView showDetails, LinearLayout toolbar,
      TextView txtBalH, TextView txtDep, TextView txtDepH, TextView txtGst, TextView txtGstH,
      TextView txtTotalAmount, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amtToPay = amtToPay;
    this.amtToPayH = amtToPayH;
    this.bannerImg = bannerImg;
    this.btnAddMoney = btnAddMoney;
    this.constAmount = constAmount;
    this.couponRec = couponRec;
    this.enterAmtEt = enterAmtEt;
    this.enterAmtH = enterAmtH;
    this.gotCouponH = gotCouponH;
    this.gstCashBack = gstCashBack;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.lnrAmounts = lnrAmounts;
    this.rlGstDetails = rlGstDetails;
    this.rs1000 = rs1000;
    this.rs150 = rs150;
    this.rs500 = rs500;
    this.securePayH = securePayH;
    this.showDetails = showDetails;
    this.toolbar = toolbar;
    this.txtBalH = txtBalH;
    this.txtDep = txtDep;
    this.txtDepH = txtDepH;
    this.txtGst = txtGst;
    this.txtGstH = txtGstH;
    this.txtTotalAmount = txtTotalAmount;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root is used only to
    // build layout params for the top view.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, via the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the top view comes back detached and without parent
    // layout params, which suits setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, null, false, component);
  }

  public static ActivityAddMoneyBinding bind(@NonNull View view) {
    // For a view that already exists; it must have been inflated from activity_add_money, because
    // the layout id passed below selects which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivityAddMoneyBinding)bind(component, view, R.layout.activity_add_money);
  }
}
