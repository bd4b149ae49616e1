/*
 * Drives the local player's hand on one rummy table: discard, pick, drop and leave actions become
 * request objects sent to the game engine, and the open card, discard history and analytics events
 * are updated along the way. The hand is held as a list of card groups in mGroupList.
 * sortPlayerStack, setCardsOnIamBack and setGroupView rebuild that list and redraw it in
 * mRummyView, with an empty view between groups. After each redraw or move, sendCardsSlots reads
 * the card order back from the view, so the slot report follows the view rather than mGroupList.
 * mActivity is cast to TableActivityRummy or RummyBaseActivity, and userData is read by every
 * action, so both must be in place before any action runs.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;
import com.google.gson.Gson;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.activities.RummyBaseActivity;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.CardDiscard;
import in.glg.rummy.api.requests.LeaveTableRequest;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableCards;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.lang3.text.WordUtils;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG;
    /**
     * Table this fragment belongs to; it is copied into every request, analytics map and slot
     * report.
     */
    public String tableId;

    private RummyViewGameRoom mRummyView;

    private Activity mActivity = null;

    /**
     * Current hand as ordered groups of cards. Redraws lay the groups out in this order, so
     * reordering this list reorders the cards on screen.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();

    private LoginResponse userData;


    /**
     * Orders cards by the numeric value of their face string. A face that is not a number makes
     * Integer.valueOf throw NumberFormatException, which the sorts in sortPlayerStack catch and
     * log.
     */
    public class FaceComparator implements Comparator<PlayingCard> {
        @Override
        public int compare(PlayingCard playingCard, PlayingCard nextPlayingCard) {
            // Comparing as integers rather than strings keeps "3" before "12". As strings, "12"
            // would sort first because '1' is less than '3'.
            int integer1 = Integer.valueOf(playingCard.getFace());
            int integer2 = Integer.valueOf(nextPlayingCard.getFace());
            if (integer1 == integer2) {
                return 0;
            } else if (integer1 > integer2) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Handles the player's own discard. The local deck and slot report are updated before the
     * CARD_DISCARD request is sent, so the screen changes even if the engine is not running. The
     * discard flag only controls whether the discard animation plays.
     */
    private void discardCard(String suit, String face, boolean discard) {
        CardDiscard mCardDiscard = new CardDiscard();
        mCardDiscard.setEventName("CARD_DISCARD");
        mCardDiscard.setTableId(tableId);
        mCardDiscard.setUuid(RummyUtils.generateUuid());
        mCardDiscard.setNickName(userData.getNickName());
        mCardDiscard.setAutoPlay("False");
        mCardDiscard.setFace(face);
        mCardDiscard.setUserId(String.valueOf(userData.getUserId()));
        mCardDiscard.setSuit(suit);
        mCardDiscard.setCardSending("player");
        mCardDiscard.setTimeStamp(String.valueOf(System.currentTimeMillis()));

        // Updating the open card and discard history first means the slot report sent next already
        // reflects the hand without this card.
        updateDeckCardsOnDiscard(suit, face, discard);
        sendCardsSlots();

        // Analytics card code is the upper-cased suit followed by the face, for example suit "h"
        // and face "7" give "H7".
        String strUserDiscardedCard = suit.toUpperCase(Locale.ENGLISH) + face;

        // Whether this try succeeds or fails, a heartbeat is sent to the engine afterwards,
        // because that call sits outside the try.
        try {
            GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(mCardDiscard), this.disCardListner);
            String tableIdPosition = checkTableIdPosition(tableId);

            final HashMap<String, String> singleEventMap = new HashMap<>();
            singleEventMap.put("table_position", tableIdPosition);
            singleEventMap.put("table_id", tableId);
            singleEventMap.put("game_id", mGameId);
            singleEventMap.put("card", strUserDiscardedCard);
            singleEventMap.put("timer_value", mUserTimerTv.getText().toString());
            singleEventMap.put("cards", mLatestCardState);
            singleEventMap.put("point_value", String.valueOf(mLatestHintSum));
            // mLatestCardState and mLatestHintSum are sent as they stand at this moment, so they
            // describe the layout from the last redraw.
            CommonMethods.sendRummyGraphDBEvents(mActivity, singleEventMap, String.valueOf(RummyGraphDBEvents.rummy_discard_card));

            // The auto extra-time event is reported once per turn: the flag is cleared right after
            // sending, so later discards do not repeat it until something sets it again.
            if (isAutoextraTimeRunning) {
                HashMap<String, String> mapAutoExtraTimeEvent = new HashMap<>();
                mapAutoExtraTimeEvent.put("table_position", tableIdPosition);
                mapAutoExtraTimeEvent.put("table_id", tableId);
                mapAutoExtraTimeEvent.put("game_id", mGameId);
                mapAutoExtraTimeEvent.put("auto_time_count", mAutoExtraTimeEvent.getAutoExtraTime());
                CommonMethods.sendRummyGraphDBEvents(mActivity, mapAutoExtraTimeEvent, String.valueOf(RummyGraphDBEvents.rummy_turn_extra_timer_chunks));
                isAutoextraTimeRunning = false;
            }
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            // When the engine is not running, the request and analytics are skipped, but the local
            // deck changes made above stay in place.
            String errMessage = gameEngineNotRunning.getMessage();
            CommonMethods.logErrorForAll(TAG, errMessage, "discardCard");
            TLog.d(TAG, "discardCard" + gameEngineNotRunning.getLocalizedMessage());
        }

        ((TableActivityRummy) mActivity).sendHeartBeatToEngine(false);
    }

    /**
     * Holds the auto extra-time count that discardCard reports while isAutoextraTimeRunning is
     * true.
     */
    private Event mAutoExtraTimeEvent = null;

    /**
     * Open cards seen on this table. Each of the player's own discards is appended here.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;

    /**
     * Puts the discarded card on the open pile in the view and in the discard records. Sound and
     * vibration play only when this table is the one shown in the activity.
     */
    private void updateDeckCardsOnDiscard(String suit, String face, boolean discard) {

        // The drawable of the first selected card image is saved in mDiscardImage before any
        // animation runs. With no selection, the previous drawable is kept.
        if (mSelectedImgList.size() > 0) {
            mDiscardImage = mSelectedImgList.get(0).getDrawable();
        }
        // Animate the discarded card only when requested.
        if (discard) {
            animateUserDiscardCard();
        }

        // Drawable lookup is by resource name: suit followed by face, for example "h" and "7" give
        // "h7". getIdentifier returns 0 when no drawable has that name.
        String key = String.format("%s%s", suit, face);
        PlayingCard openCard = new PlayingCard();
        openCard.setFace(face);
        openCard.setSuit(suit);
        setOpenCard(openCard);
        faceUpCardList.add(openCard);
        // updateDiscardsList passes a full CARD_DISCARD event with user id and table id to
        // addDiscardToPlayer. The call below passes a second event that has only face, suit and
        // nickname.
        updateDiscardsList(openCard);

        int drawableResourceId = mActivity.getResources().getIdentifier(key, "drawable", mActivity.getPackageName());
        mOpenCard.setVisibility(View.VISIBLE);
        mOpenCard.setImageResource(drawableResourceId);


        // Record the user's discard with the player list.
        Event mEvent = new Event();
        mEvent.setFace(face);
        mEvent.setSuit(suit);
        mEvent.setNickName(userData.getNickName());

        ((TableActivityRummy) mActivity).addDiscardToPlayer(mEvent);

        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
            SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
            VibrationManager.getInstance().vibrate(1);
        }
    }

    /**
     * Builds a discard Event from the player's own data. userData.getUserId() must parse as an
     * int, or Integer.parseInt throws.
     */
    private void updateDiscardsList(PlayingCard openCard) {
        Event event = new Event();
        event.setFace(openCard.getFace());
        event.setSuit(openCard.getSuit());
        event.setUserId(Integer.parseInt(userData.getUserId()));
        event.setNickName(userData.getNickName());
        event.setTableId(tableId);
        event.setEventName("CARD_DISCARD");
        ((TableActivityRummy) mActivity).addDiscardToPlayer(event);
    }

    /**
     * Handles picking a card from the closed or open pile. A stack value containing "down" counts
     * as the closed deck; any other value counts as the open deck. The animation starts before the
     * CARD_PICK request is sent.
     */
    private void cardPick(String suit, String face, String stack) {
        closeSettingViewIfOpen();
        isCardPicked = true;
        View childView = mUserTossCard;

        // After the loop, childView is the last child of the root view. If the root view has no
        // children, it stays mUserTossCard.
        for (int i = 0; i < mRummyView.getRootView().getChildCount(); i++) {
            View view = mRummyView.getRootView().getChildAt(i);
            childView = view;
        }

        String deckName;
        if (stack.contains("down")) {
            deckName = "close";
            animatePickCaCard(0, childView, true, true);
        } else {
            deckName = "open";
            animatePickCaCard(0, childView, false, true);
        }

        CardDiscard mCardDiscard = new CardDiscard();
        mCardDiscard.setEventName("CARD_PICK");
        mCardDiscard.setStack(stack);
        mCardDiscard.setTableId(tableId);
        mCardDiscard.setUuid(RummyUtils.generateUuid());
        mCardDiscard.setNickName(userData.getNickName());
        mCardDiscard.setFace(face);
        mCardDiscard.setUserId(String.valueOf(userData.getUserId()));
        mCardDiscard.setSuit(suit);
        mCardDiscard.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        // The slot report goes out before the pick request, so it describes the hand as laid out
        // at that moment.
        sendCardsSlots();
        try {
            GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(mCardDiscard), this.cardPickListner);
            String strUserDiscardedCard = suit.toUpperCase(Locale.ENGLISH) + face;
            String tableIdPosition = checkTableIdPosition(tableId);

            final HashMap<String, String> singleEventMap = new HashMap<>();
            singleEventMap.put("table_position", tableIdPosition);
            singleEventMap.put("card", strUserDiscardedCard);
            singleEventMap.put("deck_name", deckName);
            singleEventMap.put("table_id", tableId);
            singleEventMap.put("game_id", mGameId);
            singleEventMap.put("cards", mLatestCardState);
            singleEventMap.put("point_value", String.valueOf(mLatestHintSum));
            singleEventMap.put("timer_value", mUserTimerTv.getText().toString());
            Log.d(TAG, "mLatestCardState = " + mLatestCardState);
            Log.d(TAG, "mLatestHintSum = " + mLatestHintSum);
            CommonMethods.sendRummyGraphDBEvents(mActivity, singleEventMap, String.valueOf(RummyGraphDBEvents.rummy_pick_card));
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            String errMessage = gameEngineNotRunning.getMessage();
            CommonMethods.logErrorForAll(TAG, errMessage, "cardPick");
            TLog.d(TAG, "cardPickListner" + gameEngineNotRunning.getLocalizedMessage());
        }

    }

    private boolean isMoveToOtherTable = false;

    /**
     * Sends PLAYER_DROP for the local player. The user options and auto-drop setting are turned
     * off first so no further move can be made from the UI. The drop analytics event is sent only
     * when isUserClicked is true.
     */
    private void dropPlayer(boolean isUserClicked) {
        TLog.e("devlog", "ismoveTootherTable = " + isMoveToOtherTable);
        setUserOptions(false);
        setAutoDropSetting(false);
        CardDiscard mCardDiscard = new CardDiscard();
        mCardDiscard.setEventName("PLAYER_DROP");
        mCardDiscard.setUuid(RummyUtils.generateUuid());
        mCardDiscard.setTableId(tableId);
        mCardDiscard.setNickName(userData.getNickName());
        mCardDiscard.setUserId(String.valueOf(userData.getUserId()));
        mCardDiscard.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        // moveMe carries "True" or "False": String.valueOf gives "true" or "false", and
        // WordUtils.capitalize upper-cases the first letter.
        mCardDiscard.setMoveMe(WordUtils.capitalize(String.valueOf(isMoveToOtherTable)));
        try {
            GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(mCardDiscard), this.dropPlayerListner);
            if (isUserClicked) {
                String tableIdPosition = checkTableIdPosition(tableId);

                final HashMap<String, String> singleEventMap = new HashMap<>();
                singleEventMap.put("table_position", tableIdPosition);
                singleEventMap.put("table_id", tableId);
                singleEventMap.put("game_id", mGameId);
                CommonMethods.sendRummyGraphDBEvents(mActivity, singleEventMap, String.valueOf(RummyGraphDBEvents.rummy_drop_clicked));
            }

        } catch (GameEngineNotRunning gameEngineNotRunning) {
            String errMessage = gameEngineNotRunning.getMessage();
            CommonMethods.logErrorForAll(TAG, errMessage, "dropPlayer");
            TLog.d(TAG, "dropPlayer" + gameEngineNotRunning.getLocalizedMessage());
        }
    }

    /**
     * Asks the engine to remove the player from this table. When the engine is not connected, the
     * activity shows its not-connected UI and no request is built.
     */
    private void leaveTable() {
        if (!((TableActivityRummy) mActivity).isConnectedToGameEngine()) {
            ((TableActivityRummy) mActivity).showUpNotConnectedToEngineUI();
        } else {
            showLoadingDialog(mActivity);
            // Queued events for this table are cleared before the quit request is sent, so they
            // are not processed for a table being left.
            RummyApplication.getInstance().clearAllTableEvents(tableId);
            // When this is the only joined table and the player is not moving to another table,
            // the activity is marked as backing out.
            if (RummyApplication.getInstance().getJoinedTableIds().size() == 1 && !isMoveToOtherTable) {
                ((TableActivityRummy) mActivity).setIsBackPressed(true);
            }
            LeaveTableRequest mLeaveTable = new LeaveTableRequest();
            mLeaveTable.setEventName("quit_table");
            mLeaveTable.setUuid(RummyUtils.generateUuid());
            mLeaveTable.setTableId(tableId);
            mLeaveTable.setNickName(userData.getNickName());
            mLeaveTable.setUserId(String.valueOf(userData.getUserId()));
            mLeaveTable.setTimeStamp(String.valueOf(System.currentTimeMillis()));
            // This global flag is set before sending and is left set even when the send fails with
            // GameEngineNotRunning.
            RummyUtils.quit_table_in_progress = true;
            try {
                Log.e("Bug_testing", "call leave table");
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(mLeaveTable), this.leaveTableListner);
            } catch (GameEngineNotRunning gameEngineNotRunning) {
                String errMessage = gameEngineNotRunning.getMessage();
                CommonMethods.logErrorForAll(TAG, errMessage, "leaveTable");
                TLog.d(TAG, "LEAVE_TABLE" + gameEngineNotRunning.getLocalizedMessage());
            }
        }
    }

    /*
   * sort cards
   * */
    public void sortPlayerStack() {

        // The views, group counters, card views and selection are all cleared first, because the
        // groups are rebuilt from scratch below.
        mRummyView.removeViews();
        resetAllGroupsCountUI();
        playerCards.clear();
        clearSelectedCards();

        ArrayList<PlayingCard> mCard;
        // runList keeps whole groups that stay together. The four suit lists and jokerCardsList
        // collect loose cards. Any suit other than the four named ones counts as a joker here.
        ArrayList<ArrayList<PlayingCard>> runList = new ArrayList<>();
        ArrayList<PlayingCard> hList = new ArrayList<>();
        ArrayList<PlayingCard> cList = new ArrayList<>();
        ArrayList<PlayingCard> dList = new ArrayList<>();
        ArrayList<PlayingCard> sList = new ArrayList<>();
        ArrayList<PlayingCard> jokerCardsList = new ArrayList<>();

        for (ArrayList<PlayingCard> singleGroupList : mGroupList) {
            Iterator<PlayingCard> iterator = singleGroupList.iterator();

            if (RummyUtils.IS_CARD_SORT_ENABLED) {
                mCard = (ArrayList<PlayingCard>) IteratorUtils.toList(iterator);

                // Valid sequences and sets stay together as their own groups.
                if (mGroupList.size() > 1 && (pureLifeCheck(mCard) || extraLifeCheck(mCard) || SetCheck(mCard))) {
                    runList.add(mCard);
                } else {
                    for (PlayingCard card : mCard) {
                        if (card.getSuit().equalsIgnoreCase(RummyUtils.DIAMOND)) {
                            dList.add(card);
                        } else if (card.getSuit().equalsIgnoreCase(RummyUtils.CLUB)) {
                            cList.add(card);
                        } else if (card.getSuit().equalsIgnoreCase(RummyUtils.SPADE)) {
                            sList.add(card);
                        } else if (card.getSuit().equalsIgnoreCase(RummyUtils.HEART)) {
                            hList.add(card);
                        } else {
                            jokerCardsList.add(card);
                        }
                    }

                }
            } else {
                // With sorting disabled, every group is split by suit, including groups that form
                // a valid sequence or set.
                while (iterator.hasNext()) {
                    PlayingCard card = iterator.next();
                    if (card.getSuit().equalsIgnoreCase(RummyUtils.DIAMOND)) {
                        dList.add(card);
                    } else if (card.getSuit().equalsIgnoreCase(RummyUtils.CLUB)) {
                        cList.add(card);
                    } else if (card.getSuit().equalsIgnoreCase(RummyUtils.SPADE)) {
                        sList.add(card);
                    } else if (card.getSuit().equalsIgnoreCase(RummyUtils.HEART)) {
                        hList.add(card);
                    } else {
                        jokerCardsList.add(card);
                    }
                }
            }

        }

        // The new order is: kept groups first (only when sorting is enabled), then diamonds,
        // clubs, spades, hearts and jokers, each sorted by face. Empty suit lists are skipped, so
        // no empty groups are added.
        mGroupList.clear();

        if (RummyUtils.IS_CARD_SORT_ENABLED) {
            mGroupList.addAll(runList);
        }

        if (dList.size() > 0) {
            try {
                // If a face is not numeric, the sort throws. The error is logged and the group is
                // still added.
                Collections.sort(dList, new FaceComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "sortPlayerStack 1");
            }

            mGroupList.add(dList);
        }

        if (cList.size() > 0) {
            try {
                Collections.sort(cList, new FaceComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "sortPlayerStack 2");
            }

            mGroupList.add(cList);
        }

        if (sList.size() > 0) {
            try {
                Collections.sort(sList, new FaceComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "sortPlayerStack 3");
            }
            mGroupList.add(sList);
        }

        if (hList.size() > 0) {
            try {
                Collections.sort(hList, new FaceComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "sortPlayerStack 4");
            }
            mGroupList.add(hList);
        }
        if (jokerCardsList.size() > 0) {
            try {
                Collections.sort(jokerCardsList, new FaceComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "sortPlayerStack 5");
            }
            mGroupList.add(jokerCardsList);
        }

        // Redraws with false, so the normal layout path in setGroupView is used instead of
        // setUpCardsOnGroup.
        setGroupView(false);
    }


    /**
     * Rebuilds groups from server-sent cards using their slot numbers, where an empty slot marks a
     * group boundary. Nothing happens if mPlayerCards or cardStack is null. The list must hold at
     * least one card, since Collections.max needs a non-empty list.
     */
    private void setCardsOnIamBack(List<PlayingCard> mPlayerCards) {
        if (mPlayerCards != null && cardStack != null) {
            ArrayList<ArrayList<PlayingCard>> groupList = new ArrayList<>();

            // checkCardsWithSendDealStack filters and returns the same list object, so cards
            // missing from cardStack are removed from mPlayerCards in place.
            List<PlayingCard> mTempCards = checkCardsWithSendDealStack(mPlayerCards);

            if (mTempCards != null && mTempCards.size() > 0) {
                mPlayerCards = mTempCards;
            }

            mGroupList = new ArrayList<>();
            ArrayList<Integer> list1 = new ArrayList<>();
            for (int j = 0; j < mPlayerCards.size(); j++) {
                list1.add(Integer.parseInt(mPlayerCards.get(j).getSlot()));
            }
            // The slot array has maxCount + 1 entries, so slot numbers are used directly as
            // indices. If two cards share a slot, the later card overwrites the earlier one.
            int maxCount = Collections.max(list1);
            ArrayList<PlayingCard> list = new ArrayList<>();
            for (int j = 0; j <= maxCount; j++) {
                list.add(j, null);
            }

            for (int j = 0; j < mPlayerCards.size(); j++) {
                PlayingCard mPlayingCards = mPlayerCards.get(j);
                list.set(Integer.parseInt(mPlayingCards.getSlot()), mPlayingCards);
            }

            // Empty slots separate the groups.
            int mtotal = 1;
            for (int i = 0; i < list.size(); i++) {
                PlayingCard cardStr = list.get(i);
                if (cardStr == null) {
                    mtotal = mtotal + 1;
                }
            }
            int number1 = 0;
            // Each pass reads from number1 up to the next empty slot, then skips that slot. In the
            // example above, the passes yield [c0,c1] and then [c3,c4]. Consecutive empty slots
            // yield empty groups, which are dropped.
            for (int i = 0; i < mtotal; i++) {
                ArrayList<PlayingCard> subRitems = new ArrayList<>();

                for (int j = number1; j < list.size(); j++) {
                    if (list.get(j) == null) {
                        number1 = number1 + 1;
                        break;
                    }
                    subRitems.add(list.get(j));
                    number1 = number1 + 1;
                }

                if (subRitems.size() > 0)
                    groupList.add(subRitems);
            }
            mGroupList = groupList;
            setGroupView(false);

        }
    }

    /**
     * When the incoming list and cardStack differ in size, cards whose face and suit (ignoring
     * case) match nothing in cardStack are removed through the iterator. When the sizes match, the
     * list is returned untouched. The passed list must support removal.
     */
    private List<PlayingCard> checkCardsWithSendDealStack(List<PlayingCard> mList1) {
        if (mList1.size() != cardStack.size()) {
            Iterator<PlayingCard> iterator = mList1.iterator();
            while (iterator.hasNext()) {
                PlayingCard playingCard1 = iterator.next();

                String face = playingCard1.getFace();
                String suit = playingCard1.getSuit();

                boolean contain = false;
                for (PlayingCard playingCard2 : cardStack) {

                    String face1 = playingCard2.getFace();
                    String suit1 = playingCard2.getSuit();

                    if (face.equalsIgnoreCase(face1) && suit.equalsIgnoreCase(suit1)) {
                        contain = true;
                        break;
                    }
                }

                if (!contain) {
                    iterator.remove();
                }
            }
        }
        return mList1;
    }

    /**
     * setGroupView method to set Group View
     *
     * @param isFromIamBack - boolean
     */
    public void setGroupView(boolean isFromIamBack) {
        Log.d(TAG, "Inside setGroupView *********************************************************************");
        Log.d(TAG, "Inside setGroupView: CARDS SIZE: " + playerCards.size());
        Log.d(TAG, "Inside setGroupView: Groupsize: " + new Gson().toJson(mGroupList));
        mRummyView.removeViews();
        resetAllGroupsCountUI();
        mRummyView.invalidate();
        mRummyView.setVisibility(View.VISIBLE);
        if (isFromIamBack) {
            setUpCardsOnGroup();
            return;
        }
        int index = 0;
        int groupSize = 0;

        // mLatestCardState joins each card's upper-cased suit and face, with " | " between groups,
        // for example "H5H6H7 | S10SJ".
        mLatestCardState = "";
        StringBuilder mStringBuilder = new StringBuilder();

        for (ArrayList<PlayingCard> singleGroupList : mGroupList) {
            if (singleGroupList.size() > 0) {
                for (PlayingCard card : singleGroupList) {
                    addCardToRummyView(card, index);
                    mStringBuilder.append(card.getSuit().toUpperCase(Locale.ENGLISH) + card.getFace());
                    index++;
                }
                // groupSize counts only non-empty groups drawn so far. A separator view and " | "
                // are added while that count is below the total group count minus one.
                if (groupSize < mGroupList.size() - 1) {
                    addEmptyView();
                    mStringBuilder.append(" | ");
                }
                groupSize++;
            }
        }

        mLatestCardState = mStringBuilder.toString();

        // No slot report is sent while cards are being dealt (isCardsDistributing).
        if (!isCardsDistributing) {
            sendCardsSlots();
        }

        ArrayList<ArrayList<PlayingCard>> mPlayerGroups = new ArrayList<>();

        // checkPureImpure receives copies of the non-empty groups, so it gets separate lists
        // rather than the groups in mGroupList.
        for (int j = 0; j < mGroupList.size(); j++) {
            ArrayList<PlayingCard> singleGroupList = mGroupList.get(j);
            ArrayList<PlayingCard> sub = new ArrayList<>();
            for (int i = 0; i < singleGroupList.size(); i++) {
                sub.add(singleGroupList.get(i));
            }
            if (sub.size() > 0)
                mPlayerGroups.add(sub);
        }

        if (isAdded()) {
            checkPureImpure(mPlayerGroups);
        }
    }

    private void setUpCardsOnGroup() {

        ArrayList<PlayingCard> mCardGroupFiFth;

        int minGroupSize = 0;
        int cardIndex = 0;
        int score = 0;
        int index = 0;

        // Without in-app card grouping, the last group is moved to the top.
        if (!RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED) {
            ArrayList<ArrayList<PlayingCard>> mManualGroupList = new ArrayList<>();
            mCardGroupFiFth = mGroupList.get(mGroupList.size() - 1);
            mManualGroupList.add(0, mCardGroupFiFth);
            // remove(Object) removes the first group equal to this one, and ArrayList equality
            // compares contents.
            mGroupList.remove(mCardGroupFiFth);

            for (ArrayList<PlayingCard> cards : mGroupList) {
                mManualGroupList.add(cards);
            }

            mGroupList = mManualGroupList;
            minGroupSize = 1;
        }

        for (ArrayList<PlayingCard> singleGroupList : mGroupList) {
            if (singleGroupList.size() > 0) {
                for (PlayingCard card : singleGroupList) {
                    addCardToRummyView(card, cardIndex);
                    cardIndex = cardIndex + 1;
                    score++;
                }
                score = score + 1;

                // The index check keeps a separator from being added after the last group.
                if (score < 23 && singleGroupList.size() > minGroupSize && index < mGroupList.size() - 1) {
                    addEmptyView();
                }
                index++;
            }
        }

        sendCardsSlots();
        ArrayList<ArrayList<PlayingCard>> mPlayerGroups = new ArrayList<>();

        for (int j = 0; j < mGroupList.size(); j++) {
            ArrayList<PlayingCard> mCopyCardListGroupOne = mGroupList.get(j);
            ArrayList<PlayingCard> mCopyCardList = new ArrayList<>();
            for (int i = 0; i < mCopyCardListGroupOne.size(); i++) {
                mCopyCardList.add(mCopyCardListGroupOne.get(i));
            }
            if (mCopyCardList.size() > 0)
                mPlayerGroups.add(mCopyCardList);
        }

        if (isAdded()) {
            checkPureImpure(mPlayerGroups);
        }
    }

    /**
     * sendCardsSlots method to send cards slots
     */
    public void sendCardsSlots() {
        ArrayList<PlayingCard> playingCardsPlayer = mRummyView.getUpdateCardsSlots();
        TableCards mTableCardsEvents = new TableCards();
        mTableCardsEvents.setTableId(tableId);
        mTableCardsEvents.setCards(playingCardsPlayer);
        RummyUtils.mGameId = mGameId;
        RummyUtils.mTableId = tableId;
        ((RummyBaseActivity) mActivity).sendCardSlots(mTableCardsEvents);
    }

    /**
     * Set to true when a card is picked. None of the methods here reset it.
     */
    private boolean isCardPicked = false;
    private boolean isAutoextraTimeRunning = false;

    /**
     * Last layout string built by setGroupView, sent in the pick and discard analytics events.
     */
    private String mLatestCardState = "";
    private int mLatestHintSum = 0;

    private ImageView mOpenCard;
    private ImageView mUserTossCard;
    private TextView mUserTimerTv;
    /**
     * Image of the first selected card, captured in updateDeckCardsOnDiscard just before the
     * discard animation.
     */
    private Drawable mDiscardImage;
    /**
     * Game id added to every analytics event and copied into RummyUtils.mGameId by sendCardsSlots.
     */
    public String mGameId = "";

    private OnResponseListener cardPickListner = new OnResponseListener(JoinTableResponse.class) {

        @Override
        public void onResponse(Object response) {

        }
    };

    private OnResponseListener disCardListner = new OnResponseListener(JoinTableResponse.class) {

        @Override
        public void onResponse(Object response) {

        }
    };

    /**
     * While true, setGroupView skips sending card slots.
     */
    private boolean isCardsDistributing = false;

    private ArrayList<ImageView> mSelectedImgList;
    /**
     * Cards dealt to the player. checkCardsWithSendDealStack checks incoming cards against this
     * list, and setCardsOnIamBack does nothing while it is null.
     */
    private ArrayList<PlayingCard> cardStack;
    private List<LinearLayout> playerCards;
}
