/*
 * Abstract binding type with no view fields; its constructor only forwards its three arguments to
 * ViewDataBinding.
 */
package com.calvitor.rummy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterSideMenuBinding extends ViewDataBinding {
  protected AdapterSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
