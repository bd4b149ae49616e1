/*
 * Gives screen code the continueBtn TextView of its layout as a public final field. The protected
 * constructor stores the view a subclass passes in, and nothing else is held.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameplayKycUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueBtn;

  protected ActivityGameplayKycUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
  }
}
