/*
 * Holds one TextView, details, as a final field set once by the constructor, with no inflate
 * helpers of its own.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowGameHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView details;

  protected RowGameHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView details) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
  }
}
