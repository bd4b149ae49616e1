/*
 * Turns each game-server event delivered on the event bus into screen and state changes for one
 * rummy table, identified by tableId. The handler first deals with a few account-wide events, such
 * as notifications, transaction nudges and cash balance, for whichever table receives them. When
 * the event's table id matches, it dispatches on the event name through the game's life cycle:
 * join, schedule, lock, toss, seating, deal, turns, show, results and close. Events that do not
 * match fall to a separate chain of tournament events, matched by mTourneyId instead. Flags such
 * as canLeaveTable, isGameDescheduled and the auto-play counters are shared across branches, so
 * the order in which the server sends events decides what each branch sees. Any exception inside
 * the handler is logged, and the rest of that event is dropped.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.tornetor.TR_LIB.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.CommonMethods.StaticValues;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.dialogs.TableGenericDialog;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.Stack;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.PrefManagerTracker;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;
import in.glg.rummy.view.RummyViewGameRoom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Fragment for a single game table, also registered as the click and list-item click listener. All
 * per-table game state lives in the instance fields below, and the event handler reads and
 * rewrites them as events arrive.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG;
    private Activity mActivity = null;
    private String Cust_TAG = "TablesFragment";
    /**
     * Cleared on GAME_RESULT together with userNotDeclaredCards, so both flags start false for the
     * next round's declare tracking.
     */
    private boolean userDeclaredCardsOnOpponentShow;
    private TextView game_start_tv_counter;
    private View winnerView;
    private RelativeLayout mDialogLayout;
    private View selfWinnerView;
    private View splitRejectedView;
    private View searchGameView;
    private Button mDeclareBtn;
    private Button mShowBtn;
    private boolean autoExtraTime = false;
    /**
     * Auto-play count from the latest accepted turn update, kept as the server's string. It is
     * parsed with Integer.parseInt to reject older updates for the same player, and holds "-1"
     * when the last update carried no count.
     */
    private String autoPlayCount = "0";
    /**
     * Set false once toss, seating or a valid show begins. It is set true again on game schedule,
     * on every accepted turn update, on tournament end, and on pre-game result when exit-table
     * changes are enabled. GAME_LOCK clears it only under that same flag.
     */
    private boolean canLeaveTable = true;
    /**
     * SEND_DEAL sets this false during a graceful reconnection, and nothing in the event handler
     * sets it back to true, so later deals in this fragment skip the animation too.
     */
    private boolean canShowCardDistributeAnimation = true;
    public boolean isCurrentlyMyTurn = false;
    /**
     * Sent as the "cards" value of the player-eliminated analytics event.
     */
    private String mLatestCardState = "";
    private TableDetails mTableDetails;
    private View mReshuffleView;
    private boolean isCardsDistributing = false;
    private LinearLayout players_join_status_layout;
    private TextView player_join_status_tv;
    private ImageView mGameLogoIv;
    private LinearLayout mGameDeckLayout;
    /**
     * True only after a deschedule whose reason is not about a split. While it is true the next
     * autoplaystatus event is ignored. Schedule, toss, seating, start and every autoplaystatus
     * event clear it.
     */
    private boolean isGameDescheduled = false;
    private View mGameResultsView;
    public boolean isGameResultsShowing = false;
    public boolean isGameStarted = false;
    public boolean allowWaitTimeForCardDistribution = false;
    public boolean isPlacedShow = false;
    public boolean isOpponentShow = false;
    private boolean isSmartCorrectionShowing = false;
    private TextView user_bal_tv;
    private TableConfirmationDialog mLeaveDialog;
    public String tableId;
    /**
     * On a split deschedule this picks the split-request text and is then reset, so that text is
     * shown once per request.
     */
    private boolean isSplitRequested = false;
    private boolean isTossEventRunning = false;
    private boolean isUserWaiting = false;
    /**
     * Set by a _WINNER or SPLIT_RESULT event. While it is true, TABLE_CLOSED skips the max-points
     * pop-up.
     */
    private boolean isWinnerEventExecuted = false;
    public boolean isYourTurn = false;
    private ArrayList<PlayingCard> faceDownCardList;
    /**
     * A copy-on-write list: every write copies the backing array, so code iterating it keeps a
     * stable snapshot even while a turn update clears and refills it.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    public ArrayList<GamePlayer> mJoinedPlayersList;
    private ArrayList<PlayingCard> slotCards;
    private LinearLayout bottom_actions;
    private LinearLayout secure_bottom_view;
    /**
     * Static, so the 500 ms spacing for card-distributed analytics is shared by every table
     * fragment in the process rather than kept per table.
     */
    public static long mLastSendStackEvent;
    private Button sortCards;
    private boolean userNotDeclaredCards;
    private RummyViewGameRoom mRummyView;
    private String tableType = "";
    private String betAmount = "0";
    private boolean autoDropPlayerFlag = false;
    private ViewGroup clResumeGame;
    private boolean isMoveToOtherTable = false;
    private ImageView mClosedCard;
    private boolean is_private = false;
    private String meldTimeOut = null;
    /**
     * Static list of tracking keys appended in arrival order: playerquit, startgame, gameend,
     * show, drop and eliminated. The handler only ever appends to it.
     */
    public static ArrayList<String> alTrackList;
    private LoginResponse userData;
    private boolean opponentValidShow = false;
    /**
     * User the stored autoPlayCount belongs to. It is -1 when no count is held, which matches no
     * real user, so the stale-update check never fires.
     */
    private int playerUserId = -1;
    private String table_cost_type = "free";
    /**
     * Incremented once per accepted turn update. Updates rejected as stale return before reaching
     * the increment.
     */
    private int turnCount = 0;
    private List<LinearLayout> playerCards;
    private View mUserPlayerLayout;
    public String mGameId = "";
    private CheckBox mLastGamePlayer;
    private CheckBox mAutoDropPlayer;
    private CheckBox mDropAndGoPlayer;

    private TextView mPrizeMoney;
    private TextView mTableId;
    private Button mDropPlayer;
    private CountDownTimer levelTimer;
    private Event mPlayersRank;
    private List<GamePlayer> mPlayersList;
    private CountDownTimer mGameScheduleTimer;
    private TextView mGameShecduleTv;
    /**
     * Tournament events apply only when their tournament id equals this value. players_rank writes
     * back the same id it just matched.
     */
    private String mTourneyId;
    private RummyCountDownTimer meldTimer;
    private Button btn_leave_table_game_result;
    private RelativeLayout last_game_layout_root;
    private LinearLayout ll_top_bar_prize_section;
    private LinearLayout levelTimerLayout;
    private TextView gameid_tourney_tv;
    private TextView game_id_tb;
    private TextView level_number_tv;
    private CountDownTimer playerTurnOutTimer;
    private boolean isCardPicked = false;
    private boolean isTourneyEnd;
    private View divider_before_topbar_prize_section;
    /**
     * Wall-clock milliseconds of the last GAME_SCHEDULE. START_GAME and SEND_STACK subtract it to
     * get wait times. It stays zero until the first schedule arrives.
     */
    private long gameStartedStartTime = 0;
    /**
     * Winner user id from the latest _WINNER event. It is compared with the logged-in user's id to
     * choose the sound and the self-winner view.
     */
    private String winnerId = "";

    @Subscribe
    public void onMessageEvent(Event event) {
        Log.e(TAG, "onMessageEvent dsjf: psp tableid " + tableId +" -->" + event.getEventName());
        try {
            // Heartbeats are left out of debug logging only; every event, heartbeats included,
            // still goes through all the checks below.
            if (!event.getEventName().equalsIgnoreCase("HEART_BEAT")) {
                if (RummyUtils.isAppInDebugMode()) {
                    Log.d(Cust_TAG, "morgan, onMessage event calling");
                    Log.d(Cust_TAG, "morgan, Event name:" + event.getEventName());
                }
            }
            // Not filtered by table, so every table fragment that receives a player notification
            // updates its top banner and shows the message.
            if (event.getEventName().equalsIgnoreCase("PLAYER_NOTIFICATION")) {
                TLog.e(Cust_TAG, "morgan, player notification calling");
                setTopNotificationData(event);
                showNotificationMsg();
            }

            if (event.getEventName().equalsIgnoreCase("showTransactionNudge")) {
                Log.e(TAG, "calling showTransactionNudge");
                // The nudge needs the feature flag and a resumed fragment. The debited amount
                // comes from RummyUtils.getTransaction for this table and is shown only when it is
                // present and non-empty.
                if (RummyUtils.IS_TRANSACTION_NUDGE_ENABLED) {
                    if (isResumed()) {
                        Event event1 = RummyUtils.getTransaction(tableId);
                        if (event1 != null && event1.getWallet_debited_amount() != null && event1.getWallet_debited_amount().length() > 0) {
                            showTransactionNudge(event1.getWallet_debited_amount());
                        }
                    }
                }
            }
            // Not filtered by table. Real chips and in-play values are stored on the shared user
            // data before formatting, so they are saved even if the display step below fails.
            if(event.getEventName().equalsIgnoreCase(StaticValues.BALANCE_UPDATE_CASH)) {
                Log.d("Bug_testing","BALANCE_UPDATE_CASH event recieved");
                RummyCommonEventTracker.UpdateBalaceProperty(getContext(), event.getReaChips());
                RummyApplication.getInstance().getUserData().setRealChips(event.getReaChips());
                RummyApplication.getInstance().getUserData().setRealInPlay(event.getRealInPlay());
                try {
                    String userBalanceString;
                    if (event.getReaChips() != null && event.getReaChips().length() > 0) {
                        // With an empty first argument, "%s %s" puts a leading space before the
                        // chips, so "150.5" becomes " 150.5". Double.parseDouble trims surrounding
                        // whitespace, so this parses to 150.5 before it is formatted for display.
                        // A non-numeric value throws, and the catch below logs it.
                        double value = Double.parseDouble(String.format("%s %s", "", event.getReaChips()));
                        userBalanceString = RummyUtils.formatBlalanceInDecimeal(value);
                    } else {
                        // Null or empty chips skip parsing and display " 0", which keeps the same
                        // leading space the format produces.
                        userBalanceString = String.format("%s %s", "", "0");
                    }
                    Log.d("Bug_testing","Setting the new balance"+userBalanceString);
                    // The formatted balance is broadcast locally as BALANCE_UPDATE with the extra
                    // user_balance, then also written to this fragment's balance text. If parsing
                    // fails, neither the broadcast nor the text update happens.
                    Bundle msgExtras = new Bundle();
                    msgExtras.putString("user_balance", userBalanceString);
                    Intent intentBalanceUpdate = new Intent("BALANCE_UPDATE");
                    intentBalanceUpdate.putExtras(msgExtras);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intentBalanceUpdate);
                    Log.d("Bug_testing","send broadcast balance"+userBalanceString);
                    user_bal_tv.setText(userBalanceString);
                } catch (Exception e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "BALANCE_UPDATE_CASH event");
                }
            }

            // Table ids are compared ignoring case. A null id never matches and drops to the
            // tournament chain below.
            if (event.getTableId() != null && event.getTableId().equalsIgnoreCase(tableId)) {
                // Every event for this table dismisses the open dialog first, whatever the event
                // is.
                dismissDialog();
                String eventName = event.getEventName();
                // A join updates the seat through handlePlayerJoinEvent before the join count is
                // recomputed, so the count includes the new player.
                if (eventName.equalsIgnoreCase("PLAYER_JOIN")) {
                    handlePlayerJoinEvent(event);
                    updatePlayersJoinCount();
                    Log.e(TAG, "onMessageEvent: show count on toastflildsifklds");
                    Log.e(TAG, "onMessageEvent: --> psp player joined");
                } else if (eventName.equalsIgnoreCase("gamesetting_update")) {
                    // no action for settings updates
                } else if (eventName.equalsIgnoreCase("SCORE_BOARD")) {
                    Log.e(TAG, "onMessageEvent: SCORE_BOARD -->" + event);
                    // Hands the score-board event to the hosting activity, keyed by this table's
                    // id.
                    if(event.getTableId().equalsIgnoreCase(tableId)) {
                        ((TableActivityRummy) getActivity()).updateScoreBoard(tableId, event);
                    }
                } else if (eventName.equalsIgnoreCase("get_table_details")) {
                    // no action for table details
                } else if (eventName.equalsIgnoreCase("PLAYER_QUIT")) {
                    // The quit is applied first. The join count is recomputed only when someone
                    // other than this user leaves. Parsing the user id throws on a non-numeric id,
                    // which the outer catch logs.
                    handlePlayerQuitEvent(event);
                    if(event.getUserId()!=Integer.parseInt(userData.getUserId())){
                        updatePlayersJoinCount();
                    }
                    // Only a player who had joined to play, and only while a game is running, is
                    // treated as a drop. Spectators leaving change only the count.
                    if (isGameStarted()) {
                        String joinVisibility = event.getTableJoinAs();
                        if (joinVisibility != null && joinVisibility.equalsIgnoreCase("play")) {
                            handlePlayerDrop(event.getUserId());
                        }
                    }

                    Date currentDate = Calendar.getInstance().getTime();
                    // "kk" is SimpleDateFormat's 1–24 hour field, so a time five minutes after
                    // midnight is written as 24:05:00, not 00:05:00. The same pattern is used for
                    // every tracking timestamp in this handler.
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime = dtf.format(currentDate);

                    PrefManagerTracker.saveString(getContext(), "playerquit", "" + entryTime);
                    alTrackList.add("playerquit");
                    TLog.e("gameend", "" + entryTime);
                    Log.e(TAG, "onMessageEvent: show count on toastadfsdf");
                } else if (eventName.equalsIgnoreCase("GAME_SCHEDULE")) {
                    // Records the schedule moment that START_GAME and SEND_STACK later measure
                    // their wait times from.
                    gameStartedStartTime = System.currentTimeMillis();
                    Log.d(TAG, "GAME_SCHEDULE event received");
                    TLog.d("TAG casey", "GAME_SCHEDULE table id:-" + event.getTableId());
                    // The Points variant, or a pending players-joined message, shows the secure
                    // bottom view and blocks the user's view. Any other variant, or missing table
                    // details, hides it and unblocks.
                    if (mTableDetails != null && (RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points") || isShowPlayersJoinedMessage())){
                        showView(secure_bottom_view);
                        blockUserView();
                    } else {
                        hideView(secure_bottom_view);
                        unBlockUserView();
                    }
                    RummyUtils.GAME_STARTED = false;
                    resetUserSeatingTimer();
                    resetWaitingplayer();
                    // On a PR_JOKER table with "last game" ticked, the player leaves as soon as
                    // the next game is scheduled, unless a move to another table is in progress.
                    // The result screen is removed before leaving.
                    if(mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER") && mLastGamePlayer.isChecked() && !isMoveToOtherTable){
                        removeGameResultFragment();
                        leaveTable();
                    }
                    // Resets the table to its pre-deal look. The deck is made invisible rather
                    // than hidden, so it keeps its space. Actions are hidden, the turn flag is
                    // sent as false, and leaving is allowed again. Only after the dealer is reset
                    // does handleGameScheduleEvent run and the count refresh.
                    hideView(mReshuffleView);
                    invisibleView(mGameDeckLayout);
                    showView(mGameLogoIv);
                    hideView(bottom_actions);
                    sendTurnUpdateMessage(false);
                    resetIamBackScreen();
                    canLeaveTable = true;
                    isGameDescheduled = false;
                    dismissQuickMenu();
                    resetDealer();
                    handleGameScheduleEvent(event);
                    Log.d("Bug_testing","GAME_SCHEDULE");
                    updatePlayersJoinCount();
                } else if (eventName.equalsIgnoreCase("GAME_DESCHEDULE")) {
                    // A deschedule always blocks the view and hides both bottom bars and the join
                    // status. The reason text then decides whether the table is fully reset.
                    mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
                    blockUserView();
                    resetUserSeatingTimer();
                    hideView(secure_bottom_view);
                    hideView(bottom_actions);
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastddddd");
                    updateTableTypeView();
                    String message = event.getReason();
                    // A reason without "Split" clears players, dealer and data, unticks the
                    // last-game and drop-and-go boxes, and shows the reason. A null reason, or one
                    // containing "Split" (case-sensitive), takes the else branch: player data is
                    // kept, and only the meld and turn-out timers are stopped.
                    if (message != null && !message.contains("Split")) {
                        sendTurnUpdateMessage(false);
                        isGameDescheduled = true;
                        mLastGamePlayer.setChecked(false);
                        mDropAndGoPlayer.setChecked(false);
                        clearOtherPlayersData();
                        resetDealer();
                        clearData();
                        showHideView(true, mGameShecduleTv, false);
                        mGameShecduleTv.setText(message);
                        invisibleView(game_start_tv_counter);
                        ((TableActivityRummy) mActivity).closeSettingsMenu();
                        //remove game result view from table view on game_desceduled
                        Log.d("ResultScreenRemoved","TF 5566");
                        // The result screen is removed 3000 ms later on the main looper, so a
                        // result that is showing stays up for three seconds beside the deschedule
                        // reason.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                removeGameResultFragment();
                            }
                        }, 3000);
                    } else {
                        // Replaces the text with the split-request message once, then clears the
                        // request flag.
                        if (isSplitRequested) {
                            mGameShecduleTv.setText(getString(R.string.split_request_messsage));
                            invisibleView(game_start_tv_counter);
                            isSplitRequested = false;
                        }
                        showHideView(true, mGameShecduleTv, false);
                        cancelTimer(meldTimer);
                        cancelTimer(playerTurnOutTimer);
                    }
                } else if (eventName.equalsIgnoreCase("GAME_LOCK")) {
                    // When exit-table changes are enabled, a locked game can no longer be left.
                    if (RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED) {
                        canLeaveTable = false;
                    }
                    // Before the game starts, the lock shows a ready message in the join status
                    // bar. Once it has started, the bar is hidden.
                    if (!isGameStarted()) {
                        player_join_status_tv.setText("Players are ready. The game is about to begin.");
                        showView(players_join_status_layout);
                    } else {
                        hideView(players_join_status_layout);
                        Log.e(TAG, "onMessageEvent: Not show count on toastssss");
                    }
                    // The lock is reported to the graph analytics with table id, game id and this
                    // table's position.
                    HashMap<String, String> gameLockEventData = new HashMap<>();
                    gameLockEventData.put("table_id", tableId);
                    gameLockEventData.put("game_id", mGameId);
                    gameLockEventData.put("table_positon", String.valueOf(checkTableIdPosition(tableId)));
                    CommonMethods.sendRummyGraphDBEvents(mActivity, gameLockEventData, String.valueOf(RummyGraphDBEvents.rummy_game_lock));
                } else if (eventName.equalsIgnoreCase("TABLE_TOSS")) {

                    // The toss is reported before any UI change, so the report goes out even if a
                    // later step throws.
                    HashMap<String, String> gameTossEventData = new HashMap<>();
                    gameTossEventData.put("table_id", tableId);
                    gameTossEventData.put("game_id", mGameId);
                    gameTossEventData.put("table_positon", String.valueOf(checkTableIdPosition(tableId)));
                    CommonMethods.sendRummyGraphDBEvents(mActivity, gameTossEventData, String.valueOf(RummyGraphDBEvents.rummy_game_toss));

                    mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
                    isGameDescheduled = false;
                    // isTossEventRunning stays true until seating, a deal or a turn update clears
                    // it. Leaving is blocked from the toss onward.
                    isTossEventRunning = true;
                    canLeaveTable = false;
                    unBlockUserView();
                    resetUserSeatingTimer();
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastsssss");
                    hideView(secure_bottom_view);
                    showView(bottom_actions);
                    handleTossEvent(event);
                } else if (eventName.equalsIgnoreCase("SITTING_SEQ")) {
                    unBlockUserView();
                    resetUserSeatingTimer();
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastssddfd");
                    hideView(secure_bottom_view);
                    showView(bottom_actions);
                    updateTableTypeView();
                    hideTossAnimLayout();
                    hideView(mDialogLayout);
                    hideView(splitRejectedView);
                    isGameDescheduled = false;
                    resetAllPlayers();
                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    hideView(mReshuffleView);
                    // The dealer is reset before setDealerId, so the event's dealer is the only
                    // one marked when handleSittingSeqEvent runs.
                    resetDealer();
                    setDealerId(event.getDealerId());
                    canLeaveTable = false;
                    handleSittingSeqEvent(event);

                    // The dealing sound plays only when the audio flag is on and this table is the
                    // activity's active table, so background tables deal silently.
                    if(RummyUtils.IS_CARD_DEALING_AUDIO_ENABLED) {
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.card_distribute);
                        }
                    }
                } else if (eventName.equalsIgnoreCase("START_GAME")) {
                    // Marks the game as started in the shared RummyUtils flag before anything
                    // else, so a failure later in this branch still leaves it set.
                    RummyUtils.GAME_STARTED = true;
                    long gameStartTime = System.currentTimeMillis();
                    // Wait time from schedule to start, for example a schedule at 1,000,000 ms and
                    // a start at 1,045,000 ms give 45000. With no schedule seen, the start time is
                    // 0 and the full clock value is sent.
                    long totalTime = gameStartTime - gameStartedStartTime;
                    String posiitonOfTableId = checkTableIdPosition(String.valueOf(event.getTableId()));
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("table_position", posiitonOfTableId);
                    eventMap.put("table_id", String.valueOf(event.getTableId()));
                    eventMap.put("game_id", String.valueOf(event.getGameId()));
                    eventMap.put("wait_time", String.valueOf(totalTime));
                    // The player count is added only when the players list exists. mTableDetails
                    // itself must be set here; if it is null, this throws and the outer catch
                    // drops the rest of the start handling.
                    if(mTableDetails.getPlayers()!=null) {
                        eventMap.put("number_players", String.valueOf(mTableDetails.getPlayers().size()));
                    }
                    eventMap.put("player_ids",mTableDetails.getListOfPlayerIds());
                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_game_started));
                    setGameStarted(true);
                    isGameDescheduled = false;
                    ((TableActivityRummy) mActivity).updateGameId(event.getTableId(), event.getGameId());
                    // The new game id is written both to the shared RummyUtils.mGameId and to this
                    // fragment, then shown with a "#" prefix and set as a crash-report key.
                    RummyUtils.mGameId = mGameId = event.getGameId();
                    gameid_tourney_tv.setText("#" + mGameId);

                    FirebaseCrashlytics mCrashlytics = FirebaseCrashlytics.getInstance();
                    mCrashlytics.setCustomKey("game_id", mGameId);
                    // A table cost containing "FUN" picks the free-game start event; any other
                    // cost picks the cash one.
                    if (!mTableDetails.getTableCost().contains("FUN")) {
                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "cashGameStarted", mTableDetails.getBet());
                    } else if (mTableDetails.getTableCost().contains("FUN")) {
                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "freeGameStarted", mTableDetails.getBet());
                    }
                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    showHideView(false, mGameShecduleTv, false);
                    // Free tables show the formatted prize with no currency sign; cash tables
                    // prefix it with the rupee sign.
                    if(mTableDetails.getTableCost().contains("FUN")){
                        mPrizeMoney.setText(RummyUtils.formatRupeeEntry(event.getPrizeMoney()));
                    }else{
                        mPrizeMoney.setText("₹"+RummyUtils.formatRupeeEntry(event.getPrizeMoney()));
                    }
                    // PR_JOKER tables show the leave button and, outside tournaments, the
                    // last-game option, and hide the prize section and its divider. Every other
                    // type does the reverse.
                    if (mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")) {
                        showView(btn_leave_table_game_result);
                        if (!isTourneyTable()) {
                            showView(last_game_layout_root);
                        }
                        hideView(ll_top_bar_prize_section);
                        hideView(divider_before_topbar_prize_section);
                    } else {
                        hideView(btn_leave_table_game_result);
                        hideView(last_game_layout_root);
                        showView(ll_top_bar_prize_section);
                        showView(divider_before_topbar_prize_section);
                    }

                    dismissDialog(mLeaveDialog);
                    game_id_tb.setText("#" + event.getGameId());

                    // Reset for each new game; only CARD_PICK sets it back to true.
                    isCardPicked = false;

                    Date currentDate = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime = dtf.format(currentDate);

                    PrefManagerTracker.saveString(getContext(), "startgame", "" + entryTime);
                    alTrackList.add("startgame");
                    TLog.e("startgame", "" + entryTime);

                    PrefManagerTracker.saveString(getContext(), "userid", "" + userData.getUserId());
                    TLog.e("userid", "" + userData.getUserId());


                    // The table id label with its "#" removed, so "#1234" is saved as "1234" under
                    // the tableid key.
                    String tableTypeString = mTableId.getText() + "";
                    String tableTypeStringtr= tableTypeString.replace("#","");

                    // new Handler() binds to the current thread's Looper, and the preference write
                    // runs 100 ms later on that looper. The game id and sub-game id writes use the
                    // same delay.
                    Handler tableidHandler = new Handler();
                    tableidHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "tableid", "" + tableTypeStringtr), 100);

                    TLog.e("tableId", "" + tableTypeStringtr);

                    mCrashlytics.setCustomKey("chips_type", tableTypeStringtr);

                    // The game id is split on "-": "98765-3" saves "98765" as gameid and "3" as
                    // subgameid. An id with no dash saves the whole id as gameid and "0" as
                    // subgameid.
                    String[] gameIdArray = mGameId.split("-");
                    String gameIdValue = gameIdArray[0];

                    Handler gameIdHandler = new Handler();
                    gameIdHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "gameid", "" + gameIdValue), 100);

                    TLog.e("gameid", "" + mGameId);
                    mCrashlytics.setCustomKey("chips_type", gameIdArray[0]);

                    String[] subGameIdArray = mGameId.split("-");
                    if (subGameIdArray.length > 1) {

                        String subGamIdValue = subGameIdArray[1];
                        Handler subgameIdHandler = new Handler();
                        subgameIdHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "subgameid", "" + subGamIdValue), 100);
                        TLog.e("subGameId", "" + subGameIdArray[1]);
                        mCrashlytics.setCustomKey("chips_type", subGameIdArray[1]);
                    } else {
                        Handler subgameIdHandler = new Handler();
                        subgameIdHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "subgameid", "" + 0), 100);
                        TLog.e("subGameId", "" + 0);
                        mCrashlytics.setCustomKey("chips_type", "" + 0);
                    }
                } else if (eventName.equalsIgnoreCase("autoplaystatus")) {

                    // The first autoplaystatus after a non-split deschedule is skipped. The flag
                    // is cleared either way, so later ones are applied.
                    if (!isGameDescheduled) {
                        updateUserOnAutoPlay(event);
                    }
                    isGameDescheduled = false;
                } else if (eventName.equalsIgnoreCase("CARD_DISCARD")) {
                    handleCardDisCardEvent(event);
                } else if (eventName.equalsIgnoreCase("TURN_UPDATE") || eventName.equalsIgnoreCase("TURN_EXTRATIME_RECONNECT")) {

                    // A turn count of exactly "1" marks the first turn of the game for the graph
                    // analytics.
                    if (event.getTurnCount() != null && event.getTurnCount().equals("1")) {
                        updateFirstTurnEventToGraphDb();
                    }

                    if (eventName.equalsIgnoreCase("TURN_EXTRATIME_RECONNECT")) {

                        // The reconnect extra time is reported with the turn user's id and the
                        // extra time sent by the server.
                        HashMap<String, String> eventMap1 = new HashMap<>();
                        eventMap1.put("table_position", checkTableIdPosition(tableId));
                        eventMap1.put("table_id", tableId);
                        eventMap1.put("game_id", mGameId);
                        eventMap1.put("user_id", String.valueOf(event.getUserId()));
                        eventMap1.put("extra_time", event.getAutoExtraTime());
                        CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap1, String.valueOf(RummyGraphDBEvents.rummy_turn_extra_time_reconnect));
                    }

                    // The checks below run only when the turn belongs to another player. For a
                    // reconnect, that player's extra time is announced with their nickname.
                    if (event.getUserId() != Integer.parseInt(userData.getUserId())) {
                        if (eventName.equalsIgnoreCase("TURN_EXTRATIME_RECONNECT")) {
                            handleTurnExtraTimeEvent(event, getContext().getString(R.string.extra_time_given_msg, event.getNickName()));
                        }
                        // an opponent's turn while holding more than 13 cards means the table state is out of sync
                        if (getTotalCards() > 13) {
                            // The engine is stopped, a server disconnection is posted and
                            // reported, and the socket heartbeat timeout is disabled. The return
                            // then skips every turn update below, so none of the turn state
                            // changes.
                            GameEngine.getInstance().stop();
                            GameEngine.getInstance().stopEngine();
                            RummyUtils.sendEvent(GameEvent.SERVER_DISCONNECTED);
                            RummyApplication.getInstance().sendDisconnectionEvent(mGameId, tableId, RummyUtils.TABLES_FRAGMENT, RummyApplication.DISCONNECTIONTYPE.TABLES_FRAGMENT.toString());
                            ((TableActivityRummy) mActivity).disableSocketTimedOutHeartBeat();
                            return;
                        }
                    }
                    RummyUtils.GAME_STARTED = true;
                    unBlockUserView();
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastsscc");
                    hideView(secure_bottom_view);
                    showView(bottom_actions);
                    if (RummyUtils.isAppInDebugMode()) {
                        Log.d(Cust_TAG, "morgan msg functionevent, calling " + eventName);
                    }

                    // A non-null stack replaces both piles. The last face-up card becomes the open
                    // card, and an empty face-up pile leaves the open card as it was. A null stack
                    // keeps the previous piles.
                    Stack mStack = event.getTurnUpdateStack();
                    if (mStack != null) {
                        faceDownCardList.clear();
                        faceDownCardList.addAll(mStack.getFaceDownStack());
                    }

                    if (mStack != null) {

                        faceUpCardList.clear();
                        faceUpCardList.addAll(mStack.getFaceUpStack());

                        if (faceUpCardList.size() > 0) {
                            setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                        }
                    }

                    // ignore a stale turn update whose auto-play count is lower than the last one seen
                    if (playerUserId == event.getUserId()) {
                        String serverAutoPlayCount = event.getAutoPlayCount();
                        if (serverAutoPlayCount != null) {
                            // For the same player, a stored count "3" and a server count "2" give
                            // 2 < 3, so the update returns early. A stored "-1" never blocks, and
                            // a non-numeric count throws to the outer catch.
                            int autoPlayServerCount = Integer.parseInt(serverAutoPlayCount);
                            int autoPlayCurrentCount = Integer.parseInt(autoPlayCount);
                            if (autoPlayServerCount < autoPlayCurrentCount) {
                                return;
                            }
                        }
                    }

                    // An accepted update records its count and user. An update with no count
                    // stores "-1" and -1, which turns the stale check off until a count arrives.
                    if (event.getAutoPlayCount() != null) {
                        autoPlayCount = event.getAutoPlayCount();
                        playerUserId = event.getUserId();
                    } else {
                        autoPlayCount = "-1";
                        playerUserId = -1;
                    }

                    turnCount += 1;

                    canLeaveTable = true;
                    isTossEventRunning = false;
                    isCardsDistributing = false;
                    // User data is fetched again before the own-turn check, so the comparison uses
                    // the current login.
                    userData = getUserData();
                    if (event.getUserId() == Integer.parseInt(userData.getUserId())) {
                        isCurrentlyMyTurn = true;
                        TLog.e("TURN_UPDATE", "My TURN_UPDATE");
                        dismissDialog(mLeaveDialog);
                        sendTurnUpdateMessage(true);
                        ((TableActivityRummy) mActivity).closeSettingsMenu();
                        removeGameResultFragment();
                        // The bell and vibration play only when this is the activity's active
                        // table.
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.bell);
                            VibrationManager.getInstance().vibrate(1);
                        }
                        // With the auto-drop flag set, the player is dropped at the start of their
                        // own turn and the auto-drop is reported. Otherwise drop-and-go drops only
                        // on PR_JOKER; on other types, or with the box unticked, the auto-drop
                        // checkbox is hidden instead.
                        if (autoDropPlayerFlag) {
                            dropPlayer(false);
                            HashMap<String, String> dropEventData = new HashMap<>();
                            dropEventData.put("table_position", checkTableIdPosition(tableId));
                            dropEventData.put("table_id", tableId);
                            dropEventData.put("game_id", mGameId);
                            CommonMethods.sendRummyGraphDBEvents(mActivity, dropEventData, String.valueOf(RummyGraphDBEvents.rummy_auto_drop));

                        } else {
                            if (mDropAndGoPlayer.isChecked()) {
                                if(mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
                                    dropPlayer(false);
                                }else {
                                    hideView(mAutoDropPlayer);
                                }
                            } else {
                                hideView(mAutoDropPlayer);
                            }
                        }

                        // The resume layout and its shadow are hidden on the user's own turn only.
                        hideView(clResumeGame);
                        hideResumeShadow();
                    } else {
                        isCurrentlyMyTurn = false;
                        sendTurnUpdateMessage(false);
                    }

                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    // handleTurnUpdateEvent runs last, after the piles, flags and turn ownership
                    // above are set, so it sees the updated state.
                    autoExtraTime = false;
                    handleTurnUpdateEvent(event);
                } else if (eventName.equalsIgnoreCase("TURN_EXTRATIME")) {
                    // A plain extra-time grant is reported without a user id and announced with an
                    // empty message, unlike the reconnect case above.
                    HashMap<String, String> eventMap1 = new HashMap<>();
                    eventMap1.put("table_position", checkTableIdPosition(tableId));
                    eventMap1.put("table_id", tableId);
                    eventMap1.put("game_id", mGameId);
                    eventMap1.put("extra_time", event.getAutoExtraTime());
                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap1, String.valueOf(RummyGraphDBEvents.rummy_turn_extra_time));
                    handleTurnExtraTimeEvent(event,"");
                } else if (eventName.equalsIgnoreCase("SEND_DEAL")) {
                    Log.e(TAG, "Calling send_deal");
                    unBlockUserView();
                    resetUserSeatingTimer();
                    Log.d(TAG, "TABLE ID        : " + tableId);
                    Log.d(TAG, "TABLE ID IN DEAL: " + event.getTableId());
                    Log.d(TAG, "CARDS SIZE      : " + event.getPlayingCards().size());
                    Log.d(TAG, "Inside SEND_DEAL *********************************************************************");
                    // A deal ends any turn: isYourTurn is cleared and reported as false to the
                    // graph analytics before cards are shown.
                    isYourTurn = false;
                    updateTurnEventsToGraphDb(false, "SEND_DEAL messageEvent");
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).hideNavigationMenu();
                    isTossEventRunning = false;
                    isCardsDistributing = true;
                    // Sorting is enabled at the deal but disabled by SEND_STACK, so the last of
                    // the two events decides the button's state.
                    enableView(sortCards);
                    showView(mGameDeckLayout);
                    // no deal animation when the game was resumed after a reconnection
                    if (RummyUtils.IS_GRACEFUL_RECONNECTION) {
                        canShowCardDistributeAnimation = false;
                    }
                    // Either the deal animation starts from card index 0, or the cards are placed
                    // at once through handleSendDealEvent. Both paths receive the same event.
                    if (canShowCardDistributeAnimation) {
                        Log.e(TAG, "Calling send_deal animate card");
                        animateCards(0, event);
                    } else {
                        Log.e(TAG, "Calling send_deal handlesend deal");
                        handleSendDealEvent(event);
                    }
                    hideView(mGameLogoIv);
                    // Every joined player's card area is rebuilt after the deal, whichever path
                    // was taken above.
                    for (GamePlayer player : mJoinedPlayersList) {
                        setUpPlayerCardsUI(player);
                    }
                } else if (eventName.equalsIgnoreCase("SEND_STACK")) {
                    unBlockUserView();
                    String posiitonOfTableId = checkTableIdPosition(tableId);
                    long waitTime = System.currentTimeMillis() - gameStartedStartTime;
                    HashMap<String, String> cardDistributedEventData = new HashMap<>();
                    cardDistributedEventData.put("table_position", posiitonOfTableId);
                    cardDistributedEventData.put("table_id", String.valueOf(event.getTableId()));
                    cardDistributedEventData.put("game_id", String.valueOf(mGameId));
                    // wait_time is attached only while allowWaitTimeForCardDistribution is set.
                    // The flag is cleared right after, so at most one distribution event carries
                    // it.
                    if (allowWaitTimeForCardDistribution) {
                        cardDistributedEventData.put("wait_time", String.valueOf(waitTime));
                        Log.d(TAG, "rummy_card_distributed wait_time = " + waitTime);
                    }
                    allowWaitTimeForCardDistribution = false;
                    // skip the tracking event for stack events repeated within 500 ms
                    if (SystemClock.elapsedRealtime() - mLastSendStackEvent > 500L) {
                        CommonMethods.sendRummyGraphDBEvents(mActivity, cardDistributedEventData, String.valueOf(RummyGraphDBEvents.rummy_card_distributed));
                    }
                    // The timestamp is updated even when the report is skipped. Stack events 300
                    // ms apart, at 10,000 then 10,300 then 10,600 ms, report only the first,
                    // because each gap is measured from the previous event.
                    mLastSendStackEvent = SystemClock.elapsedRealtime();
                    resetUserSeatingTimer();
                    ((TableActivityRummy) mActivity).hideNavigationMenu();
                    isTossEventRunning = false;
                    isCardsDistributing = true;
                    disableView(sortCards);
                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    handleStackEvent(event);
                } else if (eventName.equalsIgnoreCase("CARD_PICK")) {
                    isCardPicked = true;
                    handleCardPickEvent(event);
                } else if (eventName.equalsIgnoreCase("GAME_END")) {
                    // With drop-and-go ticked on a PR_JOKER table, the player leaves when the game
                    // ends. The rest of the end handling still runs afterwards.
                    if(mDropAndGoPlayer.isChecked() && mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
                        leaveTable();
                    }

                    // The FUN check reads mTableDetails with no null guard; a null value throws
                    // here and the outer catch drops the end handling.
                    if (!mTableDetails.getTableCost().contains("FUN")) {

                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "cashGameCompleted", mTableDetails.getBet());
                    } else if (mTableDetails.getTableCost().contains("FUN")) {

                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "freeGameCompleted", mTableDetails.getBet());
                    }
                    hideView(clResumeGame);
                    RummyUtils.GAME_STARTED = false;
                    hideResumeShadow();
                    removeSeatingAnim();
                    // Stores whether the server is waiting for more players, taken from the
                    // game-end event.
                    setShowPlayersJoinedMessage(event.is_waiting_for_players());
                    Date currentDate = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime = dtf.format(currentDate);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "gameend", "" + entryTime), 100);
                    alTrackList.add("gameend");
                    TLog.e("gameend", "" + entryTime);
                    updateAutoPlayOnGameEnd();
                    resetIamBackScreen();
                    dismissToolTipView();
                    // Clears the shared RummyUtils table cards, game id and table id, so other
                    // readers of those fields see no active game after this.
                    RummyUtils.mTableCards = null;
                    RummyUtils.mGameId = null;
                    RummyUtils.mTableId = null;
                    clearData();
                    resetUserSeatingTimer();
                    JSONObject gameEndJson = new JSONObject();
                    try {
                        gameEndJson.put(RummyCommonEventTracker.Key_UserId, RummyPrefManager.getString(getContext(), "playerUserID", ""));
                        gameEndJson.put(RummyCommonEventTracker.Key_game_type, tableType);
                        gameEndJson.put(RummyCommonEventTracker.Key_bet, betAmount);
                        // An id of "N/A" is sent as an empty string. The private-table flag is
                        // added only for cash tables. If building the JSON fails, the error is
                        // logged and the event is still tracked with the fields added so far.
                        if (tableId.equalsIgnoreCase("N/A"))
                            gameEndJson.put(RummyCommonEventTracker.Key_table_id, "");
                        else
                            gameEndJson.put(RummyCommonEventTracker.Key_table_id, tableId);

                        if (mGameId.equalsIgnoreCase("N/A"))
                            gameEndJson.put(RummyCommonEventTracker.Key_game_id, "");
                        else
                            gameEndJson.put(RummyCommonEventTracker.Key_game_id, mGameId);

                        if (isTourneyTable()) {
                            gameEndJson.put(RummyCommonEventTracker.Key_IsTourney, "yes");
                        } else
                            gameEndJson.put(RummyCommonEventTracker.Key_IsTourney, "no");

                        if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                            if (is_private) {
                                gameEndJson.put(RummyCommonEventTracker.Key_Game_IsPrivate, true);
                            } else {
                                gameEndJson.put(RummyCommonEventTracker.Key_Game_IsPrivate, false);
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "GAME_END event");
                    }
                    // Cash and free completion events are chosen by table_cost_type containing
                    // "cash", in lower case, and not by the FUN check on the table details used
                    // above.
                    if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                        RummyCommonEventTracker.TrackCashGameCompletedEvent(gameEndJson, getContext());
                    } else {
                        RummyCommonEventTracker.TrackFreeGameCompletedEvent(gameEndJson, getContext());
                    }
                } else if (eventName.equalsIgnoreCase("STACK_RESUFFLE")) {
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    // A reshuffle empties both stacks before refreshStacks rebuilds them from the
                    // event, so no old card survives.
                    clearStacks();
                    refreshStacks(event);
                } else if (eventName.equalsIgnoreCase("meld_fail")) {
                    resetUserSeatingTimer();
                    removeSeatingAnim();
                    updateOpenDeckOnMeldFail(event);
                    cancelTimer(mGameScheduleTimer);
                    // A running meld timer is cancelled, dropped and its text hidden. The text is
                    // shown again just below with the invalid-show message.
                    if (meldTimer != null) {
                        meldTimer.cancel();
                        meldTimer = null;
                        showHideView(false, mGameShecduleTv, false);
                    }
                    showView(mGameShecduleTv);
                    String playerName = event.getNickName();
                    // When the invalid show is this user's own, the name becomes "You", giving
                    // "You placed the invalid show", and deck cards are disabled. For another
                    // player, deck cards are enabled.
                    if (Integer.parseInt(userData.getUserId()) == event.getUserId()) {
                        playerName = "You";
                        disbaleDeckCards();
                    } else {
                        enableDeckCards();
                    }
                    mGameShecduleTv.setText(String.format("%s %s", playerName, "placed the invalid show"));
                    invisibleView(game_start_tv_counter);
                    handlePlayerDrop(event.getUserId());
                    hideView(mClosedCard);
                    // After the drop, the table's queued events are cleared when "last game" is
                    // ticked or the table is a tournament table.
                    if (mLastGamePlayer.isChecked() || isTourneyTable()) {
                        RummyApplication.getInstance().clearAllTableEvents(tableId);
                    }
                } else if (eventName.equalsIgnoreCase("meld_sucess")) {
                    // A successful meld stops the meld timer and makes the schedule text invisible
                    // without clearing it.
                    resetUserSeatingTimer();
                    hideView(mReshuffleView);
                    cancelTimer(meldTimer);
                    invisibleView(mGameShecduleTv);
                } else if (eventName.equalsIgnoreCase("PRE_GAME_RESULT")) {

                    // Leaving is allowed again at pre-game result only when exit-table changes are
                    // enabled.
                    if (RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED) {
                        canLeaveTable = true;
                    }
                    hideView(clResumeGame);
                    hideResumeShadow();

                    isSmartCorrectionShowing = false;
                    hideView(mReshuffleView);
                    // All card views, selections and group counts are cleared before the result
                    // screen. The declare button is hidden and sorting and user options are
                    // disabled, so no move can be made during results.
                    clearAnimationData();
                    clearSelectedCards();
                    mRummyView.removeViews();
                    mRummyView.invalidate();
                    resetAllGroupsCountUI();
                    showView(mGameShecduleTv);
                    hideView(mDeclareBtn);
                    disableView(sortCards);
                    disableUserOptions();

                    // The player list is cast to ArrayList; another list type throws
                    // ClassCastException, which the outer catch logs. userNotDeclaredCards is only
                    // ever set true here and is cleared on GAME_RESULT.
                    ArrayList<GamePlayer> players = (ArrayList<GamePlayer>) event.getPlayer();
                    // a player without a meld list has not declared cards
                    if (players != null && players.size() > 0) {
                        for (GamePlayer player : players) {
                            if (player != null && player.getMeldList() == null) {
                                userNotDeclaredCards = true;
                                break;
                            }
                        }
                    }

                    sendTurnUpdateMessage(false);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    // The results screen is launched only if one is not already showing, so
                    // repeated pre-results do not stack screens.
                    if (!isGameResultsShowing()) {
                        launchGameResultsFragment(event, false);
                    }
                } else if (eventName.equalsIgnoreCase("SHOW")) {
                    resetUserSeatingTimer();
                    unBlockUserView();
                    removeSeatingAnim();
                    // The show time is saved under "show" and added to the tracking list before
                    // the turn is closed.
                    Date showTimeDate = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String showTime = dateFormat.format(showTimeDate);
                    PrefManagerTracker.saveString(getContext(), "show", "" + showTime);
                    alTrackList.add("show");
                    TLog.e("show", "" + showTime);
                    Log.d(TAG, "Inside SHOW************************************");
                    hideView(mReshuffleView);
                    sendTurnUpdateMessage(false);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    // With no cards on hand and the user not waiting, the table data is just
                    // cleared. Otherwise handleShowEvent processes the show.
                    if (playerCards.size() == 0 && !isUserWaiting) {
                        clearData();
                    } else {
                        handleShowEvent(event);
                    }
                } else if (eventName.equalsIgnoreCase("GAME_RESULT")) {
                    resetUserSeatingTimer();
                    removeSeatingAnim();
                    isSmartCorrectionShowing = false;
                    hideView(mReshuffleView);
                    // Both declare flags are cleared before the results are handled, then the same
                    // event refreshes the activity's score board.
                    userNotDeclaredCards = false;
                    userDeclaredCardsOnOpponentShow = false;
                    sendTurnUpdateMessage(false);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    handleGameResultsEvent(event);
                    ((TableActivityRummy) mActivity).updateScoreBoard(tableId, event);
                } else if (eventName.equalsIgnoreCase("TABLE_CLOSED")) {
                    resetUserSeatingTimer();
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    resetIamBackScreen();
                    invisibleView(mUserPlayerLayout);
                    // The max-points pop-up is shown only when no winner event has run and the
                    // table type is not a 51, 101 or 201 pool. The table then closes and its
                    // buttons are redrawn in every case.
                    if (!(isWinnerEventExecuted) && !(tableType.contains("51_POOL")) && !(tableType.contains("101_POOL")) && !(tableType.contains("201_POOL"))) {
                        showMaxPointsPopUp(event);
                        isWinnerEventExecuted = false;
                    }
                    handleTableCloseEvent();
                    setTableButtonsUI();
                } else if (eventName.equalsIgnoreCase("PLAYER_ELIMINATE")) {

                    // An elimination is handled only on non-tournament tables, and only when the
                    // eliminated nickname matches this user's, compared ignoring case.
                    if (!isTourneyTable()) {
                        if (event.getNickName().equalsIgnoreCase(userData.getNickName())) {
                            String posiitonOfTableId = checkTableIdPosition(tableId);
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.put("table_position", posiitonOfTableId);
                            eventMap.put("table_id", tableId);
                            eventMap.put("game_id", mGameId);
                            eventMap.put("bet_value", betAmount);
                            eventMap.put("turn_user_id", String.valueOf(event.getUserId()));
                            eventMap.put("cards", mLatestCardState);
                            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_player_eliminated));
                            handlePlayerDrop(event.getUserId());
                        }
                    }

                } else if (eventName.equalsIgnoreCase("rejoin")) {
                    String rejoinPoints = event.getRejoinScore();
                    int userId = event.getUserId();
                    GamePlayer updatedPlayer = null;
                    // Only the first joined player whose id matches gets the rejoin score. With no
                    // match, no points UI changes.
                    for (GamePlayer player : mJoinedPlayersList) {
                        if (player.getUser_id().equalsIgnoreCase(String.valueOf(userId))) {
                            player.setTotalScore(rejoinPoints);
                            updatedPlayer = player;
                            break;
                        }
                    }
                    if (updatedPlayer != null) {
                        setPointsUI(userId, updatedPlayer);
                    }

                } else if (eventName.equalsIgnoreCase("PLAYER_DROP")) {
                    Date currentDate1 = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime1 = dtf1.format(currentDate1);

                    PrefManagerTracker.saveString(getContext(), "drop", "" + entryTime1);
                    alTrackList.add("drop");
                    TLog.e("drop", "" + entryTime1);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    removeGameResultFragment();
                    // Another player's drop shows "<name> dropped". This user's own drop clears
                    // queued table events when moving or in a tournament, closes the quick menu,
                    // and plays the drop sound on the active table.
                    if (event.getUserId() != Integer.parseInt(userData.getUserId())) {
                        mGameShecduleTv.setText(String.format("%s %s", event.getNickName(), "dropped"));
                        showView(mGameShecduleTv);
                        invisibleView(game_start_tv_counter);
                    } else {
                        if (isMoveToOtherTable || isTourneyTable()) {
                            RummyApplication.getInstance().clearAllTableEvents(tableId);
                        }
                        dismissQuickMenu();
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.drop);
                        }

                    }
                    // The drop is applied for every player. The auto buy-in check and the
                    // tournament level-box removal follow only when their features apply.
                    handlePlayerDrop(event.getUserId());
                    if (RummyUtils.autoBuyInFeatureEnabled) {
                        checkforNewGameForDropAndMove(event);
                    }

                    if (isTourneyTable()) {
                        removePlayerLevelFromBox(event.getNickName());
                    }

                } else if (eventName.equalsIgnoreCase("TURN_TIMEOUT")) {

                    // Both timeout events carry the same table position; the auto-drop one is sent
                    // through getActivity() and the timeout one through mActivity.
                    String posiitonOfTableId = checkTableIdPosition(tableId);
                    HashMap<String, String> turnTimeoutDropEventData = new HashMap<>();
                    turnTimeoutDropEventData.put("table_id", tableId);
                    turnTimeoutDropEventData.put("game_id", mGameId);
                    turnTimeoutDropEventData.put("table_position", String.valueOf(posiitonOfTableId));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), turnTimeoutDropEventData, String.valueOf(RummyGraphDBEvents.rummy_time_out_auto_drop));

                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    removeGameResultFragment();
                    handlePlayerDrop(event.getUserId());

                    HashMap<String, String> turnTimeoutEventData = new HashMap<>();
                    turnTimeoutEventData.put("table_id", tableId);
                    turnTimeoutEventData.put("game_id", mGameId);
                    turnTimeoutEventData.put("table_position", posiitonOfTableId);
                    CommonMethods.sendRummyGraphDBEvents(mActivity, turnTimeoutEventData, String.valueOf(RummyGraphDBEvents.rummy_turn_timeout));
                } else if (eventName.contains("_WINNER")) {
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    resetTimerInfo(mGameResultsView);
                    isGameResultsShowing = true;
                    isWinnerEventExecuted = true;
                    setTableButtonsUI();
                    // The event's player list is replaced with a single player built from the
                    // prize money and the winner's nickname, so the pop-up shows one winner.
                    List<GamePlayer> netGainPlayers = new ArrayList<>();
                    GamePlayer player_event = new GamePlayer();

                    player_event.setAmount(event.getPrizeMoney());
                    player_event.setNick_name(event.getWinnerNickName());
                    netGainPlayers.add(player_event);
                    event.setPlayer(netGainPlayers);

                    winnerId = event.getWinnerId();


                    // On the active table the winners sound plays for the winner. For others it
                    // plays only when the loser-sound flag is on.
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            if (winnerId != null && winnerId.equalsIgnoreCase(userData.getUserId())) {
                                SoundPoolManager.getInstance().playSound(R.raw.winners);
                                VibrationManager.getInstance().vibrate(1);
                            } else {
                                if(RummyUtils.IS_LOSER_SOUND_ENABLED){
                                    SoundPoolManager.getInstance().playSound(R.raw.winners);
                                    VibrationManager.getInstance().vibrate(1);
                                }
                            }
                        }
                    }

                    // When this user won, the self-winner view shows first and the pop-up follows
                    // 3600 ms later. Otherwise the pop-up appears at once.
                    if (winnerId != null && winnerId.equalsIgnoreCase(userData.getUserId())) {
                        showSelfWinnerView(event.getPrizeMoney(), selfWinnerView, false, mTableDetails.getTableCost());

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handleShowPopUp(event);
                            }
                        }, 3600);
                    } else {
                        handleShowPopUp(event);
                    }
                } else if (eventName.equalsIgnoreCase("VALID_SHOW")) {

                    resetUserSeatingTimer();
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    ((TableActivityRummy) mActivity).hideAddGameLayout();
                    removeGameResultFragment();
                    // A valid show blocks leaving, ends toss and dealing, and removes the result
                    // screen before the meld timers start.
                    canLeaveTable = false;
                    isTossEventRunning = false;
                    isCardsDistributing = false;
                    opponentValidShow = true;
                    String playerName = event.getNickName();
                    if (event.getUserId() == Integer.parseInt(userData.getUserId())) {
                        showView(mClosedCard);
                        setUserOptionsOnValidShow();
                        showView(mGameShecduleTv);
                        // For this user's own show, the schedule timer runs for the event's meld
                        // timeout, parsed as an int; a non-numeric value throws to the outer
                        // catch.
                        startGameScheduleTimer(Integer.parseInt(RummyUtils.formatString(event.getMeld_Timeout())), true);
                    } else {
                        showView(mClosedCard);
                        isPlacedShow = true;
                        isOpponentShow = true;
                        String msg = String.format("%s has placed a valid show,%s", playerName, " " + mActivity.getString(R.string.meld_success_msg) + " ");
                        // For an opponent's show, the meld timeout comes from the table details
                        // unless meldTimeOut holds a non-empty value, which then takes its place.
                        String timeOut = mTableDetails.getMeldTimeout();
                        if (meldTimeOut != null && meldTimeOut.length() > 0) {
                            timeOut = meldTimeOut;
                        }
                        startMeldTimer(Integer.parseInt(RummyUtils.formatString(timeOut)), msg, mGameShecduleTv);

                    }

                    // A user still holding cards gets the declare button and, unless the I-am-back
                    // screen is showing, the declare help. With no cards, declare, show, drop and
                    // sort are all disabled.
                    if (getTotalCards() > 0) {
                        makeShowButtonInvisible(mShowBtn);
                        hideResumeLayout(false);
                        showView(mDeclareBtn);
                        enableView(mDeclareBtn);
                        if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
                            showDeclareHelpView();
                        }
                    } else {
                        invisibleView(mDeclareBtn);
                        makeShowButtonInvisible(mShowBtn);
                        disableDropButton(mDropPlayer);
                        disableView(sortCards);
                    }

                } else if (eventName.equalsIgnoreCase("SEND_SLOTS")) {
                    Log.e(TAG, "Calling send_slots");
                    unBlockUserView();
                    // Slot cards are replaced with a fresh list on each SEND_SLOTS, then shown on
                    // the I-am-back screen.
                    slotCards = new ArrayList<>();
                    slotCards.addAll(event.getTableCards().getCards());
                    setCardsOnIamBack(slotCards);
                } else if (eventName.equalsIgnoreCase("SPLIT_STATUS")) {
                    // Only a split value of "True", ignoring case, opens the split request, and
                    // only while the view is resumed and attached to an activity.
                    if (event.getSplit().equalsIgnoreCase("True")) {

                        if (isViewLifeCycleResumed() && getActivity() != null) {

                            hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                            showSplitRequestPopUp(getString(R.string.split_request_pop_up_msg));
                        }

                    }

                } else if (eventName.equalsIgnoreCase("SPLIT_RESULT")) {
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    resetTimerInfo(mGameResultsView);
                    isGameResultsShowing = true;
                    isWinnerEventExecuted = true;
                    setTableButtonsUI();
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            SoundPoolManager.getInstance().playSound(R.raw.winners);
                            VibrationManager.getInstance().vibrate(1);
                        }
                    }
                    List<GamePlayer> netSplitGainPlayers = new ArrayList<>();
                    // The splitter players replace the event's players. isInSplitters becomes true
                    // if any splitter is this user, and prize_amount ends as the last splitter's
                    // amount, which is the figure shown.
                    event.setPlayer(event.getSplitter().getPlayer());
                    netSplitGainPlayers = event.getSplitter().getPlayer();
                    boolean isInSplitters = false;
                    String prize_amount = "";
                    for (GamePlayer player_event : netSplitGainPlayers) {
                        if (player_event.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                            isInSplitters = true;
                        }
                        prize_amount = player_event.getAmount();
                    }
                    if (isInSplitters) {
                        showSelfWinnerView(prize_amount, selfWinnerView, false, mTableDetails.getTableCost());
                    }

                    // On cash tables that are not gold type, a join-another-game pop-up follows
                    // 3600 ms later, and only if the view is still resumed by then.
                    if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                        if (mTableDetails != null && !mTableDetails.isCurrentTableGoldType()) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isViewLifeCycleResumed()) {

                                        hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                                        joinAnotherGame(event, getString(R.string.winner_congrats_pop_up_msg), "Congratulations");
                                    }
                                }
                            }, 3600);
                        }
                    }
                } else if (eventName.equalsIgnoreCase("SPLIT_FALSE")) {

                    String splitPlayerNames = event.getSplit();
                    // The split value is a comma-separated list of names. For "p1,p2", a user
                    // nicknamed p2 matches, so the rejected pop-up is not shown to that user.
                    String[] playerSplitName = splitPlayerNames.split(",");
                    boolean canShowSplitRejectedFragment = false;
                    for (String name : playerSplitName) {
                        if (name.equalsIgnoreCase(userData.getNickName())) {
                            canShowSplitRejectedFragment = true;
                            break;
                        }
                    }

                    if (event.getSplit() != null && splitPlayerNames.length() > 0 && !canShowSplitRejectedFragment) {

                        removeGameResultFragment();
                        showView(mDialogLayout);
                        invisibleView(winnerView);
                        invisibleView(searchGameView);
                        showSplitRejectedPopUp(event);
                    }

                } else if (eventName.equalsIgnoreCase("tournament_eleminate")) {

                    // A tournament elimination for this table clears cards, stacks, animations and
                    // meld views, hides the card view, stops the level timer and shows the
                    // elimination text.
                    Date currentDate2 = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime2 = dtf2.format(currentDate2);

                    PrefManagerTracker.saveString(getContext(), "eliminated", "" + entryTime2);
                    alTrackList.add("eliminated");
                    TLog.e("eliminated", "" + entryTime2);
                    Log.d(TAG, "Eliminating player ---------------------------------------------------------");
                    clearSelectedCards();
                    clearStacks();
                    clearAnimationData();
                    removeMeldCardsFragment();
                    playerCards.clear();

                    mRummyView.removeViews();
                    mRummyView.invalidate();
                    resetAllGroupsCountUI();

                    mRummyView.setVisibility(View.INVISIBLE);
                    isCardsDistributing = false;
                    clearOtherPlayersData();
                    clearData();
                    if (levelTimer != null) {
                        levelTimer.cancel();
                    }
                    mGameShecduleTv.setText("You have been eliminated from this tournament");
                    showView(mGameShecduleTv);
                }
            }else if(event.getEventName().equalsIgnoreCase("players_rank")){
                // A players_rank event is applied only when its tournament id matches mTourneyId,
                // which must be non-null here; a null id throws to the outer catch.
                if(event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    mTourneyId = event.getTournamentId();
                    mPlayersRank = event;
                    mPlayersList = event.getPlayers();
                    updatePlayersRank();
                }
            }else if(event.getEventName().equalsIgnoreCase("end_tournament")){
                // End of tournament clears the table, hides and stops the level timer, and allows
                // leaving. If the self-winner view is visible, the end dialog is delayed;
                // otherwise it shows at once with a completion message.
                if(event.getTournamentId().equalsIgnoreCase(mTourneyId)){
                    clearStacks();
                    clearData();
                    clearSelectedCards();
                    levelTimerLayout.setVisibility(View.GONE);
                    if (levelTimer != null) {
                        levelTimer.cancel();
                    }
                    canLeaveTable = true;
                    isTourneyEnd = true;
                    if(selfWinnerView!=null && selfWinnerView.getVisibility() == View.VISIBLE){
                        showTournamentEndedDialogAfterDelay();
                    }else {
                        showGenericDialogWithMessage("This tournament has ended !", "end_tournament", null, null);
                        mGameShecduleTv.setText("Tournament Completed");
                        showView(mGameShecduleTv);
                    }
                }

            }else if(event.getEventName().equalsIgnoreCase("level_start")){
                // Level start reloads the level timer and level end checks for a break, both only
                // for this tournament.
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    getLevelTimer();
                }
            }else if(event.getEventName().equalsIgnoreCase("level_end")){
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    checkIfBreakTimer();
                }
            }else if(event.getEventName().equalsIgnoreCase("tournament_result")){
                if(mTourneyId != null && (event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId))) {
                    List<GamePlayer> tourneyResultPlayers = event.getPlayers();
                    try {
                        if(!getActivity().isFinishing()) {
                            GamePlayer tourneyEventPlayer = null;
                            boolean playerWon = false;
                            for (GamePlayer player : tourneyResultPlayers) {
                                // A player counts as winning only when the id matches this user
                                // and the prize parses above zero. "0.00" is not a win, and a
                                // non-numeric prize throws to the catch below.
                                if (player.getUser_id().equalsIgnoreCase(userData.getUserId()) && Double.parseDouble(player.getPrize_amount()) > 0) {
                                    playerWon = true;
                                    tourneyEventPlayer = player;
                                }
                            }
                            // A winner's game tables are hidden and results follow the self-winner
                            // screen; otherwise results show directly. The winners sound plays on
                            // the active table either way.
                            if (playerWon) {
                                ((TableActivityRummy) mActivity).hideGameTablesLayout(tableId);
                                showSelfWinnerView(tourneyEventPlayer.getPrize_amount(), selfWinnerView, true, mTableDetails.getTableCost());
                                showGameResultsAfterSelfWinnerScreenDelay(tourneyResultPlayers);

                            } else {
                                displayTourneyResults(tourneyResultPlayers);
                            }
                            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                                if (mActivity != null && !mActivity.isFinishing()) {
                                    SoundPoolManager.getInstance().playSound(R.raw.winners);
                                    VibrationManager.getInstance().vibrate(1);
                                }
                            }
                        }
                    }catch (Exception e) {
                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "tournament_result event");
                    }
                }
            }else if(event.getEventName().equalsIgnoreCase("disqualified")){
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    // Disqualification applies only when the nickname matches this user's. The
                    // dialog reports OK and close separately, and the table data is cleared right
                    // away without waiting for the dialog.
                    if(event.getNickName().equalsIgnoreCase(userData.getNickName())) {
                        showGenericDialogWithMessage("You have been disqualified from this tournament.", "disqualified", "Sorry!", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.ok_btn) {
                                    HashMap<String, String> eventMap = new HashMap<>();
                                    eventMap.put("table_position", checkTableIdPosition(tableId));
                                    eventMap.put("table_id", tableId);
                                    eventMap.put("game_id", mGameId);
                                    eventMap.put("tourney_id", event.getTournamentId());
                                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_disqualified_ok));
                                } else if (v.getId() == R.id.popUpCloseBtn) {
                                    HashMap<String, String> eventMap = new HashMap<>();
                                    eventMap.put("table_position", checkTableIdPosition(tableId));
                                    eventMap.put("table_id", tableId);
                                    eventMap.put("game_id", mGameId);
                                    eventMap.put("tourney_id", event.getTournamentId());
                                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_disqualified_close));
                                }
                            }
                        });
                        clearSelectedCards();
                        clearData();
                        clearStacks();
                        clearAnimationData();
                        playerCards.clear();
                        removeMeldCardsFragment();
                    }
                }
            }else if(event.getEventName().equalsIgnoreCase("tournament_eleminate")){
                // Reached only when the event's table id does not match this table, so a
                // tournament elimination for another table still clears this one if the tournament
                // ids match.
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    if (!isTourneyTable())
                        return;

                    Date currentDate1 = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime1 = dtf1.format(currentDate1);

                    PrefManagerTracker.saveString(getContext(), "eliminated", "" + entryTime1);
                    alTrackList.add("eliminated");
                    TLog.e("eliminated", "" + entryTime1);
                    Log.d(TAG, "Eliminating tournament ---------------------------------------------------------");
                    clearSelectedCards();
                    clearStacks();
                    clearAnimationData();
                    removeMeldCardsFragment();
                    playerCards.clear();
                    mRummyView.removeViews();
                    resetAllGroupsCountUI();
                    mRummyView.invalidate();
                    mRummyView.setVisibility(View.INVISIBLE);
                    isCardsDistributing = false;
                    clearOtherPlayersData();
                    clearData();
                    if (levelTimer != null) {
                        levelTimer.cancel();
                    }
                    // The elimination dialog is built only while the fragment is attached. The
                    // close listener dismisses it, and the OK listener only reports the tap.
                    if(isAdded()) {
                        TableGenericDialog tableGenericDialog = new TableGenericDialog(mActivity, "You have been eliminated from\nthis tournament.", "Sorry!");
                        tableGenericDialog.setYesClickListener(v -> {
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.put("table_position", checkTableIdPosition(tableId));
                            eventMap.put("table_id", tableId);
                            eventMap.put("game_id", mGameId);
                            eventMap.put("tourney_id", event.getTournamentId());
                            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_eliminated_ok));

                        });
                        tableGenericDialog.setCloseClickListener(v -> {
                            tableGenericDialog.dismiss();
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.put("table_position", checkTableIdPosition(tableId));
                            eventMap.put("table_id", tableId);
                            eventMap.put("game_id", mGameId);
                            eventMap.put("tourney_id", event.getTournamentId());
                            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_eliminated_close));

                        });
                        tableGenericDialog.show();
                    }
                    mGameShecduleTv.setText("You have been eliminated from this tournament");
                    showView(mGameShecduleTv);

                    invisibleView(game_start_tv_counter);
                }

            }else if(event.getEventName().equalsIgnoreCase("tourney_end_wait")) {
                if (event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    if(!isTourneyTable())
                        return;
                String level_text = level_number_tv.getText().toString();
                // The level label is split on "/": "3/10" gives level 10, and "5" with no slash
                // gives 5.
                String[] levels = level_text.split("/");
                String levelValue = "";
                if(levels.length > 1)
                    levelValue = levels[levels.length -1];
                else
                    levelValue = levels[0];

                    mGameShecduleTv.setText("Please wait for the games in level "+levelValue+" to end and winners to be declared.");
                    showView(mGameShecduleTv);
                }
            }
            else if(event.getEventName().equalsIgnoreCase("tournament_rebuyin")){
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    if (!isTourneyTable())
                        return;
                    // Commas are removed from the displayed balance before parsing, so "1,250.50"
                    // becomes 1250.50. The rebuy dialog opens only when that balance is at least
                    // the buy-in amount.
                    if(Double.parseDouble(user_bal_tv.getText().toString().replace(",", "")) >= Double.parseDouble(event.getBuyin_amount()))
                        showRebuyinDialog(event,false);
                }
            }
        } catch (Exception e) {
            // Catches any failure from every branch above; the error is logged and the rest of
            // that event's handling is skipped.
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onMessageEvent for Events");
        }

    }

}
