/*
 * Holds typed references to the thirteen id'd views of one layout (five ImageViews, five
 * TextViews, two EditTexts and a RecyclerView) so screen code can use them directly. The concrete
 * subclass locates each view and hands it to the protected constructor, which stores it in a final
 * field. Nothing here reads or changes the views.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editMailImg;

  @NonNull
  public final ImageView editNameImg;

  @NonNull
  public final EditText emailTxt;

  @NonNull
  public final ImageView emailVerifiedImg;

  @NonNull
  public final TextView emailVerifiedTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView mobileTxt;

  @NonNull
  public final TextView openCamera;

  @NonNull
  public final RecyclerView recAvatar;

  @NonNull
  public final TextView saveTxt;

  @NonNull
  public final TextView selectFromGallery;

  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final ImageView userProfileImgBig;

  /**
   * The thirteen view parameters arrive in alphabetical field order, and the subclass must pass
   * its casts in exactly this order, since parameters of the same type would swap silently if
   * reordered.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editMailImg, ImageView editNameImg, EditText emailTxt, ImageView emailVerifiedImg,
      TextView emailVerifiedTv, ImageView imgBack, TextView mobileTxt, TextView openCamera,
      RecyclerView recAvatar, TextView saveTxt, TextView selectFromGallery, EditText userNameEt,
      ImageView userProfileImgBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMailImg = editMailImg;
    this.editNameImg = editNameImg;
    this.emailTxt = emailTxt;
    this.emailVerifiedImg = emailVerifiedImg;
    this.emailVerifiedTv = emailVerifiedTv;
    this.imgBack = imgBack;
    this.mobileTxt = mobileTxt;
    this.openCamera = openCamera;
    this.recAvatar = recAvatar;
    this.saveTxt = saveTxt;
    this.selectFromGallery = selectFromGallery;
    this.userNameEt = userNameEt;
    this.userProfileImgBig = userProfileImgBig;
  }
}
