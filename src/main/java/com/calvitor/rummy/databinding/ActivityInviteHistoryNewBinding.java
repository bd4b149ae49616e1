/*
 * Holds final references to five views of the newer invite-history layout, among them an ImageView
 * and a RecyclerView, and offers static factories that produce the binding. The factories without
 * a component use DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads inflate or bind R.layout.activity_invite_history_new through ViewDataBinding.
 * Each field is assigned once in the constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityInviteHistoryNewBinding extends ViewDataBinding {

    public final android.widget.LinearLayout histLinH;
    public final ImageView imgBack;
    public final androidx.recyclerview.widget.RecyclerView inviteRec;
    public final android.widget.LinearLayout lin;
    /**
     * It is typed as a LinearLayout, so callers get only LinearLayout methods through this field.
     */
    public final android.widget.LinearLayout toolbar;

  protected ActivityInviteHistoryNewBinding(Object _bindingComponent, View _root
    , int _localFieldCount
    , android.widget.LinearLayout histLinH
    , ImageView imgBack
    , androidx.recyclerview.widget.RecyclerView inviteRec
    , android.widget.LinearLayout lin
    , android.widget.LinearLayout toolbar
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.histLinH = histLinH;
    this.imgBack = imgBack;
    this.inviteRec = inviteRec;
    this.lin = lin;
    this.toolbar = toolbar;
  }

  public static ActivityInviteHistoryNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityInviteHistoryNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_history_new, root, attachToRoot, component);
  }

  public static ActivityInviteHistoryNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryNewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return (ActivityInviteHistoryNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_history_new, null, false, component);
  }

  public static ActivityInviteHistoryNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryNewBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ActivityInviteHistoryNewBinding) bind(component, view, R.layout.activity_invite_history_new);
  }
}
