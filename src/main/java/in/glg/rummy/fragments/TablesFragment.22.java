/*
 * Updates one rummy table's screen from incoming game events: players joining or quitting, a game
 * being scheduled, cards dealt, the deck stacks and cards picked by any seat. Player state is held
 * twice, in the mJoinedPlayersList list and in mGamePlayerMap keyed by user id, and join handling
 * adds to both together. The face-down and face-up stacks are lists whose last element is the top
 * card, and pick events remove from that end. The open-card image always mirrors the last face-up
 * card, and is hidden when that list becomes empty. Each handler ends by refreshing seat views,
 * the status text and the timers.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;
import com.google.gson.Gson;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.VibrationManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG;
    private Activity mActivity = null;

    /**
     * Every seated player, including the local user, whose seat string is parsed as an integer by
     * the seat logic below.
     */
    public ArrayList<GamePlayer> mJoinedPlayersList;
    /**
     * Face-up discard pile; the last element is the card shown in mOpenCard.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    /**
     * Holds the hand dealt by the most recent deal event, as one unsorted group before
     * sortPlayerCards runs.
     */
    private ArrayList<PlayingCard> cardStack;
    private ArrayList<PlayingCard> faceDownCardList;
    private TextView autoplay_count_player_2, autoplay_count_player_3, autoplay_count_player_4,
            autoplay_count_player_5, autoplay_count_player_6;
    private LinearLayout player_6_autoplay_box, player_5_autoplay_box,
            player_4_autoplay_box, player_3_autoplay_box, player_2_autoplay_box;
    public String tableId;
    private TextView game_start_tv_counter;
    /**
     * When false at deal time, the deal handler calls sendCardsSlots directly; both deal and
     * schedule events reset it to true.
     */
    private boolean canShowCardDistributeAnimation = true;

    private View mUserPlayerLayout;
    private View mSecondPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private View mSixthPlayerLayout;
    private ImageView mOpenCard;
    private ImageView mClosedCard;
    private ImageView mFaceDownCards;
    /**
     * Same GamePlayer objects as mJoinedPlayersList, keyed by user id string, so a lookup and a
     * list scan reach the same instance.
     */
    private HashMap<String, GamePlayer> mGamePlayerMap;
    private TableDetails mTableDetails;
    /**
     * The local hand split into groups; a deal replaces it with a single group holding every dealt
     * card.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    private Button mShowBtn, mDropPlayer;
    private TextView mGameShecduleTv;
    private Button sortCards;
    private LoginResponse userData;
    /**
     * Set back to true when the local user quits the table.
     */
    private boolean canLeaveTable = true;

    /**
     * Handles the event when a player joins the game.
     * Updates the player's information or adds a new player to the game.
     *
     * @param event Contains information about the player joining.
     */
    private void handlePlayerJoinEvent(Event event) {
        try {
            // Only handle players other than the current user
            if (event.getUserId() != Integer.parseInt(userData.getUserId())) {

                // If the current table is the active one, play a sit sound and vibrate
                if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                    SoundPoolManager.getInstance().playSound(R.raw.sit); // Play sit sound
                    VibrationManager.getInstance().vibrate(1); // Vibrate the device
                }

                boolean isPlayerFound = false;
                String seat = event.getSeat();  // Get the seat number from the event

                GamePlayer gamePlayer = null;

                // Loop through the list of joined players to find if this player already exists
                for (GamePlayer player : mJoinedPlayersList) {
                    if (player.getUser_id().equalsIgnoreCase(String.valueOf(event.getUserId()))) {
                        player.setSeat(player.getSeat()); // Update seat if player found
                        seat = player.getSeat();
                        gamePlayer = player;
                        isPlayerFound = true;
                        break; // Exit loop if player found
                    }
                }

                // If the player was not found, create a new GamePlayer object
                if (gamePlayer == null) {
                    gamePlayer = new GamePlayer();
                }

                gamePlayer.setNick_name(event.getNickName()); // Set nickname

                // If the player is not found, handle seat assignment
                if (!isPlayerFound) {
                    if (mTableDetails != null && Integer.parseInt(mTableDetails.getMaxPlayer()) == 6
                            && mTableDetails.getTableType().contains("PR")) {

                        // Get the list of all currently occupied seats and log it
                        List<Integer> seatList = getJoinedSeats();
                        Log.e(TAG, "handlePlayerJoinEvent: --> Seat Numbers size ;" + seatList.size() + " list -->" + new Gson().toJson(seatList));

                        boolean isSeatNumberAssigned = false;
                        // Assign the next available seat
                        for (int i = 0, j = 1; i < seatList.size(); i++, j++) {
                            if (j != seatList.get(i)) {
                                seat = String.valueOf(j); // Assign the seat if a gap is found
                                Log.e(TAG, "handlePlayerJoinEvent: --> Seat Numbers Assigned" + seat);
                                isSeatNumberAssigned = true;
                                break;
                            }
                        }
                        // If no seat was assigned in the loop, assign the next sequential number up to 6
                        if (!isSeatNumberAssigned) {
                            int assignedSeatNumber = seatList.size() + 1;
                            if (assignedSeatNumber <= 6) {
                                seat = String.valueOf(assignedSeatNumber);
                            }
                            Log.e(TAG, "handlePlayerJoinEvent: --> Seat Numbers Not Assigned" + seat);
                        }

                        // Handle assignment for a 2-player table type
                    } else if (mTableDetails != null && Integer.parseInt(mTableDetails.getMaxPlayer()) == 2
                            && mTableDetails.getTableType().contains("PR")) {
                        // Stays 0 if the local user is not in the list, in which case neither
                        // branch below fires and the event's seat is kept.
                        int currentSeatNumber = 0;
                        // Find the current player's seat number
                        for (GamePlayer player : mJoinedPlayersList) {
                            if (player.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                                currentSeatNumber = Integer.parseInt(player.getSeat());
                                break;
                            }
                        }
                        // Assign the opposite seat (e.g., if 1, assign 4; if 4, assign 1)
                        if (currentSeatNumber == 1) {
                            seat = "4";
                        } else if (currentSeatNumber == 4) {
                            seat = "1";
                        }
                    }
                }

                // Set the seat number if it's been assigned
                if (seat != null)
                    gamePlayer.setSeat(seat);

                // Check if the player joined as a middle player
                if (event.getTableJoinAs() != null && event.getTableJoinAs().equalsIgnoreCase("middle")) {
                    gamePlayer.setMiddleJoin(true);
                }

                // Set other player details like points, device ID, etc.
                gamePlayer.setPoints(event.getBuyinamount());
                gamePlayer.setDEVICE_ID(event.getDeviceId());
                gamePlayer.setUser_id(String.valueOf(event.getUserId()));
                gamePlayer.setPlayerlevel(event.getPlayerLevel());

                Log.d(TAG, "isPlayerFound " + isPlayerFound);
                // If the player was not found, add them to the joined players list and the game player map
                if (!isPlayerFound) {
                    mJoinedPlayersList.add(gamePlayer);
                    mGamePlayerMap.put(gamePlayer.getUser_id(), gamePlayer);

                }
                Log.d(TAG, "SEATING VIA: handlePlayerJoinEvent");
                Log.e(TAG, "setUpPlayerUI: --> setUPPlayerUI --> handlePlayerJoinEvent");
                // Runs for both new and returning players so nickname, points and seat changes are
                // redrawn.
                setUpPlayerUI(gamePlayer, true); // Update the player UI

                // Update player positions on the table button if table details are available
                if (mTableDetails != null) {
                    setPlayerPositionsOnTableBtn(mTableDetails, gamePlayer, false);
                }
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "handlePlayerJoinEvent");
        }
    }

    public TableDetails getTableInfo() {
        return mTableDetails;
    }


    /**
     * Parses every joined player's seat, sorts them, then drops duplicates while keeping the
     * sorted order through LinkedHashSet. Example: seats "4","1","4" give [1,4]. A null or
     * non-numeric seat throws NumberFormatException.
     */
    private List<Integer> getJoinedSeats() {
        List seatArray = new ArrayList();
        for (GamePlayer mJoinedPlayer : mJoinedPlayersList) {
            seatArray.add(Integer.parseInt(mJoinedPlayer.getSeat()));
        }
        Collections.sort(seatArray);

        Set<Integer> set = new LinkedHashSet<Integer>(seatArray);
        List<Integer> result = new ArrayList<Integer>(set);

        return result;
    }


    /**
     * Another player's quit only removes that player; the local user's quit resets the whole table
     * view and shows the quit reason.
     */
    private void handlePlayerQuitEvent(Event event) {
        if (event.getUserId() != Integer.parseInt(userData.getUserId())) {
            handlePlayerQuit(event.getUserId());
        } else {
            handleClearMeldRequestWhenPlayerQuit();
            // The table is cleared before the message is set so clearData cannot overwrite the
            // status text shown afterwards.
            canLeaveTable = true;
            mGroupList.clear();
            clearOtherPlayersData();
            clearData();
            mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
            String statusMsg = handleShowingMessageForPlayerQuitEvent(event);
            mGameShecduleTv.setText(statusMsg);
            // An empty message, the case for a generic quit, leaves the status view as it was.
            if (!statusMsg.equalsIgnoreCase(""))
                mGameShecduleTv.setVisibility(View.VISIBLE);
            invisibleView(game_start_tv_counter);
        }
    }

    /**
     * Drops the pending meld request only when it belongs to this table, so other tables keep
     * their own.
     */
    private void handleClearMeldRequestWhenPlayerQuit() {
        if (RummyUtils.getMeldRequest() != null && RummyUtils.getMeldRequest().getTableId() != null && RummyUtils.getMeldRequest().getTableId().equalsIgnoreCase(tableId)) {
            RummyUtils.setMeldRequest(null);
        }
    }

    private String handleShowingMessageForPlayerQuitEvent(Event event) {
        // Any reason other than the two below shows the eliminated message; the reason must be
        // non-null, as a switch on a null string throws NullPointerException.
        String statusMsg = getActivity().getResources().getString(R.string.player_eliminated);
        // Generic quits show no message; maintenance quits show the maintenance message.
        switch (event.getQuit_reason()) {
            case "GENERIC":
                statusMsg = "";
                break;
            case "MAINTENANCE":
                statusMsg = getActivity().getResources().getString(R.string.engine_maintenance_game_room_message);
                break;
        }
        return statusMsg;
    }

    /**
     * Resets the table for a new round: clears any meld request for this table, hides the show and
     * drop controls, clears hand and deck views and starts the countdown.
     */
    private void handleGameScheduleEvent(Event event) {
        if (RummyUtils.getMeldRequest() != null && RummyUtils.getMeldRequest().getTableId().equalsIgnoreCase(tableId))
            RummyUtils.setMeldRequest(null);

        makeShowButtonInvisible(mShowBtn);
        hideView(mDropPlayer);
        disableView(sortCards);
        clearData();
        userPlacedShow = false;
        mClosedCard.setVisibility(View.INVISIBLE);
        enableDeckCards();
        // Both values are parsed as doubles and the difference is truncated to whole seconds, e.g.
        // start "130.5" and timestamp "100.0" give 30.
        int timeForGamePlayInSeconds = (int) (Double.valueOf(event.getStartTime()) - Double.valueOf(event.getTimestamp()));
        mGameShecduleTv.setBackgroundResource(android.R.color.transparent);
        mGameShecduleTv.setVisibility(View.VISIBLE);
        game_start_tv_counter.setVisibility(View.VISIBLE);
        mGameShecduleTv.setText("Game starts in");
        startGameScheduleTimer(timeForGamePlayInSeconds, false);
        // Re-armed so the coming deal event goes through its normal deal path.
        canShowCardDistributeAnimation = true;
    }

    private void handleTurnExtraTimeEvent(Event event, String messageToShow) {
        // The text view is hidden, updated and shown again, and the game-start counter is hidden
        // because a turn timer replaces it.
        mGameShecduleTv.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(messageToShow)) {
            mGameShecduleTv.setText(messageToShow);
        } else {
            mGameShecduleTv.setText(String.format("%s%s%s", "Player ", event.getNickName(), " chosen extra time"));
        }
        mGameShecduleTv.setVisibility(View.VISIBLE);
        invisibleView(game_start_tv_counter);
        // The event timeout goes through RummyUtils.formatString before parsing, and an
        // unparseable value throws NumberFormatException.
        int timerInMilliSeconds = Integer.parseInt(RummyUtils.formatString(event.getTimeOut()));
        // Existing timer views are hidden before the timer is restarted for the player who took
        // extra time.
        hideTimerUI();
        handleTurnUpdateTimer(event.getUserId(), timerInMilliSeconds);
    }

    /**
     * Enables the user's options and sorting, then rebuilds mGroupList as one group of all dealt
     * cards before drawing and sorting it.
     */
    private void handleSendDealEvent(Event event) {
        setUserOptions(true);
        enableView(sortCards);
        ArrayList<ArrayList<PlayingCard>> objectArrayList = new ArrayList<>();
        mGroupList.clear();
        // A fresh list is made each deal, so cardStack never shares contents with the previous
        // hand.
        cardStack = new ArrayList<>();
        cardStack.addAll(event.getPlayingCards());
        objectArrayList.add(cardStack);
        mGroupList = objectArrayList;
        setGroupView(false);
        sortPlayerCards();
        if (!canShowCardDistributeAnimation)
            sendCardsSlots();
        canShowCardDistributeAnimation = true;
    }

    /**
     * Replaces both stacks wholesale from the event; the joker is set first and the open card is
     * taken from the end of the face-up list.
     */
    private void handleStackEvent(Event event) {
        setJokerCard(event);
        faceDownCardList.clear();
        faceUpCardList.clear();
        faceDownCardList.addAll(event.getFaceDownStack());
        mFaceDownCards.setVisibility(View.VISIBLE);
        faceUpCardList.addAll(event.getFaceUpStack());
        // An empty face-up stack leaves mOpenCard untouched here.
        if (faceUpCardList.size() > 0)
            setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
    }

    private void handleCardPickEvent(Event event) {
        try {
            // Any stack name other than "face_down", ignoring case, is treated as a face-up pick.
            boolean isFaceDownCard = event.getGameStack().equalsIgnoreCase("face_down");
            GamePlayer gamePlayer = null;
            // Stays true only for seat 1; every other seat, or an unknown player, clears it so the
            // shared deck is trimmed by updatedDeckCards.
            boolean isCardDistributeToOtherPlayer = true;
            // find the player who picked the card
            for (GamePlayer player : mJoinedPlayersList) {
                if (player.getUser_id().equalsIgnoreCase(String.valueOf(event.getUserId()))) {
                    gamePlayer = player;
                    break;
                }
            }
            if (gamePlayer != null && gamePlayer.getSeat() != null) {
                // Seat numbers map to fixed layouts, 1 being the local user; a seat outside 1..6
                // only updates the deck.
                switch (Integer.parseInt(gamePlayer.getSeat())) {
                    case 1:
                        // Animate the pick up card action when it is my player
                        animatePickCaCard(0, mUserPlayerLayout, isFaceDownCard, true);
                        // For the local seat the deck is only trimmed when the pick was made by
                        // autoplay; the card is then added to the hand after a 400 ms delay, once
                        // the pick animation has started.
                        if (event.getAutoPlay().equalsIgnoreCase("true")) {
                            if (!event.getGameStack().equalsIgnoreCase("face_down") && event.getGameStack().equalsIgnoreCase("face_up")) {
                                if (faceUpCardList != null && faceUpCardList.size() > 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Size is checked again inside the delayed task
                                            // because the list may have changed during the delay.
                                            if (faceUpCardList != null && faceUpCardList.size() > 0) {
                                                addCardToStack(faceUpCardList.get(faceUpCardList.size() - 1));
                                                faceUpCardList.remove(faceUpCardList.size() - 1);
                                            }
                                            if (!(faceUpCardList.size() > 0)) {
                                                mOpenCard.setVisibility(View.INVISIBLE);
                                            } else {
                                                setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                                            }
                                        }
                                    }, 400);
                                }
                            }
                            clearSelectedCards();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (faceDownCardList != null && faceDownCardList.size() > 0) {
                                        addCardToStack(faceDownCardList.get(faceDownCardList.size() - 1));
                                        faceDownCardList.remove(faceDownCardList.size() - 1);
                                    }
                                }
                            }, 400);
                        }
                        break;
                    case 2:
                        animatePickCaCard(0, mSecondPlayerLayout, isFaceDownCard, false);
                        isCardDistributeToOtherPlayer = false;
                        break;
                    case 3:
                        animatePickCaCard(0, mThirdPlayerLayout, isFaceDownCard, false);
                        isCardDistributeToOtherPlayer = false;
                        break;
                    case 4:
                        animatePickCaCard(0, mFourthPlayerLayout, isFaceDownCard, false);
                        isCardDistributeToOtherPlayer = false;
                        break;
                    case 5:
                        animatePickCaCard(0, mFifthPlayerLayout, isFaceDownCard, false);
                        isCardDistributeToOtherPlayer = false;
                        break;
                    case 6:
                        animatePickCaCard(0, mSixthPlayerLayout, isFaceDownCard, false);
                        isCardDistributeToOtherPlayer = false;
                        break;
                    default:
                        isCardDistributeToOtherPlayer = false;
                        break;
                }
            } else {
                isCardDistributeToOtherPlayer = false;
            }
            if (!isCardDistributeToOtherPlayer) {
                updatedDeckCards(isFaceDownCard);
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "handleCardPickEvent");
        }
    }

    /**
     * Removes the top card of the stack that was picked from; after a face-up pick the open card
     * shows the new top or is hidden when the pile is empty. Example: face-up [A,B,C] becomes
     * [A,B] and B is shown.
     */
    private void updatedDeckCards(boolean isFaceDownCard) {
        if (isFaceDownCard) {
            if (faceDownCardList != null && faceDownCardList.size() > 0) {
                faceDownCardList.remove(faceDownCardList.size() - 1);
            }
        } else {
            if (faceUpCardList != null && faceUpCardList.size() > 0) {
                faceUpCardList.remove(faceUpCardList.size() - 1);
                if (faceUpCardList.size() > 0) {
                    setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                } else {
                    mOpenCard.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Hides the auto play box of the player at the given seat number.
     */
    private void hideAutoPlayUI(int seat) {

        // Seat 1, the local user, has no autoplay box, so it and any unknown seat do nothing.
        switch (seat) {

            case 2:
                hideView(player_2_autoplay_box);
                break;

            case 3:
                hideView(player_3_autoplay_box);
                break;

            case 4:
                hideView(player_4_autoplay_box);
                break;

            case 5:
                hideView(player_5_autoplay_box);
                break;

            case 6:
                hideView(player_6_autoplay_box);
                break;

        }

    }

    /**
     * Sets the auto play UI for the given player according to their seat.
     *
     * @param gamePlayer the player whose auto play state is shown
     */
    private void setAutoPlayUI(GamePlayer gamePlayer) {


        // The seat must be a numeric string; seats other than 2..6 leave every box unchanged.
        switch (Integer.parseInt(gamePlayer.getSeat())) {

            case 2:
                setAutoPlayUser(player_2_autoplay_box, autoplay_count_player_2, gamePlayer);
                break;

            case 3:
                setAutoPlayUser(player_3_autoplay_box, autoplay_count_player_3, gamePlayer);
                break;

            case 4:
                setAutoPlayUser(player_4_autoplay_box, autoplay_count_player_4, gamePlayer);
                break;

            case 5:
                setAutoPlayUser(player_5_autoplay_box, autoplay_count_player_5, gamePlayer);
                break;

            case 6:
                setAutoPlayUser(player_6_autoplay_box, autoplay_count_player_6, gamePlayer);
                break;
        }

    }


    /**
     * The box is shown only when autoplay equals "true", ignoring case, and a count exists; the
     * counter reads count over total, e.g. count "2" and total "5" show "2/5".
     */
    private void setAutoPlayUser(LinearLayout linearLayout, TextView counterTv, GamePlayer gamePlayer) {

        String autoplay = gamePlayer.getAutoplay();
        String getAutoplay_count = gamePlayer.getAutoplay_count();
        String getTotalCount = gamePlayer.getTotalCount();

        if (autoplay == null) {

            hideView((linearLayout));

        } else if (autoplay.equalsIgnoreCase("True")) {

            showView((linearLayout));
            if (getAutoplay_count != null) {
                String autoPlayStr = getAutoplay_count + "/" + getTotalCount;
                counterTv.setText(autoPlayStr);
            } else {

                // A player on autoplay with no count has the box hidden, not shown empty.
                hideView(linearLayout);
            }

        } else {
            hideView((linearLayout));

        }

    }


}
