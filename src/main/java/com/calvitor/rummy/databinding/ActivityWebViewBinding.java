/*
 * Gives typed access to the back image, title text, toolbar and WebView of the activity_web_view
 * layout. Instances come from inflate, which builds R.layout.activity_web_view, or from bind,
 * which wraps an existing view tree. The constructor only stores the four view references.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final WebView webView1;

  /**
   * Subclasses must pass the four views in this parameter order, since the order alone decides
   * which view lands in which field.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView titleTv, LinearLayout toolbar, WebView webView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.webView1 = webView1;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from activity_web_view, because the base bind resolves
    // it by that layout id before the cast.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
