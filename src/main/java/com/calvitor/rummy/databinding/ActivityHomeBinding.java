package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvitor.rummy.R;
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

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, FrameLayout frameLaySideMenu, ImageView profileArrrowImg, RecyclerView sideMenuRec, TextView sideMenuTotalAmt, ConstraintLayout toolbar, ShapeableImageView userProfileImgBig, NonSwipeableViewPager viewpager) {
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

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return (ActivityHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home);
  }
}
