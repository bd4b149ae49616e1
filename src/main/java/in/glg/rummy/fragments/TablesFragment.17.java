/*
 * Drives one rummy table screen from engine events and keeps its player seats, card view and
 * action buttons in step with the game. updatePlayersJoinCount works out how many distinct players
 * are seated and shows a waiting notice on six-seat tables. setUpPlayerUIForRunningGame places a
 * player in the seat box for their seat number. onMessageEvent receives every EngineRequest from
 * the event bus and branches on the command and table id: join requests for other tables, meld,
 * wrong-meld correction, rejoin and split offers. The flags it sets, such as isPlacedShow,
 * canLeaveTable, opponentValidShow and isUserWaiting, are shared state that other handlers read
 * later.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance is bound to the table in tableId. Events for other tables only matter here when
 * they are "request_join_table", which can move this fragment to a new table id.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = TablesFragment.class.getSimpleName();
    private Activity mActivity = null;
    /**
     * Can hold the same user more than once, so updatePlayersJoinCount removes duplicates by user
     * id before counting.
     */
    public ArrayList<GamePlayer> mJoinedPlayersList;

    private View mUserPlayerLayout;
    private View mSecondPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private View mSixthPlayerLayout;

    private Button mDropPlayer;
    private CheckBox mAutoDropPlayer;
    private Button sortCards;
    private Button mDeclareBtn;
    private LinearLayout players_join_status_layout;
    private TextView player_join_status_tv;
    private Button mShowBtn;
    private ImageView mClosedCard;
    private ImageView mPlayer2Cards;
    private ImageView mPlayer3Cards;
    private ImageView mPlayer4Cards;
    private ImageView mPlayer5Cards;
    private ImageView mPlayer6Cards;
    private ArrayList<PlayingCard> mSelectedCards;
    public String tableId;
    /**
     * Emptied together with mSelectedCards and the group lists whenever the fragment is reset for
     * a new table.
     */
    private List<LinearLayout> playerCards;
    private boolean isCardsDistributing = false;
    private TextView mGameShecduleTv;
    private RummyViewGameRoom mRummyView;

    /**
     * isGameStarted and isPlacedShow are public so code outside the fragment can read the round
     * state. The meld handler sets isPlacedShow and clears canLeaveTable once an opponent shows.
     */
    public boolean isGameStarted = false;
    public boolean isPlacedShow = false;
    private boolean canLeaveTable = true;

    private RelativeLayout mDialogLayout;
    private LinearLayout ll_last_game_checkbox;
    private LinearLayout ll_drop_go_checkbox;
    private TextView user_bal_tv;

    private View winnerView;
    private View searchGameView;
    private View splitRejectedView;

    private FrameLayout mSubFragment;
    private View mGameResultsView;
    private View mMeldCardsView;
    private View mSmartCorrectionView;

    private LoginResponse userData;

    private boolean isSmartCorrectionShowing = false;
    private boolean isTossEventRunning = false;

    private String meldTimeOut;
    private String meldMsgUdid;

    /**
     * Set when the logged-in user joined a running game in seat 1 and has to wait for the next
     * deal.
     */
    private boolean isUserWaiting = false;

    /**
     * Set by the wrong-meld correction branch once the engine asks this user to correct an invalid
     * meld.
     */
    private boolean isUserPlacedValidShow = false;

    private TableDetails mTableDetails;
    private CountDownTimer mGameScheduleTimer;
    private String mDealerId = "";
    private boolean is_private = false;
    private String club_name = "";

    /**
     * Set only when another player places a valid show on this table, and exposed through
     * isOpponentValidShow.
     */
    private boolean opponentValidShow = false;
    private String table_cost_type = "free";

    /**
     * mGroupList holds the user's current card groups and mMeldGroupList the groups used for
     * melding. Both are cleared when the table changes.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    private ArrayList<ArrayList<PlayingCard>> mMeldGroupList;

    public String mGameId = "";
    /**
     * Maps a user id to the seat box that shows that player, so later rank or result display can
     * find the right box. A later seating of the same user overwrites the entry.
     */
    private HashMap<String, View> mPlayerBoxesForRanks = new HashMap<>();
    private String mTourneyId;
    /**
     * Keyed by user id. setUpPlayerUIForRunningGame uses it only to copy a stored player level
     * onto a freshly received GamePlayer.
     */
    private HashMap<String, GamePlayer> mGamePlayerMap;

    /**
     * Sent as "timer_value" in the smart-correction analytics event, with whatever value it holds
     * at that moment.
     */
    private long mSmartCorrectionTimerFinished;

    /**
     * Shows the "N Players have joined" notice only on six-seat tables, only before the game
     * starts, only while no cards are held, and only when isShowPlayersJoinedMessage allows it. In
     * every other case the notice is hidden.
     */
    private void updatePlayersJoinCount() {
        // getMaxPlayer is a String parsed on each call, and a non-numeric value throws
        // NumberFormatException out of this method.
        if (mTableDetails != null && (Integer.parseInt(mTableDetails.getMaxPlayer()) == 6)) {
            // count distinct players who have not left the table
            int joinedCount = 0;
            // Quadratic duplicate check: an entry is counted only at the first index where its
            // user id appears, and only if that first entry has not left. Example: [A, B, A(left),
            // C(left)] gives A and B counted, the second A skipped as a duplicate, C skipped as
            // left, so the count is 2.
            for (int i = 0; i < mJoinedPlayersList.size(); i++) {
                boolean isDuplicate = false;
                for (int j = 0; j < i; j++) {
                    if (mJoinedPlayersList.get(i).getUser_id().equals(mJoinedPlayersList.get(j).getUser_id())) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate && !mJoinedPlayersList.get(i).isLeft()) {
                    joinedCount++;
                }
            }

            // A full table (6) or a lone player (1) gets no notice. With a count of 2 to 5 the
            // method goes on to the game-state checks below.
            if (joinedCount > 5 || joinedCount == 1) {
                hideView(players_join_status_layout);
                Log.e(TAG, "onMessageEvent: Not show count on toast--> fvsdf");
                return;
            }
            // Example: with 3 distinct active players, no game started and zero cards, the text
            // becomes "3 Players have joined. Waiting for more…".
            if (!isGameStarted()
                    && getTotalCards() < 1 && isShowPlayersJoinedMessage()) {
                Log.e(TAG, "updatePlayersJoinCount:psp showing the toast");
                player_join_status_tv.setText(joinedCount + " Players have joined. Waiting for more…");

                showView(players_join_status_layout);
            } else {
                hideView(players_join_status_layout);
                Log.e(TAG, "onMessageEvent: Not show count on toast--> dsfds");
                Log.e(TAG, "updatePlayersJoinCount:psp NOT showing the toast");
            }
        } else {
            hideView(players_join_status_layout);
            Log.e(TAG, "onMessageEvent: Not show count on toast --> dfsad");
        }
    }

    /**
     * Puts one player into the seat box matching their seat number and records that box in
     * mPlayerBoxesForRanks. isRunning is passed through to the detail setters.
     */
    private void setUpPlayerUIForRunningGame(GamePlayer mUser, boolean isRunning) {
        Log.e(TAG, "setUpPlayerUI: --> setUpPlayerUIForRunningGame " + mUser.getNick_name());
        Log.d(TAG, "Setting player position  psp-->> " + mUser.getNick_name() + " (" + mUser.getPlace() + ")");
        // Keeps a player level already known for this user, because the incoming GamePlayer may
        // not carry it.
        if (mGamePlayerMap.get(mUser.getUser_id()) != null)
        mUser.setPlayerlevel(mGamePlayerMap.get(mUser.getUser_id()).getPlayerlevel());
        // The seat comes from getSeat, even though the log line above prints getPlace. A null seat
        // falls back to "1", the user's own box. A value outside 1 to 6 matches no case and leaves
        // the UI unchanged.
        String place = mUser.getSeat();
        if (place == null)
            place = "1";
        // A non-numeric seat string makes parseInt throw, and this method does not catch it.
        switch (Integer.parseInt(place)) {
            case 1:
                // Middle join means the player entered a running game. The waiting message in
                // mGameShecduleTv appears only when that player is the logged-in user, compared
                // case-insensitively. Seat 1 also marks the user as waiting and makes both option
                // checkbox rows unclickable.
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mUserPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mUserPlayerLayout.findViewById(R.id.player_details_root_layout));
                    isUserWaiting = true;
                    ll_last_game_checkbox.setClickable(false);
                    ll_drop_go_checkbox.setClickable(false);
                }
                // Seat 1 uses setUserDetails rather than setUpPlayerDetails, and unlike the other
                // seats it does not change the box's own visibility or a card-back image.
                setUserDetails(mUserPlayerLayout, mUser, mDealerId, isRunning);
                // The auto-drop checkbox is hidden every time seat 1 is set up, whether or not the
                // user is waiting.
                hideView(mAutoDropPlayer);
                mPlayerBoxesForRanks.put(mUser.getUser_id(),mUserPlayerLayout);
                break;

            // Seats 2 to 6 follow one pattern. A middle-joiner gets the waiting icon, with the
            // dealer icon and details hidden. Then the box is shown, that seat's card-back image
            // is hidden and the details are filled in.
            case 2:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mSecondPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mSecondPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mSecondPlayerLayout);
                    // The mPlayerNCards image for each opponent seat starts hidden here.
                    hideView(mPlayer2Cards);
                    // mDealerId is passed on so the detail setter can compare it with this player.
                    setUpPlayerDetails(mSecondPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mSecondPlayerLayout);
                break;
            case 3:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mThirdPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mThirdPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mThirdPlayerLayout);
                    hideView(mPlayer3Cards);
                    setUpPlayerDetails(mThirdPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mThirdPlayerLayout);
                break;
            case 4:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mFourthPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mFourthPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mFourthPlayerLayout);
                    hideView(mPlayer4Cards);
                    setUpPlayerDetails(mFourthPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mFourthPlayerLayout);
                break;
            case 5:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mFifthPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mFifthPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mFifthPlayerLayout);
                    hideView(mPlayer5Cards);
                    setUpPlayerDetails(mFifthPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mFifthPlayerLayout);
                break;
            case 6:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mSixthPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mSixthPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mSixthPlayerLayout);
                    hideView(mPlayer6Cards);
                    setUpPlayerDetails(mSixthPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mSixthPlayerLayout);
                break;
        }
    }

    /**
     * True only after an opponent's valid show on this table has been handled in the meld branch
     * below.
     */
    public boolean isOpponentValidShow() {
        return opponentValidShow;
    }

    /**
     * Called by EventBus for every EngineRequest posted on the bus, for all tables, so each branch
     * must first check the table id.
     */
    @Subscribe
    public void onMessageEvent(EngineRequest msg) {
        // The whole handler sits in one try block. Any exception, such as a null table id or an
        // unparsable timeout or balance, is logged through logErrorForAll, and the rest of that
        // event's handling is skipped.
        try {
            Log.e(TAG, "From engine request onMessageEvent: psp -->" + msg.getCommand());
            // The first branch handles messages addressed to a different table. A null table id on
            // the message throws here and ends in the catch block.
            if (!msg.getTableId().equalsIgnoreCase(tableId)) {
                // A graph DB broadcast recording the old and new table ids is sent for every such
                // join request, before deciding which of the three cases applies.
                if (msg.getCommand().equalsIgnoreCase("request_join_table")) {
                    Intent graphDBEvent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    graphDBEvent.putExtra("graph_event_name", "request_join_table");
                    HashMap < String, String > graphDBMap = new HashMap<>();
                    graphDBMap.put("old_table_Id", msg.getOld_table_id());
                    graphDBMap.put("new_table_Id", msg.getTableId());
                    graphDBEvent.putExtra("graph_event_map", graphDBMap);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(graphDBEvent);
                    // Case 1: the new table belongs to the tournament this fragment is playing.
                    // The fragment is wiped and the activity is told to swap it to the new table
                    // id as a tournament table.
                    if (mTourneyId != null && mTourneyId.equalsIgnoreCase(msg.getTournament_id())) {

                        // The reset order matters. Seats and dealer are cleared first, then the
                        // card view is emptied and redrawn, then overlay fragments are removed,
                        // and finally the card and group lists and the remaining data are cleared.
                        // This way the swapped fragment starts from an empty table.
                        resetAllPlayers();
                        resetDealer();
                        mRummyView.removeViews();
                        mRummyView.invalidate();
                        resetAllGroupsCountUI();
                        removeGameResultFragment();
                        removeMeldCardsFragment();
                        mSelectedCards.clear();
                        playerCards.clear();
                        mGroupList.clear();
                        mMeldGroupList.clear();
                        clearData();
                        // Only the first joined-table entry with a matching tournament id is moved
                        // to the new table id.
                        for (JoinedTable joinedTable : RummyApplication.getInstance().getJoinedTableIds()) {
                            if (joinedTable.getTourneyId().equalsIgnoreCase(msg.getTournament_id())) {
                                joinedTable.setTabelId(msg.getTableId());
                                joinedTable.setTourney(true);
                                break;
                            }
                        }

                        TLog.e("rummy_dev", "update fragment from event");
                        ((TableActivityRummy) mActivity).updateFragment(tableId, msg.getTableId(), "tournament", msg.getTournament_id(), is_private, club_name);
                    } else if (msg.getOld_table_id() != null && msg.getOld_table_id().equalsIgnoreCase(tableId)) {
                        // Case 2: the engine moved this fragment's own table to a new id, outside
                        // a matching tournament. The same reset runs and the activity swaps the
                        // fragment, passing null as the type and an empty tournament id.
                        Log.d("Gracefull", "TF 4902 line oldTableId = " + msg.getOld_table_id());
                        resetAllPlayers();
                        resetDealer();
                        mRummyView.removeViews();
                        mRummyView.invalidate();
                        resetAllGroupsCountUI();

                        removeGameResultFragment();
                        removeMeldCardsFragment();
                        mSelectedCards.clear();
                        playerCards.clear();
                        mGroupList.clear();
                        mMeldGroupList.clear();
                        clearData();
                        // The joined-table entry is found by its old table id and marked as
                        // non-tournament after the move.
                        for (JoinedTable joinedTable : RummyApplication.getInstance().getJoinedTableIds()) {
                            if (joinedTable.getTabelId().equalsIgnoreCase(msg.getOld_table_id())) {
                                joinedTable.setTabelId(msg.getTableId());
                                joinedTable.setTourney(false);
                                break;
                            }
                        }
                        TLog.e("rummy_dev", "update fragment from event");
                        ((TableActivityRummy) mActivity).updateFragment(msg.getOld_table_id(), msg.getTableId(), null, "", is_private, club_name);
                    } else {
                        // Case 3: an unrelated tournament table. It is added as a second table
                        // only while fewer than two tables are joined, so with two tables already
                        // joined the request is ignored.
                        if (RummyApplication.getInstance().getJoinedTableIds().size() < 2) {
                            JoinedTable joinedTable = new JoinedTable();
                            joinedTable.setTabelId(msg.getTableId());
                            joinedTable.setTourneyId(msg.getTournament_id());
                            joinedTable.setTourney(true);
                            RummyApplication.getInstance().setJoinedTableIds(joinedTable);
                            if (((TableActivityRummy) mActivity).isIamBackVisible()) {
                                ((TableActivityRummy) mActivity).callRemoveIamBackFragment();
                                new Handler().postDelayed(() ->
                                        ((TableActivityRummy) mActivity).AddAnotherTourney(msg.getTournament_id(), msg.getTableId(), "tournament"), 500L);
                            } else {
                                ((TableActivityRummy) mActivity).AddAnotherTourney(msg.getTournament_id(), msg.getTableId(), "tournament");
                            }
                        }
                    }
                }
            } else if (msg.command.equalsIgnoreCase("meld")) {

                // These three steps run for every meld event on this table, before the
                // show-placer's id and name are checked for null.
                unBlockUserView();
                disableDropButton(mDropPlayer);
                hideView(mAutoDropPlayer);

                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    String meldUserId = msg.getSucessUserId();
                    String meldUserName = msg.getSucessUserName();
                    // Without both the id and the name of the player who showed, nothing more is
                    // done.
                    if (meldUserId == null || meldUserName == null) {
                        return;
                    }
                    // If the logged-in user placed the show, only the user's own valid-show
                    // options are set. The opponent path below is skipped.
                    if (meldUserId.equalsIgnoreCase(userData.getUserId())) {
                        showView(mClosedCard);
                        setUserOptionsOnValidShow();
                    } else {
                        showView(mClosedCard);
                        meldTimeOut = msg.getTimeout();
                        opponentValidShow = true;
                        // The meld sound plays only when this table is the one currently shown in
                        // the activity, so a background table stays silent.
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.meld);
                        }
                        ((TableActivityRummy) mActivity).dismissScoreBoard();
                        ((TableActivityRummy) mActivity).hideAddGameLayout();
                        removeGameResultFragment();
                        // From here the user cannot leave the table. Toss and distribution flags
                        // are cleared so that later events treat the round as being in the show
                        // phase.
                        canLeaveTable = false;
                        isPlacedShow = true;
                        isTossEventRunning = false;
                        isCardsDistributing = false;
                        // The uuid of this meld message is kept in meldMsgUdid.
                        meldMsgUdid = msg.getMsg_uuid();
                        TLog.e("updating meldMsgUdid", msg.getMsg_uuid() + " " + TablesFragment.this + " table id " + tableId);
                        // The timeout string is passed through formatString and parsed as an int,
                        // so a non-numeric value ends in the catch block. Example: with name "P1"
                        // the text is "P1 has placed a valid show, " followed by the success
                        // message and a trailing space.
                        startMeldTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())), String.format("%s has placed a valid show,%s", meldUserName, " " + mActivity.getString(R.string.meld_success_msg) + " "), mGameShecduleTv);
                        if (getTotalCards() > 0) {
                            makeShowButtonInvisible(mShowBtn);
                            disableDropButton(mDropPlayer);
                            hideView(mAutoDropPlayer);
                            hideResumeLayout(false);
                            showView(mDeclareBtn);
                            enableView(mDeclareBtn);
                            if (!((TableActivityRummy) mActivity).isIamBackShowing())
                                showDeclareHelpView();
                        } else {
                            hideResumeLayout(false);
                            showView(mDeclareBtn);
                            mShowBtn.setEnabled(true);
                            makeShowButtonInvisible(mShowBtn);
                            disableView(sortCards);
                        }
                    }
                }
            } else if (msg.command.equalsIgnoreCase("wrong_meld_correction")) {
                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    // The engine asks this user to correct an invalid meld. The user is marked as
                    // having shown and locked to the table.
                    isCardsDistributing = false;
                    isTossEventRunning = false;
                    canLeaveTable = false;
                    isUserPlacedValidShow = true;
                    dismissToolTipView();
                    // The sub-fragment container is reused. Results and meld views are hidden so
                    // that only the smart-correction view shows.
                    showView(mSubFragment);
                    hideView(mGameResultsView);
                    hideView(mMeldCardsView);
                    showView(mSmartCorrectionView);

                    isSmartCorrectionShowing = true;
                    setSmartCorrectionView(msg);
                    setTableButtonsUI();
                    // Uses getActivity here, unlike the other branches, so the fragment must still
                    // be attached when this runs.
                    startWrongMeldTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())), getActivity().getResources().getString(R.string.send_cards_text));

                    // The analytics event carries which slot this table occupies, its table and
                    // game ids, and the correction timer value.
                    String table_position = checkTableIdPosition(tableId);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("table_position", table_position);
                    map.put("table_id", tableId);
                    map.put("game_id", mGameId);
                    map.put("timer_value", String.valueOf(mSmartCorrectionTimerFinished));
                    CommonMethods.sendRummyGraphDBEvents(mActivity, map, String.valueOf(RummyGraphDBEvents.rummy_smart_correction_yes_no_view));
                }
            } else if (msg.command.equalsIgnoreCase("rejoin")) {
                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    // Commas are removed from the shown balance before parsing, so "1,250.50"
                    // reads as 1250.5. If this is below the table bet, no rejoin offer is shown.
                    if (Double.parseDouble(user_bal_tv.getText().toString().replace(",", "")) < Double.parseDouble(mTableDetails.getBet())) {
                        return;
                    }
                    // The result message view is shown and any winner dialog is hidden before the
                    // rejoin prompt appears.
                    showView(getGameResultsMessageView());
                    hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                    showRejoinTablePopUp("Sorry, you are eliminated from this table. Do you want to rejoin?", msg.getMsg_uuid());
                    // The countdown for the rejoin prompt uses the engine's timeout, parsed the
                    // same way as the meld timeout.
                    startRejoinTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())));
                }
            } else if (msg.command.equalsIgnoreCase("split")) {
                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    // The game schedule countdown is stopped so that it does not run behind the
                    // split prompt.
                    cancelTimer(mGameScheduleTimer);
                    hideView(getGameResultsMessageView());
                    hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                    // The prompt names the requester as sent by the engine. The message uuid is
                    // passed to both the popup and the timer.
                    String message = "Player " + msg.getRequester() + " has placed a request to split the prize money. Do you want to split too?";
                    showSplitPopUp(message, msg.getMsg_uuid());

                    // The timer gets the same message, uuid and requester, so the offer can still
                    // be tracked when the countdown ends.
                    startSplitTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())), message,
                            msg.getMsg_uuid(), msg.getRequester());
                }

            }
        } catch (Exception e) {
            // Only the exception message is logged. The event is dropped and no state set before
            // the failure is rolled back.
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onMessageEvent");
        }
    }

}
