/*
 * Holds a single ImageView, imgCloss, as a final field that the constructor sets once; it has no
 * inflate helpers of its own.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReferInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCloss;

  protected ReferInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCloss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloss = imgCloss;
  }
}
