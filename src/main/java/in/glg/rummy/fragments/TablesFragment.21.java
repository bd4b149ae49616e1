/*
 * Updates the game screen of one rummy table when events arrive from the server. Each handler
 * looks up the acting player in mJoinedPlayersList by user id and maps that player's seat number
 * to a seat layout, then refreshes the open card, the auto-play counters or the user's card
 * groups. The split, rejoin and join-another-game popups share binding.searchTableView and attach
 * new close, yes and no listeners each time one is shown, so the listeners always belong to the
 * popup shown last. The hosting activity must be a TableActivityRummy, because mActivity is cast
 * to it for seat buttons, throttling and discard bookkeeping.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.tornetor.TR_LIB.R;
import com.tornetor.TR_LIB.databinding.FragmentGameBinding;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fragment for one table's game room, registered as the click and item-click listener for its own
 * views.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    private final static String TAG = TablesFragment.class.getSimpleName();
    //binding var
    private FragmentGameBinding binding;

    /**
     * Stays null until table details are assigned; dropUser checks for null before it reads the
     * table type.
     */
    private TableDetails mTableDetails = null;
    /**
     * Identifies this table to the activity's per-table buttons and becomes the table_position and
     * table_id of graph DB events.
     */
    public String tableId;
    /**
     * Empty until a game id is assigned; sent as game_id in the split, rejoin and split-rejected
     * events.
     */
    public String mGameId = "";
    /**
     * Set to true when a turn update carries auto extra time, together with the event itself in
     * mAutoExtraTimeEvent; the code shown here never clears it.
     */
    private boolean autoExtraTime = false;
    /**
     * Players seated at this table. Lookups compare getUser_id case-insensitively with the event's
     * numeric user id turned into a string.
     */
    public ArrayList<GamePlayer> mJoinedPlayersList;
    private String autoPlayCount = "0";
    // table screen msg variables
    private TextView mGameShecduleTv;
    /**
     * Cancelled by every button of the rejoin and split popups, so a choice made there stops the
     * countdown.
     */
    private CountDownTimer mRejoinTimer;
    /**
     * dropUser sets this back to true after the user drops.
     */
    private boolean canLeaveTable = true;
    private TextView game_start_tv_counter;
    // rejoin
    private long mDefaultTimeForRejoin = 2 * 1000;
    private long mLastClickTimeForRejoinClick = 0;
    // split request click time
    private long mDefaultTimeForSplitRequest = 2 * 1000;
    private long mLastClickTimeForSplitRequestClick = 0;
    // split response request
    private long mDefaultTimeForSplitResponse = 2 * 1000;
    private long mLastClickTimeForSplitResponseClick = 0;
    // user related
    private LoginResponse userData;

    //layouts
    private View mUserPlayerLayout, mSecondPlayerLayout, mThirdPlayerLayout, mFourthPlayerLayout, mFifthPlayerLayout, mSixthPlayerLayout;

    /**
     * Every discarded card is appended here after it becomes the open card; nothing shown here
     * removes from it.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    private Event mAutoExtraTimeEvent = null;
    // game result
    private View mGameResultsView;
    private CheckBox mDropAndGoPlayer, mAutoDropPlayer;
    private ImageView mFaceDownCards, mOpenCard;
    /**
     * The user's hand as groups of cards. An auto-play discard removes its card from here before
     * the groups are redrawn.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    // joker card
    private PlayingCard mJockerCard;
    // no. of games played
    private int mNoOfGamesPlayed = 0;
    private Button sortCards, mDeclareBtn, mDropPlayer, mShowBtn;
    /**
     * Cast to TableActivityRummy and to FragmentActivity where used, so it must be both.
     */
    private Activity mActivity = null;

    /**
     * Root of the shared popup that the split, rejoin and join-another-game dialogs fill in.
     */
    private View searchGameView;
    /**
     * Overlay that holds the popups; confirming an action hides it together with the popup.
     */
    private RelativeLayout mDialogLayout;
    private View winnerView;
    private View mUserTimerRootLayout, mUserAutoTimerRootLayout;

    // custom view
    private RummyViewGameRoom mRummyView;

    /**
     * Calls resetAllPlayers and resets the activity's seat icons for this table, then seats only
     * the local user again, matched by userData's id. Resetting has to come first, or it would
     * undo the user's seat. The loop stops at the first match.
     */
    public void clearOtherPlayersData(){
        resetAllPlayers();
        ((TableActivityRummy)mActivity).resetPlayerIconsOnTableBtn(tableId);
        for (GamePlayer player : mJoinedPlayersList){
            if(player.getUser_id().equalsIgnoreCase(userData.getUserId())){
                Log.d(TAG,"SEATING VIA: clearOtherPlayersData" );
                Log.e(TAG, "setUpPlayerUI: --> setUPPlayerUI --> clearOtherPlayersData");
                setUpPlayerUI(player,false);
                setPlayerPositionsOnTableBtn(mTableDetails,player,false);
                break;
            }
        }
    }

    /**
     * Handles a discard by any player. It animates from the discarder's seat, shows the card as
     * the open card, records it, and, for the local user's auto-play discard, also takes it out of
     * the hand.
     */
    private void handleCardDisCardEvent(Event event) {

        GamePlayer discardedByUser = null;
        for(GamePlayer player : mJoinedPlayersList){
            if (player.getUser_id().equalsIgnoreCase(String.valueOf(event.getUserId()))) {
                discardedByUser = player;
                break;
            }
        }

        // Only seats 2 to 6 map to a layout that gets the discard animation. Seat 1, any other
        // number and a null seat skip the animation but still update the open card.
        if(discardedByUser!=null &&  discardedByUser.getSeat()!=null){
            switch (Integer.parseInt(discardedByUser.getSeat())){
                case 2:
                    animateDiscardCard(0,mSecondPlayerLayout);
                    break;
                case 3:
                    animateDiscardCard(0,mThirdPlayerLayout);
                    break;
                case 4:
                    animateDiscardCard(0,mFourthPlayerLayout);
                    break;
                case 5:
                    animateDiscardCard(0,mFifthPlayerLayout);
                    break;
                case 6:
                    animateDiscardCard(0,mSixthPlayerLayout);
                    break;
            }
        }

        // A new card is built from the event's face and suit. It becomes the open card and is
        // appended to faceUpCardList before the activity records the discard for the player.
        PlayingCard playingCard = new PlayingCard();
        playingCard.setFace(event.getFace());
        playingCard.setSuit(event.getSuit());
        setOpenCard(playingCard);
        faceUpCardList.add(playingCard);
        ((TableActivityRummy) mActivity).addDiscardToPlayer(event);

        // Runs only when the event is marked auto-play and comes from the logged-in user. The card
        // leaves the hand and is shown in the I-am-back view. The stored key joins face, suit and
        // table id, so face "7", suit "d" on table "42" gives "7_d_42".
        if(event.getAutoPlay().equalsIgnoreCase("true") && event.getUserId()==Integer.parseInt(userData.getUserId()))
        {
            discardCardOnAutoPlay(playingCard);
            TLog.e("event","calling card discard event");
            showAutoDiscardedCards(event, playingCard,false);
            RummyUtils.temp_last_auto_drop_card = playingCard.getFace()+"_"+playingCard.getSuit()+"_"+event.getTableId();
        }
    }

    /**
     * Does nothing when no IamBackFragment is attached under its class-name tag. Otherwise it
     * passes the card, the event, whether the card stays on view, and mJockerCard.
     */
    private void showAutoDiscardedCards(Event event, PlayingCard playingCard, boolean shouldRemainOnView) {

        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy)
                mActivity).getFragmentByTag(IamBackFragment.class.getName());

        if (iamBackFragment != null) {
            iamBackFragment.showAutoPlayCards(playingCard, event, shouldRemainOnView,mJockerCard);
        }
    }

    /**
     * Builds a suit-then-face key, for example suit "d" and face "7" gives "d7". It then scans the
     * groups from last to first, and each group from its last card, matching case-insensitively.
     * Only the first match is removed, so with a duplicate only the copy nearest the end goes. The
     * groups are redrawn even when nothing matched, but deck cards are updated only after a match.
     */
    private void discardCardOnAutoPlay(PlayingCard playingCard) {
        String autoDiscardedCard = String.format("%s%s",playingCard.getSuit(),playingCard.getFace());
        boolean removeCard = false;
        String desiredCardSuit = null,desiredCardFace = null;
        for (int i = mGroupList.size()-1; i >=0 ; i--) {
            ArrayList<PlayingCard> cardArrayList = mGroupList.get(i);
            for (int j = cardArrayList.size() - 1; j >= 0 ; j--) {
                PlayingCard card = cardArrayList.get(j);
                String comparedCard = String.format("%s%s",card.getSuit(),card.getFace());
                if(autoDiscardedCard.equalsIgnoreCase(comparedCard)){
                    desiredCardSuit = card.getSuit();
                    desiredCardFace = card.getFace();
                    removeCard = true;
                    cardArrayList.remove(card);
                    break;
                }
            }
            // The inner break leaves only the current group, so this flag stops the outer scan
            // after one removal.
            if (removeCard) {
                break;
            }
        }
        if(desiredCardSuit!=null && desiredCardFace!=null)
            updateDeckCardsOnDiscard(desiredCardSuit,desiredCardFace,true);
        setGroupView(false);
    }

    /**
     * Copies auto-play state from a turn event onto the matching player. The event's count is
     * lowered by one, except that 0 stays 0, so "3" becomes "2". A null count leaves the player's
     * count as it was, and a missing autoPlay or total becomes "". The loop does not stop at the
     * first match.
     */
    private void updateUserOnTurn(Event event) {
        GamePlayer justPlayedUser = null;
        for (GamePlayer player : mJoinedPlayersList) {
            if (player.getUser_id().equalsIgnoreCase(String.valueOf(event.getUserId()))) {
                String autoPlayCount = event.getAutoPlayCount();
                String autoPlay = event.getAutoPlay();
                String totalCounr = event.getTotalCounr();
                if (autoPlayCount != null){
                    if (Integer.parseInt(autoPlayCount) != 0){
                        player.setAutoplay_count(String.valueOf(Integer.parseInt(autoPlayCount) -1));
                    } else {
                        player.setAutoplay_count(String.valueOf(0));
                    }
                }
                player.setAutoplay(autoPlay != null ? autoPlay : "");
                player.setTotalCount(totalCounr != null ? totalCounr : "");

                if(player != null){
                    setAutoPlayUI(player);
                }
                justPlayedUser = player;
            }
        }

        // Need to maintain auto play count on board.
        if(justPlayedUser != null){
            setAutoPlayUI(justPlayedUser);
        }
    }

    /**
     * At game end, hides the auto-play indicator on every seat that has a player; a player with a
     * null seat is skipped.
     */
    private void updateAutoPlayOnGameEnd(){
        for (GamePlayer player : mJoinedPlayersList) {
            String seat = player.getSeat();
            if (seat != null) {
                int position = Integer.parseInt(seat);
                hideAutoPlayUI(position);
            }
        }
    }

    /**
     * When a player enters or leaves auto-play, stores the event status, resets the used count to
     * "0" and the total to "5", then redraws that player's auto-play UI.
     */
    private void updateUserOnAutoPlay(Event mEvent) {
        GamePlayer joinedUser = null;
        for (GamePlayer player : mJoinedPlayersList) {
            if (player.getUser_id().equalsIgnoreCase(String.valueOf(mEvent.getUserId()))) {
                player.setAutoplay(mEvent.getStatus());
                player.setAutoplay_count("0");
                player.setTotalCount("5");
                joinedUser = player;
                break;
            }
        }
        if(joinedUser!=null){
            setAutoPlayUI(joinedUser);
        }

    }

    /**
     * Asks the user to confirm their own split request. The header is cleared, close only hides
     * the popup, and no sends a graph DB event before hiding it.
     */
    private void showSplitRequestPopUp(String message) {

        showView(searchGameView);
        TextView dialogMsgTv = binding.searchTableView.dialogMsgTv;
        TextView headerTv = binding.searchTableView.headerTv;

        dialogMsgTv.setText(message);
        headerTv.setText("");
        dialogMsgTv.setTextSize(15);

        binding.searchTableView.popUpCloseBtn.setOnClickListener(v -> hideView(searchGameView));

        binding.searchTableView.yesBtn.setOnClickListener(v -> {
            // Ignores a yes tap until the 2000 ms window since the last accepted tap has passed,
            // so one split request is sent per window.
            if (!((TableActivityRummy)mActivity).givenTimeIsPassed(mLastClickTimeForSplitRequestClick, mDefaultTimeForSplitRequest)) {
                return;
            }
            mLastClickTimeForSplitRequestClick = SystemClock.elapsedRealtime();
            String table_position = checkTableIdPosition(tableId);
            // graph DB event
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_id", tableId);
            eventMap.put("game_id", mGameId);
            eventMap.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), eventMap, String.valueOf(RummyGraphDBEvents.rummy_split_request_pop_up_yes));

            hideView(searchGameView);
            hideView(mDialogLayout);
            // The split is requested only after both the popup and the overlay are hidden.
            requestSplit();
        });

        binding.searchTableView.noBtn.setOnClickListener(v -> {
            String table_position = checkTableIdPosition(tableId);
            // graph DB event
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_id", tableId);
            eventMap.put("game_id", mGameId);
            eventMap.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), eventMap, String.valueOf(RummyGraphDBEvents.rummy_split_request_pop_up_no));
            hideView(searchGameView);
        });
    }

    /**
     * Offers to rejoin after an elimination. Close and no both stop the rejoin countdown and leave
     * the table. Yes sends the rejoin request for rejoinTableId, which is given by the caller and
     * need not equal this fragment's tableId.
     */
    private void showRejoinTablePopUp(String message, String rejoinTableId) {

        showView(searchGameView);
        TextView dialogMsgTv = binding.searchTableView.dialogMsgTv;
        TextView headerTv = binding.searchTableView.headerTv;

        headerTv.setVisibility(View.VISIBLE);
        headerTv.setText("Do you want to rejoin?");
        dialogMsgTv.setText(message);
        dialogMsgTv.setTextSize(15);

        binding.searchTableView.popUpCloseBtn.setOnClickListener(v -> {
            String table_position = checkTableIdPosition(tableId);
            // graph DB event
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_id", tableId);
            eventMap.put("game_id", mGameId);
            eventMap.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), eventMap, String.valueOf(RummyGraphDBEvents.rummy_rejoin_close_clicked));

            cancelTimer(mRejoinTimer);
            hideView(searchGameView);
            leaveTable();
        });

        binding.searchTableView.yesBtn.setOnClickListener(v -> {

            // Repeated yes taps within 2000 ms are dropped, so at most one rejoin request goes out
            // per window.
            if (!((TableActivityRummy)mActivity).givenTimeIsPassed(mLastClickTimeForRejoinClick, mDefaultTimeForRejoin)) {
                return;
            }
            mLastClickTimeForRejoinClick = SystemClock.elapsedRealtime();

            String table_position = checkTableIdPosition(tableId);
            // graph DB event
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_id", tableId);
            eventMap.put("game_id", mGameId);
            eventMap.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), eventMap, String.valueOf(RummyGraphDBEvents.rummy_rejoin_yes_clicked));

            cancelTimer(mRejoinTimer);
            hideView(searchGameView);
            hideView(mDialogLayout);
            sendRejoinRequest(rejoinTableId);
        });

        binding.searchTableView.noBtn.setOnClickListener(v -> {
            String table_position = checkTableIdPosition(tableId);
            // graph DB event
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_id", tableId);
            eventMap.put("game_id", mGameId);
            eventMap.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), eventMap, String.valueOf(RummyGraphDBEvents.rummy_rejoin_no_clicked));

            cancelTimer(mRejoinTimer);
            hideView(searchGameView);
            leaveTable();
        });

    }

    /**
     * Answers another player's split proposal for the given table. Close and no both send false
     * and only yes sends true. All three cancel the countdown and remove the game result view, and
     * only yes is throttled.
     */
    private void showSplitPopUp(String message, String tableId) {

        showView(searchGameView);
        TextView dialogMsgTv = binding.searchTableView.dialogMsgTv;
        dialogMsgTv.setText(message);
        dialogMsgTv.setTextSize(15);

        binding.searchTableView.popUpCloseBtn.setOnClickListener(v -> {
            sendSplitAcceptRequest(tableId, false);
            cancelTimer(mRejoinTimer);
            hideView(searchGameView);
            removeGameResultFragment();
        });

        binding.searchTableView.yesBtn.setOnClickListener(v -> {
            if (!((TableActivityRummy)mActivity).givenTimeIsPassed(mLastClickTimeForSplitResponseClick, mDefaultTimeForSplitResponse)) {
                return;
            }
            mLastClickTimeForSplitResponseClick = SystemClock.elapsedRealtime();
            cancelTimer(mRejoinTimer);
            hideView(searchGameView);
            hideView(mDialogLayout);
            removeGameResultFragment();
            sendSplitAcceptRequest(tableId, true);
        });

        binding.searchTableView.noBtn.setOnClickListener(v -> {
            sendSplitAcceptRequest(tableId, false);
            removeGameResultFragment();
            cancelTimer(mRejoinTimer);
            hideView(searchGameView);
        });
    }

    /**
     * Offers a search for a new table. A null or empty title hides the header, otherwise it is
     * shown.
     */
    private void joinAnotherGame(Event event,String message,String title) {
        if(title == null || title.isEmpty()){
            binding.searchTableView.headerTv.setVisibility(View.GONE);
        }else{

            binding.searchTableView.headerTv.setText(title);
            binding.searchTableView.headerTv.setVisibility(View.VISIBLE);
        }
        showView(mDialogLayout);
        showView(searchGameView);
        TextView dialogMsgTv = binding.searchTableView.dialogMsgTv;
        dialogMsgTv.setText(message);
        dialogMsgTv.setTextSize(14);

        binding.searchTableView.popUpCloseBtn.setOnClickListener(v -> {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_position", checkTableIdPosition(tableId));
            // Uses the event's table and game ids, not this fragment's fields, while the position
            // still comes from tableId.
            eventMap.put("table_id", event.getTableId());
            eventMap.put("game_id", event.getGameId());
            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_join_another_game_popup_close));
            // When the winner view is showing, only the popup is made invisible and the overlay
            // stays, so the results remain on screen.
            if(winnerView.getVisibility() == View.VISIBLE){
                invisibleView(searchGameView);
            }else {
                hideView(searchGameView);
                hideView(mDialogLayout);
            }
        });

        binding.searchTableView.yesBtn.setOnClickListener(v -> {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_position", checkTableIdPosition(tableId));
            eventMap.put("table_id", event.getTableId());
            eventMap.put("game_id", event.getGameId());
            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_join_another_game_popup_yes));

            // Clears the game result, hides the dialogs and schedule text, and shows the user's
            // seat before searching for a table with the event.
            removeGameResultFragment();
            hideView(searchGameView);
            hideView(mDialogLayout);
            invisibleView(mGameShecduleTv);
            showView(mUserPlayerLayout);
            searchTable(event);
        });

        binding.searchTableView.noBtn.setOnClickListener(v -> {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("table_position", checkTableIdPosition(tableId));
            eventMap.put("table_id", event.getTableId());
            eventMap.put("game_id", event.getGameId());
            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_join_another_game_popup_no));
            if(winnerView.getVisibility() == View.VISIBLE){
                invisibleView(searchGameView);
            }else {
                hideView(searchGameView);
                hideView(mDialogLayout);
            }
        });
    }

    /**
     * Uses a separate view inside mDialogLayout, not the shared search popup, so it can appear at
     * the same time. The message names the player from event.getSplit().
     */
    private void showSplitRejectedPopUp(Event event) {

        // get splitRejectByPlayerTv
        View finalView = mDialogLayout.findViewById(R.id.split_rjected_view);
        showView(finalView);

        TextView headerTv = finalView.findViewById(R.id.header_tv);
        headerTv.setVisibility(View.GONE);

        // show msg
        TextView splitRejectByPlayerTv = finalView.findViewById(R.id.dialog_msg_tv);
        // The rejecting player's identifier comes straight from the event, so whatever getSplit
        // returns is shown as is.
        splitRejectByPlayerTv.setText("Player " + event.getSplit() + " has rejected your split request.\nYou cannot split the prize money in this game.");

        AppCompatTextView yes_btn = finalView.findViewById(R.id.ok_btn);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("table_position", checkTableIdPosition(tableId));
                eventMap.put("table_id", tableId);
                eventMap.put("game_id", mGameId);
                CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_split_rejected_pop_up_ok));
                hideView(finalView);
                hideView(mDialogLayout);
            }
        });

        AppCompatImageView popUpClose = finalView.findViewById(R.id.popUpCloseBtn);
        // Close does the same as ok: it logs its own graph DB event and hides both this view and
        // the overlay.
        popUpClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("table_position", checkTableIdPosition(tableId));
                eventMap.put("table_id", tableId);
                eventMap.put("game_id", mGameId);
                CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_split_rejected_pop_up_close));
                hideView(finalView);
                hideView(mDialogLayout);
            }
        });
    }

    /**
     * Handles the table closing. Player views, drop, show, declare and sort controls are reset or
     * disabled, game data is cleared, the games-played count goes back to zero, and the close
     * message replaces the countdown.
     */
    private void handleTableCloseEvent() {
        // reset UI
        resetTimerInfo(mGameResultsView);
        hidePlayerView();
        hideView(mDropPlayer);
        makeShowButtonInvisible(mShowBtn);
        disableView(mDeclareBtn);
        disableView(sortCards);
        // clear game data
        clearData();
        mNoOfGamesPlayed = 0;
        // show table close message
        showView(mGameShecduleTv);
        mGameShecduleTv.setText(mActivity.getString(R.string.table_close_msg));
        invisibleView(game_start_tv_counter);
    }

    /**
     * Handles the local user dropping out of the current game. Controls and deck input are turned
     * off and the hand view is cleared.
     */
    private void dropUser(){
        // if user dropped and the game is of type JOKER and its been checked then leave table
        if(mDropAndGoPlayer.isChecked() && mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
            leaveTable();
        }
        canLeaveTable = true;

        dismissQuickMenu();

        invisibleView(mUserAutoTimerRootLayout);
        hideView(mDeclareBtn);
        showView(sortCards);

        disableView(sortCards);
        hideView(mAutoDropPlayer);
        disableUserOptions();
        disbaleDeckCards();
        showHideView(false,mUserTimerRootLayout,false);

        disbaleDeckCards();

        showDropViewForUser();
        setPlayerUiOnDrop(mUserPlayerLayout,null);
    }

    /**
     * Makes the view invisible and not clickable, so it keeps its layout space.
     */
    private void makeSortButtonInvisible(View view) {
        invisibleView(view);
        view.setEnabled(false);
    }

    private void makeShowButtonInvisible(View view) {
        invisibleView(view);
        view.setEnabled(false);
    }

    private void disbaleDeckCards() {
        disableClick(mOpenCard);
        disableClick(mFaceDownCards);
    }

    /**
     * Clears the cards drawn in mRummyView and resets every group's count label.
     */
    private void showDropViewForUser(){
        mRummyView.removeViews();
        resetAllGroupsCountUI();
    }

    private void enableDeckCards() {
        enableView(mOpenCard);
        enableView(mFaceDownCards);
    }

    /**
     * Records auto-play state from a turn event by user id, compared as integers here. With no
     * autoPlay field, the player is marked "false" and the count set to null. Otherwise the status
     * is copied and a non-null count is lowered by one, so "5" becomes "4". The loop stops at the
     * first match.
     */
    private void setAutoPlayCountOnTurn(Event event){

        int userId = event.getUserId();
        String autoPlay = event.getAutoPlay();
        if (autoPlay == null){
            for (GamePlayer player:mJoinedPlayersList){
                if (Integer.parseInt(player.getUser_id()) == userId){
                    player.setAutoplay("false");
                    player.setAutoplay_count(null);
                    break;
                }
            }
        } else {
            String autoPlayCount = event.getAutoPlayCount();
            for (GamePlayer player:mJoinedPlayersList){
                if (Integer.parseInt(player.getUser_id()) != userId){
                    continue;
                }
                player.setAutoplay(autoPlay);
                if (autoPlayCount != null){
                    player.setAutoplay_count(String.valueOf(Integer.parseInt(autoPlayCount) - 1));
                }
                break;
            }
        }
    }

    /**
     * Updates auto-play counters first and remembers any auto-extra-time event. It starts the
     * timer overload only when the timeout is not "0", so a "0" timeout updates counters without
     * starting a turn timer.
     */
    private void handleTurnUpdateEvent(Event event) {
        int userId = event.getUserId();
        String timeOut = event.getTimeOut();
        updateUserOnTurn(event);
        if (event.getAutoExtraTime() != null){
            autoExtraTime = true;
            mAutoExtraTimeEvent = event;
        }
        if (!timeOut.equalsIgnoreCase("0")) {
            handleTurnUpdateEvent(userId, timeOut);
        }
    }

    /**
     * Dismisses the first DialogFragment found in the activity's fragment manager, cast to
     * WinnerDialogFragment, and stops there so any later dialogs are left alone.
     */
    private void removeWinnerDialog(){

        List<Fragment> fragmentList = ((FragmentActivity) mActivity).getSupportFragmentManager().getFragments();
        // A null list from the fragment manager means there is nothing to remove.
        if(fragmentList != null){
            // only the first dialog fragment is the winner dialog
            for(Fragment frag : fragmentList){
                if(frag instanceof DialogFragment){
                    WinnerDialogFragment winnerDialogFragment = (WinnerDialogFragment) frag;
                    winnerDialogFragment.getDialog().dismiss();
                    ((FragmentActivity)mActivity).getSupportFragmentManager().beginTransaction().remove(winnerDialogFragment);
                    break;
                }
            }
        }
    }
}
