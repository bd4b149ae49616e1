/*
 * Data-binding base for the lobby tile layout. It exposes its ten views as public final fields:
 * the profile image, name, wallet row and amount, add-cash text, and the point, pool, deal,
 * tournament and support tiles. Both inflate methods pass R.layout.rummy_tile_layout to the
 * library with the default component, and the one-argument form returns a detached view.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RummyTileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCashTv;

  @NonNull
  public final TextView deal;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pool;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView tournament;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfileImg;

  @NonNull
  public final TextView walletAmt;

  @NonNull
  public final LinearLayout walletLin;

  /**
   * Parameters come in alphabetical order of the field names, not in the layout's order. The
   * subclass must pass each view in this exact position.
   */
  protected RummyTileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCashTv, TextView deal, TextView point, TextView pool, TextView support,
      TextView tournament, TextView userName, ImageView userProfileImg, TextView walletAmt,
      LinearLayout walletLin) {
    // The local field count is passed through unchanged; the subclass passes 0 because no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCashTv = addCashTv;
    this.deal = deal;
    this.point = point;
    this.pool = pool;
    this.support = support;
    this.tournament = tournament;
    this.userName = userName;
    this.userProfileImg = userProfileImg;
    this.walletAmt = walletAmt;
    this.walletLin = walletLin;
  }

  @NonNull
  public static RummyTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RummyTileLayoutBinding>inflateInternal(inflater, R.layout.rummy_tile_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RummyTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attach false leave the inflated view without a parent.
    return inflate(inflater, null, false);
  }
}
