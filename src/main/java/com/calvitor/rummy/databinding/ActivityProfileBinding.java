/*
 * Gives typed access to the views of the activity_profile layout through public final fields.
 * Static factories either inflate R.layout.activity_profile or bind to a view tree built from it.
 * Each overload without a component reaches the matching deprecated Object form with
 * DataBindingUtil's default component, and those forms call inflateInternal or the base bind. The
 * protected constructor receives all twenty-one views from a subclass and stores each one once.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * date, month and year are plain TextViews, not EditText inputs, so their text comes from code
   * rather than typing.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final ImageView editProfileImage;

  /**
   * AppCompatEditText extends EditText, so EditText methods such as getText work on it directly;
   * the same holds for the mobile number, name and user id fields.
   */
  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final ImageView femaleCheck;

  @NonNull
  public final ImageView genderFemaleImg;

  @NonNull
  public final ImageView genderMaleImg;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final AppCompatEditText mobileNoEditText;

  @NonNull
  public final TextView month;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final ImageView profileImg;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View rectangle1;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatEditText userIdEditText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView year;

  /**
   * _localFieldCount sets how many observable fields the base class tracks. Each of the twenty-one
   * views is stored here once and never reassigned.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView date, LinearLayout dobLayout, ImageView editProfileImage,
      AppCompatEditText emailEditText, ImageView femaleCheck, ImageView genderFemaleImg,
      ImageView genderMaleImg, LinearLayout layout1, LinearLayout layout2, ImageView maleCheck,
      AppCompatEditText mobileNoEditText, TextView month, AppCompatEditText nameEditText,
      ImageView profileImg, View rectangle1, TextView submit, TextView title,
      AppCompatEditText userIdEditText, TextView userName, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.date = date;
    this.dobLayout = dobLayout;
    this.editProfileImage = editProfileImage;
    this.emailEditText = emailEditText;
    this.femaleCheck = femaleCheck;
    this.genderFemaleImg = genderFemaleImg;
    this.genderMaleImg = genderMaleImg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.maleCheck = maleCheck;
    this.mobileNoEditText = mobileNoEditText;
    this.month = month;
    this.nameEditText = nameEditText;
    this.profileImg = profileImg;
    this.rectangle1 = rectangle1;
    this.submit = submit;
    this.title = title;
    this.userIdEditText = userIdEditText;
    this.userName = userName;
    this.year = year;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters without the view being added to it;
    // with true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Meant for a tree already inflated from activity_profile: no inflation happens, and the base
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
