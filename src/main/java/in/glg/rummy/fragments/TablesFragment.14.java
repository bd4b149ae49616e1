/*
 * Drives one rummy table's game room: leave-table, switch-table and leave-tournament confirmation
 * dialogs, the side menu drawer, and drawing a card from the closed or open deck. Both dialogs
 * share mLeaveDialog and one 2-second tap window. Their listeners call leaveTable or
 * leaveTournament, or onLeaveTableSuccess directly when tableId is null, and send analytics events
 * keyed by table id, game id and table position. Both card pickers follow the same order:
 * debounce, check the hand size with canPickCard, set actionPerformed, call cardPick with the
 * card's suit, face and deck kind, then after 400 ms append the card to the last group of
 * mGroupList and clear the flag. The open-deck picker also refuses joker-like cards under rules
 * tied to turnCount and isCardPicked.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.GameInfo;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.CommonEventTracker;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.VibrationManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener  {

    /**
     * Tag for the log warnings written while picking from the open deck.
     */
    private static final String TAG;

    private Activity mActivity;
    private DrawerLayout mDrawerLayout;
    private Button mDropPlayer;
    private ImageView mOpenCard;
    private ImageView mOpenJokerCard;
    private TextView mGameShecduleTv;

    private TableConfirmationDialog mLeaveDialog;

    private TableDetails mTableDetails;

    /**
     * Closed deck; its last element is the top card, and it is removed as soon as it is picked.
     */
    private ArrayList<PlayingCard> faceDownCardList;
    /**
     * Open pile, top card last; it is changed inside delayed runnables, and setOpenCard shows
     * whatever element is last afterwards.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    /**
     * Its face is compared with the open pile's top card to decide whether a pick is refused as a
     * joker.
     */
    private PlayingCard mJockerCard;

    /**
     * True from the start of a pick until its 400 ms runnable ends, so a second tap in that window
     * does nothing; a refused pick also resets it.
     */
    private boolean actionPerformed = false;
    /**
     * Time of the last accepted pick tap, from SystemClock.elapsedRealtime in milliseconds,
     * compared against the 2000 ms window below.
     */
    private long mLastClickTimeForCardPick = 0;
    private long mDefaultTimeForCardPick = 2000;
    /**
     * Shared by the leave-table and leave-tournament dialogs, so a tap on either within 2000 ms of
     * the other is ignored.
     */
    private long mLastClickTimeForExitTable = 0;
    private long mDefaultTimeForExitTable = 2000;
    public boolean isGameStarted = false;
    public boolean isPlacedShow = false;
    public boolean isOpponentShow = false;
    public boolean isYourTurn = false;
    private boolean isMoveToOtherTable = false;
    private boolean isSwitchTable = false;
    /**
     * When false, the open-deck pick takes the "first card" path, which skips every joker rule.
     */
    private boolean isCardPicked = false;
    /**
     * Compared with 1 in the joker rules: turns 0 and 1 allow a joker-like card while it is the
     * only card in the open pile.
     */
    private int turnCount = 0;
    private String mTourneyId;
    /**
     * The player's hand as groups of cards; a picked card always goes into the last group.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    public String tableId;
    public String mGameId = "";

    /**
     * isMoreThanOneTableRunning only decides whether the analytics events are sent; the dialog
     * text and the leave behaviour do not depend on it.
     */
    public void showLeaveTableDialog(boolean isMoreThanOneTableRunning) {
        // A tap within 2000 ms of the last accepted one returns without a dialog; the timestamp is
        // updated only after the check passes.
        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForExitTable, mDefaultTimeForExitTable))
            return;

        mLastClickTimeForExitTable = SystemClock.elapsedRealtime();

        if (isAdded()) {
            RummyCommonEventTracker.TrackButtonEvent(getContext(),
                    RummyCommonEventTracker.Key_leaveTable, RummyCommonEventTracker.Key_GameRoomScreen);
        }
        // With switch-table off, a single plain leave message is used whatever the variant or game
        // state.
        if (!RummyUtils.IS_SWITCH_TABLE_FEATURE_ENABLED) {

            // Kept in a final local so the No listener dismisses this exact instance even if
            // mLeaveDialog is replaced later.
            final TableConfirmationDialog leaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.leave_table_msg),
                    "Leave Table?", tableId, mGameId);
            mLeaveDialog = leaveDialog;
            mLeaveDialog.setYesClickListener((v) -> {

                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_positon", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));

                }
                // Cleared before leaving, whichever path follows.
                isMoveToOtherTable = false;
                // With no tableId, leaveTable is not called and onLeaveTableSuccess runs directly.
                if (tableId != null) {
                    if (isAdded()) {
                        RummyCommonEventTracker.TrackButtonEvent(getContext(),
                                RummyCommonEventTracker.Key_leaveTableYes, RummyCommonEventTracker.Key_GameRoomScreen);
                    }
                    leaveTable();
                } else {
                    onLeaveTableSuccess();
                }
            });
            mLeaveDialog.setNoAndCloseClickListener((v) -> {
                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_positon", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_no_clicked));
                }
                leaveDialog.dismiss();

            });
            // Shown only while the activity exists and is not finishing.
            if (mActivity != null && !mActivity.isFinishing()) {
                if (mLeaveDialog != null) {
                    mLeaveDialog.show();
                }
            }
        } else {
            // Points tables get a running-game message when a game has started; otherwise they get
            // the switch-table message with separate switch and exit buttons.
            if (mTableDetails != null && RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points")) {
                if (isGameStarted()) {
                    GameInfo gameInfo = RummyUtils.getGameInfo(mTableDetails.getTableType());
                    String msg = mActivity.getString(R.string.leave_table_msg_game_running);
                    // #point# becomes "first/middle", for example "20/40" when getFirstDrop gives
                    // 20 and getMiddleDrop gives 40.
                    msg = msg.replace("#point#", gameInfo.getFirstDrop() + "/" + gameInfo.getMiddleDrop());
                    mLeaveDialog = new TableConfirmationDialog(mActivity, msg,
                            "Leave Table?", tableId, mGameId);
                } else {
                    mLeaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.switch_table_msg),
                            "Leave Table?", tableId, mGameId);
                    // Records that the user chose to switch, then leaves the table the same way as
                    // an exit.
                    mLeaveDialog.setSwitchTableClickListener((v) -> {
                        isSwitchTable = true;
                        if (tableId != null) {
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                    });
                    // Exit clears the switch choice, so a leave that follows is not treated as a
                    // switch.
                    mLeaveDialog.setExitTableClickListener((v) -> {
                        isSwitchTable = false;
                        if (tableId != null) {
                            if (isAdded()) {
                                CommonEventTracker.TrackButtonEvent(getContext(),
                                        CommonEventTracker.Key_leaveTableYes, CommonEventTracker.Key_GameRoomScreen);
                            }
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                    });
                }
            } else if (isGameStarted() && mTableDetails != null) {
                String msg = mActivity.getString(R.string.leave_table_msg_pools_deals_running_game);
                // "Cash_Cash" tables show the rupee symbol before the bet; any other cost shows
                // "FC ", so a bet of 50 reads "FC 50".
                if (mTableDetails.getTableCost().equalsIgnoreCase("Cash_Cash")) {
                    msg = msg.replace("#bet#", getResources().getString(R.string.rupee_symbol) + mTableDetails.getBet());
                } else {
                    msg = msg.replace("#bet#", "FC " + mTableDetails.getBet());
                }
                mLeaveDialog = new TableConfirmationDialog(mActivity, msg,
                        "Leave Table?", tableId, mGameId);
                mLeaveDialog.setButtonUIForPoolsDeals();
            } else {
                mLeaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.leave_table_msg),
                        "Leave Table?", tableId, mGameId);
            }
            // Shared by every message variant above. The clicked view is cast to
            // AppCompatTextView, and only a view whose text is "yes" (any case) leaves; any other
            // text just dismisses.
            mLeaveDialog.setYesClickListener((v) -> {
                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_positon", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                }
                // Both flags reset here, so only the switch listener can leave isSwitchTable true.
                isSwitchTable = false;

                isMoveToOtherTable = false;
                if (((AppCompatTextView) v).getText().toString().equalsIgnoreCase("yes")) {
                    if (tableId != null) {
                        if (isAdded()) {
                            CommonEventTracker.TrackButtonEvent(getContext(),
                                    CommonEventTracker.Key_leaveTableYes, CommonEventTracker.Key_GameRoomScreen);
                        }
                        leaveTable();
                    } else {
                        onLeaveTableSuccess();
                    }
                } else {
                    if (mLeaveDialog != null) {
                        mLeaveDialog.dismiss();
                    }
                }

            });
            // Runs the same "yes" test as the Yes listener, but first checks the view type; a view
            // that is not an AppCompatTextView, such as the close control, only dismisses.
            mLeaveDialog.setNoAndCloseClickListener((v) -> {
                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_positon", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_no_clicked));
                }
                isSwitchTable = false;
                if (v instanceof AppCompatTextView) {

                    if (((AppCompatTextView) v).getText().toString().equalsIgnoreCase("yes")) {
                        if (tableId != null) {
                            if (isAdded()) {
                                CommonEventTracker.TrackButtonEvent(getContext(),
                                        CommonEventTracker.Key_leaveTableYes, CommonEventTracker.Key_GameRoomScreen);
                            }
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                    } else {
                        if (mLeaveDialog != null) {
                            mLeaveDialog.dismiss();
                        }
                    }
                } else {
                    if (mLeaveDialog != null) {
                        mLeaveDialog.dismiss();
                    }
                }
            });
            mLeaveDialog.show();
        }
    }

    /**
     * Uses the same debounce timestamp as the leave-table dialog and always builds a fresh dialog
     * with the tournament title and message.
     */
    public void showLeaveTourneyDialog() {
        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForExitTable, mDefaultTimeForExitTable))
            return;

        mLastClickTimeForExitTable = SystemClock.elapsedRealtime();

        mLeaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.leave_tournament_msg), mActivity.getString(R.string.leave_tournament_title), tableId, mGameId);
        // The yes event, which includes the tourney id, is sent after the leave call and is sent
        // whether or not tableId is null.
        mLeaveDialog.setYesClickListener((v) -> {
            if (tableId != null) {
                leaveTournament();
            } else {
                onLeaveTableSuccess();
            }
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("table_id", tableId);
            hashMap.put("game_id", mGameId);
            hashMap.put("tourney_id", mTourneyId);
            hashMap.put("table_positon", String.valueOf(checkTableIdPosition(tableId)));
            CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_leave_tournament_yes_clicked));
        });
        // Dismisses first, then picks the event by which view was tapped; an id other than no_btn
        // or popUpCloseBtn sends nothing.
        mLeaveDialog.setNoAndCloseClickListener((v) -> {
            mLeaveDialog.dismiss();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("table_id", tableId);
            hashMap.put("game_id", mGameId);
            hashMap.put("tourney_id", mTourneyId);
            hashMap.put("table_positon", String.valueOf(checkTableIdPosition(tableId)));
            if (v.getId() == R.id.no_btn) {
                CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_leave_tournament_no_clicked));
            } else if (v.getId() == R.id.popUpCloseBtn) {
                CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_leave_tournament_close));

            }
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mLeaveDialog != null) {
                mLeaveDialog.show();
            }
        }
    }

    /**
     * Dismisses the quick menu and clears any card selection before toggling the drawer at the END
     * edge.
     */
    private void toggleNavigationMenu() {
        dismissQuickMenu();
        clearSelectedCard();
        final String position = checkTableIdPosition(tableId);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("table_position", position);
        hashMap.put("table_id", tableId);
        hashMap.put("game_id", mGameId);
        // Closing sends no event; opening sends "menu clicked" and "menu loaded" with two maps of
        // identical content.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END, true);
        } else {
            mDrawerLayout.openDrawer(Gravity.END, true);
            HashMap<String, String> hashMap1 = new HashMap<String, String>();
            hashMap1.put("table_position", position);
            hashMap1.put("table_id", tableId);
            hashMap1.put("game_id", mGameId);

            CommonMethods.sendRummyGraphDBEvents(mActivity,hashMap,String.valueOf(RummyGraphDBEvents.rummy_menu_clicked));
            CommonMethods.sendRummyGraphDBEvents(mActivity,hashMap1,String.valueOf(RummyGraphDBEvents.rummy_menu_loaded));
        }
    }

    /**
     * The total is read before the debounce, but it is only used once the tap passes the 2000 ms
     * window.
     */
    private void pickCardFromClosedDeck() {
        int totalCardCount = getTotalCards();

        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForCardPick, mDefaultTimeForCardPick))
            return;

        mLastClickTimeForCardPick = SystemClock.elapsedRealtime();

        if (canPickCard(totalCardCount) && totalCardCount < 14 && !((TableActivityRummy) mActivity).isIamBackShowing()) {
            if (!actionPerformed) {
                actionPerformed = true;
                // Dropping is disabled as soon as a closed-deck draw starts.
                disableDropButton(mDropPlayer);
                // Sound and vibration play only when this table is the one the activity currently
                // shows.
                if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                    SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
                    VibrationManager.getInstance().vibrate(1);
                }
                clearSelectedCards();
                if (faceDownCardList != null && faceDownCardList.size() > 0) {
                    // The top card is the list's last element. It is reported and then removed
                    // right away, before the delayed step, so the same card cannot be read twice.
                    PlayingCard playerCard = faceDownCardList.get(faceDownCardList.size() - 1);
                    cardPick(playerCard.getSuit(), playerCard.getFace(), "face_down");
                    if (faceDownCardList != null && faceDownCardList.size() > 0)
                        faceDownCardList.remove(faceDownCardList.size() - 1);
                    // After 400 ms the card joins the hand and actionPerformed is released for the
                    // next tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCardToStack(playerCard);
                            actionPerformed = false;
                        }
                    }, 400);
                }
            }
        } else {
            // A refused pick clears the selection and releases the pick flag.
            clearSelectedCard();
            actionPerformed = false;
        }
    }

    /**
     * Unlike the closed deck, the debounce runs before the card count is read.
     */
    private void pickCardFromOpenDeck() {

        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForCardPick, mDefaultTimeForCardPick))
            return;

        mLastClickTimeForCardPick = SystemClock.elapsedRealtime();

        int totalCardCount = getTotalCards();
        if (canPickCard(totalCardCount) && totalCardCount < 14 && !((TableActivityRummy) mActivity).isIamBackShowing()) {

            // The top open card is the last element; it stays in the list until the delayed step.
            PlayingCard playerCard = faceUpCardList.get(faceUpCardList.size() - 1);

            if (isCardPicked) {
                Log.w(TAG, "Not the first card");
                // The pick is refused with an info text when the top card's face equals the
                // joker's face, if turnCount is above 1 or the pile holds more than one card. For
                // example, on turn 1 a pile of one such card can be picked, but a pile of two
                // cannot.
                if (mJockerCard != null && ((mJockerCard.getFace().equalsIgnoreCase(playerCard.getFace()) && turnCount > 1) ||
                        (mJockerCard.getFace().equalsIgnoreCase(playerCard.getFace()) && turnCount <= 1 && faceUpCardList.size() > 1))) {

                    showJokerInfo();
                } else if (turnCount > 1 && playerCard.getFace().equalsIgnoreCase("0")) {
                    showJokerInfo();
                } else if (turnCount <= 1 && playerCard.getFace().equalsIgnoreCase("0") && faceUpCardList.size() > 1) {
                    showJokerInfo();
                } else if ((turnCount > 1) && mJockerCard != null && mJockerCard.getFace().equalsIgnoreCase("0") && playerCard.getFace().equalsIgnoreCase("1")) {
                    showJokerInfo();
                } else if ((turnCount <= 1) && (mJockerCard == null || mJockerCard.getFace().equalsIgnoreCase("0")) && playerCard.getFace().equalsIgnoreCase("1") && faceUpCardList.size() > 1) {
                    showJokerInfo();
                } else if (!actionPerformed) {

                    actionPerformed = true;
                    clearSelectedCards();
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
                        VibrationManager.getInstance().vibrate(1);
                    }

                    // Hides any earlier info or wait text before the pick is reported.
                    mGameShecduleTv.setVisibility(View.INVISIBLE);
                    cardPick(playerCard.getSuit(), playerCard.getFace(), "face_up");
                    // After 400 ms the card joins the hand, dropping is disabled, and the top card
                    // is removed. The next card is then shown, or both open-card views are hidden
                    // when the pile is empty; actionPerformed is released on both paths.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCardToStack(playerCard);

                            disableDropButton(mDropPlayer);

                            if (faceUpCardList.size() > 0) {
                                faceUpCardList.remove(faceUpCardList.size() - 1);
                            }

                            if (faceUpCardList.size() > 0) {
                                setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                                actionPerformed = false;
                            } else {
                                mOpenJokerCard.setVisibility(View.INVISIBLE);
                                mOpenCard.setVisibility(View.INVISIBLE);
                                actionPerformed = false;
                            }
                        }
                    }, 400);
                }
            } else {
                // The first pick skips every joker rule, so any top card may be taken.
                Log.w(TAG, "Picking first card");
                if (!actionPerformed) {
                    actionPerformed = true;
                    clearSelectedCards();
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
                        VibrationManager.getInstance().vibrate(1);
                    }
                    mGameShecduleTv.setVisibility(View.INVISIBLE);
                    cardPick(playerCard.getSuit(), playerCard.getFace(), "face_up");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCardToStack(playerCard);

                            // The removal happens only here, after the delay, so faceUpCardList
                            // still holds the picked card while cardPick runs.
                            if (faceUpCardList != null && faceUpCardList.size() > 0)
                                faceUpCardList.remove(faceUpCardList.size() - 1);

                            if (faceUpCardList != null && faceUpCardList.size() > 0) {
                                setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                                actionPerformed = false;
                            } else {
                                mOpenJokerCard.setVisibility(View.INVISIBLE);
                                mOpenCard.setVisibility(View.INVISIBLE);
                                actionPerformed = false;
                            }
                        }
                    }, 400);
                }
            }
        } else {
            clearSelectedCard();
            actionPerformed = false;
        }
    }

    /**
     * Reuses the schedule text view to explain why the joker-like card cannot be taken.
     */
    private void showJokerInfo() {
        mGameShecduleTv.setVisibility(View.VISIBLE);
        mGameShecduleTv.setText(mActivity.getString(R.string.joker_card_pick_info_msg));
    }

    /**
     * With no groups the card is not stored anywhere, but setGroupView(false) still redraws the
     * hand.
     */
    public void addCardToStack(PlayingCard playerCard) {
        ArrayList<PlayingCard> tempOpenCardList = new ArrayList<>();
        // The picked card joins the last group
        if (mGroupList.size() > 0)
        mGroupList.get(mGroupList.size()-1).add(playerCard);

        setGroupView(false);
    }

    /**
     * Returns true only for exactly 13 cards on your turn. More than 13 on your turn shows the
     * card-pick message. Any other case shows the wait-for-turn message unless a show is in
     * progress by you or an opponent, so 13 cards off-turn returns false with that message.
     */
    private boolean canPickCard(int totalCardCount) {
        if (totalCardCount > 13 && isYourTurn) {
            mGameShecduleTv.setText(R.string.card_pick_msg);
            mGameShecduleTv.setVisibility(View.VISIBLE);
            return false;
        } else if (totalCardCount == 13 && isYourTurn) {
            return true;
        } else {
            if(!isPlacedShow && !isOpponentShow) {
                mGameShecduleTv.setText(R.string.info_wait_for_turn);
                mGameShecduleTv.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }
}
