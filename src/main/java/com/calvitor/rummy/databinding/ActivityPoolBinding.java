/*
 * Holds references to the views of the activity_pool layout as public final fields, so callers
 * reach them without findViewById, and supplies static inflate and bind factories. inflate builds
 * the tree from R.layout.activity_pool, and bind wraps a tree that already exists. The forms
 * without a component pass DataBindingUtil's default component on to the deprecated Object forms.
 * Instances come from a concrete subclass that passes every view into the protected constructor in
 * alphabetical field order.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

public abstract class ActivityPoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cashImg;

  @NonNull
  public final LinearLayout cashLin;

  @NonNull
  public final TextView cashTxt;

  @NonNull
  public final TextView dealsTxt;

  @NonNull
  public final TextView entryFeeHeading;

  @NonNull
  public final LinearLayout entryLin;

  @NonNull
  public final TextView maxProgressTxt;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final TextView pointVal;

  @NonNull
  public final TextView pointValHeading;

  @NonNull
  public final TextView pointsTxt;

  @NonNull
  public final TextView poolTxt;

  @NonNull
  public final TextView poolTypeLabel;

  @NonNull
  public final ImageView practiceImg;

  @NonNull
  public final LinearLayout practiceLin;

  @NonNull
  public final TextView practiceTxt;

  /**
   * Typed as a SeekBar, so it accepts user drags as well as progress set from code. This class
   * does not link it to the progressTxt or maxProgressTxt TextViews.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressTxt;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rectangle1;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are set, and this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rules;

  @NonNull
  public final TextView selectPlayersLabel;

  /**
   * A RadioGroup keeps at most one child checked. No listener is attached here, so the caller must
   * handle selection changes.
   */
  @NonNull
  public final RadioGroup selectPlayersRadioGroup;

  @NonNull
  public final LinearLayout selectPoolGameLin;

  /**
   * Same single-choice behaviour as selectPlayersRadioGroup, with no listener attached by this
   * class.
   */
  @NonNull
  public final RadioGroup selectPoolTypeRadioGroup;

  @NonNull
  public final LinearLayout selectionPlayersMainLin;

  @NonNull
  public final ImageView subtractImg;

  @NonNull
  public final LinearLayout titleLin;

  @NonNull
  public final ImageView viewOrangeLine;

  /**
   * All thirty-two views arrive already cast, and _localFieldCount goes to the base class as the
   * number of observable fields to watch. Every field is final and is assigned only here.
   */
  protected ActivityPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, ImageView arrow, ImageView back, ImageView cashImg, LinearLayout cashLin,
      TextView cashTxt, TextView dealsTxt, TextView entryFeeHeading, LinearLayout entryLin,
      TextView maxProgressTxt, TextView menuLabel, TextView pointVal, TextView pointValHeading,
      TextView pointsTxt, TextView poolTxt, TextView poolTypeLabel, ImageView practiceImg,
      LinearLayout practiceLin, TextView practiceTxt, SeekBar progressBar, TextView progressTxt,
      View rectangle1, RecyclerView recyclerView, ImageView rules, TextView selectPlayersLabel,
      RadioGroup selectPlayersRadioGroup, LinearLayout selectPoolGameLin,
      RadioGroup selectPoolTypeRadioGroup, LinearLayout selectionPlayersMainLin,
      ImageView subtractImg, LinearLayout titleLin, ImageView viewOrangeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.arrow = arrow;
    this.back = back;
    this.cashImg = cashImg;
    this.cashLin = cashLin;
    this.cashTxt = cashTxt;
    this.dealsTxt = dealsTxt;
    this.entryFeeHeading = entryFeeHeading;
    this.entryLin = entryLin;
    this.maxProgressTxt = maxProgressTxt;
    this.menuLabel = menuLabel;
    this.pointVal = pointVal;
    this.pointValHeading = pointValHeading;
    this.pointsTxt = pointsTxt;
    this.poolTxt = poolTxt;
    this.poolTypeLabel = poolTypeLabel;
    this.practiceImg = practiceImg;
    this.practiceLin = practiceLin;
    this.practiceTxt = practiceTxt;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.rectangle1 = rectangle1;
    this.recyclerView = recyclerView;
    this.rules = rules;
    this.selectPlayersLabel = selectPlayersLabel;
    this.selectPlayersRadioGroup = selectPlayersRadioGroup;
    this.selectPoolGameLin = selectPoolGameLin;
    this.selectPoolTypeRadioGroup = selectPoolTypeRadioGroup;
    this.selectionPlayersMainLin = selectionPlayersMainLin;
    this.subtractImg = subtractImg;
    this.titleLin = titleLin;
    this.viewOrangeLine = viewOrangeLine;
  }

  @NonNull
  public static ActivityPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoolBinding>inflateInternal(inflater, R.layout.activity_pool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root carries no parent-derived layout
    // parameters and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoolBinding>inflateInternal(inflater, R.layout.activity_pool, null, false, component);
  }

  public static ActivityPoolBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_pool: nothing is inflated, and the base bind
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPoolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPoolBinding)bind(component, view, R.layout.activity_pool);
  }
}
