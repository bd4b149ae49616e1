/*
 * Drives one rummy table screen by reacting to server responses for the table whose id is held in
 * tableId. The table-extra listener rebuilds state after a reconnect: the picked-card flag, any
 * pending meld, scoreboard results, the discard history and this user's auto-played discards. It
 * then either reports auto-play status or shows the I-am-back screen. onLeaveTableSuccess decides
 * what follows a quit: close the activity, buy in at another table, show a post-game popup, or
 * refresh the remaining table. The tournament listeners form a chain in which details lead to a
 * level-timer request, whose reply sets the timer. All screen work goes through mActivity cast to
 * TableActivityRummy, and several decisions read or clear static flags in RummyUtils.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import androidx.core.content.res.ResourcesCompat;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.TableExtraResponce;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.Game;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Levels;
import in.glg.rummy.models.PickDiscard;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.ScoreBoard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.models.User;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = TablesFragment.class.getName();
    /**
     * Static, so one list is shared by every TablesFragment instance and outlives any single
     * fragment.
     */
    public static ArrayList<String> alTrackList = new ArrayList<>();
    /**
     * Static as well, so every instance sees the same value, unlike the per-instance tableId.
     */
    public static String myTableId = "";
    public String mGameId = "";
    Typeface boldTypeFace;
    Typeface regularTypeFace;
    public String tableId;
    private ArrayList<PlayingCard> cardStack;
    private CheckBox mDropAndGoPlayer;
    private CheckBox mLastGamePlayer;
    private List<Levels> mLevels;
    private TournamentDetailsResponse mLevelsResponse;
    private View mMeldCardsView;
    private TableDetails mTableDetails;
    private TournamentDetailsResponse mTourneyDetailsResponse;
    private ArrayList<PlayingCard> slotCards;
    /**
     * Stays null until assigned elsewhere; every callback here casts it to TableActivityRummy, so
     * the host activity must be of that type.
     */
    private Activity mActivity = null;
    private boolean canShowCardDistributeAnimation = true;
    private RummyApplication mApplication;
    /**
     * The graceful-reconnect path resets this to NOT_APPLICABLE, so the next turn is not compared
     * with a turn seen before the disconnect.
     */
    public PLAYER_TURN mLastPlayerTurn = PLAYER_TURN.NOT_APPLICABLE;
    public boolean isGameResultsShowing = false;
    public boolean isPlacedShow = false;
    public boolean isOpponentShow = false;
    private boolean isMoveToOtherTable = false;
    private boolean isSwitchTable = false;
    /**
     * Starts at -1 and, in this code, is only logged next to the filtered auto-discard count.
     */
    private int mUserAutoPlayCount = -1;
    private LoginResponse userData;
    private boolean userNotDeclaredCards;
    private boolean userDeclaredCardsOnOpponentShow;
    /**
     * Subtracted from the current time to get the wait_time sent with a failed-join analytics
     * event.
     */
    private long joinNewTableStartTime = 0;

    public enum PLAYER_TURN {MY_TURN, OPPONENT_TURN, NOT_APPLICABLE}

    /**
     * Acts only on responses whose table id matches this fragment's tableId, ignoring case;
     * replies for other tables are dropped without effect.
     */
    private OnResponseListener tableExtraLisner = new OnResponseListener(TableExtraResponce.class) {
        @Override
        public void onResponse(Object obj) {
            TableExtraResponce responce = (TableExtraResponce) obj;
            if (responce != null && responce.getTableId() != null && responce.getTableId().equalsIgnoreCase(tableId)) {
                // Any pick or discard entry at all, of either type, counts as the card having been
                // picked this turn.
                if (responce.getPickDiscardsList() != null && responce.getPickDiscardsList().size() > 0) {
                    isCardPicked = true;
                    TLog.e(TAG, "CARD PICKED");
                } else {
                    TLog.e(TAG, "CARD NOT PICKED");
                }

                // A meld request parked in RummyUtils is replayed only when it belongs to this
                // table.
                if (RummyUtils.getMeldRequest() != null && RummyUtils.getMeldRequest().getTableId() != null && RummyUtils.getMeldRequest().getTableId().equalsIgnoreCase(tableId)) {
                    Log.w(TAG, "MELD REQUEST: " + RummyUtils
                            .getMeldRequest().getEventName());
                    doMeldTemp(RummyUtils.getMeldRequest());
                } else {
                    Log.w(TAG, "MELD REQUEST IS NULL");
                }
                getTournamentDetails();
                ScoreBoard scoreBoard = responce.getScoreBoard();
                Event event = responce.getEvent();
                if (scoreBoard != null) {
                    TLog.e("devtrace", "calling scoreboard not null");
                    List<Game> game = scoreBoard.getGame();

                    // Non-tournament tables clear the scoreboard before results are re-added, so
                    // repeated responses do not duplicate rows; tournament tables keep what they
                    // already hold.
                    if (game != null && game.size() > 0) {
                        if (!isTourneyTable()) {

                            TLog.e("devtrace", "scoreboard not tourney");
                            ((TableActivityRummy) mActivity).clearScoreBoard();
                            TLog.e("devtrace", "calling scoreboard clear");
                        } else {
                            TLog.e("devtrace", "scoreboard is tourney");
                        }

                        // Each Game becomes one result Event that carries its game id, this
                        // table's id and a player list.
                        for (Game gameList : game) {
                            List<User> gamePlayer = gameList.getGamePlayer();
                            Event finalEvent = new Event();
                            finalEvent.setGameId(gameList.getGameId());
                            finalEvent.setTableId(responce.getTableId());

                            List<GamePlayer> finalPlayerList = new ArrayList<>();
                            // With a player list, each user's table score becomes the total.
                            // Without one, a single entry is built for the logged-in user from the
                            // game's own fields, and the game score is used as both score and
                            // total.
                            if (gamePlayer != null && gamePlayer.size() > 0) {
                                for (User user : gamePlayer) {
                                    GamePlayer player = new GamePlayer();
                                    player.setUser_id(user.getUser_id());
                                    player.setNick_name(user.getNick_name());
                                    player.setScore(user.getScore());
                                    player.setTotalScore(user.getTableScore());
                                    finalPlayerList.add(player);
                                }
                            } else {
                                GamePlayer player = new GamePlayer();
                                player.setUser_id(userData.getUserId());
                                player.setNick_name(gameList.getNickName());
                                player.setPoints(gameList.getPoints());
                                player.setScore(gameList.getScore());
                                player.setTotalScore((gameList.getScore()));
                                player.setResult(gameList.getResult());
                                finalPlayerList.add(player);
                            }

                            // Both branches above add at least one player, so every game in the
                            // scoreboard yields a result event.
                            if (finalPlayerList.size() > 0) {
                                finalEvent.setPlayer(finalPlayerList);
                                ((TableActivityRummy) mActivity).setGameResultEvents(finalEvent);
                            }
                        }
                    }
                }

                // The on-screen discard list is cleared and refilled in server order with only the
                // "discard" entries; turnCount grows once per discard and is not reset here.
                List<PickDiscard> pickDiscardsList = responce.getPickDiscardsList();
                if (pickDiscardsList != null && pickDiscardsList.size() > 0) {
                    ((TableActivityRummy) mActivity).clearDiscardList();
                    for (PickDiscard pickDiscard : pickDiscardsList) {
                        if (pickDiscard.getType().equalsIgnoreCase("discard")) {
                            turnCount++;
                            Event tempevent = new Event();
                            tempevent.setTableId(responce.getTableId());
                            tempevent.setFace(pickDiscard.getFace());
                            tempevent.setSuit(pickDiscard.getSuit());
                            tempevent.setNickName(pickDiscard.getNickName());
                            ((TableActivityRummy) mActivity).addDiscardToPlayer(tempevent);

                        }
                    }
                }

                // discardFiltered gathers this user's trailing auto-play discards, newest first;
                // the clone keeps a copy for the delayed replay further down.
                ArrayList<PickDiscard> discardFiltered = new ArrayList<>();
                ArrayList<PickDiscard> discardFilteredClone = new ArrayList<>();

                if (pickDiscardsList != null && pickDiscardsList.size() > 0) {
                    // remembers the latest auto-discarded card of this user
                    boolean isLastCardOfLastDrop = false;
                    // Walks from the newest entry to the oldest. The walk stops at this user's
                    // first manual move, or at the discard already saved under
                    // "last_auto_discarded_card" as face_suit_tableId. Example: entries [A manual
                    // by me, B auto discard, C auto discard] give C then B, and the walk stops at
                    // A.
                    for (int i = pickDiscardsList.size() - 1; i >= 0; i--) {
                        PickDiscard str = pickDiscardsList.get(i);
                        if ((str.getAutoPlay().equalsIgnoreCase("false") && str.getUserId().equalsIgnoreCase(userData.getUserId())) || (str.getType().equalsIgnoreCase("discard") &&
                                RummyPrefManager.getString(mActivity, "last_auto_discarded_card", "").equalsIgnoreCase(str.getFace() + "_" + str.getSuit() + "_" + responce.getTableId()))) {
                            break;
                        } else {
                            if (str.getType().equalsIgnoreCase("discard") && str.getAutoPlay().equalsIgnoreCase("true") && str.getUserId().equalsIgnoreCase(userData.getUserId())) {
                                discardFiltered.add(str);
                                // The first match is the newest auto discard; its
                                // face_suit_tableId key is kept in RummyUtils so it can later mark
                                // where the next walk should stop.
                                if (!isLastCardOfLastDrop) {
                                    isLastCardOfLastDrop = true;
                                    RummyUtils.temp_last_auto_drop_card = str.getFace() + "_" + str.getSuit() + "_" + responce.getTableId();
                                }
                            }
                        }
                    }


                    if (discardFiltered.size() > 0) {
                        discardFilteredClone.addAll(discardFiltered);
                        // The last element is the oldest auto discard in the run. It is removed
                        // from the slot cards only while the slots hold more cards than cardStack.
                        PickDiscard discard = discardFiltered.get(discardFiltered.size() - 1);
                        PlayingCard playingCard = new PlayingCard();
                        playingCard.setFace(discard.getFace());
                        playingCard.setSuit(discard.getSuit());
                        if (slotCards != null && cardStack != null && slotCards.size() > cardStack.size()) {
                            String discardFace = playingCard.getFace();
                            String discardSuit = playingCard.getSuit();
                            for (PlayingCard slot : slotCards) {
                                String slotFace = slot.getFace();
                                String slotSuit = slot.getSuit();
                                if (discardFace.equalsIgnoreCase(slotFace) && discardSuit.equalsIgnoreCase(slotSuit)) {
                                    // Only the first card with the same face and suit is removed,
                                    // so a duplicate card loses one copy. The break right after
                                    // remove also keeps the enhanced for loop from advancing over
                                    // the modified list.
                                    slotCards.remove(slot);
                                    break;
                                }
                            }
                            setCardsOnIamBack(slotCards);
                        }
                    }

                    TLog.e("devtrace", "discard list size=" + discardFiltered.size());
                    TLog.e("devtrace", "mUserAutoPlayCount=" + mUserAutoPlayCount);

                    if (discardFiltered.size() > 0) {

                        // Walks backward through the newest-first list, so the auto discards are
                        // shown oldest to newest. Nothing is shown if the meld view is null or
                        // currently visible.
                        for (int i = discardFiltered.size() - 1; i >= 0; i--) {
                            PickDiscard discard = discardFiltered.get(i);
                            Event tempevent = new Event();
                            tempevent.setFace(discard.getFace());
                            tempevent.setSuit(discard.getSuit());
                            tempevent.setAutoPlay(discard.getAutoPlay());
                            // The user id arrives as a string and is parsed; a non-numeric id
                            // throws NumberFormatException here.
                            tempevent.setUserId(Integer.parseInt(discard.getUserId()));
                            tempevent.setNickName(discard.getNickName());
                            tempevent.setTableId(responce.getTableId());
                            PlayingCard playingCard = new PlayingCard();
                            playingCard.setFace(tempevent.getFace());
                            playingCard.setSuit(tempevent.getSuit());
                            if (mMeldCardsView != null && mMeldCardsView.getVisibility() != View.VISIBLE) {
                                TLog.e("event", "calling listerner discard");
                                showAutoDiscardedCards(tempevent, playingCard, false);
                            }
                        }
                    }
                }

                // A GAME_RESULT event is kept as the last hand under the fixed key
                // "TOURNEY_TOURNEY" on tournament tables, and otherwise under the event's own
                // table id.
                if (event != null && event.getEventName().equalsIgnoreCase("GAME_RESULT")) {
                    if (strIsTourneyTable != null && isTourneyTable()) {
                        ((TableActivityRummy) mActivity).updateLastHandEvent("TOURNEY_" + "TOURNEY", event);
                    } else {
                        ((TableActivityRummy) mActivity).updateLastHandEvent(event.getTableId(), event);
                    }
                }
                Log.d("Gracefull", "In table Extra listner coming to Graceful loading enabeled  " + RummyUtils.IS_GRACEFUL_LOADING_ENABLED);
                // Taken only while both graceful flags are set. If it is not the user's turn, no
                // meld, result or show screen is up, and no auto discards need replaying, both
                // flags are cleared and auto-play status is sent at once; any other state falls to
                // the I-am-back handling.
                if (RummyUtils.IS_GRACEFUL_LOADING_ENABLED && RummyUtils.IS_GRACEFUL_RECONNECTION) {
                    if (!((TableActivityRummy) mActivity).getActiveFragmentYourTurn() && !isMeldScreenIsShowing() && !isGameResultsShowing && !isOpponentValidShow() && !isPlacedShow && !isOpponentShow && discardFilteredClone.size() <= 0) {
                        Log.d("Gracefull", "TF 1004 sendAutoPlayStatusForGraceFulLoading");
                        RummyUtils.NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION = false;
                        RummyUtils.IS_GRACEFUL_RECONNECTION = false;
                        sendAutoPlayStatusForGraceFulLoading();
                    } else {
                        RummyUtils.IS_GRACEFUL_RECONNECTION = false;
                        // Any I-am-back fragment already showing is removed first, so launching a
                        // new one never stacks two.
                        if (((TableActivityRummy) mActivity).isIamBackVisible()) {
                            ((TableActivityRummy) mActivity).callRemoveIamBackFragment();
                        }
                        // The tournament flag bypasses the I-am-back screen; in that case it is
                        // cleared and auto-play status is sent directly.
                        if (!RummyUtils.NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION) {
                            Log.d("Gracefull", "TF 973 launch I am back fragment");
                            ((TableActivityRummy) mActivity).launchFragment(new IamBackFragment(),
                                    IamBackFragment.class.getName());
                            ((TableActivityRummy) mActivity).setIamBackShowing(true);
                            ((TableActivityRummy) mActivity).hideGameTablesLayoutOnImaBack();
                        } else {
                            Log.d("Gracefull", "TF 978 sendAutoPlayStatusForGraceFulLoading");
                            RummyUtils.NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION = false;
                            sendAutoPlayStatusForGraceFulLoading();
                        }

                        mLastPlayerTurn = PLAYER_TURN.NOT_APPLICABLE;
                        if (discardFilteredClone.size() > 0) {
                            // After 700 ms on the main thread, each auto-discarded card is
                            // replayed oldest to newest into the I-am-back hand, giving the
                            // launched fragment time to appear first. One empty Event is shared by
                            // every call.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Event tempevent = new Event();
                                    TLog.e("event", "after 700ms discard");
                                    for (int i = discardFilteredClone.size() - 1; i >= 0; i--) {
                                        PickDiscard discard = discardFiltered.get(i);
                                        PlayingCard playingCard = new PlayingCard();
                                        playingCard.setFace(discard.getFace());
                                        playingCard.setSuit(discard.getSuit());
                                        updateCardsForIamBack(tempevent, playingCard, false);
                                    }
                                }
                            }, 700);
                        }
                    }
                } else {
                    // When graceful loading is off or no reconnect is pending, both flags are
                    // still cleared, so later responses cannot take the reconnect path.
                    Log.e("Bug_testing_grace", "TF 1010 setting  garceful reconnection to false");
                    RummyUtils.NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION = false;
                    RummyUtils.IS_GRACEFUL_RECONNECTION = false;
                }
            }
        }
    };
    private String table_cost_type = "free";
    private int turnCount = 0;
    private String winnerId = "";
    private String discardedCardChildTag = "";
    /**
     * Starts as an empty string rather than null, so the null check before isTourneyTable passes
     * unless it is set to null elsewhere.
     */
    private String strIsTourneyTable = "";

    /**
     * Player box views keyed by a string, kept for rank display, with mPlayerBoxesAll holding
     * every box in order.
     */
    private HashMap<String, View> mPlayerBoxesForRanks = new HashMap<>();
    private ArrayList<View> mPlayerBoxesAll = new ArrayList<>();
    /**
     * isCardPicked is set to true by the table-extra listener whenever the response carries any
     * pick or discard entry.
     */
    private boolean isTourneyBarVisible = false, isCardPicked = false;
    private long gameStartedStartTime = 0;

    private boolean isAutoextraTimeRunning = false;

    String strJson = "";
    String comma = ",";
    int flagRejoin = 0;

    /**
     * Runs after the server confirms a quit. The joined-table count picks between the single-table
     * branch, which may close the activity, and the multi-table branch, which refreshes the
     * remaining fragment.
     */
    private void onLeaveTableSuccess() {
        // reset quit table in progress flag
        RummyUtils.quit_table_in_progress = false;

        ((TableActivityRummy) mActivity).resetPlayerIconsOnTableBtn(tableId);

        // If only one table is joined, drop it from the joined list and decide where to go next
        if (RummyApplication.getInstance().getJoinedTableIds().size() == 1) {
            List<JoinedTable> tableList = mApplication.getJoinedTableIds();
            // The matching table is removed and the loop breaks at once, so the enhanced for loop
            // never advances over the changed list.
            for (JoinedTable t : tableList) {
                if (tableId != null && tableId.equalsIgnoreCase(t.getTabelId())) {
                    tableList.remove(t);
                    break;
                }
            }
            // With a tournament as the only joined table, leaving it always closes the game
            // activity.
            if (isTourneyTable()) {
                mActivity.finish();
            } else {
                // quit single table and move to another table
                if ((isMoveToOtherTable && RummyUtils.autoBuyInFeatureEnabled && checkPlayersConditionForDropAndMoveCondition()) || isSwitchTable) {
                    isMoveToOtherTable = false;
                    isSwitchTable = false;
                    mLastGamePlayer.setChecked(false);
                    RummyApplication.getInstance().clearAllTableEvents(tableId);
                    performBuyInForDropAndMove(mTableDetails.getMinimumbuyin());
                } else if (mLastGamePlayer.isChecked()) {
                    mLastGamePlayer.setChecked(false);
                    if (isAdded()) {
                        showLastGamePostPopUp(true);
                    }
                } else if (mDropAndGoPlayer.isChecked()) {
                    mDropAndGoPlayer.setChecked(false);
                    if (isAdded()) {
                        showDropAndGoPostPopUP(true);
                    }
                } else {
                    mActivity.finish();
                }
            }
        } else {
            // Same move rule as the single-table case, but the last-game checkbox is left as it is
            // because other tables remain.
            if ((isMoveToOtherTable && RummyUtils.autoBuyInFeatureEnabled && checkPlayersConditionForDropAndMoveCondition()) || isSwitchTable) {
                isMoveToOtherTable = false;
                isSwitchTable = false;
                RummyApplication.getInstance().clearAllTableEvents(tableId);
                performBuyInForDropAndMove(mTableDetails.getMinimumbuyin());
            } else if (isTourneyTable() && isAdded()) {
                // The fragment tag is the fallback table id when tableId was never set, which
                // matters because updateTableFragment looks the table up by this id.
                if (tableId == null) {
                    tableId = getTag();
                }
                ((TableActivityRummy) mActivity).updateTableFragment(tableId);
            } else {
                if (mLastGamePlayer.isChecked()) {
                    mLastGamePlayer.setChecked(false);
                    if (isAdded()) {
                        showLastGamePostPopUp(false);
                    }
                } else if (mDropAndGoPlayer.isChecked()) {
                    mDropAndGoPlayer.setChecked(false);
                    if (isAdded()) {
                        showDropAndGoPostPopUP(false);
                    }
                } else if (isAdded()) {
                    if (tableId == null) {
                        tableId = getTag();
                    }
                    // The remaining table is refreshed only while at least one joined table is
                    // still listed.
                    if (RummyApplication.getInstance().getJoinedTableIds().size() > 0) {
                        ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                    }
                }
            }
        }
    }


    /**
     * First step of the tournament chain, which acts only while the fragment is attached. A "200"
     * code with data "get_tournament_details" stores the levels and then requests the level timer;
     * other codes are only logged.
     */
    private OnResponseListener tournamentsDetailsListener = new OnResponseListener(TournamentDetailsResponse.class) {
        @Override
        public void onResponse(Object obj) {
            if (obj != null) {
                if (isAdded()) {
                    mTourneyDetailsResponse = (TournamentDetailsResponse) obj;
                    if (mTourneyDetailsResponse.getData() != null) {
                        if (mTourneyDetailsResponse.getCode() != null && mTourneyDetailsResponse.getCode() != null && mTourneyDetailsResponse.getCode().equalsIgnoreCase("200")) {
                            if (mTourneyDetailsResponse.getData() != null && mTourneyDetailsResponse.getData().equalsIgnoreCase("get_tournament_details")) {
                                mLevels = mTourneyDetailsResponse.getLevels();
                                getLevelTimer();
                            }
                        } else {
                            Log.d(TAG, mTourneyDetailsResponse.getCode() + " : tournamentsDetailsListener");
                        }
                    }
                }
            }
        }
    };

    /**
     * Second step of the chain: a "200" reply with data "get_level_timer" is stored in
     * mLevelsResponse and applied through setLevelTimer.
     */
    private OnResponseListener levelsTimerListener = new OnResponseListener(TournamentDetailsResponse.class) {
        @Override
        public void onResponse(Object obj) {
            if (obj != null) {
                mLevelsResponse = (TournamentDetailsResponse) obj;
                if (mLevelsResponse != null && mLevelsResponse.getCode().equalsIgnoreCase("200")) {
                    String data = mLevelsResponse.getData();
                    if (data != null && data.equalsIgnoreCase("get_level_timer")) {
                        setLevelTimer();
                    }
                } else {
                    Log.d(TAG, mLevelsResponse.getCode() + " : tournamentsDetailsListener");
                }
            }
        }
    };

    /**
     * Acts only on replies that are not null and carry code "200" with data "tournament_rebuyin";
     * other codes are only logged.
     */
    private OnResponseListener rebuyinListener = new OnResponseListener(TournamentDetailsResponse.class) {
        @Override
        public void onResponse(Object obj) {
            if (obj != null) {
                TournamentDetailsResponse rebuyinResponse = (TournamentDetailsResponse) obj;
                if (rebuyinResponse.getCode().equalsIgnoreCase("200")) {
                    String rebuyinData = rebuyinResponse.getData();
                    if (rebuyinData.equalsIgnoreCase("tournament_rebuyin")) {

                    }
                } else {
                    Log.d(TAG, rebuyinResponse.getCode() + " : tournamentsDetailsListener");
                }
            }
        }
    };

    public boolean isCanShowCardDistributeAnimation() {
        return canShowCardDistributeAnimation;
    }

    public void setCanShowCardDistributeAnimation(boolean canShowCardDistributeAnimation) {
        this.canShowCardDistributeAnimation = canShowCardDistributeAnimation;
    }

    /**
     * True reflects that the user had not declared cards; the flag is read by other screens
     * through this getter.
     */
    public boolean isUserNotDeclaredCards() {
        return userNotDeclaredCards;
    }

    public boolean didUserDeclaredCardsOnOpponentShow() {
        return userDeclaredCardsOnOpponentShow;
    }

    /**
     * Fonts load once per fragment creation; getContext is available here because onCreate runs
     * after the fragment is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boldTypeFace = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
        regularTypeFace = ResourcesCompat.getFont(getContext(), R.font.rubik_reg);
    }


    /**
     * Sends a join-table error event to the graph analytics store. The wait time is the
     * milliseconds since joinNewTableStartTime; for example, a start of 1000 and a current time of
     * 3500 give "2500". gamesetting_id is always sent empty, and s1 becomes the error text.
     */
    private void setJoinedTableFailedEventToGraphDb(JoinTableResponse response, String s1) {

        long joinedTableInGameEndTime = System.currentTimeMillis();
        long duration = joinedTableInGameEndTime - joinNewTableStartTime;

        // The table's position comes from checkTableIdPosition and is sent as a string alongside
        // the table and game ids from the response.
        String tablePosition = checkTableIdPosition(response.getTableId());

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gamesetting_id", "");
        hashMap.put("table_position", tablePosition);
        hashMap.put("table_id", response.getTableId());
        hashMap.put("game_id", response.getGameId());
        hashMap.put("wait_time", String.valueOf(duration));
        hashMap.put("error", s1);


        CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap,
                String.valueOf(RummyGraphDBEvents.rummy_join_table_in_game_room_error));
    }


}
