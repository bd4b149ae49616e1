/*
 * Runs the rummy table screen for one table. setTableData fills the header from TableDetails:
 * table id, variant label, bet and wallet balance. It also stores the bet and chip type in
 * preferences and sets a crash-report key. clearData returns all per-game flags, card lists,
 * timers and seat views to the state before a game starts. blockUserView and unBlockUserView
 * switch every seat between its content panel and its info block. jsonObjectRequest posts the
 * shared jsonObject to the events URL through a lazily created Volley queue and clears the static
 * alTrackList on success.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tornetor.TR_LIB.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.PrefManagerTracker;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Shared mutable state lives in the instance fields below and in the static myTableId and
 * alTrackList, so every instance of this fragment sees the same table id and tracking list.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG;
    /**
     * Holds the table id as text, filled by setTableData through string concatenation, for example
     * table id 42 becomes "42".
     */
    public static String myTableId;
    private ArrayList<PlayingCard> faceDownCardList;
    /**
     * A copy-on-write list, so iterating it cannot throw ConcurrentModificationException if it is
     * changed at the same time; clearData empties it along with faceDownCardList.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    private TextView game_id_tb;
    private LinearLayout ll_drop_go_checkbox;
    private LinearLayout ll_last_game_checkbox;
    private TextView mBet;
    private ImageView mClosedCard;
    private Button mDeclareBtn;
    private ImageView mFaceDownCards;
    private View mFifthPlayerLayout;
    private View mFourthPlayerLayout;
    /**
     * One of three timers that clearData cancels; cancelTimer accepts null, so a timer that was
     * never started is fine.
     */
    private CountDownTimer mGameScheduleTimer;
    private TextView mGameShecduleTv;
    private TextView mGameType;
    private ImageView mJokerCard;
    private ImageView mOpenCard;
    private ImageView mOpenJokerCard;
    private ImageView mPlayer2Cards;
    private ImageView mPlayer3Cards;
    private ImageView mPlayer4Cards;
    private ImageView mPlayer5Cards;
    private ImageView mPlayer6Cards;
    private View mReshuffleView;
    private RummyViewGameRoom mRummyView;
    private View mSecondPlayerLayout;
    private ArrayList<PlayingCard> mSelectedCards;
    private View mSixthPlayerLayout;
    private TextView mTableId;
    private View mThirdPlayerLayout;
    private View mUserPlayerLayout;
    private ImageView mUserTossCard;
    private TextView mWrongMeldTv;
    private RummyCountDownTimer meldTimer;
    private List<LinearLayout> playerCards;
    private CountDownTimer playerTurnOutTimer;
    private LinearLayout players_join_status_layout;
    private LoginResponse userData;
    /**
     * This flag and userNotDeclaredCards are both reset to false in clearData, so they only hold
     * for the current game.
     */
    private boolean userDeclaredCardsOnOpponentShow;
    private boolean userNotDeclaredCards;
    private TextView user_bal_tv;
    /**
     * Null until the fragment is given its host; jsonObjectRequest, setTableData,
     * resetOpponentCards and setUpFullScreen all dereference it.
     */
    private Activity mActivity = null;
    private boolean actionPerformed = false;
    /**
     * Starts true and clearData restores true, so a fresh or reset table always allows leaving.
     */
    private boolean canLeaveTable = true;
    public boolean isCurrentlyMyTurn = false;
    /**
     * Package-private counter that animateDispatchCards wraps back to 0 against the size of
     * playerCards.
     */
    int count = 0;
    private boolean isCardsDistributing = false;
    private boolean isMeldFragmentShowing = false;
    public boolean isPlacedShow = false;
    public boolean isOpponentShow = false;


    private boolean isTossEventRunning = false;
    private boolean isUserDropped = false;
    private boolean isUserWaiting = false;
    private boolean isUserPlacedValidShow = false;

    public boolean isYourTurn = false;
    private String tableType = "";
    private boolean isCardPicked = false;

    /**
     * Kept as text and replaced by tableDetails.getBet() in setTableData; "0" only holds before
     * table data arrives.
     */
    private String betAmount = "0";
    /**
     * Card groups for the current hand; clearData empties the outer list.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();

    private boolean mIsMelding = false;

    private boolean opponentValidShow = false;
    /**
     * Defaults to "free" and is overwritten with tableDetails.getTableCost() in setTableData.
     */
    private String table_cost_type = "free";
    private int turnCount = 0;

    /**
     * Created on the first jsonObjectRequest call and reused for every later post.
     */
    private RequestQueue requestQueue;
    /**
     * Request body for jsonObjectRequest; it must be assigned before that method runs, because the
     * request is built from its current value.
     */
    JSONObject jsonObject;

    /**
     * Sends jsonObject as a POST to RummyUtils.events_url. On success it logs the reply and
     * empties alTrackList. On error it only logs, so pending tracking entries stay in the list.
     */
    private void jsonObjectRequest() {
        // Lazy creation with the activity as context; mActivity must already be set when this
        // first runs.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mActivity);
        }
        String Url = RummyUtils.events_url;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Url,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                TLog.e(TAG, response.toString());
                // Only a successful response clears the shared tracking list, so entries are
                // dropped once the server has answered.
                alTrackList.clear();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Overrides the request headers so the body is declared as UTF-8 JSON.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so this call returns at once.
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Static and shared by every instance of this fragment; emptied only by a successful events
     * post.
     */
    public static ArrayList<String> alTrackList;

    /**
     * Returns the table to its pre-game state. It resets the turn and show flags first, then
     * cancels timers and clears card views, then resets every seat, so no stale flag survives into
     * the next deal.
     */
    private void clearData() {

        loadDummyCardsView();

        RummyUtils.quit_table_in_progress = false;
        actionPerformed = false;
        game_id_tb.setText("");
        isCardPicked = false;
        turnCount = 0;
        isCurrentlyMyTurn = false;
        isYourTurn = false;
        // Reports the now-false turn state together with the "clearData" label, so the turn record
        // also sees the reset.
        updateTurnEventsToGraphDb(isCurrentlyMyTurn, "clearData");
        userNotDeclaredCards = false;
        userDeclaredCardsOnOpponentShow = false;
        isUserDropped = false;
        setGameStarted(false);
        isTossEventRunning = false;
        isCardsDistributing = false;
        isMeldFragmentShowing = false;
        canLeaveTable = true;
        isPlacedShow = false;
        isOpponentShow = false;
        opponentValidShow = false;



        dismissQuickMenu();
        // mSelectedCards must already be non-null here; clearing it drops any cards still picked
        // from the last hand.
        mSelectedCards.clear();
        mIsMelding = false;

        isUserPlacedValidShow = false;

        faceUpCardList.clear();
        faceDownCardList.clear();

        // All three game timers are stopped so none can fire into the reset table; cancelTimer
        // skips timers that are null.
        cancelTimer(meldTimer);
        cancelTimer(mGameScheduleTimer);
        cancelTimer(playerTurnOutTimer);
        mRummyView.removeViews();
        resetAllGroupsCountUI();

        setAutoDropSetting(false);
        mOpenCard.setVisibility(View.INVISIBLE);
        mUserTossCard.setVisibility(View.GONE);
        mJokerCard.setVisibility(View.GONE);
        mFaceDownCards.setVisibility(View.INVISIBLE);
        mGameShecduleTv.setVisibility(View.INVISIBLE);
        mOpenCard.setVisibility(View.INVISIBLE);
        mOpenJokerCard.setVisibility(View.GONE);
        mClosedCard.setVisibility(View.INVISIBLE);
        cancelTimer(meldTimer);
        cancelTimer(playerTurnOutTimer);


        // Every opponent seat goes back to full opacity (1f), whatever value it held during the
        // game.
        mSecondPlayerLayout.setAlpha(1f);
        mThirdPlayerLayout.setAlpha(1f);
        mFourthPlayerLayout.setAlpha(1f);
        mFifthPlayerLayout.setAlpha(1f);
        mSixthPlayerLayout.setAlpha(1f);

        resetPlayerUi(mSecondPlayerLayout);
        resetPlayerUi(mThirdPlayerLayout);
        resetPlayerUi(mFourthPlayerLayout);
        resetPlayerUi(mFifthPlayerLayout);
        resetPlayerUi(mSixthPlayerLayout);
        resetPlayerUi(mUserPlayerLayout);
        hideView(mDeclareBtn);
        hideView(mWrongMeldTv);
        setUserOptions(false);
        hideTimerUI();


        mGroupList.clear();
        invisibleView(mPlayer2Cards);
        invisibleView(mPlayer3Cards);
        invisibleView(mPlayer4Cards);
        invisibleView(mPlayer5Cards);
        invisibleView(mPlayer6Cards);

        // Also makes both auto-setting checkboxes clickable again and clears isUserWaiting.
        resetWaitingplayer();

        hideView(mReshuffleView);
        sendTurnUpdateMessage(false);

        // The middle-join flag is cleared only when login data is present; with no userData this
        // step is skipped.
        if (userData != null)
            userData.setMiddleJoin(false);

        hideView(players_join_status_layout);
        Log.e(TAG, "onMessageEvent: Not show count on toast --> clear data");
    }

    /**
     * Hides the waiting icon and shows the details panel in all six seats, and re-enables the
     * last-game and drop-and-go checkboxes.
     */
    private void resetWaitingplayer() {

        ll_last_game_checkbox.setClickable(true);
        ll_drop_go_checkbox.setClickable(true);

        isUserWaiting = false;

        hideView(mSecondPlayerLayout.findViewById(R.id.player_waiting_iv));
        hideView(mThirdPlayerLayout.findViewById(R.id.player_waiting_iv));
        hideView(mFourthPlayerLayout.findViewById(R.id.player_waiting_iv));
        hideView(mFifthPlayerLayout.findViewById(R.id.player_waiting_iv));
        hideView(mSixthPlayerLayout.findViewById(R.id.player_waiting_iv));
        hideView(mUserPlayerLayout.findViewById(R.id.player_waiting_iv));

        showView(mSecondPlayerLayout.findViewById(R.id.player_details_root_layout));
        showView(mThirdPlayerLayout.findViewById(R.id.player_details_root_layout));
        showView(mFourthPlayerLayout.findViewById(R.id.player_details_root_layout));
        showView(mFifthPlayerLayout.findViewById(R.id.player_details_root_layout));
        showView(mSixthPlayerLayout.findViewById(R.id.player_details_root_layout));
        showView(mUserPlayerLayout.findViewById(R.id.player_details_root_layout));
    }

    /**
     * For all six seats, hides the content panel and system icon and shows the info block; the
     * views stay laid out because they are made invisible rather than gone.
     */
    private void blockUserView() {
        invisibleView(mUserPlayerLayout.findViewById(R.id.ll_player_content_layout));
        invisibleView(mSecondPlayerLayout.findViewById(R.id.ll_player_content_layout));
        invisibleView(mThirdPlayerLayout.findViewById(R.id.ll_player_content_layout));
        invisibleView(mFourthPlayerLayout.findViewById(R.id.ll_player_content_layout));
        invisibleView(mFifthPlayerLayout.findViewById(R.id.ll_player_content_layout));
        invisibleView(mSixthPlayerLayout.findViewById(R.id.ll_player_content_layout));
        invisibleView(mUserPlayerLayout.findViewById(R.id.player_system_iv));
        invisibleView(mSecondPlayerLayout.findViewById(R.id.player_system_iv));
        invisibleView(mThirdPlayerLayout.findViewById(R.id.player_system_iv));
        invisibleView(mFourthPlayerLayout.findViewById(R.id.player_system_iv));
        invisibleView(mFifthPlayerLayout.findViewById(R.id.player_system_iv));
        invisibleView(mSixthPlayerLayout.findViewById(R.id.player_system_iv));
        showView(mUserPlayerLayout.findViewById(R.id.player_info_block));
        showView(mSecondPlayerLayout.findViewById(R.id.player_info_block));
        showView(mThirdPlayerLayout.findViewById(R.id.player_info_block));
        showView(mFourthPlayerLayout.findViewById(R.id.player_info_block));
        showView(mFifthPlayerLayout.findViewById(R.id.player_info_block));
        showView(mSixthPlayerLayout.findViewById(R.id.player_info_block));
    }

    /**
     * Reverses blockUserView for the info block and content panel only; player_system_iv is not
     * touched here, so those icons keep whatever visibility they had.
     */
    private void unBlockUserView() {
        hideView(mUserPlayerLayout.findViewById(R.id.player_info_block));
        hideView(mSecondPlayerLayout.findViewById(R.id.player_info_block));
        hideView(mThirdPlayerLayout.findViewById(R.id.player_info_block));
        hideView(mFourthPlayerLayout.findViewById(R.id.player_info_block));
        hideView(mFifthPlayerLayout.findViewById(R.id.player_info_block));
        hideView(mSixthPlayerLayout.findViewById(R.id.player_info_block));
        showView(mUserPlayerLayout.findViewById(R.id.ll_player_content_layout));
        showView(mSecondPlayerLayout.findViewById(R.id.ll_player_content_layout));
        showView(mThirdPlayerLayout.findViewById(R.id.ll_player_content_layout));
        showView(mFourthPlayerLayout.findViewById(R.id.ll_player_content_layout));
        showView(mFifthPlayerLayout.findViewById(R.id.ll_player_content_layout));
        showView(mSixthPlayerLayout.findViewById(R.id.ll_player_content_layout));
    }

    private void resetOpponentCards() {
        // Looks up the "opponent_cards" drawable by name once at runtime, then applies the same
        // resource to all five opponent card piles.
        int imageResource = mActivity.getResources().getIdentifier("opponent_cards", "drawable", mActivity.getPackageName());

        mPlayer2Cards.setImageDrawable(getResources().getDrawable(imageResource));
        mPlayer3Cards.setImageDrawable(getResources().getDrawable(imageResource));
        mPlayer4Cards.setImageDrawable(getResources().getDrawable(imageResource));
        mPlayer5Cards.setImageDrawable(getResources().getDrawable(imageResource));
        mPlayer6Cards.setImageDrawable(getResources().getDrawable(imageResource));
    }


    /**
     * Null-tolerant cancel helper, so callers can pass timers that were never created.
     */
    private void cancelTimer(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    private BroadcastReceiver mBatteryReceiver;

    /**
     * The battery receiver is registered only when the feature flag is on and both the receiver
     * and the activity exist. The EventBus check matters because EventBus throws if the same
     * subscriber registers twice, which a second onStart would otherwise do.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (RummyUtils.SHOW_BATTERY_LEVEL && mBatteryReceiver != null && mActivity != null) {
            mActivity.registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Fills the header and saved preferences from one TableDetails; userData must be non-null,
     * since its real chips are read without a check.
     */
    private void setTableData(TableDetails tableDetails) {
        TLog.e("setTableData","setTableData");
        myTableId = tableDetails.getTableId() + "";
        ((TableActivityRummy) mActivity).setTableTurnTime(tableDetails.getTurnTimeout());
        tableType = tableDetails.getTableType();
        table_cost_type = tableDetails.getTableCost();
        updateTableTypeView();
        betAmount = tableDetails.getBet();
        mTableId.setText(String.format("%s%s", mActivity.getString(R.string.hash), tableDetails.getTableId()));

        // Deals tables map "Best of 2" to "Deals (BO2)" and "Best of 3" to "Deals (BO3)", and any
        // other Deals name gives an empty label. Every non-Deals table shows its formatted table
        // name.
        String variantText = RummyUtils.getVariantType(tableDetails.getTableType()).equalsIgnoreCase("Deals") ?
                RummyUtils.formatTableName(tableDetails.getTableType()).equalsIgnoreCase("Best of 2") ?
                        "Deals (BO2)" :
                        RummyUtils.formatTableName(tableDetails.getTableType()).equalsIgnoreCase("Best of 3") ?
                                "Deals (BO3)" : ""
                : RummyUtils.formatTableName(tableDetails.getTableType());

        mGameType.setText(variantText);
        mBet.setText(RummyUtils.formatRupeeEntry(String.format("%s", tableDetails.getBet())));

        // Read from login data; may be null or empty, which the next branch handles.
        String walletBalance = userData.getRealChips();


        if (walletBalance != null && walletBalance.length() > 0) {
            // The format call prepends a space, for example "1250.5" becomes " 1250.5".
            // Double.parseDouble trims surrounding whitespace, so this parses as 1250.5 before
            // formatting. Non-numeric text throws NumberFormatException.
            walletBalance = RummyUtils.formatBlalanceInDecimeal(Double.valueOf(Double.parseDouble(String.format("%s %s", "", walletBalance))));
        } else { // if balance is empty or null
            // Null or empty balance becomes " 0", with the same leading space the format call
            // produces.
            walletBalance = String.format("%s %s", "", "0");
        }

        user_bal_tv.setText(walletBalance);
        FirebaseCrashlytics mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // Tags crash reports with the table id behind the hash prefix, the same text shown in
        // mTableId.
        mFirebaseCrashlytics.setCustomKey("table_id", String.format("%s%s", mActivity.getString(R.string.hash), tableDetails.getTableId()));

        // Saves "<bet> <type>" joined by one space; the next line splits that string back on
        // spaces.
        PrefManagerTracker.saveString(getContext(), "gametype", ""+String.format("%s %s", tableDetails.getBet(), RummyUtils.getTableType(tableDetails.getTableCost())));
        // parts[0] is the bet and parts[1] the chip type only if the bet contains no space and the
        // type is not empty. For example "50 X" splits into ["50", "X"].
        String[] parts = String.format("%s %s", tableDetails.getBet(), RummyUtils.getTableType(tableDetails.getTableCost())).split(" ");
        PrefManagerTracker.saveString(getContext(), "bet", ""+parts[0]);
        TLog.e("bet",""+parts[0]);

        PrefManagerTracker.saveString(getContext(), "chipstype", ""+parts[1]);
        TLog.e("chipstype",""+parts[1]);



    }
//----------------------------------------------------------distribute-------------------------------------------------------------------------------

    private void animateDispatchCards() {
        // Wraps count once it reaches the last index of playerCards. With six layouts, count 5
        // meets 6-1 and resets to 0. With an empty list the bound is -1, so any count resets.
        if(count >= playerCards.size()-1){
            count = 0;
        }
    }

    /**
     * Sets the fullscreen flag on the host window, which hides the status bar while this table is
     * shown.
     */
    private void setUpFullScreen() {
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
