/*
 * Holds one image view and four text views of a single layout as public final fields, set once in
 * the constructor so callers use them without lookups.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterTransHistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView trAmount;

  @NonNull
  public final TextView trDate;

  @NonNull
  public final TextView trDescription;

  @NonNull
  public final TextView trTitle;

  /**
   * Four TextView parameters sit side by side, so their order must match the subclass's arguments
   * exactly or each value lands in the wrong field.
   */
  protected AdapterTransHistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTransaction, TextView trAmount, TextView trDate, TextView trDescription,
      TextView trTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTransaction = imgTransaction;
    this.trAmount = trAmount;
    this.trDate = trDate;
    this.trDescription = trDescription;
    this.trTitle = trTitle;
  }
}
