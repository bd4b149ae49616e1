/*
 * Gives typed access to the views of the fragment_lobby_new layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order and either throws for the first one it can't find or hands all of them to the private
 * constructor. The resulting object keeps one final reference per view, plus the root returned by
 * getRoot. bind casts the root to RelativeLayout, so the layout's top-level element must be one.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornetor.TR_LIB.R;
import com.google.android.material.tabs.TabLayout;

import in.glg.rummy.view.ListLobbyViewPager;
import in.glg.rummy.view.MyListView;

/**
 * Every field is final and set only in the private constructor, so an instance exists only after
 * bind has found all of its views; none of these references can later become null or be swapped
 * out.
 */
public final class FragmentLobbyNewBinding implements ViewBinding {
  /**
   * The same view bind received, kept as a RelativeLayout because bind casts it before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cashFreeToggle;

  /**
   * The lookup in bind is generic and takes its type from this declaration, so the view under
   * R.id.favListView must be this project-specific list class; a view of another class fails with
   * a ClassCastException at the assignment in bind, not here.
   */
  @NonNull
  public final MyListView favListView;

  @NonNull
  public final ImageView ivShowFilter;

  @NonNull
  public final ImageView ivSortTableList;

  @NonNull
  public final RelativeLayout ll101poolsRummyGame;

  @NonNull
  public final RelativeLayout ll201poolsRummyGame;

  @NonNull
  public final RelativeLayout ll51poolsRummyGame;

  @NonNull
  public final LinearLayout llContainerLobby;

  @NonNull
  public final RelativeLayout llDealsRummyGame;

  @NonNull
  public final RelativeLayout llPointsRummyGame;

  @NonNull
  public final RelativeLayout llPoolsRummyGame;

  @NonNull
  public final RelativeLayout llPoolsTab;

  @NonNull
  public final LinearLayout llRummyGamesAll;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout llTournamentLobbyGames;

  @NonNull
  public final ProgressBar lobbyProgress;

  @NonNull
  public final NestedScrollView lobbyScrollView;

  @NonNull
  public final ViewPager pagerBanner;

  @NonNull
  public final RelativeLayout pagerLayout;

  @NonNull
  public final RelativeLayout rlBlockLayoutCashGame;

  @NonNull
  public final RelativeLayout sliderLl;

  @NonNull
  public final RecyclerView sliderRv;

  @NonNull
  public final TabLayout tabBannerIndicator;

  @NonNull
  public final TextView tv101PoolsRummy;

  @NonNull
  public final TextView tv201PoolsRummy;

  @NonNull
  public final TextView tv51PoolsRummy;

  @NonNull
  public final TextView tvDealsRummy;

  @NonNull
  public final TextView tvLobbyTounraments;

  @NonNull
  public final TextView tvPointsRummy;

  @NonNull
  public final TextView tvPoolsRummy;

  @NonNull
  public final TextView tvRegisterCashGame;

  /**
   * Like favListView, this must match the project's own pager class exactly; it is separate from
   * pagerBanner, which is a plain ViewPager.
   */
  @NonNull
  public final ListLobbyViewPager viewPager;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no null checks
   * are repeated here. The parameters follow the same order as the fields and the lookups in bind;
   * adding a view means changing all three in step.
   */
  private FragmentLobbyNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cashFreeToggle, @NonNull MyListView favListView,
      @NonNull ImageView ivShowFilter, @NonNull ImageView ivSortTableList,
      @NonNull RelativeLayout ll101poolsRummyGame, @NonNull RelativeLayout ll201poolsRummyGame,
      @NonNull RelativeLayout ll51poolsRummyGame, @NonNull LinearLayout llContainerLobby,
      @NonNull RelativeLayout llDealsRummyGame, @NonNull RelativeLayout llPointsRummyGame,
      @NonNull RelativeLayout llPoolsRummyGame, @NonNull RelativeLayout llPoolsTab,
      @NonNull LinearLayout llRummyGamesAll, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout llTournamentLobbyGames, @NonNull ProgressBar lobbyProgress,
      @NonNull NestedScrollView lobbyScrollView, @NonNull ViewPager pagerBanner,
      @NonNull RelativeLayout pagerLayout, @NonNull RelativeLayout rlBlockLayoutCashGame,
      @NonNull RelativeLayout sliderLl, @NonNull RecyclerView sliderRv,
      @NonNull TabLayout tabBannerIndicator, @NonNull TextView tv101PoolsRummy,
      @NonNull TextView tv201PoolsRummy, @NonNull TextView tv51PoolsRummy,
      @NonNull TextView tvDealsRummy, @NonNull TextView tvLobbyTounraments,
      @NonNull TextView tvPointsRummy, @NonNull TextView tvPoolsRummy,
      @NonNull TextView tvRegisterCashGame, @NonNull ListLobbyViewPager viewPager) {
    this.rootView = rootView;
    this.cashFreeToggle = cashFreeToggle;
    this.favListView = favListView;
    this.ivShowFilter = ivShowFilter;
    this.ivSortTableList = ivSortTableList;
    this.ll101poolsRummyGame = ll101poolsRummyGame;
    this.ll201poolsRummyGame = ll201poolsRummyGame;
    this.ll51poolsRummyGame = ll51poolsRummyGame;
    this.llContainerLobby = llContainerLobby;
    this.llDealsRummyGame = llDealsRummyGame;
    this.llPointsRummyGame = llPointsRummyGame;
    this.llPoolsRummyGame = llPoolsRummyGame;
    this.llPoolsTab = llPoolsTab;
    this.llRummyGamesAll = llRummyGamesAll;
    this.llTab = llTab;
    this.llTournamentLobbyGames = llTournamentLobbyGames;
    this.lobbyProgress = lobbyProgress;
    this.lobbyScrollView = lobbyScrollView;
    this.pagerBanner = pagerBanner;
    this.pagerLayout = pagerLayout;
    this.rlBlockLayoutCashGame = rlBlockLayoutCashGame;
    this.sliderLl = sliderLl;
    this.sliderRv = sliderRv;
    this.tabBannerIndicator = tabBannerIndicator;
    this.tv101PoolsRummy = tv101PoolsRummy;
    this.tv201PoolsRummy = tv201PoolsRummy;
    this.tv51PoolsRummy = tv51PoolsRummy;
    this.tvDealsRummy = tvDealsRummy;
    this.tvLobbyTounraments = tvLobbyTounraments;
    this.tvPointsRummy = tvPointsRummy;
    this.tvPoolsRummy = tvPoolsRummy;
    this.tvRegisterCashGame = tvRegisterCashGame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLobbyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. LayoutInflater then has no parent to build
    // layout params from, so the root's layout_ attributes from the XML are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLobbyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is wanted, so the inflater
    // returns the layout's own root rather than the parent. bind needs that root, because it casts
    // it to RelativeLayout. Passing parent still lets the root's layout params be generated for
    // that parent type.
    View root = inflater.inflate(R.layout.fragment_lobby_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so it stays attached to parent
    // even if bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required view surfaces from here as the exception thrown at the end of
    // bind.
    return bind(root);
  }

  /**
   * Works on any view, not only one inflated above, e.g. a root already inflated elsewhere.
   * Lookups run top to bottom in the order below and stop at the first miss, so at most one
   * missing id is reported per call even if several are absent.
   */
  @NonNull
  public static FragmentLobbyNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    // id is reassigned just before each lookup, so when a break leaves the block it still holds
    // the id that failed. For example, if cash_free_toggle is found but favListView is not, the
    // break comes with id equal to R.id.favListView, and the message below names that resource.
    missingId: {
      id = R.id.cash_free_toggle;
      ImageView cashFreeToggle = ViewBindings.findChildViewById(rootView, id);
      if (cashFreeToggle == null) {
        break missingId;
      }

      id = R.id.favListView;
      MyListView favListView = ViewBindings.findChildViewById(rootView, id);
      if (favListView == null) {
        break missingId;
      }

      id = R.id.iv_show_filter;
      ImageView ivShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort_table_list;
      ImageView ivSortTableList = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTableList == null) {
        break missingId;
      }

      id = R.id.ll101poolsRummyGame;
      RelativeLayout ll101poolsRummyGame = ViewBindings.findChildViewById(rootView, id);
      if (ll101poolsRummyGame == null) {
        break missingId;
      }

      id = R.id.ll201poolsRummyGame;
      RelativeLayout ll201poolsRummyGame = ViewBindings.findChildViewById(rootView, id);
      if (ll201poolsRummyGame == null) {
        break missingId;
      }

      id = R.id.ll51poolsRummyGame;
      RelativeLayout ll51poolsRummyGame = ViewBindings.findChildViewById(rootView, id);
      if (ll51poolsRummyGame == null) {
        break missingId;
      }

      id = R.id.llContainerLobby;
      LinearLayout llContainerLobby = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLobby == null) {
        break missingId;
      }

      id = R.id.llDealsRummyGame;
      RelativeLayout llDealsRummyGame = ViewBindings.findChildViewById(rootView, id);
      if (llDealsRummyGame == null) {
        break missingId;
      }

      id = R.id.llPointsRummyGame;
      RelativeLayout llPointsRummyGame = ViewBindings.findChildViewById(rootView, id);
      if (llPointsRummyGame == null) {
        break missingId;
      }

      id = R.id.llPoolsRummyGame;
      RelativeLayout llPoolsRummyGame = ViewBindings.findChildViewById(rootView, id);
      if (llPoolsRummyGame == null) {
        break missingId;
      }

      id = R.id.ll_pools_tab;
      RelativeLayout llPoolsTab = ViewBindings.findChildViewById(rootView, id);
      if (llPoolsTab == null) {
        break missingId;
      }

      id = R.id.llRummyGamesAll;
      LinearLayout llRummyGamesAll = ViewBindings.findChildViewById(rootView, id);
      if (llRummyGamesAll == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The resource id keeps its mixed underscores while the field uses camel case; renaming the
      // id in the layout means changing this R.id reference, and the field name does not follow
      // automatically.
      id = R.id.llTournament_Lobby_Games;
      RelativeLayout llTournamentLobbyGames = ViewBindings.findChildViewById(rootView, id);
      if (llTournamentLobbyGames == null) {
        break missingId;
      }

      id = R.id.lobby_progress;
      ProgressBar lobbyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lobbyProgress == null) {
        break missingId;
      }

      id = R.id.lobbyScrollView;
      NestedScrollView lobbyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyScrollView == null) {
        break missingId;
      }

      // A plain ViewPager, distinct from the viewPager lookup at the end, which needs the
      // project's own pager class.
      id = R.id.pager_banner;
      ViewPager pagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      RelativeLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.rl_block_layout_cash_game;
      RelativeLayout rlBlockLayoutCashGame = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockLayoutCashGame == null) {
        break missingId;
      }

      id = R.id.slider_ll;
      RelativeLayout sliderLl = ViewBindings.findChildViewById(rootView, id);
      if (sliderLl == null) {
        break missingId;
      }

      id = R.id.slider_rv;
      RecyclerView sliderRv = ViewBindings.findChildViewById(rootView, id);
      if (sliderRv == null) {
        break missingId;
      }

      id = R.id.tab_banner_indicator;
      TabLayout tabBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_101_pools_rummy;
      TextView tv101PoolsRummy = ViewBindings.findChildViewById(rootView, id);
      if (tv101PoolsRummy == null) {
        break missingId;
      }

      id = R.id.tv_201_pools_rummy;
      TextView tv201PoolsRummy = ViewBindings.findChildViewById(rootView, id);
      if (tv201PoolsRummy == null) {
        break missingId;
      }

      id = R.id.tv_51_pools_rummy;
      TextView tv51PoolsRummy = ViewBindings.findChildViewById(rootView, id);
      if (tv51PoolsRummy == null) {
        break missingId;
      }

      id = R.id.tv_deals_rummy;
      TextView tvDealsRummy = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsRummy == null) {
        break missingId;
      }

      // The id and the field both use this spelling, so a search for the correctly spelled word
      // will not find them.
      id = R.id.tv_lobby_tounraments;
      TextView tvLobbyTounraments = ViewBindings.findChildViewById(rootView, id);
      if (tvLobbyTounraments == null) {
        break missingId;
      }

      id = R.id.tv_points_rummy;
      TextView tvPointsRummy = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRummy == null) {
        break missingId;
      }

      id = R.id.tv_pools_rummy;
      TextView tvPoolsRummy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolsRummy == null) {
        break missingId;
      }

      id = R.id.tv_register_cash_game;
      TextView tvRegisterCashGame = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCashGame == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means all of them succeeded.
      id = R.id.viewPager;
      ListLobbyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found. A root of another type
      // therefore passes all the lookups and then fails here with a ClassCastException rather than
      // the missing-view message.
      return new FragmentLobbyNewBinding((RelativeLayout) rootView, cashFreeToggle, favListView,
          ivShowFilter, ivSortTableList, ll101poolsRummyGame, ll201poolsRummyGame,
          ll51poolsRummyGame, llContainerLobby, llDealsRummyGame, llPointsRummyGame,
          llPoolsRummyGame, llPoolsTab, llRummyGamesAll, llTab, llTournamentLobbyGames,
          lobbyProgress, lobbyScrollView, pagerBanner, pagerLayout, rlBlockLayoutCashGame,
          sliderLl, sliderRv, tabBannerIndicator, tv101PoolsRummy, tv201PoolsRummy,
          tv51PoolsRummy, tvDealsRummy, tvLobbyTounraments, tvPointsRummy, tvPoolsRummy,
          tvRegisterCashGame, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message reads as a resource name rather than a bare number;
    // an id with no matching resource makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so the failure matches the non-null contract declared on every
    // field: a missing view is reported here rather than left as a null for callers to hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
