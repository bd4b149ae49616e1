/*
 * Provides plain view-binding access, with no data binding, to the tooltip_layout views: a
 * LinearLayout container and an ImageView arrow under a RelativeLayout root. inflate builds the
 * view tree and hands it to bind. bind finds each required child by id and throws if any is
 * missing.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvitor.rummy.R;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final ImageView tooltipNavUp;

  private TooltipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tooltipContainer, @NonNull ImageView tooltipNavUp) {
    this.rootView = rootView;
    this.tooltipContainer = tooltipContainer;
    this.tooltipNavUp = tooltipNavUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params; attaching
    // happens separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when the block is left early it still holds the id of
    // the first missing view, and the message names that view.
    missingId: {
      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavUp == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new TooltipLayoutBinding((RelativeLayout) rootView, tooltipContainer, tooltipNavUp);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
