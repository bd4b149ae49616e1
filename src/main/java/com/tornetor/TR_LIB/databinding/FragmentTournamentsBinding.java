/*
 * Gives typed access to the views of the fragment_tournaments layout, so callers can reach each
 * child without looking up its id themselves. A caller gets an instance in one of two ways: from
 * one of the two inflate methods, which build the view tree and pass its root to bind, or by
 * calling bind directly on a tree that already exists. bind resolves all 28 child ids in a fixed
 * order. It then either passes every resolved view to the private constructor or throws an
 * exception naming the first id it could not find, so a returned binding never holds a null field.
 * The root must be a RelativeLayout, because bind casts it to that type and getRoot returns it as
 * one.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tornetor.TR_LIB.R;
import com.google.android.material.tabs.TabLayout;

import in.glg.rummy.view.ListLobbyViewPager;

/**
 * All fields are final and are set once by the private constructor, so a binding keeps pointing at
 * the views it was bound to; a newly inflated copy of the layout needs a new binding.
 */
public final class FragmentTournamentsBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llFilterCash;

    @NonNull
    public final LinearLayout llFilterFree;

    @NonNull
    public final LinearLayout llFilterSpecial;

    @NonNull
    public final LinearLayout llRummyGamesAll;

    @NonNull
    public final ViewPager pagerBanner;

    @NonNull
    public final RelativeLayout pagerLayout;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final RelativeLayout rlBlockLayoutTournaments;

    /**
     * The ten shimmer containers, shimmer_view_container through shimmer_view_container9, are each
     * looked up separately and each is required, so removing any one of them from the layout makes
     * bind throw.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer1;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer2;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer3;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer4;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer5;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer6;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer7;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer8;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer9;

    @NonNull
    public final RelativeLayout sliderLl;

    @NonNull
    public final RecyclerView sliderRv;

    @NonNull
    public final TabLayout tabBannerIndicator;

    @NonNull
    public final NestedScrollView tounramentScrollview;

    @NonNull
    public final ProgressBar tourneyProgress;

    @NonNull
    public final TextView tvFilterCash;

    @NonNull
    public final TextView tvFilterFree;

    @NonNull
    public final TextView tvFilterSpecial;

    @NonNull
    public final TextView tvRegisterTournaments;

    /**
     * Typed as ListLobbyViewPager, so the view with id viewPager must be that class or a subclass.
     * findChildViewById returns through an unchecked generic cast, so a mismatch appears as a
     * ClassCastException at the assignment in bind, not as a missing-view error.
     */
    @NonNull
    public final ListLobbyViewPager viewPager;

    /**
     * Private, so bind is the only path to an instance, and bind calls this constructor only after
     * every lookup has returned a non-null view.
     */
    private FragmentTournamentsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llFilterCash, @NonNull LinearLayout llFilterFree,
            @NonNull LinearLayout llFilterSpecial, @NonNull LinearLayout llRummyGamesAll,
            @NonNull ViewPager pagerBanner, @NonNull RelativeLayout pagerLayout,
            @NonNull LinearLayout progressLayout, @NonNull RelativeLayout rlBlockLayoutTournaments,
            @NonNull ShimmerFrameLayout shimmerViewContainer,
            @NonNull ShimmerFrameLayout shimmerViewContainer1,
            @NonNull ShimmerFrameLayout shimmerViewContainer2,
            @NonNull ShimmerFrameLayout shimmerViewContainer3,
            @NonNull ShimmerFrameLayout shimmerViewContainer4,
            @NonNull ShimmerFrameLayout shimmerViewContainer5,
            @NonNull ShimmerFrameLayout shimmerViewContainer6,
            @NonNull ShimmerFrameLayout shimmerViewContainer7,
            @NonNull ShimmerFrameLayout shimmerViewContainer8,
            @NonNull ShimmerFrameLayout shimmerViewContainer9,
            @NonNull RelativeLayout sliderLl, @NonNull RecyclerView sliderRv,
            @NonNull TabLayout tabBannerIndicator, @NonNull NestedScrollView tounramentScrollview,
            @NonNull ProgressBar tourneyProgress, @NonNull TextView tvFilterCash,
            @NonNull TextView tvFilterFree, @NonNull TextView tvFilterSpecial,
            @NonNull TextView tvRegisterTournaments, @NonNull ListLobbyViewPager viewPager) {
        this.rootView = rootView;
        this.llFilterCash = llFilterCash;
        this.llFilterFree = llFilterFree;
        this.llFilterSpecial = llFilterSpecial;
        this.llRummyGamesAll = llRummyGamesAll;
        this.pagerBanner = pagerBanner;
        this.pagerLayout = pagerLayout;
        this.progressLayout = progressLayout;
        this.rlBlockLayoutTournaments = rlBlockLayoutTournaments;
        this.shimmerViewContainer = shimmerViewContainer;
        this.shimmerViewContainer1 = shimmerViewContainer1;
        this.shimmerViewContainer2 = shimmerViewContainer2;
        this.shimmerViewContainer3 = shimmerViewContainer3;
        this.shimmerViewContainer4 = shimmerViewContainer4;
        this.shimmerViewContainer5 = shimmerViewContainer5;
        this.shimmerViewContainer6 = shimmerViewContainer6;
        this.shimmerViewContainer7 = shimmerViewContainer7;
        this.shimmerViewContainer8 = shimmerViewContainer8;
        this.shimmerViewContainer9 = shimmerViewContainer9;
        this.sliderLl = sliderLl;
        this.sliderRv = sliderRv;
        this.tabBannerIndicator = tabBannerIndicator;
        this.tounramentScrollview = tounramentScrollview;
        this.tourneyProgress = tourneyProgress;
        this.tvFilterCash = tvFilterCash;
        this.tvFilterFree = tvFilterFree;
        this.tvFilterSpecial = tvFilterSpecial;
        this.tvRegisterTournaments = tvRegisterTournaments;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, typed more narrowly than the View
     * that the interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere; the caller has to place it in a hierarchy itself.
     */
    @NonNull
    public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it directly.
     */
    @NonNull
    public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams that suit that container.
        // attachToRoot stays false because with true LayoutInflater returns parent itself, and
        // bind would then try to cast and search the wrong view.
        View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
        if (attachToParent) {
            // Adding the view here gives the same attached result as inflating with attachToRoot
            // true, while root still refers to the layout's own top view.
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup throws with the view already added
        // to parent.
        return bind(root);
    }

    /**
     * Works on any view tree that matches this layout, not only one inflated by the methods above;
     * the tree must contain every required id, and its root must be a RelativeLayout.
     */
    @NonNull
    public static FragmentTournamentsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the error.
        int id;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw
        // with id still set to the view that failed. Checking stops at the first miss: if
        // ll_filter_free is absent, id holds R.id.ll_filter_free, the remaining 26 ids are never
        // looked up, and the message names only that one.
        missingId: {
            id = R.id.ll_filter_cash;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view carries the id.
            LinearLayout llFilterCash = ViewBindings.findChildViewById(rootView, id);
            if (llFilterCash == null) {
                break missingId;
            }

            id = R.id.ll_filter_free;
            LinearLayout llFilterFree = ViewBindings.findChildViewById(rootView, id);
            if (llFilterFree == null) {
                break missingId;
            }

            id = R.id.ll_filter_special;
            LinearLayout llFilterSpecial = ViewBindings.findChildViewById(rootView, id);
            if (llFilterSpecial == null) {
                break missingId;
            }

            id = R.id.llRummyGamesAll;
            LinearLayout llRummyGamesAll = ViewBindings.findChildViewById(rootView, id);
            if (llRummyGamesAll == null) {
                break missingId;
            }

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

            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.rl_block_layout_tournaments;
            RelativeLayout rlBlockLayoutTournaments = ViewBindings.findChildViewById(rootView, id);
            if (rlBlockLayoutTournaments == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container1;
            ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer1 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container2;
            ShimmerFrameLayout shimmerViewContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer2 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container3;
            ShimmerFrameLayout shimmerViewContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer3 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container4;
            ShimmerFrameLayout shimmerViewContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer4 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container5;
            ShimmerFrameLayout shimmerViewContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer5 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container6;
            ShimmerFrameLayout shimmerViewContainer6 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer6 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container7;
            ShimmerFrameLayout shimmerViewContainer7 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer7 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container8;
            ShimmerFrameLayout shimmerViewContainer8 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer8 == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container9;
            ShimmerFrameLayout shimmerViewContainer9 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer9 == null) {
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

            id = R.id.tounramentScrollview;
            NestedScrollView tounramentScrollview = ViewBindings.findChildViewById(rootView, id);
            if (tounramentScrollview == null) {
                break missingId;
            }

            id = R.id.tourney_progress;
            ProgressBar tourneyProgress = ViewBindings.findChildViewById(rootView, id);
            if (tourneyProgress == null) {
                break missingId;
            }

            id = R.id.tv_filter_cash;
            TextView tvFilterCash = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCash == null) {
                break missingId;
            }

            id = R.id.tv_filter_free;
            TextView tvFilterFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterFree == null) {
                break missingId;
            }

            id = R.id.tv_filter_special;
            TextView tvFilterSpecial = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterSpecial == null) {
                break missingId;
            }

            id = R.id.tv_register_tournaments;
            TextView tvRegisterTournaments = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterTournaments == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ListLobbyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all 28 lookups found a view. The cast requires the root to be a
            // RelativeLayout, and any other root type throws ClassCastException here.
            return new FragmentTournamentsBinding((RelativeLayout) rootView, llFilterCash,
                    llFilterFree, llFilterSpecial, llRummyGamesAll, pagerBanner, pagerLayout,
                    progressLayout, rlBlockLayoutTournaments, shimmerViewContainer,
                    shimmerViewContainer1, shimmerViewContainer2, shimmerViewContainer3,
                    shimmerViewContainer4, shimmerViewContainer5, shimmerViewContainer6,
                    shimmerViewContainer7, shimmerViewContainer8, shimmerViewContainer9, sliderLl,
                    sliderRv, tabBannerIndicator, tounramentScrollview, tourneyProgress,
                    tvFilterCash, tvFilterFree, tvFilterSpecial, tvRegisterTournaments, viewPager);
        }
        // getResourceName turns the integer id into its full name in package:type/entry form, so
        // the message shows a readable id; if these resources do not know the id, this call throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception, not returning null, means a caller never receives a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
