/*
 * View binding for the item_card layout: a RelativeLayout root holding three ImageViews for the
 * card, its alpha overlay and a joker marker. inflate always inflates without attaching, adds the
 * root to parent itself when asked, and hands the root to bind. bind looks up each required child
 * by id in a fixed order. It either builds the immutable binding or throws, naming the first id
 * not found.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvitor.rummy.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgalphacard;

  @NonNull
  public final ImageView imgcard;

  @NonNull
  public final ImageView ivJokercard;

  private ItemCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgalphacard,
      @NonNull ImageView imgcard, @NonNull ImageView ivJokercard) {
    this.rootView = rootView;
    this.imgalphacard = imgalphacard;
    this.imgcard = imgcard;
    this.ivJokercard = ivJokercard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets it supply layout params. attachToParent true requires a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgalphacard;
      ImageView imgalphacard = ViewBindings.findChildViewById(rootView, id);
      if (imgalphacard == null) {
        break missingId;
      }

      id = R.id.imgcard;
      ImageView imgcard = ViewBindings.findChildViewById(rootView, id);
      if (imgcard == null) {
        break missingId;
      }

      id = R.id.iv_jokercard;
      ImageView ivJokercard = ViewBindings.findChildViewById(rootView, id);
      if (ivJokercard == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding any other root type throws
      // ClassCastException.
      return new ItemCardBinding((RelativeLayout) rootView, imgalphacard, imgcard, ivJokercard);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
