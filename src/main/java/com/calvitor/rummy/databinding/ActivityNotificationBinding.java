/*
 * Exposes a notification screen's views as final public fields: a back ImageView, a
 * ConstraintLayout named noNotificationConst and the recNoti RecyclerView. The protected
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * stores these views.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout noNotificationConst;

  @NonNull
  public final RecyclerView recNoti;

  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ConstraintLayout noNotificationConst, RecyclerView recNoti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.noNotificationConst = noNotificationConst;
    this.recNoti = recNoti;
  }
}
