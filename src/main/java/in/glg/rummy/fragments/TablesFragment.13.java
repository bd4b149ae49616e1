/*
 * Handles taps in the rummy game-room screen for a single table: picking cards from either deck,
 * sorting, dropping, placing a show, declaring, opening discards, adding cash, expanding tourney
 * info and leaving the table. onClick reads view ids and then calls helpers from the base fragment
 * and TableActivityRummy, steered by state flags such as canLeaveTable, isUserDropped,
 * isTossEventRunning, isCardsDistributing and isUserPlacedValidShow. The two leave buttons use the
 * same rule for whether leaving is allowed, but the result-screen button can leave at once when
 * RummyUtils.IS_LEAVE_TABLE_ENABLED is set. requestSplit sends a split command for this table to
 * the GameEngine as XML.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.SplitRequest;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;

public class TablesFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG;
    private Activity mActivity = null;
    public String tableId;
    public String mGameId = "";
    private boolean canLeaveTable = true;
    /**
     * SystemClock.elapsedRealtime() of the last declare tap that was accepted. It starts at 0 and
     * changes only when a tap gets past the guard.
     */
    private long mLastClickTimeForDeclare = 0;
    /**
     * Guard interval in milliseconds (2000) passed to givenTimeIsPassed, so declare taps that come
     * faster than this are dropped.
     */
    private long mDefaultTimeForDeclare = 2000;
    private boolean isTourneyEnd;
    private boolean isCardsDistributing = false;
    private CountDownTimer mGameScheduleTimer;
    /**
     * Set to true as soon as requestSplit builds its request, before the engine is contacted.
     */
    private boolean isSplitRequested = false;
    private String mTourneyId;
    private PlayingCard mJockerCard;
    private boolean userDeclaredCardsOnOpponentShow;
    private LoginResponse userData;
    private RummyApplication mApplication;
    private RummyViewGameRoom mRummyView;
    private Button mShowBtn;
    private boolean isTossEventRunning = false;
    private boolean isUserDropped = false;
    private boolean isUserPlacedValidShow = false;

    private ImageView expandTourneyInfo,collapseTourneyInfo;
    private LinearLayout tourney_expanded_layout;
    /**
     * Replaced from mRummyView before every deck pick. An empty or null result blocks the pick.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<ArrayList<PlayingCard>>();

    @Override
    public void onClick(View v) {
        TLog.e("debug","clicked view id="+v.getId());
        if (v.getId() == R.id.faceDownCards) {
            dismissQuickMenu();

            // Reads the current hand grouping again so an empty hand stops the closed-deck pick.
            mGroupList = mRummyView.getUpdatedCardsGroup();
            if (mGroupList != null && mGroupList.size() > 0) {
                pickCardFromClosedDeck();
            }
        } else if (v.getId() == R.id.open_deck_card_iv) {
            dismissQuickMenu();

            // Same hand check as the closed deck, applied before picking the open-deck card.
            mGroupList = mRummyView.getUpdatedCardsGroup();
            if (mGroupList != null && mGroupList.size() > 0) {
                pickCardFromOpenDeck();
            }

        } else if (v.getId() == R.id.exit_btn) {

            try {

                closeSettingViewIfOpen();
                // userData is read again from the application singleton on every exit tap. If the
                // instance is null, the earlier userData is kept.
                mApplication = RummyApplication.getInstance();
                if (mApplication != null) {
                    userData = mApplication.getUserData();
                }
                // Every exit tap is reported to analytics with the table position, table id and
                // game id, before the code decides whether leaving is allowed.
                String table_position = checkTableIdPosition(tableId);
                HashMap<String, String> params = new HashMap<>();
                params.put("table_position", table_position);
                params.put("table_id", tableId);
                params.put("game_id", mGameId);
                CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_leave_table_clicked));

                dismissQuickMenu();
                clearSelectedCard();
                // The card count decides the leave rule. A player may leave with 13 or fewer cards
                // when canLeaveTable is set, and a middle-join player may always leave.
                final int totalCards = getTotalCards();


                if (isTourneyTable()) {
                    if (tableId != null) {
                        // Once the tourney has ended, the player leaves at once without a
                        // confirmation dialog.
                        if (isTourneyEnd) {
                            onLeaveTableSuccess();
                        } else {
                            if (userData.isMiddleJoin() || (canLeaveTable && totalCards <= 13)) {
                                showLeaveTourneyDialog();
                            } else {

                                // The reason shown is chosen by priority: holding 14 cards, then
                                // toss, then distribution, then a valid show, and otherwise the
                                // generic info text. For example, 14 cards together with a running
                                // toss shows the pick-card message.
                                String error = getString(R.string.leave_table_info);
                                if (totalCards == 14) {
                                    error = getString(R.string.leave_table_pick_card);
                                } else if (isTossEventRunning) {
                                    error = getString(R.string.leave_table_toss);
                                } else if (isCardsDistributing) {
                                    error = getString(R.string.leave_table_card_distribution);
                                } else if (isUserPlacedValidShow) {
                                    error = getString(R.string.leave_table_show);
                                }


                                showGenericGameRoomDialog(mActivity, error);
                            }
                        }
                    } else {
                        // With no table id there is nothing on the server to leave, so only the
                        // activity is closed.
                        mActivity.finish();
                    }

                } else {
                    // A player who has dropped can always open the leave dialog, whatever the card
                    // count or flags.
                    if (isUserDropped) {
                        showLeaveTableDialog(false);
                    } else {
                        if (userData.isMiddleJoin() || (canLeaveTable && totalCards <= 13)) {
                            showLeaveTableDialog(false);
                        } else {

                            String error = getString(R.string.leave_table_info);
                            if (totalCards == 14) {
                                error = getString(R.string.leave_table_pick_card);
                            } else if (isTossEventRunning) {
                                error = getString(R.string.leave_table_toss);
                            } else if (isCardsDistributing) {
                                error = getString(R.string.leave_table_card_distribution);
                            } else if (isUserPlacedValidShow) {
                                error = getString(R.string.leave_table_show);
                            }

                            showGenericGameRoomDialog(mActivity, error);
                        }
                    }
                }
            }catch (NullPointerException e){
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "exit_btn clicked");
            }

        } else if (v.getId() == R.id.settings_btn) {
            // The menu is toggled only while the activity is not showing its I-am-back state.
            if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
                toggleNavigationMenu();
            }
        } else if (v.getId() == R.id.sort_cards) {
            dismissQuickMenu();
            clearSelectedCard();
            sortPlayerCards();
        } else if (v.getId() == R.id.drop_player_iv) {
            dismissQuickMenu();
            showDropDialog();

        } else if (v.getId() == R.id.show_iv) {
            // The show button is hidden before the dialog opens, so it cannot be tapped twice.
            // userPlacedShow is a field of the base class.
            hideView(mShowBtn);
            userPlacedShow = true;

            // Sound and vibration play only when this fragment's table is the one active in the
            // activity, so background tables stay silent.
            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                SoundPoolManager.getInstance().playSound(R.raw.toss);
                VibrationManager.getInstance().vibrate(1);
            }
            showPlaceShowDialog(v);


        } else if (v.getId() == R.id.declare_iv) {

            // The feedback plays before the guard below, so ignored repeat taps still produce
            // sound and vibration.
            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                SoundPoolManager.getInstance().playSound(R.raw.toss);
                VibrationManager.getInstance().vibrate(1);
            }


            // Ignore repeated declare taps within the guard interval
            if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForDeclare, mDefaultTimeForDeclare)) {
                return;
            } else {
                // The timestamp is updated only for accepted taps, so a burst of taps is measured
                // from the first tap that got through.
                mLastClickTimeForDeclare = SystemClock.elapsedRealtime();
            }

            String table_position = checkTableIdPosition(tableId);
            HashMap<String, String> params = new HashMap<>();
            params.put("table_position", table_position);
            params.put("table_id", tableId);
            params.put("game_id", mGameId);
            CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_declare_clicked));

            // Records that this player declared. The flag's name ties it to declaring after an
            // opponent's show.
            userDeclaredCardsOnOpponentShow = true;
            launchMeldFragment();
        } else if (v.getId() == R.id.expandTourneyInfo) {
            animateTourneyInfo(true);
        } else if (v.getId() == R.id.collapseTourneyInfo) {
            animateTourneyInfo(false);
        } else if (v.getId() == R.id.tourney_expanded_layout) {
            // A tap on the expanded layout toggles it, using isTourneyBarVisible as the current
            // state.
            if (isTourneyBarVisible) {
                animateTourneyInfo(false);
            } else {
                animateTourneyInfo(true);
            }
        } else if (v.getId() == R.id.iv_open_cards_show) {

            dismissQuickMenu();
            // Shows the players' discards, passing the current joker card so it can be shown with
            // them.
            clearSelectedCard();
            ((TableActivityRummy) mActivity).setUpPlayerDiscards(mJockerCard);
        } else if (v.getId() == R.id.btAddCash) {
            ((TableActivityRummy) mActivity).launchLobbyAndRedirectToAddCash();
        }
        else if (v.getId() == R.id.btn_leave_table_game_result) {
            // The result-screen leave button follows the exit rule for when leaving is allowed.
            // When IS_LEAVE_TABLE_ENABLED is set, it leaves directly instead of showing a
            // confirmation dialog. Unlike the exit branch, it does not read userData again and has
            // no NullPointerException catch.
            final String table_position = checkTableIdPosition(tableId);
            HashMap<String, String> params = new HashMap<>();
            params.put("table_id", tableId);
            params.put("game_id", mGameId);
            params.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), params, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked));


            dismissQuickMenu();
            final int totalCards = getTotalCards();


            if (isTourneyTable()) {
                if (tableId != null) {
                    if (isTourneyEnd) {
                        onLeaveTableSuccess();
                    } else {
                        // If the same allow rule passes and the flag is set, the player leaves the
                        // tournament at once. Without the flag, the leave-tourney dialog is shown.
                        if (userData.isMiddleJoin() || (canLeaveTable && totalCards <= 13)) {
                            if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                if (tableId != null) {
                                    leaveTournament();
                                } else {
                                    onLeaveTableSuccess();
                                }
                            } else {
                                showLeaveTourneyDialog();
                            }

                        } else {

                            // Holding 14 cards, a running toss or dealing always blocks leaving. A
                            // valid show or the generic case still leaves directly when the flag
                            // is set.
                            String error = getString(R.string.leave_table_info);
                            if (totalCards == 14) {
                                error = getString(R.string.leave_table_pick_card);
                            } else if (isTossEventRunning) {
                                error = getString(R.string.leave_table_toss);
                            } else if (isCardsDistributing) {
                                error = getString(R.string.leave_table_card_distribution);
                            } else if (isUserPlacedValidShow) {
                                if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                    if (tableId != null) {
                                        leaveTournament();
                                    } else {
                                        onLeaveTableSuccess();
                                    }
                                    return;
                                }
                                error = getString(R.string.leave_table_show);
                            } else {
                                if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                    if (tableId != null) {
                                        leaveTournament();
                                    } else {
                                        onLeaveTableSuccess();
                                    }
                                    return;
                                }
                            }

                            showGenericGameRoomDialog(mActivity, error);
                        }
                    }
                } else {
                    // Unlike the exit branch, a tourney table with no id is treated as a
                    // successful leave rather than closing the activity.
                    onLeaveTableSuccess();
                }

            } else {
                // A dropped player leaves directly when the flag is set and a success event is
                // sent. Otherwise showLeaveTableDialog is called with true, while the exit button
                // passes false.
                if (isUserDropped) {

                    if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("table_id", tableId);
                        map.put("game_id", mGameId);
                        map.put("table_position", String.valueOf(table_position));
                        CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                        if (tableId != null) {
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                        return;
                    }

                    showLeaveTableDialog(true);
                } else {
                    // This condition is the exact negation of the allow rule: the player is not a
                    // middle joiner and either canLeaveTable is false or more than 13 cards are
                    // held.
                    if (!userData.isMiddleJoin() && (!canLeaveTable || totalCards > 13)) {
                        String error = getString(R.string.leave_table_info);
                        if (totalCards == 14) {
                            error = getString(R.string.leave_table_pick_card);
                        } else if (isTossEventRunning) {
                            error = getString(R.string.leave_table_toss);
                        } else if (isCardsDistributing) {
                            error = getString(R.string.leave_table_card_distribution);
                        } else if (isUserPlacedValidShow) {

                            // Once a valid show is placed, the player may still leave straight
                            // from the result screen if the flag is set. The success event is sent
                            // first.
                            if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                HashMap<String, String> m = new HashMap<>();
                                m.put("table_id", tableId);
                                m.put("game_id", mGameId);
                                m.put("table_position", String.valueOf(table_position));
                                CommonMethods.sendRummyGraphDBEvents(getActivity(), m, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                                if (tableId != null) {
                                    leaveTable();
                                } else {
                                    onLeaveTableSuccess();
                                }
                                return;
                            }


                            error = getString(R.string.leave_table_show);
                        } else {

                            // The generic blocked case also leaves directly when the flag is set.
                            // The button-tracking event is sent only while the fragment is
                            // attached, so getContext() has a host to return.
                            if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("table_id", tableId);
                                map.put("game_id", mGameId);
                                map.put("table_position", String.valueOf(table_position));
                                CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                                if (tableId != null) {
                                    if (isAdded()) {
                                        RummyCommonEventTracker.TrackButtonEvent(getContext(), RummyCommonEventTracker.Key_leaveTableYes, RummyCommonEventTracker.Key_GameRoomScreen);
                                    }
                                    leaveTable();
                                } else {
                                    onLeaveTableSuccess();
                                }
                                return;
                            }

                        }
                        // Reached only when the leave is refused. The failure event carries the
                        // error text that is then shown in the dialog.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("table_id", tableId);
                        map.put("game_id", mGameId);
                        map.put("error", error);
                        map.put("table_postion", String.valueOf(table_position));
                        CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_failure));
                        showGenericGameRoomDialog(mActivity, error);
                    } else {

                        // Leaving is allowed here: with the flag set, the player leaves at once
                        // after a success event, and otherwise the confirmation dialog is shown.
                        if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("table_id", tableId);
                            map.put("game_id", mGameId);
                            map.put("table_position", String.valueOf(table_position));
                            CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                            if (tableId != null) {
                                leaveTable();
                            } else {
                                onLeaveTableSuccess();
                            }
                            return;
                        }


                        showLeaveTableDialog(true);
                    }
                }
            }
        }
    }

    /**
     * Holds whether the expanded tourney panel is shown. Only animateTourneyInfo writes it, and
     * the layout-tap toggle reads it.
     */
    private boolean isTourneyBarVisible = false;

    /**
     * Swaps the expand and collapse icons and shows or hides the panel, keeping
     * isTourneyBarVisible in step. An analytics event with the tourney id is sent only when the
     * panel expands.
     */
    private void animateTourneyInfo(boolean show) {
        if (show) {
            tourney_expanded_layout.setVisibility(View.VISIBLE);
            showView(collapseTourneyInfo);
            hideView(expandTourneyInfo);
            isTourneyBarVisible = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("tourney_id", mTourneyId);
            CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_tournament_info));

        } else {
            // GONE rather than INVISIBLE, so the collapsed panel takes up no layout space.
            tourney_expanded_layout.setVisibility(View.GONE);
            hideView(collapseTourneyInfo);
            showView(expandTourneyInfo);
            isTourneyBarVisible = false;
        }
    }

    /**
     * Sends a split command for this table to the game engine. First it stops the game schedule
     * timer and removes the result fragment, so neither stays active while the split is pending.
     * The request gets a fresh uuid plus the user id and nick name, taken from userData, which
     * must already be set. isSplitRequested is set before sending and stays true even if the
     * engine call throws.
     */
    private void requestSplit() {
        cancelTimer(mGameScheduleTimer);
        removeGameResultFragment();
        isSplitRequested = true;
        SplitRequest request = new SplitRequest();
        request.setUuid(RummyUtils.generateUuid());
        request.setTableId(tableId);
        request.setCommand("split");
        request.setUserId(userData.getUserId());
        request.setNick_name(userData.getNickName());
        try {
            GameEngine.getInstance();
            // The request is turned into XML by RummyUtils.getObjXMl, and any reply is routed to
            // splitListner.
            GameEngine.sendRequestToEngine(mActivity, RummyUtils.getObjXMl(request), splitListner);
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            // An engine that is not running is only logged. Nothing is retried and no message is
            // shown to the user.
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "requestSplit");
            TLog.d(TAG, "doMelds" + gameEngineNotRunning.getLocalizedMessage());
        }
    }

    /**
     * Listener for split replies, built with ShowEventResponse.class as its response type. Its
     * onResponse body is empty, so a reply changes no state here.
     */
    private OnResponseListener splitListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object obj) {

        }
    };
}
