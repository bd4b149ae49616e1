/*
 * Drives one rummy table's game-room screen from server events: game results, a player's show,
 * seat re-arrangement, toss and turn updates. Each handler takes an Event, updates the fragment's
 * shared state (turn and show flags, mJoinedPlayersList, games-played count, open dialogs) and
 * then redraws seat layouts, buttons and the message strip. A seat number looked up in
 * mJoinedPlayersList picks one of six player layouts and toss-card views, with seat 1 drawn into
 * mUserPlayerLayout. Toss and result handling both read seats from mJoinedPlayersList, so that
 * list must be filled by seating before those events can place anything on screen.
 */
package in.glg.rummy.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.api.requests.CardDiscard;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves one table, keyed by tableId; the host TableActivityRummy reports which table
 * is active, and sounds are played only for that one.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

//    ---------------------------------table fragment fields
    private static final String TAG;
    /**
     * Tag for the toss sound and vibration logs; TAG is used by the show handler.
     */
    private String LOGTAG = "TESTTablesFragment";

    /**
     * Host activity; handlers cast it to TableActivityRummy, so they require that host type.
     */
    private Activity mActivity = null;
//    reference of the custom rummy view class
    private RummyViewGameRoom mRummyView;

//    user profile detail object
    private LoginResponse userData;

//    table details object
    private TableDetails mTableDetails;
//    array list of the joined players on the table
    public ArrayList<GamePlayer> mJoinedPlayersList;
//    is local player can leave the table
    private boolean canLeaveTable = true;
//    latest/final card strip state
    private String mLatestCardState ="";
//    flag to check is cards distributing or not
    private boolean isCardsDistributing = false;

    //    number of games played on this table
    private int mNoOfGamesPlayed = 0;
//    current table type cash/free
    private String table_cost_type = "free";

    /**
     * Game id sent with the deal-show and show-clicked graph events.
     */
    public String mGameId = "";
    /**
     * Compared with the activity's active table id to decide whether to play sounds, and sent as
     * table_id in graph events.
     */
    public String tableId ;
    /**
     * Set true only when the local user's own show arrives.
     */
    public boolean isPlacedShow = false;
    /**
     * Set true when a show event comes from another user.
     */
    public boolean isOpponentShow = false;
//    flag to indicate is local player turn or not
    public boolean isYourTurn = false;

//    local player turn timer
    private CountDownTimer playerTurnOutTimer;

    /**
     * Its current text is sent as timer_value when the local user shows.
     */
    private TextView mUserTimerTv;
    /**
     * Passed together with the winner, search and split-rejected views to hideWinnerView when a
     * pool player is eliminated.
     */
    private RelativeLayout mDialogLayout;
    private View searchGameView;

    /**
     * Shared message strip, reused for the seating notice, the opponent show message and the meld
     * countdown.
     */
    private TextView mGameShecduleTv;
    private TextView game_start_tv_counter;

    private View winnerView;
    private View splitRejectedView;

//    global ref for user profile layout
    private View mUserPlayerLayout;
    //    global ref for other players(max 5) layouts
    private View mSecondPlayerLayout,
            mThirdPlayerLayout,
            mFourthPlayerLayout,
            mFifthPlayerLayout,
            mSixthPlayerLayout;

    //    player toss card images
    private ImageView mUserTossCard;
    /**
     * Toss card views for seats 2 to 6, chosen by seat number in setTossCards.
     */
    private ImageView mPlayer2TossCard,
            mPlayer3TossCard,
            mPlayer4TossCard,
            mPlayer5TossCard,
            mPlayer6TossCard;

//    frame layout
    private FrameLayout mSubFragment;

    private Button sortCards, mDeclareBtn, mShowBtn, mDropPlayer;
    /**
     * mLastGamePlayer and mDropAndGoPlayer are read in the results handler; if either is checked,
     * no rebuy is offered.
     */
    private CheckBox mAutoDropPlayer,mDropAndGoPlayer, mLastGamePlayer;

//    drop dialog
    private TableConfirmationDialog dropDialog;
//    show dialog
    private TableConfirmationDialog showDialog;

//    leave dialog
    private TableConfirmationDialog mLeaveDialog;

    // Closed deck card imageview
    private ImageView mClosedCard;

    /**
     * Ends a round: closes the UI, counts the game, sends a deal-show event, redraws points, may
     * trigger a rebuy for the local user, opens the results screen, checks the pool point limit,
     * then clears data.
     */
    private void handleGameResultsEvent(Event resultEvent) {
        // The sub-fragment is hidden and dialogs dismissed first, so a show, drop or leave prompt
        // from the finished round cannot still be answered.
        hideView(mSubFragment);

        dismissDialog(showDialog);
        dismissDialog(dropDialog);
        dismissDialog(mLeaveDialog);

        mNoOfGamesPlayed = mNoOfGamesPlayed + 1;
        // Guards the deal-show event so it is sent at most once per result, even if several
        // players carry the flag.
        boolean sentSdkEvents = false;
        // Stays "0" if the local user is missing from the result list, so no pool limit below can
        // be reached.
        String updated_score = "0";
        for (GamePlayer gamePlayer : resultEvent.getPlayer()) {

            // The deal-show flag is a string compared case-insensitively with "True".
            if (gamePlayer.getIsdealshow().equalsIgnoreCase("True") && !sentSdkEvents) {
                String tablePosition = checkTableIdPosition(tableId);

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("table_position", tablePosition);
                hashMap.put("table_id", tableId);
                hashMap.put("game_id", mGameId);
                CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap,
                        String.valueOf(RummyGraphDBEvents.rummy_is_deal_show));
                sentSdkEvents = true;
            }

            // The user id is parsed to int here and turned back to a string in setPointsUI; a
            // non-numeric id throws NumberFormatException.
            setPointsUI(Integer.parseInt(gamePlayer.getUser_id()), gamePlayer);
            if (userData.getUserId().equalsIgnoreCase(gamePlayer.getUser_id())) {
                updated_score = gamePlayer.getTotalScore();
                // Rebuy logic runs only for the local user on a PR_JOKER table costing CASH_CASH,
                // and only if neither last-game nor drop-and-go is checked.
                if (mTableDetails != null
                        && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")
                        && !mLastGamePlayer.isChecked()
                        && !mDropAndGoPlayer.isChecked()
                        && mTableDetails.getTableCost()
                        .equalsIgnoreCase("CASH_CASH")) {

//                 refill cash game chips when they go below twice the minimum buy-in, else offer a rebuy
                    if(RummyUtils.autoBuyInFeatureEnabled){

                        // Auto buy-in tops up below twice the minimum: with a minimum of 100 the
                        // limit is 200, so a total of 150 calls rebuyChips("100"), unless a table
                        // quit is in progress.
                        if (Float.parseFloat(gamePlayer.getTotalScore())
                                < Float.parseFloat(mTableDetails.getMinimumbuyin()) * 2 && !RummyUtils.quit_table_in_progress) {
                            rebuyChips(mTableDetails.getMinimumbuyin());
                        }
                    }else {
                        // Without auto buy-in the popup shows only below the minimum itself: a
                        // minimum of 100 and a total of 80 opens it, while 150 does not.
                        if(Float.parseFloat(mTableDetails.getMinimumbuyin()) > Float.parseFloat(gamePlayer.getTotalScore())){
                            showRebuyInPopTimer(tableId);
                        }
                    }

                }
            }
        }

        // The results screen opens before the pool limit check, so an elimination prompt appears
        // on top of it.
        launchGameResultsFragment(resultEvent, false);

        String variant = resultEvent.getTableType();

        // Pool type is found by substring match; reaching the pool's limit (51, 101 or 201) hides
        // the results countdown and winner view, and on cash, non-gold tables offers another game.
        // Example: a 101_POOL total of "105" reaches 101 and takes that path.
        if (variant.contains("51_POOL")) {
            if (Integer.parseInt(RummyUtils.formatString(updated_score)) >= 51) {
                hideGameResultsTimer();
                hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                    if (mTableDetails != null && !mTableDetails.isCurrentTableGoldType()) {
                        joinAnotherGame(resultEvent, "You have reached maximum number of points, would you like to play another game?", "");
                    }
                }
            }
        } else if (variant.contains("101_POOL")) {

            if (Integer.parseInt(RummyUtils.formatString(updated_score)) >= 101) {
                hideGameResultsTimer();
                hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                    if (mTableDetails != null && !mTableDetails.isCurrentTableGoldType()) {
                        joinAnotherGame(resultEvent, "You have reached maximum number of points, would you like to play another game?", "");
                    }
                }
            }

        } else if (variant.contains("201_POOL")
                && Integer.parseInt(RummyUtils.formatString(updated_score)) >= 201) {
            hideGameResultsTimer();
            hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
            if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                if (mTableDetails != null && !mTableDetails.isCurrentTableGoldType()) {
                    joinAnotherGame(resultEvent, "You have reached maximum number of points, would you like to play another game?", "");
                }
            }
        }
        // Runs after every result, whichever pool branch was taken.
        clearData();
    }

    /**
     * Hides the results message view so its countdown no longer shows once the player is out.
     */
    private void hideGameResultsTimer() {
        hideView(getGameResultsMessageView());
    }

    /**
     * Result entries are given the seat recorded in mJoinedPlayersList for the same user id, then
     * drawn into the layout for seats 1 to 6; other seats are ignored, and with no match the entry
     * keeps whatever seat it already had.
     */
    private void setPointsUI(int userId, GamePlayer gamePlayer) {

        for (GamePlayer playerClass : mJoinedPlayersList) {
            if (playerClass.getUser_id().equalsIgnoreCase(String.valueOf(userId))) {
                gamePlayer.setSeat(playerClass.getSeat());
                break;
            }
        }

        if (gamePlayer != null && gamePlayer.getSeat() != null) {
            switch (Integer.parseInt(gamePlayer.getSeat())) {
                case 1:
                    setPlayerPoints(mUserPlayerLayout, gamePlayer);
                    break;
                case 2:
                    setPlayerPoints(mSecondPlayerLayout, gamePlayer);
                    break;
                case 3:
                    setPlayerPoints(mThirdPlayerLayout, gamePlayer);
                    break;
                case 4:
                    setPlayerPoints(mFourthPlayerLayout, gamePlayer);
                    break;
                case 5:
                    setPlayerPoints(mFifthPlayerLayout, gamePlayer);
                    break;
                case 6:
                    setPlayerPoints(mSixthPlayerLayout, gamePlayer);
                    break;
            }
        }
    }

    /**
     * Same as the pool-limit branch of the results handler but with the table-closed message, and
     * it leaves the results countdown visible.
     */
    private void showMaxPointsPopUp(Event resultEvent) {
        hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
        if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
            if (mTableDetails != null && !mTableDetails.isCurrentTableGoldType()) {
                joinAnotherGame(resultEvent, getActivity().getResources().getString(R.string.table_closed_message), "");
            }
        }
    }

    /**
     * Handles a show: turn state ends for everyone, the deck is frozen, the shown card goes to the
     * discard pile and the turn timer stops; what follows depends on whether the local user
     * showed.
     */
    private void handleShowEvent(Event showEvent) {
        Log.d(TAG,
                "Inside handleShowEvent************************************");
        isYourTurn = false;
        // Records to the graph DB that the local turn has ended.
        updateTurnEventsToGraphDb(false,"handleShowEvent");
        isCardsDistributing = false;
        // Leaving is blocked from here until something resets the flag.
        canLeaveTable = false;

        disbaleDeckCards();


        // The discard card is updated only when the event carries both a suit and a face.
        if (showEvent.getSuit() != null && showEvent.getFace() != null) {
            PlayingCard mPlayingCard = new PlayingCard();
            mPlayingCard.setFace(showEvent.getFace());
            mPlayingCard.setSuit(showEvent.getSuit());
            setDiscardCard(mPlayingCard);
        }

        // The timer is cancelled before its UI is hidden, so no later tick arrives after the timer
        // UI is gone.
        cancelTimer(playerTurnOutTimer);
        hideTimerUI();

        // The event's int user id is compared with the local id parsed from userData.
        if (showEvent.getUserId() != Integer.parseInt(userData.getUserId())) {
            RummyUtils.FLAG_OPPOSITE_USER = false;
            isOpponentShow = true;
            // The meld sound plays only if this table is the one currently shown.
            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                SoundPoolManager.getInstance().playSound(R.raw.meld);
            }
            // Closed deck image is looked up by the drawable name "closedcard" at runtime.
            mClosedCard.setImageDrawable(ContextCompat.getDrawable(getContext(), mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName())));
            mClosedCard.setVisibility(View.VISIBLE);

            mGameShecduleTv.setVisibility(View.VISIBLE);
            TLog.e("show-user", "" + showEvent.getNickName());

            // Someone else showed: show, drop, auto-drop and declare are all taken away; the
            // player only sees "<nickname> + show_message" with a meld countdown.
            makeShowButtonInvisible(mShowBtn);
            disableDropButton(mDropPlayer);
            hideView(mAutoDropPlayer);
            hideView(mDeclareBtn);
            String message = " " + mActivity.getString(R.string.show_message) + " ";
            String msg = String.format("%s%s", showEvent.getNickName(), message);
            mGameShecduleTv.setText(msg);

            // The start counter is made invisible so only the meld countdown shows in the message
            // strip.
            invisibleView(game_start_tv_counter);
            startMeldTimer(Integer.parseInt(RummyUtils.formatString(showEvent.getMeldTimeOut())), msg ,mGameShecduleTv);

        } else {
            // The local user showed.
            mClosedCard.setImageDrawable(ContextCompat.getDrawable(getContext(), mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName())));
            mClosedCard.setVisibility(View.VISIBLE);
            TLog.e("show-user", "" + showEvent.getNickName());
            String tablePosition = checkTableIdPosition(tableId);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("table_position", tablePosition);
            hashMap.put("table_id", tableId);
            hashMap.put("game_id", mGameId);
            // Timer text and latest card strip state are captured as they stand at the moment of
            // the show.
            hashMap.put("timer_value", mUserTimerTv.getText().toString());
            hashMap.put("cards", mLatestCardState);
            CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap,
                    String.valueOf(RummyGraphDBEvents.rummy_show_clicked));

            isPlacedShow = true;
//          hide resume start button
            hideResumeLayout(false);

            // Declare is shown and enabled so the user can send melds, while drop is disabled and
            // auto-drop hidden.
            showView(mDeclareBtn);
            enableView(mDeclareBtn);
            disableDropButton(mDropPlayer);
            hideView(mAutoDropPlayer);

            // Remove the game result fragment
            removeGameResultFragment();

            startMelding();

            // Same meld timeout as the opponent branch, but prompting the user to send their
            // cards.
            startMeldTimer(Integer.parseInt(RummyUtils.formatString(showEvent.getMeldTimeOut())), mActivity.getString(R.string.send_your_cards_msg) + " ",mGameShecduleTv);

        }
    }

    // Called for disabling droup button
    private void disableDropButton(View view) {
        // Always disables the view; the background is swapped only while an activity with
        // resources is attached, so a detached fragment still disables it.
        view.setEnabled(false);
        if (getActivity() != null &&  getActivity().getResources() != null)
            view.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_rect_sort_drop_disable_btn_bg));
    }

    // Called for enabling droup button
    private void enableDropButton(View view){
        // Does nothing while mRummyView is disabled, so drop cannot be re-enabled while the card
        // view is locked.
        if (mRummyView.isEnabled()) {
            view.setEnabled(true);
            if (getActivity() != null &&  getActivity().getResources() != null)
                view.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_rect_sort_drop_btn_bg));
        }
    }

    /**
     * Seats are being re-arranged: joined players are cleared and rebuilt by setSeating, old toss
     * cards are hidden, and this table's icons on the table button are reset first.
     */
    private void handleSittingSeqEvent(Event sittingSeqEvent) {
        showHideView(true, mGameShecduleTv, false);
        mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
        mGameShecduleTv.setText("Re-arranging seats");
        mJoinedPlayersList.clear();
        hideTossCardsView();
        List<GamePlayer> playersList = sittingSeqEvent.getPlayer();
        ((TableActivityRummy) mActivity).resetPlayerIconsOnTableBtn(tableId);
        setSeating(playersList);
    }

    /**
     * Plays toss sound and vibration only for the active table, then shows each player's toss card
     * and animates the winner.
     */
    private void handleTossEvent(Event eventObj) {

        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
            SoundPoolManager.getInstance().playSound(R.raw.toss);
            Log.d(LOGTAG, "SoundPoolManager.getInstance() : " + SoundPoolManager.getInstance());
            Log.d(LOGTAG, "VibrationManager.getInstance() : " + VibrationManager.getInstance());
            VibrationManager.getInstance().vibrate(1);
            Log.d(LOGTAG, "Vibtration completed successfully");
        }

        hideTossCardsView();
        showHideView(false, mGameShecduleTv, true);
        // The toss winner is matched by nickname, not user id; that player's auto-drop is disabled
        // and hidden.
        if (eventObj.getTossWinner().equalsIgnoreCase(userData.getNickName())) {
            disableView(mAutoDropPlayer);
            hideView(mAutoDropPlayer);
        }

        List<GamePlayer> tossPlayers = eventObj.getPlayers();

        //map of user id to toss card drawable
        Map<String, Integer> userCardMap = new HashMap<String, Integer>();
        CardDiscard cardDiscard = new CardDiscard();

        // Each drawable name is the suit followed by the face, resolved to a resource id; the map
        // is keyed by user id, so a repeated id keeps its last card.
        for (int u = 0; u < tossPlayers.size(); u++) {
            String imageName = tossPlayers.get(u).getSuit() + tossPlayers.get(u).getFace();

            int imageID = mActivity.getResources().getIdentifier(imageName, "drawable", mActivity.getPackageName());

            userCardMap.put(tossPlayers.get(u).getUser_id(), imageID);
        }

        //get a set of the entries
        Set mySet = userCardMap.entrySet();
        //set each user's toss card
        for (Object aMySet : mySet) {
            // Each raw entry goes to setTossCards with the winner's nickname.
            Map.Entry me = (Map.Entry) aMySet;

            setTossCards(me, eventObj.getTossWinner());
        }

        // Points tables, or tables that show the players-joined message, get "Toss" as the table
        // timer text; others redraw the table type view.
        if(RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points")
                || isShowPlayersJoinedMessage()){
            ((TableActivityRummy) mActivity).updateTableTimerText(getTag(), "Toss");
        }else{
            updateTableTypeView();
        }

    }

    /**
     * On each turn update, drop and show are taken away first; sort stays visible but is enabled
     * only if the local user has not dropped and still holds cards.
     */
    private void handleTurnUpdateEvent(int playerTimer, String batchTimer) {
        int placeTimer = Integer.parseInt(RummyUtils.formatString(batchTimer));

        disableUserOptions();
        for(GamePlayer user : mJoinedPlayersList){
            if ( user.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                if (!user.isDropped() && getTotalCards() > 0) {
                    showView(sortCards);
                    enableView(sortCards);
                }else {
                    showView(sortCards);
                    disableView(sortCards);
                }
                hideTimerUI();
                handleTurnUpdateTimer(playerTimer, placeTimer);
            }
        }

        hideTimerUI();
        handleTurnUpdateTimer(playerTimer, placeTimer);

    }

    /**
     * Leaves drop visible but disabled, hides auto-drop and makes show invisible; called at the
     * start of every turn update.
     */
    private void disableUserOptions() {
        showHideView(true, mDropPlayer, false);
        disableDropButton(mDropPlayer);
        hideView(mAutoDropPlayer);

        showHideView(true, mShowBtn, false);
        makeShowButtonInvisible(mShowBtn);
    }

    /**
     * Finds the player by the entry's user id; entries for unknown players or players with no seat
     * are skipped.
     */
    private void setTossCards(Map.Entry m, String tossWinnerNickName) {
        String key = m.getKey().toString();
        GamePlayer gamePlayerObj = null;

        for (GamePlayer object : mJoinedPlayersList) {
            if (object.getUser_id().equalsIgnoreCase(String.valueOf(key))) {
                gamePlayerObj = object;
                break;
            }
        }
        // The value is a drawable resource id stored as an Integer, read back via toString and
        // parseInt.
        int cardDrawable = Integer.parseInt(m.getValue().toString());
        if (gamePlayerObj != null && gamePlayerObj.getSeat() != null) {
            Log.d("toss",
                    gamePlayerObj.getNick_name() + " : " + gamePlayerObj.getSeat());
            Log.d("toss --> psp",
                    gamePlayerObj.getNick_name() + " :  " + tossWinnerNickName);
            // Each seat shows its toss card; if the nickname matches the winner, the card and the
            // winner thumb animate and the player node is animated.
            switch (Integer.parseInt(gamePlayerObj.getSeat())) {
                case 1:
                    mUserTossCard.setImageResource(cardDrawable);
                    mUserTossCard.setVisibility(View.VISIBLE);
                    if (gamePlayerObj.getNick_name().equalsIgnoreCase(tossWinnerNickName)) {
                        animateTossWinner(mUserTossCard,
                                mUserPlayerLayout.findViewById(R.id.toss_winner_layout),mUserPlayerLayout.findViewById(R.id.winner_thumb_iv));
                        animatePlayerNode(gamePlayerObj.getSeat());
                    }
                    break;
                case 2:
                    mPlayer2TossCard.setImageResource(cardDrawable);
                    mPlayer2TossCard.setVisibility(View.VISIBLE);
                    if (gamePlayerObj.getNick_name().equalsIgnoreCase(tossWinnerNickName)) {
                        animateTossWinner(mPlayer2TossCard,
                                mSecondPlayerLayout.findViewById(R.id.toss_winner_layout),mSecondPlayerLayout.findViewById(R.id.winner_thumb_iv));
                        animatePlayerNode(gamePlayerObj.getSeat());
                    }
                    break;
                case 3:
                    mPlayer3TossCard.setImageResource(cardDrawable);
                    mPlayer3TossCard.setVisibility(View.VISIBLE);
                    if (gamePlayerObj.getNick_name().equalsIgnoreCase(tossWinnerNickName)) {
                        animateTossWinner(mPlayer3TossCard,
                                mThirdPlayerLayout.findViewById(R.id.toss_winner_layout),mThirdPlayerLayout.findViewById(R.id.winner_thumb_iv));
                        animatePlayerNode(gamePlayerObj.getSeat());
                    }
                    break;
                case 4:
                    mPlayer4TossCard.setImageResource(cardDrawable);
                    mPlayer4TossCard.setVisibility(View.VISIBLE);
                    if (gamePlayerObj.getNick_name().equalsIgnoreCase(tossWinnerNickName)) {
                        animateTossWinner(mPlayer4TossCard,
                                mFourthPlayerLayout.findViewById(R.id.toss_winner_layout),mFourthPlayerLayout.findViewById(R.id.winner_thumb_iv));
                        animatePlayerNode(gamePlayerObj.getSeat());
                    }
                    break;
                case 5:
                    mPlayer5TossCard.setImageResource(cardDrawable);
                    mPlayer5TossCard.setVisibility(View.VISIBLE);
                    if (gamePlayerObj.getNick_name().equalsIgnoreCase(tossWinnerNickName)) {
                        animateTossWinner(mPlayer5TossCard,
                                mFifthPlayerLayout.findViewById(R.id.toss_winner_layout),mFifthPlayerLayout.findViewById(R.id.winner_thumb_iv));
                        animatePlayerNode(gamePlayerObj.getSeat());
                    }
                    break;
                case 6:
                    mPlayer6TossCard.setImageResource(cardDrawable);
                    mPlayer6TossCard.setVisibility(View.VISIBLE);
                    if (gamePlayerObj.getNick_name().equalsIgnoreCase(tossWinnerNickName)) {
                        animateTossWinner(mPlayer6TossCard,
                                mSixthPlayerLayout.findViewById(R.id.toss_winner_layout)
                                ,mSixthPlayerLayout.findViewById(R.id.winner_thumb_iv));
                        animatePlayerNode(gamePlayerObj.getSeat());
                    }
                    break;
            }
        }
    }

    /**
     * Shows the winner layout and runs two animators at once: the thumb pulses between 1.0 and 1.2
     * and the card between 1.2 and 0.8.
     */
    private void animateTossWinner(View tossCard_iv, View winnerLayout,View like_toss_iv) {
        winnerLayout.setVisibility(View.VISIBLE);

        ValueAnimator anim5 = ValueAnimator.ofFloat(1f, 1.2f);
        anim5.setDuration(500);
        anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                like_toss_iv.setScaleX((Float) animation.getAnimatedValue());
                like_toss_iv.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        // 25 repeats with REVERSE gives 26 legs of 500 ms, about 13 s, after which the thumb ends
        // at scale 1.2 and the card at 0.8; neither animator is kept, so nothing here can cancel
        // them.
        anim5.setRepeatCount(25);
        anim5.setRepeatMode(ValueAnimator.REVERSE);
        anim5.start();


        ValueAnimator anim6 = ValueAnimator.ofFloat(1.2f, 0.8f);
        anim6.setDuration(500);
        anim6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tossCard_iv.setScaleX((Float) animation.getAnimatedValue());
                tossCard_iv.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        anim6.setRepeatCount(25);
        anim6.setRepeatMode(ValueAnimator.REVERSE);
        anim6.start();
    }
}
