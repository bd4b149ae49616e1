/*
 * Holds the state of one game table and the listeners that react to the server's replies for it.
 * tableId ties them together: the table-details reply is ignored unless its table id matches, and
 * a successful table search replaces the entry for that id in the application's joined-table list.
 * That search then hands the old and new ids to TableActivityRummy, which must be the host
 * activity. The meld reply clears the local hand and starts the meld countdown. The slot reply
 * only closes the meld-cards screen, and the other listeners log or ignore what they receive.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.api.response.TableDeatailResponse;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Listeners are created as field initialisers, so they exist from construction but use mActivity
 * and tableId, which must be set before any reply arrives.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG;
    /**
     * Cast to TableActivityRummy in the search reply and used for the package name and string
     * lookups, so it must not be null when a join reply comes in.
     */
    private Activity mActivity = null;
    private RummyViewGameRoom mRummyView;
    /**
     * Compared case-insensitively with reply table ids, and passed as the old id when the search
     * reply swaps tables.
     */
    public String tableId;
    /**
     * Sent as a string under the bet key of the rejoin tracking event.
     */
    private String betAmount = "0";
    private String tableType = "";
    /**
     * Overwritten by every table-details reply that matches tableId.
     */
    private String strIsTourneyTable = "";
    private TextView mGameShecduleTv;
    private Button sortCards;
    private Button mDeclareBtn;
    private boolean mIsMelding = false;

    private String meldTimeOut = null;


    /**
     * Runs when the meld request gets its reply; only a success code with data "meld" changes the
     * hand and controls.
     */
    private OnResponseListener meldListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
            // A null result returns before removeMeldCardsFragment, so the meld screen stays open
            // in that case.
            if (resultObj == null) {
                return;
            }
            // Runs for any non-null reply, including failure codes, so the meld screen closes even
            // when the meld was not accepted.
            removeMeldCardsFragment();
            ShowEventResponse response = (ShowEventResponse) resultObj;
            // Integer.parseInt throws NumberFormatException if the code is not numeric, so such a
            // reply ends the handler here.
            if (response != null && response.getCode() != null && Integer.parseInt(response.getCode()) == ErrorCodes.SUCCESS) {
                if (response.getData() != null && response.getData().equalsIgnoreCase("meld")) {
                    // Local meld state and selected cards are cleared before the views are removed
                    // and redrawn, so the cleared hand is what gets drawn.
                    clearAnimationData();
                    RummyUtils.setMeldRequest(null);
                    clearSelectedCards();
                    mRummyView.removeViews();
                    mRummyView.invalidate();
                    resetAllGroupsCountUI();
                    showView(mGameShecduleTv);
                    // A meldtimer of "30" starts the schedule timer at 30 with its flag set to
                    // true; text that is not a number throws here.
                    int timer = Integer.parseInt(response.getMeldtimer());
                    startGameScheduleTimer(timer, true);
                    // Declare is hidden and sorting and user options are disabled, so the player
                    // cannot act while the meld countdown runs.
                    hideView(mDeclareBtn);
                    disableView(sortCards);
                    disableUserOptions();
                }
            }

        }
    };


    private int messageVisibleCount = 1;

    private boolean opponentValidShow = false;

    private int playerUserId = -1;


    /**
     * Only logs a non-null reply; the table UI is not changed.
     */
    private OnResponseListener rejoinListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
            if (resultObj == null)
                return;
            TLog.e(TAG, "rejoinListner :: " + resultObj);

        }
    };

    /**
     * Start time of a new-table search; wait_time is the current time minus this, so if it is
     * still 0 the event carries the full epoch milliseconds.
     */
    private long joinNewTableStartTime = 0;

    /**
     * Reply to a table search: success swaps this fragment to the new table, and each known error
     * code records a failure event and shows a dialog.
     */
    private OnResponseListener searchTableResponse = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
            // The progress dialog is dismissed before the null check, so it closes even when no
            // result arrives.
            dismissDialog();
            if (resultObj == null) {
                return;
            }
            JoinTableResponse mTable = (JoinTableResponse) resultObj;
            int code = Integer.parseInt(mTable.getCode());

            // An already-in-play code is handled like success. Codes not matched by this chain get
            // no event and no dialog.
            if ((code == ErrorCodes.PLAYER_ALREADY_INPLAY) || (code == ErrorCodes.SUCCESS)) {
                JSONObject mJsonObject = new JSONObject();
                try {
                    // The user id comes from preferences and falls back to an empty string.
                    mJsonObject.put(RummyCommonEventTracker.Key_UserId, RummyPrefManager.getString(getContext(), "playerUserID", ""));
                    mJsonObject.put(RummyCommonEventTracker.Key_table_id, mTable.getTableId());
                    mJsonObject.put(RummyCommonEventTracker.Key_game_type, tableType);
                    mJsonObject.put(RummyCommonEventTracker.Key_bet, betAmount);
                    mJsonObject.put(RummyCommonEventTracker.Key_game_id, mTable.getGameId());
                    mJsonObject.put(RummyCommonEventTracker.Key_Game_IsPrivate, is_private);
                } catch (Exception e) {
                    // A failed put is only logged, and the partly filled object is still sent
                    // below.
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "searchTableResponse 1");
                    TLog.e("devlog", "error in tracking transaction");
                }

                RummyCommonEventTracker.TrackReJoinTableEvent(mJsonObject, getContext());

                // Seats and dealer are reset before the table swap so nothing from the old table
                // carries over.
                resetAllPlayers();
                resetDealer();
                // Looks for the entry of the current table. The first case-insensitive match has
                // its id replaced in place, so the table keeps its slot in the list. Entries with
                // a null id are skipped, and a null tableId never matches.
                boolean isTableIdAvailable = false;
                for (JoinedTable joinedTable : RummyApplication.getInstance().getJoinedTableIds()) {
                    if (joinedTable.getTabelId() != null && tableId != null) {
                        if (joinedTable.getTabelId().equalsIgnoreCase(tableId)) {
                            isTableIdAvailable = true;
                            joinedTable.setTabelId(mTable.getTableId());
                            joinedTable.setPrivate(is_private);
                            joinedTable.setClub_name(club_name);
                            break;
                        }
                    }
                }
                // With no match, a new entry is appended, and only then is the join-table graph
                // event sent.
                if (!isTableIdAvailable) {
                    JoinedTable mFriendsTable = new JoinedTable();
                    mFriendsTable.setTabelId(mTable.getTableId());
                    mFriendsTable.setPrivate(is_private);
                    mFriendsTable.setClub_name(club_name);
                    RummyApplication.getInstance().setJoinedTableIds(mFriendsTable);
                    //sending joined table event
                    long now = System.currentTimeMillis();
                    // A search started at 1,000 ms and answered at 4,500 ms gives a wait_time of
                    // "3500".
                    long waitTime = now - joinNewTableStartTime;
                    // The position is read after the entry was appended, so the new table is found
                    // in the list.
                    String tableIdPosition = checkTableIdPosition(mFriendsTable.getTabelId());
                    HashMap<String, String> mRummyGraphDBEventsMap = new HashMap<>();
                    mRummyGraphDBEventsMap.put("gamesetting_id", mFriendsTable.getGameSettingId());
                    mRummyGraphDBEventsMap.put("table_id", mFriendsTable.getTabelId());
                    mRummyGraphDBEventsMap.put("game_id", mTable.getGameId());
                    mRummyGraphDBEventsMap.put("wait_time", String.valueOf(waitTime));
                    mRummyGraphDBEventsMap.put("table_position", tableIdPosition);
                    CommonMethods.sendRummyGraphDBEvents(mActivity, mRummyGraphDBEventsMap, String.valueOf(RummyGraphDBEvents.rummy_join_table));
                }
                // The old game's winner dialog and result screen are removed before the fragment
                // is replaced.
                removeWinnerDialog();
                removeGameResultFragment();

                // updateFragment gets the previous tableId and the new table id from the reply,
                // with the private flag and club name.
                TLog.e("devlog", "update fragment from search table response");
                ((TableActivityRummy)mActivity).updateFragment(tableId, mTable.getTableId(), null, "", is_private,club_name);
            } else if(code == ErrorCodes.LOW_BALANCE){
                // Each error branch records the failure event first, then shows a dialog only
                // while the fragment is attached, because resources and strings need it attached.
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.LOW_BALANCE + " for Low Balance");
                if (isAdded()){
                    // The icon is looked up by name at runtime; getIdentifier returns 0 when no
                    // drawable has that name.
                    int drawable = getResources().getIdentifier("ic_low_balance", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.LOW_BALANCE,drawable,"Low Balance Alert",mActivity.getString(R.string.low_balance_cash_error),"OK");
                }
            } else if (code == ErrorCodes.TABLE_FULL){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.TABLE_FULL + " for Table is Full");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("ic_table_full", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.TABLE_FULL,drawable,"Table is Full",mActivity.getString(R.string.table_full_error),"OK");
                }
            } else if (code == ErrorCodes.ERROR_KYC){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.ERROR_KYC + " for KYC error");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("ic_incomplete_kyc", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.ERROR_KYC,drawable,"Incomplete KYC",mActivity.getString(R.string.kyc_error),"OK");
                }
            } else if (code == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.ENGINE_SET_FOR_MAINTANANCE + " for engine maintenance error");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("ic_maintenance", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.ENGINE_SET_FOR_MAINTANANCE,drawable,"Maintenance Alert",mActivity.getString(R.string.engine_maintenance),"OK");
                }
            } else if (code == ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH + " for server busy error");
                if (isAdded()){
                    // Server-busy replies reuse the maintenance icon.
                    int drawable = getResources().getIdentifier("ic_maintenance", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH,drawable,"Servers are Busy",mActivity.getString(R.string.engine_set_for_playercount_reach_error),"OK");
                }
            } else if (code == ErrorCodes.ERR_LIMITED_GOLD_SEATS){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.ERR_LIMITED_GOLD_SEATS + " for limited gold seats error");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("ic_gold_table", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.ERR_LIMITED_GOLD_SEATS,drawable,"Gold Tables are Full",getString(R.string.limited_gold_seats_error),"OK");
                }
            } else if (code == ErrorCodes.NO_SUCH_TABLE){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.NO_SUCH_TABLE + " for no more existing table error");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("error_tables", "drawable", mActivity.getPackageName());
                    // A missing table is shown to the user with the table-full title and
                    // all-seats-full message.
                    showNewUIErrorDialog(ErrorCodes.NO_SUCH_TABLE,drawable,mActivity.getString(R.string.table_is_full),mActivity.getString(R.string.all_seats_full),"OK");
                }
            } else if (code == ErrorCodes.ERROR_500){
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.NO_SUCH_TABLE + " for insuffcient balance error 500");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("error_tables", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.ERROR_500,drawable,mActivity.getString(R.string.error),mActivity.getString(R.string.something_went_wrong),"OK");
                }
            }
        }
    };

    AppCompatButton addCashButton = null;
    private int mNoOfGamesPlayed = 0;

    /**
     * Club name and private flag are copied onto the joined-table entry, sent in tracking, and
     * passed on when the table is swapped.
     */
    private String club_name = "";
    private boolean is_private = false;

    private int mUserAutoPlayCount = -1;

    private boolean rummyDropClicked = false;

    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();

    private boolean mIamBack = false;



    /**
     * Accepts show replies and does nothing with them.
     */
    private OnResponseListener showEventListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
        }
    };

    private ArrayList<ImageView> mDummyVies = new ArrayList<>();


    /**
     * Only closes the meld-cards screen; a null result leaves it open.
     */
    private OnResponseListener slotEventListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
            if (resultObj == null) {
                return;
            }

            removeMeldCardsFragment();
        }

    };


    /**
     * Details replies may arrive for every joined table, so only the one whose id matches tableId,
     * ignoring case, is handled.
     */
    private OnResponseListener tableDetailsListner = new OnResponseListener(TableDeatailResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
            TableDeatailResponse response = (TableDeatailResponse) resultObj;

            if (response != null) {
                if (response.getTableId() != null) {
                    if (response.getTableId().equalsIgnoreCase(tableId)) {
                        // The tournament flag is stored before handleGetTableDetailsEvent runs
                        // with the details and the reply timestamp.
                        strIsTourneyTable = response.getTournamentTable();
                        handleGetTableDetailsEvent(response.getTableDeatils(), response.getTimestamp());
                    }
                }


            }

        }

    };
    /**
     * Accepts split replies and does nothing with them.
     */
    private OnResponseListener splitListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
        }

    };

}
