/*
 * Gives typed access to the 21 child views of the lobby_adapter_item_two layout, whose root is a
 * LinearLayout. Each inflate method builds the tree and hands its root to bind, and bind can also
 * be called on a tree built elsewhere. bind looks up every child id in a fixed order and only
 * constructs the binding when all of them resolve. Otherwise it throws an exception naming the
 * first missing id, so every public field of a returned binding is non-null.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.TR_LIB.R;

/**
 * Instances are immutable holders; all fields are final and are filled once by the private
 * constructor from the views bind found.
 */
public final class LobbyAdapterItemTwoBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView betAmount;

    @NonNull
    public final CardView cardLobbyItem;

    /**
     * Bound from the id container, a required descendant of the root and a separate view from the
     * root itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView goldStartEndInfo;

    @NonNull
    public final TextView goldStartEndTimer;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView joinTv;

    @NonNull
    public final LinearLayout linActivePlayers;

    @NonNull
    public final LinearLayout linGoldTimings;

    @NonNull
    public final LinearLayout llBetLayout;

    @NonNull
    public final LinearLayout llLabelPracticeGame;

    @NonNull
    public final LinearLayout llTableType;

    @NonNull
    public final TextView noOfPlayersTv;

    @NonNull
    public final TextView tableSiting;

    @NonNull
    public final TextView tableTotalPlayers;

    @NonNull
    public final TextView tableType;

    @NonNull
    public final TextView tvGameType;

    @NonNull
    public final TextView tvRateIconBet;

    @NonNull
    public final TextView tvSixPlayerMax;

    @NonNull
    public final TextView tvTwoPlayerMax;

    /**
     * Private, so only bind creates instances, and it does so only after every argument has been
     * checked for null.
     */
    private LobbyAdapterItemTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView betAmount,
            @NonNull CardView cardLobbyItem, @NonNull LinearLayout container,
            @NonNull TextView goldStartEndInfo, @NonNull TextView goldStartEndTimer,
            @NonNull ImageView ivFavourite, @NonNull ImageView ivInfo, @NonNull TextView joinTv,
            @NonNull LinearLayout linActivePlayers, @NonNull LinearLayout linGoldTimings,
            @NonNull LinearLayout llBetLayout, @NonNull LinearLayout llLabelPracticeGame,
            @NonNull LinearLayout llTableType, @NonNull TextView noOfPlayersTv,
            @NonNull TextView tableSiting, @NonNull TextView tableTotalPlayers,
            @NonNull TextView tableType, @NonNull TextView tvGameType,
            @NonNull TextView tvRateIconBet, @NonNull TextView tvSixPlayerMax,
            @NonNull TextView tvTwoPlayerMax) {
        this.rootView = rootView;
        this.betAmount = betAmount;
        this.cardLobbyItem = cardLobbyItem;
        this.container = container;
        this.goldStartEndInfo = goldStartEndInfo;
        this.goldStartEndTimer = goldStartEndTimer;
        this.ivFavourite = ivFavourite;
        this.ivInfo = ivInfo;
        this.joinTv = joinTv;
        this.linActivePlayers = linActivePlayers;
        this.linGoldTimings = linGoldTimings;
        this.llBetLayout = llBetLayout;
        this.llLabelPracticeGame = llLabelPracticeGame;
        this.llTableType = llTableType;
        this.noOfPlayersTv = noOfPlayersTv;
        this.tableSiting = tableSiting;
        this.tableTotalPlayers = tableTotalPlayers;
        this.tableType = tableType;
        this.tvGameType = tvGameType;
        this.tvRateIconBet = tvRateIconBet;
        this.tvSixPlayerMax = tvSixPlayerMax;
        this.tvTwoPlayerMax = tvTwoPlayerMax;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container LayoutParams until the caller attaches
     * it somewhere.
     */
    @NonNull
    public static LobbyAdapterItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since the method calls parent.addView on
     * it.
     */
    @NonNull
    public static LobbyAdapterItemTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent with attachToRoot false lets it create LayoutParams for that
        // container without adding the view, and keeps the return value the layout's own root
        // rather than parent.
        View root = inflater.inflate(R.layout.lobby_adapter_item_two, parent, false);
        if (attachToParent) {
            // Attaches the root manually after inflation; with attachToParent false, attaching is
            // left to whoever owns the container.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree that matches this layout, so a view inflated elsewhere can be bound as long
     * as it has all 21 ids and a LinearLayout root.
     */
    @NonNull
    public static LobbyAdapterItemTwoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the error.
        int id;
        // Each failed lookup leaves this block early, skipping the return, and reaches the throw
        // below with id holding the id that failed. Only the first miss is reported: if iv_info is
        // absent, the lookups from join_tv onward never run.
        missingId: {
            id = R.id.betAmount;
            // findChildViewById searches below rootView, not rootView itself, and yields null when
            // nothing carries the id; the assignment casts the result to TextView.
            TextView betAmount = ViewBindings.findChildViewById(rootView, id);
            if (betAmount == null) {
                break missingId;
            }

            id = R.id.card_lobby_item;
            CardView cardLobbyItem = ViewBindings.findChildViewById(rootView, id);
            if (cardLobbyItem == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gold_start_end_info;
            TextView goldStartEndInfo = ViewBindings.findChildViewById(rootView, id);
            if (goldStartEndInfo == null) {
                break missingId;
            }

            id = R.id.gold_start_end_timer;
            TextView goldStartEndTimer = ViewBindings.findChildViewById(rootView, id);
            if (goldStartEndTimer == null) {
                break missingId;
            }

            id = R.id.iv_favourite;
            ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavourite == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.join_tv;
            TextView joinTv = ViewBindings.findChildViewById(rootView, id);
            if (joinTv == null) {
                break missingId;
            }

            id = R.id.lin_active_players;
            LinearLayout linActivePlayers = ViewBindings.findChildViewById(rootView, id);
            if (linActivePlayers == null) {
                break missingId;
            }

            id = R.id.lin_gold_timings;
            LinearLayout linGoldTimings = ViewBindings.findChildViewById(rootView, id);
            if (linGoldTimings == null) {
                break missingId;
            }

            id = R.id.ll_bet_layout;
            LinearLayout llBetLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBetLayout == null) {
                break missingId;
            }

            id = R.id.ll_label_practice_game;
            LinearLayout llLabelPracticeGame = ViewBindings.findChildViewById(rootView, id);
            if (llLabelPracticeGame == null) {
                break missingId;
            }

            id = R.id.ll_table_type;
            LinearLayout llTableType = ViewBindings.findChildViewById(rootView, id);
            if (llTableType == null) {
                break missingId;
            }

            id = R.id.noOfPlayersTv;
            TextView noOfPlayersTv = ViewBindings.findChildViewById(rootView, id);
            if (noOfPlayersTv == null) {
                break missingId;
            }

            id = R.id.table_siting;
            TextView tableSiting = ViewBindings.findChildViewById(rootView, id);
            if (tableSiting == null) {
                break missingId;
            }

            id = R.id.table_total_players;
            TextView tableTotalPlayers = ViewBindings.findChildViewById(rootView, id);
            if (tableTotalPlayers == null) {
                break missingId;
            }

            id = R.id.table_type;
            TextView tableType = ViewBindings.findChildViewById(rootView, id);
            if (tableType == null) {
                break missingId;
            }

            id = R.id.tv_game_type;
            TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tv_rate_icon_bet;
            TextView tvRateIconBet = ViewBindings.findChildViewById(rootView, id);
            if (tvRateIconBet == null) {
                break missingId;
            }

            id = R.id.tvSixPlayerMax;
            TextView tvSixPlayerMax = ViewBindings.findChildViewById(rootView, id);
            if (tvSixPlayerMax == null) {
                break missingId;
            }

            id = R.id.tvTwoPlayerMax;
            TextView tvTwoPlayerMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTwoPlayerMax == null) {
                break missingId;
            }

            // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new LobbyAdapterItemTwoBinding((LinearLayout) rootView, betAmount, cardLobbyItem,
                    container, goldStartEndInfo, goldStartEndTimer, ivFavourite, ivInfo, joinTv,
                    linActivePlayers, linGoldTimings, llBetLayout, llLabelPracticeGame, llTableType,
                    noOfPlayersTv, tableSiting, tableTotalPlayers, tableType, tvGameType,
                    tvRateIconBet, tvSixPlayerMax, tvTwoPlayerMax);
        }
        // Converts the failing integer id to its full resource name, for example
        // package:id/iv_info, so the error names the view; an id unknown to these resources makes
        // getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means a caller never receives a binding with some views missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
