/*
 * A rummy game-room fragment: it keeps references to the table's views (player boxes, timers,
 * decks, card groups, tournament bar) and the flags that track the round, and it reacts to server
 * replies through response listeners. Each listener is a field holding an OnResponseListener built
 * with the response class it expects, and its onResponse changes this fragment's shared state:
 * turn flags, timers, score text or the table's queued events. The leave-table listener reads
 * isSwitchTable, and the extra-time and rebuy listeners read userData and mActivity, so those
 * fields must be set before a reply arrives. A one-shot broadcast receiver starts a tournament
 * rebuy from a static event held in RummyUtils.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.grabner.circleprogress.CircleProgressView;
import com.android.volley.RequestQueue;
import com.tornetor.TR_LIB.R;
import com.tornetor.TR_LIB.databinding.FragmentGameBinding;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.actionmenu.ActionItem;
import in.glg.rummy.actionmenu.QuickAction;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.response.CheckMeldResponse;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.RebuyResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.Levels;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/**
 * Registers itself as both the click listener and the item-click listener, so one instance can
 * serve every view and list it is attached to.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG;

    /**
     * Static, so one list is shared by every instance of this fragment and stays alive beyond any
     * one of them.
     */
    public static ArrayList<String> alTrackList;

    public ArrayList<GamePlayer> mJoinedPlayersList;
    public String tableId;

    /**
     * Records whose turn was seen last; mLastPlayerTurn starts at NOT_APPLICABLE before any turn
     * has been recorded.
     */
    public enum PLAYER_TURN {
        MY_TURN, OPPONENT_TURN, NOT_APPLICABLE
    }

    /**
     * Each entry is a player box that holds child views player_name_tv and player_points_tv; the
     * rebuy listener scans these boxes in order to find the user's own box by nickname.
     */
    private ArrayList<View> mPlayerBoxesAll = new ArrayList<>();
    private TextView autoplay_count_player_2;

    private TextView autoplay_count_player_3;

    private TextView autoplay_count_player_4;

    private TextView autoplay_count_player_5;

    private TextView autoplay_count_player_6;

    private TextView balance_tv;

    private TextView balance_tourney_tv;
    private TextView bet_tourney_tv;
    private TextView club_name_tv;

    private ImageView collapseTourneyInfo;

    private TextView entry_tourney_tv;

    private ImageView expandTourneyInfo;

    private TextView gameid_tourney_tv;

    private TextView game_id_tb;
    private TextView game_level_tv;
    private LinearLayout game_room_top_bar;

    private TextView game_start_tv_counter;

    private boolean isTourneyEnd;
    private ImageView iv_battery;

    private ImageView iv_club_name_icon_top_bar_game_room;

    private ImageView iv_network;

    private ImageView iv_open_cards_show;
    private ImageView iv_prize_icon_top_bar_game_room;
    private ImageView iv_ruppe_icon_top_bar_game_room;

    private ImageView iv_tr_logo;

    private LinearLayout last_game_layout;
    private RelativeLayout last_game_layout_root;
    private CountDownTimer levelTimer;

    private LinearLayout levelTimerLayout;

    private TextView level_number_tv_label;

    private TextView levelTimerValue;

    private TextView levelTimerValueLebel;

    private TextView level_number_tv;

    private LinearLayout ll_bottom_bar;
    private LinearLayout ll_drop_go_checkbox;

    LinearLayout ll_game_room_top_notification;

    LinearLayout ll_top_notification_view;

    private LinearLayout ll_last_game_checkbox;

    private LinearLayout ll_lavel_timer_level;

    private LinearLayout ll_lavel_timer_time;

    private LinearLayout ll_network_battery_status;

    private ViewGroup ll_rummy_view_container;

    private LinearLayout ll_top_bar_club_name_section;

    private LinearLayout ll_top_bar_prize_section;

    private LinearLayout ll_tourney_top_bar;

    private LinearLayout ll_trans_nudge_base;

    /**
     * Both this field and mRummyApplication are typed RummyApplication, while the drop listener
     * reaches the application through RummyApplication.getInstance() and uses neither field.
     */
    private RummyApplication mApplication;

    private CheckBox mAutoDropPlayer;
    private BroadcastReceiver mBatteryReceiver;
    private TextView mBet;

    private Button mDeclareBtn;

    private DrawerLayout mDrawerLayout;

    private ImageView mFaceDownCards;

    private FragmentGameBinding binding;
    private LinearLayout bottom_actions;
    private LinearLayout secure_bottom_view;
    private RelativeLayout normal_game_bar;
    RelativeLayout rl_groups_container;
    /**
     * Eight group containers for the user's cards, one layout per group.
     */
    LinearLayout group_1, group_2, group_3, group_4, group_5, group_6, group_7, group_8;

    private RelativeLayout rl_table_layout;

    Dialog rebuyinDialog;

    private TableConfirmationDialog dropDialog;
    private TextView tid_tourney_label_tv;

    private TextView tid_tourney_tv;
    Typeface boldTypeFace;
    Typeface regularTypeFace;
    int timeLeft;
    private CountDownTimer mRejoinTimer;

    private TextView tourney_prize_tv;
    private TextView tourney_type_tv;
    private TextView tv_more_info_tourney;
    private TextView tv_battery;
    private String LOGTAG = "TESTTablesFragment";
    private PlayingCard mDiscardedCard;
    private CheckBox mDropAndGoPlayer;
    private Button mDropPlayer;
    private LinearLayout mGameDeckLayout;
    private ImageView mGameLogoIv;
    private View mGameResultsView;
    private TextView mGameShecduleTv;
    private TextView mGameType;
    private ImageView mImgGoldLabel;
    private PlayingCard mJockerCard;
    private ImageView mLeaveTableBtn;
    private TextView mPrizeMoney;
    private QuickAction mQuickAction;
    private RummyApplication mRummyApplication;
    private View mSecondPlayerAutoChunksLayout;
    private View mSecondPlayerAutoTimerLayout;
    private TextView mSecondPlayerAutoTimerTv;
    private View mSecondPlayerLayout;
    private CircleProgressView mSecondPlayerTimer;
    private View mSecondPlayerTimerLayout;
    private TextView mSecondPlayerTimerTv;
    private ImageView mSettingsBtn;
    private Button mShowBtn;
    private Button sortCards;
    private ImageView mUserTossCard;
    /**
     * A CopyOnWriteArrayList copies its backing array on every write, so a loop over it never
     * throws ConcurrentModificationException when another thread adds or removes cards while the
     * loop runs.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    private ArrayList<PlayingCard> faceDownCardList;
    private PlayingCard tempDiscardedCard;
    private Drawable mDiscardImage;
    /**
     * Static and starting at zero, so the value is shared by all instances and persists while the
     * class stays loaded.
     */
    public static long mLastSendStackEvent = 0;

    JSONObject jsonObject;
    /**
     * Stays null until it is assigned; the extra-time listener calls mActivity.getString, so this
     * must hold an activity before that reply comes back.
     */
    private Activity mActivity = null;
    private String Cust_TAG = "TablesFragment";

    public static String myTableId;

    Typeface rubik_reg;
    int cardsSize = 12;
    private int fix_Left_margin_groups = 0;
    private TableConfirmationDialog mLeaveDialog;
    private ArrayList<PlayingCard> mCards;
    private ArrayList<PlayingCard> mSelectedCards;
    private ArrayList<LinearLayout> mSelectedLayoutList;
    private ArrayList<ImageView> mSelectedImgList;
    private ActionItem mDiscardView;
    private ActionItem mGroupView;
    private ImageView mOpenCard;
    private ImageView mClosedCard;
    private ImageView mJokerCard;

    private List<GamePlayer> mPlayersList;
    private HashMap<String, GamePlayer> mGamePlayerMap;
    private CheckBox mLastGamePlayer;

    private Button btn_leave_table_game_result;

    private TextView mTableId;
    private ImageView mPlayer2Cards;
    private ImageView mPlayer3Cards;
    private ImageView mPlayer4Cards;
    private RelativeLayout mDummyLayout;
    private RelativeLayout mDummyOpenDeckLayout;

    private View mUserPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;

    private CircleProgressView mFifthPlayerTimer;
    private View mFifthPlayerTimerLayout;
    private TextView mFifthPlayerTimerTv;
    private View mFifthPlayerLayout;

    private CircleProgressView mSixthPlayerTimer;
    private View mSixthPlayerTimerLayout;
    private TextView mSixthPlayerTimerTv;
    private View mSixthPlayerLayout;

    private ImageView mPlayer2TossCard;
    private ImageView mPlayer3TossCard;
    private ImageView mPlayer4TossCard;
    private ImageView mPlayer5TossCard;
    private ImageView mPlayer6TossCard;

    private View mUserTimerRootLayout;

    private TextView mUserTimerTv;
    private CircleProgressView mUserTimer;

    private View mUserAutoTimerRootLayout;
    private TextView mUserAutoTimerTv;
    private View mUserAutoChunksLayout;
    private RelativeLayout mUserDiscardLaout;

    private View mFifthPlayerAutoTimerLayout;
    private TextView mFifthPlayerAutoTimerTv;
    private View mFifthPlayerAutoChunksLayout;

    private View mSixthPlayerAutoTimerLayout;
    private TextView mSixthPlayerAutoTimerTv;
    private View mSixthPlayerAutoChunksLayout;

    private View mThirdPlayerAutoTimerLayout;
    private TextView mThirdPlayerAutoTimerTv;
    private View mThirdPlayerAutoChunksLayout;

    private View mFourthPlayerAutoTimerLayout;
    private TextView mFourthPlayerAutoTimerTv;
    private View mFourthPlayerAutoChunksLayout;

    private TextView mFourthPlayerTimerTv;

    private CircleProgressView mFourthPlayerTimer;

    private View mFourthPlayerTimerLayout;

    private TextView mThirdPlayerTimerTv;

    private CircleProgressView mThirdPlayerTimer;

    private View mThirdPlayerTimerLayout;

    private TableDetails mTableDetails;

    private ImageView mOpenJokerCard;

    private View splitRejectedView;

    private CountDownTimer playerTurnOutTimer;

    /**
     * Each inner list is one group of cards, so the outer list mirrors how the hand is split into
     * melds.
     */
    private ArrayList<ArrayList<PlayingCard>> mMeldGroupList;

    private View mMeldCardsView;

    private View mReshuffleView;

    private View mSmartCorrectionView;

    private CountDownTimer mWrongMeldTimer;

    private TextView mWrongMeldTv;

    private CountDownTimer buyInTimerTourney;

    private Dialog disqualifyDialog;

    private ImageView mPlayer5Cards;
    private ImageView mPlayer6Cards;

    private List<LinearLayout> playerCards;

    private LinearLayout players_join_status_layout;

    private TextView player_join_status_tv;

    private TextView rank_tourney_tv;
    private TextView rebuy_tourney_tv;

    private long mSmartCorrectionTimerFinished;
    /**
     * The drop listener sets this back to false once it has handled a drop.
     */
    public boolean isCurrentlyMyTurn = false;

    private ArrayList<PlayingCard> slotCards;

    private TournamentDetailsResponse mTourneyDetailsResponse;

    private TournamentDetailsResponse mLevelsResponse;

    private ArrayList<PlayingCard> cardStack;

    private LinearLayout tourney_expanded_layout;

    private RelativeLayout tourneyBar;

    private View player_1_rank_layout;

    private View searchGameView;

    ImageView iv_game_room_top_notification_icon;

    private TextView tv_last_game_lable;

    private TextView tv_drop_and_go_lable;

    private RelativeLayout mDialogLayout;

    private int tourneyInfoMaxHeight;

    private FrameLayout mSubFragment;

    private Event mPlayersRank;

    boolean is_thread_running = false;

    double network_ping_time = 0;

    Thread network_battery_status_thread;

    private String mTourneyId;

    private RelativeLayout private_club_layout;

    private View player_2_rank_layout;

    private View player_3_rank_layout;

    private View player_4_rank_layout;

    private View player_5_rank_layout;

    private View player_6_rank_layout;

    private LinearLayout player_2_autoplay_box;

    private LinearLayout player_3_autoplay_box;

    private LinearLayout player_4_autoplay_box;

    private LinearLayout player_5_autoplay_box;

    private LinearLayout player_6_autoplay_box;
    int count = 0;
    /**
     * Each mDefaultTimeFor value here is 2000 and sits beside an mLastClickTimeFor field of the
     * same action that starts at zero, one pair for each of discard, show, declare, card pick,
     * exit, rejoin, split request, split response, drop and rebuy.
     */
    private long mDefaultTimeForDiscard = 2000;

    private long mDefaultTimeForShowClick = 2000;

    private long mDefaultTimeForDeclare = 2000;

    private long mDefaultTimeForCardPick = 2000;

    private long mDefaultTimeForExitTable = 2000;
    private long mLastClickTimeForDiscard = 0;
    private long mDefaultTimeForRejoin = 2000;
    private long mLastClickTimeForRejoinClick = 0;

    private long mDefaultTimeForSplitRequest = 2000;
    private long mLastClickTimeForSplitRequestClick = 0;

    private long mDefaultTimeForSplitResponse = 2000;
    private long mLastClickTimeForSplitResponseClick = 0;

    private long mDefaultTimeForDrop = 2000;
    private long mLastClickTimeForDropClick = 0;

    private long mDefaultTimeForRebuy = 2000;
    private long mLastClickTimeForRebuyClick = 0;

    private long mLastClickTimeForShowClick = 0;
    private long mLastClickTimeForDeclare = 0;
    private long mLastClickTimeForCardPick = 0;
    private long mLastClickTimeForExitTable = 0;
    private ImageView tv_rupee_icon;

    private int mLatestHintSum = 0;

    private LinearLayout player_5_timer_root_layout;

    private LinearLayout player_2_timer_root_layout;

    private LinearLayout player_3_timer_root_layout;

    private LinearLayout player_4_timer_root_layout;

    private LinearLayout player_6_timer_root_layout;

    private LinearLayout player_1_timer_root_layout;

    private String mLatestCardState = "";

    TextView tv_game_room_top_notification_title;

    TextView tv_game_room_top_notification_desc;

    private View resumeShadow;
    private ViewGroup clResumeGame;
    private AppCompatTextView tvResumeTitle;
    private AppCompatTextView tvResume;
    private LoginResponse userData;
    /**
     * Created together with the fragment; its onReceive unregisters this same instance, so it
     * handles at most one broadcast for each registration.
     */
    private BroadcastReceiver doTournamentRebuy = new TournamentRebuyReceiver();
    private boolean actionPerformed = false;
    private boolean showPlayersJoinedMessage = false;
    private String autoPlayCount = "0";
    private boolean canLeaveTable = true;
    private boolean canShowCardDistributeAnimation = true;
    /**
     * Public, so other classes can read or change the last turn state directly.
     */
    public PLAYER_TURN mLastPlayerTurn = PLAYER_TURN.NOT_APPLICABLE;
    /**
     * Passes the meld check result to updateScoreOnPreMeld together with the meld cards view so
     * the score can be shown for the cards currently laid out.
     */
    private OnResponseListener checkMeldListner = new OnResponseListener(CheckMeldResponse.class) {
        @Override
        public void onResponse(Object result) {
            // isAdded() is false once the fragment is detached, and skipping that case keeps a
            // late reply from updating views that no longer belong to a live fragment.
            if (result != null && isAdded()) {
                updateScoreOnPreMeld((CheckMeldResponse) result, mMeldCardsView);
            }
        }
    };

    /**
     * Ignores the reply's content, including a null one, and always fetches the table details
     * again after an auto-play request.
     */
    private OnResponseListener autoPLayListner = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {
            getTableDetailsFromAutoPlayResult();
        }
    };

    /**
     * Takes the reply and does nothing with it, so a request sent with this listener changes no
     * state here.
     */
    private OnResponseListener autoPLayListnerForGracefuLoading = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {

        }
    };

    private OnResponseListener cardPickListner = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {

        }
    };

    /**
     * Only a non-null reply removes the meld cards fragment; a null reply leaves the meld screen
     * as it is.
     */
    private OnResponseListener declareListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object result) {
            if (result != null) {
                removeMeldCardsFragment();
            }
        }
    };

    private OnResponseListener disCardListner = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {

        }
    };

    /**
     * Acts only when the reply is null; a non-null reply leaves the table exactly as it was.
     */
    private OnResponseListener dropPlayerListner = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {
            if (result == null) {
                isCurrentlyMyTurn = false;
                // Clears the views drawn by the game-room view, and invalidate() forces a redraw
                // so the removed cards vanish from the screen.
                mRummyView.removeViews();
                mRummyView.invalidate();
                resetAllGroupsCountUI();

                // Drops the events still queued for this table so none of them replays against the
                // cleared layout.
                RummyApplication.getInstance().clearAllTableEvents(tableId);
            }
        }
    };

    /**
     * Looks at the numeric reply code: SUCCESS starts the extra-time turn,
     * ALREADY_REQUESTED_EXTRATIME shows an error dialog, and any other code does nothing.
     */
    private OnResponseListener extraTimeListner = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {

            JoinTableResponse joinTableResponse = (JoinTableResponse) result;

            // Integer.parseInt throws NumberFormatException if the code is not a plain decimal
            // number.
            int responseCode = Integer.parseInt(joinTableResponse.getCode());
            if (joinTableResponse != null && responseCode == ErrorCodes.SUCCESS) {
                // Clearing the pending auto extra-time event keeps it from being handled a second
                // time after extra time has been granted.
                mAutoExtraTimeEvent = null;
                mUserAutoTimerTv.setText("0");

                mGameShecduleTv.setText(mActivity.getString(R.string.user_chosen_extra_time_msg));
                showView(mGameShecduleTv);

                // Restarts the turn for the user with the timeout taken from the reply;
                // userData.getUserId() must be a decimal integer string or parseInt throws.
                handleTurnUpdateEvent(Integer.parseInt(userData.getUserId()), joinTableResponse.getTimeOut());

                showView(mUserAutoChunksLayout);
            }
            else if(responseCode == ErrorCodes.ALREADY_REQUESTED_EXTRATIME){
                showGenericGameRoomDialog(mActivity, mActivity.getString(R.string.extra_time_err_msg));
            }

        }
    };

    /**
     * Runs once for each registration: it reads the static pending rebuy event, sends it to
     * doRebuyin with true as the second argument if one is present, then clears it and unregisters
     * itself.
     */
    class TournamentRebuyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (RummyUtils.tournamentRebuyEvent != null) {
                doRebuyin(RummyUtils.tournamentRebuyEvent, true);
            }
            // The event is cleared even when it was already null, so a later broadcast never
            // rebuys with a stale event.
            RummyUtils.tournamentRebuyEvent = null;
            // Needs getActivity() to return an activity when the broadcast arrives; after this
            // call a new registration is required before the next rebuy.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(doTournamentRebuy);
        }
    }

    /**
     * ID_DISCARD and ID_GROUP have distinct values, 1 and 2, so one identifier can tell the two
     * apart; the names match mDiscardView and mGroupView.
     */
    private static final int ID_DISCARD = 1;

    private static final int ID_GROUP = 2;

    private RequestQueue requestQueue;

    /**
     * Set to null once an extra-time request succeeds.
     */
    private Event mAutoExtraTimeEvent = null;
    private String mDealerId = "";
    private boolean autoExtraTime = false;
    private String tableType = "";
    private String betAmount = "0";
    private boolean autoDropPlayerFlag = false;
    /**
     * When isSwitchTable is true only SUCCESS counts as having left; otherwise SUCCESS,
     * NOT_ACCEPTABLE and NO_SUCH_TABLE all finish the leave. For example, NO_SUCH_TABLE during a
     * switch does not call onLeaveTableSuccess, but the same code during a plain leave does.
     */
    private OnResponseListener leaveTableListner = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object result) {

            JoinTableResponse joinTableResponse = (JoinTableResponse) result;
            if (joinTableResponse != null) {
                int responseCode = Integer.parseInt(joinTableResponse.getCode());
                if (isSwitchTable) {
                    if (responseCode == ErrorCodes.SUCCESS) {
                        onLeaveTableSuccess();
                    }
                }
                else {
                    if (responseCode == ErrorCodes.SUCCESS || responseCode == ErrorCodes.NOT_ACCEPTABLE
                            || responseCode == ErrorCodes.NO_SUCH_TABLE) {

                        Log.d(TAG, "NO_SUCH_TABLE error code received");

                        onLeaveTableSuccess();
                    }
                }
            }

            // Placed outside the null check and the code branches, so the loading dialog is
            // dismissed for every reply, even a null one or an unaccepted code.
            dismissLoadingDialog();
        }
    };

    private TextView user_bal_tv;

    private boolean isMoveToOtherTable = false;

    /**
     * Updates the user's points on their player box once a rebuy succeeds, and only for this
     * table; the table ids are compared without regard to case.
     */
    private OnResponseListener rebuyResponseListener = new OnResponseListener(RebuyResponse.class) {
        @Override
        public void onResponse(Object result) {
            try {
                RebuyResponse rebuyinResponse = (RebuyResponse) result;
                if (rebuyinResponse != null) {
                    if (tableId.equalsIgnoreCase(rebuyinResponse.getTable_id())) {
                        for (int i = 0; i < mPlayerBoxesAll.size(); i++) {
                            // Finds the user's box by comparing the shown name with userData's
                            // nickname, ignoring case.
                            if (((TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_name_tv)).getText().toString().equalsIgnoreCase(userData.getNickName())) {
                                // The pattern "0.#" keeps at most one decimal digit and drops a
                                // trailing zero, so an amount of "120.0" shows as 120 and "99.5"
                                // shows as 99.5.
                                DecimalFormat twoPlaces = new DecimalFormat("0.#");
                                TLog.e("TwoTables", String.valueOf(twoPlaces.format(Float.valueOf(rebuyinResponse.getTable_ammount())) + "@211"));
                                ((TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_points_tv)).setText(String.valueOf(twoPlaces.format(Float.valueOf(rebuyinResponse.getTable_ammount()))));
                                ((TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_points_tv)).setVisibility(View.VISIBLE);
                                // Returns after the first box that matches, so if two boxes share
                                // the nickname only the first is updated.
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure inside, such as an amount that Float.valueOf cannot parse, is logged
                // under this listener's name and leaves the points text as it was.
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "rebuyResponseListener");
            }

        }
    };

    private String meldMsgUdid;

    private View resultPrivateBadge;

    private boolean isCardsDistributing = false;

    private boolean isGameDescheduled = false;

    /**
     * This flag and isGameStarted, allowWaitTimeForCardDistribution, isYourTurn, isPlacedShow and
     * isOpponentShow are public, so other classes can read or set them directly; all start false.
     */
    public boolean isGameResultsShowing = false;

    public boolean isGameStarted = false;

    public boolean allowWaitTimeForCardDistribution = false;

    private RelativeLayout rl_open_deck_container;

    private RelativeLayout rl_close_card_container;
    private RelativeLayout rl_close_deck_main_container;

    /**
     * Tournament level data kept for the level timer and the level display.
     */
    private List<Levels> mLevels;

    private CountDownTimer mGameScheduleTimer;

    private boolean isMeldFragmentShowing = false;

    private RummyCountDownTimer meldTimer;

    public boolean isYourTurn = false;

    public boolean isPlacedShow = false;

    private boolean isSmartCorrectionShowing = false;

    public boolean isOpponentShow = false;

    private boolean isSplitRequested = false;

    private boolean isTossEventRunning = false;

    private boolean isUserDropped = false;

    private boolean isUserWaiting = false;

    private boolean isUserPlacedValidShow = false;

    private boolean isWinnerEventExecuted = false;

    private View winnerView;

    private boolean userDeclaredCardsOnOpponentShow;

    private boolean userNotDeclaredCards;

    private View selfWinnerView;

    /**
     * The drop listener calls removeViews and invalidate on this view, so it must be set before a
     * drop reply can arrive.
     */
    private RummyViewGameRoom mRummyView;

    private TableConfirmationDialog showDialog;

    /**
     * Chooses which reply codes the leave-table listener accepts as a completed leave.
     */
    private boolean isSwitchTable = false;

    private SimpleTooltip simpleTooltip;

    private View divider_before_topbar_prize_section;

    private View divider_before_topbar_table_id_section;

}
