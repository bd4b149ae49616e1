/*
 * Exposes the single TextView of its layout as the final public field ok, set by the protected
 * constructor after the binding component, root and local field count go to ViewDataBinding.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameplayKycUploadSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ok;

  protected ActivityGameplayKycUploadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
  }
}
