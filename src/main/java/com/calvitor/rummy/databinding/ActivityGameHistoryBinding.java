/*
 * Gives screen code direct access to two views of one layout, a back ImageView and a RecyclerView.
 * Both are set once by the subclass through the protected constructor and never changed
 * afterwards.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGameHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityGameHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
  }
}
