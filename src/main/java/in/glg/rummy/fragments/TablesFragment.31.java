/*
 * Runs the player's side of one rummy table: confirmation dialogs for show, drop and auto-drop,
 * engine requests for seat search, melds, declare and table extras, resets of the seat views, and
 * the sequential card-deal animation. Requests are built as model objects, turned into XML by
 * RummyUtils.getObjXMl and sent through the GameEngine singleton with a response listener, so
 * replies arrive later through callbacks. The methods share the table state (tableId, mGameId,
 * mTableDetails, userData, mDiscardedCard) and the host activity, which every path casts to
 * TableActivityRummy. Button taps pass through elapsed-time gates before anything is sent to the
 * engine.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.anim.Animation;
import in.glg.rummy.anim.AnimationListener;
import in.glg.rummy.anim.TransferAnimation;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.TableDetailsRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.MeldBox;
import in.glg.rummy.models.MeldReply;
import in.glg.rummy.models.MeldRequest;
import in.glg.rummy.models.PickDiscard;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.SearchTableRequest;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the overflow drawer's item clicks through onItemClick; the show and drop dialogs install
 * their own anonymous listeners per dialog instance.
 */
public class TablesFragment extends BaseFragment implements
    View.OnClickListener, AdapterView.OnItemClickListener {

  /**
   * Tag passed to CommonMethods.logErrorForAll and TLog whenever sending a request to the engine
   * fails.
   */
  private static final String TAG;

  /**
   * Every caller casts this to TableActivityRummy, and the dialogs are only shown while it is
   * non-null and not finishing.
   */
  private Activity mActivity = null;

  /**
   * Decides in showDropDialog whether Yes drops at once (own turn) or only turns on auto-drop for
   * a later turn.
   */
  public boolean isCurrentlyMyTurn = false;
  // 2 s delay for show button click
  private long mLastClickTimeForShowClick = 0;
  /**
   * Compared with mLastClickTimeForShowClick by givenTimeIsPassed; the stamp comes from
   * elapsedRealtime, so wall-clock changes do not shift the window.
   */
  private long mDefaultTimeForShowClick = 2000;
  // 2 s delay for drop button click
  private long mDefaultTimeForDrop = 2000;
  /**
   * Stays zero until the first accepted Yes in the drop dialog, after which it holds that click's
   * elapsedRealtime.
   */
  private long mLastClickTimeForDropClick = 0;


  private ImageView mUserTossCard;
  private ImageView mPlayer2Cards;
  private ImageView mPlayer3Cards;
  private ImageView mPlayer4Cards;
  private ImageView mPlayer5Cards;
  private ImageView mPlayer6Cards;

  private Button mDropPlayer;
  private ImageView mClosedCard;
  private Button mShowBtn;
  private Button mDeclareBtn;
  private PlayingCard mDiscardedCard;
  private LoginResponse userData;
  private TableConfirmationDialog dropDialog, showDialog;
  /**
   * Sent unchanged as the "cards" value of the confirm-to-show event.
   */
  private String mLatestCardState = "";
  /**
   * Index of the next dummy view in animateCards; it is reset to 0 whenever a deal ends so the
   * next deal starts from the first slot.
   */
  int count = 0;
  // Removes the meld cards fragment once the declare is answered
  private OnResponseListener declareListner = new OnResponseListener(ShowEventResponse.class) {
    @Override
    public void onResponse(Object o) {
      if (o != null) {
        removeMeldCardsFragment();
      }
    }
  };
  // Dummy views for slots
  private ArrayList<ImageView> mDummyVies = new ArrayList<>();

  private View mThirdPlayerLayout, mFourthPlayerLayout, mSecondPlayerLayout;
  private View mFifthPlayerLayout, mSixthPlayerLayout, mUserPlayerLayout;

  //Rank layout
  private View player_2_rank_layout;
  private View player_3_rank_layout;
  private View player_4_rank_layout;
  private View player_5_rank_layout;
  private View player_6_rank_layout;

  private LinearLayout player_2_autoplay_box, player_3_autoplay_box, player_4_autoplay_box;
  private LinearLayout player_5_autoplay_box, player_6_autoplay_box;

  /**
   * Sent as the table key in every engine request and in every analytics event map here.
   */
  public String tableId;
  private RelativeLayout mDialogLayout;
  private FrameLayout mSubFragment;
  /**
   * Supplies the bet, type, cost and stream settings copied into searchTable; while it is null,
   * searchTable does nothing and no drop-move checkbox is offered.
   */
  private TableDetails mTableDetails;
  private DrawerLayout mDrawerLayout;
  private RummyViewGameRoom mRummyView;
  /**
   * Used as the uuid of the MeldReply in sendCardsOnDeclare, tying the declare reply to the engine
   * message that asked for it.
   */
  private String meldMsgUdid;
  /**
   * Kept in step with the drop-move checkbox; set true whenever the checkbox is offered and
   * cleared by No or close.
   */
  private boolean isMoveToOtherTable = false;
  /**
   * Checked only by showDropDialog, where it blocks the drop-move checkbox; showAutoDropDialog
   * ignores it.
   */
  private boolean is_private = false;

  // To calculate the time spent on joining a new table
  private long joinNewTableStartTime = 0;

  // Variable to hold the gameId
  public String mGameId = "";

  /**
   * Trimmed by updatedStacks each time a card is picked from the face-down deck.
   */
  private ArrayList<PlayingCard> faceDownCardList;

    /*Open show dialog layout*/

  private void showPlaceShowDialog(View view) {
    // Disable the drop button
    disableDropButton(mDropPlayer);
    // Create a show confirmation dialog
    showDialog = new TableConfirmationDialog(view.getContext(),
        mActivity.getString(R.string.place_show_msg), tableId, mGameId);

    // yes-show button is clicked on clicking the button a server call will be made.
    showDialog.setYesClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 2 second delay to avoid multiple clicks on show button that
        // may lead many server request to make.
        if (!((TableActivityRummy) mActivity)
            .givenTimeIsPassed(mLastClickTimeForShowClick, mDefaultTimeForShowClick)) {
          return;
        }
        // The stamp is taken only after the gate passes, so taps rejected inside the window do not
        // push it further out.
        mLastClickTimeForShowClick = SystemClock.elapsedRealtime();
        // Get discarded card as it need to pass in the make show request.
        PlayingCard tempDiscardedCard = getDiscardedCard();
        // The suit is placed before the face with no separator to form the card string for the
        // event.
        String tempDiscardedCardStr = tempDiscardedCard.getSuit() + tempDiscardedCard.getFace();
        // Get the position of the table
        String tablePlayerId = checkTableIdPosition(tableId);
        // Map that contains the key-values of the events
        HashMap<String, String> data = new HashMap<>();
        data.put("table_position", tablePlayerId);
        data.put("table_id", tableId);
        data.put("game_id", mGameId);
        data.put("discarded_card", tempDiscardedCardStr);
        data.put("cards", mLatestCardState);
        data.put("cards_count", String.valueOf(getTotalCards()));
        // The confirm event is sent before any UI change and before the show request goes out.
        CommonMethods.sendRummyGraphDBEvents(mActivity, data,
            String.valueOf(RummyGraphDBEvents.rummy_confirm_to_show));
        // Hide place show dialog
        showDialog.dismiss();
        removeDiscardedCardOnShow(tempDiscardedCard);
        clearSelectedCards();
        dismissQuickMenu();
        // Runs after the discarded card has been removed from the hand, so the slots sent no
        // longer contain it.
        sendCardsSlots();
        showHideView(false, mShowBtn, true);
        showHideView(true, mDeclareBtn, false);
        disableDropButton(mDropPlayer);
        // The closed-card drawable is looked up by name at run time and put back on the deck image
        // before the show request.
        mClosedCard.setImageDrawable(ContextCompat.getDrawable(getContext(),
            mActivity.getResources().getIdentifier("closedcard",
                "drawable", mActivity.getPackageName())));
        mClosedCard.setVisibility(View.VISIBLE);
        // Make request to SHOW
        doShow(tempDiscardedCard);
      }
    });
    // No-close button is clicked
    showDialog.setNoAndCloseClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // No restores and re-enables the show button; the drop button stays disabled from the
        // start of this method.
        showHideView(true, mShowBtn, false);
        enableView(mShowBtn);
        showDialog.dismiss();
      }
    });
    // Showing a dialog on a finishing activity would fail with a bad window token, so the dialog
    // is skipped in that case.
    if (mActivity != null && !mActivity.isFinishing()) {
      showDialog.show();
    }
  }

  /*Open an auto drop dialog*/
  private void showAutoDropDialog() {
    // Always uses the auto-drop message, whoever's turn it is, because this dialog only sets a
    // setting for later.
    dropDialog = new TableConfirmationDialog(mActivity,
        mActivity.getString(R.string.auto_drop_game_msg), tableId, mGameId);
    // Tourney table then don't show the drop and join play table check-box.
    if (mTableDetails != null && mTableDetails.getMaxPlayer().equalsIgnoreCase("6")
        && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")
        && !isTourneyTable()
        && mTableDetails.getGame_setting_type().equalsIgnoreCase("NORMAL")) {
      // The checkbox is offered only on 6-player PR_JOKER NORMAL cash tables that are not
      // tourneys, and it starts checked, matching isMoveToOtherTable set to true.
      dropDialog.setDropMoveCheckBox(true);
      isMoveToOtherTable = true;
      // Each tap flips both the checkbox and isMoveToOtherTable, so the flag always mirrors what
      // the user sees.
      dropDialog.moveConfirmationClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (dropDialog.isDropAndMoveChecked()) {
            dropDialog.setDropMoveCheckBox(false);
            isMoveToOtherTable = false;
          } else {
            dropDialog.setDropMoveCheckBox(true);
            isMoveToOtherTable = true;
          }
        }
      });

      // Send graph DB event when drop move popup displayed
      // Map that contains the key-values of the events
      HashMap<String, String> data = new HashMap<>();
      data.put("table_position", checkTableIdPosition(tableId));
      data.put("table_id", tableId);
      data.put("game_id", mGameId);
      CommonMethods.sendRummyGraphDBEvents(getContext(),
          data, String.valueOf(RummyGraphDBEvents.rummy_drop_move_pop_up_shown));
    } else {
      // set default click listener
      dropDialog.moveConfirmationClickListener(null);
    }

    dropDialog.setYesClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Yes only records auto-drop as on; this listener does not dismiss the dialog.
        setAutoDropSetting(true);
        if (dropDialog.isDropMoveUIVisible()) {
          // Map that contains the key-values of the events
          HashMap<String, String> data = new HashMap<>();
          data.put("table_position", checkTableIdPosition(tableId));
          data.put("table_id", tableId);
          data.put("game_id", mGameId);
          CommonMethods.sendRummyGraphDBEvents(getContext(),
              data, String.valueOf(RummyGraphDBEvents.rummy_drop_move_pop_up_shown));
        }
      }
    });

    // No-close button is clicked
    dropDialog.setNoAndCloseClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        isMoveToOtherTable = false;
        setAutoDropSetting(false);
        // The event is limited to the No button, so closing the dialog another way records
        // nothing.
        if (dropDialog.isDropMoveUIVisible() && view.getId() == R.id.no_btn) {
          // Map that contains the key-values of the events
          HashMap<String, String> data = new HashMap<>();
          data.put("table_position", checkTableIdPosition(tableId));
          data.put("table_id", tableId);
          data.put("game_id", mGameId);
          CommonMethods.sendRummyGraphDBEvents(getContext(),
              data, String.valueOf(RummyGraphDBEvents.rummy_drop_move_pop_up_no_clicked));
        }
      }
    });

    if (mActivity != null && !mActivity.isFinishing()) {
      dropDialog.show();
    }
  }

  /*Open drop dialog layout*/
  private void showDropDialog() {

    // Without an engine connection the activity shows its not-connected UI and no dialog is built.
    if (!((TableActivityRummy) mActivity).isConnectedToGameEngine()) {
      ((TableActivityRummy) mActivity).showUpNotConnectedToEngineUI();
      return;
    }
    // On the player's own turn the text asks for an immediate drop; otherwise it offers auto-drop
    // on the next turn.
    if (isCurrentlyMyTurn) {
      dropDialog = new TableConfirmationDialog(mActivity,
          mActivity.getString(R.string.drop_game_msg), tableId, mGameId);
    } else {
      dropDialog = new TableConfirmationDialog(mActivity,
          mActivity.getString(R.string.auto_drop_game_msg), tableId, mGameId);
    }
    // Tourney table then don't show the drop and join play table check-box.
    if (mTableDetails != null && mTableDetails.getMaxPlayer().equalsIgnoreCase("6")
        && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")
        && !isTourneyTable() && !is_private
        && mTableDetails.getGame_setting_type().equalsIgnoreCase("NORMAL")) {
      dropDialog.setDropMoveCheckBox(true);
      isMoveToOtherTable = true;
      dropDialog.moveConfirmationClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (dropDialog.isDropAndMoveChecked()) {
            dropDialog.setDropMoveCheckBox(false);
            isMoveToOtherTable = false;
          } else {
            dropDialog.setDropMoveCheckBox(true);
            isMoveToOtherTable = true;
          }
          TLog.e("alex","ismoveTootherTable = "+isMoveToOtherTable);
        }
      });

      // Send graph DB event when drop move popup displayed
      // Map that contains the key-values of the events
      HashMap<String, String> data = new HashMap<>();
      // This map carries only table_id and game_id, without the table_position key the other
      // events include.
      data.put("table_id", tableId);
      data.put("game_id", mGameId);
      CommonMethods.sendRummyGraphDBEvents(getContext(),
          data, String.valueOf(RummyGraphDBEvents.rummy_drop_move_pop_up_shown));
    } else {
      // Set default click listener
      dropDialog.moveConfirmationClickListener(null);
    }

    dropDialog.setYesClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 2 second delay to avoid multiple clicks on drop button that
        // may lead many server request to make.
        if (!((TableActivityRummy) mActivity).
            givenTimeIsPassed(mLastClickTimeForDropClick, mDefaultTimeForDrop)) {
          return;
        }
        mLastClickTimeForDropClick = SystemClock.elapsedRealtime();
        // On the player's own turn the dialog closes and dropPlayer(true) sends the drop;
        // otherwise auto-drop is switched on and the dialog is left open.
        if (isCurrentlyMyTurn) {
          dropDialog.dismiss();
          // Message to drop the player
          dropPlayer(true);
        } else {
          setAutoDropSetting(true);
        }
        // The yes-clicked event is sent only when the drop-move option was part of the dialog.
        if (dropDialog.isDropMoveUIVisible()) {
          // Map that contains the key-values of the events
          HashMap<String, String> data = new HashMap<>();
          // Get the position of the table
          String tablePlayerId = checkTableIdPosition(tableId);
          data.put("table_position", tablePlayerId);
          data.put("table_id", tableId);
          data.put("game_id", mGameId);
          CommonMethods.sendRummyGraphDBEvents(getContext(),
              data, String.valueOf(RummyGraphDBEvents.rummy_drop_move_pop_up_yes_clicked));
        }
      }
    });

    // No-close button is clicked
    dropDialog.setNoAndCloseClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        isMoveToOtherTable = false;
        // On the player's own turn the drop button is shown again; otherwise No cancels any
        // auto-drop already set.
        if (isCurrentlyMyTurn) {
          dropDialog.dismiss();
          showView(mDropPlayer);
        } else {
          setAutoDropSetting(false);
        }

        if (dropDialog.isDropMoveUIVisible() && view.getId() == R.id.no_btn) {
          // Map that contains the key-values of the events
          HashMap<String, String> data = new HashMap<>();
          // Get the position of the table
          String tablePlayerId = checkTableIdPosition(tableId);
          data.put("table_position", tablePlayerId);
          data.put("table_id", tableId);
          data.put("game_id", mGameId);
          CommonMethods.sendRummyGraphDBEvents(mActivity,
              data, String.valueOf(RummyGraphDBEvents.rummy_drop_move_pop_up_no_clicked));
        }
      }
    });

    if (mActivity != null && !mActivity.isFinishing()) {
      dropDialog.show();
    }
  }

  /**
   * Searches for and joins another table with the current table's settings.
   */
  public void searchTable(Event mEvent) {
    // Every search parameter comes from the current table, so nothing is sent without it.
    if (mTableDetails == null) {
      return;
    }
    // Start time of joining the new table
    joinNewTableStartTime = System.currentTimeMillis();
    SearchTableRequest dropMeReq = new SearchTableRequest();
    dropMeReq.setCommand("search_join_table");
    // Table id and uuid come from the triggering event, not from tableId, so the request refers to
    // the engine message that caused it.
    dropMeReq.setTableId(mEvent.getTableId());
    dropMeReq.setUuid(mEvent.getMsg_uuid());
    dropMeReq.setBet(mTableDetails.getBet());
    dropMeReq.setUserId(userData.getUserId());
    dropMeReq.setTableType(mTableDetails.getTableType());
    dropMeReq.setTableCost(mTableDetails.getTableCost());
    dropMeReq.setMaxPlayers(mTableDetails.getMaxPlayer());
    dropMeReq.setConversion(mTableDetails.getConversion());
    dropMeReq.setStreamId(mTableDetails.getStreamid());
    dropMeReq.setStreamName(mTableDetails.getStreamname());
    // Always joins as a player with a buy-in of "0"; the reply is handled by searchTableResponse.
    dropMeReq.setTableJoinAs("play");
    dropMeReq.setBuyinamount("0");
    dropMeReq.setUnique_gamesettings_id(mTableDetails.getUnique_gamesettings_id());
    dropMeReq.setNickName(userData.getNickName());
    try {
      GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(),
          RummyUtils.getObjXMl(dropMeReq), searchTableResponse);
    } catch (GameEngineNotRunning e) {
      // If the engine is not running, the user is told to restart and the error is logged; no
      // request is queued.
      Toast.makeText(mActivity, R.string.error_restart, Toast.LENGTH_SHORT).show();
      CommonMethods.logErrorForAll(TAG, e.getMessage(), "searchTable");
    }

  }

  // Method will reset the player base UI.
  private void resetAllPlayers() {
    // Reset the state of all Sub(Player) view frames.
    resetPlayerData(mUserPlayerLayout);
    // All six seat frames are reset, the user's own seat included.
    resetPlayerData(mSecondPlayerLayout);
    resetPlayerData(mThirdPlayerLayout);
    resetPlayerData(mFourthPlayerLayout);
    resetPlayerData(mFifthPlayerLayout);
    resetPlayerData(mSixthPlayerLayout);

    // Opponent card backs exist only for seats 2 to 6, so only those are hidden.
    invisibleView(mPlayer2Cards);
    invisibleView(mPlayer3Cards);
    invisibleView(mPlayer4Cards);
    invisibleView(mPlayer5Cards);
    invisibleView(mPlayer6Cards);

    invisibleView(player_2_rank_layout);
    invisibleView(player_3_rank_layout);
    invisibleView(player_4_rank_layout);
    invisibleView(player_5_rank_layout);
    invisibleView(player_6_rank_layout);

    // Reset the opponent cards
    if (isAdded()) {
      resetOpponentCards();
    }

    // Reset the waiting player
    resetWaitingplayer();

    // Make auto play items invisible
    invisibleView(player_2_autoplay_box);
    invisibleView(player_3_autoplay_box);
    invisibleView(player_4_autoplay_box);
    invisibleView(player_5_autoplay_box);
    invisibleView(player_6_autoplay_box);
  }

  /*
     * Send Cards to server on declare
     * */
  private void sendCardsOnDeclare(ArrayList<ArrayList<PlayingCard>> cards) {
    TLog.e("sendCardsOnDeclare meldMsgUdid", meldMsgUdid + " " + this + " table id " + tableId);

    // Each inner list becomes one MeldBox in the same order, so three card groups give three
    // boxes.
    List<MeldBox> castList = new ArrayList<>();
    for (ArrayList<PlayingCard> boxes : cards) {
      MeldBox meldRequestToEngine = new MeldBox();
      meldRequestToEngine.setMeldBoxes(boxes);
      castList.add(meldRequestToEngine);
    }
    // Sent as a reply with text "200" and type "+OK" under meldMsgUdid, not as a new command with
    // a fresh uuid.
    MeldReply meldRequestToEngine = new MeldReply();
    meldRequestToEngine.setText("200");
    meldRequestToEngine.setType("+OK");
    meldRequestToEngine.setUuid(meldMsgUdid);
    meldRequestToEngine.setTableId(tableId);
    meldRequestToEngine.setTimeStamp(String.valueOf(System.currentTimeMillis()));
    meldRequestToEngine.setMeldBoxes(castList);

    // The stored meld request is cleared before sending, so it is gone even if the send then
    // fails.
    RummyUtils.setMeldRequest(null);
    try {
      GameEngine.getInstance().sendRequestToEngine(mActivity,
          RummyUtils.getObjXMl(meldRequestToEngine), declareListner);
    } catch (GameEngineNotRunning e) {
      // A failed declare send is only logged; the user sees no message.
      CommonMethods.logErrorForAll(TAG, e.getMessage(), "sendCardsOnDeclare");
      TLog.d(TAG, "doMelds" + e.getLocalizedMessage());
    }

  }

  /*
     * Send Cards to Server on any meld event
     * */
  private void sendMeldCards(ArrayList<ArrayList<PlayingCard>> cards) {

    // Nothing is sent without a discarded card, because its face and suit are part of the meld
    // request.
    if (mDiscardedCard != null) {
      List<MeldBox> castList = new ArrayList<MeldBox>();
      for (ArrayList<PlayingCard> boxes : cards) {
        MeldBox meldRequestToEngine = new MeldBox();
        meldRequestToEngine.setMeldBoxes(boxes);
        castList.add(meldRequestToEngine);
      }
      MeldRequest meldRequestToEngine = new MeldRequest();
      meldRequestToEngine.setCommand("meld");
      meldRequestToEngine.setMeldBoxes(castList);
      meldRequestToEngine.setFace(mDiscardedCard.getFace());
      meldRequestToEngine.setSuit(mDiscardedCard.getSuit());
      // Unlike the declare reply, each meld request gets a new uuid.
      meldRequestToEngine.setUuid(RummyUtils.generateUuid());
      meldRequestToEngine.setTableId(tableId);

      try {
        GameEngine.getInstance().sendRequestToEngine(mActivity,
            RummyUtils.getObjXMl(meldRequestToEngine), meldListner);
      } catch (GameEngineNotRunning e) {
        CommonMethods.logErrorForAll(TAG, e.getMessage(), "sendMeldCards");
        TLog.d(TAG, "doMelds" + e.getLocalizedMessage());
      }
    }
  }

  private void handleBackButton(View view) {
    // The view must be focusable and focused to receive the back key through its key listener.
    view.setFocusableInTouchMode(true);
    view.requestFocus();
    view.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back first closes the dialog layout, then the sub-fragment; returning true consumes the
        // key, and false lets the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          //handle back button pressed
          if (mDialogLayout.getVisibility() == View.VISIBLE) {
            hideView(mDialogLayout);
            return true;
          } else if (mSubFragment.getVisibility() == View.VISIBLE) {

            // The game tables layout is shown again only while the I-am-back screen is not
            // showing.
            if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
              ((TableActivityRummy) mActivity).showGameTablesLayout(tableId);
            }

            hideView(mSubFragment);
            return true;
          }
        }
        return false;
      }
    });
  }

  private void getTableExtra() {
    // A null tableId means no request is made.
    if (tableId != null) {
      TableDetailsRequest dropMeReq = new TableDetailsRequest();
      dropMeReq.setCommand("get_table_extra");
      dropMeReq.setTableId(tableId);
      dropMeReq.setUuid(RummyUtils.generateUuid());
      try {
        GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(),
            RummyUtils.getObjXMl(dropMeReq), tableExtraLisner);
      } catch (GameEngineNotRunning e) {
        CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTableExtra");
        Toast.makeText(mActivity, R.string.error_restart, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void updatedStacks(PickDiscard pickDiscard) {
    // Only face-down picks change the list; picks from any other deck leave it unchanged.
    if (pickDiscard.getDeck().equalsIgnoreCase("face_down")) {
      // we have a pick from face down deck remove a card from list;
      for (PlayingCard card : faceDownCardList) {
        if (card.getFace().equalsIgnoreCase(pickDiscard.getFace()) &&
            card.getSuit().equalsIgnoreCase(pickDiscard.getSuit())) {
          // Only the first card matching face and suit (case-insensitive) is removed; the break
          // ends the for-each right after the removal, which the ArrayList iterator needs to avoid
          // a ConcurrentModificationException.
          faceDownCardList.remove(card);
          break;
        }
      }
    }
  }

  // ItemClick Event on OverFlow menu options
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    // The drawer closes for any item, including positions with no case below.
    mDrawerLayout.closeDrawer(Gravity.END);

    // Positions 1 to 5 map to settings, last hand, scoreboard, game info and report a problem;
    // other positions only close the drawer.
    switch (position) {
      case 1:
        ((TableActivityRummy) mActivity).setUpGameSettings();
        break;

      case 2:
        // will open last hand dialog
        ((TableActivityRummy) mActivity).setLastHandEvent();
        break;

      case 3:
        ((TableActivityRummy) mActivity).showScoreBoardView();
        break;
      // Game info is set before it is shown so the view has current data.
      case 4:
        ((TableActivityRummy) mActivity).setGameInfo();
        ((TableActivityRummy) mActivity).showGameInfo();

        break;

      // Report a problem also sets game info first, so the report has table details.
      case 5:

        // Report a problem
        ((TableActivityRummy) mActivity).setGameInfo();
        ((TableActivityRummy) mActivity).setReportProblem();


        break;
    }

  }

  /**
   * requireActivity throws IllegalStateException if the fragment is not attached.
   */
  private void refreshActivity() {
    ((TableActivityRummy) requireActivity()).restart();
  }

  /**
   * A non-null event opens the results fragment with the flag set to true; a null event shows "No
   * entries found." instead.
   */
  public void showLastGameResult(Event event) {
    if (event != null) {
      launchGameResultsFragment(event, true);
      return;
    }
    showGenericGameRoomDialog(mActivity, "No entries found.");
  }

  /**
   * The game buttons are hidden while the sub-fragment covers the table.
   */
  public boolean canShowGameButtons() {
    if (mSubFragment.getVisibility() == View.VISIBLE) {
      return false;
    } else {

      return true;
    }
  }


  /*
     * Animate dealing of cards sequentially.
     * */
  private void animateCards(int position, final Event pickCard) {
    // If the activity is coming back from I-am-back, the animation is skipped and the deal is
    // handled at once.
    boolean isIamBackShowing = ((TableActivityRummy) mActivity).isFromIamBack();
    if (isIamBackShowing) {
      count = 0;
      handleSendDealEvent(pickCard);
      TLog.e("alex","card animation calling i am from back");
    } else if (position > mDummyVies.size() - 1) {
      TLog.e("alex","card animation calling plosition > mDummyVies");
      count = 0;
      handleSendDealEvent(pickCard);
    } else {
      TLog.e("alex","card animation calling else part");
      final ImageView iv = mDummyVies.get(position);
      iv.setVisibility(View.VISIBLE);
      TransferAnimation anim = new TransferAnimation(iv);
      // Each card takes 150 ms, and the next starts only in onAnimationEnd, so cards are dealt one
      // after another.
      anim.setDuration(150);
      anim.setListener(new AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

          // When a card arrives, the toss card is hidden and a new card view from mRummyView,
          // showing the closed-card image, joins the hand before the dummy view is hidden.
          hideView(mUserTossCard);
          final LinearLayout card = mRummyView.getCard();
          ImageView img = card.findViewById(R.id.cardImageView);
          img.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable",
              mActivity.getPackageName()));
          hideView(iv);
          mRummyView.addCard(card, false);
          // The animation calls itself again from the listener with the next index instead of
          // looping, so each step waits for the one before it.
          if(count<mDummyVies.size()){
            count++;
            animateCards(count, pickCard);
          }else {
            count=0;
            clearAnimationData();
            handleSendDealEvent(pickCard);
          }
        }
      });
      // The destination is the root view's last child, or mUserTossCard when the root has no
      // children.
      View ref = mUserTossCard;
      for (int i = 0; i < mRummyView.getRootView().getChildCount(); i++) {
        ref = mRummyView.getRootView().getChildAt(i);
      }
      anim.setDestinationView(ref).animate();
    }
  }

}
