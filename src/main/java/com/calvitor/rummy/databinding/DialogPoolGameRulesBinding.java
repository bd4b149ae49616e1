/*
 * View binding for the pool game rules dialog. It holds the root LinearLayout and one TextView
 * named ok. Both inflate overloads end in bind, which looks up ok by id and throws if it is
 * absent, so ok is never null in a returned binding. Unlike the data-binding classes, it keeps no
 * dirty state and schedules no rebinds.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvitor.rummy.R;

public final class DialogPoolGameRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  private DialogPoolGameRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoolGameRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoolGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters and attaches afterwards. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pool_game_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoolGameRulesBinding bind(@NonNull View rootView) {
    int id = R.id.ok;
    // Searches only the direct children of rootView for the id.
    TextView ok = ViewBindings.findChildViewById(rootView, id);
    if (ok == null) {
      // Resolves the id to its resource name so the exception message names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new DialogPoolGameRulesBinding((LinearLayout) rootView, ok);
  }
}
