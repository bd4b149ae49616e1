/*
 * Exposes the views of a home screen as final public fields: a bottom navigation bar, a side-menu
 * frame with its RecyclerView and total-amount TextView, a toolbar ConstraintLayout, a profile
 * ShapeableImageView with its arrow ImageView, and a NonSwipeableViewPager from the app's utils
 * package. A subclass supplies each view through the protected constructor. That constructor first
 * passes the binding component, root and local field count to ViewDataBinding and then stores the
 * views.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvitor.rummy.utils.NonSwipeableViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frameLaySideMenu;

  @NonNull
  public final ImageView profileArrrowImg;

  @NonNull
  public final RecyclerView sideMenuRec;

  @NonNull
  public final TextView sideMenuTotalAmt;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ShapeableImageView userProfileImgBig;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Views arrive in alphabetical name order, and each goes into the field of the same name; a
   * subclass must pass them in exactly this sequence.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout frameLaySideMenu,
      ImageView profileArrrowImg, RecyclerView sideMenuRec, TextView sideMenuTotalAmt,
      ConstraintLayout toolbar, ShapeableImageView userProfileImgBig,
      NonSwipeableViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.frameLaySideMenu = frameLaySideMenu;
    this.profileArrrowImg = profileArrrowImg;
    this.sideMenuRec = sideMenuRec;
    this.sideMenuTotalAmt = sideMenuTotalAmt;
    this.toolbar = toolbar;
    this.userProfileImgBig = userProfileImgBig;
    this.viewpager = viewpager;
  }
}
