/*
 * Abstract binding that exposes the layout's verify_btn TextView as a public final field.
 * ActivityAadharNumberBindingImpl finds that view and passes it to this constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAadharNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView verifyBtn;

  protected ActivityAadharNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyBtn = verifyBtn;
  }
}
