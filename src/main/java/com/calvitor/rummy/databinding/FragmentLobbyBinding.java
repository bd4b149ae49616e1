/*
 * Abstract data-binding base for the lobby fragment layout. It exposes fifteen views as final
 * fields, among them a ViewPager, a SeekBar and several LinearLayout sections, all set once by a
 * subclass constructor. Callers obtain an instance through the static inflate methods. These
 * delegate to ViewDataBinding.inflateInternal with this layout and the default binding component,
 * so the data-binding library, not this class, picks the concrete subclass.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvitor.rummy.R;

public abstract class FragmentLobbyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final LinearLayout cashLin;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout practiceLin;

  @NonNull
  public final TextView previousBtn;

  /**
   * Typed as SeekBar, so callers can attach seek listeners to it as well as set progress.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ImageView subtractImg;

  @NonNull
  public final LinearLayout tournamentLin;

  @NonNull
  public final TextView txtPlayNow;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfileImg;

  /**
   * Callers supply the pager adapter; this class only holds the reference.
   */
  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView walletAmt;

  @NonNull
  public final LinearLayout walletLin;

  protected FragmentLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, LinearLayout cashLin, TextView nextBtn, LinearLayout practiceLin,
      TextView previousBtn, SeekBar progressBar, TextView progressTxt, ImageView subtractImg,
      LinearLayout tournamentLin, TextView txtPlayNow, TextView userName, ImageView userProfileImg,
      ViewPager viewpager, TextView walletAmt, LinearLayout walletLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.cashLin = cashLin;
    this.nextBtn = nextBtn;
    this.practiceLin = practiceLin;
    this.previousBtn = previousBtn;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.subtractImg = subtractImg;
    this.tournamentLin = tournamentLin;
    this.txtPlayNow = txtPlayNow;
    this.userName = userName;
    this.userProfileImg = userProfileImg;
    this.viewpager = viewpager;
    this.walletAmt = walletAmt;
    this.walletLin = walletLin;
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any component set there globally
    // applies. When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentLobbyBinding>inflateInternal(inflater, R.layout.fragment_lobby, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }
}
