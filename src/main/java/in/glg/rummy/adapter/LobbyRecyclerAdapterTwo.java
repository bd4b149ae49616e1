/*
 * Binds the rows of a RecyclerView lobby list from Table objects and runs the join flow that
 * starts when a row's join button is tapped. bindTable styles each row: a gold countdown,
 * player-count badges, a price or "PLAY" label, and an enabled or greyed join button. It also
 * wires the info, favourite and join listeners. A join tap passes network and cash-game checks,
 * then goes through processToJoinGame, showConfirmBuyInDialog or showBuyInPopUp, and ends in
 * LobbyFragmentNew.joinTable or in a low-balance or error dialog. These steps share adapter
 * fields: max_player, which the dialogs' seat buttons set; the join debounce time; and gold
 * countdowns keyed by row position.
 */
package in.glg.rummy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.fragments.LobbyFragmentNew;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.LobbyEvents;
import in.glg.rummy.models.LobbyFilterModel;
import in.glg.rummy.models.Table;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The adapter keeps the list reference passed to the constructor or to updateList and reads it
 * directly on every bind. Both getCount and getItemCount treat a null list as empty.
 */
public class LobbyRecyclerAdapterTwo extends RecyclerView.Adapter<LobbyRecyclerAdapterTwo.ViewHolder> {

    private static final String TAG = "LobbyRecyclerAdapterTwo";
    private Context context;
    private List<Table> tables;
    private LobbyFragmentNew mLobbyFragment;
    private LayoutInflater inflater;
    /**
     * Starts as an empty filter model and is replaced only by the two-argument updateList.
     * bindTable reads it on every bind to decide which seat-count badges to show.
     */
    private LobbyFilterModel lobbyFilterModel = new LobbyFilterModel();
    /**
     * The seat count chosen in the last buy-in dialog, either "2" or "6". The seat buttons'
     * listeners write it. The confirm handlers read it for RummyUtils.getFilteredTable, and the
     * add-cash broadcast reads it for the pending amount. It starts at "2" and is never reset
     * between dialogs, so a table that is neither two- nor six-player reuses whatever the previous
     * dialog chose.
     */
    private String max_player = "2";
    /**
     * SystemClock.elapsedRealtime() of the last accepted join tap. The join listener ignores taps
     * less than 3000 ms after it. It is shared by every row, so a tap on one row also blocks the
     * other rows for that window.
     */
    private long mLastClickTime = 0;
    /**
     * Gold-table countdowns keyed by adapter position. bindTable cancels and removes the timer
     * stored under a position before it starts a new one there. This keeps a re-bound position
     * from having two timers writing into the same label.
     */
    private final HashMap<Integer, CountDownTimer> goldTimers = new HashMap<>();

    /**
     * Scratch flags that bindTable recomputes from lobbyFilterModel on every bind.
     * isApplicableFor2And6Players turns true only when both the two-seat and the six-seat badge
     * are made visible.
     */
    private Boolean isApplicableFor2And6Players = false;
    private boolean is2PlayerFilterSelected = false;
    private boolean is6PlayerFilterSelected = false;

    /**
     * The inflater fetched here is not the one onCreateViewHolder uses; that method gets its own
     * from the context.
     */
    public LobbyRecyclerAdapterTwo(Context context, List<Table> tables, LobbyFragmentNew lobbyFragment) {
        this.context = context;
        this.tables = tables;
        this.mLobbyFragment = lobbyFragment;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    /**
     * Lights seat icons to match the current player count and, for two-seat tables, hides the
     * seats that cannot be used. Both drawables are looked up by name at runtime, so renaming
     * lobby_player_on or lobby_player_off breaks the lookup without a compile error.
     */
    private void setUserSeating(final Table table, ImageView user1, ImageView user2, ImageView user3, ImageView user4, ImageView user5, ImageView user6, ImageView tableIv){
        int normalRes = context.getResources().getIdentifier("lobby_player_off", "drawable", context.getPackageName());
        int activeRes = context.getResources().getIdentifier("lobby_player_on", "drawable", context.getPackageName());

        // Integer.parseInt throws NumberFormatException for a non-numeric count, and nothing here
        // catches it. A count outside 0 to 6 matches no case and leaves the images as they were.
        int currentPlayer = Integer.parseInt(table.getCurrent_players());
        switch (currentPlayer) {
            case 0:
                user1.setImageResource(normalRes);
                user2.setImageResource(normalRes);
                user3.setImageResource(normalRes);
                user4.setImageResource(normalRes);
                user5.setImageResource(normalRes);
                user6.setImageResource(normalRes);
                break;
            case 1:
                user1.setImageResource(normalRes);
                user2.setImageResource(normalRes);
                user3.setImageResource(normalRes);
                user4.setImageResource(activeRes);
                user5.setImageResource(normalRes);
                user6.setImageResource(normalRes);
                break;
            // With two players the lit seats are 1 and 4, the same two that stay visible on a
            // two-seat table. With one player only seat 4 lights. From three players up, seats
            // fill in order starting at 1.
            case 2:
                user1.setImageResource(activeRes);
                user2.setImageResource(normalRes);
                user3.setImageResource(normalRes);
                user4.setImageResource(activeRes);
                user5.setImageResource(normalRes);
                user6.setImageResource(normalRes);
                break;
            case 3:
                user1.setImageResource(activeRes);
                user2.setImageResource(activeRes);
                user3.setImageResource(activeRes);
                user4.setImageResource(normalRes);
                user5.setImageResource(normalRes);
                user6.setImageResource(normalRes);
                break;
            case 4:
                user1.setImageResource(activeRes);
                user2.setImageResource(activeRes);
                user3.setImageResource(activeRes);
                user4.setImageResource(activeRes);
                user5.setImageResource(normalRes);
                user6.setImageResource(normalRes);
                break;
            case 5:
                user1.setImageResource(activeRes);
                user2.setImageResource(activeRes);
                user3.setImageResource(activeRes);
                user4.setImageResource(activeRes);
                user5.setImageResource(activeRes);
                user6.setImageResource(normalRes);
                break;
            case 6:
                user1.setImageResource(activeRes);
                user2.setImageResource(activeRes);
                user3.setImageResource(activeRes);
                user4.setImageResource(activeRes);
                user5.setImageResource(activeRes);
                user6.setImageResource(activeRes);
                break;
        }

        // Example: maxplayer "2" keeps seats 1 and 4 visible and hides 2, 3, 5 and 6. No branch
        // restores visibility for other sizes, so six-seat rows rely on the layout's default
        // visibility.
        if(Integer.parseInt(table.getMaxplayer()) == 2){
            user1.setVisibility(View.VISIBLE);
            user2.setVisibility(View.INVISIBLE);
            user3.setVisibility(View.INVISIBLE);
            user4.setVisibility(View.VISIBLE);
            user5.setVisibility(View.INVISIBLE);
            user6.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Same result as getItemCount. It returns 0 when no list has been supplied or updateList was
     * given null.
     */
    public int getCount() {
        if (tables == null) {
            return 0;
        } else {
            return tables.size();
        }
    }

    /**
     * No bounds or null check. An out-of-range position throws, and so does a null list.
     */
    public Table getItem(int position) {
        return tables.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false with the parent lets RecyclerView attach the row itself while still using
        // the parent's layout parameters.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lobby_adapter_item_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Marks each holder as not recyclable, so RecyclerView does not hand it to another
        // position. The click listeners and captured Table bound below therefore stay with one
        // row.
        holder.setIsRecyclable(false);
        Table table = tables.get(position);
        holder.bindTable(table, position);
    }

    @Override
    public int getItemCount() {
        if (tables == null) {
            return 0;
        } else {
            return tables.size();
        }
    }

    /**
     * Holds only the row root. Every child view is looked up again with findViewById on each
     * bindTable call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Fills one lobby row from table and attaches its listeners. position is used to key the
         * gold countdown and to decide whether the practice label appears, by looking at the
         * previous row in tables. Several later steps depend on earlier ones: game_type is
         * normalised before the branch that chooses between the points and the pool/deal layouts,
         * and the gold override of the join button runs after the balance check so it takes
         * precedence.
         */
        public void bindTable(Table table, int position) {
            // A null entry logs and returns, leaving the row exactly as it was inflated or last
            // bound.
            if (table == null) {
                Log.d(TAG, "Table cannot be null");
                return;
            }

            String game_type;
            String variantType;
            // A cost string containing "cash", in any case, picks the plain variant name. Any
            // other cost picks the name that includes the sub-type.
            game_type = RummyUtils.formatTableNameForLobby(table.getTable_type());
            if (table.getTable_cost().toLowerCase().contains("cash")) {
                variantType = RummyUtils.getVariantType(table.getTable_type());
            } else {
                variantType = RummyUtils.getVariantTypeWithSubType(table.getTable_type());
            }
            // Any type name containing "pr" or "point" is shown as "Points". The same substring
            // test decides below whether the row uses the points layout with a minimum buy-in
            // label.
            if (game_type.toLowerCase().contains("pr") || game_type.toLowerCase().contains("point")) {
                game_type = "Points";
            }

            // Runs after the points check, so a name already replaced with "Points" never reaches
            // getPoolFormat.
            if (game_type.toLowerCase().contains("pool")) {
                game_type = RummyUtils.getPoolFormat(game_type);
            }

            final ImageView user1 = itemView.findViewById(R.id.user_1);
            final ImageView user2 = itemView.findViewById(R.id.user_2);
            final ImageView user3 = itemView.findViewById(R.id.user_3);
            final ImageView user4 = itemView.findViewById(R.id.user_4);
            final ImageView user5 = itemView.findViewById(R.id.user_5);
            final ImageView user6 = itemView.findViewById(R.id.user_6);
            final ImageView tableIv = itemView.findViewById(R.id.table_iv);

            // Seat icons are set before any other styling and do not depend on cash or practice
            // mode.
            setUserSeating(table,user1, user2, user3, user4, user5, user6,tableIv);

            final ImageView favouriteIv = itemView.findViewById(R.id.iv_favourite);

            final TextView seatingTv = itemView.findViewById(R.id.table_siting);
            final TextView joinTv = itemView.findViewById(R.id.join_tv);
            joinTv.setEnabled(true);
            final TextView gold_start_end_info = itemView.findViewById(R.id.gold_start_end_info);
            final TextView gold_start_end_timer = itemView.findViewById(R.id.gold_start_end_timer);

            TextView tv_gameType = itemView.findViewById(R.id.tv_game_type);
            TextView tableTypeTv = itemView.findViewById(R.id.table_type);
            LinearLayout llTableTypeLayout = itemView.findViewById(R.id.ll_table_type);
            TextView tvBetAmount = itemView.findViewById(R.id.betAmount);
            TextView tvNoOfPlayers = itemView.findViewById(R.id.noOfPlayersTv);
            LinearLayout llBetLayout = itemView.findViewById(R.id.ll_bet_layout);
            TextView tv_rate_icon_bet = itemView.findViewById(R.id.tv_rate_icon_bet);

            TextView tvTwoPlayerMax = itemView.findViewById(R.id.tvTwoPlayerMax);
            TextView tvSixPlayerMax = itemView.findViewById(R.id.tvSixPlayerMax);

            // The practice label is hidden by default here. Only practice rows can make it visible
            // again further down.
            LinearLayout practiceGameLabel = itemView.findViewById(R.id.ll_label_practice_game);
            practiceGameLabel.setVisibility(View.GONE);

            ImageView iv_info = itemView.findViewById(R.id.iv_info);

            // Cancels any countdown left from an earlier bind of this position before a new one
            // may be created. Without this, the old timer would keep writing into this row and
            // could trigger an extra lobby reload when it finishes.
            CountDownTimer oldGoldTimer = goldTimers.remove(position);
            if (oldGoldTimer != null) {
                oldGoldTimer.cancel();
            }

            // Gold rows get the gold card background and detail text colours from the Table, and
            // they swap the active-players strip for the timing strip.
            if (table.isCurrentTableGoldType()) {
                tv_gameType.setCompoundDrawablesWithIntrinsicBounds(0, 0, table.getDrawableForGoldTableTag(), 0);

                itemView.findViewById(R.id.card_lobby_item).setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_gold_game_bg));
                tv_gameType.setTextColor(context.getResources().getColor(table.getDetailsTextColorForGoldTable()));
                tableTypeTv.setTextColor(context.getResources().getColor(table.getDetailsTextColorForGoldTable()));
                tvTwoPlayerMax.setTextColor(context.getResources().getColor(table.getDetailsTextColorForGoldTable()));
                tvSixPlayerMax.setTextColor(context.getResources().getColor(table.getDetailsTextColorForGoldTable()));
                tv_rate_icon_bet.setTextColor(context.getResources().getColor(table.getDetailsTextColorForGoldTable()));
                tvBetAmount.setTextColor(context.getResources().getColor(table.getDetailsTextColorForGoldTable()));

                itemView.findViewById(R.id.lin_active_players).setVisibility(View.GONE);
                itemView.findViewById(R.id.lin_gold_timings).setVisibility(View.VISIBLE);

                // The remaining time is the gold timestamp minus now. Example: a timestamp 90 s
                // ahead gives 90,000 ms, and the first tick label reads "00h:01m:30s". A timestamp
                // in the past gives a negative value.
                Date d1 = new Date();
                Date d2 = new Date(table.getTimeStampForGoldTable());
                long diffInMillies = getDiffdateInMillies(d1, d2);
                gold_start_end_info.setText(table.getTimingLabelsForGoldTable());
                // Ticks once per second and rewrites the label through getTimeFromMillies. The
                // text colour is set again on every tick from the Table's current colour.
                CountDownTimer goldTimer = new CountDownTimer(diffInMillies, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        gold_start_end_timer.setText(getTimeFromMillies(millisUntilFinished));
                        gold_start_end_timer.setTextColor(context.getResources().getColor(table.getTimeStampColorForGoldTable()));
                    }

                    // When the countdown ends, the timing labels are hidden,
                    // RummyUtils.isLobbyNeedstoRefresh is set, and the fragment reloads the lobby.
                    // The reload goes through the fragment, so it is skipped when mLobbyFragment
                    // is null.
                    @Override
                    public void onFinish() {
                        gold_start_end_info.setText(table.getTimingLabelsForGoldTable());
                        gold_start_end_info.setVisibility(View.GONE);
                        gold_start_end_timer.setVisibility(View.GONE);
                        if (mLobbyFragment != null) {
                            RummyUtils.isLobbyNeedstoRefresh = true;
                            mLobbyFragment.loadLobbyDataAfterShimmerEffectInitally();
                        }
                    }
                };
                goldTimer.start();
                // The timer is stored only after start(), under the same position key that the
                // next bind of this row removes.
                goldTimers.put(position, goldTimer);

            } else {
                // Non-gold rows show the active-players strip. No timer is created for them, so
                // goldTimers gets no entry under this position.
                itemView.findViewById(R.id.lin_active_players).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.lin_gold_timings).setVisibility(View.GONE);
            }

            // The flags are reset first so values from the previous row never carry over. The
            // filter fields are then compared with the literals "2" and "6".
            isApplicableFor2And6Players = false;
            is2PlayerFilterSelected = false;
            is6PlayerFilterSelected = false;
            if (lobbyFilterModel != null) {
                if (lobbyFilterModel.str_2_players == "2") {
                    is2PlayerFilterSelected = true;
                }
                if (lobbyFilterModel.str_6_players == "6") {
                    is6PlayerFilterSelected = true;
                }
            }

            // Badge rules. With both filters on, badges appear only for tables that are both two-
            // and six-player; otherwise badge visibility is left as is. With one filter on, only
            // the matching badge shows, and only if the table supports it. Example: only the 2
            // filter is on and the table is two-player, so only tvTwoPlayerMax shows. With no
            // filter, or a filter the table doesn't match, the final else shows whichever badges
            // the table supports.
            if (is2PlayerFilterSelected && is6PlayerFilterSelected) {
                if (table.isSixplayer() && table.isTwoplayer()) {
                    tvTwoPlayerMax.setVisibility(View.VISIBLE);
                    tvSixPlayerMax.setVisibility(View.VISIBLE);
                    isApplicableFor2And6Players = true;
                }
            } else if (is2PlayerFilterSelected && table.isTwoplayer()) {
                tvTwoPlayerMax.setVisibility(View.VISIBLE);
                tvSixPlayerMax.setVisibility(View.GONE);
            } else if (is6PlayerFilterSelected && table.isSixplayer()) {
                tvTwoPlayerMax.setVisibility(View.GONE);
                tvSixPlayerMax.setVisibility(View.VISIBLE);
            } else {
                // The no-filter case also handles a selected filter the table does not match.
                // Example: the 6 filter is on and the table is two-player only, so the last branch
                // shows just the two-seat badge.
                if (table.isSixplayer() && table.isTwoplayer()) {
                    tvTwoPlayerMax.setVisibility(View.VISIBLE);
                    tvSixPlayerMax.setVisibility(View.VISIBLE);
                    isApplicableFor2And6Players = true;
                } else if (table.isTwoplayer()) {
                    tvTwoPlayerMax.setVisibility(View.VISIBLE);
                    tvSixPlayerMax.setVisibility(View.GONE);
                } else if (table.isSixplayer()) {
                    tvTwoPlayerMax.setVisibility(View.GONE);
                    tvSixPlayerMax.setVisibility(View.VISIBLE);
                } else {
                    tvTwoPlayerMax.setVisibility(View.GONE);
                    tvSixPlayerMax.setVisibility(View.GONE);
                }
            }

                // Shows the raw max-player string, not a parsed number.
                tvNoOfPlayers.setText(table.getMaxplayer());

                tableTypeTv.setText(game_type);

                tv_gameType.setText(variantType);

                boolean isPractice = false;
                // Any cost string without "cash" counts as practice. The rupee icon is hidden and
                // the bet reads "Free" instead of the formatted amount.
                if (!table.getTable_cost().toLowerCase().contains("cash")) {
                    isPractice = true;
                    tv_rate_icon_bet.setVisibility(View.GONE);
                } else {
                    isPractice = false;
                    tv_rate_icon_bet.setVisibility(View.VISIBLE);
                }

                if (isPractice) {
                    tvBetAmount.setText("Free");
                } else {
                    tvBetAmount.setText(RummyUtils.formatRupeeEntry(table.getBet()));
                }


                // The user's real and fun chip balances are parsed here for the join-button state.
                // A null user, a null field or an unparsable value leaves the balance at 0.0.
                // Parse errors are logged under the labels "bindTable 1" and "bindTable 2".
                RummyApplication instance = RummyApplication.getInstance();
                LoginResponse userObj = RummyApplication.getInstance().getUserData();
                String funChips = "";
                double currentRealUserBalance = 0.0;
                double currentFunUserBalance = 0.0;
                DecimalFormat df = new DecimalFormat("0.#");

                if (userObj != null) {
                    try {
                        if (userObj.getRealChips() != null) {
                            currentRealUserBalance = Double.parseDouble(userObj.getRealChips());
                        }
                    } catch (Exception ex) {
                        CommonMethods.logErrorForAll(TAG, ex.getMessage(), "bindTable 1");
                    }
                }
                try {
                    if (userObj != null) {
                        if (userObj.getFunChips() != null) {
                            funChips = userObj.getFunChips();
                            currentFunUserBalance = Float.parseFloat(funChips);
                        }
                    }
                } catch (Exception ex) {
                    CommonMethods.logErrorForAll(TAG, ex.getMessage(), "bindTable 2");
                }

                // joinBtnText stays empty, so the practice join label is just "PLAY".
                String joinType = "PLAY";
                String joinBtnText = "";
                // Points rows price the join button by minimum buy-in. The pool/deal branch below
                // uses the bet instead.
                if (game_type.toLowerCase().contains("pr") || game_type.toLowerCase().contains("point")) {
                    llBetLayout.setVisibility(View.VISIBLE);
                    llTableTypeLayout.setVisibility(View.GONE);
                    if (table.getTable_cost().toLowerCase().contains("cash")) {
                        iv_info.setVisibility(View.GONE);
                        // When checkIfAmountGreaterThanLakh reports true, the amount is written
                        // with Table.convertAmountToWords; otherwise it goes through
                        // RummyUtils.formatRupeeEntry. Either way it is prefixed with the rupee
                        // symbol string.
                        if (table.checkIfAmountGreaterThanLakh(table.getMinimumbuyin())) {
                            joinTv.setText(context.getResources().getString(R.string.rupee_symbol) + Table.convertAmountToWords(table.getMinimumbuyin()));
                        } else {
                            joinTv.setText(context.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatRupeeEntry(table.getMinimumbuyin()));
                        }

                        // With an explicit bonus, the button is green when
                        // getDisplayStateForLobbyItemGameButton returns 1 for either 2 or 6 seats,
                        // and the balance is ignored. Without one, the button is green only when
                        // the real balance covers the minimum buy-in.
                        if (RummyUtils.isExplicitBonusAvailable) {
                            if (table.getDisplayStateForLobbyItemGameButton(2) == 1 || table.getDisplayStateForLobbyItemGameButton(6) == 1) {
                                //show join button
                                joinTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                                joinTv.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_green_square_bg));
                                joinTv.setEnabled(true);
                            } else {
                                // When RummyUtils.IS_EXCHANGE is set, the grey disabled look is
                                // not applied, and the button keeps whatever style it had.
                                if (!RummyUtils.IS_EXCHANGE) {
                                    joinTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                                    joinTv.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_grey_square_disabled_bg));
                                    joinTv.setClickable(false);
                                }
                            }
                        } else {
                            // Example: a real balance of 500.0 against a minimum buy-in of "800"
                            // fails the check, so the button turns grey (unless IS_EXCHANGE). A
                            // non-numeric minimum buy-in throws here, because this parse is not
                            // wrapped in a try.
                            if (currentRealUserBalance >= Double.parseDouble(table.getMinimumbuyin())) {
                                joinTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                                joinTv.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_green_square_bg));
                                joinTv.setEnabled(true);
                            } else {
                                if (!RummyUtils.IS_EXCHANGE) {
                                    joinTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                                    joinTv.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_grey_square_disabled_bg));
                                    joinTv.setClickable(false);
                                }
                            }
                        }

                        // Runs after the balance styling, so a gold table that is not ready or has
                        // already expired shows the gold-disabled look even when the balance would
                        // allow joining.
                        if (table.isCurrentTableGoldType()) {
                            if (!table.isCurrentGoldTableReadyToPlay() || table.isCurrentGoldTableAlreadyExpired()) {
                                if (!RummyUtils.IS_EXCHANGE) {
                                    joinTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                                    joinTv.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_gold_disabled_game_lobby_join));
                                    joinTv.setClickable(false);
                                }
                            }
                        }
                    } else {
                        //practice points games
                        llBetLayout.setVisibility(View.GONE);
                        // Practice points rows hide the bet strip, show the table-type strip with
                        // "Practice", and show the info icon.
                        llTableTypeLayout.setVisibility(View.VISIBLE);
                        iv_info.setVisibility(View.VISIBLE);
                        tableTypeTv.setText("Practice");
                        joinTv.setText(joinType + "" + joinBtnText);
                        joinTv.setBackgroundResource(R.drawable.btn_free_game_lobby_join);
                        joinTv.setTextColor(context.getResources().getColor(R.color.btn_free_game_lobby_join_btn_text_color));
                        // The label marks the start of the practice section. It shows at position
                        // 0, or when the previous row is a cash table. Example: with rows [cash,
                        // cash, practice, practice], only position 2 shows the label.
                        if (RummyUtils.SHOW_PRACTICE_GAMES_LABEL) {
                            if (position == 0) {
                                practiceGameLabel.setVisibility(View.VISIBLE);
                            } else {
                                if (position > 0 && tables.get(position - 1).getTable_cost().toLowerCase().contains("cash")) {
                                    practiceGameLabel.setVisibility(View.VISIBLE);
                                } else {
                                    practiceGameLabel.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // Pool and deal rows always use the table-type layout. In cash mode they price
                    // and gate the join button by the bet rather than the minimum buy-in.
                    llBetLayout.setVisibility(View.GONE);
                    llTableTypeLayout.setVisibility(View.VISIBLE);
                    if (table.getTable_cost().toLowerCase().contains("cash")) {
                        iv_info.setVisibility(View.GONE);
                        if (table.checkIfAmountGreaterThanLakh(table.getBet())) {
                            joinTv.setText(context.getResources().getString(R.string.rupee_symbol) + Table.convertAmountToWords(table.getBet()));
                        } else {
                            joinTv.setText(context.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatRupeeEntry(table.getBet()));
                        }

                        // These rows style the button with setBackgroundResource and getColor
                        // instead of AppCompatResources. The green/grey decision is otherwise the
                        // same as for points rows.
                        if (RummyUtils.isExplicitBonusAvailable) {
                            if (table.getDisplayStateForLobbyItemGameButton(2) == 1 || table.getDisplayStateForLobbyItemGameButton(6) == 1) {
                                //show join button
                                joinTv.setBackgroundResource(R.drawable.btn_green_square_bg);
                                joinTv.setTextColor(context.getResources().getColor(R.color.white));
                                joinTv.setClickable(true);
                            } else {
                                if (!RummyUtils.IS_EXCHANGE) {
                                    joinTv.setBackgroundResource(R.drawable.btn_grey_square_disabled_bg);
                                    joinTv.setTextColor(context.getResources().getColor(R.color.black));
                                    joinTv.setClickable(false);
                                }
                            }
                        } else {
                            if (currentRealUserBalance >= Double.parseDouble(table.getBet())) {
                                //show join button
                                joinTv.setBackgroundResource(R.drawable.btn_green_square_bg);
                                joinTv.setTextColor(context.getResources().getColor(R.color.white));
                                joinTv.setClickable(true);
                            } else {
                                if (!RummyUtils.IS_EXCHANGE) {
                                    joinTv.setBackgroundResource(R.drawable.btn_grey_square_disabled_bg);
                                    joinTv.setTextColor(context.getResources().getColor(R.color.black));
                                    joinTv.setClickable(false);
                                }
                            }
                        }

                        if (table.isCurrentTableGoldType()) {
                            if (!table.isCurrentGoldTableReadyToPlay() || table.isCurrentGoldTableAlreadyExpired()) {
                                if (!RummyUtils.IS_EXCHANGE) {
                                    joinTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                                    joinTv.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_gold_disabled_game_lobby_join));
                                    joinTv.setClickable(false);
                                }
                            }
                        }

                    } else {
                        // Practice pool/deal rows keep the layout chosen above and get the same
                        // "PLAY" label, free-game styling and section-label rule as practice
                        // points rows.
                        iv_info.setVisibility(View.VISIBLE);
                        tableTypeTv.setText("Practice");
                        joinTv.setText(joinType + "" + joinBtnText);
                        joinTv.setBackgroundResource(R.drawable.btn_free_game_lobby_join);
                        joinTv.setTextColor(context.getResources().getColor(R.color.btn_free_game_lobby_join_btn_text_color));
                        if (RummyUtils.SHOW_PRACTICE_GAMES_LABEL) {
                            if (position == 0) {
                                practiceGameLabel.setVisibility(View.VISIBLE);
                            } else {
                                if (position > 0 && tables.get(position - 1).getTable_cost().toLowerCase().contains("cash")) {
                                    practiceGameLabel.setVisibility(View.VISIBLE);
                                } else {
                                    practiceGameLabel.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }


                // The favourite flag is a string, compared case-insensitively with "true". The
                // icons are looked up by drawable name at runtime.
                if (table.getFavorite().equalsIgnoreCase("true")) {
                    favouriteIv.setImageResource(context.getResources().getIdentifier("favourite_icon_selected", "drawable", context.getPackageName()));
                } else {
                    favouriteIv.setImageResource(context.getResources().getIdentifier("favourite_icon", "drawable", context.getPackageName()));
                }
                // Example: current_players "3" and maxplayer "6" give the seating string followed
                // by " 3 of 6". Zero players clears the text. A non-numeric count is caught and
                // logged as "bindTable 3".
                String current_players = table.getCurrent_players();
                try {
                    int currentNoOfPlayers = Integer.parseInt(current_players);
                    if (currentNoOfPlayers > 0) {
                        seatingTv.setTextColor(ContextCompat.getColor(context, R.color.table_name_seating_color));
                        seatingTv.setText(context.getString(R.string.seating) + " " + currentNoOfPlayers + " of " + table.getMaxplayer());
                    } else {
                        seatingTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                        seatingTv.setText("");
                    }
                } catch (Exception ex) {
                    CommonMethods.logErrorForAll(TAG, ex.getMessage(), "bindTable 3");
                }

                TextView total_players_tv = itemView.findViewById(R.id.table_total_players);
                total_players_tv.setText(table.getTotal_player());

                // A table type starting with "PR" opens the points guide. One containing "pool"
                // opens the pool guide, and one containing "best" opens the deal guide. Any other
                // type does nothing.
                iv_info.setOnClickListener((view2) -> {
                    if (table.getTable_type().startsWith("PR")) {
                        mLobbyFragment.showHowToPlay("points");
                    } else if (table.getTable_type().toLowerCase().contains("pool")) {
                        mLobbyFragment.showHowToPlay("pool");
                    } else if (table.getTable_type().toLowerCase().contains("best")) {
                        mLobbyFragment.showHowToPlay("deal");
                    }
                });

                // Flips the favourite flag on the Table itself and updates the application's
                // favourites list. It then tells the fragment, passing "1" for added or "0" for
                // removed.
                favouriteIv.setOnClickListener((view1) -> {
                    String favState;
                    if (table.getFavorite().equalsIgnoreCase("false")) {
                        favouriteIv.setImageResource(context.getResources().getIdentifier("favourite_icon_selected", "drawable", context.getPackageName()));
                        table.setFavorite("true");
                        favState = "1";
                        RummyApplication.getInstance().addFavorite(table);
                    } else {
                        favouriteIv.setImageResource(context.getResources().getIdentifier("favourite_icon", "drawable", context.getPackageName()));
                        table.setFavorite("false");
                        RummyApplication.getInstance().removeFavorite(table);
                        favState = "0";
                    }
                    // Rebinds every row, so the favourite icon is redrawn from the Table's new
                    // flag even though it was already set directly above.
                    notifyDataSetChanged();
                    mLobbyFragment.SetFavouriteData(favState, table);
                });

                // Join pipeline. First the 3 s debounce, then the Table's gold-join check, then
                // network and the cash-game callback gate. After that come the joined-table limit
                // and, for non-points tables, the balance and bonus checks. Each path ends in
                // processToJoinGame, showConfirmBuyInDialog or a dialog on the fragment.
                joinTv.setOnClickListener(v -> {

                    // Example: a tap at 10,000 ms after an accepted tap at 8,000 ms is ignored,
                    // because 2,000 ms is less than 3,000 ms.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                        return;
                    }

                    // mLastClickTime is updated only after this check passes. A tap rejected by
                    // checkIfGoldGameCanBeJoined therefore does not start a new debounce window.
                    if (table.checkIfGoldGameCanBeJoined()) {

                        mLastClickTime = SystemClock.elapsedRealtime();
                        boolean isNetworkAvailable = RummyUtils.isNetworkAvailable(context);
                        if (isNetworkAvailable) {

                            // When the cash-game callback is on, the table is a cash table and
                            // RummyUtils.cash_game_error_code is non-zero, the join is replaced by
                            // a dialog showing the stored error message. Its button dismisses the
                            // dialog and passes that code to RummyUtils.cashGameCallback.
                            if (RummyUtils.IS_CASH_GAME_CALLBACK_ENABLED && table.getTable_cost().toLowerCase().contains("cash") && RummyUtils.cash_game_error_code != 0) {
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_generic_lobby);
                                TextView titleTV = dialog.findViewById(R.id.title);
                                titleTV.setText(RummyUtils.cash_game_error_message);
                                TextView titleHead = dialog.findViewById(R.id.titleHead);
                                titleHead.setVisibility(View.GONE);
                                ImageView headIv = dialog.findViewById(R.id.headIv);
                                headIv.setImageResource(R.drawable.ic_restricted_zone);
                                Button okButton = dialog.findViewById(R.id.update_btn);

                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        RummyUtils.cashGameCallback.onCashGameClick(RummyUtils.cash_game_error_code);
                                    }
                                });
                                dialog.show();
                            } else {
                                if (table.getTable_type().startsWith("PR")) {
                                    // Joining is allowed while at most one table is already
                                    // joined. Otherwise an analytics event records the current
                                    // table id, game id and slot from checkTableIdPosition, and
                                    // the fragment shows the max-table message.
                                    if (RummyApplication.getInstance().getJoinedTableIds().size() <= 1) {
                                        processToJoinGame(table);
                                    } else {
                                        if (mLobbyFragment != null) {
                                            String tablePosition = checkTableIdPosition(RummyUtils.mTableId);
                                            HashMap<String, String> data = new HashMap<>();
                                            data.put("table_id", RummyUtils.mTableId);
                                            data.put("game_id", RummyUtils.mGameId);
                                            data.put("table_position", String.valueOf(tablePosition));
                                            CommonMethods.sendRummyGraphDBEvents(context, data, String.valueOf(RummyGraphDBEvents.rummy_join_more_than_two_tables_pop_up));
                                            mLobbyFragment.showGenericDialog(context, context.getString(R.string.max_table_reached_msg));
                                        }
                                    }
                                } else {
                                    // Non-points tables use the same joined-table limit, then mark
                                    // the table as selected on the fragment before any dialog
                                    // opens. If the application has no user data, nothing further
                                    // happens.
                                    if (RummyApplication.getInstance().getJoinedTableIds().size() <= 1) {
                                        mLobbyFragment.setSelectedTable(table);
                                        RummyApplication application = RummyApplication.getInstance();
                                        if (instance.getUserData() != null) {
                                            String realChips;
                                            // Only the exact cost "CASH_CASH", compared
                                            // case-insensitively, uses real chips. Every other
                                            // cost uses fun chips. A missing value counts as
                                            // "0.0".
                                            if (table.getTable_cost().equalsIgnoreCase("CASH_CASH")) {
                                                if (instance.getUserData().getRealChips() != null) {
                                                    realChips = application.getUserData().getRealChips();
                                                } else {
                                                    realChips = "0.0";
                                                }
                                            } else {
                                                if (instance.getUserData().getFunChips() != null) {
                                                    realChips = application.getUserData().getFunChips();
                                                } else {
                                                    realChips = "0.0";
                                                }
                                            }
                                            // When a bonus applies for either seat count, the
                                            // balance check is skipped. Pool and deal tables go to
                                            // the confirm dialog; other types go straight to
                                            // processToJoinGame.
                                            if (table.isAnyBonusApplicable(2) || table.isAnyBonusApplicable(6)) {
                                                if (table.getTable_type().toLowerCase().contains("pool")) {
                                                    showConfirmBuyInDialog(table);
                                                } else if (table.getTable_type().toLowerCase().contains("best")) {
                                                    showConfirmBuyInDialog(table);
                                                } else {
                                                    processToJoinGame(table);
                                                }
                                            } else {
                                                // Example: chips "45.5" against a bet of "50" fail,
                                                // so cash tables show the deposit error and other
                                                // tables show the fragment's low-balance dialog. A
                                                // bet of "40" passes and opens the confirm dialog
                                                // for pool or deal tables.
                                                if (Float.parseFloat(realChips) < Float.parseFloat(table.getBet())) {
                                                    if (table.getTable_cost().contains("CASH_CASH")) {
                                                        showErrorBalanceBuyChips("You don't have enough balance to join this table, please deposit now.");
                                                    } else {
                                                        mLobbyFragment.showLowBalanceDialog(context, context.getResources().getString(R.string.low_balance_free_chip));
                                                    }
                                                } else {
                                                    try {
                                                        if (table.getTable_type().toLowerCase().contains("pool") || table.getTable_type().toLowerCase().contains("best")) {
                                                            showConfirmBuyInDialog(table);
                                                        } else {
                                                            processToJoinGame(table);
                                                        }
                                                    } catch (Exception e) {
                                                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "bindTable 4");
                                                    }
                                                }
                                            }

                                        }
                                    } else {
                                            if (mLobbyFragment != null) {
                                                String tablePosition = checkTableIdPosition(RummyUtils.mTableId);
                                                HashMap<String, String> data = new HashMap<>();
                                                data.put("table_id", RummyUtils.mTableId);
                                                data.put("game_id", RummyUtils.mGameId);
                                                data.put("table_position", String.valueOf(tablePosition));
                                                CommonMethods.sendRummyGraphDBEvents(context, data, String.valueOf(RummyGraphDBEvents.rummy_join_more_than_two_tables_pop_up));
                                                mLobbyFragment.showGenericDialog(context, context.getString(R.string.max_table_reached_msg));
                                            }
                                        }

                                }
                            }
                        } else {
                            // With no network, nothing opens. A LobbyEvents "NO_INTERNET" event is
                            // posted instead.
                            RummyUtils.sendEvent(new LobbyEvents("NO_INTERNET"));
                        }
                    }
                });
        }
    }

    /**
     * Second stage of joining. Non-points tables join straight away with a buy-in of "0". A points
     * table the fragment already has open (isFoundTable) is launched again without a dialog. Any
     * other points table leads to the confirm dialog or the seek-bar buy-in pop-up. The two
     * top-level branches split on whether the stored username is already among the table's joined
     * players; they differ in how the low-balance case is reported.
     */
    private void processToJoinGame(Table table) {
        if (table == null) {
            Log.d(TAG, "Table cannot be null");
            return;
        }
        RummyApplication instance = RummyApplication.getInstance();
        LoginResponse userObj = instance.getUserData();
        String realChips = "";
        String funChips = "0.0";

        // Balances default to "0.0" when the user or a chip field is null, so the Float parses
        // below do not see null.
        if (userObj != null) {
            if (instance.getUserData().getRealChips() != null) {
                 realChips = instance.getUserData().getRealChips();
            } else {
                realChips = "0.0";
            }

            if (instance.getUserData().getFunChips() != null) {
                funChips = instance.getUserData().getFunChips();
            } else {
                funChips = "0.0";
            }

        } else {
            realChips = "0.0";
        }


        // Looks for the stored username, read with " " as the fallback argument, inside the
        // joined-players value.
        if (table.getJoined_players()
                .contains(RummyPrefManager.getString(context, "username", " "))) {
            // For a table the user already sits at, a non-points table rejoins with "0" as the
            // amount.
            if (!table.getTable_type().startsWith("PR")) {
                mLobbyFragment.joinTable(table, "0");
            } else {
                // When isFoundTable returns true for a points table, the table is selected and the
                // table screen opens again without a buy-in dialog.
                boolean foundTableInItemLogPage = mLobbyFragment.isFoundTable(table);
                if (foundTableInItemLogPage) {
                    mLobbyFragment.setSelectedTable(table);
                    mLobbyFragment.launchTableActivity();
                } else {
                    mLobbyFragment.setSelectedTable(table);
                    DecimalFormat df = new DecimalFormat("0.#");

                    try {
                        // Any cost other than "CASH_CASH" compares against fun chips. Example: a
                        // free table with fun chips "2000" and minimum buy-in "100" passes the
                        // balance check.
                        if (!table.getTable_cost().equalsIgnoreCase("CASH_CASH")) {
                            realChips = funChips;
                        }
                        // Without a bonus the balance must reach the minimum buy-in. When it does,
                        // RummyUtils.autoBuyInFeatureEnabled picks the confirm dialog, otherwise
                        // CASH_CASH tables get the seek-bar pop-up and other tables the confirm
                        // dialog. With a bonus the same choice is made without any balance check.
                        if (!table.isAnyBonusApplicable(2) && !table.isAnyBonusApplicable(6)) {
                            if (Float.parseFloat(realChips) >= Float.parseFloat(table.getMinimumbuyin())) {
                                try {
                                    if (RummyUtils.autoBuyInFeatureEnabled) {
                                        showConfirmBuyInDialog(table);
                                    } else if (table.getTable_cost().contains("CASH_CASH")) {
                                        showBuyInPopUp(table);
                                    } else {
                                        showConfirmBuyInDialog(table);
                                    }
                                } catch (Exception e) {
                                }

                            } else {
                                showErrorBalanceBuyChips("You don't have enough balance to join this table, please deposit now.");
                            }
                        } else {
                            if (RummyUtils.autoBuyInFeatureEnabled) {
                                showConfirmBuyInDialog(table);
                            } else if (table.getTable_cost().contains("CASH_CASH")) {
                                showBuyInPopUp(table);
                            } else {
                                showConfirmBuyInDialog(table);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            // Same routing as the branch above, for a user not yet seated at the table. Here the
            // insufficient-balance case depends on cost.
            if (!table.getTable_type().startsWith("PR")) {
                mLobbyFragment.joinTable(table, "0");
            } else {
                boolean foundTableInItemLogPage = mLobbyFragment.isFoundTable(table);
                if (foundTableInItemLogPage) {
                    mLobbyFragment.setSelectedTable(table);
                    mLobbyFragment.launchTableActivity();
                } else {
                    mLobbyFragment.setSelectedTable(table);
                    if (!table.getTable_cost().equalsIgnoreCase("CASH_CASH")) {
                        realChips = funChips;
                    }
                    if (!table.isAnyBonusApplicable(2) && !table.isAnyBonusApplicable(6)) {
                        if (Float.parseFloat(realChips) >= Float.parseFloat(table.getMinimumbuyin())) {
                            try {
                                if (RummyUtils.autoBuyInFeatureEnabled) {
                                    showConfirmBuyInDialog(table);
                                } else if (table.getTable_cost().contains("CASH_CASH")) {
                                    showBuyInPopUp(table);
                                } else {
                                    showConfirmBuyInDialog(table);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // CASH_CASH tables show the deposit error. Other tables show the
                            // fragment's low-balance dialog with the free-chip message.
                            if (table.getTable_cost().contains("CASH_CASH")) {
                                showErrorBalanceBuyChips("You don't have enough balance to join this table, please deposit now.");
                            } else {
                                mLobbyFragment.showLowBalanceDialog(context, context.getResources().getString(R.string.low_balance_free_chip));
                            }
                        }
                    } else {
                        if (RummyUtils.autoBuyInFeatureEnabled) {
                            showConfirmBuyInDialog(table);
                        } else if (table.getTable_cost().contains("CASH_CASH")) {
                            showBuyInPopUp(table);
                        } else {
                            showConfirmBuyInDialog(table);
                        }
                    }

                }
            }
        }
    }

    /**
     * Shows the fragment's low-balance dialog with the LOW_BALANCE code, the CASH_CASH cost and
     * the ic_low_balance icon, looked up by name. The title, body and button text are fixed
     * strings.
     */
    public void showErrorBalanceBuyChips(String message) {
        int cashIconId = context.getResources().getIdentifier("ic_low_balance", "drawable", context.getPackageName());
        mLobbyFragment.showNewUIErrorDialog(ErrorCodes.LOW_BALANCE, "CASH_CASH", cashIconId, "Low Balance Alert", "Please add cash in your account to join this table", "ADD CASH");
    }

    /**
     * Maps a table id to its slot among the joined tables. Example: with joined ids [A, B], id B
     * gives "T1". With a single joined id A, A gives "T0". Any other id or count gives "-1".
     */
    private String checkTableIdPosition(String tableId) {
        List<JoinedTable> tableIds = RummyApplication.getInstance().getJoinedTableIds();
        if (tableIds.size() == 2) {
            if (Objects.equals(tableIds.get(0).getTabelId(), tableId)) {
                return "T0";
            } else if (Objects.equals(tableIds.get(1).getTabelId(), tableId)) {
                return "T1";
            }
        } else if (tableIds.size() == 1) {
            if (Objects.equals(tableIds.get(0).getTabelId(), tableId)) {
                return "T0";
            }
        }
        return "-1";
    }

    /**
     * Builds the confirm-buy-in dialog, preselects a seat count, and then either shows it or
     * auto-confirms. It is shown only when the table supports both two and six seats or offers a
     * bonus. Otherwise the join button is clicked in code right away. That auto-click works only
     * because the seat preselection above it has already set max_player and the button label.
     */
    private void showConfirmBuyInDialog(final Table table) {
        if (table == null) {
            Log.d(TAG, "Table cannot be null");
            return;
        }
        String realChips = "";
        double currentRealUserBalance = 0.0;

        HashMap<String, String> ga_meta_data = new HashMap<String, String>();
        ga_meta_data.put("table_id", table.getTable_id());
        ga_meta_data.put("game_id", "");
        // Logs a play-selection event with the table id and an empty game id. It is sent with a
        // null context.
        CommonMethods.sendRummyGraphDBEvents(null, ga_meta_data, String.valueOf(RummyGraphDBEvents.rummy_select_play_game));

        RummyApplication instance = RummyApplication.getInstance();
        LoginResponse userObj = RummyApplication.getInstance().getUserData();
        String gametype = "";
        if (table.getTable_type() != null) {
            gametype = table.getTable_type();
        }

        // The CASH_CASH cost reads real chips and every other cost reads fun chips. A missing
        // balance leaves the numeric value at 0.0 and the string at "0".
        if (table.getTable_cost().equalsIgnoreCase("CASH_CASH")) {
            if (userObj != null && userObj.getRealChips() != null) {
                realChips = instance.getUserData().getRealChips();
                currentRealUserBalance = Double.parseDouble(userObj.getRealChips());
            } else {
                realChips = "0";
            }
        } else {
            if (userObj != null && userObj.getFunChips() != null) {
                realChips = instance.getUserData().getFunChips();
                currentRealUserBalance = Double.parseDouble(userObj.getFunChips());
            } else {
                realChips = "0";
            }
        }

        // The upper buy-in limit is the smaller of the balance and the table's maximum buy-in.
        // Example: a balance of 750.4 with a maximum of "1000" gives 750.4. The maximum must be an
        // integer string, or Integer.parseInt throws.
        double toComparemaxBuyIn;
        String mainMaxBuyIn = table.getMaximumbuyin();
        if (currentRealUserBalance < Integer.parseInt(mainMaxBuyIn)) {
            toComparemaxBuyIn = currentRealUserBalance;
        } else {
            toComparemaxBuyIn = Integer.parseInt(table.getMaximumbuyin());
        }
        final double maxAmountToCompare = toComparemaxBuyIn;

        // The minimum buy-in is parsed as a float and truncated. Example: "80.9" becomes 80.
        final int minBuyin = (int) Float.parseFloat(table.getMinimumbuyin());

        // The balance is rounded to the nearest whole chip. Example: "750.4" becomes 750 and
        // "750.6" becomes 751.
        final float balanceChip = Math.round(Float.parseFloat(realChips));
        final Dialog dialog = new Dialog(context, R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.join_table_confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView headerTitle = dialog.findViewById(R.id.tv_header_title);
        TextView contentMsgTv = dialog.findViewById(R.id.tv_content);
        LinearLayout ll_bet_layout = dialog.findViewById(R.id.ll_bet_layout);
        LinearLayout ll_buyin_layout = dialog.findViewById(R.id.ll_buyin_layout);
        LinearLayout ll_bonus_layout = dialog.findViewById(R.id.ll_bonus_layout);
        LinearLayout ll_player_variant_btn_layout = dialog.findViewById(R.id.ll_player_variant_btn_layout);
        Button btn_two_max_player = dialog.findViewById(R.id.btn_two_max_player);
        Button btn_six_max_player = dialog.findViewById(R.id.btn_six_max_player);
        Button join_confirm_bnt = dialog.findViewById(R.id.join_btn);

        TextView tvGameType = dialog.findViewById(R.id.tvGameType);
        TextView tvBetAmount = dialog.findViewById(R.id.tvBetAmount);
        TextView tvBuyInAmount = dialog.findViewById(R.id.tvBuyInAmount);
        TextView tvBuyInAmountUI = dialog.findViewById(R.id.tvBuyInAmountUI);
        TextView tvRakeAmountUI = dialog.findViewById(R.id.tvRakeAmountUI);
        TextView tvBonusAmountUI = dialog.findViewById(R.id.tvBonusAmountUI);

        // Initial fee text. "15%" is used when the six-seat fee is null. The seat buttons
        // overwrite this text when clicked during preselection below.
        if (table.getSixPlayerServiceFee() == null) {
            tvRakeAmountUI.setText("15%");
        } else {
            tvRakeAmountUI.setText((table.getSixPlayerServiceFee()));
        }

        // Selects two seats. It sets max_player to "2", shows the bonus row only when a two-seat
        // bonus applies, sets the two-seat fee text, and restyles both buttons. It then sets the
        // join button's colour, background and label from getDisplayStateForJoinGameButton(2).
        btn_two_max_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                max_player = "2";

                if (table.isAnyBonusApplicable(2)) {
                    ll_bonus_layout.setVisibility(View.VISIBLE);
                    tvBonusAmountUI.setText(table.getApplicableBonusToDisplay(2));
                } else {
                    ll_bonus_layout.setVisibility(View.GONE);
                }

                if (table.getTwoPlayerServiceFee() == null) {
                    tvRakeAmountUI.setText("15%");
                } else {
                    tvRakeAmountUI.setText(table.getTwoPlayerServiceFee() + "%");
                }

                btn_two_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_selected_bg));
                btn_six_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_unselected_bg));
                btn_two_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_selected_color));
                btn_six_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_unselected_color));

                // A state of 1 gives a green "PLAY" button. Otherwise, a cash table with an
                // explicit bonus turns yellow and, if an amount is still pending, reads "Add Cash"
                // plus the formatted amount. Any other table falls back to "PLAY".
                if (table.getDisplayStateForJoinGameButton(2) == 1) {
                    //show join button
                    join_confirm_bnt.setTextColor(ContextCompat.getColor(context, R.color.white));
                    join_confirm_bnt.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_green_square_bg));
                    join_confirm_bnt.setText("PLAY");
                } else {
                    // When the pending amount is 0 or less, the yellow style is applied but the
                    // label keeps its previous text. The join handler sends the add-cash broadcast
                    // for any label other than "PLAY".
                    if (table.getTable_cost().toLowerCase().contains("cash") && RummyUtils.isExplicitBonusAvailable) {
                        join_confirm_bnt.setTextColor(ContextCompat.getColor(context, R.color.lobby_addcash_background_color));
                        join_confirm_bnt.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_yellow_square_bg));
                        if (table.getPendingAmountRequiredToAddToJoinGame(2) > 0) {
                            //show add cash button
                            join_confirm_bnt.setText("Add Cash " + context.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatBlalanceInlacDecimal(table.getPendingAmountRequiredToAddToJoinGame(2)));
                        }
                    } else {
                        join_confirm_bnt.setTextColor(ContextCompat.getColor(context, R.color.white));
                        join_confirm_bnt.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_green_square_bg));
                        join_confirm_bnt.setText("PLAY");
                    }
                }

            }
        });

        // The six-seat counterpart of the listener above. It sets max_player to "6" and uses the
        // six-seat bonus, fee, display state and pending amount.
        btn_six_max_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                max_player = "6";

                if (table.isAnyBonusApplicable(6)) {
                    ll_bonus_layout.setVisibility(View.VISIBLE);
                    tvBonusAmountUI.setText(table.getApplicableBonusToDisplay(6));
                } else {
                    ll_bonus_layout.setVisibility(View.GONE);
                }

                if (table.getSixPlayerServiceFee() == null) {
                    tvRakeAmountUI.setText("15%");
                } else {
                    tvRakeAmountUI.setText(table.getSixPlayerServiceFee() + "%");
                }

                btn_two_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_unselected_bg));
                btn_six_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_selected_bg));
                btn_two_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_unselected_color));
                btn_six_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_selected_color));


                if (table.getDisplayStateForJoinGameButton(6) == 1) {
                    //show join button
                    join_confirm_bnt.setTextColor(ContextCompat.getColor(context, R.color.white));
                    join_confirm_bnt.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_green_square_bg));
                    join_confirm_bnt.setText("PLAY");
                } else {
                    if (table.getTable_cost().toLowerCase().contains("cash") && RummyUtils.isExplicitBonusAvailable) {
                        join_confirm_bnt.setTextColor(ContextCompat.getColor(context, R.color.lobby_addcash_background_color));
                        join_confirm_bnt.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_yellow_square_bg));
                        if (table.getPendingAmountRequiredToAddToJoinGame(6) > 0) {
                            //show add cash button
                            join_confirm_bnt.setText("Add Cash " + context.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatBlalanceInlacDecimal(table.getPendingAmountRequiredToAddToJoinGame(6)));
                        }
                    } else {
                        join_confirm_bnt.setTextColor(ContextCompat.getColor(context, R.color.white));
                        join_confirm_bnt.setBackground(AppCompatResources.getDrawable(context, R.drawable.btn_green_square_bg));
                        join_confirm_bnt.setText("PLAY");
                    }
                }

            }
        });

        // The dialog always shows the variant with its sub-type followed by " Rummy", whether the
        // table is cash or practice.
        String gameType = RummyUtils.getVariantTypeWithSubType(gametype);
        tvGameType.setText(gameType + " Rummy");

        // Practice tables (exactly "FUNCHIPS_FUNCHIPS") hide the bet and buy-in strips.
        // tvBuyInAmount still carries the amount the join handler parses.
        if (table.getTable_cost().equalsIgnoreCase("FUNCHIPS_FUNCHIPS")) {

            tvBetAmount.setText("0");
            tvBuyInAmountUI.setText("0");
            if (gametype.toLowerCase().contains("pr")) {
                // Practice points buy-in. Example: with minBuyin 200, a balance of 1500 gives
                // "1000" (5 × 200). A balance of 700 gives "700.0", and a balance of 150 gives
                // "200".
                int highMin = minBuyin * 5;
                double currentBalanceInt = currentRealUserBalance;
                if (currentBalanceInt > highMin) {
                    tvBuyInAmount.setText(highMin + "");
                } else if (currentBalanceInt > minBuyin) {
                    tvBuyInAmount.setText(currentBalanceInt + "");
                } else {
                    tvBuyInAmount.setText("" + minBuyin);
                }
            } else {
                tvBuyInAmount.setText(table.getBet());
            }

            headerTitle.setText("Practice Game");
            contentMsgTv.setText(context.getString(R.string.practice_games_message));
            ll_buyin_layout.setVisibility(View.GONE);
            ll_bet_layout.setVisibility(View.GONE);
        } else {

            // Cash tables show the formatted bet. Points tables show and submit the minimum
            // buy-in; other types show and submit the bet.
            tvBetAmount.setText(RummyUtils.formatBlalanceInlacDecimal(Double.parseDouble(table.getBet())));

            if (gametype.toLowerCase().contains("pr")) {
                tvBuyInAmountUI.setText(RummyUtils.formatBlalanceInlacDecimal(Double.parseDouble(table.getMinimumbuyin())));
                tvBuyInAmount.setText(table.getMinimumbuyin());
            } else {
                tvBuyInAmountUI.setText(RummyUtils.formatBlalanceInlacDecimal(Double.parseDouble(table.getBet())));
                tvBuyInAmount.setText(table.getBet());
            }
            headerTitle.setText("Confirm Buy-in");
            contentMsgTv.setText(context.getString(R.string.confirm_buy_message));
            ll_buyin_layout.setVisibility(View.VISIBLE);
            ll_bet_layout.setVisibility(View.VISIBLE);
        }

        //check applicable
        if (table.isTwoplayer() && table.isSixplayer()) {
            // The click fires synchronously, so max_player, the fee, the bonus row and the join
            // label are all set before the dialog is shown or auto-confirmed. Six seats wins when
            // the table supports both. When the table supports neither, no click runs and
            // max_player keeps its earlier value.
            btn_six_max_player.performClick();
            btn_six_max_player.setEnabled(true);
            btn_two_max_player.setEnabled(true);
        } else if (table.isTwoplayer()) {
            btn_two_max_player.performClick();
            btn_six_max_player.setEnabled(false);
            btn_two_max_player.setEnabled(true);
        } else if (table.isSixplayer()) {
            btn_six_max_player.performClick();
            btn_six_max_player.setEnabled(true);
            btn_two_max_player.setEnabled(false);
        }

        // Tables whose type contains "best" hide the seat selector, even though a seat count was
        // preselected above.
        if (table.getTable_type().toLowerCase().contains("best")) {
            ll_player_variant_btn_layout.setVisibility(View.GONE);
        } else {
            ll_player_variant_btn_layout.setVisibility(View.VISIBLE);
        }

        ImageView closeIcon = dialog.findViewById(R.id.ic_close_popup);
        // Closing the dialog rebinds all rows so any state changed while choosing is redrawn.
        closeIcon.setOnClickListener((view) -> {
            dialog.dismiss();
            notifyDataSetChanged();
        });

        // Confirm handler. It always dismisses the dialog and clears
        // RummyUtils.IS_TABLE_JOIN_DIALOG_VISIBLE first. Only the exact label "PLAY" leads to
        // joining; any other label sends the add-cash broadcast.
        join_confirm_bnt.setOnClickListener((view) -> {
            dialog.dismiss();
            RummyUtils.IS_TABLE_JOIN_DIALOG_VISIBLE = false;
            if (join_confirm_bnt.getText().toString().equals("PLAY")) {
                try {
                    final float betAmount;
                    // An empty amount shows the minimum-amount error. A value Float cannot parse
                    // is caught below, which shows a toast and logs "showConfirmBuyInDialog 2".
                    if (tvBuyInAmount.getText() != null && tvBuyInAmount.getText().length() > 0) {
                        betAmount = Float.valueOf(tvBuyInAmount.getText().toString());
                        // Picks the Table variant matching max_player. When it returns null, the
                        // handler does nothing.
                        final Table filteredTable = RummyUtils.getFilteredTable(table, max_player);

                        //Verify PR first
                        if (filteredTable != null) {
                            // Points checks run in order: join state 1 joins at once; otherwise
                            // the amount is checked for low balance, then above the limit, then
                            // below minimum, and any other amount joins. Example: balance 751,
                            // limit 750.4, minimum 80, amount 1000 gives the "only ( max ) in to
                            // the table" error. With the same figures, an amount of 500 joins.
                            if (filteredTable.getTable_type().toLowerCase().contains("pr")) {
                                if (filteredTable.getDisplayStateForJoinGameButton(Integer.valueOf(max_player)) == 1) {
                                    mLobbyFragment.joinTable(filteredTable, tvBuyInAmount.getText().toString());
                                } else if (betAmount > balanceChip && betAmount < (float) maxAmountToCompare) {
                                    if (filteredTable.getTable_cost().contains("CASH_CASH")) {
                                        showErrorBalanceBuyChips("You don't have enough balance to join this table, please deposit now.");
                                    } else {
                                        mLobbyFragment.showLowBalanceDialog(context, context.getResources().getString(R.string.low_balance_free_chip));
                                    }
                                } else if (betAmount > (float) maxAmountToCompare) {
                                    mLobbyFragment.showErrorPopUp("You can take only ( " + mainMaxBuyIn + " ) in to the table");
                                } else if (betAmount < minBuyin) {
                                    mLobbyFragment.showErrorPopUp("Please enter minimum amount");
                                } else if (filteredTable != null) {
                                    mLobbyFragment.joinTable(filteredTable, tvBuyInAmount.getText().toString());
                                }
                            } else {
                                // For other types the chosen variant is selected on the fragment.
                                // When no bonus applies, both the balance and the bet are rounded
                                // before comparing. Example: chips "49.6" round to 50, which meets
                                // a bet of "50", so processToJoinGame runs; for these types it
                                // calls joinTable with "0".
                                String userChips = "0";
                                mLobbyFragment.setSelectedTable(filteredTable);
                                if (instance.getUserData() != null) {
                                    RummyApplication application = RummyApplication.getInstance();
                                    DecimalFormat df = new DecimalFormat("0.#");

                                    if (filteredTable.getTable_cost().equalsIgnoreCase("CASH_CASH")) {
                                        if (application.getUserData() != null && application.getUserData().getRealChips() != null) {
                                            userChips = application.getUserData().getRealChips();
                                        } else {
                                            userChips = "0";
                                        }

                                    } else {
                                        if (application.getUserData() != null && application.getUserData().getFunChips() != null) {
                                            userChips = application.getUserData().getFunChips();
                                        } else {
                                            userChips = "0";
                                        }
                                    }
                                    if (!filteredTable.isAnyBonusApplicable(2) && !filteredTable.isAnyBonusApplicable(6)) {
                                        if (Math.round(Float.parseFloat(userChips)) >= Math.round(Float.parseFloat(filteredTable.getBet()))) {
                                            try {
                                                processToJoinGame(filteredTable);
                                            } catch (Exception e) {
                                                CommonMethods.logErrorForAll(TAG, e.getMessage(), "showConfirmBuyInDialog 1");
                                            }
                                        } else {
                                            if (filteredTable.getTable_cost().contains("CASH_CASH")) {
                                                showErrorBalanceBuyChips("You don't have enough balance to join this table, please deposit now.");
                                            } else {
                                                mLobbyFragment.showLowBalanceDialog(context, context.getResources().getString(R.string.low_balance_free_chip));
                                            }
                                        }
                                    } else {
                                        processToJoinGame(filteredTable);
                                    }
                                }
                            }
                        }
                    } else {
                        mLobbyFragment.showErrorPopUp("Please enter minimum amount");
                    }

                } catch (NumberFormatException e) {
                    CommonMethods.showToast(context, "Please enter a valid amount");
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "showConfirmBuyInDialog 2");
                }

            } else {
                //show add cash popup
                Intent intt = new Intent("Engine_Communication");
                // Asks the listener of the "Engine_Communication" local broadcast to show
                // add-cash. It passes the pending amount for the currently selected seat count.
                intt.putExtra("SHOW_ADD_CASH", true);
                intt.putExtra("AMOUNT_TO_ADD", table.getPendingAmountRequiredToAddToJoinGame(Integer.valueOf(max_player)));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intt);
            }

        });

        // A table with both seat counts, or with any bonus, shows the dialog and sets the global
        // visible flag. Any other table is confirmed at once through the join button, using the
        // label and amount prepared above.
        if (table.isSixplayer() && table.isTwoplayer()) {
            dialog.show();
            RummyUtils.IS_TABLE_JOIN_DIALOG_VISIBLE = true;
        } else if (table.isAnyBonusApplicable(2) || table.isAnyBonusApplicable(6)) {
            dialog.show();
            RummyUtils.IS_TABLE_JOIN_DIALOG_VISIBLE = true;
        } else {
            join_confirm_bnt.performClick();
        }

    }

    /**
     * Seek-bar buy-in pop-up, reached only from processToJoinGame for CASH_CASH points tables when
     * auto buy-in is off. The bar runs from the minimum buy-in up to the smaller of the balance
     * and the maximum buy-in. The confirm button checks the chosen amount before calling
     * joinTable.
     */
    private void showBuyInPopUp(Table table) {
        if (table == null) {
            Log.d(TAG, "Table cannot be null");
            return;
        }
        String realChips = "";

        RummyApplication instance = RummyApplication.getInstance();
        LoginResponse userObj = RummyApplication.getInstance().getUserData();
        double currentRealUserBalance = 0.0;

        DecimalFormat df = new DecimalFormat("0.#");
        // The balance source follows the same CASH_CASH rule as the confirm dialog. A missing
        // balance leaves the numeric value at 0.0 and the string at "0".
        if (table.getTable_cost().equalsIgnoreCase("CASH_CASH")) {
            if (instance.getUserData() != null && instance.getUserData().getRealChips() != null) {
                realChips = instance.getUserData().getRealChips();
                currentRealUserBalance = Double.parseDouble(userObj.getRealChips());
            } else {
                realChips = "0";
            }
        } else {
            if (instance.getUserData() != null && instance.getUserData().getFunChips() != null) {
                realChips = instance.getUserData().getFunChips();
                currentRealUserBalance = Double.parseDouble(userObj.getFunChips());
            } else {
                realChips = "0";
            }
        }

        final Dialog dialog = new Dialog(context, R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.table_details_pop_up);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final Button btn_two_max_player = (Button) dialog.findViewById(R.id.btn_two_max_player);
        final Button btn_six_max_player = (Button) dialog.findViewById(R.id.btn_six_max_player);
        final TextView min_blind_value_tv = (TextView) dialog.findViewById(R.id.min_buy_value_tv);
        final TextView max_blind_value_tv = (TextView) dialog.findViewById(R.id.max_buy_value_tv);
        final TextView balance_value_tv = (TextView) dialog.findViewById(R.id.balance_value_tv);

        // These seat buttons only set max_player and restyle the two buttons. Bonus and fee are
        // not shown in this pop-up.
        btn_two_max_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                max_player = "2";

                btn_two_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_selected_bg));
                btn_six_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_unselected_bg));

                btn_two_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_selected_color));
                btn_six_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_unselected_color));
            }
        });

        btn_six_max_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                max_player = "6";

                btn_two_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_unselected_bg));
                btn_six_max_player.setBackground(context.getResources().getDrawable(R.drawable.join_confirm_dialog_player_selected_bg));

                btn_two_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_unselected_color));
                btn_six_max_player.setTextColor(ContextCompat.getColor(context, R.color.lobby_btn_selected_color));
            }
        });

        final TextView blind_value_tv = (TextView) dialog.findViewById(R.id.buy_in_value_tv);
        final TextView bet_value_tv = (TextView) dialog.findViewById(R.id.bet_value_tv);

        // Bet, minimum and maximum are shown as the raw strings from the Table.
        bet_value_tv.setText("" + table.getBet());
        min_blind_value_tv.setText("" + table.getMinimumbuyin());
        max_blind_value_tv.setText("" + table.getMaximumbuyin());

        min_blind_value_tv.setText("" + table.getMinimumbuyin());
        max_blind_value_tv.setText("" + table.getMaximumbuyin());

        // Same preselection as the confirm dialog: six seats when the table supports both. The
        // click sets max_player, which the confirm handler uses to pick the Table variant.
        if (table.isTwoplayer() && table.isSixplayer()) {
            btn_six_max_player.performClick();
            btn_six_max_player.setEnabled(true);
            btn_two_max_player.setEnabled(true);
        } else if (table.isTwoplayer()) {
            btn_two_max_player.performClick();
            btn_six_max_player.setEnabled(false);
            btn_two_max_player.setEnabled(true);
        } else if (table.isSixplayer()) {
            btn_six_max_player.performClick();
            btn_six_max_player.setEnabled(true);
            btn_two_max_player.setEnabled(false);
        }

        // Example: a balance of 640.7 with a maximum buy-in of "1000" gives maxAmount 640.7. A
        // balance of 5000 gives 1000.
        double toComparemaxBuy;
        String mainMaxBuyIn = table.getMaximumbuyin();
        if (currentRealUserBalance < Integer.parseInt(mainMaxBuyIn)) {
            toComparemaxBuy = currentRealUserBalance;
        } else {
            toComparemaxBuy = Integer.parseInt(table.getMaximumbuyin());
        }
        final double maxAmount = toComparemaxBuy;
        final int minimumBuyin = (int) Float.parseFloat(table.getMinimumbuyin());

        // true when the fractional part of the balance is above 50 or there is none
        boolean isPractice = false;
        // Example: "640.75" has the digits "75", which are more than 50, so the flag is true.
        // "640.2" has "2", so it stays false. "640" has no point, so it is true. A point at the
        // end also sets it true.
        if (realChips.contains(".")) {
            String decimal = realChips.substring(realChips.lastIndexOf(".") + 1);
            if (decimal != null && decimal.length() > 0) {
                if (Integer.parseInt(decimal) > 50) {
                    isPractice = true;
                }
            } else {
                isPractice = true;
            }
        } else {
            isPractice = true;
        }
        float difference;
        // balance is the rounded balance used for display, the seek-bar cap and the low-balance
        // check. Example: "640.7" gives 641.
        float balance = Math.round(Float.parseFloat(realChips));

        balance_value_tv.setText(String.valueOf(df.format(balance)));


        // This function is used to close the popup
        ImageView closeIcon = dialog.findViewById(R.id.closeBtn);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                notifyDataSetChanged();
            }
        });

        Button join_confirm_bnt = dialog.findViewById(R.id.join_btn);
        // Same order of checks as the points path of the confirm dialog. The amount comes from the
        // buy-in label: first low balance, then above the limit, then below minimum, otherwise
        // join. Example: minimum 100, maxAmount 640.7, balance 641 and a label of "640.0" pass
        // every check and join with "640.0".
        join_confirm_bnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                try {
                    final float betAmount;
                    if (blind_value_tv.getText() != null && blind_value_tv.getText().length() > 0) {
                        betAmount = Float.valueOf(blind_value_tv.getText().toString());
                        Table filteredTable = RummyUtils.getFilteredTable(table, max_player);
                        if (betAmount > balance && betAmount < (float) maxAmount) {
                            if (filteredTable.getTable_cost().contains("CASH_CASH")) {
                                showErrorBalanceBuyChips("You don't have enough balance to join this table, please deposit now.");
                            } else {
                                mLobbyFragment.showLowBalanceDialog(context, context.getResources().getString(R.string.low_balance_free_chip));
                            }
                        } else if (betAmount > (float) maxAmount) {
                            mLobbyFragment.showErrorPopUp("You can take only ( " + mainMaxBuyIn + " ) in to the table");
                        } else if (betAmount < minimumBuyin) {
                            mLobbyFragment.showErrorPopUp("Please enter minimum amount");
                        } else {
                            mLobbyFragment.joinTable(filteredTable, blind_value_tv.getText().toString());
                        }
                    } else {
                        mLobbyFragment.showErrorPopUp("Please enter minimum amount");
                    }
                } catch (NumberFormatException e) {
                    CommonMethods.showToast(context, "Please enter a valid amount");
                }
            }
        });

        Button cancel_bnt = dialog.findViewById(R.id.cancel_btn);
        cancel_bnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel rebinds all rows before closing, like the close icon.
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.seek_bar);

        // The bar counts one chip per step from the minimum. Example: maxAmount 640.7 and minimum
        // 100 give a bar maximum of 540.
        difference = (float) (maxAmount - minimumBuyin) / 1;
        seekbar.setMax((int) difference);

        // The progress is set before the listener is attached, so this does not fire
        // onProgressChanged. The starting label is written directly below instead.
        seekbar.setProgress((int) seekbar.getMax());
        // Starting label. When the limit fits within the rounded balance, it shows the truncated
        // limit as a float string; example: maxAmount 640.7 with balance 641 gives "640.0".
        // Otherwise it shows the balance, or the balance minus 1 when the flag above is true;
        // example: "640.2" gives balance 640 with the flag false, so the label reads "640".
        if ((float) maxAmount <= balance) {
            String balanceString = Float.toString((int) maxAmount);
            blind_value_tv.setText(balanceString);
        } else {
            if (isPractice) {
                blind_value_tv.setText(df.format(balance - 1));
            } else {
                blind_value_tv.setText(df.format(balance));
            }
        }

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps progress to an amount and caps it at the rounded balance. Example: minimum
                // 100 and progress 540 give 640, which is below 641, so "640". An amount at or
                // above the balance shows the balance instead.
                Float bet = (float) (i * 1) + minimumBuyin;
                String amount = "";
                if (bet >= balance) {
                    amount = String.valueOf(df.format(balance));
                } else {
                    amount = String.valueOf(df.format(bet));
                }
                blind_value_tv.setText(amount);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        dialog.show();
    }

    /**
     * Replaces both the list and the filter model that bindTable reads, then rebinds every row.
     */
    public void updateList(final List<Table> results, LobbyFilterModel lobbyFilterModel) {
        this.tables = results;
        this.lobbyFilterModel = lobbyFilterModel;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the list and keeps the current filter model.
     */
    public void updateList(final List<Table> results) {
        this.tables = results;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying RecyclerView. Rows change only when a later notify call or
     * a rebind happens.
     */
    public void updateListForGameSetting(final List<Table> results) {
        this.tables = results;
    }

    /**
     * A generic message dialog built on the context passed in rather than the adapter's own. Both
     * the OK button and the close icon rebind all rows and then dismiss.
     */
    public void showLowBalanceDialog(Context mContext, String message) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic);
        final TextView msgTV = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        msgTV.setText(message);
        final Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        ImageView popUpCloseIv = dialog.findViewById(R.id.popUpCloseBtn);
        popUpCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns d2 minus d1 in milliseconds. The result is negative when d2 is earlier than d1.
     */
    private long getDiffdateInMillies(Date d1, Date d2) {
        //in milliseconds
        long diff = d2.getTime() - d1.getTime();
        return diff;
    }

    /**
     * Formats the time left within the current day as "HH:MM:SS", dropping whole days. Example:
     * 90,000,000 ms is 1 day and 1 hour, so it gives "01:00:00".
     */
    private String getHoursFromMillies(long millies) {
        long days = millies / (1000 * 60 * 60 * 24);
        long hours = (millies % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = ((millies % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (((millies % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        String hoursTemp = hours <= 9 ? "0" + hours : hours + "";
        String minuteTemp = minutes <= 9 ? "0" + minutes : minutes + "";
        String secondsTemp = seconds <= 9 ? "0" + seconds : seconds + "";

        return hoursTemp + ":" + minuteTemp + ":" + secondsTemp;
    }

    /**
     * Formats milliseconds as hours, minutes and seconds with no day limit. Example: 3,725,000 ms
     * gives "01h:02m:05s", and 90,000,000 ms gives "25h:00m:00s". Each part below 10 is padded
     * with a leading zero.
     */
    private String getTimeFromMillies(long millies) {
        long hours = millies / (1000 * 60 * 60);
        long minutes = (millies % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((millies % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        String hoursTemp = hours <= 9 ? "0" + hours : hours + "";
        String minuteTemp = minutes <= 9 ? "0" + minutes : minutes + "";
        String secondsTemp = seconds <= 9 ? "0" + seconds : seconds + "";
        return hoursTemp + "h" + ":" + minuteTemp + "m" + ":" + secondsTemp + "s";
    }

}
