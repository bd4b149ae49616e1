/*
 * Handles the player's show and meld step at a rummy table, and shows the results popup. Two local
 * checks test card groups as meld types. extraLifeCheck tests a same-suit run with wildcards, and
 * SetCheck tests same-face groups. To open the meld popup, launchMeldFragment reads the current
 * groups from mRummyView, logs analytics and sets the screen flags. It then wires Yes and Cancel,
 * and Yes reaches sendCardsToEngine. The show request and the card-removal helpers share tableId,
 * mGameId, userData and mActivity with the rest of the table. They also keep the local group list
 * mGroupList in step with the view.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.CardDiscard;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.MeldCard;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TablesFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private static final String TAG;


    /**
     * Message id copied into each MeldCard built by launchMeldFragment, as its msgUuid.
     */
    private String meldMsgUdid;
    public String tableId;
    private FrameLayout mSubFragment;
    private PlayingCard tempDiscardedCard;
    private LoginResponse userData;
    private PlayingCard mJockerCard;
    private View mSmartCorrectionView;
    /**
     * Card-state string sent as the "cards" value in the pre-meld analytics event. It starts empty
     * until something assigns it.
     */
    private String mLatestCardState = "";
    private View mMeldCardsView;
    private RelativeLayout mDialogLayout;


    private View mGameResultsView;
    /**
     * Set to true while the results popup is up and back to false when the meld popup opens.
     * setTableButtonsUI is called after each change.
     */
    public boolean isGameResultsShowing = false;
    private boolean isMeldFragmentShowing = false;
    /**
     * Local copy of the player's card groups. The removal helpers edit it in place, and
     * removeDiscardedCardOnShow then reloads it from mRummyView.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    /**
     * Chooses the path in sendCardsToEngine: true sends the groups as a declare, false as a meld.
     * It is also copied into MeldCard.isValidShow.
     */
    private boolean opponentValidShow = false;
    /**
     * Listener for the SHOW request. Its onResponse does nothing, so doShow has no effect on this
     * screen after sending.
     */
    private OnResponseListener showEventListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object o) {
        }
    };
    public String mGameId = "";
    private TableDetails mTableDetails;

    private TextView mTableId;
    private RummyViewGameRoom mRummyView;
    private TextView mUserTimerTv;

    /* Checks a sequence meld, using jokers to fill the gaps */
    private boolean extraLifeCheck(ArrayList<PlayingCard> CardList) {
        ArrayList<PlayingCard> CardListNonJoker = null;
        int jockerSize = 0;

        // Fewer than three cards can never form a run, so the check fails before any card is
        // scanned.
        if(CardList.size()<3) {
            return false;
        }

        // Wildcards are only counted, not placed. Their number, jockerSize, is later spent on gaps
        // between the real cards.
        CardListNonJoker = new ArrayList<>();
        for(int i=0;i<CardList.size();i++) {
            if(isCardJoker(CardList.get(i))) {
                // Count the jokers separately
                jockerSize++;
            } else {
                CardListNonJoker.add(CardList.get(i));
            }
        }

        /* Case when only jokers are added */
        if(CardListNonJoker.size()==0)
            return true;

        // Set Sequence for CardListNonJoker
        CardListNonJoker = setSequence(CardListNonJoker);

        // Check the first card value
        String suit = CardListNonJoker.get(0).getSuit();

        // Check for valid suit cards
        for(int i=0;i<CardListNonJoker.size();i++) {
            // Every non-wildcard must share the suit of the first card after setSequence, or the
            // group is rejected at once.
            if(!CardListNonJoker.get(i).getSuit().equalsIgnoreCase(suit)) {
                return false;
            }
        }

        // Below logic will be used for Joker with Ace combination
        if(jockerSize>0) {
            // Check if there are more than 1 card other than joker
            if(CardListNonJoker.size() > 1) {
                // Handle special Ace case
                if((Integer.parseInt(CardListNonJoker.get(0).getFace()) == 1) && (Integer.parseInt(CardListNonJoker.get(1).getFace()) != 1)) {
                    // check if the last card is not King
                    if((Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()) != 13)) {
                        // check number of cards in order if jocker size is not able to fit for AK... cases
                        if((Math.abs(Integer.parseInt(CardListNonJoker.get(0).getFace()) - Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace())) - 1 - (CardListNonJoker.size() - 2) + Math.abs((CardList.size() - Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()))) != jockerSize)
                                && Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()) != 2) {
                            // Moves the Ace from the front to the end, so the neighbour-gap loop
                            // below compares it against the highest card.
                            PlayingCard tempPlayingCard = CardListNonJoker.remove(0);
                            tempPlayingCard.setFace("14");
                            CardListNonJoker.add(tempPlayingCard);
                        }
                    }
                    // When Last card is King
                    else {
                        // When the highest real card is a King, the Ace always goes high, so K to
                        // A counts as a gap of one.
                        PlayingCard tempPlayingCard = CardListNonJoker.remove(0);
                        tempPlayingCard.setFace("14");
                        CardListNonJoker.add(tempPlayingCard);
                    }
                }
            }
            // in case only 1 card of A joker - 1 JA
            else {
                // One real card plus wildcards: the same Ace-high test runs, with the lone card as
                // both first and last.
                if(Integer.parseInt(CardListNonJoker.get(0).getFace()) == 1) {
                    // check if the last card is not King
                    if((Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()) != 13)) {
                        // check number of cards in order if jocker size is not able to fit for AK... cases
                        if((Math.abs(Integer.parseInt(CardListNonJoker.get(0).getFace()) - Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace())) - 1 - (CardListNonJoker.size() - 2) + Math.abs((CardList.size() - Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()))) != jockerSize)
                                && Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()) != 2) {
                            PlayingCard tempPlayingCard = CardListNonJoker.remove(0);
                            tempPlayingCard.setFace("14");
                            CardListNonJoker.add(tempPlayingCard);
                        }
                    }
                    // When Last card is King
                    else {
                        PlayingCard tempPlayingCard = CardListNonJoker.remove(0);
                        tempPlayingCard.setFace("14");
                        CardListNonJoker.add(tempPlayingCard);
                    }
                }
            }
        }
        // With no joker, treat the Ace as high when the last card is King
        else {
            // Without wildcards there are at least three real cards here, so index 1 exists.
            // Example: if setSequence yields A, Q, K, the Ace becomes 14, giving 12, 13, 14, and
            // both gaps are 1.
            if((Integer.parseInt(CardListNonJoker.get(0).getFace()) == 1) && (Integer.parseInt(CardListNonJoker.get(1).getFace()) != 1) && (Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()) == 13)) {
                PlayingCard tempPlayingCard = CardListNonJoker.remove(0);
                tempPlayingCard.setFace("14");
                CardListNonJoker.add(tempPlayingCard);
            }
        }

        // Walks neighbouring pairs. Each gap must be 1, be 12 (Ace at 1 beside King at 13), or be
        // covered by the remaining wildcards.
        for(int i=0;i<CardListNonJoker.size();i++) {
            if(i==CardListNonJoker.size()-1) {
                // Reset Ace Values for CardListNonJoker
                if(Integer.parseInt(CardListNonJoker.get(CardListNonJoker.size()-1).getFace()) == 14) {
                    // Reaching the last index means every gap was covered. Any face set to 14 is
                    // written back to 1 before returning true.
                    CardListNonJoker.get(CardListNonJoker.size()-1).setFace("1");
                }
                // Reset Ace Values for CardList
                for(PlayingCard card: CardList) {
                    if(Integer.parseInt(card.getFace()) == 14) {
                        card.setFace("1");
                    }
                }
                return true;
            }

            // A difference of 12 counts as adjacent, so Ace(1) and King(13) side by side need no
            // wildcard.
            if((Math.abs(Integer.parseInt(CardListNonJoker.get(i).getFace()) - Integer.parseInt(CardListNonJoker.get(i+1).getFace())) == 1)
                    || (Math.abs(Integer.parseInt(CardListNonJoker.get(i).getFace()) - Integer.parseInt(CardListNonJoker.get(i+1).getFace())) == 12) ) {
                continue;
            }
            else {
                if(jockerSize>0) {
                    // face equal case - 2 card cases
                    if(CardListNonJoker.get(i).getFace().equalsIgnoreCase(CardListNonJoker.get(i+1).getFace())) {
                        // Reset Ace Values for CardList
                        for(PlayingCard card: CardList) {
                            if(Integer.parseInt(card.getFace()) == 14) {
                                card.setFace("1");
                            }
                        }
                        return false;
                    }

                    // otherwise try with joker card
                    if(jockerSize>=Math.abs(Integer.parseInt(CardListNonJoker.get(i).getFace()) - Integer.parseInt(CardListNonJoker.get(i+1).getFace()))-1) {
                        jockerSize = jockerSize - ((Math.abs(Integer.parseInt(CardListNonJoker.get(i).getFace()) - Integer.parseInt(CardListNonJoker.get(i+1).getFace())))-1);
                    }
                    else {
                        // Reset Ace Values for CardList
                        for(PlayingCard card: CardList) {
                            if(Integer.parseInt(card.getFace()) == 14) {
                                card.setFace("1");
                            }
                        }
                        return false;
                    }
                }
                else {
                    // Reset Ace Values for CardList
                    for(PlayingCard card: CardList) {
                        if(Integer.parseInt(card.getFace()) == 14) {
                            card.setFace("1");
                        }
                    }
                    return false;
                }
            }
        }

        // Reset Ace Values for CardList
        for(PlayingCard card: CardList) {
            if(Integer.parseInt(card.getFace()) == 14) {
                card.setFace("1");
            }
        }

        return true;
    }

    /* Checks meld validity for a set. */
    private boolean SetCheck(ArrayList<PlayingCard> CardList) {
        // Stays "none" only if every card is a wildcard. The face test below then skips all cards,
        // and the group passes.
        String faceVal = "none";

        if(CardList.size()<3) {
            return false;
        }
        // List to track the already coming cards.
        Map<String, Boolean> cardCount = new HashMap<String, Boolean>(){{
            put("s", false);
            put("h", false);
            put("c", false);
            put("d", false);
        }};

        // The first non-wildcard card gives the face every other real card must match.
        for(int i =0 ; i<CardList.size() ; i++) {
            if(!isCardJoker(CardList.get(i))) {
                faceVal = CardList.get(i).getFace();
                break;
            }
        }

        for(int i =0 ; i<CardList.size() ; i++) {
            // Join condition for set check
            if(!CardList.get(i).getFace().equalsIgnoreCase(faceVal) && !isCardJoker(CardList.get(i))) {
                return false;
            }
        }

        for(int i =0 ; i<CardList.size() ; i++) {
            if(!isCardJoker(CardList.get(i))) {
                // A second real card of the same suit fails the set. Example: 7s, 7h and a
                // wildcard pass, but 7s, 7s, 7h fail at the second 7s.
                if(cardCount.get(CardList.get(i).getSuit())) {
                    return false;
                } else {if(!cardCount.get(CardList.get(i).getSuit())) {
                    cardCount.put(CardList.get(i).getSuit(),true);
                }
                }
            }
        }

        return true;
    }

    /**
     * Builds a card view from mRummyView, sizes its containers and images to the stack-card
     * dimensions in GameRoomCustomScreenLess700, then adds it with addCard(cardView, false).
     */
    private void addEmptyView() {
        LinearLayout cardView = mRummyView.getCard();
        LinearLayout llParent = cardView.findViewById(R.id.ll_cardview_main_container);

        RummyUtils.setViewWidth(llParent, GameRoomCustomScreenLess700.stackCardWidth);
        RelativeLayout rootLayout = cardView.findViewById(R.id.card_view_root_layout);
        RummyUtils.setViewWidth(rootLayout, GameRoomCustomScreenLess700.stackCardWidth);
        RummyUtils.setViewHeight(rootLayout, GameRoomCustomScreenLess700.stackCardHeight);

        ImageView imageView = cardView.findViewById(R.id.cardImageView);
        RummyUtils.setViewWidth(imageView, GameRoomCustomScreenLess700.stackCardWidth);
        RummyUtils.setViewHeight(imageView, GameRoomCustomScreenLess700.stackCardHeight);

        ImageView jokerCardImg = cardView.findViewById(R.id.jokerCardImg);
        RummyUtils.setViewHeight(jokerCardImg, GameRoomCustomScreenLess700.jokerCardHeight);
        RummyUtils.setViewWidth(jokerCardImg, GameRoomCustomScreenLess700.jokerCardWidth);

        // The selected-state image gets the same size as the normal image, so the two line up when
        // selection switches between them.
        imageView = cardView.findViewById(R.id.cardImageViewSelected);
        RummyUtils.setViewWidth(imageView, GameRoomCustomScreenLess700.stackCardWidth);
        RummyUtils.setViewHeight(imageView, GameRoomCustomScreenLess700.stackCardHeight);

        imageView = cardView.findViewById(R.id.autoPlayIv);
        RummyUtils.setViewWidth(imageView, GameRoomCustomScreenLess700.autoPlayIconSize);
        RummyUtils.setViewHeight(imageView, GameRoomCustomScreenLess700.autoPlayIconSize);
        mRummyView.addCard(cardView, false);

    }

    private Activity mActivity = null;

    private void doShow(PlayingCard cardDscrd) {
        // Nothing is sent without a table or a card. userData and mActivity must already be set,
        // because both are used without checks below.
        if (tableId == null) {
            return;
        }
        if (cardDscrd == null) {
            return;
        }

        // Builds a SHOW event carrying the card's face and suit, a fresh uuid, the table id, the
        // player's nickname and id, and the current time in milliseconds.
        CardDiscard cardDiscardObj = new CardDiscard();
        cardDiscardObj.setEventName("SHOW");
        cardDiscardObj.setFace(cardDscrd.getFace());
        cardDiscardObj.setSuit(cardDscrd.getSuit());
        cardDiscardObj.setUuid(RummyUtils.generateUuid());
        cardDiscardObj.setTableId(tableId);
        cardDiscardObj.setNickName(userData.getNickName());
        cardDiscardObj.setUserId(String.valueOf(userData.getUserId()));
        cardDiscardObj.setTimeStamp(String.valueOf(System.currentTimeMillis()));

        // send the request to engine

        try {
            GameEngine.getInstance();
            // The request is serialised with getObjXMl and sent through the engine. If the engine
            // is not running, the request is dropped and the error is only logged.
            GameEngine.sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(cardDiscardObj), showEventListner);
        } catch (GameEngineNotRunning e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "doShow");

        }
    }

    private void handleGameTypeIconInMeldScreen(ImageView gameTypeIv, ImageView freeGameTypeIv) {

        if (getActivity() == null) return;

        // FUN tables show the free-game image slot with the fun-chips drawable. All other tables
        // show the main slot instead, and only one of the two is ever visible.
        if (mTableDetails != null && mTableDetails.getTableCost().contains("FUN")) {
            gameTypeIv.setVisibility(View.GONE);
            freeGameTypeIv.setVisibility(View.VISIBLE);


            // The drawable id is looked up by resource name in the app's own package at run time,
            // not taken from R.
            Drawable drawable = ContextCompat.getDrawable(getActivity(), mActivity.getResources().getIdentifier("ic_heading_funchips", "drawable", mActivity.getPackageName()));
            freeGameTypeIv.setImageDrawable(drawable);
        }
        else {
            gameTypeIv.setVisibility(View.VISIBLE);
            freeGameTypeIv.setVisibility(View.GONE);

            Drawable drawable = ContextCompat.getDrawable(getActivity(), mActivity.getResources().getIdentifier("ic_freegames_icon", "drawable", mActivity.getPackageName()));
            gameTypeIv.setImageDrawable(drawable);
        }
    }

    /**
     * Shows the bet and a short game type name in the meld screen.
     */
    private void handleGameTypeInMeldScreen(TextView gameTypeTv) {
        if (mTableDetails == null) {
            return;
        }

        // Builds a short label from the formatted table type and bet. Example: "Best of 3" with
        // bet 10 shows " <formatted 10> BO3".
        String tableType = RummyUtils.formatTableName(mTableDetails.getTableType());
        String bet = RummyUtils.formatRupeeEntry(mTableDetails.getBet());

        boolean isFunTable = mTableDetails.getTableCost().contains("FUN");

        // The lower-case "pr" test runs first, so any type containing "pr" is labelled Points
        // before the Pool and Best tests are tried.
        if (tableType.toLowerCase().contains("pr")) {
            gameTypeTv.setText(" " + bet +" Points");
        }
        else if (tableType.contains("Pool")) {
            gameTypeTv.setText(" " + bet +" Pools");
        }
        else if (tableType.contains("Best")) {
            if (tableType.equalsIgnoreCase("Best of 2"))
                gameTypeTv.setText(" " + bet +" BO2");
            else if (tableType.equalsIgnoreCase("Best of 3"))
                gameTypeTv.setText(" " + bet +" BO3");
            else
                gameTypeTv.setText(" " + bet + " " + tableType);
        }
        else {
            gameTypeTv.setText(" " + bet + " " + tableType);
        }

    }
    /**
     * Opens the meld confirmation popup. It closes the tooltip and smart-correction view first, so
     * neither stays over the popup.
     */
    private void launchMeldFragment() {
        dismissToolTipView();
        hideView(mSmartCorrectionView);

        ImageView gameTypeIv = mMeldCardsView.findViewById(R.id.game_type_iv);
        ImageView freeGameTypeIv = mMeldCardsView.findViewById(R.id.game_type_iv_free);
        TextView gameTypeTv = mMeldCardsView.findViewById(R.id.game_type_tv);

        handleGameTypeIconInMeldScreen(gameTypeIv, freeGameTypeIv);
        handleGameTypeInMeldScreen(gameTypeTv);

        // The groups are read once here. Both click handlers capture this list, so Yes sends the
        // groups as they were when the popup opened.
        final ArrayList<ArrayList<PlayingCard>> finalList = getUpdatedCardGroups();
        // The table position is worked out once and reused for the pre-meld event and the
        // popup-viewed event at the end.
        String tblPos = checkTableIdPosition(tableId);
        HashMap<String, String> params = new HashMap<>();
        params.put("table_position", tblPos);
        params.put("table_id", tableId);
        params.put("game_id", mGameId);
        params.put("cards", mLatestCardState);
        params.put("cards_count", String.valueOf(getTotalCards()));
        CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_pre_meld_info));
        // checkMeld runs on the captured groups before the flags and table buttons change.
        checkMeld(finalList);

        isGameResultsShowing = false;
        clearSelectedCards();
        dismissQuickMenu();
        setGroupView(false);


        hideView(mGameResultsView);
        // Set before setTableButtonsUI, so the buttons are drawn for the meld-popup state.
        isMeldFragmentShowing = true;
        setTableButtonsUI();

        // Bundles the groups, discarded card, wildcard card and show flag for setMeldCardsView to
        // render.
        final MeldCard meldCard = new MeldCard();
        meldCard.msgUuid = meldMsgUdid;
        meldCard.tableId = tableId;
        meldCard.meldGroup = finalList;
        meldCard.dicardCard = getDiscardedCard();
        meldCard.isValidShow = opponentValidShow;
        meldCard.jokerCard = mJockerCard;

        Button cancel = (Button) mMeldCardsView.findViewById(R.id.meld_cancel_btn);
        Button yesBtn = (Button) mMeldCardsView.findViewById(R.id.meld_yes_btn);

        // Yes sends the captured groups through sendCardsToEngine and logs the timer value. The
        // popup itself is not removed in this handler.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissToolTipView();
                sendCardsToEngine(finalList);

                String tblPos = checkTableIdPosition(meldCard.tableId);
                HashMap<String, String> params = new HashMap<>();
                params.put("table_position", tblPos);
                params.put("table_id", meldCard.tableId);
                // This event takes the game id from RummyUtils.mGameId, while the other meld
                // events in this method use the field mGameId.
                params.put("game_id", RummyUtils.mGameId);
                params.put("timer_value", mUserTimerTv.getText().toString());
                CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_meld_card_yes));
            }
        });

        // Cancel removes the meld popup and shows the declare help, so the player can regroup and
        // declare again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMeldCardsFragment();
                showDeclareHelpView();

                String tblPos = checkTableIdPosition(meldCard.tableId);
                HashMap<String, String> params = new HashMap<>();
                params.put("table_position", tblPos);
                params.put("table_id", meldCard.tableId);
                params.put("game_id", RummyUtils.mGameId);
                CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_meld_card_no));
            }
        });

        TextView tableIdTv = (TextView) mMeldCardsView.findViewById(R.id.table_id_tv);
        tableIdTv.setText(mTableId.getText().toString());

        TextView gameIdTv = (TextView) mMeldCardsView.findViewById(R.id.game_id_tv);
        gameIdTv.setText("#" + mGameId);

        // The close button is wired with no results analytics, because this popup is not a game
        // result.
        handlePopUpCloseBtn(mMeldCardsView, false, false);
        setMeldCardsView(mMeldCardsView, meldCard);
        showView(mSubFragment);

        HashMap<String, String> params1 = new HashMap<>();
        params1.put("table_position", tblPos);
        params1.put("table_id", tableId);
        params1.put("game_id", mGameId);
        params1.put("timer_value", mUserTimerTv.getText().toString());
        CommonMethods.sendRummyGraphDBEvents(mActivity, params1, String.valueOf(RummyGraphDBEvents.rummy_meld_popup_viewed));
    }

    /**
     * Returns the groups exactly as mRummyView reports them. No copy is made here.
     */
    public ArrayList<ArrayList<PlayingCard>> getUpdatedCardGroups() {
        ArrayList<ArrayList<PlayingCard>> groupLists = mRummyView.getUpdatedCardsGroup();
        return groupLists;
    }

    public void sendCardsToEngine(ArrayList<ArrayList<PlayingCard>> groupList) {

        // After an opponent's valid show the groups go out as a declare, and otherwise as a meld.
        if (opponentValidShow) {
            sendCardsOnDeclare(groupList);
        } else
            sendMeldCards(groupList);
    }

    /**
     * Wires the popup's close button. The two flags decide which analytics events fire before the
     * popup is torn down.
     */
    private void handlePopUpCloseBtn(View popupView, final boolean isFromGameResult, final boolean isLast) {
        View btnClose = popupView.findViewById(R.id.close_btn);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only result popups log the back-to-table event, and isLast adds the
                    // last-hand event with the same parameters.
                    if (isFromGameResult) {
                        String tableId1 = tableId;
                        String tblPos = checkTableIdPosition(tableId1);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("table_id", tableId);
                        params.put("game_id", mGameId);
                        params.put("table_position", String.valueOf(tblPos));
                        CommonMethods.sendRummyGraphDBEvents(getActivity(), params, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_back_to_table_clicked));
                        if (isLast) {
                            CommonMethods.sendRummyGraphDBEvents(getActivity(), params, String.valueOf(RummyGraphDBEvents.rummy_last_hand_shown_back_to_table_clicked));
                        }
                    }
                    // Closes the dialog layout and removes both the results and meld popups,
                    // whichever one is open, then restores the quick action for this fragment's
                    // tag.
                    hideView(mDialogLayout);
                    removeGameResultFragment();
                    removeMeldCardsFragment();

                    if (getTag() != null) {
                        showQuickAction(getTag());
                    }
                } catch (Exception e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "handlePopUpCloseBtn");
                }
            }
        });
    }

    /**
     * Sets the results flag before setTableButtonsUI and hides any meld view, so the two popups
     * are never shown together.
     */
    private void launchGameResultsFragment(final Event evnt, boolean isWinner) {
        hideView(mSmartCorrectionView);
        isGameResultsShowing = true;
        dismissToolTipView();

        setTableButtonsUI();
        hideView(mMeldCardsView);

        String tblPos = checkTableIdPosition(evnt.getTableId());
        setGameResultsView(mGameResultsView, evnt, mTableDetails, isWinner, tblPos);
        // Always passes isLast as true, so closing these results also logs the last-hand event.
        handlePopUpCloseBtn(mGameResultsView, true, true);
        showView(mSubFragment);

    }


    /**
     * Cards are matched by suit, face and index joined with no separator, which is a different key
     * from the one in removeDiscardedCardOnShow.
     */
    private void removeCardsOnMeld(ArrayList<PlayingCard> playingCardList) {

        // Groups and cards are walked from the end, so a removal does not shift the positions
        // still to be visited.
        for (int j = mGroupList.size() - 1; j >= 0; j--) {
            ArrayList<PlayingCard> singleList = mGroupList.get(j);
            for (int k = singleList.size() - 1; k >= 0; k--) {
                String cardNameInCardList = String.format("%s%s%s", singleList.get(k).getSuit(), singleList.get(k).getFace(), singleList.get(k).getIndex());
                for (int i = playingCardList.size() - 1; i >= 0; i--) {
                    String cardNameInPlayingCard = String.format("%s%s%s", playingCardList.get(i).getSuit(), playingCardList.get(i).getFace(), playingCardList.get(i).getIndex());
                    if (cardNameInPlayingCard.equalsIgnoreCase(cardNameInCardList)) {
                        singleList.remove(k);
                    }

                }
            }
        }

        // Redraws the groups after removal. Empty groups are left in mGroupList, not removed.
        setGroupView(false);
    }


    private void removeDiscardedCardOnShow(PlayingCard cardDscrd) {
        // Key with a hyphen between face and index, for example suit, face, "-", index. Both sides
        // of the comparison use the same format.
        String cardNameInDiscardedCard = String.format("%s%s-%s", cardDscrd.getSuit(),
                cardDscrd.getFace(), cardDscrd.getIndex());
        TLog.e("alex ", "discarded card=" + cardNameInDiscardedCard);

        // At most one card is removed per group, because the inner loop stops at its first match.
        // Other groups are still searched.
        for (int j = 0; j < mGroupList.size(); j++) {
            ArrayList<PlayingCard> singleList = mGroupList.get(j);
            for (int k = 0; k < singleList.size(); k++) {
                String cardNameInCardList = String.format("%s%s-%s", singleList.get(k).getSuit(), singleList.get(k).getFace(), singleList.get(k).getIndex());
                if (cardNameInDiscardedCard.equalsIgnoreCase(cardNameInCardList)) {
                    try {
                        // The removal is by object, not by position, and a failure is logged so
                        // the loop carries on.
                        mGroupList.get(j).remove(cardDscrd);
                    } catch (Exception e) {
                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "removeDiscardedCardOnShow");
                    }
                    break;
                }
            }
        }

        // Keeps the discarded card for later use, then redraws the groups.
        tempDiscardedCard = cardDscrd;
        setGroupView(false);
        // Reloads the local groups from the view after redrawing, so mGroupList matches what the
        // player sees before updateCardsView runs.
        mGroupList = mRummyView.getUpdatedCardsGroup();
        updateCardsView();
    }

}
