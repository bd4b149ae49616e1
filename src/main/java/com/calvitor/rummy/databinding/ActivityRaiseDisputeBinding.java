/*
 * Declares six final view references that a generated subclass supplies. They are set only by the
 * protected constructor, after it forwards the binding component, root and local field count to
 * ViewDataBinding. The constructor takes imageUploaded before imgBack, unlike the field
 * declaration order, so subclasses must pass views in parameter order.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRaiseDisputeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachImg;

  @NonNull
  public final EditText description;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imageUploaded;

  @NonNull
  public final TextView issueCategoryTv;

  @NonNull
  public final TextView submit;

  protected ActivityRaiseDisputeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachImg, EditText description, ImageView imageUploaded, ImageView imgBack,
      TextView issueCategoryTv, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachImg = attachImg;
    this.imageUploaded = imageUploaded;
    this.description = description;
    this.imgBack = imgBack;
    this.issueCategoryTv = issueCategoryTv;
    this.submit = submit;
  }
}
