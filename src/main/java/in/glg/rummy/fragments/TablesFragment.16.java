/*
 * Rebuilds a rummy table screen from a table-details snapshot supplied by the game engine. It sets
 * the gold, tournament, prize and private-club labels and records the game-setting id on the
 * matching joined table. It then starts the start countdown, gives every player a seat number and
 * draws that player's box, marks dropped and autoplay players, and finally replays the stored
 * events. While a game is running, seats are counted from the logged-in user, who always takes
 * seat 1. Before the game starts, each player's server-side place is used as the seat. As each
 * player is seated, the player is added to mJoinedPlayersList and mGamePlayerMap, and
 * mPlayerBoxesForRanks links the user id to the box drawn. Autoplay-status requests run on a
 * background thread, and one of the response listeners triggers a fresh table-details fetch.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.tornetor.TR_LIB.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.TableDetailsRequest;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GameDetails;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Middle;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.PlayerComparator;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The seat views this code draws into are fields declared further down. setUpPlayerUI maps seat
 * numbers 1 to 6 onto them.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String TAG = TablesFragment.class.getSimpleName();
	/**
	 * Matched without regard to case against the snapshot's table id, the joined-table list and
	 * the activity's per-table calls. A snapshot is treated as a tournament only when its table id
	 * equals this value.
	 */
	public String tableId;
    private Activity mActivity = null;
    private LoginResponse userData;

    private TableDetails mTableDetails;
    /**
     * Gets one entry appended each time a player is seated. getJoinedPlayerList hands out this
     * same list object.
     */
    public ArrayList<GamePlayer> mJoinedPlayersList;
    /**
     * Keyed by user id, so a later put for the same id replaces the earlier player. setUpPlayerUI
     * copies the player level from the entry stored here.
     */
    private HashMap<String, GamePlayer> mGamePlayerMap;
    /**
     * Keeps the previous dealer when a snapshot carries a null or empty dealer id (see
     * setDealerId).
     */
    private String mDealerId = "";
    /**
     * Stays -1 until a snapshot lists the logged-in user with a non-null autoplay count.
     */
    private int mUserAutoPlayCount = -1;

    private ImageView mImgGoldLabel;
    private TextView mGameShecduleTv;
    private TextView game_start_tv_counter;
    private TextView game_id_tb;
    private TextView mPrizeMoney;
    private TextView bet_tourney_tv;
    private Button btn_leave_table_game_result;
    private View divider_before_topbar_prize_section;

    // clubs game layout views
    private RelativeLayout rl_table_layout, private_club_layout, last_game_layout_root;
    private LinearLayout ll_top_bar_club_name_section, ll_top_bar_prize_section;
    private TextView club_name_tv;
    private View resultPrivateBadge;
    private String club_name = "";

    /**
     * While true, a snapshot with a start time does not schedule the start countdown.
     */
    private boolean opponentValidShow = false;//true in case opponent show is valid
    /**
     * For tournament tables this is also copied into RummyUtils.mGameId.
     */
    public String mGameId = "";

    // tournament rummy variables
    private String strIsTourneyTable = ""; //"yes" in case it is tournament table
    /**
     * Taken from the snapshot's schedule name, not from a separate tournament field.
     */
    private String mTourneyId;

    /**
     * Filled by setUpPlayerUI. A player who is drawn in a new seat has the entry overwritten with
     * the new box.
     */
    private HashMap<String, View> mPlayerBoxesForRanks = new HashMap<>();

    /**
     * Applies one table snapshot. When tableDetails is null, only the four closing calls run.
     * systemTime is parsed as a double and subtracted from the start time, so it must be numeric
     * whenever a start time is present.
     */
    private void handleGetTableDetailsEvent(TableDetails tableDetails, String systemTime) {
        if (tableDetails != null) {

            if (tableDetails.isCurrentTableGoldType()) {
                mImgGoldLabel.setVisibility(View.VISIBLE);
                Log.d("GOLD","mImgGoldLabel");
            } else {
                mImgGoldLabel.setVisibility(View.GONE);
            }
            // Used first as a list index while looking for the user, and later as a 1-based seat
            // number.
            int seat = 0;
            TLog.e("rummydev", "calling handlegettable detail event table details not null");
            // Only snapshots flagged "yes" (in any case) for this fragment's own table switch on
            // tournament mode. Snapshots for other tables leave strIsTourneyTable unchanged.
            if (tableDetails.getTournament_table() != null && tableDetails.getTournament_table().equalsIgnoreCase("yes") && tableId != null && tableDetails.getTableId() != null && tableId.equalsIgnoreCase(tableDetails.getTableId())) {
                TLog.e("rummydev", "tourney id by schedulename=" + tableDetails.getSchedulename());
                strIsTourneyTable = "yes";
                mTourneyId = tableDetails.getSchedulename();

                if (tableDetails.getGameDetails() != null && tableDetails.getGameDetails().getGameId() != null) {
                    mGameId = tableDetails.getGameDetails().getGameId();
                    RummyUtils.mGameId = mGameId;
                    TLog.e("rummydev", "tourney game id=" + mGameId);
                }
                checkTournament();
            }

            // Only the first joined table with a matching id gets the setting id; the break stops
            // the search there.
            if (tableId != null) {
                List<JoinedTable> myJoinedTables = RummyApplication.getInstance().getJoinedTableIds();
                for (JoinedTable table : myJoinedTables) {
                    if (table.getTabelId() != null && table.getTabelId().equalsIgnoreCase(tableId)) {
                        table.setGameSettingId(tableDetails.getGamesettingid());
                        break;
                    }
                }
            }
            // Stored before the helper calls below so that they read this snapshot.
            mTableDetails = tableDetails;
            ((TableActivityRummy) mActivity).isIamBackShowing();
            ((TableActivityRummy) mActivity).clearDiscards(tableId);

            // The max-player value must be a numeric string. Otherwise Integer.parseInt throws and
            // the rest of this method is skipped.
            int maxPlayerInt = Integer.parseInt(mTableDetails.getMaxPlayer());

            ((TableActivityRummy) mActivity).setTableDetailsList(tableDetails);

            setTableData(tableDetails);
            setShowPlayersJoinedMessage(tableDetails.is_waiting_for_players());

            setDealerId(tableDetails.getDealer_id());
            String t_time = tableDetails.getStarttime();
            List<GamePlayer> players = tableDetails.getPlayers();
            int playersize = players.size();
            // The countdown runs only when the start time contains a digit, is not "0.0", and more
            // than one player is present. Example: a start of 1000.5 and a system time of 990.2
            // give 10.3, and the int cast truncates this to 10.
            if (t_time != null&&t_time.matches(".*\\d.*")) {
                if (!t_time.equalsIgnoreCase("0.0")) {
                    TLog.e("rummydev", "start game time match");
                    double starttime = Double.valueOf(t_time);
                    double systemtime = Double.valueOf(systemTime);
                    int scheduleTime = (int) (starttime - systemtime);
                    if (!opponentValidShow && playersize > 1) {
                        TLog.e("rummydev", "opponent valid show false");
                        startGameScheduleTimer(scheduleTime, false);
                    }
                }
            }
            // With a lone player, the waiting message replaces the counter, whether or not a game
            // is marked as started.
            if (playersize == 1) {
                TLog.e("rummydev", "player count 1");
                showView(mGameShecduleTv);
                mGameShecduleTv.setText(mActivity.getString(R.string.wait_for_next_player_msg));
                invisibleView(game_start_tv_counter);
                ((TableActivityRummy)mActivity).resetPlayerIconsOnTableBtn(tableId);
            }

            // The user's own box is shown here. That is why seat 1 in setUpPlayerUI never calls
            // showView.
            showView(mUserPlayerLayout);

            // Middle-join players are appended to players before sorting and seating, so they get
            // seats and boxes like everyone else.
            String middlejoin = tableDetails.getMiddlejoin();
            if (middlejoin != null && middlejoin.equalsIgnoreCase("True")) {
                setMiddleJoinPlayers(tableDetails, players);
            }

            // Stops at the logged-in user's entry once it has a count. Every other entry fails the
            // id check, so at most the user's entries can set the value. A player with a null user
            // id would throw here.
            for (GamePlayer player : players) {
                if (!player.getUser_id().equalsIgnoreCase(userData.getUserId())) continue;
                String autoplay_count = player.getAutoplay_count();
                if (autoplay_count != null) {
                    mUserAutoPlayCount = Integer.parseInt(autoplay_count);
                    break;
                }
            }

            // If sorting fails, the error is logged and seating goes on in the order the server
            // sent.
            try {
                Collections.sort(players, new PlayerComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "handleGetTableDetailsEvent");

            }

            /* seat 1 is the logged in player; in a 2 player game the opponent takes seat 4 */

            //in case game is running
            Boolean gameStart = Boolean.valueOf(tableDetails.getGameStart());
            // Boolean.valueOf yields true only for "true" in any case. Any other value, null
            // included, takes the not-started branch below.
            if (gameStart != null && gameStart) {
                GameDetails gameDetails = tableDetails.getGameDetails();
                if (gameDetails != null) {
                    ((TableActivityRummy) mActivity).updateGameId(tableDetails.getTableId(), gameDetails.getGameId());
                    game_id_tb.setText("#" + gameDetails.getGameId());
                    // FUN tables show the prize without the rupee sign.
                    if (tableDetails.getTableCost().contains("FUN")) {
                        mPrizeMoney.setText(RummyUtils.formatRupeeEntry(gameDetails.getPrizeMoney()));
                    } else {
                        mPrizeMoney.setText("₹" + RummyUtils.formatRupeeEntry(gameDetails.getPrizeMoney()));
                    }
                    // PR_JOKER tables swap the prize section for the leave button. The last-game
                    // layout is shown only outside tournaments.
                    if (mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
                        showView(btn_leave_table_game_result);
                        hideView(ll_top_bar_prize_section);
                        hideView(divider_before_topbar_prize_section);
                        if(!isTourneyTable()) showView(last_game_layout_root);
                    } else {
                        hideView(btn_leave_table_game_result);
                        hideView(last_game_layout_root);
                        showView(ll_top_bar_prize_section);
                        showView(divider_before_topbar_prize_section);
                    }

                }
                List<GamePlayer> sortedPlayers = new ArrayList<>();
                hideOtherPlayers();
                // This branch is taken when the table holds two at most, or when exactly two
                // players are present at a larger table. The user gets seat 1 and every other
                // player gets seat 4, the box opposite.
                if (maxPlayerInt == 2 || players.size() == 2) {
                    for (int i = 0; i < players.size(); i++) {
                        GamePlayer player = players.get(i);
                        if (player.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                            player.setSeat("1");
                        } else {
                            player.setSeat("4");
                        }

                        mJoinedPlayersList.add(player);
                        mGamePlayerMap.put(player.getUser_id(), player);
                        Log.d(TAG,"SEATING VIA: player Size 2");
                        Log.e(TAG,"setUpPlayerUI: --> setUPPlayerUI --> handleGetTableDetailsEvent");
                        setUpPlayerUI(player, false);
                        if (mTableDetails != null)
                            setPlayerPositionsOnTableBtn(mTableDetails, player,false);
                    }
                } else {
                    // If the user is not in the list, seat stays 0 and the rotation below starts
                    // from the first player.
                    seat = 0;
                    for (int i = 0; i < players.size(); i++) {
                        if (players.get(i).getUser_id().equalsIgnoreCase(userData.getUserId())) {
                            seat = i;
                            break;
                        }
                    }

                    // Rotates the list so the user comes first while the order around the table is
                    // kept. Example: [A, B, U, C] with the user at index 2 becomes [U, C, A, B],
                    // and these then get seats 1, 2, 3 and 4.
                    for (int i = 0; i < players.size(); i++) {//put user obj on 1st pos
                        sortedPlayers.add(i, players.get(seat));
                        seat = (seat + 1) % players.size();
                    }
                    // The same list object is refilled, so the drop handling later in this method
                    // sees the rotated order.
                    players.clear();
                    players.addAll(sortedPlayers);
                    for (int i = 0; i < players.size(); i++) {
                        GamePlayer player = players.get(i);
                        seat = i + 1;
                        player.setSeat(String.valueOf(seat));
                        mJoinedPlayersList.add(player);
                        mGamePlayerMap.put(player.getUser_id(), player);
                        Log.d(TAG,"SEATING VIA: player size not 2");
                        setUpPlayerUIForRunningGame(player, false);
                        setPlayerPositionsOnTableBtn(mTableDetails, player,false);
                    }
                    Log.e(TAG,"SEATING VIA: getGameStart is true ");
                }

            } else {
                // Before the game starts, each player's seat is the server's place value rather
                // than a position counted from the user.
                hideOtherPlayers();
                for (int i = 0; i < players.size(); i++) {
                    GamePlayer player = players.get(i);
                    player.setSeat(String.valueOf(player.getPlace()));

                    mJoinedPlayersList.add(player);
                    mGamePlayerMap.put(player.getUser_id(), player);
                    setUpPlayerUI(player, false);
                    setPlayerPositionsOnTableBtn(mTableDetails, player,false);
                }

            }


            // Only dropped entries that match a seated, non-middle-join player get flagged and
            // passed to handlePlayerDrop. Their user ids must be numeric for parseInt.
            List<GamePlayer> droppedPlayers = tableDetails.getDropList();
            //set dropped player details here
            if (droppedPlayers != null && droppedPlayers.size() > 0) {
                setDroppedPlayers(players, droppedPlayers);
                for (GamePlayer gamePlayer : droppedPlayers)
                    if (gamePlayer.isDropped()) {
                        handlePlayerDrop(Integer.parseInt(gamePlayer.getUser_id()));
                    }
            }


            // Restores autoplay display for every player in mJoinedPlayersList, not only the
            // players from this snapshot.
            for (int i = 0; i < mJoinedPlayersList.size(); i++) {
                GamePlayer playerObj = mJoinedPlayersList.get(i);
                setAutoPlayUIonReconnect(playerObj);
            }
            if (isTourneyTable()){
                bet_tourney_tv.setText(RummyUtils.formatRupeeEntry(tableDetails.getBet()));
            }
        }

        // These run even for a null snapshot, so stored events are replayed and ranks refreshed
        // anyway.
        broadCastEvents();
        getTableExtra();
        updatePlayersRank();
        setResumeText();
    }

    /**
     * The user's own box (seat 1) is never hidden here.
     */
    private void hideOtherPlayers() {
        invisibleView(mSecondPlayerLayout);
        invisibleView(mThirdPlayerLayout);
        invisibleView(mFourthPlayerLayout);
        invisibleView(mFifthPlayerLayout);
        invisibleView(mSixthPlayerLayout);
    }

    /**
     * Private tables get the private background and the club name in both the top bar and the
     * result badge. Other tables load the "tr_table" drawable, looked up by name in the app
     * package at runtime. The result badge is only ever shown here, never hidden.
     */
    private void setPrivateTableLayout(boolean is_private_table){
        if (is_private_table) {
            rl_table_layout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.private_table));
            showView(ll_top_bar_club_name_section);
            showView(private_club_layout);
            showView(resultPrivateBadge);
            club_name_tv.setText(club_name);
            TextView result_private_badge_name = resultPrivateBadge.findViewById(R.id.club_name_tv);
            result_private_badge_name.setText(club_name);
        } else {
            rl_table_layout.setBackground(ContextCompat.getDrawable(mActivity, mActivity.getResources().getIdentifier("tr_table", "drawable", mActivity.getPackageName())));
            hideView(ll_top_bar_club_name_section);
            hideView(private_club_layout);
        }
    }

    /**
     * Flags a dropped entry only when the same user id is among the seated players and that player
     * is not a middle joiner. The check compares every pair, so it costs players × dropped
     * comparisons.
     */
    private void setDroppedPlayers(List<GamePlayer> players, List<GamePlayer> droppedPlayers) {
        if (droppedPlayers != null && droppedPlayers.size() > 0) {
            for (GamePlayer playerObj : players) {
                for (GamePlayer droppedPlayerObj : droppedPlayers) {
                    if (playerObj.getUser_id().equalsIgnoreCase(droppedPlayerObj.getUser_id())) {
                        if (!playerObj.isMiddleJoin()) {
                            droppedPlayerObj.setDropped(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when autoplay is "true" in any case. The total count is fixed at "5" before
     * setAutoPlayUI draws the indicator.
     */
    private void setAutoPlayUIonReconnect(GamePlayer playerObj) {
        String is_player_autoplay = playerObj.getAutoplay();
        if (is_player_autoplay != null) {
            if (is_player_autoplay.equalsIgnoreCase("true")) {
                playerObj.setAutoplay(playerObj.getAutoplay());
                playerObj.setTotalCount("5");
                String autoplay_count = playerObj.getAutoplay_count();
                if (autoplay_count != null) {
                    playerObj.setAutoplay_count(autoplay_count);
                }
                setAutoPlayUI(playerObj);
            }
        }
    }

    /**
     * Ignores the response content. Any reply to the autoplay-status request triggers a fresh
     * table-details fetch.
     */
    private OnResponseListener autoPLayListner= new OnResponseListener(JoinTableResponse.class) {

        @Override
        public void onResponse(Object response) {
            getTableDetailsFromAutoPlayResult();
        }
    };


    /**
     * Runs on AsyncTask's shared background executor. It sends an "autoplaystatus" command with a
     * fresh uuid and the user id. It sends nothing when there is no user data, and only logs the
     * error if the engine is not running.
     */
    public void sendAutoPlayStatus() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RummyApplication application = RummyApplication.getInstance();
                    if (application.getUserData() != null) {
                        TableDetailsRequest mTableDetailsRequest = new TableDetailsRequest();
                        mTableDetailsRequest.setCommand("autoplaystatus");
                        mTableDetailsRequest.setUuid(RummyUtils.generateUuid());
                        mTableDetailsRequest.setUserId(String.valueOf(application.getUserData().getUserId()));


                        GameEngine.getInstance();
                        GameEngine.sendRequestToEngine(mActivity, RummyUtils.getObjXMl(mTableDetailsRequest), autoPLayListner);
                    }
                } catch (GameEngineNotRunning e1) {
                    CommonMethods.logErrorForAll(TAG, e1.getMessage(), "sendAutoPlayStatus");
                    TLog.d(TAG, "sendIamBack" + e1.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Its empty handler means the graceful-loading request never triggers a refetch.
     */
    private OnResponseListener autoPLayListnerForGracefuLoading= new OnResponseListener(JoinTableResponse.class) {

        @Override
        public void onResponse(Object response) {
        }
    };


    /**
     * Sends the same "autoplaystatus" request as sendAutoPlayStatus, but its reply is discarded by
     * autoPLayListnerForGracefuLoading.
     */
    public void sendAutoPlayStatusForGraceFulLoading() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RummyApplication application = RummyApplication.getInstance();
                    if (application.getUserData() != null) {
                        TableDetailsRequest mTableDetailsRequest = new TableDetailsRequest();
                        mTableDetailsRequest.setCommand("autoplaystatus");
                        mTableDetailsRequest.setUuid(RummyUtils.generateUuid());
                        mTableDetailsRequest.setUserId(String.valueOf(application.getUserData().getUserId()));


                        GameEngine.getInstance();
                        GameEngine.sendRequestToEngine(mActivity, RummyUtils.getObjXMl(mTableDetailsRequest), autoPLayListnerForGracefuLoading);
                    }
                } catch (GameEngineNotRunning e1) {
                    CommonMethods.logErrorForAll(TAG, e1.getMessage(), "sendAutoPlayStatusForGraceFulLoading");


                }
            }
        });
    }


    /**
     * Public entry point that reuses the fetch which the autoplay response triggers.
     */
    public void getTableDetailsForGraceFulRefresh() {
        getTableDetailsFromAutoPlayResult();
    }


    /**
     * Does nothing for a null snapshot. The max-player value is parsed again on every call, so it
     * must be numeric here too.
     */
    private void setPlayerPositionsOnTableBtn(TableDetails tableDetails, GamePlayer playerObj,boolean isPlrSitout) {
        if (tableDetails != null)
            ((TableActivityRummy) mActivity).setGameTableBtnUI(tableDetails.getTableId(), playerObj, Integer.parseInt(tableDetails.getMaxPlayer()), isPlrSitout);
    }


    /**
     * Each middle-join player is marked and appended to the caller's list. If the logged-in user
     * is one of them, userData is flagged as a middle join as well.
     */
    private void setMiddleJoinPlayers(TableDetails tableDetails, List<GamePlayer> players) {
        Middle middle = tableDetails.getMiddle();
        if (middle != null) {
            List<GamePlayer> middlePlayer = middle.getPlayer();
            if (middlePlayer != null) {
                for (int i = 0; i < middlePlayer.size(); i++) {
                    GamePlayer middlejoinplayer = middlePlayer.get(i);
                    middlejoinplayer.setMiddleJoin(true);
                    players.add(middlejoinplayer);
                    if (middlejoinplayer.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                        userData.setMiddleJoin(true);
                    }

                }
            }


        }

    }

    /**
     * A null or empty id leaves the previous dealer in place.
     */
    private void setDealerId(String dealerId) {
        if (dealerId != null && dealerId.length() > 0) {
            mDealerId = dealerId;
        }
    }

    /**
     * Refetched on each broadCastEvents call.
     */
    private RummyApplication mApplication;

    // function used to broadcast messages in case player re connect
    private void broadCastEvents() {
        mApplication = RummyApplication.getInstance();
        List<Event> previousEvents = mApplication.getEventList();
        // The loop iterates a copy, so any events added to the stored list while replaying are not
        // replayed in this pass.
        List<Event> currentEvents = new ArrayList<>();
        currentEvents.addAll(previousEvents);
        for (Event event : currentEvents) {
            onMessageEvent(event);
        }
    }

    //function used to set the seating of players
    private void setSeating(List<GamePlayer> players) {
        // Seats players by list position. With two players the second one gets seat 4, so the
        // seats are 1 and 4. With three players they are 1, 2 and 3. Unlike
        // handleGetTableDetailsEvent, this does not put players into mGamePlayerMap.
        hideOtherPlayers();

        for (int i = 0; i < players.size(); i++) {
            GamePlayer player = players.get(i);
            int seat = i + 1;
            // with two players the second one sits opposite, in seat 4
            if (players.size() == 2 && i == 1)
                seat = seat + 2;
            // Each player's buy-in is reset to that player's minimum buy-in before being drawn.
            player.setBuyinammount(player.getMinimumBuyin());
            player.setSeat(String.valueOf(seat));
            mJoinedPlayersList.add(player);
            Log.d(TAG,"SEATING VIA: setSeating");
            setUpPlayerUI(player, false);
            if (mTableDetails != null)
                setPlayerPositionsOnTableBtn(mTableDetails, player,false);
        }

    }

    /**
     * Returns the live list, so callers see later additions.
     */
    public List<GamePlayer> getJoinedPlayerList() {
        return mJoinedPlayersList;
    }

    /**
     * Hides the dealer icon in all six boxes, including the user's.
     */
    private void resetDealer() {
        hideView(mUserPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv));
    }

    /**
     * The boxes are in seat order: the user's box is seat 1 and the sixth box is seat 6.
     */
    private View mUserPlayerLayout;
    private View mSecondPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private View mSixthPlayerLayout;




    /**
     * Draws one player into the box for that player's seat, first carrying over the level from
     * mGamePlayerMap. A null seat or "None" is treated as seat 1. Any other non-numeric seat makes
     * parseInt throw. Seats outside 1 to 6 only log, so nothing is drawn and mPlayerBoxesForRanks
     * is left unchanged.
     */
    private void setUpPlayerUI(GamePlayer playerObj, boolean gameSet) {
        Log.e(TAG,"setUpPlayerUI: --> setUPPlayerUI "+playerObj.getNick_name()+"seat -->"+playerObj.getSeat());
        Log.d(TAG, "Setting player position psp-->> " + playerObj.getNick_name() + "place --> (" + playerObj.getPlace() + ")" + "seat -->" + playerObj.getSeat());
        if(mGamePlayerMap.get(playerObj.getUser_id())!=null)
            playerObj.setPlayerlevel(mGamePlayerMap.get(playerObj.getUser_id()).getPlayerlevel());

        String position = playerObj.getSeat();
        if (playerObj.getSeat() == null || playerObj.getSeat().equalsIgnoreCase("None")) position = "1";
        // Records one Crashlytics custom key per seat number, so a new player drawn in a seat
        // overwrites the key for that seat.
        FirebaseCrashlytics.getInstance().setCustomKey("player_" + position,playerObj.getUser_id() + " - " + playerObj.getNick_name());
        switch (Integer.parseInt(position)) {

            case 1:
                Log.e(TAG,"setUpPlayerUI: --> case1 executed");
                // Seat 1 uses setUserDetails rather than setUpPlayerDetails.
                setUserDetails(mUserPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mUserPlayerLayout);
                break;
            case 2:
                Log.e(TAG,"setUpPlayerUI: --> case2 executed");
                showView(mSecondPlayerLayout);
                setUpPlayerDetails(mSecondPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mSecondPlayerLayout);
                break;
            case 3:
                Log.e(TAG,"setUpPlayerUI: --> case3 executed");
                showView(mThirdPlayerLayout);
                setUpPlayerDetails(mThirdPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mThirdPlayerLayout);
                break;
            case 4:
                Log.e(TAG,"setUpPlayerUI: --> case4 executed");
                showView(mFourthPlayerLayout);
                setUpPlayerDetails(mFourthPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mFourthPlayerLayout);
                break;
            case 5:
                Log.e(TAG,"setUpPlayerUI: --> case5 executed");
                showView(mFifthPlayerLayout);
                setUpPlayerDetails(mFifthPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mFifthPlayerLayout);
                break;
            case 6:
                Log.e(TAG,"setUpPlayerUI: --> case6 executed");
                showView(mSixthPlayerLayout);
                setUpPlayerDetails(mSixthPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mSixthPlayerLayout);
                break;
            default:
                Log.e(TAG,"setUpPlayerUI: --> default case executed");
                break;
        }
    }


}
