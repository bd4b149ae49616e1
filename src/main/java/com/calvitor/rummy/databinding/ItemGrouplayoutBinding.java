/*
 * View binding for the item_grouplayout layout, whose RelativeLayout root contains a group card
 * container and a status panel with its TextView. inflate inflates without attaching, optionally
 * adds the root to parent, and passes it to bind. bind resolves the required children in order and
 * builds the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvitor.rummy.R;

public final class ItemGrouplayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnrGroupCard;

  @NonNull
  public final RelativeLayout rlStatus;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout rltCardView;

  @NonNull
  public final TextView tvStatus;

  private ItemGrouplayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnrGroupCard, @NonNull RelativeLayout rlStatus,
      @NonNull RelativeLayout rltCardView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.lnrGroupCard = lnrGroupCard;
    this.rlStatus = rlStatus;
    this.rltCardView = rltCardView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrouplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrouplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_grouplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrouplayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lnr_group_card;
      RelativeLayout lnrGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroupCard == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be reported missing and always
      // equals getRoot().
      RelativeLayout rltCardView = (RelativeLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemGrouplayoutBinding((RelativeLayout) rootView, lnrGroupCard, rlStatus,
          rltCardView, tvStatus);
    }
    // id holds the one that failed; for example, it is R.id.tv_status if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
