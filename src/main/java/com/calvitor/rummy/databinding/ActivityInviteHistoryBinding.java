/*
 * Holds final references to eight views of the invite-history layout and offers static factories
 * that build the binding. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate R.layout.activity_invite_history
 * through ViewDataBinding.inflateInternal, or wrap an existing view through bind. A subclass
 * constructor supplies the views, and each field is set exactly once there.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityInviteHistoryBinding extends ViewDataBinding {

    public final ImageView back;
    public final android.widget.FrameLayout frameBottom;
    public final androidx.recyclerview.widget.RecyclerView historyRecyclerView;
    /**
     * This field and layout2 below differ only by the underscore; the subclass fills it from id
     * layout and layout2 from id layout2.
     */
    public final android.widget.LinearLayout layout_2;
    public final android.widget.LinearLayout layout2;
    public final android.widget.LinearLayout layout3;
    public final TextView menuLabel;
    public final android.view.View rectangle1;

  /**
   * The int is passed straight to ViewDataBinding as the number of observable fields to track; the
   * shown subclass passes zero.
   */
  protected ActivityInviteHistoryBinding(Object _bindingComponent, View _root
    , int _localFieldCount
    , ImageView back
    , android.widget.FrameLayout frameBottom
    , androidx.recyclerview.widget.RecyclerView historyRecyclerView
    , android.widget.LinearLayout layout_2
    , android.widget.LinearLayout layout2
    , android.widget.LinearLayout layout3
    , TextView menuLabel
    , android.view.View rectangle1
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.frameBottom = frameBottom;
    this.historyRecyclerView = historyRecyclerView;
    this.layout_2 = layout_2;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.menuLabel = menuLabel;
    this.rectangle1 = rectangle1;
  }

  public static ActivityInviteHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityInviteHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_history, root, attachToRoot, component);
  }

  public static ActivityInviteHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return (ActivityInviteHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_history, null, false, component);
  }

  public static ActivityInviteHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityInviteHistoryBinding) bind(component, view, R.layout.activity_invite_history);
  }
}
