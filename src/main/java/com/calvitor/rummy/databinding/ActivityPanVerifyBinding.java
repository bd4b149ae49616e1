/*
 * Exposes each view of the activity_pan_verify layout as a public final field and offers static
 * factories that produce an instance. The inflate overloads build the view tree from that layout,
 * and the bind overloads wrap a tree that already exists. The overloads without a component fill
 * in DataBindingUtil's default one and pass it to the deprecated Object forms, which end in
 * inflateInternal or the base bind with R.layout.activity_pan_verify. A concrete subclass supplies
 * the views through the protected constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityPanVerifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerConst;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgKycHand;

  @NonNull
  public final EditText panDobEt;

  @NonNull
  public final TextView panDobH;

  @NonNull
  public final EditText panNameEt;

  @NonNull
  public final TextView panNameH;

  @NonNull
  public final EditText panNoEt;

  @NonNull
  public final ImageView rightAadharIv;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView verifyBtn;

  /**
   * Receives views already found in the inflated tree. _localFieldCount tells the base class how
   * many observable fields it must track. Each of the twelve fields is set once here and never
   * reassigned.
   */
  protected ActivityPanVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerConst, ImageView imgBack, ImageView imgKycHand, EditText panDobEt,
      TextView panDobH, EditText panNameEt, TextView panNameH, EditText panNoEt,
      ImageView rightAadharIv, TextView text, LinearLayout toolbar, TextView verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerConst = bannerConst;
    this.imgBack = imgBack;
    this.imgKycHand = imgKycHand;
    this.panDobEt = panDobEt;
    this.panDobH = panDobH;
    this.panNameEt = panNameEt;
    this.panNameH = panNameH;
    this.panNoEt = panNoEt;
    this.rightAadharIv = rightAadharIv;
    this.text = text;
    this.toolbar = toolbar;
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public static ActivityPanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the new view is not added
    // to it; with true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPanVerifyBinding>inflateInternal(inflater, R.layout.activity_pan_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view has no container layout parameters and must be
    // added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPanVerifyBinding>inflateInternal(inflater, R.layout.activity_pan_verify, null, false, component);
  }

  public static ActivityPanVerifyBinding bind(@NonNull View view) {
    // Meant for a tree already inflated from activity_pan_verify: nothing is inflated, and the
    // base call's result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPanVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPanVerifyBinding)bind(component, view, R.layout.activity_pan_verify);
  }
}
