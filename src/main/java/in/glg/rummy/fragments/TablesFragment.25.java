/*
 * Runs a game table's pre-game countdown, the wait shown while a show is being checked, and a
 * timed smart-correction window after a wrong meld. Each timer is a CountDownTimer that ticks once
 * per second, and every start first cancels the instance held in the same field, so only one of
 * each kind runs. Ticks update the header text, the schedule message and counter, the game-results
 * and meld-cards views and the leave flag, then refresh the buttons. When a first game's countdown
 * ends, the toss message is shown and a cash or free game-started event is tracked; removing the
 * results or meld screen hides the shared sub-fragment container and clears the meld groups.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = TablesFragment.class.getSimpleName();

    // Data members
    private Activity mActivity = null;
    private TableDetails mTableDetails;
    public String tableId;
    /**
     * Starts true; the shown code only ever clears it, once the countdown reaches the leave cutoff
     * or while a show is being checked.
     */
    private boolean canLeaveTable = true;
    private View mMeldCardsView;
    /**
     * Kept in a field so a new schedule countdown can cancel the one already running.
     */
    private CountDownTimer mGameScheduleTimer;
    public boolean isGameResultsShowing = false;
    private boolean isMeldFragmentShowing = false;
    private boolean isSmartCorrectionShowing = false;
    private boolean isTossEventRunning = false;
    private boolean isUserPlacedValidShow = false;
    private String tableType = "";
    private String betAmount = "0";
    private boolean is_private = false;
    private FrameLayout mSubFragment;

    private View mGameResultsView;
    private TextView mWrongMeldTv;
    private View mSmartCorrectionView;

    private LinearLayout players_join_status_layout;
    private int mNoOfGamesPlayed = 0;
    private CountDownTimer mWrongMeldTimer;
    private TextView mGameShecduleTv;
    private TextView game_start_tv_counter;
    /**
     * Matched case-insensitively for the substring "cash" to choose the private flag and which
     * game-started event to send; any other value counts as a free game.
     */
    private String table_cost_type = "free";
    public String mGameId = "";
    /**
     * Seconds left in the smart-correction window: set to the full length at start and overwritten
     * on every tick, so on finish it holds the last ticked value.
     */
    private long mSmartCorrectionTimerFinished;
    private TableConfirmationDialog mLeaveDialog;
    private View searchGameView;
    private ArrayList<ArrayList<PlayingCard>> mMeldGroupList;

    /**
     * Function to start game schedule timer.
     * @param timeInSeconds     seconds to start timer.
     */
    private void startGameScheduleTimer(final int timeInSeconds, final boolean isMelding) {
        // isMelding picks the mode: false drives the game-start countdown and results header, true
        // shows the opponent-card check wait message; both modes refresh the meld-cards timer and
        // the buttons on every tick.
        try {
            TLog.e("sam", "schedule timer=" + timeInSeconds);
            cancelTimer(mGameScheduleTimer);
            // The total length is in milliseconds with a one-second interval, so for example 30
            // gives about 30 ticks before onFinish.
            mGameScheduleTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2500 ms left displays as 2.
                    long mRemainingSeconds = millisUntilFinished / 1000;

                    //Update time to game schedule in header
                    if (!isMelding) {
                        // When the count reaches zero, the header shows "Toss" for Points tables
                        // or while the joined message is up; otherwise it returns to the table
                        // type view.
                        if (mRemainingSeconds != 0) {
                            ((TableActivityRummy) mActivity).updateTableTimerText(TablesFragment.this.getTag(), "Starts in " + mRemainingSeconds);
                        } else {
                            if (mTableDetails != null) {
                                // Display Toss for Points tables or while the players joined message is shown
                                if (RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points") || isShowPlayersJoinedMessage()) {
                                    ((TableActivityRummy) mActivity).updateTableTimerText(TablesFragment.this.getTag(), "Toss");
                                } else {
                                    updateTableTypeView();
                                }
                            }
                        }
                    }

                    if (!isMelding) {
                        mGameShecduleTv.setBackgroundResource(android.R.color.transparent);

                        // The leave cutoff is 6 seconds with the exit-table flag on and 10 without
                        // it. Once the count is at or below it, leaving is blocked and any open
                        // leave dialog is dismissed.
                        if(RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED) {
                            if (mRemainingSeconds <= 6) {
                                canLeaveTable = false;
                                dismissDialog(mLeaveDialog);
                            }
                        } else {
                            if (mRemainingSeconds <= 10) {
                                canLeaveTable = false;
                                dismissDialog(mLeaveDialog);
                            }
                        }

                        mGameShecduleTv.setText(mActivity != null?mActivity.getString(R.string.game_starts_msg):"");
                        // Single digits are zero-padded, so 7 shows as "07" and 12 as "12".
                        if (mRemainingSeconds < 10){
                            game_start_tv_counter.setText(mActivity != null?"0" + mRemainingSeconds:"");
                        } else {
                            game_start_tv_counter.setText(mActivity != null?"" + mRemainingSeconds:"");
                        }
                    }

                    // During a show check, leaving is blocked and the user is marked as having
                    // placed a valid show before the wait text is written to both views.
                    if (isMelding) {
                        showView(mGameShecduleTv);
                        canLeaveTable = false;
                        isUserPlacedValidShow = true;
                        mGameShecduleTv.setText("Please wait while we check your opponent cards in " + mRemainingSeconds + " " + mActivity.getString(R.string.seconds_txt_new));
                        setGameResultsTimer(mGameResultsView, mActivity!=null?"Please wait while we check your opponent cards in    •   " + mRemainingSeconds + " " + mActivity.getString(R.string.seconds_txt):"   •   ");
                    }
					
					if (isGameResultsShowing && !isMelding) {
                        // The results screen is dropped once a third of the countdown is left.
                        // Integer division applies, so 30 removes it at 10 and 20 removes it at 6;
                        // on other ticks the results header shows the countdown.
                        if (mRemainingSeconds == timeInSeconds / 3) {
                            removeGameResultFragment();
                        } else {
                            setGameResultsTimer(mGameResultsView, mActivity!=null?mActivity.getString(R.string.game_result_game_starts_msg) + "   •   " + mRemainingSeconds + " " + mActivity.getString(R.string.seconds_txt) + "   •   ":"   •   ");
                        }
                    }

                    // While the meld-cards view is visible, its second timer line is hidden and
                    // the main line gets the game-start countdown.
                    if (mMeldCardsView.getVisibility() == View.VISIBLE) {
                        ((TextView) mMeldCardsView.findViewById(R.id.game_timer_1)).setVisibility(View.GONE);
                        ((TextView) mMeldCardsView.findViewById(R.id.game_timer)).setText(String.format("%s%s%s", (mActivity.getString(R.string.game_result_game_starts_msg) + " "), String.valueOf(mRemainingSeconds), (" " + mActivity.getString(R.string.seconds_txt))));
                    }

                    setTableButtonsUI();
                }

                @Override
                public void onFinish() {
                    // Finishing does nothing unless table details exist and the view lifecycle is
                    // resumed.
                    if (mTableDetails != null && isViewLifeCycleResumed()) {
                        // && binds tighter than ||, so this reads (not melding and no games played
                        // yet) or a PR_JOKER table. PR_JOKER takes the toss path even while
                        // melding, but the message text is only changed when not melding.
                        if (!isMelding && mNoOfGamesPlayed <= 0 || mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")) {
                            invisibleView(game_start_tv_counter);
                            isTossEventRunning = true;
                            if (!isMelding) {
                                mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
                                mGameShecduleTv.setText(R.string.toss_info_msg);
                            }

                            hideView(players_join_status_layout);

                            JSONObject properties = new JSONObject();
                            try {
                                properties.put(RummyCommonEventTracker.Key_UserId, RummyPrefManager.getString(getContext(), "playerUserID", ""));
                                // A table id of "N/A" is sent as an empty string; the game id
                                // below is handled the same way.
                                if(tableId.equalsIgnoreCase("N/A")) {
                                    properties.put(RummyCommonEventTracker.Key_table_id, "");
                                } else {
                                    properties.put(RummyCommonEventTracker.Key_table_id, tableId);
                                }
                                properties.put(RummyCommonEventTracker.Key_game_type, tableType);
                                properties.put(RummyCommonEventTracker.Key_bet, betAmount);
                                if(mGameId.equalsIgnoreCase("N/A")) {
                                    properties.put(RummyCommonEventTracker.Key_game_id, "");
                                } else {
                                    properties.put(RummyCommonEventTracker.Key_game_id, mGameId);
                                }
                                // The private flag is only added for cash tables.
                                if(table_cost_type != null && table_cost_type.toLowerCase().contains("cash")){
                                    if (is_private) {
                                        properties.put(RummyCommonEventTracker.Key_Game_IsPrivate, true);
                                    } else {
                                        properties.put(RummyCommonEventTracker.Key_Game_IsPrivate, false);
                                    }
                                }
                                if (isTourneyTable()) {
                                    properties.put(RummyCommonEventTracker.Key_IsTourney, "yes");
                                } else {
                                    properties.put(RummyCommonEventTracker.Key_IsTourney, "no");
                                }
                            } catch (Exception e) {
                                CommonMethods.logErrorForAll(TAG, e.getMessage(), "startGameScheduleTimer onFinish");
                            }

                            if(table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                                 RummyCommonEventTracker.TrackCashGameStartedEvent(properties, getContext());
                            } else {
                                 RummyCommonEventTracker.TrackFreeGameStartedEvent(properties, getContext());
                            }

                        } else {
                            // Later games in non-PR_JOKER tables, and melding finishes, just hide
                            // the schedule message and the counter.
                            mGameShecduleTv.setVisibility(View.INVISIBLE);
                            invisibleView(game_start_tv_counter);
                        }


                        if(isGameResultsShowing && !isMelding)
                            removeGameResultFragment();
                        // The results header text is always cleared at finish, whether or not the
                        // results screen was removed.
                        setGameResultsTimer(mGameResultsView, "");
                    }
                }
            }.start();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startGameScheduleTimer");
            TLog.e(TAG, "Exception in startGameScheduleTimer :: " + e.getMessage());
        }
    }
	
	/**
	 * Runs the wrong-meld correction window: it hides the game schedule message, replaces any
	 * running correction timer, and on every tick shows the wrong-meld notice and writes the
	 * remaining seconds, followed by a bullet, into the smart-correction timer text.
	 */
	private void startWrongMeldTimer(final int timeInSeconds, final String message) {
        mSmartCorrectionTimerFinished = timeInSeconds;
        try {
        String BULLET = getActivity().getResources().getString(R.string.bullet_view);
        hideView(mGameShecduleTv);
        final TextView timerTv = (TextView) mSmartCorrectionView.findViewById(R.id.sc_game_timer_text);
        cancelTimer(mWrongMeldTimer);
        mWrongMeldTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                hideView(mGameShecduleTv);
                showView(mWrongMeldTv);
                // The assignment inside the expression stores the remaining seconds in the field
                // at the same time as they are shown, which is what the timeout event reports.
                timerTv.setText(String.format("%s", (mSmartCorrectionTimerFinished = millisUntilFinished / 1000) + " Second(s)" + "   " + BULLET));
            }

            @Override
            public void onFinish() {
                // Expiry closes the correction window and its notice, then reports a
                // smart-correction timeout with the table position, ids and the last
                // remaining-seconds value.
                isSmartCorrectionShowing = false;
                hideView(mSmartCorrectionView);
                hideView(mWrongMeldTv);
                HashMap<String, String> params = new HashMap<>();
                params.put("table_position", checkTableIdPosition(tableId));
                params.put("table_id", tableId);
                params.put("game_id", mGameId);
                params.put("timer_value", String.valueOf(mSmartCorrectionTimerFinished));
                CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_smart_correction_time_out));
            }
        }.start();
    } catch (Exception e){
        CommonMethods.logErrorForAll(TAG, e.getMessage(), "startWrongMeldTimer");
    }
    }

	public boolean isGameResultsShowing() {
		return isGameResultsShowing;
	}
   
 public boolean isMeldScreenIsShowing() {
        return isMeldFragmentShowing;
    }
	
	/**
	 * Hides the search view and the shared sub-fragment container and resets the results flag.
	 * mMeldGroupList must already exist, because it is cleared here, and the buttons are refreshed
	 * afterwards.
	 */
	private void removeGameResultFragment() {
        hideView(searchGameView);
        hideView(mSubFragment);
        isGameResultsShowing = false;
        mMeldGroupList.clear();
        setTableButtonsUI();
    }
	
	/**
	 * Same teardown as the results screen for the meld screen: hides the shared container, resets
	 * its flag, empties the meld groups and refreshes the buttons.
	 */
	private void removeMeldCardsFragment() {
        hideView(mSubFragment);
        isMeldFragmentShowing = false;
        mMeldGroupList.clear();
        setTableButtonsUI();
    }
}
