/*
 * Holds final references to five views of the invite-history-details layout and provides static
 * factories for the binding. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms. Those forms inflate or bind
 * R.layout.activity_invite_history_details through ViewDataBinding. The constructor assigns each
 * field once, after the base class is set up.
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

public abstract class ActivityInviteHistoryDetailsBinding extends ViewDataBinding {

    public final ImageView back;
    public final androidx.recyclerview.widget.RecyclerView historyRecyclerView;
    /**
     * The subclass fills this from the view with id layout in the details layout.
     */
    public final android.widget.LinearLayout layout_2;
    public final TextView menuLabel;
    public final android.view.View rectangle1;

  /**
   * The field count goes straight to ViewDataBinding; the details subclass passes zero because it
   * observes no fields.
   */
  protected ActivityInviteHistoryDetailsBinding(Object _bindingComponent, View _root
    , int _localFieldCount
    , ImageView back
    , androidx.recyclerview.widget.RecyclerView historyRecyclerView
    , android.widget.LinearLayout layout_2
    , TextView menuLabel
    , android.view.View rectangle1
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.historyRecyclerView = historyRecyclerView;
    this.layout_2 = layout_2;
    this.menuLabel = menuLabel;
    this.rectangle1 = rectangle1;
  }

  public static ActivityInviteHistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the new view stays unattached but still takes its layout parameters
    // from root.
    return (ActivityInviteHistoryDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_history_details, root, attachToRoot, component);
  }

  public static ActivityInviteHistoryDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryDetailsBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters until the
    // caller adds it.
    return (ActivityInviteHistoryDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_history_details, null, false, component);
  }

  public static ActivityInviteHistoryDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryDetailsBinding bind(View view, Object component) {
    // Uses a view already inflated from the details layout rather than inflating again.
    return (ActivityInviteHistoryDetailsBinding) bind(component, view, R.layout.activity_invite_history_details);
  }
}
