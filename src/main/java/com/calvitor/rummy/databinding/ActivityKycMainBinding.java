/*
 * Holds final references to fifteen views of the KYC layout and static factories that build the
 * binding. The views include the LinearLayouts gameplayKyc and withdrawKyc, the ImageViews
 * gameplayVerifiedImg and withdrawVerifiedImg, and the TextViews kycCompletedTxt and
 * kycIncompleteTxt. The factories without a component use DataBindingUtil's default component and
 * forward to deprecated overloads that inflate or bind R.layout.activity_kyc_main through
 * ViewDataBinding. A subclass constructor supplies every view, and each field is set once.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityKycMainBinding extends ViewDataBinding {

    public final ImageView back;
    public final android.widget.FrameLayout frameBottom;
    public final android.widget.LinearLayout gameplayKyc;
    public final ImageView gameplayVerifiedImg;
    public final ImageView illustration;
    public final TextView kycCompletedTxt;
    public final TextView kycIncompleteTxt;
    public final android.widget.LinearLayout kycTextLayout;
    public final android.widget.LinearLayout layout_2;
    public final TextView menuLabel;
    public final android.view.View rectangle1;
    public final TextView txt1;
    public final TextView txt2;
    public final android.widget.LinearLayout withdrawKyc;
    public final ImageView withdrawVerifiedImg;

  /**
   * Views arrive in field order, back first and withdrawVerifiedImg last. A subclass must keep
   * this order exactly, because several parameters share a type and swapping two ImageViews or
   * TextViews would still compile but bind the wrong view.
   */
  protected ActivityKycMainBinding(Object _bindingComponent, View _root
    , int _localFieldCount
    , ImageView back
    , android.widget.FrameLayout frameBottom
    , android.widget.LinearLayout gameplayKyc
    , ImageView gameplayVerifiedImg
    , ImageView illustration
    , TextView kycCompletedTxt
    , TextView kycIncompleteTxt
    , android.widget.LinearLayout kycTextLayout
    , android.widget.LinearLayout layout_2
    , TextView menuLabel
    , android.view.View rectangle1
    , TextView txt1
    , TextView txt2
    , android.widget.LinearLayout withdrawKyc
    , ImageView withdrawVerifiedImg
    ) {
    // The base class is set up before any field is assigned, and the count tells it how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.frameBottom = frameBottom;
    this.gameplayKyc = gameplayKyc;
    this.gameplayVerifiedImg = gameplayVerifiedImg;
    this.illustration = illustration;
    this.kycCompletedTxt = kycCompletedTxt;
    this.kycIncompleteTxt = kycIncompleteTxt;
    this.kycTextLayout = kycTextLayout;
    this.layout_2 = layout_2;
    this.menuLabel = menuLabel;
    this.rectangle1 = rectangle1;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.withdrawKyc = withdrawKyc;
    this.withdrawVerifiedImg = withdrawVerifiedImg;
  }

  public static ActivityKycMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityKycMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc_main, root, attachToRoot, component);
  }

  public static ActivityKycMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycMainBinding inflate(LayoutInflater inflater, Object component) {
    // Passing null as the parent leaves the inflated root detached and without parent layout
    // parameters.
    return (ActivityKycMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc_main, null, false, component);
  }

  public static ActivityKycMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycMainBinding bind(View view, Object component) {
    // Wraps a view already inflated from the KYC layout instead of inflating a new one.
    return (ActivityKycMainBinding) bind(component, view, R.layout.activity_kyc_main);
  }
}
