/*
 * Abstract data-binding base for a logout confirmation dialog. It exposes five views, closeImg,
 * confirmationTv, heading, noTv and yesTv, as final fields set once by a subclass constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView confirmationTv;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView yesTv;

  /**
   * Parameters run in alphabetical field order, so a subclass must map its view slots onto this
   * order.
   */
  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImg, TextView confirmationTv, TextView heading, TextView noTv, TextView yesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.confirmationTv = confirmationTv;
    this.heading = heading;
    this.noTv = noTv;
    this.yesTv = yesTv;
  }
}
