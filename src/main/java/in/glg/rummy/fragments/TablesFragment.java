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
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.grabner.circleprogress.CircleProgressView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.tornetor.TR_LIB.R;
import com.tornetor.TR_LIB.databinding.FragmentGameBinding;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.CommonMethods.StaticValues;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.actionmenu.ActionItem;
import in.glg.rummy.actionmenu.QuickAction;
import in.glg.rummy.activities.RummyBaseActivity;
import in.glg.rummy.adapter.TourneyResultsAdapter;
import in.glg.rummy.anim.Animation;
import in.glg.rummy.anim.AnimationListener;
import in.glg.rummy.anim.TransferAnimation;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.CardDiscard;
import in.glg.rummy.api.requests.LeaveTableRequest;
import in.glg.rummy.api.requests.RebuyRequest;
import in.glg.rummy.api.requests.TableDetailsRequest;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.CheckMeldResponse;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.RebuyResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.api.response.TableDeatailResponse;
import in.glg.rummy.api.response.TableExtraResponce;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.dialogs.TableGenericDialog;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.Game;
import in.glg.rummy.models.GameDetails;
import in.glg.rummy.models.GameInfo;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Levels;
import in.glg.rummy.models.MeldBox;
import in.glg.rummy.models.MeldCard;
import in.glg.rummy.models.MeldReply;
import in.glg.rummy.models.MeldRequest;
import in.glg.rummy.models.Middle;
import in.glg.rummy.models.PickDiscard;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.RejoinRequest;
import in.glg.rummy.models.ScoreBoard;
import in.glg.rummy.models.SearchTableRequest;
import in.glg.rummy.models.SmartCorrectionRequest;
import in.glg.rummy.models.SplitRequest;
import in.glg.rummy.models.Stack;
import in.glg.rummy.models.TableCards;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.models.Tourney;
import in.glg.rummy.models.User;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.CommonEventTracker;
import in.glg.rummy.utils.CustomTypefaceSpan;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.PlayerComparator;
import in.glg.rummy.utils.PrefManagerTracker;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;
import in.glg.rummy.view.RummyViewGameRoom;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import static in.glg.rummy.utils.GameRoomCustomScreenLess700.*;

/**
 * Registers itself as both the click listener and the item-click listener, so one instance can
 * serve every view and list it is attached to.
 */
@SuppressWarnings("deprecation")
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = TablesFragment.class.getSimpleName();

    /**
     * Static, so one list is shared by every instance of this fragment and stays alive beyond any
     * one of them.
     */
    public static ArrayList<String> alTrackList = new ArrayList<>();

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

    public static String myTableId = "";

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
     * Created together with the fragment; its onReceive, or onDestroy when no broadcast came,
     * unregisters this same instance, so it handles at most one broadcast for each registration.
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
            if (joinTableResponse == null) return;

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

    /**
     * Overwritten by every table-details reply that matches tableId.
     */
    private String strIsTourneyTable = "";

    private boolean mIsMelding = false;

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
                setJoinedTableFailedEventToGraphDb(mTable, "Error code = " + ErrorCodes.ERROR_500 + " for insuffcient balance error 500");
                if (isAdded()){
                    int drawable = getResources().getIdentifier("error_tables", "drawable", mActivity.getPackageName());
                    showNewUIErrorDialog(ErrorCodes.ERROR_500,drawable,mActivity.getString(R.string.error),mActivity.getString(R.string.something_went_wrong),"OK");
                }
            }
        }
    };

    AppCompatButton addCashButton = null;

    /**
     * Club name and private flag are copied onto the joined-table entry, sent in tracking, and
     * passed on when the table is swapped.
     */
    private String club_name = "";

    private boolean rummyDropClicked = false;

    private boolean mIamBack = false;

    /**
     * Accepts show replies and does nothing with them.
     */
    private OnResponseListener showEventListner = new OnResponseListener(ShowEventResponse.class) {
        @Override
        public void onResponse(Object resultObj) {
        }
    };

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

    /**
     * Starts at -1 and, in this code, is only logged next to the filtered auto-discard count.
     */
    private int mUserAutoPlayCount = -1;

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
                            .getMeldRequest().getCommand());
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

    private String discardedCardChildTag = "";

    /**
     * Player box views keyed by a string, kept for rank display, with mPlayerBoxesAll holding
     * every box in order.
     */
    private HashMap<String, View> mPlayerBoxesForRanks = new HashMap<>();

    /**
     * isCardPicked is set to true by the table-extra listener whenever the response carries any
     * pick or discard entry.
     */
    private boolean isTourneyBarVisible = false, isCardPicked = false;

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

    /**
     * Holds the temporary card images created for the transfer animations; clearAnimationData
     * empties it together with the layouts that host them.
     */
    private ArrayList<ImageView> mDummyVies = new ArrayList<>();

    /**
     * The eager initialisation and the fresh list made in init mean mGroupList is never null, even
     * before init runs.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();

    /**
     * Payload string built by getTrackSharedPrefs. It is reset at the start of each build, so
     * earlier events are never carried into a new one.
     */
    String strJson = "";

    /**
     * Separator appended after each event object. It is set to an empty string for the last
     * object, so getTrackSharedPrefs resets it before each build.
     */
    String comma = ",";

    /**
     * Defaults to "free" and is overwritten with tableDetails.getTableCost() in setTableData.
     */
    private String table_cost_type = "free";

    /**
     * Compared with 1 in the joker rules: turns 0 and 1 allow a joker-like card while it is the
     * only card in the open pile.
     */
    private int turnCount = 0;

    /**
     * While true, a snapshot with a start time does not schedule the start countdown.
     */
    private boolean opponentValidShow = false;//true in case opponent show is valid

    /**
     * For tournament tables this is also copied into RummyUtils.mGameId.
     */
    public String mGameId = "";

    /**
     * User the stored autoPlayCount belongs to. It is -1 when no count is held, which matches no
     * real user, so the stale-update check never fires.
     */
    private int playerUserId = -1;

    /**
     * Wall-clock milliseconds of the last GAME_SCHEDULE. START_GAME and SEND_STACK subtract it to
     * get wait times. It stays zero until the first schedule arrives.
     */
    private long gameStartedStartTime = 0;

    /**
     * Winner user id from the latest _WINNER event. It is compared with the logged-in user's id to
     * choose the sound and the self-winner view.
     */
    private String winnerId = "";

    /**
     * Set to 1 whenever the buy-in dialog's join button is pressed, whether or not the amount is
     * then accepted.
     */
    int flagRejoin = 0;

    // no. of games played
    private int mNoOfGamesPlayed = 0;

    /**
     * Shared by all timers this fragment creates, so a new turn keeps counting from where the last
     * one stopped.
     */
    private int messageVisibleCount = 1;

    /**
     * Set to true on every tick of the user's own turn on seat 1.
     */
    private boolean isAutoextraTimeRunning = false;

  /**
   * Checked only by showDropDialog, where it blocks the drop-move checkbox; showAutoDropDialog
   * ignores it.
   */
  private boolean is_private = false;

    /**
     * Timeout string from an opponent's valid-show request, stored in doMeldTemp.
     */
    private String meldTimeOut = null;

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

    /*
     * Runs the game table screen for one rummy table, identified by tableId, inside a
     * TableActivityRummy host. onCreateView builds the screen and, when the host shows its I-am-back
     * state, replays the cached table-details and players-rank events; otherwise it reports the
     * auto-play status. onViewCreated then sends a load analytics event. The rest handles the
     * card-selection quick menu, the declare tooltip, button states and the short card-transfer
     * animations. The animations share mDummyVies and the dummy deck layouts, and every animation
     * clears them before and after it runs.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any exception in the setup steps below is logged and skips the remaining steps, but the
        // inflated view is still returned, so the screen can appear only partly set up.
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        try {
            init();
            getUserData();
            // setBuildVersion, initializePlayerBoxesInList and loadDummyCardsView read view fields
            // such as mMeldCardsView, mGameResultsView and mDummyLayout, so the earlier steps must
            // assign those fields before these calls run.
            setIdsToViews(view);
            setScreenSize();
            setBuildVersion();
            initializePlayerBoxesInList();
            handleBackButton(view);
            setListnersToViews();
            initGameRoom();
            checkGameType();
            setPrivateTableLayout(is_private);
            blockUserView();
            // mActivity must be a TableActivityRummy; the cast throws otherwise, and the catch
            // below absorbs it.
            if (((TableActivityRummy) mActivity).isIamBackShowing()) {
                TableDetails tableDetails = null;
                Event tableDetailsEvent = null;
                boolean isTableDetailsEventStored = false;
                // Replays every cached event in order. A get_table_details event for this table is
                // kept for handling after the loop, while a players_rank event updates the ranks
                // straight away.
                for (Event event : RummyUtils.tableDetailsList) {
                    if (event.getEventName().equalsIgnoreCase("get_table_details")) {
                        tableDetails = event.getTableDetails();

                        // A tournament table is accepted only when its table id matches this
                        // fragment's, case-insensitively; its schedule name then becomes
                        // mTourneyId.
                        if (tableDetails.getTournament_table() != null && tableDetails.getTournament_table().equalsIgnoreCase("yes")) {
                            //tourney screen
                            if (tableId != null && tableDetails.getTableId() != null && tableId.equalsIgnoreCase(tableDetails.getTableId())) {
                                TLog.e("rummy_dev", "tourney id by schedulename=" + tableDetails.getSchedulename());
                                strIsTourneyTable = "yes";
                                mTourneyId = tableDetails.getSchedulename();
                                mGameId = tableDetails.getGame_id();
                                Log.d("TOURNEY_LOG", "1236 details.getGame_id() = " + tableDetails.getGame_id());
                                checkTournament();
                            }
                        }

                        if (tableDetails != null && tableDetails.getTableId() != null && tableDetails.getTableId().equalsIgnoreCase(tableId)) {
                            tableDetailsEvent = event;
                            isTableDetailsEventStored = true;
                        }
                        // mGameId is taken from each get_table_details event that has game
                        // details, so the value left at the end comes from the last such event in
                        // the list.
                        if (tableDetails.getGameDetails() != null) {
                            mGameId = tableDetails.getGameDetails().getGameId();
                            RummyUtils.mGameId = mGameId;
                            Log.d("TOURNEY_LOG", "1250 details.getGameDetails().getGameId() = " + tableDetails.getGameDetails().getGameId());
                            if (!TextUtils.isEmpty(mGameId))
                                gameid_tourney_tv.setText("#" + mGameId);
                        }
                    } else if (event.getEventName().equalsIgnoreCase("players_rank")) {
                        if (getArguments().getString("gameType") != null && getArguments().getString("gameType").equalsIgnoreCase("tournament")) {
                            strIsTourneyTable = "yes";
                        }
                        mPlayersRank = event;
                        mPlayersList = event.getPlayers();
                        updatePlayersRank();
                    }
                }
                // If no cached details matched this table they are requested again; otherwise the
                // stored event is handled with its own timestamp.
                if (!isTableDetailsEventStored)
                    getTableDetails();
                else if (tableDetailsEvent != null && tableDetailsEvent.getTableDetails() != null)
                    handleGetTableDetailsEvent(tableDetailsEvent.getTableDetails(), tableDetailsEvent.getTimestamp());
            } else
                sendAutoPlayStatus();

            // Starts with the playing controls in their idle state; setUserOptions(false) returns
            // early when the host reports isFromIamBack.
            setUserOptions(false);
            loadDummyCardsView();
            setTableButtonsUI();
            checkTourneyBalance();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onCreateView");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentGameBinding.bind(view);
        mRummyApplication = RummyApplication.getInstance();
        try {
            // While the I-am-back view shows, the secure bottom bar stays hidden.
            if (((TableActivityRummy) mActivity).isIamBackShowing()) {
                secure_bottom_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onViewCreated");
        }
        String tablePosition = "";
        long wait_time = 0;
        // wait_time is in milliseconds and stays 0 without an action_start_time argument. For
        // example, a start time 1500 ms before this line gives "1500".
        if (getArguments() != null && getArguments().containsKey("action_start_time")) {
            long action_start_time = getArguments().getLong("action_start_time");
            wait_time = System.currentTimeMillis() - action_start_time;
        }

        // mGameId is read here after onCreateView may already have set it from the cached events.
        tablePosition = checkTableIdPosition(tableId);
        HashMap<String, String> event_attributes = new HashMap<>();
        event_attributes.put("table_position", tablePosition);
        event_attributes.put("table_id", tableId);
        event_attributes.put("game_id", mGameId);
        event_attributes.put("wait_time", String.valueOf(wait_time));
        CommonMethods.sendRummyGraphDBEvents(mActivity, event_attributes, String.valueOf(RummyGraphDBEvents.rummy_game_room_loaded));
    }

    private void setBuildVersion() {
        TextView tv_version_ms = mMeldCardsView.findViewById(R.id.versionNumber_ms);
        TextView tv_version_gs = mGameResultsView.findViewById(R.id.versionNumber_gs);
        // Concatenating with "" turns the version value into a String for both the meld and the
        // results screens.
        tv_version_ms.setText("" + RummyUtils.getVersionNumber(getContext()));
        tv_version_gs.setText("" + RummyUtils.getVersionNumber(getContext()));
    }

    /**
     * Maps this table to its slot among the joined tables. For example, joined ids [A, B] with
     * tableId B give "T1" and with A give "T0". One joined table gives "T0" only on a match. Any
     * other count, or no match, gives "-1".
     */
    private String checkTableIdPosition(String tableId) {
        String tableposition = "-1";
        if (mRummyApplication == null) {
            mRummyApplication = RummyApplication.getInstance();
        }
        List<JoinedTable> joinedTables = mRummyApplication.getJoinedTableIds();
        if (joinedTables.size() == 2) {
            if (Objects.equals(joinedTables.get(0).getTabelId(), tableId)) {
                tableposition = "T0";
            } else if (Objects.equals(joinedTables.get(1).getTabelId(), tableId)) {
                tableposition = "T1";
            }
        } else if (joinedTables.size() == 1) {
            if (Objects.equals(joinedTables.get(0).getTabelId(), tableId)) {
                tableposition = "T0";
            }
        }
        return tableposition;
    }

    private void initializePlayerBoxesInList() {
        // Clearing first stops the seats from being added twice if the view is created again.
        mPlayerBoxesAll.clear();
        mPlayerBoxesAll.add(mUserPlayerLayout);
        mPlayerBoxesAll.add(mSecondPlayerLayout);
        mPlayerBoxesAll.add(mThirdPlayerLayout);
        mPlayerBoxesAll.add(mFourthPlayerLayout);
        mPlayerBoxesAll.add(mFifthPlayerLayout);
        mPlayerBoxesAll.add(mSixthPlayerLayout);
    }

    public void setTableButtonsUI() {
        if (tableId != null) {
            TLog.e("rummy_dev", "set table button ui calling=" + tableId);
        }
        boolean isIamBackShowing = ((TableActivityRummy) mActivity).isIamBackShowing();
        // The table layout is hidden while any overlay covers the game (results, I-am-back, meld
        // or smart correction) and shown otherwise.
        if (isGameResultsShowing || isIamBackShowing || isMeldFragmentShowing || isSmartCorrectionShowing)
            ((TableActivityRummy) mActivity).hideGameTablesLayout(tableId);
        else
            ((TableActivityRummy) mActivity).showGameTablesLayout(tableId);
    }

    public void setTableButtonsUIForTournament() {
        if (tableId != null) {
            TLog.e(TAG, "set table button ui calling=" + tableId);
        }
        boolean isIamBackShowing = ((TableActivityRummy) mActivity).isIamBackShowing();
        // Same rule as setTableButtonsUI, but when nothing covers the game it shows the tournament
        // variant of the layout.
        if (isGameResultsShowing || isIamBackShowing || isMeldFragmentShowing || isSmartCorrectionShowing)
            ((TableActivityRummy) mActivity).hideGameTablesLayout(tableId);
        else
            ((TableActivityRummy) mActivity).showGameTablesLayoutForTournament();
    }

    public void hideQuickAction() {
        dismissQuickMenu();
        dismissToolTipView();
    }

    public void arrangeSelectedCards(String tableId) {

        // Acts only for this fragment's table. With exactly one selected card it clicks that
        // card's view in the game room, found by the tag suit + face + "-" + index; for example,
        // suit "s", face "7" and index 2 give "s7-2". With several selected cards it clears the
        // selection.
        if (tableId.equalsIgnoreCase(this.tableId)) {
            if (mSelectedCards != null && mSelectedCards.size() == 1) {
                for (PlayingCard card : mSelectedCards) {
                    // The lookup runs twice, once for the null check and once for the click, so
                    // the click always goes to the view that was just found.
                    if (getLastSelectedCardView(card.getSuit() + card.getFace() + "-" + card.getIndex()) != null)
                        getLastSelectedCardView(card.getSuit() + card.getFace() + "-" + card.getIndex()).performClick();
                }
            } else if (mSelectedCards != null && mSelectedCards.size() > 1) {
                clearSelectedCards();
            }
        }
    }

    public void showQuickAction(String tableId) {
        try {
            dismissQuickMenu();
            ((TableActivityRummy) mActivity).hideAddGameLayout();
            boolean isGameResultVisible = false;
            // no quick action while game results show or for another table
            if (mGameResultsView.getVisibility() == View.VISIBLE)
                isGameResultVisible = true;

            // No menu is shown while the results view is visible, or when the request is for
            // another table.
            if (isGameResultVisible || !tableId.equalsIgnoreCase(this.tableId))
                return;
            if (mSelectedCards.size() == 0) {
                dismissQuickMenu();
                return;
            }
            // The card count taken here decides below whether a single card may be discarded.
            int cardSize = getTotalCards();
            if (mSelectedCards.size() > 0) {
                // The most recently selected card anchors the menu. Its tag is built as suit +
                // face + "-" + index and compared with each selected image's tag until one
                // matches.
                PlayingCard playingCard = mSelectedCards.get(mSelectedCards.size() - 1);
                for (ImageView img : mSelectedImgList) {
                    String imgTag = String.format("%s", img.getTag().toString());
                    String cardString = String.format("%s%s-%s", playingCard.getSuit(), playingCard.getFace(), playingCard.getIndex());

                    if (imgTag.equalsIgnoreCase(cardString)) {
                        mQuickAction = new QuickAction(getContext(), 1);
                        // Two or more selected cards get a GROUP action. The Show button appears
                        // and is enabled only while melding.
                        if (mSelectedCards.size() > 1) {
                            mGroupView = new ActionItem(2, "GROUP");
                            mQuickAction.addActionItem(mGroupView);
                            LinearLayout selectedLayout = getLastSelectedView(img);
                            mQuickAction.show(selectedLayout);
                            if (mIsMelding) {
                                showView(mShowBtn);
                                mShowBtn.setEnabled(true);
                            } else
                                makeShowButtonInvisible(mShowBtn);
                        } else {
                            // A single card gets DISCARD only when the hand holds more than 13
                            // cards, as with 14 cards after a pick. With 13 or fewer, no action is
                            // added and the menu is never shown.
                            if (cardSize > 13) {
                                mDiscardView = new ActionItem(1, "DISCARD");
                                // The card tag is stored on the action so that
                                // removeCardAndArrangeCards can tell which card to discard.
                                mDiscardView.setTag(cardString);
                                mQuickAction.addActionItem(mDiscardView);
                                LinearLayout selectedLayout = getLastSelectedView(img);
                                int[] location = new int[2];
                                img.getLocationOnScreen(location);

                                // location[0] is the x and location[1] the y coordinate of the view on screen
                                int x = location[0];
                                int y = location[1];

                                // Moves the discard overlay to the selected card's screen position
                                // before the card is animated.
                                mUserDiscardLaout.setX(x);
                                mUserDiscardLaout.setY(y);

                                animateCard(selectedLayout);
                                mQuickAction.show(selectedLayout);

                                showView(mShowBtn);
                                mShowBtn.setEnabled(true);
                            }
                        }
                        mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                            @Override
                            public void onItemClick(QuickAction source, int pos, int actionId) {

                                // Action 1 removes the first entry from the selection; with a
                                // single-card discard that entry is the discarded card. Action 2
                                // groups the selection, and any other id melds it.
                                if (actionId == 1) {
                                    if (mSelectedCards.size() > 0)
                                        mSelectedCards.remove(mSelectedCards.get(0));
                                    removeCardAndArrangeCards(mDiscardView);
                                    mQuickAction.dismiss();
                                } else if (actionId == 2) {
                                    groupCards();
                                } else {
                                    meldCards();
                                }

                            }
                        });
                        // Only the first image whose tag matches is used.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "showQuickAction");
            TLog.e("TablesFragment@926", e + "");
        }
    }

    // finds the card view in the game room whose tag matches the given one
    private LinearLayout getLastSelectedCardView(String tag) {
        // Returns null when the game room has no root view or no child has a matching tag. Every
        // child is cast to LinearLayout, and tags are compared ignoring case.
        RelativeLayout cardsContainer = mRummyView.getRootView();
        if (cardsContainer == null) return null;
        for (int i = 0; i < cardsContainer.getChildCount(); i++) {
            LinearLayout childView = (LinearLayout) cardsContainer.getChildAt(i);
            if (childView != null && childView.getTag() != null)
                if (tag.equalsIgnoreCase(childView.getTag().toString())) {
                    return childView;
                }
        }
        return null;
    }

    /**
     * Returns the selected layout whose tag equals the image's tag, or null when none does.
     */
    private LinearLayout getLastSelectedView(ImageView imgView) {
        LinearLayout layout = null;
        for (LinearLayout layout1 : mSelectedLayoutList) {
            if (imgView.getTag().toString().equalsIgnoreCase(layout1.getTag().toString())) {
                return layout1;
            }
        }
        return layout;
    }

    //load invisible dummy closed cards on the closed deck
    private void loadDummyCardsView() {
        try {
            TLog.e(TAG, "loadDummyCardsView@954");
            // Clearing first stops repeated calls from stacking extra images.
            clearAnimationData();
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The loop only sets the count at 13. Each card fills the dummy layout, so the
            // invisible closed-card images sit on top of one another.
            for (int index = 12; index >= 0; index--) {
                ImageView mCloseCardView = new ImageView(mActivity);
                mCloseCardView.setLayoutParams(cardParams);
                // The closed-card image is looked up by its resource name "closedcard" in the app
                // package.
                mCloseCardView.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName()));
                mCloseCardView.setVisibility(View.INVISIBLE);
                mDummyLayout.addView(mCloseCardView);
                mDummyVies.add(mCloseCardView);
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "loadDummyCardsView");
        }
    }

    private void animatePickCaCard(int adapterPosition, View destView, boolean isDeckViewSelected, boolean isIamback) {
        // Nothing is animated when the host reports isFromIamBack.
        if (((TableActivityRummy) mActivity).isFromIamBack()) return;
        // Picking from the open pile while exactly one face-up card is left hides mOpenJokerCard.
        if (faceUpCardList != null && faceUpCardList.size() == 1 && !isDeckViewSelected) {
            hideView(mOpenJokerCard);
        }
        clearAnimationData();
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //for closed deck card
        if (isDeckViewSelected) {
            ImageView mCloseCardView = new ImageView(getContext());
            mCloseCardView.setLayoutParams(cardParams);
            mCloseCardView.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName()));
            mCloseCardView.setVisibility(View.INVISIBLE);
            mDummyLayout.addView(mCloseCardView);
            mDummyVies.add(mCloseCardView);

            // After clearAnimationData the new image is the list's only entry, so adapterPosition
            // must be 0 here.
            ImageView imageView = mDummyVies.get(adapterPosition);
            imageView.setVisibility(View.VISIBLE);
            TransferAnimation rotationAnimPlayer = new TransferAnimation(imageView);
            // Each transfer lasts 400 ms, and clearing on completion removes the temporary image.
            rotationAnimPlayer.setDuration(400L);
            rotationAnimPlayer.setListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimationData();

                }
            });
            if (!isIamback) {
                rotationAnimPlayer.setDestinationView(destView).animate();
            } else {
                // In the I-am-back case the animation runs only if the game room has at least one
                // child; getChildAt returns null when it has none.
                View dv = mRummyView.getChildAt(mRummyView.getChildCount() - 1);
                if (dv != null)
                    rotationAnimPlayer.setDestinationView(destView).animate();
            }
        } else {
            //for opened cards
            ImageView mCloseCardView = new ImageView(getContext());
            mCloseCardView.setLayoutParams(cardParams);
            mCloseCardView.setVisibility(View.INVISIBLE);
            // The moving image copies whatever the open card currently shows. The open-deck
            // overlay is emptied first, so only one copy exists.
            mCloseCardView.setImageDrawable(mOpenCard.getDrawable());
            mDummyOpenDeckLayout.removeAllViews();
            mDummyOpenDeckLayout.addView(mCloseCardView);
            mDummyVies.add(mCloseCardView);

            // As in the closed-deck branch, the list holds only this image, so the position must
            // be 0.
            ImageView imageView = mDummyVies.get(adapterPosition);
            imageView.setVisibility(View.VISIBLE);


            TransferAnimation rotationAnimPlayer = new TransferAnimation(imageView);
            rotationAnimPlayer.setDuration(400L);
            rotationAnimPlayer.setListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimationData();

                }
            });
            rotationAnimPlayer.setDestinationView(destView).animate();
        }
    }

    private void animateDiscardCard(int adapterPosition, View destView) {

        // Discard animations are also skipped when the host reports isFromIamBack.
        if ((((TableActivityRummy) mActivity).isFromIamBack()))
            return;

        // The temporary card starts inside the discarding player's own dummy layout, which
        // clearAnimationData does not touch, so that layout is emptied here and again when the
        // animation ends.
        RelativeLayout mPlayerDummyLayout = destView.findViewById(R.id.player_discard_dummy_layout);
        mPlayerDummyLayout.removeAllViews();
        mPlayerDummyLayout.invalidate();
        clearAnimationData();
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView mCloseCardView = new ImageView(getContext());
        mCloseCardView.setLayoutParams(cardParams);
        // The moving card shows its back, not the discarded face.
        mCloseCardView.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName()));
        mCloseCardView.setVisibility(View.INVISIBLE);

        mPlayerDummyLayout.addView(mCloseCardView);

        mDummyVies.add(mCloseCardView);

        ImageView imageView = mDummyVies.get(adapterPosition);
        imageView.setVisibility(View.VISIBLE);

        TransferAnimation rotationAnimPlayer = new TransferAnimation(imageView);
        rotationAnimPlayer.setDuration(400L);
        rotationAnimPlayer.setListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlayerDummyLayout.removeAllViews();
                mPlayerDummyLayout.invalidate();
                clearAnimationData();

            }
        });
        // The discard moves toward the open card, the reverse of a pick.
        rotationAnimPlayer.setDestinationView(mOpenCard).animate();
    }

    /**
     * Removes the temporary images from both deck overlays and forgets them. Every animation calls
     * this before it starts and when it ends, so only one animation's images exist at a time.
     */
    private void clearAnimationData() {
        mDummyOpenDeckLayout.removeAllViews();
        mDummyOpenDeckLayout.invalidate();

        mDummyLayout.removeAllViews();
        mDummyLayout.invalidate();

        mDummyVies.clear();
    }

    public void showDeclareButton() {
        showView(bottom_actions);
        // Dropping is disabled whenever the declare button is offered.
        disableDropButton(mDropPlayer);

        showView(mDeclareBtn);
    }

    public void showDeclareHelpView() {
        String table_id = ((TableActivityRummy) mActivity).getActiveTableId();
        // Only the active table gets the declare controls and tooltip; another table just
        // dismisses any tooltip it holds.
        if (table_id.equalsIgnoreCase(tableId)) {
            hideView(secure_bottom_view);
            showView(bottom_actions);
            hideResumeLayout(false);
            showView(mDeclareBtn);
            enableView(mDeclareBtn);

            showView(sortCards);
            enableView(sortCards);

            // Show is hidden and disabled, and auto-drop and drop are turned off, so only Declare
            // and Sort stay usable.
            makeShowButtonInvisible(mShowBtn);
            mShowBtn.setEnabled(false);

            hideView(mAutoDropPlayer);
            disableDropButton(mDropPlayer);
            // Any earlier tooltip is dismissed first so that two do not stack on the button.
            dismissToolTipView();
            simpleTooltip = new SimpleTooltip.Builder(mDeclareBtn.getContext())
                    .anchorView(mDeclareBtn)
                    .text("Please group your cards and\nclick on 'Declare' button.")
                    .gravity(Gravity.TOP)
                    .animated(true)
                    .arrowColor(Color.WHITE)
                    .arrowWidth(40)
                    .backgroundColor(Color.WHITE)
                    .transparentOverlay(false)
                    .overlayOffset(0)
                    .highlightShape(1)
                    .contentView(R.layout.declare_tooltip_layout, R.id.tv_text)
                    .overlayMatchParent(true)
                    .build();
            simpleTooltip.show();
        } else dismissToolTipView();
    }

    /**
     * Does nothing without a tooltip. A failure during dismissal is logged rather than thrown.
     */
    private void dismissToolTipView() {
        try {
            if (simpleTooltip != null)
                simpleTooltip.dismiss();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "dismissToolTipView");
        }
    }

    private void setUserOptions(boolean isPlaying) {
        // While playing, Sort and Drop are shown and Drop is enabled. On every branch the
        // auto-drop checkbox ends disabled and hidden.
        if (isPlaying) {
            showView(sortCards);
            showView(mDropPlayer);
            enableDropButton(mDropPlayer);
            if (mTableDetails == null) {
                disableView(mAutoDropPlayer);
                hideView(mAutoDropPlayer);
            } else if (mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_2")) {
                if (mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_3")) {
                    disableDropButton(mDropPlayer);
                    hideView(mAutoDropPlayer);
                } else {
                    disableView(mAutoDropPlayer);
                    hideView(mAutoDropPlayer);
                }
            } else {
                disableView(mAutoDropPlayer);
                hideView(mAutoDropPlayer);
            }
        } else {
            // When the host reports isFromIamBack, the buttons keep their current state.
            if (((TableActivityRummy) mActivity).isFromIamBack())
                return;
            // When not playing, Sort and Show are hidden, Drop is disabled and auto-drop is
            // hidden.
            makeSortButtonInvisible(sortCards);
            disableDropButton(mDropPlayer);
            hideView(mAutoDropPlayer);
            makeShowButtonInvisible(mShowBtn);
        }
    }

    /*
     * Holds the state and seat views for a single rummy table. init reads the fragment's tag and
     * arguments to set the table id, the returning-player, private and club flags, and the animation
     * flag. It also registers the rebuy receiver and allocates the player, card and selection
     * collections. initGameRoom then puts the table into a no-action state, with opponent seats,
     * action buttons and the user timer hidden. The seat helpers toggle all five opponent layouts
     * together.
     */

    /**
     * Until this state changes, the user can't declare, show, drop, auto-drop or sort, and the
     * timer takes no space-visible slot.
     */
    private void initGameRoom() {

        hidePlayerView();
        hideView(mDeclareBtn);
        makeShowButtonInvisible(mShowBtn);
        hideView(mDropPlayer);
        hideView(mAutoDropPlayer);
        disableView(sortCards);
        invisibleView(mUserTimerRootLayout);
    }

    /**
     * Only seats two to six are touched; the user's own seat stays visible.
     */
    private void hidePlayerView() {
        invisibleView(mSecondPlayerLayout);
        invisibleView(mThirdPlayerLayout);
        invisibleView(mFourthPlayerLayout);
        invisibleView(mFifthPlayerLayout);
        invisibleView(mSixthPlayerLayout);

    }

    private void showPlayerView() {
        showView(mSecondPlayerLayout);
        showView(mThirdPlayerLayout);
        showView(mFourthPlayerLayout);
        showView(mFifthPlayerLayout);
        showView(mSixthPlayerLayout);


    }

    /**
     * Unlike the seat helpers, this also hides the user's own toss card, covering all six
     * positions.
     */
    public void hideTossCardsView() {

        invisibleView(mUserTossCard);
        invisibleView(mPlayer2TossCard);
        invisibleView(mPlayer3TossCard);
        invisibleView(mPlayer4TossCard);
        invisibleView(mPlayer5TossCard);
        invisibleView(mPlayer6TossCard);


    }

    /**
     * Expects the fragment to have been created with arguments, since getArguments() is
     * dereferenced without a null check.
     */
    private void init() {
        // When the flag is off, mBatteryReceiver stays null.
        if (RummyUtils.SHOW_BATTERY_LEVEL)
            mBatteryReceiver = new BatteryBroadcastReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(doTournamentRebuy, new IntentFilter("DO_REBUY"));



        // The fragment tag doubles as the table id and is also published statically through
        // RummyUtils.
        RummyUtils.mTableId = tableId = getTag();


        // A returning player rejoins a game already in progress, so the started flag is set at
        // once.
        mIamBack = getArguments().getBoolean("iamBack");
        if (mIamBack)
            setGameStarted(true);

        // The containsKey guards keep the false and empty defaults when these arguments were not
        // supplied.
        if (getArguments().containsKey("isprivate")) {

            is_private = getArguments().getBoolean("isprivate");


        }


        if (getArguments().containsKey("club_name")) {

            club_name = getArguments().getString("club_name");


        }



        canShowCardDistributeAnimation = getArguments().getBoolean("canShowAnimation");

        mGamePlayerMap = new HashMap<>();
        mJoinedPlayersList = new ArrayList<>();
        faceDownCardList = new ArrayList<>();
        faceUpCardList = new CopyOnWriteArrayList<>();
        setUpFullScreen();

        mSelectedCards = new ArrayList<>();
        playerCards = new ArrayList<>();
        mCards = new ArrayList<>();
        mSelectedImgList = new ArrayList<>();
        mSelectedLayoutList = new ArrayList<>();
        mGroupList = new ArrayList<>();
        mMeldGroupList = new ArrayList<>();
        mApplication = RummyApplication.getInstance();
        // userData stays null when no application instance is available.
        if (null != mApplication)
            userData = mApplication.getUserData();


    }

    /**
     * Reads the "level" extra, defaulting to 0 when absent, and passes it to updateBatteryUI; for
     * example, an intent carrying level 57 yields updateBatteryUI(57).
     */
    private class BatteryBroadcastReceiver extends BroadcastReceiver {
        private static final String BATTERY_LEVEL = "level";

        @Override
        public void onReceive(Context context, Intent intent) {
            int batteryLevel = intent.getIntExtra(BATTERY_LEVEL, 0);
            updateBatteryUI(batteryLevel);
        }
    }

    /*
     * Holds references to the views of a rummy game-room screen, and in setScreenSize rewrites their
     * sizes, margins, paddings and text sizes. Most values come from the static constants of
     * GameRoomCustomScreenLess700, and a few come from R.dimen resources read through mActivity. Each
     * change goes through a RummyUtils helper that takes a view and a number, so this class decides
     * which view gets which value and the helpers decide how it is applied. The method only reads the
     * fields, keeps no state of its own, and reapplies the same values if called again. Many views
     * share one constant, so editing a constant resizes all of them together.
     */

    // Applies the small-screen sizes, margins, paddings and text sizes to the game room views.
    public void setScreenSize() {


        // The notification banner is sized first. The icon width comes from the constant class,
        // but the icon margin and both text sizes are plain literals (16, 14, 12), so retuning the
        // constants does not change them.
        RummyUtils.setViewWidth(iv_game_room_top_notification_icon, GameRoomCustomScreenLess700.game_room_top_notification_icon_width);
        RummyUtils.setViewMargin(iv_game_room_top_notification_icon, 0, 16, 0, 0);
        RummyUtils.setViewTextSize(tv_game_room_top_notification_title, 14);
        RummyUtils.setViewTextSize(tv_game_room_top_notification_desc, 12);
        // Left and right padding share one constant, and top and bottom share another, so the
        // banner padding stays symmetric on each axis.
        RummyUtils.setViewPaddingRight(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_left_right);
        RummyUtils.setViewPaddingLeft(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_left_right);
        RummyUtils.setViewPaddingTop(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_top_bottom);
        RummyUtils.setViewPaddingBottom(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_top_bottom);


        // Asks the banner container to redraw after its children were changed above.
        ll_game_room_top_notification.invalidate();

        // The settings icon gets only a height and a margin of margin_2_dp in the second slot. The
        // leave icon just below gets both height and width.
        RummyUtils.setViewHeight(mSettingsBtn, GameRoomCustomScreenLess700.game_room_setting_icon_height);

        RummyUtils.setViewHeight(mSettingsBtn, GameRoomCustomScreenLess700.game_room_setting_icon_height);
        RummyUtils.setViewMargin(mSettingsBtn, 0, GameRoomCustomScreenLess700.margin_2_dp, 0, 0);

        RummyUtils.setViewHeight(mLeaveTableBtn, GameRoomCustomScreenLess700.game_room_exit_iocn_height);

        RummyUtils.setViewWidth(mLeaveTableBtn, GameRoomCustomScreenLess700.game_room_exit_iocn_width);
        RummyUtils.setViewMargin(mLeaveTableBtn, GameRoomCustomScreenLess700.margin_2_dp, GameRoomCustomScreenLess700.margin_10_dp, 0, 0);

        // The normal game bar gets padding_50_dp on both sides, so its content is inset evenly.
        RummyUtils.setViewPaddingLeft(normal_game_bar,GameRoomCustomScreenLess700.padding_50_dp);
        RummyUtils.setViewPaddingRight(normal_game_bar,GameRoomCustomScreenLess700.padding_50_dp);


        // In the top bar, these text sizes and the rupee icon use getDimensionPixelSize, which
        // returns whole pixels for the current density. The prize and club icons below use the
        // constant class instead, so the two sources can drift apart if only one of them is
        // edited.
        RummyUtils.setViewHeight(game_room_top_bar, GameRoomCustomScreenLess700.game_room_top_bar_height);
        RummyUtils.setViewTextSize(mTableId, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(game_id_tb, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(mGameType, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewHeight(iv_ruppe_icon_top_bar_game_room, mActivity.getResources().getDimensionPixelSize(R.dimen.game_room_top_bar_rupee_icon_height_width));
        RummyUtils.setViewWidth(iv_ruppe_icon_top_bar_game_room, mActivity.getResources().getDimensionPixelSize(R.dimen.game_room_top_bar_rupee_icon_height_width));
        RummyUtils.setViewTextSize(mBet, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(user_bal_tv, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(balance_tv, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        // The prize and club icons reuse the constant named
        // game_room_top_bar_rupee_icon_height_width for both height and width, so they stay
        // square.
        RummyUtils.setViewHeight(iv_prize_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewWidth(iv_prize_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewHeight(iv_club_name_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewWidth(iv_club_name_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewTextSize(mPrizeMoney, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        game_room_top_bar.invalidate();
        // tourney_bar_width is also given to tourney_expanded_layout below, so the expanded panel
        // has the same width as the bar.
        RummyUtils.setViewHeight(ll_tourney_top_bar, GameRoomCustomScreenLess700.tourney_bar_height);
        RummyUtils.setViewWidth(ll_tourney_top_bar, GameRoomCustomScreenLess700.tourney_bar_width);


        RummyUtils.setViewTextSize(tid_tourney_label_tv, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewTextSize( tid_tourney_tv, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewTextSize( gameid_tourney_tv, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewTextSize(tv_more_info_tourney, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewWidth(tourney_expanded_layout, GameRoomCustomScreenLess700.tourney_bar_width);
        // View.setElevation takes pixels and exists from API level 21. The literal 10 is not
        // scaled by screen density.
        tourney_expanded_layout.setElevation(10);


        // The network and battery icons each get a separate height and width constant, so their
        // aspect ratios can be tuned independently.
        RummyUtils.setViewHeight(iv_network, GameRoomCustomScreenLess700.network_icon_height);
        RummyUtils.setViewWidth(iv_network, GameRoomCustomScreenLess700.network_icon_width);
        RummyUtils.setViewHeight(iv_battery, GameRoomCustomScreenLess700.battery_icon_height);
        RummyUtils.setViewWidth(iv_battery, GameRoomCustomScreenLess700.battery_icon_width);

        RummyUtils.setViewTextSize(tv_battery, GameRoomCustomScreenLess700.battery_tv_size);

        // The same constant fills the second and third margin slots. Throughout this method,
        // constants named for left go in the first slot, right in the second, top in the third and
        // bottom in the last, so keep to that order when adding calls.
        RummyUtils.setViewMargin(ll_network_battery_status, 0, GameRoomCustomScreenLess700.battery_network_top_right_margin, GameRoomCustomScreenLess700.battery_network_top_right_margin, 0);

        // The battery icon gets left and right margins, by the slot order above, which set its gap
        // from the network icon and the battery text.
        RummyUtils.setViewMargin(iv_battery, GameRoomCustomScreenLess700.battery_icon_left_margin, GameRoomCustomScreenLess700.battery_icon_right_margin, 0, 0);

        // The timer block borrows player6MarginLeft for its first-slot margin, so it shifts
        // whenever that seat constant changes.
        RummyUtils.setViewMargin(levelTimerLayout,GameRoomCustomScreenLess700.player6MarginLeft,0, GameRoomCustomScreenLess700.tourney_timer_top_margin,0);
        // The level and time boxes both use the margin constant margin_5_dp as padding on all four
        // sides.
        RummyUtils.setViewPaddingAll(ll_lavel_timer_level, GameRoomCustomScreenLess700.margin_5_dp);
        RummyUtils.setViewPaddingAll(ll_lavel_timer_time, GameRoomCustomScreenLess700.margin_5_dp);



        RummyUtils.setViewTextSize(levelTimerValueLebel, GameRoomCustomScreenLess700.tourney_level_timer_lebel_text_size);

        RummyUtils.setViewTextSize(level_number_tv_label, GameRoomCustomScreenLess700.tourney_level_timer_lebel_text_size);
        RummyUtils.setViewTextSize(level_number_tv, GameRoomCustomScreenLess700.tourney_level_timer_value_text_size);


        RummyUtils.setViewTextSize(levelTimerValue, GameRoomCustomScreenLess700.tourney_level_timer_value_text_size);





        // game_room_bottom_bar_height is reused later as the user toss card's last-slot margin, so
        // changing the bar height also moves that card.
        RummyUtils.setViewHeight(ll_bottom_bar, GameRoomCustomScreenLess700.game_room_bottom_bar_height);
        // Every bottom-bar control gets bottom_bar_btn_margin only in its first slot, which spaces
        // them evenly along the row.
        RummyUtils.setViewHeight(sortCards, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(sortCards, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(sortCards, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mAutoDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mAutoDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mAutoDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mShowBtn, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mShowBtn, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mShowBtn, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mDeclareBtn, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mDeclareBtn, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mDeclareBtn, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        // The deck layout gets a first-slot and a third-slot margin here, and its height is set a
        // few lines below.
        RummyUtils.setViewMargin(mGameDeckLayout, GameRoomCustomScreenLess700.game_deck_layout_marginLeft, 0, GameRoomCustomScreenLess700.margin_5_dp, 0);

        // The face-down card image has its own width constant, separate from its container's
        // width.
        RummyUtils.setViewWidth(rl_close_deck_main_container, GameRoomCustomScreenLess700.gameScreenClosedDeckWidth);
        RummyUtils.setViewWidth(mFaceDownCards, GameRoomCustomScreenLess700.ImagefaceDownCardsWidth);
        RummyUtils.setViewWidth(rl_close_card_container, GameRoomCustomScreenLess700.gameScreenOpenDeckWidth);

        RummyUtils.setViewWidth(rl_open_deck_container, GameRoomCustomScreenLess700.gameScreenOpenDeckWidth);
        RummyUtils.setViewHeight(mGameDeckLayout, GameRoomCustomScreenLess700.GameDeckHeight);


        // The logo gets only a height and a first-slot margin. The open-cards button is square and
        // gets a margin only in the last slot.
        RummyUtils.setViewHeight(iv_tr_logo , GameRoomCustomScreenLess700.tr_game_room_logo_Height);
        RummyUtils.setViewMargin(iv_tr_logo , GameRoomCustomScreenLess700.tr_game_room_logo_left_margin,0,0,0);
        RummyUtils.setViewHeight(iv_open_cards_show , GameRoomCustomScreenLess700.open_card_show_btn_height_width);
        RummyUtils.setViewWidth(iv_open_cards_show , GameRoomCustomScreenLess700.open_card_show_btn_height_width);
        RummyUtils.setViewMargin(iv_open_cards_show , 0,0,0,GameRoomCustomScreenLess700.open_card_show_btn_margin_bottom);

        // These four labels are found inside mGameDeckLayout, so that layout must contain all four
        // ids. Android's findViewById returns null for an id it cannot find.
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.tv_joker_label) , GameRoomCustomScreenLess700.middle_close_deck_text_size);
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.closed_deck_lable_tv) , GameRoomCustomScreenLess700.middle_close_deck_text_size);
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.open_deck_lable_tv) , GameRoomCustomScreenLess700.middle_close_deck_text_size);
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.closed_card_lable_tv) , GameRoomCustomScreenLess700.middle_close_deck_text_size);

        // Per-seat sizing is handed to these methods, with seat 1 handled after seats 2 to 6.
        setSizePlayer2Profile();
        setSizePlayer3Profile();
        setSizePlayer4Profile();
        setSizePlayer5Profile();
        setSizePlayer6Profile();
        setSizePlayer1Profile();




       // This container and mUserDiscardLaout use the same last-slot constant,
       // game_rummy_view_bottm_marting, so their bottom spacing stays equal.
       RummyUtils.setViewMargin(ll_rummy_view_container,0, 0, 0,GameRoomCustomScreenLess700.game_rummy_view_bottm_marting);

        // The hand view gets left, right and last-slot margins from the constant class, and the
        // shadow below reuses its last-slot constant.
        RummyUtils.setViewMargin(mRummyView,GameRoomCustomScreenLess700.rummy_view_margin_left,GameRoomCustomScreenLess700.rummy_view_margin_right,0,GameRoomCustomScreenLess700.rummy_view_margin_bottom);


       // The shadow puts rummy_view_margin_bottom in the third slot, while mRummyView has it in
       // the last slot.
       RummyUtils.setViewMargin(resumeShadow,5,5,GameRoomCustomScreenLess700.rummy_view_margin_bottom,5);
       RummyUtils.setViewHeight(resumeShadow,GameRoomCustomScreenLess700.stackCardHeight);

         RummyUtils.setViewMargin(mUserDiscardLaout, 0, 0, 0, GameRoomCustomScreenLess700.game_rummy_view_bottm_marting);
        // The bottom padding of the groups container leaves room under the hint rows.
        RummyUtils.setViewPaddingBottom(rl_groups_container , GameRoomCustomScreenLess700.game_room_group_hint_bottom_padding);

        // Each group icon gets the same height and width constants. The icon is fetched from
        // inside its own group layout with an id that matches the group number.
        RummyUtils.setViewHeight(group_1.findViewById(R.id.group_1_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_1.findViewById(R.id.group_1_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_2.findViewById(R.id.group_2_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_2.findViewById(R.id.group_2_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_3.findViewById(R.id.group_3_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_3.findViewById(R.id.group_3_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_4.findViewById(R.id.group_4_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_4.findViewById(R.id.group_4_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_5.findViewById(R.id.group_5_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_5.findViewById(R.id.group_5_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_6.findViewById(R.id.group_6_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_6.findViewById(R.id.group_6_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_7.findViewById(R.id.group_7_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_7.findViewById(R.id.group_7_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_8.findViewById(R.id.group_8_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_8.findViewById(R.id.group_8_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        // All eight group counts share one text size, so the hints stay uniform whatever the group
        // count.
        RummyUtils.setViewTextSize(group_1.findViewById(R.id.group_1_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_2.findViewById(R.id.group_2_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_3.findViewById(R.id.group_3_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_4.findViewById(R.id.group_4_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_5.findViewById(R.id.group_5_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_6.findViewById(R.id.group_6_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_7.findViewById(R.id.group_7_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_8.findViewById(R.id.group_8_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);

        // Asks the groups container to redraw once all sixteen children have been changed.
        rl_groups_container.invalidate();

        // The start counter and the schedule text each have their own text-size constant.
        RummyUtils.setViewTextSize(game_start_tv_counter, GameRoomCustomScreenLess700.game_start_counter_text_size);
        RummyUtils.setViewTextSize(mGameShecduleTv, GameRoomCustomScreenLess700.game_start_tv_text_size);

        // This is the only margin here whose constant is named as negative. It sits in the third
        // slot and pulls the counter toward the view before it.
        RummyUtils.setViewMargin(game_start_tv_counter, 0, 0, GameRoomCustomScreenLess700.minus_margin_15_dp, 0);





        // Seats 2, 3, 5 and 6 get toss_card_margin_left in the first slot, while seat 4 below gets
        // 0 there. All of them share toss_card_margin_top in the third slot.
        RummyUtils.setViewHeight(mPlayer2TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer2TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer2TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer3TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer3TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer3TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer4TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer4TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer4TossCard,0,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer5TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer5TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer5TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer6TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer6TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer6TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        // The user's toss card gets the bottom bar's height as its last-slot margin, which ties
        // its spacing to that bar.
        RummyUtils.setViewHeight(mUserTossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mUserTossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mUserTossCard,0,0,0,GameRoomCustomScreenLess700.game_room_bottom_bar_height);

        // The last-game box and the private-club box share drop_go_club_box_margin_top, so they
        // sit at the same offset.
        RummyUtils.setViewMargin(last_game_layout_root,GameRoomCustomScreenLess700.drop_go_club_box_margin_left,0,GameRoomCustomScreenLess700.drop_go_club_box_margin_top,0);

        RummyUtils.setViewPaddingAll(last_game_layout,GameRoomCustomScreenLess700.margin_3_dp);

        // The private-club badge has a fixed width and a right margin of its own, with padding
        // from margin_5_dp.
        RummyUtils.setViewWidth(private_club_layout,GameRoomCustomScreenLess700.private_badge_view_width);
        RummyUtils.setViewMargin(private_club_layout,0, GameRoomCustomScreenLess700.private_club_box_margin_right,GameRoomCustomScreenLess700.drop_go_club_box_margin_top,0);
        RummyUtils.setViewPaddingAll(private_club_layout, GameRoomCustomScreenLess700.margin_5_dp);

        // Both check boxes use one constant for height and width, so they stay square and equal in
        // size.
        RummyUtils.setViewHeight(mLastGamePlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);
        RummyUtils.setViewWidth(mLastGamePlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);
        RummyUtils.setViewHeight(mDropAndGoPlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);
        RummyUtils.setViewWidth(mDropAndGoPlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);

        // Both check-box labels share drop_and_go_text_size, so they match each other.
        RummyUtils.setViewTextSize(tv_drop_and_go_lable, GameRoomCustomScreenLess700.drop_and_go_text_size);
        RummyUtils.setViewTextSize(tv_last_game_lable, GameRoomCustomScreenLess700.drop_and_go_text_size);


    }

    /*
     * Resizes two seats of the table screen, the user's own seat and the sixth player's seat, to the
     * small-screen values statically imported from GameRoomCustomScreenLess700. Each value is pushed
     * through a RummyUtils setter for width, height, margin, padding or text size. Both methods read
     * the view fields but never assign them, so the fields must already hold inflated views before
     * either runs. The methods only write layout values and read none back, so calling one twice gives
     * the same result.
     */

    // Applies the small-screen sizes to the user's own profile box and timer.
    private void setSizePlayer1Profile() {
        // Only the height is set on the outer container here, unlike seat six, where the container
        // gets the width. The width is set on the inner details root further down.
        RummyUtils.setViewHeight(mUserPlayerLayout, playerBoxHeight);
        RummyUtils.setViewMargin(mUserPlayerLayout, player1MarginLeft, margin_10_dp, 0, 0);
        RummyUtils.setViewWidth(player_1_rank_layout, playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_1_rank_layout, playerRankLayoutHeight);
        // The rank root inside the container gets the same width and height as the separately held
        // rank layout, so the two match.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutWidth);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutHeight);
        // The prize icon is kept square by passing one constant for both dimensions.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.tv_rank_label), playerRankTextSize);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.player_rank_tv), playerRankTextSize);
        // The details root takes the full box width and height, while the content layout inside
        // only gets side padding.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxWidth);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mUserPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mUserPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_Right);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.player_name_tv), playerProfileTextSize);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.player_points_tv), playerProfileTextSize);
        // The chunk row is moved by its top margin only. Chunks 1 and 2 get the spacing margin
        // below, but chunk 3 gets none, so only the first two carry it.
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.auto_chunk_1), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.auto_chunk_2), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        // The system icon is square, with the same size on both axes, and is offset by two margin
        // values.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_system_iv), 0, player_system_iv_marginRight, player_system_iv_marginTop, 0);

        // The outer timer view and its nested timer_root_layout both get timer_size on both axes,
        // so the inner root matches the outer square.
        RummyUtils.setViewWidth(mUserTimerRootLayout, timer_size);
        RummyUtils.setViewHeight(mUserTimerRootLayout, timer_size);
        RummyUtils.setViewWidth(mUserTimerRootLayout.findViewById(R.id.timer_root_layout), timer_size);
        RummyUtils.setViewHeight(mUserTimerRootLayout.findViewById(R.id.timer_root_layout), timer_size);
        // The dealer icon uses separate width and height constants, so it need not be square. Its
        // margin puts opponentCardsMarginTop in the first position, while seat six's dealer icon
        // passes it in the third.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_width);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_height);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_dealer_iv), opponentCardsMarginTop, 0, 0, 0);
        // The blocker icon is square. Its first margin slot gets margin_10_dp, the same as seat
        // six's blocker.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_blocker_iv), user_blocker_iv);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_blocker_iv), user_blocker_iv);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_blocker_iv), margin_10_dp, 0, 0, 0);
        // Only the toss winner layout's height is set; its width is left as it is.
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.toss_winner_layout), user_toss_won_layout_height);

    }

    // Applies the small-screen sizes to the sixth player's profile box, cards and timer.
    private void setSizePlayer6Profile() {
        // This seat sets the container's width and margin but not its height; the height is
        // applied to player_6_box below.
        RummyUtils.setViewWidth(mSixthPlayerLayout, playerBoxWidth);
        RummyUtils.setViewMargin(mSixthPlayerLayout, player6MarginLeft, 0, player2_6marginTop, 0);
        // The rank layout sizing is identical to the user's seat, so both seats show rank badges
        // of the same size.
        RummyUtils.setViewWidth(player_6_rank_layout, playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_6_rank_layout, playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutWidth);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.tv_rank_label), playerRankTextSize);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.player_rank_tv), playerRankTextSize);

        // player_6_box is an id only this seat uses. It gets both box dimensions, the same as the
        // details root inside it.
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_6_box), playerBoxHeight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_6_box), playerBoxWidth);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxWidth);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mSixthPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mSixthPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_Right);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.player_name_tv), playerProfileTextSize);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.player_points_tv), playerProfileTextSize);
        // The chunk row and the three chunks follow the same pattern as the user's seat, with
        // spacing on chunks 1 and 2 only.
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.auto_chunk_1), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.auto_chunk_2), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_system_iv), 0, player_system_iv_marginRight, player_system_iv_marginTop, 0);
        // The auto-play content layout reuses player_system_iv_marginRight for both its right and
        // bottom padding. Auto-play views are sized only in this method, not in
        // setSizePlayer1Profile.
        RummyUtils.setViewPaddingRight(mSixthPlayerLayout.findViewById(R.id.auto_play_content_layout), player_system_iv_marginRight);
        RummyUtils.setViewPaddingBottom(mSixthPlayerLayout.findViewById(R.id.auto_play_content_layout),player_system_iv_marginRight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.iv_auto_play_icon), autoPlayIconSizeProfile);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.iv_auto_play_icon), autoPlayIconSizeProfile);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.autoplay_count_player),autoPlayCountTextSize);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_play_layout),autoPlayLayoutWidth);

        // The opponent card stack, player_6_cards, has no counterpart in the user's seat. Its
        // margin uses the left and top card constants.
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_6_cards), opponentCardsWidth);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_6_cards), opponentCardsHeight);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_6_cards), opponentCardsMarginLeft, 0, opponentCardsMarginTop, 0);
        // The timer is sized here, but its margin is set on player_6_timer_root_layout in the next
        // step, not on this view.
        RummyUtils.setViewWidth(mSixthPlayerTimerLayout, timer_size);
        RummyUtils.setViewHeight(mSixthPlayerTimerLayout, timer_size);

        // This margin is the only call that passes a value in all of the first three positions.
        RummyUtils.setViewMargin(player_6_timer_root_layout, player6TimerMarginLeft, timer_margin_right, timer_margin_top, 0);

        RummyUtils.setViewWidth(mSixthPlayerTimerLayout.findViewById(R.id.timer_root_layout), timer_size);
        RummyUtils.setViewHeight(mSixthPlayerTimerLayout.findViewById(R.id.timer_root_layout), timer_size);
        // The dealer icon takes opponentCardsMarginTop in the third margin position, where the
        // user's seat passes it in the first.
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_width);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_height);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, opponentCardsMarginTop, 0);
        // The blocker icon sizing and its margin_10_dp margin match the user's seat exactly.
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_blocker_iv),user_blocker_iv);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_blocker_iv),user_blocker_iv);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_blocker_iv),margin_10_dp,0,0,0);
        // As in the user's seat, only the toss winner layout's height is changed.
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.toss_winner_layout),user_toss_won_layout_height);

    }

    /*
     * Resizes the fourth and fifth opponent seats of a game-table screen by copying fixed dimensions
     * from GameRoomCustomScreenLess700 into views through RummyUtils helpers. Each private method
     * works through one seat. It sizes the seat's outer layout, then looks up child views by id inside
     * that layout and sets their width, height, margins, padding and text size. The two methods are
     * nearly line-for-line copies; the fifth seat differs only in its own left margin and its own
     * timer right margin. Both read the same view fields, so those fields must hold inflated views
     * before either method runs.
     */

	/**
	 * Applies every fifth-seat dimension in one pass; it has no return value and no guards, so it
	 * is only useful once mFifthPlayerLayout, mFifthPlayerTimerLayout, player_5_timer_root_layout
	 * and player_5_rank_layout are bound.
	 */
	private void setSizePlayer5Profile() {

		// Only the outer width is set here; the seat's height comes from the player_5_box and
		// player_details_main_root_layout children sized to playerBoxHeight below.
		RummyUtils.setViewWidth(mFifthPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
		// The fifth seat alone gets a left-slot margin (player5MarginLeft); the fourth seat passes
		// zero there, which is the positional difference between the two otherwise identical
		// layouts.
		RummyUtils.setViewMargin(mFifthPlayerLayout, GameRoomCustomScreenLess700.player5MarginLeft, 0,GameRoomCustomScreenLess700.player5MarginTop, 0);
		RummyUtils.setViewWidth(player_5_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(player_5_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);
		// The box and the details root both take playerBoxWidth and playerBoxHeight, matching the
		// outer width set above, so the content fills the seat rather than leaving a gap.
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_5_box), GameRoomCustomScreenLess700.playerBoxHeight);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_5_box), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
		// Left and right padding use separate constants, so content can sit off-centre inside the
		// box if the two values differ.
		RummyUtils.setViewPaddingLeft(mFifthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
		RummyUtils.setViewPaddingRight(mFifthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

		// The row of auto chunks is pushed down by auto_chunks_margin_top inside the profile.
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0,GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
		// All three chunk views are squares of chunksSize. Only chunks 1 and 2 take
		// auto_chunks_margin_left_right in the second slot, so spacing falls between chunks and
		// not after the last. With chunksSize 10 and spacing 2, the row would span 10+2+10+2+10 =
		// 34.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		// The third chunk deliberately gets no margin call, which keeps the trailing edge flush.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

		// The system icon is square at player_system_iv_size, with margins in the right and top
		// slots.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

		// player_system_iv_marginRight is reused as both the right and bottom padding of the
		// autoplay content. Changing that one constant therefore moves the system icon and also
		// insets the autoplay block on two sides.
		RummyUtils.setViewPaddingRight(mFifthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		RummyUtils.setViewPaddingBottom(mFifthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		// The autoplay icon is square; its count text and the surrounding layout width are set
		// separately, so a larger count font may need a wider autoPlayLayoutWidth.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);

		// Card-back area for this opponent, offset by its own left and top margin constants that
		// are shared with the fourth seat.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_5_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_5_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_5_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);


		// Unlike the fourth seat, the timer wrapper here uses player5TimerMarginRight in the right
		// slot, while the top still uses the shared timer_margin_top.
		RummyUtils.setViewMargin(player_5_timer_root_layout, 0, GameRoomCustomScreenLess700.player5TimerMarginRight, GameRoomCustomScreenLess700.timer_margin_top, 0);
		// Both the timer view and its inner timer_root_layout are set to the same square
		// timer_size so the inner layout cannot overflow or underfill the outer one.
		RummyUtils.setViewWidth(mFifthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFifthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewWidth(mFifthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFifthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);


		// The dealer icon reuses opponentCardsMarginTop as its top margin, so changing that
		// constant moves the cards and the dealer marker down together.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

		// The blocker icon is a square of user_blocker_iv, inset by margin_10_dp in the left slot
		// only.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

		// Only the height of the toss-winner strip is fixed; its width is left to the layout.
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);


	}

	/**
	 * Fourth-seat counterpart of setSizePlayer5Profile. It reads the same constants in the same
	 * order, so a dimension changed in one method usually has to be changed in the other to keep
	 * the seats matching.
	 */
	private void setSizePlayer4Profile() {

		RummyUtils.setViewWidth(mFourthPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
		// The fourth seat has zero left margin and is positioned only by player4MarginTop, whereas
		// the fifth seat also takes a left offset.
		RummyUtils.setViewMargin(mFourthPlayerLayout, 0, 0,GameRoomCustomScreenLess700.player4MarginTop, 0);
		RummyUtils.setViewWidth(player_4_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(player_4_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);
		// Ids specific to this seat (player_4_box, player_4_cards) appear alongside generic ids
		// shared with the fifth seat's layout, so the same child id is looked up under each seat's
		// own root.
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_4_box), GameRoomCustomScreenLess700.playerBoxHeight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_4_box), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
		RummyUtils.setViewPaddingLeft(mFourthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
		RummyUtils.setViewPaddingRight(mFourthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

		// Same chunk layout as the fifth seat: three chunksSize squares, with spacing after the
		// first two only.
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0,GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

		RummyUtils.setViewPaddingRight(mFourthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		RummyUtils.setViewPaddingBottom(mFourthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);

		// Card area uses the shared opponentCards constants, identical to the fifth seat.
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_4_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_4_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_4_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);


		// The timer is sized before its wrapper's margin is set. The fifth seat does these in the
		// reverse order, which does not matter because each call touches a different view.
		RummyUtils.setViewWidth(mFourthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFourthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		// This seat uses the shared timer_margin_right in the right slot instead of a
		// seat-specific value.
		RummyUtils.setViewMargin(player_4_timer_root_layout, 0, GameRoomCustomScreenLess700.timer_margin_right, GameRoomCustomScreenLess700.timer_margin_top, 0);
		RummyUtils.setViewWidth(mFourthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFourthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);

		// As in the fifth seat, the dealer icon's top margin is tied to opponentCardsMarginTop.
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

		// Last step, matching the fifth seat: fixes the toss-winner strip height to
		// user_toss_won_layout_height.
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);


	}

    /*
     * Resizes the second and third opponent seats of the game table with the dimension set in
     * GameRoomCustomScreenLess700, releases timers, the event bus registration and dialogs when the
     * fragment is destroyed, and packs tracked events into a JSON payload to send. Both sizing methods
     * call findViewById on the seat views held in fields, so those views must already be assigned. The
     * tracking path runs in a fixed order: getTrackSharedPrefs builds strJson from the static
     * alTrackList and the PrefManagerTracker values, parses it into jsonObject, calls threadRequest,
     * which calls jsonObjectRequest, and then clears the tracker preferences whatever the outcome.
     */

    /**
     * Sizes seat two from the GameRoomCustomScreenLess700 values. The box width goes on the seat
     * root, player_2_box and player_details_main_root_layout, so the nested containers keep the
     * same size.
     */
    private void setSizePlayer2Profile(){
        RummyUtils.setViewWidth(mSecondPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewMargin(mSecondPlayerLayout, 0, GameRoomCustomScreenLess700.player2MarginRight, GameRoomCustomScreenLess700.player2_6marginTop, 0);

        // The rank area is sized twice, through the field and through player_rank_layout_root
        // inside the seat, so the outer and inner rank views share one width and height.
        RummyUtils.setViewWidth(player_2_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_2_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);

        // Box height and width are applied to both the box and its details root, which keeps the
        // inner layout from being clipped or left with gaps.
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_2_box), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_2_box), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mSecondPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mSecondPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);

        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

        // The chunk row only gets a top margin. Chunks 1 and 2 get the
        // auto_chunks_margin_left_right margin, while chunk 3 gets size but no margin, so two gaps
        // separate three chunks.
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

        // The system icon is square, using player_system_iv_size for both sides.
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

        // The auto play content reuses player_system_iv_marginRight for its right and bottom
        // padding, so it shares the system icon's offset.
        RummyUtils.setViewPaddingRight(mSecondPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewPaddingBottom(mSecondPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);


        //Player cards layout
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_2_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_2_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_2_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

        //Timer
        RummyUtils.setViewMargin(player_2_timer_root_layout, 0, GameRoomCustomScreenLess700.timer_margin_right, GameRoomCustomScreenLess700.timer_margin_top, 0);
        RummyUtils.setViewWidth(mSecondPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mSecondPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewWidth(mSecondPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mSecondPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);

        //Dealer
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);


        // Square blocker icon with margin_10_dp passed in the first margin slot.
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

        // Only the height of the toss winner layout is set; its width comes from the layout.
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);
    }

    /**
     * Mirror of setSizePlayer2Profile for seat three. It differs only in player3MarginRight,
     * player3MarginTop and the player_3_box and player_3_cards ids, so a change to one seat
     * usually belongs in both.
     */
    private void setSizePlayer3Profile(){
        RummyUtils.setViewWidth(mThirdPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
        // Seat three uses its own right and top margins, while all inner sizes match seat two.
        RummyUtils.setViewMargin(mThirdPlayerLayout, 0, GameRoomCustomScreenLess700.player3MarginRight, GameRoomCustomScreenLess700.player3MarginTop, 0);

        RummyUtils.setViewWidth(player_3_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_3_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);

        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_3_box), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_3_box), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mThirdPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mThirdPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);

        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

        RummyUtils.setViewPaddingRight(mThirdPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewPaddingBottom(mThirdPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);


        //Player cards layout
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_3_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_3_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_3_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

        //Timer
        RummyUtils.setViewMargin(player_3_timer_root_layout, 0, GameRoomCustomScreenLess700.timer_margin_right, GameRoomCustomScreenLess700.timer_margin_top, 0);
        RummyUtils.setViewWidth(mThirdPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mThirdPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewWidth(mThirdPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mThirdPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);

        //Dealer
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);
    }

    /**
     * Teardown runs after super.onDestroy and releases timers first, then the event bus, dialogs,
     * the rebuy receiver, data and the optional battery thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three timers go through cancelTimer, which receives them even if a timer was never
        // started.
        cancelTimer(meldTimer);
        cancelTimer(playerTurnOutTimer);
        cancelTimer(mGameScheduleTimer);
        // Unregisters only when registered, so a fragment that never subscribed skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Loading and leave dialogs are dismissed so neither outlives the fragment's window.
        if (mLeaveDialog != null) mLeaveDialog.dismiss();
        dismissLoadingDialog();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(doTournamentRebuy);
        clearData();
        // The network and battery thread is closed only when RummyUtils.SHOW_BATTERY_LEVEL is on.
        if(RummyUtils.SHOW_BATTERY_LEVEL) {
            closeNetworkBatteryThread();
        }
    }

    // Builds the tracked events JSON from the stored tracker preferences, sends it and clears the preferences.
    private void getTrackSharedPrefs()
    {
        // Copies the shared list into an array sized to it. An empty list gives a zero-length
        // array, the loop is skipped, and the payload becomes {"events_list": []}.
        String[] arrlist = new String[alTrackList.size()];
        arrlist = alTrackList.toArray(arrlist);
        // Reset needed because the previous build left comma empty after its last element.
        comma = ",";
        strJson="{\"events_list\":" +
                " [";
        // For events ["a","b"], index 0 appends an object followed by a comma. Index 1 clears
        // comma and appends an object with no comma, so the array ends without a trailing
        // separator.
        for(int i =0;i<arrlist.length;i++)
        {
            if(i==arrlist.length-1)
                comma="";

            strJson=strJson+"{";
            // Session fields are read again for every event and default to "NA" when a key is
            // absent, so every object carries the same player, table, game and subgame values.
            strJson=strJson+"\"playerid\":\""+PrefManagerTracker.getString(mActivity,"userid","NA")+"\",";
            strJson=strJson+"\"tableid\":\""+PrefManagerTracker.getString(mActivity,"tableid","NA")+"\",";
            strJson=strJson+"\"gameid\":\""+PrefManagerTracker.getString(mActivity,"gameid","NA")+"\",";
            strJson=strJson+"\"subgameid\":\""+PrefManagerTracker.getString(mActivity,"subgameid","NA")+"\",";
            // The event name is written as a value and also used as the preference key for its
            // timestamp. An event with no stored timestamp gets "NA".
            strJson=strJson+"\"event\":\""+arrlist[i]+"\",";
            strJson=strJson+"\"timestamp\":\""+PrefManagerTracker.getString(mActivity,arrlist[i],"NA")+"\",";
            // The log level is always the fixed string "inf".
            strJson=strJson+"\"log_level\":\""+"inf"+"\",";
            strJson=strJson+"\"chipstype\":\""+PrefManagerTracker.getString(mActivity,"chipstype","NA")+"\",";
            strJson=strJson+"\"bet\":\""+PrefManagerTracker.getString(mActivity,"bet","NA")+"\",";
            // The last field has no trailing comma, so the object closes correctly on the next
            // line.
            strJson=strJson+"\"gametype\":\""+PrefManagerTracker.getString(mActivity,"gametype","NA")+"\"";
            strJson=strJson+"}"+comma;

        }
        // Closes the events array and the outer object that were opened before the loop.
        strJson=strJson+"]}";

        // Values are inserted into the string as they are stored. Any value that breaks JSON
        // syntax makes the parse throw, so the request is skipped and the catch branch runs.
        try {
           jsonObject = new JSONObject(strJson);
            TLog.e("Json", jsonObject.toString());
            // Called only after the string parses, so a send is never attempted for a malformed
            // payload.
            threadRequest();
        } catch (final Throwable tx) {
            CommonMethods.logErrorForAll(TAG, tx.getMessage(), "Could not parse malformed JSON: \"" + strJson + "\"");
            TLog.e("Throwable",  "Could not parse malformed JSON: \"" + strJson + "\"");
        }
        // Runs after success and failure alike. Stored events and timestamps are dropped even when
        // nothing was sent, but alTrackList is left unchanged.
        PrefManagerTracker.clearPreferences(mActivity);

    }

    /**
     * Wraps jsonObjectRequest in its own catch. Without it, an exception from the send would reach
     * getTrackSharedPrefs's Throwable handler and be logged as a malformed JSON error.
     */
    private void threadRequest()
    {
        try {
                // At this point jsonObject holds the parsed payload from the current build.
                jsonObjectRequest();

        }catch (Exception ex){
            CommonMethods.logErrorForAll(TAG, ex.getMessage(), "threadRequest");
        }
    }

    /*
     * Runs the rummy table screen for one table. setTableData fills the header from TableDetails:
     * table id, variant label, bet and wallet balance. It also stores the bet and chip type in
     * preferences and sets a crash-report key. clearData returns all per-game flags, card lists,
     * timers and seat views to the state before a game starts. blockUserView and unBlockUserView
     * switch every seat between its content panel and its info block. jsonObjectRequest posts the
     * shared jsonObject to the events URL through a lazily created Volley queue and clears the static
     * alTrackList on success.
     */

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

    /*
     * Binds a rummy table fragment to its inflated layout. setIdsToViews looks up dozens of widgets by
     * resource id and stores them in fields, some declared here and the rest inherited from
     * BaseFragment. Most lookups search the fragment's own view, but the settings list and the drawer
     * layout come from the host activity, so the activity's layout must already contain those ids.
     * Each player, timer and auto-timer block reuses the same child ids, so those children are found
     * by searching that block's root, which must therefore be bound first. Binding also registers the
     * list and drawer listeners and gives the rummy view a reference back to this fragment.
     */

    /**
     * Assigns every widget field from the given view, which must be this fragment's inflated
     * layout, and reads two ids from mActivity, which must already be set. Order matters: a
     * container must be assigned before any lookup that searches inside it. That covers the user
     * timer root, every auto-timer root, every player_N timer layout, the five seat layouts and
     * clResumeGame. If a container id is missing, findViewById returns null and the nested lookup
     * throws NullPointerException.
     */
    private void setIdsToViews(View view) {

        tv_rupee_icon = view.findViewById(R.id.tv_rupee_icon);
        ll_trans_nudge_base = view.findViewById(R.id.ll_trans_nudge_base);
        mPlayer2Cards = view.findViewById(R.id.player_2_cards);
        mPlayer3Cards = view.findViewById(R.id.player_3_cards);
        mPlayer4Cards = view.findViewById(R.id.player_4_cards);
        mPlayer5Cards = view.findViewById(R.id.player_5_cards);
        mPlayer6Cards = view.findViewById(R.id.player_6_cards);
        mDummyLayout = view.findViewById(R.id.dummy_layout);
        addCashButton = view.findViewById(R.id.btAddCash);
        mDummyOpenDeckLayout = view.findViewById(R.id.dummy_open_deck_layout);
        mUserDiscardLaout = view.findViewById(R.id.user_discard_dummy_layout);

//        Navigation Drawer
        ListView listView = (ListView) mActivity.findViewById(R.id.settingsListView);
        // The list is looked up on the activity. If settingsListView is absent there, listView is
        // null and this call throws before any later field is bound.
        listView.setOnItemClickListener(this);
        // Bound to inner_content_frame and kept in an inherited field.
        mSubFragment = view.findViewById(R.id.inner_content_frame);

        mDialogLayout = view.findViewById(R.id.dialog_layout);
        mReshuffleView = view.findViewById(R.id.reshuffle_view);
        hideView(mReshuffleView);

        //for winner
        winnerView = view.findViewById(R.id.winner_view);
        selfWinnerView = view.findViewById(R.id.self_winner_view);
        searchGameView = view.findViewById(R.id.search_table_view);
        splitRejectedView = view.findViewById(R.id.split_rjected_view);

        mDummyLayout = view.findViewById(R.id.dummy_layout);
        mRummyView = view.findViewById(R.id.rummy_view);
        mGameShecduleTv = view.findViewById(R.id.game_start_time_tv);
        players_join_status_layout = view.findViewById(R.id.players_join_status_layout);
        player_join_status_tv = view.findViewById(R.id.player_join_status_tv);
        game_start_tv_counter = view.findViewById(R.id.game_start_tv_counter);
        mWrongMeldTv = view.findViewById(R.id.wrong_meld_tv);
        sortCards = view.findViewById(R.id.sort_cards);
        mDropPlayer = view.findViewById(R.id.drop_player_iv);
        mAutoDropPlayer = view.findViewById(R.id.auto_drop_player_iv);
        mLastGamePlayer = view.findViewById(R.id.cb_last_game);
        ll_last_game_checkbox = view.findViewById(R.id.ll_last_game_checkbox);
        ll_drop_go_checkbox = view.findViewById(R.id.ll_drop_go_checkbox);
        tv_last_game_lable = view.findViewById(R.id.tv_last_game_lable);
        tv_drop_and_go_lable = view.findViewById(R.id.tv_drop_and_go_lable);
        mDropAndGoPlayer = view.findViewById(R.id.cb_drop_and_go);
        last_game_layout_root = view.findViewById(R.id.last_game_layout_root);
        last_game_layout = view.findViewById(R.id.last_game_layout);
        mShowBtn = view.findViewById(R.id.show_iv);
        mDeclareBtn = view.findViewById(R.id.declare_iv);
        mSettingsBtn = view.findViewById(R.id.settings_btn);
        mLeaveTableBtn = view.findViewById(R.id.exit_btn);
        mDrawerLayout = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
        // A new listener instance is created on every call, and earlier ones are not removed, so
        // calling this method more than once adds listeners.
        mDrawerLayout.addDrawerListener(new DrawerStateListener());

        mClosedCard = view.findViewById(R.id.closed_card_iv);

        //for layouts
        mSecondPlayerLayout = view.findViewById(R.id.player_2);
        mThirdPlayerLayout = view.findViewById(R.id.player_3);
        mFourthPlayerLayout = view.findViewById(R.id.player_4);
        mFifthPlayerLayout = view.findViewById(R.id.player_5);
        mSixthPlayerLayout = view.findViewById(R.id.player_6);
        mUserPlayerLayout = view.findViewById(R.id.user_details_layout);
        mUserTimerRootLayout = view.findViewById(R.id.timer_root_ayout);
        // Searched inside mUserTimerRootLayout because player_timer_tv and player_timer are reused
        // by every seat's timer block. Searching the whole view would find another seat's widgets.
        mUserTimerTv = mUserTimerRootLayout.findViewById(R.id.player_timer_tv);
        mUserTimer = mUserTimerRootLayout.findViewById(R.id.player_timer);
        // The progress text is drawn in the default bold typeface. The same setting is repeated
        // for each seat's CircleProgressView below.
        mUserTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        mUserAutoTimerRootLayout = view.findViewById(R.id.auto_timer_root_ayout);
        // player_auto_timer_tv is shared by the user's block and all five seat blocks, so each
        // text view below is found inside the root that was bound on the line before it.
        mUserAutoTimerTv = mUserAutoTimerRootLayout.findViewById(R.id.player_auto_timer_tv);
        mSecondPlayerAutoTimerLayout = view.findViewById(R.id.player_2_auto_timer_root_ayout);
        mSecondPlayerAutoTimerTv = mSecondPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mThirdPlayerAutoTimerLayout = view.findViewById(R.id.player_3_auto_timer_root_ayout);
        mThirdPlayerAutoTimerTv = mThirdPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mFourthPlayerAutoTimerLayout = view.findViewById(R.id.player_4_auto_timer_root_ayout);
        mFourthPlayerAutoTimerTv = mFourthPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mFifthPlayerAutoTimerLayout = view.findViewById(R.id.player_5_auto_timer_root_ayout);
        mFifthPlayerAutoTimerTv = mFifthPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mSixthPlayerAutoTimerLayout = view.findViewById(R.id.player_6_auto_timer_root_ayout);
        mSixthPlayerAutoTimerTv = mSixthPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);


        // Searches the seat layouts bound at the start of the player section. The user's block is
        // found inside mUserPlayerLayout, not inside an auto-timer root.
        mUserAutoChunksLayout = mUserPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mSecondPlayerAutoChunksLayout = mSecondPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mThirdPlayerAutoChunksLayout = mThirdPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mFourthPlayerAutoChunksLayout = mFourthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mFifthPlayerAutoChunksLayout = mFifthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mSixthPlayerAutoChunksLayout = mSixthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);



        mGameType = view.findViewById(R.id.table_type_tv);
        mTableId = view.findViewById(R.id.table_id_tv);
        mImgGoldLabel = view.findViewById(R.id.img_gold_label);
        mGameType = view.findViewById(R.id.table_type_tv);
        mPrizeMoney = view.findViewById(R.id.prize_tv);
        club_name_tv = view.findViewById(R.id.club_name_tv);
        ll_top_bar_prize_section = view.findViewById(R.id.ll_top_bar_prize_section);
        ll_top_bar_club_name_section = view.findViewById(R.id.ll_top_bar_club_name_section);
        divider_before_topbar_prize_section = view.findViewById(R.id.divider_before_topbar_prize_section);
        divider_before_topbar_table_id_section = view.findViewById(R.id.divider_before_topbar_table_id_section);
        mBet = view.findViewById(R.id.bet_tv);
        user_bal_tv = view.findViewById(R.id.user_bal_tv);
        balance_tv = view.findViewById(R.id.bal_tv);
        mUserTossCard = view.findViewById(R.id.user_toss_card);
        mPlayer2TossCard = view.findViewById(R.id.player_2_toss_card);
        mPlayer3TossCard = view.findViewById(R.id.player_3_toss_card);
        mPlayer4TossCard = view.findViewById(R.id.player_4_toss_card);
        mPlayer5TossCard = view.findViewById(R.id.player_5_toss_card);
        mPlayer6TossCard = view.findViewById(R.id.player_6_toss_card);
        mOpenCard = view.findViewById(R.id.open_deck_card_iv);
        mOpenJokerCard = view.findViewById(R.id.open_jocker_iv);
        mJokerCard = view.findViewById(R.id.jokerImageView);
        mFaceDownCards = view.findViewById(R.id.faceDownCards);

        mSecondPlayerTimerLayout = view.findViewById(R.id.player_2_timer_layout);
        // The pattern repeats for seats 2 to 6: bind the seat's timer layout by its own id, then
        // find the text view and the CircleProgressView inside it by the shared ids.
        mSecondPlayerTimerTv = mSecondPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mSecondPlayerTimer = mSecondPlayerTimerLayout.findViewById(R.id.player_timer);
        mSecondPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mThirdPlayerTimerLayout = view.findViewById(R.id.player_3_timer_layout);
        mThirdPlayerTimerTv = mThirdPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mThirdPlayerTimer = mThirdPlayerTimerLayout.findViewById(R.id.player_timer);
        mThirdPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mFourthPlayerTimerLayout = view.findViewById(R.id.player_4_timer_layout);
        mFourthPlayerTimerTv = mFourthPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mFourthPlayerTimer = mFourthPlayerTimerLayout.findViewById(R.id.player_timer);
        mFourthPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        mFifthPlayerTimerLayout = view.findViewById(R.id.player_5_timer_layout);
        mFifthPlayerTimerTv = mFifthPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mFifthPlayerTimer = mFifthPlayerTimerLayout.findViewById(R.id.player_timer);
        mFifthPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mSixthPlayerTimerLayout = view.findViewById(R.id.player_6_timer_layout);
        mSixthPlayerTimerTv = mSixthPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mSixthPlayerTimer = mSixthPlayerTimerLayout.findViewById(R.id.player_timer);
        mSixthPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //for game result view
        mGameResultsView = view.findViewById(R.id.game_results_view);
        // mMeldCardsView is kept in a field declared here, while mSmartCorrectionView is
        // inherited.
        mMeldCardsView = view.findViewById(R.id.meld_cards_view);
        mSmartCorrectionView = view.findViewById(R.id.sc_view);

        // Must come after mRummyView is assigned from rummy_view. If that id is missing from the
        // layout, mRummyView is null and this call throws.
        mRummyView.setTableFragment(this);

        mGameDeckLayout = view.findViewById(R.id.game_deck_layout);

        mGameLogoIv = view.findViewById(R.id.game_taj_logo_iv);
        // The level timer block and its time and level rows are bound together with their value
        // and label text views below.
        levelTimerLayout = view.findViewById(R.id.levelTimerLayout);
        ll_lavel_timer_time = view.findViewById(R.id.ll_lavel_timer_time);
        ll_lavel_timer_level = view.findViewById(R.id.ll_lavel_timer_level);
        tourneyBar = view.findViewById(R.id.tourneyBar);
        tourney_expanded_layout = view.findViewById(R.id.tourney_expanded_layout);
        normal_game_bar = view.findViewById(R.id.normal_game_bar);
        levelTimerValue = view.findViewById(R.id.levelTimerValue);
        level_number_tv = view.findViewById(R.id.level_number_tv);
        levelTimerValueLebel = view.findViewById(R.id.levelTimerValueLebel);
        level_number_tv_label = view.findViewById(R.id.level_number_tv_label);
        expandTourneyInfo = view.findViewById(R.id.expandTourneyInfo);
        collapseTourneyInfo = view.findViewById(R.id.collapseTourneyInfo);

        // secure_bottom_view, private_club_layout and resultPrivateBadge are inherited fields,
        // while bottom_actions is declared here.
        secure_bottom_view = view.findViewById(R.id.secure_bottom_view);
        bottom_actions = view.findViewById(R.id.bottom_actions);
        private_club_layout = view.findViewById(R.id.private_club_layout);
        resultPrivateBadge = view.findViewById(R.id.resultPrivateBadge);

        // Tourney detail text views come from the fragment view. Some fields are declared here
        // (entry, bet, balance, game id) and the rest are inherited.
        tourney_type_tv = view.findViewById(R.id.tourney_type_tv);
        entry_tourney_tv = view.findViewById(R.id.entry_tourney_tv);
        bet_tourney_tv = view.findViewById(R.id.bet_tourney_tv);
        rebuy_tourney_tv = view.findViewById(R.id.rebuy_tourney_tv);
        rank_tourney_tv = view.findViewById(R.id.rank_tourney_tv);
        balance_tourney_tv = view.findViewById(R.id.balance_tourney_tv);
        tourney_prize_tv = view.findViewById(R.id.tourney_prize_tv);
        game_level_tv = view.findViewById(R.id.game_level_tv);

        tid_tourney_tv = view.findViewById(R.id.tid_tourney_tv);
        gameid_tourney_tv = view.findViewById(R.id.gameid_tourney_tv);
        game_id_tb = view.findViewById(R.id.game_id_tb);
        // Each autoplay box is found inside its own seat layout under the shared
        // player_autoplay_box id, in the same way as the autoplay counters that follow.
        player_2_autoplay_box = mSecondPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_3_autoplay_box = mThirdPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_4_autoplay_box = mFourthPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_5_autoplay_box = mFifthPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_6_autoplay_box = mSixthPlayerLayout.findViewById(R.id.player_autoplay_box);
        autoplay_count_player_2 = mSecondPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_3 = mThirdPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_4 = mFourthPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_5 = mFifthPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_6 = mSixthPlayerLayout.findViewById(R.id.autoplay_count_player);

        // rl_table_layout, tid_tourney_label_tv and tv_more_info_tourney are inherited fields. The
        // two top bars are declared here.
        rl_table_layout = view.findViewById(R.id.rl_table_layout);
        game_room_top_bar = view.findViewById(R.id.game_room_top_bar);
        ll_tourney_top_bar = view.findViewById(R.id.ll_tourney_top_bar);
        tid_tourney_label_tv = view.findViewById(R.id.tid_tourney_label_tv);
        tv_more_info_tourney = view.findViewById(R.id.tv_more_info_tourney);

        ll_bottom_bar = view.findViewById(R.id.ll_bottom_bar);


        iv_ruppe_icon_top_bar_game_room = view.findViewById(R.id.iv_ruppe_icon_top_bar_game_room);
        iv_prize_icon_top_bar_game_room = view.findViewById(R.id.iv_prize_icon_top_bar_game_room);
        iv_club_name_icon_top_bar_game_room = view.findViewById(R.id.iv_club_name_icon_top_bar_game_room);
        // These three deck containers are inherited fields, unlike the card image views bound
        // earlier.
        rl_close_deck_main_container = view.findViewById(R.id.rl_close_deck_main_container);
        rl_close_card_container = view.findViewById(R.id.rl_close_card_container);
        rl_open_deck_container = view.findViewById(R.id.rl_open_deck_container);

        iv_tr_logo = view.findViewById(R.id.iv_tr_logo);
        iv_open_cards_show = view.findViewById(R.id.iv_open_cards_show);
        ll_rummy_view_container = view.findViewById(R.id.ll_rummy_view_container);

        clResumeGame = view.findViewById(R.id.layout_resume_game);
        resumeShadow = view.findViewById(R.id.resumeShadow);
        // Searched inside clResumeGame, so the resume container must be bound first, as it is on
        // the line before.
        tvResume = clResumeGame.findViewById(R.id.tvResume);
        tvResumeTitle = clResumeGame.findViewById(R.id.tvResumeTitle);

        // Rank layouts for all six seats, including player_1, each have their own distinct id, so
        // the lookup order here does not matter.
        player_4_rank_layout = view.findViewById(R.id.player_4_rank_layout);
        player_5_rank_layout = view.findViewById(R.id.player_5_rank_layout);
        player_6_rank_layout = view.findViewById(R.id.player_6_rank_layout);
        player_3_rank_layout = view.findViewById(R.id.player_3_rank_layout);
        player_2_rank_layout = view.findViewById(R.id.player_2_rank_layout);
        player_1_rank_layout = view.findViewById(R.id.player_1_rank_layout);

        // Unlike the inner timer widgets, these per-seat roots have distinct ids and are found
        // directly in the fragment view.
        player_2_timer_root_layout = view.findViewById(R.id.player_2_timer_root_layout);
        player_3_timer_root_layout = view.findViewById(R.id.player_3_timer_root_layout);
        player_4_timer_root_layout = view.findViewById(R.id.player_4_timer_root_layout);
        player_5_timer_root_layout = view.findViewById(R.id.player_5_timer_root_layout);
        player_6_timer_root_layout = view.findViewById(R.id.player_6_timer_root_layout);
        player_1_timer_root_layout = view.findViewById(R.id.player_1_timer_root_layout);

        // The eight group layouts are bound in order from group_1 to group_8. rl_groups_container,
        // bound after them, is an inherited field.
        group_1 = view.findViewById(R.id.group_1);
        group_2 = view.findViewById(R.id.group_2);
        group_3 = view.findViewById(R.id.group_3);
        group_4 = view.findViewById(R.id.group_4);
        group_5 = view.findViewById(R.id.group_5);
        group_6 = view.findViewById(R.id.group_6);
        group_7 = view.findViewById(R.id.group_7);
        group_8 = view.findViewById(R.id.group_8);

        rl_groups_container = view.findViewById(R.id.rl_groups_container);

        btn_leave_table_game_result = view.findViewById(R.id.btn_leave_table_game_result);

        // The notification icon, its containers and the two text views are all bound from the
        // fragment view. The title and description fields are inherited.
        iv_game_room_top_notification_icon = view.findViewById(R.id.iv_game_room_top_notification_icon);
        tv_game_room_top_notification_title = view.findViewById(R.id.tv_game_room_top_notification_title);
        tv_game_room_top_notification_desc = view.findViewById(R.id.tv_game_room_top_notification_desc);
        ll_game_room_top_notification = view.findViewById(R.id.ll_game_room_top_notification);
        ll_top_notification_view = view.findViewById(R.id.ll_top_notification_view);
        // Network and battery indicators. tv_battery is inherited, while the container and the two
        // icons are declared here.
        ll_network_battery_status = view.findViewById(R.id.ll_network_battery_status);
        iv_network = view.findViewById(R.id.iv_network);
        iv_battery = view.findViewById(R.id.iv_battery);
        tv_battery = view.findViewById(R.id.tv_battery);

    }

    /*
     * Backs a rummy table screen by wiring its buttons, checkboxes and the open-deck drop target to
     * handlers in this fragment or in the host TableActivityRummy. A discard starts as a drag dropped
     * on the open-deck container and goes through discardToDiscard, which finds the dragged card in
     * mGroupList by its tag, takes it out of its group and mSelectedCards, then calls discardCard and
     * redraws the groups. The auto-drop and drop-and-go choices share the resume layout clResumeGame:
     * choosing one shows it, and tapping resume hides it again and clears the auto-drop flag. Most
     * taps also send an analytics event holding the table position, table id and mGameId.
     */

    /**
     * Dereferences every view field, so all of them, including addCashButton, must be assigned
     * before this runs.
     */
    private void setListnersToViews() {
        sortCards.setOnClickListener(this);

        mSettingsBtn.setOnClickListener(this);

        mFaceDownCards.setOnClickListener(this);
        mOpenCard.setOnClickListener(this);
        mDropPlayer.setOnClickListener(this);
        mLeaveTableBtn.setOnClickListener(this);
        mShowBtn.setOnClickListener(this);
        mDeclareBtn.setOnClickListener(this);
        expandTourneyInfo.setOnClickListener(this);
        collapseTourneyInfo.setOnClickListener(this);
        tourney_expanded_layout.setOnClickListener(this);
        iv_open_cards_show.setOnClickListener(this);
        btn_leave_table_game_result.setOnClickListener(this);
        addCashButton.setOnClickListener(this);

        rl_open_deck_container.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                DragEvent dragEvent=event;

                int dragAction=dragEvent.getAction();
                switch (dragAction)
                {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        TLog.d("DragEvent","ACTION_DRAG_ENTERED");
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        TLog.d("DragEvent","ACTION_DRAG_EXITED");
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        TLog.d("DragEvent","ACTION_DRAG_ENDED");
                        // Runs whether or not the drag ended in a drop, so card slots are
                        // refreshed even after a cancelled drag.
                        mRummyView.getUpdateCardsSlots();
                        break;

                    // Returning true here is what makes the container receive later events of this
                    // drag, including ACTION_DROP.
                    case DragEvent.ACTION_DRAG_STARTED:
                        TLog.d("DragEvent","ACTION_DRAG_STARTED");
                        return true;

                    case DragEvent.ACTION_DROP:
                        TLog.d("DragEvent","ACTION_DROP");
                        hideTimerUI();
                        // The local state is whatever view the drag was started with; any other
                        // payload is ignored, but the drop is still consumed.
                        if(dragEvent.getLocalState()!=null&&dragEvent.getLocalState() instanceof View){
                            View view= (View) dragEvent.getLocalState();
                            discardToDiscard(view);
                        }

                        return true;

                }
                // Entered, exited and ended fall through to here; for those actions the framework
                // ignores the returned value.
                return false;
            }
        });

        // Any change hides the drop button; checking asks for confirmation first, while unchecking
        // applies at once.
        mAutoDropPlayer.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                hideView(mDropPlayer);

                if (isChecked) {
                    showAutoDropDialog();

                } else {
                    setAutoDropSetting(isChecked);
                }

            }
        });


        ll_last_game_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkTableIdPosition= checkTableIdPosition(tableId);
                HashMap<String, String> data = new HashMap<>();
                data.put("table_position",checkTableIdPosition);
                data.put("table_id",tableId);
                data.put("game_id",mGameId);
                // The event is sent before the connection check, so it is recorded even when the
                // tap is then rejected.
                CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_lastgame_selected));

                if(!((TableActivityRummy)mActivity).isConnectedToGameEngine())
                {
                    ((TableActivityRummy)mActivity).showUpNotConnectedToEngineUI();
                    return;
                }
                closeSettingViewIfOpen();

                // Acts as a toggle: a ticked box is unticked without a dialog, and ticking goes
                // through the confirm dialog only when RummyUtils enables it.
                if (mLastGamePlayer.isChecked()) {
                    mLastGamePlayer.setChecked(false);
                }
                else if(RummyUtils.IS_LAST_GAME_CONFIRM_DIALOG_ENABLED)
                    showLastGameConfirmDialog();
                else
                    mLastGamePlayer.setChecked(true);

            }
        });

        ll_drop_go_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeSettingViewIfOpen();

                if(!((TableActivityRummy)mActivity).isConnectedToGameEngine())
                {
                    ((TableActivityRummy)mActivity).showUpNotConnectedToEngineUI();
                    return;
                }

                // Only an unticked box reacts; once ticked, tapping again does nothing, and the
                // box is unticked only through hideResumeLayout.
                if (!mDropAndGoPlayer.isChecked()) {
                    showDropGoConfirmDialog();
                    String checkTableIdPosition= checkTableIdPosition(tableId);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("table_position",checkTableIdPosition);
                    data.put("table_id",tableId);
                    data.put("game_id",mGameId);
                    CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_drop_go_selected));
                }
            }
        });

        // Resume unticks drop-and-go and switches auto-drop off before logging the click.
        tvResume.setOnClickListener(tv -> {
            hideResumeLayout(true);
            String checkTableIdPosition= checkTableIdPosition(tableId);
            HashMap<String, String> data = new HashMap<>();
            data.put("table_position",checkTableIdPosition);
            data.put("table_id",tableId);
            data.put("game_id",mGameId);
            CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_resume_click));
        });

    }

    /**
     * The flag decides whether the drop-and-go box is unticked; auto-drop is always turned off,
     * and that call also hides the auto-drop checkbox.
     */
    private void hideResumeLayout(boolean unticleDrop) {
        if(unticleDrop)  mDropAndGoPlayer.setChecked(false);
        autoDropPlayerFlag = false;
        setAutoDropSetting(autoDropPlayerFlag);
        clResumeGame.setVisibility(View.GONE);
        hideResumeShadow();
    }

    private void showLastGameConfirmDialog() {
        final TableConfirmationDialog dialog= new TableConfirmationDialog(getContext(),
                "Are you sure you want to leave the\ntable before next game begins?",tableId,mGameId);

        dialog.setYesClickListener(view -> {
            String checkTableIdPosition= checkTableIdPosition(tableId);
            HashMap<String, String> data = new HashMap<>();
            data.put("table_position",checkTableIdPosition);
            data.put("table_id",tableId);
            data.put("game_id",mGameId);
            CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_last_game_yes_clicked));

            mLastGamePlayer.setChecked(true);
            dialog.dismiss();
        });
        dialog.setNoAndCloseClickListener(view -> {
            dialog.dismiss();
            String checkTableIdPosition= checkTableIdPosition(tableId);
            HashMap<String, String> data = new HashMap<>();
            data.put("table_position",checkTableIdPosition);
            data.put("table_id",tableId);
            data.put("game_id",mGameId);
            // One listener serves both the No button and the close control, so the view id picks
            // which event is sent.
            if (view.getId() == R.id.no_btn) {
                CommonMethods.sendRummyGraphDBEvents(mActivity, data, String.valueOf(RummyGraphDBEvents.rummy_last_game_no_clicked));
            } else {
                CommonMethods.sendRummyGraphDBEvents(mActivity, data, String.valueOf(RummyGraphDBEvents.rummy_last_game_close_clicked));
            }
        });
        // The dialog is shown only while the host activity is alive and not finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    private void discardToDiscard(View view){
        // Counted before the debounce check, so it reflects the hand as it was when the drop
        // arrived.
        int totalCards = getTotalCards();
        // Drops within 2000 ms of the last accepted attempt are ignored; for example, with the
        // last attempt at 10,000 ms, a drop at 11,500 ms returns here.
        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForDiscard,
                mDefaultTimeForDiscard)) {
            return;
        }

        // Stamped before the turn check, so a drop made off-turn also starts a new 2000 ms window.
        mLastClickTimeForDiscard = SystemClock.elapsedRealtime();
        // The hand must hold more than 13 cards: with 14 the discard goes ahead, with 13 the
        // method returns and nothing changes.
        if (isYourTurn && totalCards > 13) {
            if(!((TableActivityRummy)mActivity).isIamBackShowing()) {
                view.setVisibility(View.GONE);
                showView(view);
            }else {
                return;
            }


            for (int i = 0; i < mGroupList.size(); i++) {
                ArrayList<PlayingCard> cur_list = mGroupList.get(i);
                for (final PlayingCard card : cur_list) {
                    // Tags follow suit, face, a dash, then index, compared ignoring case; for
                    // example, suit "h", face "5" and index 2 give "h5-2".
                    if (view.getTag().toString().equalsIgnoreCase(String.format("%s%s-%s", card.getSuit(), card.getFace(), card.getIndex()))){
                        mSelectedCards.remove(card);
                        mGameShecduleTv.setVisibility(View.INVISIBLE);
                        String suit = card.getSuit();
                        String face = card.getFace();
                        cur_list.remove(card);
                        discardCard(suit, face, false);
                        clearSelectedCards();
                        setGroupView(false);
                        isYourTurn = false;
                        updateTurnEventsToGraphDb(isYourTurn,"discardToDiscard");
                        // Stops iterating the list that was just changed; the outer loop still
                        // goes on through the remaining groups.
                        break;
                    }
                }
            }
            // Restores the dragged view whether or not a matching card was found.
            view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Always hides the auto-drop checkbox; the resume layout is shown only when checked, and
     * unchecking leaves it as it is, since hiding it is done by hideResumeLayout.
     */
    private void setAutoDropSetting(boolean isChecked) {
        TLog.e("myTableId","" + myTableId);
        autoDropPlayerFlag = isChecked;
        mAutoDropPlayer.setVisibility(View.GONE);
        if (isChecked) {
            clResumeGame.setVisibility(View.VISIBLE);
            showResumeShadow();
        }
    }

    private String getGameId() {
        TLog.e("game_id_tb","" + game_id_tb.getText());
        // Returns the text before the first dash, for example "1234-5" gives "1234"; text with no
        // dash comes back whole.
        String gameId = "" + game_id_tb.getText();
        return gameId.split("-")[0].toString();
    }

    private void showDropGoConfirmDialog() {
        final TableConfirmationDialog dialog= new TableConfirmationDialog(getContext(),"Are you sure you want to drop\nthe current game and go to lobby?",tableId,mGameId);

        // Confirming ticks drop-and-go and shows the resume layout; No or close only dismisses,
        // and no event is sent.
        dialog.setYesClickListener(view -> {
            mDropAndGoPlayer.setChecked(true);
            clResumeGame.setVisibility(View.VISIBLE);
            showResumeShadow();
            dialog.dismiss();
        });
        dialog.setNoAndCloseClickListener(view -> {
            dialog.dismiss();
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Reports the actionPerformed flag, which starts false.
     */
    public boolean isActionPerformed() {
        return actionPerformed;
    }

    /*
     * Handles taps in the rummy game-room screen for a single table: picking cards from either deck,
     * sorting, dropping, placing a show, declaring, opening discards, adding cash, expanding tourney
     * info and leaving the table. onClick reads view ids and then calls helpers from the base fragment
     * and TableActivityRummy, steered by state flags such as canLeaveTable, isUserDropped,
     * isTossEventRunning, isCardsDistributing and isUserPlacedValidShow. The two leave buttons use the
     * same rule for whether leaving is allowed, but the result-screen button can leave at once when
     * RummyUtils.IS_LEAVE_TABLE_ENABLED is set. requestSplit sends a split command for this table to
     * the GameEngine as XML.
     */

    @Override
    public void onClick(View v) {
        TLog.e("debug","clicked view id="+v.getId());
        if (v.getId() == R.id.faceDownCards) {
            dismissQuickMenu();

            // Reads the current hand grouping again so an empty hand stops the closed-deck pick.
            mGroupList = mRummyView.getUpdatedCardsGroup();
            if (mGroupList != null && mGroupList.size() > 0) {
                pickCardFromClosedDeck();
            }
        } else if (v.getId() == R.id.open_deck_card_iv) {
            dismissQuickMenu();

            // Same hand check as the closed deck, applied before picking the open-deck card.
            mGroupList = mRummyView.getUpdatedCardsGroup();
            if (mGroupList != null && mGroupList.size() > 0) {
                pickCardFromOpenDeck();
            }

        } else if (v.getId() == R.id.exit_btn) {

            try {

                closeSettingViewIfOpen();
                // userData is read again from the application singleton on every exit tap. If the
                // instance is null, the earlier userData is kept.
                mApplication = RummyApplication.getInstance();
                if (mApplication != null) {
                    userData = mApplication.getUserData();
                }
                // Every exit tap is reported to analytics with the table position, table id and
                // game id, before the code decides whether leaving is allowed.
                String table_position = checkTableIdPosition(tableId);
                HashMap<String, String> params = new HashMap<>();
                params.put("table_position", table_position);
                params.put("table_id", tableId);
                params.put("game_id", mGameId);
                CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_leave_table_clicked));

                dismissQuickMenu();
                clearSelectedCard();
                // The card count decides the leave rule. A player may leave with 13 or fewer cards
                // when canLeaveTable is set, and a middle-join player may always leave.
                final int totalCards = getTotalCards();


                if (isTourneyTable()) {
                    if (tableId != null) {
                        // Once the tourney has ended, the player leaves at once without a
                        // confirmation dialog.
                        if (isTourneyEnd) {
                            onLeaveTableSuccess();
                        } else {
                            if (userData.isMiddleJoin() || (canLeaveTable && totalCards <= 13)) {
                                showLeaveTourneyDialog();
                            } else {

                                // The reason shown is chosen by priority: holding 14 cards, then
                                // toss, then distribution, then a valid show, and otherwise the
                                // generic info text. For example, 14 cards together with a running
                                // toss shows the pick-card message.
                                String error = getString(R.string.leave_table_info);
                                if (totalCards == 14) {
                                    error = getString(R.string.leave_table_pick_card);
                                } else if (isTossEventRunning) {
                                    error = getString(R.string.leave_table_toss);
                                } else if (isCardsDistributing) {
                                    error = getString(R.string.leave_table_card_distribution);
                                } else if (isUserPlacedValidShow) {
                                    error = getString(R.string.leave_table_show);
                                }


                                showGenericGameRoomDialog(mActivity, error);
                            }
                        }
                    } else {
                        // With no table id there is nothing on the server to leave, so only the
                        // activity is closed.
                        mActivity.finish();
                    }

                } else {
                    // A player who has dropped can always open the leave dialog, whatever the card
                    // count or flags.
                    if (isUserDropped) {
                        showLeaveTableDialog(false);
                    } else {
                        if (userData.isMiddleJoin() || (canLeaveTable && totalCards <= 13)) {
                            showLeaveTableDialog(false);
                        } else {

                            String error = getString(R.string.leave_table_info);
                            if (totalCards == 14) {
                                error = getString(R.string.leave_table_pick_card);
                            } else if (isTossEventRunning) {
                                error = getString(R.string.leave_table_toss);
                            } else if (isCardsDistributing) {
                                error = getString(R.string.leave_table_card_distribution);
                            } else if (isUserPlacedValidShow) {
                                error = getString(R.string.leave_table_show);
                            }

                            showGenericGameRoomDialog(mActivity, error);
                        }
                    }
                }
            }catch (NullPointerException e){
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "exit_btn clicked");
            }

        } else if (v.getId() == R.id.settings_btn) {
            // The menu is toggled only while the activity is not showing its I-am-back state.
            if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
                toggleNavigationMenu();
            }
        } else if (v.getId() == R.id.sort_cards) {
            dismissQuickMenu();
            clearSelectedCard();
            sortPlayerCards();
        } else if (v.getId() == R.id.drop_player_iv) {
            dismissQuickMenu();
            showDropDialog();

        } else if (v.getId() == R.id.show_iv) {
            // The show button is hidden before the dialog opens, so it cannot be tapped twice.
            // userPlacedShow is a field of the base class.
            hideView(mShowBtn);
            userPlacedShow = true;

            // Sound and vibration play only when this fragment's table is the one active in the
            // activity, so background tables stay silent.
            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                SoundPoolManager.getInstance().playSound(R.raw.toss);
                VibrationManager.getInstance().vibrate(1);
            }
            showPlaceShowDialog(v);


        } else if (v.getId() == R.id.declare_iv) {

            // The feedback plays before the guard below, so ignored repeat taps still produce
            // sound and vibration.
            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                SoundPoolManager.getInstance().playSound(R.raw.toss);
                VibrationManager.getInstance().vibrate(1);
            }


            // Ignore repeated declare taps within the guard interval
            if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForDeclare, mDefaultTimeForDeclare)) {
                return;
            } else {
                // The timestamp is updated only for accepted taps, so a burst of taps is measured
                // from the first tap that got through.
                mLastClickTimeForDeclare = SystemClock.elapsedRealtime();
            }

            String table_position = checkTableIdPosition(tableId);
            HashMap<String, String> params = new HashMap<>();
            params.put("table_position", table_position);
            params.put("table_id", tableId);
            params.put("game_id", mGameId);
            CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_declare_clicked));

            // Records that this player declared. The flag's name ties it to declaring after an
            // opponent's show.
            userDeclaredCardsOnOpponentShow = true;
            launchMeldFragment();
        } else if (v.getId() == R.id.expandTourneyInfo) {
            animateTourneyInfo(true);
        } else if (v.getId() == R.id.collapseTourneyInfo) {
            animateTourneyInfo(false);
        } else if (v.getId() == R.id.tourney_expanded_layout) {
            // A tap on the expanded layout toggles it, using isTourneyBarVisible as the current
            // state.
            if (isTourneyBarVisible) {
                animateTourneyInfo(false);
            } else {
                animateTourneyInfo(true);
            }
        } else if (v.getId() == R.id.iv_open_cards_show) {

            dismissQuickMenu();
            // Shows the players' discards, passing the current joker card so it can be shown with
            // them.
            clearSelectedCard();
            ((TableActivityRummy) mActivity).setUpPlayerDiscards(mJockerCard);
        } else if (v.getId() == R.id.btAddCash) {
            ((TableActivityRummy) mActivity).launchLobbyAndRedirectToAddCash();
        }
        else if (v.getId() == R.id.btn_leave_table_game_result) {
            // The result-screen leave button follows the exit rule for when leaving is allowed.
            // When IS_LEAVE_TABLE_ENABLED is set, it leaves directly instead of showing a
            // confirmation dialog. Unlike the exit branch, it does not read userData again and has
            // no NullPointerException catch.
            final String table_position = checkTableIdPosition(tableId);
            HashMap<String, String> params = new HashMap<>();
            params.put("table_id", tableId);
            params.put("game_id", mGameId);
            params.put("table_position", String.valueOf(table_position));
            CommonMethods.sendRummyGraphDBEvents(getActivity(), params, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked));


            dismissQuickMenu();
            final int totalCards = getTotalCards();


            if (isTourneyTable()) {
                if (tableId != null) {
                    if (isTourneyEnd) {
                        onLeaveTableSuccess();
                    } else {
                        // If the same allow rule passes and the flag is set, the player leaves the
                        // tournament at once. Without the flag, the leave-tourney dialog is shown.
                        if (userData.isMiddleJoin() || (canLeaveTable && totalCards <= 13)) {
                            if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                if (tableId != null) {
                                    leaveTournament();
                                } else {
                                    onLeaveTableSuccess();
                                }
                            } else {
                                showLeaveTourneyDialog();
                            }

                        } else {

                            // Holding 14 cards, a running toss or dealing always blocks leaving. A
                            // valid show or the generic case still leaves directly when the flag
                            // is set.
                            String error = getString(R.string.leave_table_info);
                            if (totalCards == 14) {
                                error = getString(R.string.leave_table_pick_card);
                            } else if (isTossEventRunning) {
                                error = getString(R.string.leave_table_toss);
                            } else if (isCardsDistributing) {
                                error = getString(R.string.leave_table_card_distribution);
                            } else if (isUserPlacedValidShow) {
                                if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                    if (tableId != null) {
                                        leaveTournament();
                                    } else {
                                        onLeaveTableSuccess();
                                    }
                                    return;
                                }
                                error = getString(R.string.leave_table_show);
                            } else {
                                if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                    if (tableId != null) {
                                        leaveTournament();
                                    } else {
                                        onLeaveTableSuccess();
                                    }
                                    return;
                                }
                            }

                            showGenericGameRoomDialog(mActivity, error);
                        }
                    }
                } else {
                    // Unlike the exit branch, a tourney table with no id is treated as a
                    // successful leave rather than closing the activity.
                    onLeaveTableSuccess();
                }

            } else {
                // A dropped player leaves directly when the flag is set and a success event is
                // sent. Otherwise showLeaveTableDialog is called with true, while the exit button
                // passes false.
                if (isUserDropped) {

                    if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("table_id", tableId);
                        map.put("game_id", mGameId);
                        map.put("table_position", String.valueOf(table_position));
                        CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                        if (tableId != null) {
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                        return;
                    }

                    showLeaveTableDialog(true);
                } else {
                    // This condition is the exact negation of the allow rule: the player is not a
                    // middle joiner and either canLeaveTable is false or more than 13 cards are
                    // held.
                    if (!userData.isMiddleJoin() && (!canLeaveTable || totalCards > 13)) {
                        String error = getString(R.string.leave_table_info);
                        if (totalCards == 14) {
                            error = getString(R.string.leave_table_pick_card);
                        } else if (isTossEventRunning) {
                            error = getString(R.string.leave_table_toss);
                        } else if (isCardsDistributing) {
                            error = getString(R.string.leave_table_card_distribution);
                        } else if (isUserPlacedValidShow) {

                            // Once a valid show is placed, the player may still leave straight
                            // from the result screen if the flag is set. The success event is sent
                            // first.
                            if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                HashMap<String, String> m = new HashMap<>();
                                m.put("table_id", tableId);
                                m.put("game_id", mGameId);
                                m.put("table_position", String.valueOf(table_position));
                                CommonMethods.sendRummyGraphDBEvents(getActivity(), m, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                                if (tableId != null) {
                                    leaveTable();
                                } else {
                                    onLeaveTableSuccess();
                                }
                                return;
                            }


                            error = getString(R.string.leave_table_show);
                        } else {

                            // The generic blocked case also leaves directly when the flag is set.
                            // The button-tracking event is sent only while the fragment is
                            // attached, so getContext() has a host to return.
                            if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("table_id", tableId);
                                map.put("game_id", mGameId);
                                map.put("table_position", String.valueOf(table_position));
                                CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                                if (tableId != null) {
                                    if (isAdded()) {
                                        RummyCommonEventTracker.TrackButtonEvent(getContext(), RummyCommonEventTracker.Key_leaveTableYes, RummyCommonEventTracker.Key_GameRoomScreen);
                                    }
                                    leaveTable();
                                } else {
                                    onLeaveTableSuccess();
                                }
                                return;
                            }

                        }
                        // Reached only when the leave is refused. The failure event carries the
                        // error text that is then shown in the dialog.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("table_id", tableId);
                        map.put("game_id", mGameId);
                        map.put("error", error);
                        map.put("table_postion", String.valueOf(table_position));
                        CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_failure));
                        showGenericGameRoomDialog(mActivity, error);
                    } else {

                        // Leaving is allowed here: with the flag set, the player leaves at once
                        // after a success event, and otherwise the confirmation dialog is shown.
                        if (RummyUtils.IS_LEAVE_TABLE_ENABLED) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("table_id", tableId);
                            map.put("game_id", mGameId);
                            map.put("table_position", String.valueOf(table_position));
                            CommonMethods.sendRummyGraphDBEvents(getActivity(), map, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                            if (tableId != null) {
                                leaveTable();
                            } else {
                                onLeaveTableSuccess();
                            }
                            return;
                        }


                        showLeaveTableDialog(true);
                    }
                }
            }
        }
    }

    /**
     * Swaps the expand and collapse icons and shows or hides the panel, keeping
     * isTourneyBarVisible in step. An analytics event with the tourney id is sent only when the
     * panel expands.
     */
    private void animateTourneyInfo(boolean show) {
        if (show) {
            tourney_expanded_layout.setVisibility(View.VISIBLE);
            showView(collapseTourneyInfo);
            hideView(expandTourneyInfo);
            isTourneyBarVisible = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("tourney_id", mTourneyId);
            CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_tournament_info));

        } else {
            // GONE rather than INVISIBLE, so the collapsed panel takes up no layout space.
            tourney_expanded_layout.setVisibility(View.GONE);
            hideView(collapseTourneyInfo);
            showView(expandTourneyInfo);
            isTourneyBarVisible = false;
        }
    }

    /**
     * Sends a split command for this table to the game engine. First it stops the game schedule
     * timer and removes the result fragment, so neither stays active while the split is pending.
     * The request gets a fresh uuid plus the user id and nick name, taken from userData, which
     * must already be set. isSplitRequested is set before sending and stays true even if the
     * engine call throws.
     */
    private void requestSplit() {
        cancelTimer(mGameScheduleTimer);
        removeGameResultFragment();
        isSplitRequested = true;
        SplitRequest request = new SplitRequest();
        request.setUuid(RummyUtils.generateUuid());
        request.setTableId(tableId);
        request.setCommand("split");
        request.setUserId(userData.getUserId());
        request.setNick_name(userData.getNickName());
        try {
            GameEngine.getInstance();
            // The request is turned into XML by RummyUtils.getObjXMl, and any reply is routed to
            // splitListner.
            GameEngine.sendRequestToEngine(mActivity, RummyUtils.getObjXMl(request), splitListner);
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            // An engine that is not running is only logged. Nothing is retried and no message is
            // shown to the user.
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "requestSplit");
            TLog.d(TAG, "doMelds" + gameEngineNotRunning.getLocalizedMessage());
        }
    }

    /*
     * Drives one rummy table's game room: leave-table, switch-table and leave-tournament confirmation
     * dialogs, the side menu drawer, and drawing a card from the closed or open deck. Both dialogs
     * share mLeaveDialog and one 2-second tap window. Their listeners call leaveTable or
     * leaveTournament, or onLeaveTableSuccess directly when tableId is null, and send analytics events
     * keyed by table id, game id and table position. Both card pickers follow the same order:
     * debounce, check the hand size with canPickCard, set actionPerformed, call cardPick with the
     * card's suit, face and deck kind, then after 400 ms append the card to the last group of
     * mGroupList and clear the flag. The open-deck picker also refuses joker-like cards under rules
     * tied to turnCount and isCardPicked.
     */

    /**
     * isMoreThanOneTableRunning only decides whether the analytics events are sent; the dialog
     * text and the leave behaviour do not depend on it.
     */
    public void showLeaveTableDialog(boolean isMoreThanOneTableRunning) {
        // A tap within 2000 ms of the last accepted one returns without a dialog; the timestamp is
        // updated only after the check passes.
        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForExitTable, mDefaultTimeForExitTable))
            return;

        mLastClickTimeForExitTable = SystemClock.elapsedRealtime();

        if (isAdded()) {
            RummyCommonEventTracker.TrackButtonEvent(getContext(),
                    RummyCommonEventTracker.Key_leaveTable, RummyCommonEventTracker.Key_GameRoomScreen);
        }
        // With switch-table off, a single plain leave message is used whatever the variant or game
        // state.
        if (!RummyUtils.IS_SWITCH_TABLE_FEATURE_ENABLED) {

            // Kept in a final local so the No listener dismisses this exact instance even if
            // mLeaveDialog is replaced later.
            final TableConfirmationDialog leaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.leave_table_msg),
                    "Leave Table?", tableId, mGameId);
            mLeaveDialog = leaveDialog;
            mLeaveDialog.setYesClickListener((v) -> {

                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_position", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));

                }
                // Cleared before leaving, whichever path follows.
                isMoveToOtherTable = false;
                // With no tableId, leaveTable is not called and onLeaveTableSuccess runs directly.
                if (tableId != null) {
                    if (isAdded()) {
                        RummyCommonEventTracker.TrackButtonEvent(getContext(),
                                RummyCommonEventTracker.Key_leaveTableYes, RummyCommonEventTracker.Key_GameRoomScreen);
                    }
                    leaveTable();
                } else {
                    onLeaveTableSuccess();
                }
            });
            mLeaveDialog.setNoAndCloseClickListener((v) -> {
                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_position", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_no_clicked));
                }
                leaveDialog.dismiss();

            });
            // Shown only while the activity exists and is not finishing.
            if (mActivity != null && !mActivity.isFinishing()) {
                if (mLeaveDialog != null) {
                    mLeaveDialog.show();
                }
            }
        } else {
            // Points tables get a running-game message when a game has started; otherwise they get
            // the switch-table message with separate switch and exit buttons.
            if (mTableDetails != null && RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points")) {
                if (isGameStarted()) {
                    GameInfo gameInfo = RummyUtils.getGameInfo(mTableDetails.getTableType());
                    String msg = mActivity.getString(R.string.leave_table_msg_game_running);
                    // #point# becomes "first/middle", for example "20/40" when getFirstDrop gives
                    // 20 and getMiddleDrop gives 40.
                    msg = msg.replace("#point#", gameInfo.getFirstDrop() + "/" + gameInfo.getMiddleDrop());
                    mLeaveDialog = new TableConfirmationDialog(mActivity, msg,
                            "Leave Table?", tableId, mGameId);
                } else {
                    mLeaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.switch_table_msg),
                            "Leave Table?", tableId, mGameId);
                    // Records that the user chose to switch, then leaves the table the same way as
                    // an exit.
                    mLeaveDialog.setSwitchTableClickListener((v) -> {
                        isSwitchTable = true;
                        if (tableId != null) {
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                    });
                    // Exit clears the switch choice, so a leave that follows is not treated as a
                    // switch.
                    mLeaveDialog.setExitTableClickListener((v) -> {
                        isSwitchTable = false;
                        if (tableId != null) {
                            if (isAdded()) {
                                CommonEventTracker.TrackButtonEvent(getContext(),
                                        CommonEventTracker.Key_leaveTableYes, CommonEventTracker.Key_GameRoomScreen);
                            }
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                    });
                }
            } else if (isGameStarted() && mTableDetails != null) {
                String msg = mActivity.getString(R.string.leave_table_msg_pools_deals_running_game);
                // "Cash_Cash" tables show the rupee symbol before the bet; any other cost shows
                // "FC ", so a bet of 50 reads "FC 50".
                if (mTableDetails.getTableCost().equalsIgnoreCase("Cash_Cash")) {
                    msg = msg.replace("#bet#", getResources().getString(R.string.rupee_symbol) + mTableDetails.getBet());
                } else {
                    msg = msg.replace("#bet#", "FC " + mTableDetails.getBet());
                }
                mLeaveDialog = new TableConfirmationDialog(mActivity, msg,
                        "Leave Table?", tableId, mGameId);
                mLeaveDialog.setButtonUIForPoolsDeals();
            } else {
                mLeaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.leave_table_msg),
                        "Leave Table?", tableId, mGameId);
            }
            // Shared by every message variant above. The clicked view is cast to
            // AppCompatTextView, and only a view whose text is "yes" (any case) leaves; any other
            // text just dismisses.
            mLeaveDialog.setYesClickListener((v) -> {
                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_position", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_clicked_success));
                }
                // Both flags reset here, so only the switch listener can leave isSwitchTable true.
                isSwitchTable = false;

                isMoveToOtherTable = false;
                if (((AppCompatTextView) v).getText().toString().equalsIgnoreCase("yes")) {
                    if (tableId != null) {
                        if (isAdded()) {
                            CommonEventTracker.TrackButtonEvent(getContext(),
                                    CommonEventTracker.Key_leaveTableYes, CommonEventTracker.Key_GameRoomScreen);
                        }
                        leaveTable();
                    } else {
                        onLeaveTableSuccess();
                    }
                } else {
                    if (mLeaveDialog != null) {
                        mLeaveDialog.dismiss();
                    }
                }

            });
            // Runs the same "yes" test as the Yes listener, but first checks the view type; a view
            // that is not an AppCompatTextView, such as the close control, only dismisses.
            mLeaveDialog.setNoAndCloseClickListener((v) -> {
                if (isMoreThanOneTableRunning) {
                    String position = checkTableIdPosition(tableId);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_position", String.valueOf(position));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_game_result_shown_leave_table_no_clicked));
                }
                isSwitchTable = false;
                if (v instanceof AppCompatTextView) {

                    if (((AppCompatTextView) v).getText().toString().equalsIgnoreCase("yes")) {
                        if (tableId != null) {
                            if (isAdded()) {
                                CommonEventTracker.TrackButtonEvent(getContext(),
                                        CommonEventTracker.Key_leaveTableYes, CommonEventTracker.Key_GameRoomScreen);
                            }
                            leaveTable();
                        } else {
                            onLeaveTableSuccess();
                        }
                    } else {
                        if (mLeaveDialog != null) {
                            mLeaveDialog.dismiss();
                        }
                    }
                } else {
                    if (mLeaveDialog != null) {
                        mLeaveDialog.dismiss();
                    }
                }
            });
            mLeaveDialog.show();
        }
    }

    /**
     * Uses the same debounce timestamp as the leave-table dialog and always builds a fresh dialog
     * with the tournament title and message.
     */
    public void showLeaveTourneyDialog() {
        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForExitTable, mDefaultTimeForExitTable))
            return;

        mLastClickTimeForExitTable = SystemClock.elapsedRealtime();

        mLeaveDialog = new TableConfirmationDialog(mActivity, mActivity.getString(R.string.leave_tournament_msg), mActivity.getString(R.string.leave_tournament_title), tableId, mGameId);
        // The yes event, which includes the tourney id, is sent after the leave call and is sent
        // whether or not tableId is null.
        mLeaveDialog.setYesClickListener((v) -> {
            if (tableId != null) {
                leaveTournament();
            } else {
                onLeaveTableSuccess();
            }
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("table_id", tableId);
            hashMap.put("game_id", mGameId);
            hashMap.put("tourney_id", mTourneyId);
            hashMap.put("table_position", String.valueOf(checkTableIdPosition(tableId)));
            CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_leave_tournament_yes_clicked));
        });
        // Dismisses first, then picks the event by which view was tapped; an id other than no_btn
        // or popUpCloseBtn sends nothing.
        mLeaveDialog.setNoAndCloseClickListener((v) -> {
            mLeaveDialog.dismiss();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("table_id", tableId);
            hashMap.put("game_id", mGameId);
            hashMap.put("tourney_id", mTourneyId);
            hashMap.put("table_position", String.valueOf(checkTableIdPosition(tableId)));
            if (v.getId() == R.id.no_btn) {
                CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_leave_tournament_no_clicked));
            } else if (v.getId() == R.id.popUpCloseBtn) {
                CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_leave_tournament_close));

            }
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mLeaveDialog != null) {
                mLeaveDialog.show();
            }
        }
    }

    /**
     * Dismisses the quick menu and clears any card selection before toggling the drawer at the END
     * edge.
     */
    private void toggleNavigationMenu() {
        dismissQuickMenu();
        clearSelectedCard();
        final String position = checkTableIdPosition(tableId);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("table_position", position);
        hashMap.put("table_id", tableId);
        hashMap.put("game_id", mGameId);
        // Closing sends no event; opening sends "menu clicked" and "menu loaded" with two maps of
        // identical content.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END, true);
        } else {
            mDrawerLayout.openDrawer(Gravity.END, true);
            HashMap<String, String> hashMap1 = new HashMap<String, String>();
            hashMap1.put("table_position", position);
            hashMap1.put("table_id", tableId);
            hashMap1.put("game_id", mGameId);

            CommonMethods.sendRummyGraphDBEvents(mActivity,hashMap,String.valueOf(RummyGraphDBEvents.rummy_menu_clicked));
            CommonMethods.sendRummyGraphDBEvents(mActivity,hashMap1,String.valueOf(RummyGraphDBEvents.rummy_menu_loaded));
        }
    }

    /**
     * The total is read before the debounce, but it is only used once the tap passes the 2000 ms
     * window.
     */
    private void pickCardFromClosedDeck() {
        int totalCardCount = getTotalCards();

        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForCardPick, mDefaultTimeForCardPick))
            return;

        mLastClickTimeForCardPick = SystemClock.elapsedRealtime();

        if (canPickCard(totalCardCount) && totalCardCount < 14 && !((TableActivityRummy) mActivity).isIamBackShowing()) {
            if (!actionPerformed) {
                actionPerformed = true;
                // Dropping is disabled as soon as a closed-deck draw starts.
                disableDropButton(mDropPlayer);
                // Sound and vibration play only when this table is the one the activity currently
                // shows.
                if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                    SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
                    VibrationManager.getInstance().vibrate(1);
                }
                clearSelectedCards();
                if (faceDownCardList != null && faceDownCardList.size() > 0) {
                    // The top card is the list's last element. It is reported and then removed
                    // right away, before the delayed step, so the same card cannot be read twice.
                    PlayingCard playerCard = faceDownCardList.get(faceDownCardList.size() - 1);
                    cardPick(playerCard.getSuit(), playerCard.getFace(), "face_down");
                    if (faceDownCardList != null && faceDownCardList.size() > 0)
                        faceDownCardList.remove(faceDownCardList.size() - 1);
                    // After 400 ms the card joins the hand and actionPerformed is released for the
                    // next tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCardToStack(playerCard);
                            actionPerformed = false;
                        }
                    }, 400);
                }
            }
        } else {
            // A refused pick clears the selection and releases the pick flag.
            clearSelectedCard();
            actionPerformed = false;
        }
    }

    /**
     * Unlike the closed deck, the debounce runs before the card count is read.
     */
    private void pickCardFromOpenDeck() {

        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForCardPick, mDefaultTimeForCardPick))
            return;

        mLastClickTimeForCardPick = SystemClock.elapsedRealtime();

        int totalCardCount = getTotalCards();
        if (canPickCard(totalCardCount) && totalCardCount < 14 && !((TableActivityRummy) mActivity).isIamBackShowing()) {

            // The top open card is the last element; it stays in the list until the delayed step.
            PlayingCard playerCard = faceUpCardList.get(faceUpCardList.size() - 1);

            if (isCardPicked) {
                Log.w(TAG, "Not the first card");
                // The pick is refused with an info text when the top card's face equals the
                // joker's face, if turnCount is above 1 or the pile holds more than one card. For
                // example, on turn 1 a pile of one such card can be picked, but a pile of two
                // cannot.
                if (mJockerCard != null && ((mJockerCard.getFace().equalsIgnoreCase(playerCard.getFace()) && turnCount > 1) ||
                        (mJockerCard.getFace().equalsIgnoreCase(playerCard.getFace()) && turnCount <= 1 && faceUpCardList.size() > 1))) {

                    showJokerInfo();
                } else if (turnCount > 1 && playerCard.getFace().equalsIgnoreCase("0")) {
                    showJokerInfo();
                } else if (turnCount <= 1 && playerCard.getFace().equalsIgnoreCase("0") && faceUpCardList.size() > 1) {
                    showJokerInfo();
                } else if ((turnCount > 1) && mJockerCard != null && mJockerCard.getFace().equalsIgnoreCase("0") && playerCard.getFace().equalsIgnoreCase("1")) {
                    showJokerInfo();
                } else if ((turnCount <= 1) && (mJockerCard == null || mJockerCard.getFace().equalsIgnoreCase("0")) && playerCard.getFace().equalsIgnoreCase("1") && faceUpCardList.size() > 1) {
                    showJokerInfo();
                } else if (!actionPerformed) {

                    actionPerformed = true;
                    clearSelectedCards();
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
                        VibrationManager.getInstance().vibrate(1);
                    }

                    // Hides any earlier info or wait text before the pick is reported.
                    mGameShecduleTv.setVisibility(View.INVISIBLE);
                    cardPick(playerCard.getSuit(), playerCard.getFace(), "face_up");
                    // After 400 ms the card joins the hand, dropping is disabled, and the top card
                    // is removed. The next card is then shown, or both open-card views are hidden
                    // when the pile is empty; actionPerformed is released on both paths.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCardToStack(playerCard);

                            disableDropButton(mDropPlayer);

                            if (faceUpCardList.size() > 0) {
                                faceUpCardList.remove(faceUpCardList.size() - 1);
                            }

                            if (faceUpCardList.size() > 0) {
                                setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                                actionPerformed = false;
                            } else {
                                mOpenJokerCard.setVisibility(View.INVISIBLE);
                                mOpenCard.setVisibility(View.INVISIBLE);
                                actionPerformed = false;
                            }
                        }
                    }, 400);
                }
            } else {
                // The first pick skips every joker rule, so any top card may be taken.
                Log.w(TAG, "Picking first card");
                if (!actionPerformed) {
                    actionPerformed = true;
                    clearSelectedCards();
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        SoundPoolManager.getInstance().playSound(R.raw.pick_discard);
                        VibrationManager.getInstance().vibrate(1);
                    }
                    mGameShecduleTv.setVisibility(View.INVISIBLE);
                    cardPick(playerCard.getSuit(), playerCard.getFace(), "face_up");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addCardToStack(playerCard);

                            // The removal happens only here, after the delay, so faceUpCardList
                            // still holds the picked card while cardPick runs.
                            if (faceUpCardList != null && faceUpCardList.size() > 0)
                                faceUpCardList.remove(faceUpCardList.size() - 1);

                            if (faceUpCardList != null && faceUpCardList.size() > 0) {
                                setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                                actionPerformed = false;
                            } else {
                                mOpenJokerCard.setVisibility(View.INVISIBLE);
                                mOpenCard.setVisibility(View.INVISIBLE);
                                actionPerformed = false;
                            }
                        }
                    }, 400);
                }
            }
        } else {
            clearSelectedCard();
            actionPerformed = false;
        }
    }

    /**
     * Reuses the schedule text view to explain why the joker-like card cannot be taken.
     */
    private void showJokerInfo() {
        mGameShecduleTv.setVisibility(View.VISIBLE);
        mGameShecduleTv.setText(mActivity.getString(R.string.joker_card_pick_info_msg));
    }

    /**
     * With no groups the card is not stored anywhere, but setGroupView(false) still redraws the
     * hand.
     */
    public void addCardToStack(PlayingCard playerCard) {
        ArrayList<PlayingCard> tempOpenCardList = new ArrayList<>();
        // The picked card joins the last group
        if (mGroupList.size() > 0)
        mGroupList.get(mGroupList.size()-1).add(playerCard);

        setGroupView(false);
    }

    /**
     * Returns true only for exactly 13 cards on your turn. More than 13 on your turn shows the
     * card-pick message. Any other case shows the wait-for-turn message unless a show is in
     * progress by you or an opponent, so 13 cards off-turn returns false with that message.
     */
    private boolean canPickCard(int totalCardCount) {
        if (totalCardCount > 13 && isYourTurn) {
            mGameShecduleTv.setText(R.string.card_pick_msg);
            mGameShecduleTv.setVisibility(View.VISIBLE);
            return false;
        } else if (totalCardCount == 13 && isYourTurn) {
            return true;
        } else {
            if(!isPlacedShow && !isOpponentShow) {
                mGameShecduleTv.setText(R.string.info_wait_for_turn);
                mGameShecduleTv.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    /*
     * Manages the player's hand at a rummy table. Each card becomes a tappable view, and a popup
     * offers DISCARD or GROUP depending on how many cards are selected and whether the hand holds more
     * than 13 cards. The selection lives in three parallel lists (cards, images, layouts) that are
     * filled and cleared together, while mGroupList holds the hand as ordered groups and is reloaded
     * from the rummy view after every regroup. Discarding removes the card from mGroupList, sends it
     * through discardCard and ends the turn; grouping pulls the selected cards into a new group and
     * rolls back if more than seven non-empty groups would result. Table-detail requests are
     * serialized to XML and sent through GameEngine with a shared listener.
     */

	/**
	 * Builds the view for playerCard at hand position i, sizing every part from
	 * GameRoomCustomScreenLess700 and loading the drawable named suit+face. Both the image and the
	 * layout are tagged "suitface-i" (for example "h5-3" for i = 3), and the card's index is set
	 * to i, so tags rebuilt later from suit, face and index match the view; click handling,
	 * grouping and discarding all depend on this key. Any exception is logged and the card is then
	 * not added to playerCards or the rummy view.
	 */
	private void addCardToRummyView(final PlayingCard playerCard, final int i) {

		try {

			final LinearLayout cardLayout = mRummyView.getCard();
			final ImageView cardImg;
			ImageView cardImgViewSelected;
			ImageView jokerCardImg;
			ImageView autoPlayIv;

			LinearLayout cv_cardView_main_container = cardLayout.findViewById(R.id.ll_cardview_main_container);
			RelativeLayout card_view_root_layout = cardLayout.findViewById(R.id.card_view_root_layout);
			RummyUtils.setViewWidth(cv_cardView_main_container, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewWidth(card_view_root_layout, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewHeight(card_view_root_layout, GameRoomCustomScreenLess700.stackCardHeight);

			jokerCardImg = cardLayout.findViewById(R.id.jokerCardImg);
			cardImg = cardLayout.findViewById(R.id.cardImageView);
			cardImgViewSelected = cardLayout.findViewById(R.id.cardImageViewSelected);
			autoPlayIv = cardLayout.findViewById(R.id.autoPlayIv);

			RummyUtils.setViewWidth(cardImg, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewHeight(cardImg, GameRoomCustomScreenLess700.stackCardHeight);

			RummyUtils.setViewHeight(jokerCardImg, GameRoomCustomScreenLess700.jokerCardHeight);
			RummyUtils.setViewWidth(jokerCardImg, GameRoomCustomScreenLess700.jokerCardWidth);

			RummyUtils.setViewWidth(cardImgViewSelected, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewHeight(cardImgViewSelected, GameRoomCustomScreenLess700.stackCardHeight);

			RummyUtils.setViewWidth(autoPlayIv, GameRoomCustomScreenLess700.autoPlayIconSize);
			RummyUtils.setViewHeight(autoPlayIv, GameRoomCustomScreenLess700.autoPlayIconSize);

			jokerCardImg = cardLayout.findViewById(R.id.jokerCardImg);
			String cardImageName = String.format(
					"%s%s", playerCard.getSuit(), playerCard.getFace());
			// The joker marker is shown on cards matching the joker's face; a printed joker ("0") makes aces ("1") jokers
			if (mJockerCard != null) {

				if (playerCard != null && playerCard.getFace().equalsIgnoreCase(mJockerCard.getFace())) {

					if (playerCard.getFace().equalsIgnoreCase("0")) {
						jokerCardImg.setVisibility(View.GONE);
					} else {

						jokerCardImg.setVisibility(View.VISIBLE);
					}

				} else if (playerCard != null && playerCard.getFace().equalsIgnoreCase("1")) {

					if (mJockerCard.getFace().equalsIgnoreCase("0")) {
						jokerCardImg.setVisibility(View.VISIBLE);

					} else {

						jokerCardImg.setVisibility(View.GONE);
					}
				} else {
					jokerCardImg.setVisibility(View.GONE);
				}
			}
			// getIdentifier returns 0 when no drawable has the composed name.
			int resId = mActivity.getResources().getIdentifier(cardImageName
					, "drawable", mActivity.getPackageName());
			cardImg.setVisibility(View.VISIBLE);
			cardImg.setImageResource(resId);
			String view_tag = String.format("%s-%s",
					cardImageName, String.valueOf(i));
			cardImg.setTag(view_tag);
			cardImg.setContentDescription(cardImageName);
			cardLayout.setTag(view_tag);
			// The index is stored as a string so that "%s%s-%s" of suit, face and index reproduces
			// view_tag exactly.
			playerCard.setIndex(String.valueOf(i));
			cardImg.setId(i);
			cardLayout.setId(i);
			// A tap toggles the card's selection: an already-selected card is deselected and the
			// menu is rebuilt for the last remaining selection; otherwise the card is added and a
			// menu fitting the new selection size is shown.
			cardLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					closeSettingViewIfOpen();
					((TableActivityRummy) mActivity).hideAddGameLayout();

					ImageView selectedView = view.findViewById(R.id.cardImageViewSelected);
					showView(selectedView);
					int totalCards = getTotalCards();
					// The tapped view's tag is compared with a tag rebuilt from each selected card
					// to find out whether this card is already selected.
					for (PlayingCard card : mSelectedCards) {

						String view_tag_local = String.format("%s", view.getTag().toString());
						String selectedCardTag = String.format("%s%s-%s", card.getSuit(), card.getFace(), card.getIndex());

						// A tapped card that is already selected gets deselected
						if (view_tag_local.equalsIgnoreCase(selectedCardTag)) {

							hideView(selectedView);
							view.clearAnimation();
							dismissQuickMenu();
							// Returning right after the removal stops the for-each before it
							// touches the modified list again.
							mSelectedCards.remove(card);
							makeSortButtonInvisible(mShowBtn);

							if (mSelectedCards.size() > 0) {

								// The popup follows the most recent remaining selection: GROUP
								// when two or more cards stay selected, otherwise DISCARD only
								// when the hand holds more than 13 cards.
								PlayingCard lastSelectedCard = mSelectedCards.get(mSelectedCards.size() - 1);
								for (ImageView selectedImgView : mSelectedImgList) {

									String selectedCardVeTag = String.format("%s", selectedImgView.getTag().toString());
									String selectedCardTag_inner = String.format("%s%s-%s",
											lastSelectedCard.getSuit(), lastSelectedCard.getFace(), lastSelectedCard.getIndex());
									if (selectedCardVeTag.equalsIgnoreCase(selectedCardTag_inner)) {
										mQuickAction = new QuickAction(view.getContext(), 1);
										if (mSelectedCards.size() > 1) {
											mGroupView = new ActionItem(2, "GROUP");
											mQuickAction.addActionItem(mGroupView);
											mQuickAction.show(getLastSelectedView(selectedImgView));
											if (mIsMelding) {
												showView(mShowBtn);
												mShowBtn.setEnabled(true);

											} else {

												makeShowButtonInvisible(mShowBtn);
											}
										} else if (totalCards > 13) {
											mDiscardView = new ActionItem(1, "DISCARD");
											mDiscardView.setTag(selectedCardTag_inner);
											mQuickAction.addActionItem(mDiscardView);
											LinearLayout lastSelectedView = getLastSelectedView(selectedImgView);
											int[] place = new int[2];
											selectedImgView.getLocationOnScreen(place);
											int localImageY = place[1];
											int localImageLeft = place[0];
											// The discard layout is moved to the card's on-screen
											// position, where place[0] is x and place[1] is y.
											mUserDiscardLaout.setX(localImageLeft);
											mUserDiscardLaout.setY(localImageY);
											animateCard(lastSelectedView);
											mQuickAction.show(lastSelectedView);
											showView(mShowBtn);
											mShowBtn.setEnabled(true);
											setDiscardCard(lastSelectedCard);
										}
										mQuickAction.setOnActionItemClickListener(new SelectedCardActionClickListener());
										break;
									}
								}
							}
							return;
						}
					}

					// The card was not selected, so it is added to all three parallel lists to
					// keep their positions aligned.
					mSelectedCards.add(playerCard);
					mSelectedImgList.add(cardImg);
					mSelectedLayoutList.add(cardLayout);
					animateCard(view);
					dismissQuickMenu();
					mQuickAction = new QuickAction(view.getContext(), 1);
					if (mSelectedCards.size() > 1) {
						mGroupView = new ActionItem(2, "GROUP");
						mQuickAction.addActionItem(mGroupView);
						mQuickAction.show(view);
						if (mIsMelding) {
							showView(mShowBtn);
							mShowBtn.setEnabled(true);
						} else {
							makeShowButtonInvisible(mShowBtn);
						}

					} else {
						// One selected card in a hand of more than 13 gets a DISCARD item tagged
						// with the view tag, which removeCardAndArrangeCards later matches against
						// the groups. With 13 or fewer cards the popup gets no item.
						if (totalCards > 13 && mSelectedCards.size() == 1) {
							String view_tag_discard = String.format("%s", view.getTag().toString());
							mDiscardView = new ActionItem(1, "DISCARD");
							mDiscardView.setTag(view_tag_discard);
							mQuickAction.addActionItem(mDiscardView);
							int[] place = new int[2];
							view.getLocationOnScreen(place);
							int localImageY = place[1];
							int localImageLeft = place[0];
							mUserDiscardLaout.setX(localImageLeft);
							mUserDiscardLaout.setY(localImageY);
							mQuickAction.show(view);
							setDiscardCard(playerCard);
							showView(mShowBtn);
							mShowBtn.setEnabled(true);
						}
					}
					mQuickAction.setOnActionItemClickListener(new CardActionClickListener());
				}

				// Action ids map as 1 to discard, 2 to group and any other id to meld.
				class CardActionClickListener implements QuickAction.OnActionItemClickListener {

					@Override
					public void onItemClick(
							QuickAction source, int pos, int actionId) {
						if (actionId == 1) {
							Log.d("Discard", "4100 - discard action");
							// playerCard is the card whose view this listener was created for, so
							// it is taken out of the selection before the discard is attempted.
							mSelectedCards.remove(playerCard);
							removeCardAndArrangeCards(mDiscardView);
							mQuickAction.dismiss();
						} else if (actionId == 2) {
							groupCards();
						} else {
							meldCards();
						}
					}
				}

				// Same dispatch as CardActionClickListener, attached to the popup rebuilt after a
				// deselection.
				class SelectedCardActionClickListener implements QuickAction.OnActionItemClickListener {
					@Override
					public void onItemClick(QuickAction source, int pos, int actionId) {

						if (actionId == 1) {
							Log.d("Discard", "4082 - discard action");
							mSelectedCards.remove(playerCard);
							removeCardAndArrangeCards(mDiscardView);
							mQuickAction.dismiss();
						} else if (actionId == 2) {
							groupCards();
						} else {
							meldCards();
						}
					}
				}
			});
			// playerCards keeps every added card layout in insertion order.
			playerCards.add(cardLayout);
			mRummyView.addCard(cardLayout, false);
		} catch (Exception e) {
			CommonMethods.logErrorForAll(TAG, e.getMessage(), "addCardToRummyView");
			TLog.e(TAG, "Exception :: addCardToRummyView " + e.getMessage());
		}
	}

	/**
	 * requireActivity throws if the fragment is detached, so this runs only from live view
	 * callbacks.
	 */
	private void closeSettingViewIfOpen() {
		TableActivityRummy activity = (TableActivityRummy) requireActivity();
		if (activity.isSlideMenuVisible()) {
			activity.hideVisibleView();
		}
	}

	/**
	 * Gathers the selected cards that pass a comparison with the discarded card's suit-face-index
	 * name into a new list, stores it in mMeldGroupList, clears the selection and removes those
	 * cards from the hand. A discarded card must already have been set, because its suit, face and
	 * index are read up front.
	 */
	private void meldCards() {

		ArrayList<PlayingCard> meldedCards = new ArrayList<PlayingCard>();
		String discardCardName = String.format("%s%s%s",
				getDiscardedCard().getSuit(),
				getDiscardedCard().getFace(),
				getDiscardedCard().getIndex());
		CardDiscard cDiscard = new CardDiscard();
		for (PlayingCard card : mSelectedCards) {

			String currentCard = String.format("%s%s%s",
					cDiscard.getSuit(), cDiscard.getFace(), card.getIndex());
			if (!currentCard.equalsIgnoreCase(discardCardName)) {

				meldedCards.add(card);
			}
		}

		mMeldGroupList.add(meldedCards);
		mSelectedCards.clear();
		removeCardsOnMeld(meldedCards);
	}

	private void setDiscardCard(PlayingCard discardCard) {

		this.mDiscardedCard = discardCard;
	}

	/**
	 * Counts every card across all groups; empty groups add nothing, and an empty mGroupList gives
	 * 0.
	 */
	private int getTotalCards() {

		int totalCards = 0;
		for (ArrayList<PlayingCard> cards : mGroupList) {

			for (PlayingCard card : cards) {

				totalCards++;
			}
		}
		return totalCards;
	}

	/**
	 * Produces text such as "H5H6 | S2S3": each suit is upper-cased and followed by its face, and
	 * " | " is placed between groups but not after the last one.
	 */
	private String getCurrentCardsListInReadableFormat() {

		StringBuilder cardStringBuilder = new StringBuilder();
		for (int rIndex = 0; rIndex < mGroupList.size(); rIndex++) {
			for (PlayingCard card : mGroupList.get(rIndex)) {

				cardStringBuilder.append(card.getSuit()
						.toUpperCase(Locale.ENGLISH) + card.getFace());
			}
			if (rIndex < mGroupList.size() - 1) {
				addEmptyView();
				cardStringBuilder.append(" " + "|" + " ");
			}
		}

		return cardStringBuilder.toString();
	}

	private void groupCards() {

		// Outer-list snapshot that replaces mGroupList if the new grouping breaks the seven-group
		// limit.
		ArrayList<ArrayList<PlayingCard>> originalData = new ArrayList<ArrayList<PlayingCard>>();
		originalData.addAll(mGroupList);
		int newGroupIndex = -1;
		// Groups and cards are walked from the end so that removing by index never shifts a
		// position still to be visited.
		for (int groupIndex = mGroupList.size() - 1; groupIndex >= 0; groupIndex--) {

			ArrayList<PlayingCard> currentGroupList = mGroupList.get(groupIndex);
			for (int currentGroupIndex = currentGroupList.size() - 1; currentGroupIndex >= 0; currentGroupIndex--) {

				PlayingCard currentCard = currentGroupList.get(currentGroupIndex);
				String currentViewTag = String.format("%s%s-%s",
						currentCard.getSuit(),
						currentCard.getFace(),
						currentCard.getIndex());

				for (int index = mSelectedCards.size() - 1; index >= 0; index--) {

					PlayingCard playingCard = mSelectedCards.get(index);
					String selectedCardTag = String.format("%s%s-%s",
							playingCard.getSuit(),
							playingCard.getFace(),
							playingCard.getIndex());

					if (selectedCardTag.equalsIgnoreCase(currentViewTag)) {

						if (RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED) {
							// Because the scan runs backwards, this records the highest-indexed
							// group that held a selected card. For example, with selections in
							// groups 1 and 3 it becomes 3, and the new group is inserted there.
							if (newGroupIndex == -1) {
								newGroupIndex = groupIndex;
							}
						}
						currentGroupList.remove(currentGroupIndex);
					}
				}
			}
		}

		ArrayList<PlayingCard> newCardList = new ArrayList<PlayingCard>();
		newCardList.addAll(mSelectedCards);

		if (RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED) {

			if (newGroupIndex != -1) {

				mGroupList.add(newGroupIndex, newCardList);
			} else {

				// No selected card was found in any group, so the new group goes to the front.
				mGroupList.add(0, newCardList);
			}

			// The count covers only non-empty groups, so groups emptied by the removals above
			// don't count toward the limit.
			if (checkGroupLimitExceed()) {

				mGroupList.clear();
				mGroupList.addAll(originalData);
				mQuickAction.dismiss();
				mGameShecduleTv.setText("You can't have more than 7 groups");
				mGameShecduleTv.setVisibility(View.VISIBLE);
				originalData.clear();
				clearSelectedCard();
				clearSelectedCards();
			} else {

				String tablePosition = checkTableIdPosition(tableId);
				HashMap<String, String> eventMap = new HashMap<String, String>();
				eventMap.put("table_position", tablePosition);
				eventMap.put("table_id", tableId);
				eventMap.put("game_id", mGameId);
				CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap,
						String.valueOf(RummyGraphDBEvents.rummy_group_card));

				setGroupView(true);
				// After setGroupView redraws, the model is replaced with the view's own grouping
				// so that both stay in step.
				mGroupList = mRummyView.getUpdatedCardsGroup();
				updateCardsView();
				clearSelectedCards();
				originalData.clear();
			}
		} else {

			String tablePosition = checkTableIdPosition(tableId);
			HashMap<String, String> eventMap = new HashMap<String, String>();
			eventMap.put("table_position", tablePosition);
			eventMap.put("table_id", tableId);
			eventMap.put("game_id", mGameId);
			CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap,
					String.valueOf(RummyGraphDBEvents.rummy_group_card));

			// With grouping disabled, the new group is always appended at the end instead of being
			// placed near its cards.
			mGroupList.add(newCardList);
			setGroupView(true);
			mGroupList = mRummyView.getUpdatedCardsGroup();
			updateCardsView();
			clearSelectedCards();
		}
	}

	/**
	 * Counts only non-empty groups and reports true above 7; for example, eight non-empty groups
	 * plus two empty ones give true.
	 */
	private boolean checkGroupLimitExceed() {

		int groupCount = 0;
		boolean isExceedGroupILimit = false;
		for (int groupIndex = 0; groupIndex < mGroupList.size(); groupIndex++) {

			if (mGroupList.get(groupIndex).size() > 0) {
				groupCount++;
			}
		}

		if (groupCount > 7) {
			isExceedGroupILimit = true;
		}

		return isExceedGroupILimit;
	}

	/**
	 * Dismisses the popup before dropping the selection so no menu stays bound to cards that are
	 * no longer selected.
	 */
	private void clearSelectedCards() {

		dismissQuickMenu();
		mSelectedCards.clear();
		mSelectedImgList.clear();
		mSelectedLayoutList.clear();
	}

	/**
	 * Discards the card whose tag is carried by removeCardView. It acts only outside the throttle
	 * window, on the player's turn, with more than 13 cards and while the I-am-back view is
	 * hidden.
	 */
	private void removeCardAndArrangeCards(ActionItem removeCardView) {

		boolean isEnable = ((TableActivityRummy) mActivity).givenTimeIsPassed(
				mLastClickTimeForDiscard, mDefaultTimeForDiscard);
		if (isEnable) {

			// The timestamp is stored before the turn and card-count checks, so a rejected attempt
			// also restarts the two-second window.
			mLastClickTimeForDiscard = SystemClock.elapsedRealtime();
			int totalCards = getTotalCards();
			if (isYourTurn && totalCards > 13
					&& !((TableActivityRummy) mActivity).isIamBackShowing()) {

				hideTimerUI();
				mGameShecduleTv.setVisibility(View.INVISIBLE);
				String removeCardTag = removeCardView.getTag();
				String cardSuite = null;
				String cardFace = null;
				for (ArrayList<PlayingCard> groupCardList : mGroupList) {

					for (PlayingCard card : groupCardList) {

						String currentCardTag = String.format("%s%s-%s",
								card.getSuit(), card.getFace(), card.getIndex());
						if (removeCardTag.equalsIgnoreCase(currentCardTag)) {

							cardSuite = card.getSuit();
							cardFace = card.getFace();
							// The break ends the walk of this group right after the removal. Since
							// each tag includes the unique index, at most one card matches.
							groupCardList.remove(card);
							break;
						}
					}
				}

				// The server discard is sent and the turn flag cleared only when a card matched;
				// the selection is cleared and the view redrawn either way.
				if (cardSuite != null && cardFace != null) {
					discardCard(cardSuite, cardFace, true);
					isYourTurn = false;
					updateTurnEventsToGraphDb(false, "removeCardAndArrangeCards");
				}
				clearSelectedCards();
				setGroupView(false);
			}
		}
	}

	/**
	 * Does nothing when tableId is null. Otherwise it sends a get_table_details request with a
	 * fresh UUID as XML to the engine, with replies going to tableDetailsListner; if the engine is
	 * not running it logs the error and shows a restart toast.
	 */
	private void getTableDetails() {

		if (tableId != null) {

			TableDetailsRequest tbldetlsRqst = new TableDetailsRequest();
			tbldetlsRqst.setCommand("get_table_details");
			tbldetlsRqst.setTableId(tableId);
			tbldetlsRqst.setUuid(RummyUtils.generateUuid());
			String xml = RummyUtils.getObjXMl(tbldetlsRqst);

			try {

				GameEngine.getInstance()
						.sendRequestToEngine(mActivity.getApplicationContext(), xml, tableDetailsListner);
			} catch (GameEngineNotRunning gameEngineNotRunning) {
				CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "getTableDetails");
				Toast.makeText(mActivity, R.string.error_restart, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends the same request as getTableDetails; only the method name in the error log differs.
	 */
	private void getTableDetailsFromAutoPlayResult() {

		if (tableId != null) {

			TableDetailsRequest tbldetlsRqst = new TableDetailsRequest();
			tbldetlsRqst.setCommand("get_table_details");
			tbldetlsRqst.setTableId(tableId);
			tbldetlsRqst.setUuid(RummyUtils.generateUuid());
			String xmlData = RummyUtils.getObjXMl(tbldetlsRqst);

			try {

				GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), xmlData, tableDetailsListner);
			} catch (GameEngineNotRunning gameEngineNotRunning) {
				CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "getTableDetailsFromAutoPlayResult");
				Toast.makeText(mActivity, R.string.error_restart, Toast.LENGTH_SHORT).show();
			}

		}
	}

    /*
     * Rebuilds a rummy table screen from a table-details snapshot supplied by the game engine. It sets
     * the gold, tournament, prize and private-club labels and records the game-setting id on the
     * matching joined table. It then starts the start countdown, gives every player a seat number and
     * draws that player's box, marks dropped and autoplay players, and finally replays the stored
     * events. While a game is running, seats are counted from the logged-in user, who always takes
     * seat 1. Before the game starts, each player's server-side place is used as the seat. As each
     * player is seated, the player is added to mJoinedPlayersList and mGamePlayerMap, and
     * mPlayerBoxesForRanks links the user id to the box drawn. Autoplay-status requests run on a
     * background thread, and one of the response listeners triggers a fresh table-details fetch.
     */

    /**
     * Applies one table snapshot. When tableDetails is null, only the four closing calls run.
     * systemTime is parsed as a double and subtracted from the start time, so it must be numeric
     * whenever a start time is present.
     */
    private void handleGetTableDetailsEvent(TableDetails tableDetails, String systemTime) {
        if (tableDetails != null) {

            if (tableDetails.isCurrentTableGoldType()) {
                mImgGoldLabel.setVisibility(View.VISIBLE);
                Log.d("GOLD","mImgGoldLabel");
            } else {
                mImgGoldLabel.setVisibility(View.GONE);
            }
            // Used first as a list index while looking for the user, and later as a 1-based seat
            // number.
            int seat = 0;
            TLog.e("rummydev", "calling handlegettable detail event table details not null");
            // Only snapshots flagged "yes" (in any case) for this fragment's own table switch on
            // tournament mode. Snapshots for other tables leave strIsTourneyTable unchanged.
            if (tableDetails.getTournament_table() != null && tableDetails.getTournament_table().equalsIgnoreCase("yes") && tableId != null && tableDetails.getTableId() != null && tableId.equalsIgnoreCase(tableDetails.getTableId())) {
                TLog.e("rummydev", "tourney id by schedulename=" + tableDetails.getSchedulename());
                strIsTourneyTable = "yes";
                mTourneyId = tableDetails.getSchedulename();

                if (tableDetails.getGameDetails() != null && tableDetails.getGameDetails().getGameId() != null) {
                    mGameId = tableDetails.getGameDetails().getGameId();
                    RummyUtils.mGameId = mGameId;
                    TLog.e("rummydev", "tourney game id=" + mGameId);
                }
                checkTournament();
            }

            // Only the first joined table with a matching id gets the setting id; the break stops
            // the search there.
            if (tableId != null) {
                List<JoinedTable> myJoinedTables = RummyApplication.getInstance().getJoinedTableIds();
                for (JoinedTable table : myJoinedTables) {
                    if (table.getTabelId() != null && table.getTabelId().equalsIgnoreCase(tableId)) {
                        table.setGameSettingId(tableDetails.getGamesettingid());
                        break;
                    }
                }
            }
            // Stored before the helper calls below so that they read this snapshot.
            mTableDetails = tableDetails;
            ((TableActivityRummy) mActivity).isIamBackShowing();
            ((TableActivityRummy) mActivity).clearDiscards(tableId);

            // The max-player value must be a numeric string. Otherwise Integer.parseInt throws and
            // the rest of this method is skipped.
            int maxPlayerInt = Integer.parseInt(mTableDetails.getMaxPlayer());

            ((TableActivityRummy) mActivity).setTableDetailsList(tableDetails);

            setTableData(tableDetails);
            setShowPlayersJoinedMessage(tableDetails.is_waiting_for_players());

            setDealerId(tableDetails.getDealer_id());
            String t_time = tableDetails.getStarttime();
            List<GamePlayer> players = tableDetails.getPlayers();
            int playersize = players.size();
            // The countdown runs only when the start time contains a digit, is not "0.0", and more
            // than one player is present. Example: a start of 1000.5 and a system time of 990.2
            // give 10.3, and the int cast truncates this to 10.
            if (t_time != null&&t_time.matches(".*\\d.*")) {
                if (!t_time.equalsIgnoreCase("0.0")) {
                    TLog.e("rummydev", "start game time match");
                    double starttime = Double.valueOf(t_time);
                    double systemtime = Double.valueOf(systemTime);
                    int scheduleTime = (int) (starttime - systemtime);
                    if (!opponentValidShow && playersize > 1) {
                        TLog.e("rummydev", "opponent valid show false");
                        startGameScheduleTimer(scheduleTime, false);
                    }
                }
            }
            // With a lone player, the waiting message replaces the counter, whether or not a game
            // is marked as started.
            if (playersize == 1) {
                TLog.e("rummydev", "player count 1");
                showView(mGameShecduleTv);
                mGameShecduleTv.setText(mActivity.getString(R.string.wait_for_next_player_msg));
                invisibleView(game_start_tv_counter);
                ((TableActivityRummy)mActivity).resetPlayerIconsOnTableBtn(tableId);
            }

            // The user's own box is shown here. That is why seat 1 in setUpPlayerUI never calls
            // showView.
            showView(mUserPlayerLayout);

            // Middle-join players are appended to players before sorting and seating, so they get
            // seats and boxes like everyone else.
            String middlejoin = tableDetails.getMiddlejoin();
            if (middlejoin != null && middlejoin.equalsIgnoreCase("True")) {
                setMiddleJoinPlayers(tableDetails, players);
            }

            // Stops at the logged-in user's entry once it has a count. Every other entry fails the
            // id check, so at most the user's entries can set the value. A player with a null user
            // id would throw here.
            for (GamePlayer player : players) {
                if (!player.getUser_id().equalsIgnoreCase(userData.getUserId())) continue;
                String autoplay_count = player.getAutoplay_count();
                if (autoplay_count != null) {
                    mUserAutoPlayCount = Integer.parseInt(autoplay_count);
                    break;
                }
            }

            // If sorting fails, the error is logged and seating goes on in the order the server
            // sent.
            try {
                Collections.sort(players, new PlayerComparator());
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "handleGetTableDetailsEvent");

            }

            /* seat 1 is the logged in player; in a 2 player game the opponent takes seat 4 */

            //in case game is running
            Boolean gameStart = Boolean.valueOf(tableDetails.getGameStart());
            // Boolean.valueOf yields true only for "true" in any case. Any other value, null
            // included, takes the not-started branch below.
            if (gameStart != null && gameStart) {
                GameDetails gameDetails = tableDetails.getGameDetails();
                if (gameDetails != null) {
                    ((TableActivityRummy) mActivity).updateGameId(tableDetails.getTableId(), gameDetails.getGameId());
                    game_id_tb.setText("#" + gameDetails.getGameId());
                    // FUN tables show the prize without the rupee sign.
                    if (tableDetails.getTableCost().contains("FUN")) {
                        mPrizeMoney.setText(RummyUtils.formatRupeeEntry(gameDetails.getPrizeMoney()));
                    } else {
                        mPrizeMoney.setText("₹" + RummyUtils.formatRupeeEntry(gameDetails.getPrizeMoney()));
                    }
                    // PR_JOKER tables swap the prize section for the leave button. The last-game
                    // layout is shown only outside tournaments.
                    if (mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
                        showView(btn_leave_table_game_result);
                        hideView(ll_top_bar_prize_section);
                        hideView(divider_before_topbar_prize_section);
                        if(!isTourneyTable()) showView(last_game_layout_root);
                    } else {
                        hideView(btn_leave_table_game_result);
                        hideView(last_game_layout_root);
                        showView(ll_top_bar_prize_section);
                        showView(divider_before_topbar_prize_section);
                    }

                }
                List<GamePlayer> sortedPlayers = new ArrayList<>();
                hideOtherPlayers();
                // This branch is taken when the table holds two at most, or when exactly two
                // players are present at a larger table. The user gets seat 1 and every other
                // player gets seat 4, the box opposite.
                if (maxPlayerInt == 2 || players.size() == 2) {
                    for (int i = 0; i < players.size(); i++) {
                        GamePlayer player = players.get(i);
                        if (player.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                            player.setSeat("1");
                        } else {
                            player.setSeat("4");
                        }

                        mJoinedPlayersList.add(player);
                        mGamePlayerMap.put(player.getUser_id(), player);
                        Log.d(TAG,"SEATING VIA: player Size 2");
                        Log.e(TAG,"setUpPlayerUI: --> setUPPlayerUI --> handleGetTableDetailsEvent");
                        setUpPlayerUI(player, false);
                        if (mTableDetails != null)
                            setPlayerPositionsOnTableBtn(mTableDetails, player,false);
                    }
                } else {
                    // If the user is not in the list, seat stays 0 and the rotation below starts
                    // from the first player.
                    seat = 0;
                    for (int i = 0; i < players.size(); i++) {
                        if (players.get(i).getUser_id().equalsIgnoreCase(userData.getUserId())) {
                            seat = i;
                            break;
                        }
                    }

                    // Rotates the list so the user comes first while the order around the table is
                    // kept. Example: [A, B, U, C] with the user at index 2 becomes [U, C, A, B],
                    // and these then get seats 1, 2, 3 and 4.
                    for (int i = 0; i < players.size(); i++) {//put user obj on 1st pos
                        sortedPlayers.add(i, players.get(seat));
                        seat = (seat + 1) % players.size();
                    }
                    // The same list object is refilled, so the drop handling later in this method
                    // sees the rotated order.
                    players.clear();
                    players.addAll(sortedPlayers);
                    for (int i = 0; i < players.size(); i++) {
                        GamePlayer player = players.get(i);
                        seat = i + 1;
                        player.setSeat(String.valueOf(seat));
                        mJoinedPlayersList.add(player);
                        mGamePlayerMap.put(player.getUser_id(), player);
                        Log.d(TAG,"SEATING VIA: player size not 2");
                        setUpPlayerUIForRunningGame(player, false);
                        setPlayerPositionsOnTableBtn(mTableDetails, player,false);
                    }
                    Log.e(TAG,"SEATING VIA: getGameStart is true ");
                }

            } else {
                // Before the game starts, each player's seat is the server's place value rather
                // than a position counted from the user.
                hideOtherPlayers();
                for (int i = 0; i < players.size(); i++) {
                    GamePlayer player = players.get(i);
                    player.setSeat(String.valueOf(player.getPlace()));

                    mJoinedPlayersList.add(player);
                    mGamePlayerMap.put(player.getUser_id(), player);
                    setUpPlayerUI(player, false);
                    setPlayerPositionsOnTableBtn(mTableDetails, player,false);
                }

            }


            // Only dropped entries that match a seated, non-middle-join player get flagged and
            // passed to handlePlayerDrop. Their user ids must be numeric for parseInt.
            List<GamePlayer> droppedPlayers = tableDetails.getDropList();
            //set dropped player details here
            if (droppedPlayers != null && droppedPlayers.size() > 0) {
                setDroppedPlayers(players, droppedPlayers);
                for (GamePlayer gamePlayer : droppedPlayers)
                    if (gamePlayer.isDropped()) {
                        handlePlayerDrop(Integer.parseInt(gamePlayer.getUser_id()));
                    }
            }


            // Restores autoplay display for every player in mJoinedPlayersList, not only the
            // players from this snapshot.
            for (int i = 0; i < mJoinedPlayersList.size(); i++) {
                GamePlayer playerObj = mJoinedPlayersList.get(i);
                setAutoPlayUIonReconnect(playerObj);
            }
            if (isTourneyTable()){
                bet_tourney_tv.setText(RummyUtils.formatRupeeEntry(tableDetails.getBet()));
            }
        }

        // These run even for a null snapshot, so stored events are replayed and ranks refreshed
        // anyway.
        broadCastEvents();
        getTableExtra();
        updatePlayersRank();
        setResumeText();
    }

    /**
     * The user's own box (seat 1) is never hidden here.
     */
    private void hideOtherPlayers() {
        invisibleView(mSecondPlayerLayout);
        invisibleView(mThirdPlayerLayout);
        invisibleView(mFourthPlayerLayout);
        invisibleView(mFifthPlayerLayout);
        invisibleView(mSixthPlayerLayout);
    }

    /**
     * Private tables get the private background and the club name in both the top bar and the
     * result badge. Other tables load the "tr_table" drawable, looked up by name in the app
     * package at runtime. The result badge is only ever shown here, never hidden.
     */
    private void setPrivateTableLayout(boolean is_private_table){
        if (is_private_table) {
            rl_table_layout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.private_table));
            showView(ll_top_bar_club_name_section);
            showView(private_club_layout);
            showView(resultPrivateBadge);
            club_name_tv.setText(club_name);
            TextView result_private_badge_name = resultPrivateBadge.findViewById(R.id.club_name_tv);
            result_private_badge_name.setText(club_name);
        } else {
            rl_table_layout.setBackground(ContextCompat.getDrawable(mActivity, mActivity.getResources().getIdentifier("tr_table", "drawable", mActivity.getPackageName())));
            hideView(ll_top_bar_club_name_section);
            hideView(private_club_layout);
        }
    }

    /**
     * Flags a dropped entry only when the same user id is among the seated players and that player
     * is not a middle joiner. The check compares every pair, so it costs players × dropped
     * comparisons.
     */
    private void setDroppedPlayers(List<GamePlayer> players, List<GamePlayer> droppedPlayers) {
        if (droppedPlayers != null && droppedPlayers.size() > 0) {
            for (GamePlayer playerObj : players) {
                for (GamePlayer droppedPlayerObj : droppedPlayers) {
                    if (playerObj.getUser_id().equalsIgnoreCase(droppedPlayerObj.getUser_id())) {
                        if (!playerObj.isMiddleJoin()) {
                            droppedPlayerObj.setDropped(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when autoplay is "true" in any case. The total count is fixed at "5" before
     * setAutoPlayUI draws the indicator.
     */
    private void setAutoPlayUIonReconnect(GamePlayer playerObj) {
        String is_player_autoplay = playerObj.getAutoplay();
        if (is_player_autoplay != null) {
            if (is_player_autoplay.equalsIgnoreCase("true")) {
                playerObj.setAutoplay(playerObj.getAutoplay());
                playerObj.setTotalCount("5");
                String autoplay_count = playerObj.getAutoplay_count();
                if (autoplay_count != null) {
                    playerObj.setAutoplay_count(autoplay_count);
                }
                setAutoPlayUI(playerObj);
            }
        }
    }

    /**
     * Runs on AsyncTask's shared background executor. It sends an "autoplaystatus" command with a
     * fresh uuid and the user id. It sends nothing when there is no user data, and only logs the
     * error if the engine is not running.
     */
    public void sendAutoPlayStatus() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RummyApplication application = RummyApplication.getInstance();
                    if (application.getUserData() != null) {
                        TableDetailsRequest mTableDetailsRequest = new TableDetailsRequest();
                        mTableDetailsRequest.setCommand("autoplaystatus");
                        mTableDetailsRequest.setUuid(RummyUtils.generateUuid());
                        mTableDetailsRequest.setUserId(String.valueOf(application.getUserData().getUserId()));


                        GameEngine.getInstance();
                        GameEngine.sendRequestToEngine(mActivity, RummyUtils.getObjXMl(mTableDetailsRequest), autoPLayListner);
                    }
                } catch (GameEngineNotRunning e1) {
                    CommonMethods.logErrorForAll(TAG, e1.getMessage(), "sendAutoPlayStatus");
                    TLog.d(TAG, "sendIamBack" + e1.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Sends the same "autoplaystatus" request as sendAutoPlayStatus, but its reply is discarded by
     * autoPLayListnerForGracefuLoading.
     */
    public void sendAutoPlayStatusForGraceFulLoading() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RummyApplication application = RummyApplication.getInstance();
                    if (application.getUserData() != null) {
                        TableDetailsRequest mTableDetailsRequest = new TableDetailsRequest();
                        mTableDetailsRequest.setCommand("autoplaystatus");
                        mTableDetailsRequest.setUuid(RummyUtils.generateUuid());
                        mTableDetailsRequest.setUserId(String.valueOf(application.getUserData().getUserId()));


                        GameEngine.getInstance();
                        GameEngine.sendRequestToEngine(mActivity, RummyUtils.getObjXMl(mTableDetailsRequest), autoPLayListnerForGracefuLoading);
                    }
                } catch (GameEngineNotRunning e1) {
                    CommonMethods.logErrorForAll(TAG, e1.getMessage(), "sendAutoPlayStatusForGraceFulLoading");


                }
            }
        });
    }

    /**
     * Public entry point that reuses the fetch which the autoplay response triggers.
     */
    public void getTableDetailsForGraceFulRefresh() {
        getTableDetailsFromAutoPlayResult();
    }

    /**
     * Does nothing for a null snapshot. The max-player value is parsed again on every call, so it
     * must be numeric here too.
     */
    private void setPlayerPositionsOnTableBtn(TableDetails tableDetails, GamePlayer playerObj,boolean isPlrSitout) {
        if (tableDetails != null)
            ((TableActivityRummy) mActivity).setGameTableBtnUI(tableDetails.getTableId(), playerObj, Integer.parseInt(tableDetails.getMaxPlayer()), isPlrSitout);
    }

    /**
     * Each middle-join player is marked and appended to the caller's list. If the logged-in user
     * is one of them, userData is flagged as a middle join as well.
     */
    private void setMiddleJoinPlayers(TableDetails tableDetails, List<GamePlayer> players) {
        Middle middle = tableDetails.getMiddle();
        if (middle != null) {
            List<GamePlayer> middlePlayer = middle.getPlayer();
            if (middlePlayer != null) {
                for (int i = 0; i < middlePlayer.size(); i++) {
                    GamePlayer middlejoinplayer = middlePlayer.get(i);
                    middlejoinplayer.setMiddleJoin(true);
                    players.add(middlejoinplayer);
                    if (middlejoinplayer.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                        userData.setMiddleJoin(true);
                    }

                }
            }


        }

    }

    /**
     * A null or empty id leaves the previous dealer in place.
     */
    private void setDealerId(String dealerId) {
        if (dealerId != null && dealerId.length() > 0) {
            mDealerId = dealerId;
        }
    }

    // function used to broadcast messages in case player re connect
    private void broadCastEvents() {
        mApplication = RummyApplication.getInstance();
        List<Event> previousEvents = mApplication.getEventList();
        // The loop iterates a copy, so any events added to the stored list while replaying are not
        // replayed in this pass.
        List<Event> currentEvents = new ArrayList<>();
        currentEvents.addAll(previousEvents);
        for (Event event : currentEvents) {
            onMessageEvent(event);
        }
    }

    //function used to set the seating of players
    private void setSeating(List<GamePlayer> players) {
        // Seats players by list position. With two players the second one gets seat 4, so the
        // seats are 1 and 4. With three players they are 1, 2 and 3. Unlike
        // handleGetTableDetailsEvent, this does not put players into mGamePlayerMap.
        hideOtherPlayers();

        for (int i = 0; i < players.size(); i++) {
            GamePlayer player = players.get(i);
            int seat = i + 1;
            // with two players the second one sits opposite, in seat 4
            if (players.size() == 2 && i == 1)
                seat = seat + 2;
            // Each player's buy-in is reset to that player's minimum buy-in before being drawn.
            player.setBuyinammount(player.getMinimumBuyin());
            player.setSeat(String.valueOf(seat));
            mJoinedPlayersList.add(player);
            Log.d(TAG,"SEATING VIA: setSeating");
            setUpPlayerUI(player, false);
            if (mTableDetails != null)
                setPlayerPositionsOnTableBtn(mTableDetails, player,false);
        }

    }

    /**
     * Returns the live list, so callers see later additions.
     */
    public List<GamePlayer> getJoinedPlayerList() {
        return mJoinedPlayersList;
    }

    /**
     * Hides the dealer icon in all six boxes, including the user's.
     */
    private void resetDealer() {
        hideView(mUserPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv));
        hideView(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv));
    }

    /**
     * Draws one player into the box for that player's seat, first carrying over the level from
     * mGamePlayerMap. A null seat or "None" is treated as seat 1. Any other non-numeric seat makes
     * parseInt throw. Seats outside 1 to 6 only log, so nothing is drawn and mPlayerBoxesForRanks
     * is left unchanged.
     */
    private void setUpPlayerUI(GamePlayer playerObj, boolean gameSet) {
        Log.e(TAG,"setUpPlayerUI: --> setUPPlayerUI "+playerObj.getNick_name()+"seat -->"+playerObj.getSeat());
        Log.d(TAG, "Setting player position psp-->> " + playerObj.getNick_name() + "place --> (" + playerObj.getPlace() + ")" + "seat -->" + playerObj.getSeat());
        if(mGamePlayerMap.get(playerObj.getUser_id())!=null)
            playerObj.setPlayerlevel(mGamePlayerMap.get(playerObj.getUser_id()).getPlayerlevel());

        String position = playerObj.getSeat();
        if (playerObj.getSeat() == null || playerObj.getSeat().equalsIgnoreCase("None")) position = "1";
        // Records one Crashlytics custom key per seat number, so a new player drawn in a seat
        // overwrites the key for that seat.
        FirebaseCrashlytics.getInstance().setCustomKey("player_" + position,playerObj.getUser_id() + " - " + playerObj.getNick_name());
        switch (Integer.parseInt(position)) {

            case 1:
                Log.e(TAG,"setUpPlayerUI: --> case1 executed");
                // Seat 1 uses setUserDetails rather than setUpPlayerDetails.
                setUserDetails(mUserPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mUserPlayerLayout);
                break;
            case 2:
                Log.e(TAG,"setUpPlayerUI: --> case2 executed");
                showView(mSecondPlayerLayout);
                setUpPlayerDetails(mSecondPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mSecondPlayerLayout);
                break;
            case 3:
                Log.e(TAG,"setUpPlayerUI: --> case3 executed");
                showView(mThirdPlayerLayout);
                setUpPlayerDetails(mThirdPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mThirdPlayerLayout);
                break;
            case 4:
                Log.e(TAG,"setUpPlayerUI: --> case4 executed");
                showView(mFourthPlayerLayout);
                setUpPlayerDetails(mFourthPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mFourthPlayerLayout);
                break;
            case 5:
                Log.e(TAG,"setUpPlayerUI: --> case5 executed");
                showView(mFifthPlayerLayout);
                setUpPlayerDetails(mFifthPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mFifthPlayerLayout);
                break;
            case 6:
                Log.e(TAG,"setUpPlayerUI: --> case6 executed");
                showView(mSixthPlayerLayout);
                setUpPlayerDetails(mSixthPlayerLayout, playerObj, mDealerId, gameSet);
                mPlayerBoxesForRanks.put(playerObj.getUser_id(), mSixthPlayerLayout);
                break;
            default:
                Log.e(TAG,"setUpPlayerUI: --> default case executed");
                break;
        }
    }

    /*
     * Drives one rummy table screen from engine events and keeps its player seats, card view and
     * action buttons in step with the game. updatePlayersJoinCount works out how many distinct players
     * are seated and shows a waiting notice on six-seat tables. setUpPlayerUIForRunningGame places a
     * player in the seat box for their seat number. onMessageEvent receives every EngineRequest from
     * the event bus and branches on the command and table id: join requests for other tables, meld,
     * wrong-meld correction, rejoin and split offers. The flags it sets, such as isPlacedShow,
     * canLeaveTable, opponentValidShow and isUserWaiting, are shared state that other handlers read
     * later.
     */

    /**
     * Shows the "N Players have joined" notice only on six-seat tables, only before the game
     * starts, only while no cards are held, and only when isShowPlayersJoinedMessage allows it. In
     * every other case the notice is hidden.
     */
    private void updatePlayersJoinCount() {
        // getMaxPlayer is a String parsed on each call, and a non-numeric value throws
        // NumberFormatException out of this method.
        if (mTableDetails != null && (Integer.parseInt(mTableDetails.getMaxPlayer()) == 6)) {
            // count distinct players who have not left the table
            int joinedCount = 0;
            // Quadratic duplicate check: an entry is counted only at the first index where its
            // user id appears, and only if that first entry has not left. Example: [A, B, A(left),
            // C(left)] gives A and B counted, the second A skipped as a duplicate, C skipped as
            // left, so the count is 2.
            for (int i = 0; i < mJoinedPlayersList.size(); i++) {
                boolean isDuplicate = false;
                for (int j = 0; j < i; j++) {
                    if (mJoinedPlayersList.get(i).getUser_id().equals(mJoinedPlayersList.get(j).getUser_id())) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate && !mJoinedPlayersList.get(i).isLeft()) {
                    joinedCount++;
                }
            }

            // A full table (6) or a lone player (1) gets no notice. With a count of 2 to 5 the
            // method goes on to the game-state checks below.
            if (joinedCount > 5 || joinedCount == 1) {
                hideView(players_join_status_layout);
                Log.e(TAG, "onMessageEvent: Not show count on toast--> fvsdf");
                return;
            }
            // Example: with 3 distinct active players, no game started and zero cards, the text
            // becomes "3 Players have joined. Waiting for more…".
            if (!isGameStarted()
                    && getTotalCards() < 1 && isShowPlayersJoinedMessage()) {
                Log.e(TAG, "updatePlayersJoinCount:psp showing the toast");
                player_join_status_tv.setText(joinedCount + " Players have joined. Waiting for more…");

                showView(players_join_status_layout);
            } else {
                hideView(players_join_status_layout);
                Log.e(TAG, "onMessageEvent: Not show count on toast--> dsfds");
                Log.e(TAG, "updatePlayersJoinCount:psp NOT showing the toast");
            }
        } else {
            hideView(players_join_status_layout);
            Log.e(TAG, "onMessageEvent: Not show count on toast --> dfsad");
        }
    }

    /**
     * Puts one player into the seat box matching their seat number and records that box in
     * mPlayerBoxesForRanks. isRunning is passed through to the detail setters.
     */
    private void setUpPlayerUIForRunningGame(GamePlayer mUser, boolean isRunning) {
        Log.e(TAG, "setUpPlayerUI: --> setUpPlayerUIForRunningGame " + mUser.getNick_name());
        Log.d(TAG, "Setting player position  psp-->> " + mUser.getNick_name() + " (" + mUser.getPlace() + ")");
        // Keeps a player level already known for this user, because the incoming GamePlayer may
        // not carry it.
        if (mGamePlayerMap.get(mUser.getUser_id()) != null)
        mUser.setPlayerlevel(mGamePlayerMap.get(mUser.getUser_id()).getPlayerlevel());
        // The seat comes from getSeat, even though the log line above prints getPlace. A null seat
        // falls back to "1", the user's own box. A value outside 1 to 6 matches no case and leaves
        // the UI unchanged.
        String place = mUser.getSeat();
        if (place == null)
            place = "1";
        // A non-numeric seat string makes parseInt throw, and this method does not catch it.
        switch (Integer.parseInt(place)) {
            case 1:
                // Middle join means the player entered a running game. The waiting message in
                // mGameShecduleTv appears only when that player is the logged-in user, compared
                // case-insensitively. Seat 1 also marks the user as waiting and makes both option
                // checkbox rows unclickable.
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mUserPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mUserPlayerLayout.findViewById(R.id.player_details_root_layout));
                    isUserWaiting = true;
                    ll_last_game_checkbox.setClickable(false);
                    ll_drop_go_checkbox.setClickable(false);
                }
                // Seat 1 uses setUserDetails rather than setUpPlayerDetails, and unlike the other
                // seats it does not change the box's own visibility or a card-back image.
                setUserDetails(mUserPlayerLayout, mUser, mDealerId, isRunning);
                // The auto-drop checkbox is hidden every time seat 1 is set up, whether or not the
                // user is waiting.
                hideView(mAutoDropPlayer);
                mPlayerBoxesForRanks.put(mUser.getUser_id(),mUserPlayerLayout);
                break;

            // Seats 2 to 6 follow one pattern. A middle-joiner gets the waiting icon, with the
            // dealer icon and details hidden. Then the box is shown, that seat's card-back image
            // is hidden and the details are filled in.
            case 2:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mSecondPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mSecondPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mSecondPlayerLayout);
                    // The mPlayerNCards image for each opponent seat starts hidden here.
                    hideView(mPlayer2Cards);
                    // mDealerId is passed on so the detail setter can compare it with this player.
                    setUpPlayerDetails(mSecondPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mSecondPlayerLayout);
                break;
            case 3:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mThirdPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mThirdPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mThirdPlayerLayout);
                    hideView(mPlayer3Cards);
                    setUpPlayerDetails(mThirdPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mThirdPlayerLayout);
                break;
            case 4:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mFourthPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mFourthPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mFourthPlayerLayout);
                    hideView(mPlayer4Cards);
                    setUpPlayerDetails(mFourthPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mFourthPlayerLayout);
                break;
            case 5:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mFifthPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mFifthPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mFifthPlayerLayout);
                    hideView(mPlayer5Cards);
                    setUpPlayerDetails(mFifthPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mFifthPlayerLayout);
                break;
            case 6:
                if (mUser.isMiddleJoin()) {
                    if(mUser.getUser_id().equalsIgnoreCase(userData.getUserId())){
                        mGameShecduleTv.setVisibility(View.VISIBLE);
                        mGameShecduleTv.setText(mActivity.getResources().getString(R.string.user_waiting_message));
                    }
                    showView(mSixthPlayerLayout.findViewById(R.id.player_waiting_iv));
                    hideView(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv));
                    hideView(mSixthPlayerLayout.findViewById(R.id.player_details_root_layout));
                }
                    showView(mSixthPlayerLayout);
                    hideView(mPlayer6Cards);
                    setUpPlayerDetails(mSixthPlayerLayout, mUser, mDealerId, isRunning);
                    mPlayerBoxesForRanks.put(mUser.getUser_id(),mSixthPlayerLayout);
                break;
        }
    }

    /**
     * True only after an opponent's valid show on this table has been handled in the meld branch
     * below.
     */
    public boolean isOpponentValidShow() {
        return opponentValidShow;
    }

    /**
     * Called by EventBus for every EngineRequest posted on the bus, for all tables, so each branch
     * must first check the table id.
     */
    @Subscribe
    public void onMessageEvent(EngineRequest msg) {
        // The whole handler sits in one try block. Any exception, such as a null table id or an
        // unparsable timeout or balance, is logged through logErrorForAll, and the rest of that
        // event's handling is skipped.
        try {
            Log.e(TAG, "From engine request onMessageEvent: psp -->" + msg.getCommand());
            // The first branch handles messages addressed to a different table. A null table id on
            // the message throws here and ends in the catch block.
            if (!msg.getTableId().equalsIgnoreCase(tableId)) {
                // A graph DB broadcast recording the old and new table ids is sent for every such
                // join request, before deciding which of the three cases applies.
                if (msg.getCommand().equalsIgnoreCase("request_join_table")) {
                    Intent graphDBEvent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    graphDBEvent.putExtra("graph_event_name", "request_join_table");
                    HashMap < String, String > graphDBMap = new HashMap<>();
                    graphDBMap.put("old_table_Id", msg.getOld_table_id());
                    graphDBMap.put("new_table_Id", msg.getTableId());
                    graphDBEvent.putExtra("graph_event_map", graphDBMap);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(graphDBEvent);
                    // Case 1: the new table belongs to the tournament this fragment is playing.
                    // The fragment is wiped and the activity is told to swap it to the new table
                    // id as a tournament table.
                    if (mTourneyId != null && mTourneyId.equalsIgnoreCase(msg.getTournament_id())) {

                        // The reset order matters. Seats and dealer are cleared first, then the
                        // card view is emptied and redrawn, then overlay fragments are removed,
                        // and finally the card and group lists and the remaining data are cleared.
                        // This way the swapped fragment starts from an empty table.
                        resetAllPlayers();
                        resetDealer();
                        mRummyView.removeViews();
                        mRummyView.invalidate();
                        resetAllGroupsCountUI();
                        removeGameResultFragment();
                        removeMeldCardsFragment();
                        mSelectedCards.clear();
                        playerCards.clear();
                        mGroupList.clear();
                        mMeldGroupList.clear();
                        clearData();
                        // Only the first joined-table entry with a matching tournament id is moved
                        // to the new table id.
                        for (JoinedTable joinedTable : RummyApplication.getInstance().getJoinedTableIds()) {
                            if (joinedTable.getTourneyId().equalsIgnoreCase(msg.getTournament_id())) {
                                joinedTable.setTabelId(msg.getTableId());
                                joinedTable.setTourney(true);
                                break;
                            }
                        }

                        TLog.e("rummy_dev", "update fragment from event");
                        ((TableActivityRummy) mActivity).updateFragment(tableId, msg.getTableId(), "tournament", msg.getTournament_id(), is_private, club_name);
                    } else if (msg.getOld_table_id() != null && msg.getOld_table_id().equalsIgnoreCase(tableId)) {
                        // Case 2: the engine moved this fragment's own table to a new id, outside
                        // a matching tournament. The same reset runs and the activity swaps the
                        // fragment, passing null as the type and an empty tournament id.
                        Log.d("Gracefull", "TF 4902 line oldTableId = " + msg.getOld_table_id());
                        resetAllPlayers();
                        resetDealer();
                        mRummyView.removeViews();
                        mRummyView.invalidate();
                        resetAllGroupsCountUI();

                        removeGameResultFragment();
                        removeMeldCardsFragment();
                        mSelectedCards.clear();
                        playerCards.clear();
                        mGroupList.clear();
                        mMeldGroupList.clear();
                        clearData();
                        // The joined-table entry is found by its old table id and marked as
                        // non-tournament after the move.
                        for (JoinedTable joinedTable : RummyApplication.getInstance().getJoinedTableIds()) {
                            if (joinedTable.getTabelId().equalsIgnoreCase(msg.getOld_table_id())) {
                                joinedTable.setTabelId(msg.getTableId());
                                joinedTable.setTourney(false);
                                break;
                            }
                        }
                        TLog.e("rummy_dev", "update fragment from event");
                        ((TableActivityRummy) mActivity).updateFragment(msg.getOld_table_id(), msg.getTableId(), null, "", is_private, club_name);
                    } else {
                        // Case 3: an unrelated tournament table. It is added as a second table
                        // only while fewer than two tables are joined, so with two tables already
                        // joined the request is ignored.
                        if (RummyApplication.getInstance().getJoinedTableIds().size() < 2) {
                            JoinedTable joinedTable = new JoinedTable();
                            joinedTable.setTabelId(msg.getTableId());
                            joinedTable.setTourneyId(msg.getTournament_id());
                            joinedTable.setTourney(true);
                            RummyApplication.getInstance().setJoinedTableIds(joinedTable);
                            if (((TableActivityRummy) mActivity).isIamBackVisible()) {
                                ((TableActivityRummy) mActivity).callRemoveIamBackFragment();
                                new Handler().postDelayed(() ->
                                        ((TableActivityRummy) mActivity).AddAnotherTourney(msg.getTournament_id(), msg.getTableId(), "tournament"), 500L);
                            } else {
                                ((TableActivityRummy) mActivity).AddAnotherTourney(msg.getTournament_id(), msg.getTableId(), "tournament");
                            }
                        }
                    }
                }
            } else if (msg.command.equalsIgnoreCase("meld")) {

                // These three steps run for every meld event on this table, before the
                // show-placer's id and name are checked for null.
                unBlockUserView();
                disableDropButton(mDropPlayer);
                hideView(mAutoDropPlayer);

                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    String meldUserId = msg.getSucessUserId();
                    String meldUserName = msg.getSucessUserName();
                    // Without both the id and the name of the player who showed, nothing more is
                    // done.
                    if (meldUserId == null || meldUserName == null) {
                        return;
                    }
                    // If the logged-in user placed the show, only the user's own valid-show
                    // options are set. The opponent path below is skipped.
                    if (meldUserId.equalsIgnoreCase(userData.getUserId())) {
                        showView(mClosedCard);
                        setUserOptionsOnValidShow();
                    } else {
                        showView(mClosedCard);
                        meldTimeOut = msg.getTimeout();
                        opponentValidShow = true;
                        // The meld sound plays only when this table is the one currently shown in
                        // the activity, so a background table stays silent.
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.meld);
                        }
                        ((TableActivityRummy) mActivity).dismissScoreBoard();
                        ((TableActivityRummy) mActivity).hideAddGameLayout();
                        removeGameResultFragment();
                        // From here the user cannot leave the table. Toss and distribution flags
                        // are cleared so that later events treat the round as being in the show
                        // phase.
                        canLeaveTable = false;
                        isPlacedShow = true;
                        isTossEventRunning = false;
                        isCardsDistributing = false;
                        // The uuid of this meld message is kept in meldMsgUdid.
                        meldMsgUdid = msg.getMsg_uuid();
                        TLog.e("updating meldMsgUdid", msg.getMsg_uuid() + " " + TablesFragment.this + " table id " + tableId);
                        // The timeout string is passed through formatString and parsed as an int,
                        // so a non-numeric value ends in the catch block. Example: with name "P1"
                        // the text is "P1 has placed a valid show, " followed by the success
                        // message and a trailing space.
                        startMeldTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())), String.format("%s has placed a valid show,%s", meldUserName, " " + mActivity.getString(R.string.meld_success_msg) + " "), mGameShecduleTv);
                        if (getTotalCards() > 0) {
                            makeShowButtonInvisible(mShowBtn);
                            disableDropButton(mDropPlayer);
                            hideView(mAutoDropPlayer);
                            hideResumeLayout(false);
                            showView(mDeclareBtn);
                            enableView(mDeclareBtn);
                            if (!((TableActivityRummy) mActivity).isIamBackShowing())
                                showDeclareHelpView();
                        } else {
                            hideResumeLayout(false);
                            showView(mDeclareBtn);
                            mShowBtn.setEnabled(true);
                            makeShowButtonInvisible(mShowBtn);
                            disableView(sortCards);
                        }
                    }
                }
            } else if (msg.command.equalsIgnoreCase("wrong_meld_correction")) {
                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    // The engine asks this user to correct an invalid meld. The user is marked as
                    // having shown and locked to the table.
                    isCardsDistributing = false;
                    isTossEventRunning = false;
                    canLeaveTable = false;
                    isUserPlacedValidShow = true;
                    dismissToolTipView();
                    // The sub-fragment container is reused. Results and meld views are hidden so
                    // that only the smart-correction view shows.
                    showView(mSubFragment);
                    hideView(mGameResultsView);
                    hideView(mMeldCardsView);
                    showView(mSmartCorrectionView);

                    isSmartCorrectionShowing = true;
                    setSmartCorrectionView(msg);
                    setTableButtonsUI();
                    // Uses getActivity here, unlike the other branches, so the fragment must still
                    // be attached when this runs.
                    startWrongMeldTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())), getActivity().getResources().getString(R.string.send_cards_text));

                    // The analytics event carries which slot this table occupies, its table and
                    // game ids, and the correction timer value.
                    String table_position = checkTableIdPosition(tableId);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("table_position", table_position);
                    map.put("table_id", tableId);
                    map.put("game_id", mGameId);
                    map.put("timer_value", String.valueOf(mSmartCorrectionTimerFinished));
                    CommonMethods.sendRummyGraphDBEvents(mActivity, map, String.valueOf(RummyGraphDBEvents.rummy_smart_correction_yes_no_view));
                }
            } else if (msg.command.equalsIgnoreCase("rejoin")) {
                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    // Commas are removed from the shown balance before parsing, so "1,250.50"
                    // reads as 1250.5. If this is below the table bet, no rejoin offer is shown.
                    if (Double.parseDouble(user_bal_tv.getText().toString().replace(",", "")) < Double.parseDouble(mTableDetails.getBet())) {
                        return;
                    }
                    // The result message view is shown and any winner dialog is hidden before the
                    // rejoin prompt appears.
                    showView(getGameResultsMessageView());
                    hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                    showRejoinTablePopUp("Sorry, you are eliminated from this table. Do you want to rejoin?", msg.getMsg_uuid());
                    // The countdown for the rejoin prompt uses the engine's timeout, parsed the
                    // same way as the meld timeout.
                    startRejoinTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())));
                }
            } else if (msg.command.equalsIgnoreCase("split")) {
                if (msg.getTableId() != null && msg.getTableId().equalsIgnoreCase(tableId)) {
                    // The game schedule countdown is stopped so that it does not run behind the
                    // split prompt.
                    cancelTimer(mGameScheduleTimer);
                    hideView(getGameResultsMessageView());
                    hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                    // The prompt names the requester as sent by the engine. The message uuid is
                    // passed to both the popup and the timer.
                    String message = "Player " + msg.getRequester() + " has placed a request to split the prize money. Do you want to split too?";
                    showSplitPopUp(message, msg.getMsg_uuid());

                    // The timer gets the same message, uuid and requester, so the offer can still
                    // be tracked when the countdown ends.
                    startSplitTimer(Integer.parseInt(RummyUtils.formatString(msg.getTimeout())), message,
                            msg.getMsg_uuid(), msg.getRequester());
                }

            }
        } catch (Exception e) {
            // Only the exception message is logged. The event is dropped and no state set before
            // the failure is rolled back.
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onMessageEvent");
        }
    }

    /*
     * Drives part of a rummy table screen. It fills the smart-correction popup and reports the
     * player's choice to the game engine, and it runs one-second countdowns for the rejoin and split
     * prompts. It also sends rejoin and split replies, changes the player's controls after a valid
     * show, and slides a top notification banner in and out. Every outgoing reply is a request object
     * that RummyUtils.getObjXMl serializes and the GameEngine singleton sends; a GameEngineNotRunning
     * error is logged and the reply is dropped. The rejoin and split prompts share mRejoinTimer and
     * searchGameView, so starting either prompt cancels the other's countdown.
     */

    /**
     * Fills mSmartCorrectionView and wires its three buttons. Each button stops the wrong-meld
     * timer, clears isSmartCorrectionShowing, hides the popup and answers the engine with the
     * msg_uuid and game id of this request, which the listeners keep. The close icon and "no
     * thanks" both decline (agree "0") and "sc_btn" accepts (agree "1"). Only the two buttons send
     * an analytics event.
     */
    private void setSmartCorrectionView(final EngineRequest request) {

        setSmartCorrectionMeldView(mSmartCorrectionView, mJockerCard, request);

        TextView gameId = (TextView) mSmartCorrectionView
                .findViewById(R.id.sc_game_id_tv);

        TextView gameType = (TextView) mSmartCorrectionView
                .findViewById(R.id.sc_game_type_tv);

        TextView tableIdText = (TextView) mSmartCorrectionView
                .findViewById(R.id.sc_table_id_tv);

        ImageView type = (ImageView) mSmartCorrectionView
                .findViewById(R.id.sc_game_type_iv);

        ImageView typeFree = (ImageView) mSmartCorrectionView
                .findViewById(R.id.sc_game_type_iv_free);

        // The table id shown on the popup is copied from the mTableId view's current text, not
        // from the tableId field.
        updateSCGameAndTableId(tableIdText, gameId);
        handleGameTypeIconInMeldScreen(type, typeFree);
        handleGameTypeInMeldScreen(gameType);

        ImageView closeBtn = (ImageView) mSmartCorrectionView
                .findViewById(R.id.pop_up_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideView(mWrongMeldTv);
                cancelTimer(mWrongMeldTimer);
                sendSmartCorrectionAcceptRequest(request.getMsg_uuid(), false, request.getGameId());
                isSmartCorrectionShowing = false;
                hideView(mSmartCorrectionView);


            }
        });

        Button scBtn = (Button) mSmartCorrectionView
                .findViewById(R.id.no_thanks_btn);
        scBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The analytics event is sent before the popup closes, with the same fields as the
                // accept button but a different event id.
                String tablePosition = checkTableIdPosition(tableId);

                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("table_position", tablePosition);
                hashMap.put("table_id", tableId);
                hashMap.put("game_id", mGameId);
                hashMap.put("timer_value", String.valueOf(mSmartCorrectionTimerFinished));


                CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_smart_correction_no));

                hideView(mWrongMeldTv);
                cancelTimer(mWrongMeldTimer);

                isSmartCorrectionShowing = false;
                hideView(mSmartCorrectionView);

                // Sends the decline reply after the popup is hidden, unlike the close icon, which
                // sends it first.
                sendSmartCorrectionAcceptRequest(request.getMsg_uuid(), false, request.getGameId());


            }
        });

        Button sc_btn = (Button) mSmartCorrectionView
                .findViewById(R.id.sc_btn);

        sc_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String tablePosition = checkTableIdPosition(tableId);

                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("table_position", tablePosition);
                hashMap.put("table_id", tableId);
                hashMap.put("game_id", mGameId);
                hashMap.put("timer_value", String.valueOf(mSmartCorrectionTimerFinished));


                CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_smart_correction_yes));

                hideView(mWrongMeldTv);
                cancelTimer(mWrongMeldTimer);


                isSmartCorrectionShowing = false;
                hideView(mSmartCorrectionView);

                // The only path that sends agree "1".
                sendSmartCorrectionAcceptRequest(request.getMsg_uuid(), true, request.getGameId());
            }
        });


    }

    private void updateSCGameAndTableId(TextView tableText, TextView gameId) {
        tableText.setText(mTableId.getText().toString());
        // Prefixes the game id with "#". For example, a game id of 123 displays as "#123".
        gameId.setText("#" + mGameId);
    }

    /**
     * Counts down rejoinTimer seconds in searchGameView's message text and leaves the table when
     * the time runs out. The duration is rejoinTimer * 1000 computed in int arithmetic, ticking
     * once per second.
     */
    private void startRejoinTimer(int rejoinTimer) {

        try {
            // Any split or rejoin countdown already running is stopped first, because both write
            // to the same dialog text.
            cancelTimer(mRejoinTimer);

            mRejoinTimer = new CountDownTimer(rejoinTimer * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    TextView eliminatedMsg = (TextView) searchGameView
                            .findViewById(R.id.dialog_msg_tv);
                    // The seconds shown are millisUntilFinished / 1000 truncated, so 4999 ms left
                    // displays as 4.
                    String msg = "Sorry, you are eliminated from this table. Do you want to rejoin? Time left (" + millisUntilFinished / 1000 + ") seconds";
                    eliminatedMsg.setTextSize(14);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
                    // The span bounds come from the text itself. With 5 seconds left, "(" starts
                    // the "(5)" part, so everything before it is regular, the bold span runs from
                    // the space before "(" up to "seconds", and the regular span resumes after the
                    // first letter of "seconds".
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(regularTypeFace), 0, msg.indexOf("("), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(boldTypeFace), msg.indexOf("(") - 1, msg.lastIndexOf("seconds"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(regularTypeFace), msg.lastIndexOf("seconds") + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    eliminatedMsg.setText(spannableStringBuilder);

                }

                @Override
                public void onFinish() {

                    String tablePosition = checkTableIdPosition(tableId);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);
                    hashMap.put("table_position", String.valueOf(tablePosition));


                    // Uses getActivity() here, while the other analytics calls in this class pass
                    // mActivity.
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), hashMap, String.valueOf(RummyGraphDBEvents.rummy_rejoin_timeout));

                    // Timing out counts as declining: the player leaves the table without any
                    // rejoin request being sent.
                    leaveTable();

                }
            };
            mRejoinTimer.start();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startRejoinTimer");
        }

    }

    /**
     * Counts down rejoinTimer seconds for a split offer whose text is portionStr. When the time
     * runs out it logs a timeout event and declines the split with the given uuid. The tableType
     * argument is not read in this method.
     */
    private void startSplitTimer(int rejoinTimer, String portionStr, final String uuid, final String tableType) {

        try {
            cancelTimer(mRejoinTimer);

            mRejoinTimer = new CountDownTimer(rejoinTimer * 1000, 1000) {

                public void onTick(long millisUntilFinished) {

                    // msg always begins with portionStr, so indexes found in portionStr point to
                    // the same characters in msg.
                    String msg = portionStr + " Please respond in ( " + millisUntilFinished / 1000 + " ) seconds";

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
                    // Fixed styling: characters 0–4 are regular, character 5 gets no span, and
                    // bold runs from character 6 up to the first "has". portionStr therefore needs
                    // "has" at index 6 or later, or the span bounds would be invalid.
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(regularTypeFace), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(boldTypeFace), 6, portionStr.indexOf("has"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(regularTypeFace), portionStr.indexOf("has"), msg.indexOf("("), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The countdown part is bold from the space before "(" up to "seconds". For
                    // example, "( 7 ) " becomes bold in "... Please respond in ( 7 ) seconds".
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan(boldTypeFace), msg.indexOf("(") - 1, msg.indexOf("seconds"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                    TextView eliminatedMsg = (TextView) searchGameView
                            .findViewById(R.id.dialog_msg_tv);
                    eliminatedMsg.setText(spannableStringBuilder);
                    eliminatedMsg.setTextSize(14);

                }

                @Override
                public void onFinish() {


                    HashMap<String, String> hashMap = new HashMap<String, String>();

                    String tablePosition = checkTableIdPosition(tableId);
                    hashMap.put("table_position", tablePosition);
                    hashMap.put("table_id", tableId);
                    hashMap.put("game_id", mGameId);


                    CommonMethods.sendRummyGraphDBEvents(mActivity, hashMap, String.valueOf(RummyGraphDBEvents.rummy_split_request_pop_up_timeout));


                    // A timeout sends the same "-ERR" reply as an explicit refusal.
                    sendSplitAcceptRequest(uuid, false);

                    // The timer has already finished here, so cancelling it only makes sure
                    // nothing is left pending before the prompt is hidden.
                    cancelTimer(mRejoinTimer);
                    hideView(searchGameView);


                }
            };
            mRejoinTimer.start();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startSplitTimer");
        }
    }

    /**
     * Answers a smart-correction offer. The type is always "+OK" with text "200", and the decision
     * goes only in agree ("1" or "0"). No response listener is passed, so any reply from the
     * engine is not handled here. userData must be set, because the user id and nickname are read
     * from it.
     */
    private void sendSmartCorrectionAcceptRequest(String uuid, boolean isAccept, String gameId) {
        SmartCorrectionRequest request = new SmartCorrectionRequest();
        request.setType("+OK");
        request.setText("200");
        request.setGameId(gameId);
        request.setAgree(isAccept ? "1" : "0");
        request.setUuid(uuid);
        request.setTableId(tableId);
        request.setUserId(userData.getUserId());
        request.setNickName(userData.getNickName());
        // The timestamp is the current epoch time in milliseconds, turned into a string by
        // concatenation.
        request.setTimeStamp(System.currentTimeMillis() + "");
        try {
            GameEngine.getInstance().sendRequestToEngine(mActivity, RummyUtils.getObjXMl(request), null);

        } catch (GameEngineNotRunning gameEngineNotRunning) {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "sendSmartCorrectionAcceptRequest");
            TLog.d(TAG, "doMelds" + gameEngineNotRunning.getLocalizedMessage());
        }
    }

    /**
     * Answers a split offer. Agreement and refusal differ only in type, "+OK" versus "-ERR", and
     * there is no separate agree field.
     */
    private void sendSplitAcceptRequest(String uuid, boolean isAgree) {
        RejoinRequest rejoinRequest = new RejoinRequest();
        rejoinRequest.setType(isAgree ? "+OK" : "-ERR");
        rejoinRequest.setUuid(uuid);
        rejoinRequest.setTableId(tableId);
        rejoinRequest.setUserId(userData.getUserId());
        rejoinRequest.setNickName(userData.getNickName());
        rejoinRequest.setTimeStamp(System.currentTimeMillis() + "");
        // The schedule text is hidden before sending, so it goes away even if the engine is not
        // running and the reply is dropped.
        hideView(mGameShecduleTv);
        try {
            GameEngine.getInstance().sendRequestToEngine(mActivity, RummyUtils.getObjXMl(rejoinRequest), null);
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "sendSplitAcceptRequest");
            TLog.d(TAG, "sendSplitAcceptRequest" + gameEngineNotRunning.getLocalizedMessage());
        }

    }

    /**
     * Always sends "+OK", so this method can only accept a rejoin. Unlike the other replies, it
     * attaches rejoinListner to the response.
     */
    private void sendRejoinRequest(String uuid) {
        RejoinRequest rejoinRequest = new RejoinRequest();
        rejoinRequest.setType("+OK");
        rejoinRequest.setUuid(uuid);
        rejoinRequest.setTableId(tableId);
        rejoinRequest.setUserId(userData.getUserId());
        rejoinRequest.setNickName(userData.getNickName());
        rejoinRequest.setTimeStamp(System.currentTimeMillis() + "");

        try {
            GameEngine.getInstance().sendRequestToEngine(mActivity, RummyUtils.getObjXMl(rejoinRequest), rejoinListner);
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "sendRejoinRequest");
        }
    }

    /**
     * Puts the player's controls into post-show state. Sorting, dropping and auto-drop are
     * blocked, the table can no longer be left, and the toss and card-dealing flags are cleared so
     * later events do not treat the game as still starting.
     */
    private void setUserOptionsOnValidShow() {

        // The show button is first made visible and enabled, and then makeShowButtonInvisible is
        // called on it. The final state depends on that method and the order of these calls.
        showView(mShowBtn);
        mShowBtn.setEnabled(true);

        invisibleView(mDeclareBtn);
        makeShowButtonInvisible(mShowBtn);
        dismissToolTipView();
        disableDropButton(mDropPlayer);
        hideView(mAutoDropPlayer);
        disableView(sortCards);
        canLeaveTable = false;
        isCardsDistributing = false;
        isTossEventRunning = false;
        isUserPlacedValidShow = true;
    }

    private void startMelding() {
        Log.d(TAG, "Inside startMelding************************************");
        // The flag is set before the meld screen is launched, so code reached during the launch
        // already sees melding as in progress.
        mIsMelding = true;
        launchMeldFragment();
    }

    /**
     * Chooses the banner icon by notification type, compared without regard to case, and loads
     * each drawable by resource name at runtime. Only bonus and gold-member rake-back have their
     * own icons; every other type, unknown ones included, uses the clubs rake-back icon. Email
     * verification keeps whatever icon the banner already shows. The notification type must not be
     * null.
     */
    private void setTopNotificationData(Event event) {

        if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_BONUS))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_bonus",
                            "drawable", mActivity.getPackageName())));

        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_CLUB_RAKE_BACK))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_clubs_rake_back",
                            "drawable", mActivity.getPackageName())));

        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_EMAIL_VERIFY))
        {
            // the icon is left unchanged for e-mail verification notices
        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_GOLD_MEMBER_RAKE_BACK))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_gold_rake_back",
                            "drawable", mActivity.getPackageName())));

        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_PLAYER_ADDED_IN_CLUB))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_clubs_rake_back",
                            "drawable", mActivity.getPackageName())));

        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_PLAYER_CLUB_JOINED))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_clubs_rake_back",
                            "drawable", mActivity.getPackageName())));

        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_club_owner_rake_back))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_clubs_rake_back",
                            "drawable", mActivity.getPackageName())));

        }
        else if(event.getNotification_type().equalsIgnoreCase(RummyConstants.NOTI_player_deleted_from_club))
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_clubs_rake_back",
                            "drawable", mActivity.getPackageName())));

        }
        else
        {
            iv_game_room_top_notification_icon.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    mActivity.getResources().getIdentifier("ic_notification_clubs_rake_back",
                            "drawable", mActivity.getPackageName())));

        }

        // The title and message are parsed as HTML, so markup in the event text is rendered, not
        // shown as raw text.
        tv_game_room_top_notification_title.setText(Html.fromHtml(event.getNotification_title()));
        tv_game_room_top_notification_desc.setText(Html.fromHtml(event.getNotification_message()));


    }

    /**
     * Slides the banner down and shows it when the animation starts. When the slide-in ends,
     * hideNotificationMsg is called, so each call to this method shows the banner once and hides
     * it about three seconds later.
     */
    private void showNotificationMsg() {

        TLog.e(Cust_TAG, "jordan, noti animation function calling");

        android.view.animation.Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_top_down);

        slide.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

                TLog.e(Cust_TAG, "jordan, noti animation start");

                ll_game_room_top_notification.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {

                TLog.e(Cust_TAG, "jordan, noti animation end");

                hideNotificationMsg();

            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
        ll_game_room_top_notification.startAnimation(slide);
    }

    /**
     * Waits on a new background thread so the UI thread is never blocked, then switches back to
     * the UI thread for the slide-up animation.
     */
    private void hideNotificationMsg() {

        // keep the notification on screen for three seconds, then slide it away
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the error is logged and the banner is hidden
                    // right away instead of after the full delay.
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "hideNotificationMsg 1");
                }
                // Views and animations must be touched on the UI thread, so the slide-up runs
                // through runOnUiThread. mActivity stays set after the fragment detaches, so
                // leaving the table during the wait is safe.
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        android.view.animation.Animation slide = AnimationUtils.loadAnimation(
                                mActivity, R.anim.slide_from_top_up);
                        slide.setAnimationListener(new android.view.animation.Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(android.view.animation.Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(android.view.animation.Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(
                                    android.view.animation.Animation animation) {
                                // INVISIBLE rather than GONE, so the banner keeps its layout space
                                // and the next slide-in starts from the same place.
                                ll_game_room_top_notification
                                        .setVisibility(View.INVISIBLE);

                            }
                        });
                        ll_game_room_top_notification
                                .startAnimation(slide);

                    }
                });


            }
        };
        thread.start();
    }

    /*
     * Turns each game-server event delivered on the event bus into screen and state changes for one
     * rummy table, identified by tableId. The handler first deals with a few account-wide events, such
     * as notifications, transaction nudges and cash balance, for whichever table receives them. When
     * the event's table id matches, it dispatches on the event name through the game's life cycle:
     * join, schedule, lock, toss, seating, deal, turns, show, results and close. Events that do not
     * match fall to a separate chain of tournament events, matched by mTourneyId instead. Flags such
     * as canLeaveTable, isGameDescheduled and the auto-play counters are shared across branches, so
     * the order in which the server sends events decides what each branch sees. Any exception inside
     * the handler is logged, and the rest of that event is dropped.
     */

    @Subscribe
    public void onMessageEvent(Event event) {
        Log.e(TAG, "onMessageEvent dsjf: psp tableid " + tableId +" -->" + event.getEventName());
        try {
            // Heartbeats are left out of debug logging only; every event, heartbeats included,
            // still goes through all the checks below.
            if (!event.getEventName().equalsIgnoreCase("HEART_BEAT")) {
                if (RummyUtils.isAppInDebugMode()) {
                    Log.d(Cust_TAG, "morgan, onMessage event calling");
                    Log.d(Cust_TAG, "morgan, Event name:" + event.getEventName());
                }
            }
            // Not filtered by table, so every table fragment that receives a player notification
            // updates its top banner and shows the message.
            if (event.getEventName().equalsIgnoreCase("PLAYER_NOTIFICATION")) {
                TLog.e(Cust_TAG, "morgan, player notification calling");
                setTopNotificationData(event);
                showNotificationMsg();
            }

            if (event.getEventName().equalsIgnoreCase("showTransactionNudge")) {
                Log.e(TAG, "calling showTransactionNudge");
                // The nudge needs the feature flag and a resumed fragment. The debited amount
                // comes from RummyUtils.getTransaction for this table and is shown only when it is
                // present and non-empty.
                if (RummyUtils.IS_TRANSACTION_NUDGE_ENABLED) {
                    if (isResumed()) {
                        Event event1 = RummyUtils.getTransaction(tableId);
                        if (event1 != null && event1.getWallet_debited_amount() != null && event1.getWallet_debited_amount().length() > 0) {
                            showTransactionNudge(event1.getWallet_debited_amount());
                        }
                    }
                }
            }
            // Not filtered by table. Real chips and in-play values are stored on the shared user
            // data before formatting, so they are saved even if the display step below fails.
            if(event.getEventName().equalsIgnoreCase(StaticValues.BALANCE_UPDATE_CASH)) {
                Log.d("Bug_testing","BALANCE_UPDATE_CASH event recieved");
                RummyCommonEventTracker.UpdateBalaceProperty(getContext(), event.getReaChips());
                RummyApplication.getInstance().getUserData().setRealChips(event.getReaChips());
                RummyApplication.getInstance().getUserData().setRealInPlay(event.getRealInPlay());
                try {
                    String userBalanceString;
                    if (event.getReaChips() != null && event.getReaChips().length() > 0) {
                        // With an empty first argument, "%s %s" puts a leading space before the
                        // chips, so "150.5" becomes " 150.5". Double.parseDouble trims surrounding
                        // whitespace, so this parses to 150.5 before it is formatted for display.
                        // A non-numeric value throws, and the catch below logs it.
                        double value = Double.parseDouble(String.format("%s %s", "", event.getReaChips()));
                        userBalanceString = RummyUtils.formatBlalanceInDecimeal(value);
                    } else {
                        // Null or empty chips skip parsing and display " 0", which keeps the same
                        // leading space the format produces.
                        userBalanceString = String.format("%s %s", "", "0");
                    }
                    Log.d("Bug_testing","Setting the new balance"+userBalanceString);
                    // The formatted balance is broadcast locally as BALANCE_UPDATE with the extra
                    // user_balance, then also written to this fragment's balance text. If parsing
                    // fails, neither the broadcast nor the text update happens.
                    Bundle msgExtras = new Bundle();
                    msgExtras.putString("user_balance", userBalanceString);
                    Intent intentBalanceUpdate = new Intent("BALANCE_UPDATE");
                    intentBalanceUpdate.putExtras(msgExtras);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intentBalanceUpdate);
                    Log.d("Bug_testing","send broadcast balance"+userBalanceString);
                    user_bal_tv.setText(userBalanceString);
                } catch (Exception e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "BALANCE_UPDATE_CASH event");
                }
            }

            // Table ids are compared ignoring case. A null id never matches and drops to the
            // tournament chain below.
            if (event.getTableId() != null && event.getTableId().equalsIgnoreCase(tableId)) {
                // Every event for this table dismisses the open dialog first, whatever the event
                // is. The event is taken, so it is no longer queued for a replay.
                dismissDialog();
                RummyApplication.getInstance().getEventList().remove(event);
                String eventName = event.getEventName();
                // A join updates the seat through handlePlayerJoinEvent before the join count is
                // recomputed, so the count includes the new player.
                if (eventName.equalsIgnoreCase("PLAYER_JOIN")) {
                    handlePlayerJoinEvent(event);
                    updatePlayersJoinCount();
                    Log.e(TAG, "onMessageEvent: show count on toastflildsifklds");
                    Log.e(TAG, "onMessageEvent: --> psp player joined");
                } else if (eventName.equalsIgnoreCase("gamesetting_update")) {
                    // no action for settings updates
                } else if (eventName.equalsIgnoreCase("SCORE_BOARD")) {
                    Log.e(TAG, "onMessageEvent: SCORE_BOARD -->" + event);
                    // Hands the score-board event to the hosting activity, keyed by this table's
                    // id.
                    if(event.getTableId().equalsIgnoreCase(tableId)) {
                        ((TableActivityRummy) getActivity()).updateScoreBoard(tableId, event);
                    }
                } else if (eventName.equalsIgnoreCase("get_table_details")) {
                    // no action for table details
                } else if (eventName.equalsIgnoreCase("PLAYER_QUIT")) {
                    // The quit is applied first. The join count is recomputed only when someone
                    // other than this user leaves. Parsing the user id throws on a non-numeric id,
                    // which the outer catch logs.
                    handlePlayerQuitEvent(event);
                    if(event.getUserId()!=Integer.parseInt(userData.getUserId())){
                        updatePlayersJoinCount();
                    }
                    // Only a player who had joined to play, and only while a game is running, is
                    // treated as a drop. Spectators leaving change only the count.
                    if (isGameStarted()) {
                        String joinVisibility = event.getTableJoinAs();
                        if (joinVisibility != null && joinVisibility.equalsIgnoreCase("play")) {
                            handlePlayerDrop(event.getUserId());
                        }
                    }

                    Date currentDate = Calendar.getInstance().getTime();
                    // "kk" is SimpleDateFormat's 1–24 hour field, so a time five minutes after
                    // midnight is written as 24:05:00, not 00:05:00. The same pattern is used for
                    // every tracking timestamp in this handler.
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime = dtf.format(currentDate);

                    PrefManagerTracker.saveString(getContext(), "playerquit", "" + entryTime);
                    alTrackList.add("playerquit");
                    TLog.e("gameend", "" + entryTime);
                    Log.e(TAG, "onMessageEvent: show count on toastadfsdf");
                } else if (eventName.equalsIgnoreCase("GAME_SCHEDULE")) {
                    // Records the schedule moment that START_GAME and SEND_STACK later measure
                    // their wait times from.
                    gameStartedStartTime = System.currentTimeMillis();
                    Log.d(TAG, "GAME_SCHEDULE event received");
                    TLog.d("TAG casey", "GAME_SCHEDULE table id:-" + event.getTableId());
                    // The Points variant, or a pending players-joined message, shows the secure
                    // bottom view and blocks the user's view. Any other variant, or missing table
                    // details, hides it and unblocks.
                    if (mTableDetails != null && (RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points") || isShowPlayersJoinedMessage())){
                        showView(secure_bottom_view);
                        blockUserView();
                    } else {
                        hideView(secure_bottom_view);
                        unBlockUserView();
                    }
                    RummyUtils.GAME_STARTED = false;
                    resetUserSeatingTimer();
                    resetWaitingplayer();
                    // On a PR_JOKER table with "last game" ticked, the player leaves as soon as
                    // the next game is scheduled, unless a move to another table is in progress.
                    // The result screen is removed before leaving.
                    if(mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER") && mLastGamePlayer.isChecked() && !isMoveToOtherTable){
                        removeGameResultFragment();
                        leaveTable();
                    }
                    // Resets the table to its pre-deal look. The deck is made invisible rather
                    // than hidden, so it keeps its space. Actions are hidden, the turn flag is
                    // sent as false, and leaving is allowed again. Only after the dealer is reset
                    // does handleGameScheduleEvent run and the count refresh.
                    hideView(mReshuffleView);
                    invisibleView(mGameDeckLayout);
                    showView(mGameLogoIv);
                    hideView(bottom_actions);
                    sendTurnUpdateMessage(false);
                    resetIamBackScreen();
                    canLeaveTable = true;
                    isGameDescheduled = false;
                    dismissQuickMenu();
                    resetDealer();
                    handleGameScheduleEvent(event);
                    Log.d("Bug_testing","GAME_SCHEDULE");
                    updatePlayersJoinCount();
                } else if (eventName.equalsIgnoreCase("GAME_DESCHEDULE")) {
                    // A deschedule always blocks the view and hides both bottom bars and the join
                    // status. The reason text then decides whether the table is fully reset.
                    mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
                    blockUserView();
                    resetUserSeatingTimer();
                    hideView(secure_bottom_view);
                    hideView(bottom_actions);
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastddddd");
                    updateTableTypeView();
                    String message = event.getReason();
                    // A reason without "Split" clears players, dealer and data, unticks the
                    // last-game and drop-and-go boxes, and shows the reason. A null reason, or one
                    // containing "Split" (case-sensitive), takes the else branch: player data is
                    // kept, and only the meld and turn-out timers are stopped.
                    if (message != null && !message.contains("Split")) {
                        sendTurnUpdateMessage(false);
                        isGameDescheduled = true;
                        mLastGamePlayer.setChecked(false);
                        mDropAndGoPlayer.setChecked(false);
                        clearOtherPlayersData();
                        resetDealer();
                        clearData();
                        showHideView(true, mGameShecduleTv, false);
                        mGameShecduleTv.setText(message);
                        invisibleView(game_start_tv_counter);
                        ((TableActivityRummy) mActivity).closeSettingsMenu();
                        //remove game result view from table view on game_desceduled
                        Log.d("ResultScreenRemoved","TF 5566");
                        // The result screen is removed 3000 ms later on the main looper, so a
                        // result that is showing stays up for three seconds beside the deschedule
                        // reason.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                removeGameResultFragment();
                            }
                        }, 3000);
                    } else {
                        // Replaces the text with the split-request message once, then clears the
                        // request flag.
                        if (isSplitRequested) {
                            mGameShecduleTv.setText(getString(R.string.split_request_messsage));
                            invisibleView(game_start_tv_counter);
                            isSplitRequested = false;
                        }
                        showHideView(true, mGameShecduleTv, false);
                        cancelTimer(meldTimer);
                        cancelTimer(playerTurnOutTimer);
                    }
                } else if (eventName.equalsIgnoreCase("GAME_LOCK")) {
                    // When exit-table changes are enabled, a locked game can no longer be left.
                    if (RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED) {
                        canLeaveTable = false;
                    }
                    // Before the game starts, the lock shows a ready message in the join status
                    // bar. Once it has started, the bar is hidden.
                    if (!isGameStarted()) {
                        player_join_status_tv.setText("Players are ready. The game is about to begin.");
                        showView(players_join_status_layout);
                    } else {
                        hideView(players_join_status_layout);
                        Log.e(TAG, "onMessageEvent: Not show count on toastssss");
                    }
                    // The lock is reported to the graph analytics with table id, game id and this
                    // table's position.
                    HashMap<String, String> gameLockEventData = new HashMap<>();
                    gameLockEventData.put("table_id", tableId);
                    gameLockEventData.put("game_id", mGameId);
                    gameLockEventData.put("table_position", String.valueOf(checkTableIdPosition(tableId)));
                    CommonMethods.sendRummyGraphDBEvents(mActivity, gameLockEventData, String.valueOf(RummyGraphDBEvents.rummy_game_lock));
                } else if (eventName.equalsIgnoreCase("TABLE_TOSS")) {

                    // The toss is reported before any UI change, so the report goes out even if a
                    // later step throws.
                    HashMap<String, String> gameTossEventData = new HashMap<>();
                    gameTossEventData.put("table_id", tableId);
                    gameTossEventData.put("game_id", mGameId);
                    gameTossEventData.put("table_position", String.valueOf(checkTableIdPosition(tableId)));
                    CommonMethods.sendRummyGraphDBEvents(mActivity, gameTossEventData, String.valueOf(RummyGraphDBEvents.rummy_game_toss));

                    mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
                    isGameDescheduled = false;
                    // isTossEventRunning stays true until seating, a deal or a turn update clears
                    // it. Leaving is blocked from the toss onward.
                    isTossEventRunning = true;
                    canLeaveTable = false;
                    unBlockUserView();
                    resetUserSeatingTimer();
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastsssss");
                    hideView(secure_bottom_view);
                    showView(bottom_actions);
                    handleTossEvent(event);
                } else if (eventName.equalsIgnoreCase("SITTING_SEQ")) {
                    unBlockUserView();
                    resetUserSeatingTimer();
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastssddfd");
                    hideView(secure_bottom_view);
                    showView(bottom_actions);
                    updateTableTypeView();
                    hideTossAnimLayout();
                    hideView(mDialogLayout);
                    hideView(splitRejectedView);
                    isGameDescheduled = false;
                    resetAllPlayers();
                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    hideView(mReshuffleView);
                    // The dealer is reset before setDealerId, so the event's dealer is the only
                    // one marked when handleSittingSeqEvent runs.
                    resetDealer();
                    setDealerId(event.getDealerId());
                    canLeaveTable = false;
                    handleSittingSeqEvent(event);

                    // The dealing sound plays only when the audio flag is on and this table is the
                    // activity's active table, so background tables deal silently.
                    if(RummyUtils.IS_CARD_DEALING_AUDIO_ENABLED) {
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.card_distribute);
                        }
                    }
                } else if (eventName.equalsIgnoreCase("START_GAME")) {
                    // Marks the game as started in the shared RummyUtils flag before anything
                    // else, so a failure later in this branch still leaves it set.
                    RummyUtils.GAME_STARTED = true;
                    long gameStartTime = System.currentTimeMillis();
                    // Wait time from schedule to start, for example a schedule at 1,000,000 ms and
                    // a start at 1,045,000 ms give 45000. With no schedule seen, the start time is
                    // 0 and the full clock value is sent.
                    long totalTime = gameStartTime - gameStartedStartTime;
                    String posiitonOfTableId = checkTableIdPosition(String.valueOf(event.getTableId()));
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("table_position", posiitonOfTableId);
                    eventMap.put("table_id", String.valueOf(event.getTableId()));
                    eventMap.put("game_id", String.valueOf(event.getGameId()));
                    eventMap.put("wait_time", String.valueOf(totalTime));
                    // The player count is added only when the players list exists. mTableDetails
                    // itself must be set here; if it is null, this throws and the outer catch
                    // drops the rest of the start handling.
                    if(mTableDetails.getPlayers()!=null) {
                        eventMap.put("number_players", String.valueOf(mTableDetails.getPlayers().size()));
                    }
                    eventMap.put("player_ids",mTableDetails.getListOfPlayerIds());
                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_game_started));
                    setGameStarted(true);
                    isGameDescheduled = false;
                    ((TableActivityRummy) mActivity).updateGameId(event.getTableId(), event.getGameId());
                    // The new game id is written both to the shared RummyUtils.mGameId and to this
                    // fragment, then shown with a "#" prefix and set as a crash-report key.
                    RummyUtils.mGameId = mGameId = event.getGameId();
                    gameid_tourney_tv.setText("#" + mGameId);

                    FirebaseCrashlytics mCrashlytics = FirebaseCrashlytics.getInstance();
                    mCrashlytics.setCustomKey("game_id", mGameId);
                    // A table cost containing "FUN" picks the free-game start event; any other
                    // cost picks the cash one.
                    if (!mTableDetails.getTableCost().contains("FUN")) {
                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "cashGameStarted", mTableDetails.getBet());
                    } else if (mTableDetails.getTableCost().contains("FUN")) {
                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "freeGameStarted", mTableDetails.getBet());
                    }
                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    showHideView(false, mGameShecduleTv, false);
                    // Free tables show the formatted prize with no currency sign; cash tables
                    // prefix it with the rupee sign.
                    if(mTableDetails.getTableCost().contains("FUN")){
                        mPrizeMoney.setText(RummyUtils.formatRupeeEntry(event.getPrizeMoney()));
                    }else{
                        mPrizeMoney.setText("₹"+RummyUtils.formatRupeeEntry(event.getPrizeMoney()));
                    }
                    // PR_JOKER tables show the leave button and, outside tournaments, the
                    // last-game option, and hide the prize section and its divider. Every other
                    // type does the reverse.
                    if (mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")) {
                        showView(btn_leave_table_game_result);
                        if (!isTourneyTable()) {
                            showView(last_game_layout_root);
                        }
                        hideView(ll_top_bar_prize_section);
                        hideView(divider_before_topbar_prize_section);
                    } else {
                        hideView(btn_leave_table_game_result);
                        hideView(last_game_layout_root);
                        showView(ll_top_bar_prize_section);
                        showView(divider_before_topbar_prize_section);
                    }

                    dismissDialog(mLeaveDialog);
                    game_id_tb.setText("#" + event.getGameId());

                    // Reset for each new game; only CARD_PICK sets it back to true.
                    isCardPicked = false;

                    Date currentDate = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime = dtf.format(currentDate);

                    PrefManagerTracker.saveString(getContext(), "startgame", "" + entryTime);
                    alTrackList.add("startgame");
                    TLog.e("startgame", "" + entryTime);

                    PrefManagerTracker.saveString(getContext(), "userid", "" + userData.getUserId());
                    TLog.e("userid", "" + userData.getUserId());


                    // The table id label with its "#" removed, so "#1234" is saved as "1234" under
                    // the tableid key.
                    String tableTypeString = mTableId.getText() + "";
                    String tableTypeStringtr= tableTypeString.replace("#","");

                    // new Handler() binds to the current thread's Looper, and the preference write
                    // runs 100 ms later on that looper. The game id and sub-game id writes use the
                    // same delay.
                    Handler tableidHandler = new Handler();
                    tableidHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "tableid", "" + tableTypeStringtr), 100);

                    TLog.e("tableId", "" + tableTypeStringtr);

                    mCrashlytics.setCustomKey("tableid", tableTypeStringtr);

                    // The game id is split on "-": "98765-3" saves "98765" as gameid and "3" as
                    // subgameid. An id with no dash saves the whole id as gameid and "0" as
                    // subgameid.
                    String[] gameIdArray = mGameId.split("-");
                    String gameIdValue = gameIdArray[0];

                    Handler gameIdHandler = new Handler();
                    gameIdHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "gameid", "" + gameIdValue), 100);

                    TLog.e("gameid", "" + mGameId);
                    mCrashlytics.setCustomKey("gameid", gameIdArray[0]);

                    String[] subGameIdArray = mGameId.split("-");
                    if (subGameIdArray.length > 1) {

                        String subGamIdValue = subGameIdArray[1];
                        Handler subgameIdHandler = new Handler();
                        subgameIdHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "subgameid", "" + subGamIdValue), 100);
                        TLog.e("subGameId", "" + subGameIdArray[1]);
                        mCrashlytics.setCustomKey("subgameid", subGameIdArray[1]);
                    } else {
                        Handler subgameIdHandler = new Handler();
                        subgameIdHandler.postDelayed(() -> PrefManagerTracker.saveString(getContext(), "subgameid", "" + 0), 100);
                        TLog.e("subGameId", "" + 0);
                        mCrashlytics.setCustomKey("subgameid", "" + 0);
                    }
                } else if (eventName.equalsIgnoreCase("autoplaystatus")) {

                    // The first autoplaystatus after a non-split deschedule is skipped. The flag
                    // is cleared either way, so later ones are applied.
                    if (!isGameDescheduled) {
                        updateUserOnAutoPlay(event);
                    }
                    isGameDescheduled = false;
                } else if (eventName.equalsIgnoreCase("CARD_DISCARD")) {
                    handleCardDisCardEvent(event);
                } else if (eventName.equalsIgnoreCase("TURN_UPDATE") || eventName.equalsIgnoreCase("TURN_EXTRATIME_RECONNECT")) {

                    // A turn count of exactly "1" marks the first turn of the game for the graph
                    // analytics.
                    if (event.getTurnCount() != null && event.getTurnCount().equals("1")) {
                        updateFirstTurnEventToGraphDb();
                    }

                    if (eventName.equalsIgnoreCase("TURN_EXTRATIME_RECONNECT")) {

                        // The reconnect extra time is reported with the turn user's id and the
                        // extra time sent by the server.
                        HashMap<String, String> eventMap1 = new HashMap<>();
                        eventMap1.put("table_position", checkTableIdPosition(tableId));
                        eventMap1.put("table_id", tableId);
                        eventMap1.put("game_id", mGameId);
                        eventMap1.put("user_id", String.valueOf(event.getUserId()));
                        eventMap1.put("extra_time", event.getAutoExtraTime());
                        CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap1, String.valueOf(RummyGraphDBEvents.rummy_turn_extra_time_reconnect));
                    }

                    // The checks below run only when the turn belongs to another player. For a
                    // reconnect, that player's extra time is announced with their nickname.
                    if (event.getUserId() != Integer.parseInt(userData.getUserId())) {
                        if (eventName.equalsIgnoreCase("TURN_EXTRATIME_RECONNECT")) {
                            handleTurnExtraTimeEvent(event, getContext().getString(R.string.extra_time_given_msg, event.getNickName()));
                        }
                        // an opponent's turn while holding more than 13 cards means the table state is out of sync
                        if (getTotalCards() > 13) {
                            // The engine is stopped, a server disconnection is posted and
                            // reported, and the socket heartbeat timeout is disabled. The return
                            // then skips every turn update below, so none of the turn state
                            // changes.
                            GameEngine.getInstance().stop();
                            GameEngine.getInstance().stopEngine();
                            RummyUtils.sendEvent(GameEvent.SERVER_DISCONNECTED);
                            RummyApplication.getInstance().sendDisconnectionEvent(mGameId, tableId, RummyUtils.TABLES_FRAGMENT, RummyApplication.DISCONNECTIONTYPE.TABLES_FRAGMENT.toString());
                            ((TableActivityRummy) mActivity).disableSocketTimedOutHeartBeat();
                            return;
                        }
                    }
                    RummyUtils.GAME_STARTED = true;
                    unBlockUserView();
                    hideView(players_join_status_layout);
                    Log.e(TAG, "onMessageEvent: Not show count on toastsscc");
                    hideView(secure_bottom_view);
                    showView(bottom_actions);
                    if (RummyUtils.isAppInDebugMode()) {
                        Log.d(Cust_TAG, "morgan msg functionevent, calling " + eventName);
                    }

                    // A non-null stack replaces both piles. The last face-up card becomes the open
                    // card, and an empty face-up pile leaves the open card as it was. A null stack
                    // keeps the previous piles.
                    Stack mStack = event.getTurnUpdateStack();
                    if (mStack != null) {
                        faceDownCardList.clear();
                        faceDownCardList.addAll(mStack.getFaceDownStack());
                    }

                    if (mStack != null) {

                        faceUpCardList.clear();
                        faceUpCardList.addAll(mStack.getFaceUpStack());

                        if (faceUpCardList.size() > 0) {
                            setOpenCard(faceUpCardList.get(faceUpCardList.size() - 1));
                        }
                    }

                    // ignore a stale turn update whose auto-play count is lower than the last one seen
                    if (playerUserId == event.getUserId()) {
                        String serverAutoPlayCount = event.getAutoPlayCount();
                        if (serverAutoPlayCount != null) {
                            // For the same player, a stored count "3" and a server count "2" give
                            // 2 < 3, so the update returns early. A stored "-1" never blocks, and
                            // a non-numeric count throws to the outer catch.
                            int autoPlayServerCount = Integer.parseInt(serverAutoPlayCount);
                            int autoPlayCurrentCount = Integer.parseInt(autoPlayCount);
                            if (autoPlayServerCount < autoPlayCurrentCount) {
                                return;
                            }
                        }
                    }

                    // An accepted update records its count and user. An update with no count
                    // stores "-1" and -1, which turns the stale check off until a count arrives.
                    if (event.getAutoPlayCount() != null) {
                        autoPlayCount = event.getAutoPlayCount();
                        playerUserId = event.getUserId();
                    } else {
                        autoPlayCount = "-1";
                        playerUserId = -1;
                    }

                    turnCount += 1;

                    canLeaveTable = true;
                    isTossEventRunning = false;
                    isCardsDistributing = false;
                    // User data is fetched again before the own-turn check, so the comparison uses
                    // the current login.
                    userData = getUserData();
                    if (event.getUserId() == Integer.parseInt(userData.getUserId())) {
                        isCurrentlyMyTurn = true;
                        TLog.e("TURN_UPDATE", "My TURN_UPDATE");
                        dismissDialog(mLeaveDialog);
                        sendTurnUpdateMessage(true);
                        ((TableActivityRummy) mActivity).closeSettingsMenu();
                        removeGameResultFragment();
                        // The bell and vibration play only when this is the activity's active
                        // table.
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.bell);
                            VibrationManager.getInstance().vibrate(1);
                        }
                        // With the auto-drop flag set, the player is dropped at the start of their
                        // own turn and the auto-drop is reported. Otherwise drop-and-go drops only
                        // on PR_JOKER; on other types, or with the box unticked, the auto-drop
                        // checkbox is hidden instead.
                        if (autoDropPlayerFlag) {
                            dropPlayer(false);
                            HashMap<String, String> dropEventData = new HashMap<>();
                            dropEventData.put("table_position", checkTableIdPosition(tableId));
                            dropEventData.put("table_id", tableId);
                            dropEventData.put("game_id", mGameId);
                            CommonMethods.sendRummyGraphDBEvents(mActivity, dropEventData, String.valueOf(RummyGraphDBEvents.rummy_auto_drop));

                        } else {
                            if (mDropAndGoPlayer.isChecked()) {
                                if(mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
                                    dropPlayer(false);
                                }else {
                                    hideView(mAutoDropPlayer);
                                }
                            } else {
                                hideView(mAutoDropPlayer);
                            }
                        }

                        // The resume layout and its shadow are hidden on the user's own turn only.
                        hideView(clResumeGame);
                        hideResumeShadow();
                    } else {
                        isCurrentlyMyTurn = false;
                        sendTurnUpdateMessage(false);
                    }

                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    // handleTurnUpdateEvent runs last, after the piles, flags and turn ownership
                    // above are set, so it sees the updated state.
                    autoExtraTime = false;
                    handleTurnUpdateEvent(event);
                } else if (eventName.equalsIgnoreCase("TURN_EXTRATIME")) {
                    // A plain extra-time grant is reported without a user id and announced with an
                    // empty message, unlike the reconnect case above.
                    HashMap<String, String> eventMap1 = new HashMap<>();
                    eventMap1.put("table_position", checkTableIdPosition(tableId));
                    eventMap1.put("table_id", tableId);
                    eventMap1.put("game_id", mGameId);
                    eventMap1.put("extra_time", event.getAutoExtraTime());
                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap1, String.valueOf(RummyGraphDBEvents.rummy_turn_extra_time));
                    handleTurnExtraTimeEvent(event,"");
                } else if (eventName.equalsIgnoreCase("SEND_DEAL")) {
                    Log.e(TAG, "Calling send_deal");
                    unBlockUserView();
                    resetUserSeatingTimer();
                    Log.d(TAG, "TABLE ID        : " + tableId);
                    Log.d(TAG, "TABLE ID IN DEAL: " + event.getTableId());
                    Log.d(TAG, "CARDS SIZE      : " + event.getPlayingCards().size());
                    Log.d(TAG, "Inside SEND_DEAL *********************************************************************");
                    // A deal ends any turn: isYourTurn is cleared and reported as false to the
                    // graph analytics before cards are shown.
                    isYourTurn = false;
                    updateTurnEventsToGraphDb(false, "SEND_DEAL messageEvent");
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).hideNavigationMenu();
                    isTossEventRunning = false;
                    isCardsDistributing = true;
                    // Sorting is enabled at the deal but disabled by SEND_STACK, so the last of
                    // the two events decides the button's state.
                    enableView(sortCards);
                    showView(mGameDeckLayout);
                    // no deal animation when the game was resumed after a reconnection
                    if (RummyUtils.IS_GRACEFUL_RECONNECTION) {
                        canShowCardDistributeAnimation = false;
                    }
                    // Either the deal animation starts from card index 0, or the cards are placed
                    // at once through handleSendDealEvent. Both paths receive the same event.
                    if (canShowCardDistributeAnimation) {
                        Log.e(TAG, "Calling send_deal animate card");
                        animateCards(0, event);
                    } else {
                        Log.e(TAG, "Calling send_deal handlesend deal");
                        handleSendDealEvent(event);
                    }
                    hideView(mGameLogoIv);
                    // Every joined player's card area is rebuilt after the deal, whichever path
                    // was taken above.
                    for (GamePlayer player : mJoinedPlayersList) {
                        setUpPlayerCardsUI(player);
                    }
                } else if (eventName.equalsIgnoreCase("SEND_STACK")) {
                    unBlockUserView();
                    String posiitonOfTableId = checkTableIdPosition(tableId);
                    long waitTime = System.currentTimeMillis() - gameStartedStartTime;
                    HashMap<String, String> cardDistributedEventData = new HashMap<>();
                    cardDistributedEventData.put("table_position", posiitonOfTableId);
                    cardDistributedEventData.put("table_id", String.valueOf(event.getTableId()));
                    cardDistributedEventData.put("game_id", String.valueOf(mGameId));
                    // wait_time is attached only while allowWaitTimeForCardDistribution is set.
                    // The flag is cleared right after, so at most one distribution event carries
                    // it.
                    if (allowWaitTimeForCardDistribution) {
                        cardDistributedEventData.put("wait_time", String.valueOf(waitTime));
                        Log.d(TAG, "rummy_card_distributed wait_time = " + waitTime);
                    }
                    allowWaitTimeForCardDistribution = false;
                    // skip the tracking event for stack events repeated within 500 ms
                    if (SystemClock.elapsedRealtime() - mLastSendStackEvent > 500L) {
                        CommonMethods.sendRummyGraphDBEvents(mActivity, cardDistributedEventData, String.valueOf(RummyGraphDBEvents.rummy_card_distributed));
                    }
                    // The timestamp is updated even when the report is skipped. Stack events 300
                    // ms apart, at 10,000 then 10,300 then 10,600 ms, report only the first,
                    // because each gap is measured from the previous event.
                    mLastSendStackEvent = SystemClock.elapsedRealtime();
                    resetUserSeatingTimer();
                    ((TableActivityRummy) mActivity).hideNavigationMenu();
                    isTossEventRunning = false;
                    isCardsDistributing = true;
                    disableView(sortCards);
                    showView(mGameDeckLayout);
                    hideView(mGameLogoIv);
                    handleStackEvent(event);
                } else if (eventName.equalsIgnoreCase("CARD_PICK")) {
                    isCardPicked = true;
                    handleCardPickEvent(event);
                } else if (eventName.equalsIgnoreCase("GAME_END")) {
                    // With drop-and-go ticked on a PR_JOKER table, the player leaves when the game
                    // ends. The rest of the end handling still runs afterwards.
                    if(mDropAndGoPlayer.isChecked() && mTableDetails != null && mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")){
                        leaveTable();
                    }

                    // The FUN check reads mTableDetails with no null guard; a null value throws
                    // here and the outer catch drops the end handling.
                    if (!mTableDetails.getTableCost().contains("FUN")) {

                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "cashGameCompleted", mTableDetails.getBet());
                    } else if (mTableDetails.getTableCost().contains("FUN")) {

                        sendGameStartEndEvent(mGameId, event.getTableId(), mTableDetails.getTableType(), "freeGameCompleted", mTableDetails.getBet());
                    }
                    hideView(clResumeGame);
                    RummyUtils.GAME_STARTED = false;
                    hideResumeShadow();
                    removeSeatingAnim();
                    // Stores whether the server is waiting for more players, taken from the
                    // game-end event.
                    setShowPlayersJoinedMessage(event.is_waiting_for_players());
                    Date currentDate = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime = dtf.format(currentDate);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> PrefManagerTracker.saveString(mActivity, "gameend", "" + entryTime), 100);
                    alTrackList.add("gameend");
                    TLog.e("gameend", "" + entryTime);
                    updateAutoPlayOnGameEnd();
                    resetIamBackScreen();
                    dismissToolTipView();
                    // Clears the shared RummyUtils table cards, game id and table id, so other
                    // readers of those fields see no active game after this.
                    RummyUtils.mTableCards = null;
                    RummyUtils.mGameId = null;
                    RummyUtils.mTableId = null;
                    clearData();
                    resetUserSeatingTimer();
                    JSONObject gameEndJson = new JSONObject();
                    try {
                        gameEndJson.put(RummyCommonEventTracker.Key_UserId, RummyPrefManager.getString(getContext(), "playerUserID", ""));
                        gameEndJson.put(RummyCommonEventTracker.Key_game_type, tableType);
                        gameEndJson.put(RummyCommonEventTracker.Key_bet, betAmount);
                        // An id of "N/A" is sent as an empty string. The private-table flag is
                        // added only for cash tables. If building the JSON fails, the error is
                        // logged and the event is still tracked with the fields added so far.
                        if (tableId.equalsIgnoreCase("N/A"))
                            gameEndJson.put(RummyCommonEventTracker.Key_table_id, "");
                        else
                            gameEndJson.put(RummyCommonEventTracker.Key_table_id, tableId);

                        if (mGameId.equalsIgnoreCase("N/A"))
                            gameEndJson.put(RummyCommonEventTracker.Key_game_id, "");
                        else
                            gameEndJson.put(RummyCommonEventTracker.Key_game_id, mGameId);

                        if (isTourneyTable()) {
                            gameEndJson.put(RummyCommonEventTracker.Key_IsTourney, "yes");
                        } else
                            gameEndJson.put(RummyCommonEventTracker.Key_IsTourney, "no");

                        if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                            if (is_private) {
                                gameEndJson.put(RummyCommonEventTracker.Key_Game_IsPrivate, true);
                            } else {
                                gameEndJson.put(RummyCommonEventTracker.Key_Game_IsPrivate, false);
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "GAME_END event");
                    }
                    // Cash and free completion events are chosen by table_cost_type containing
                    // "cash", in lower case, and not by the FUN check on the table details used
                    // above.
                    if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                        RummyCommonEventTracker.TrackCashGameCompletedEvent(gameEndJson, getContext());
                    } else {
                        RummyCommonEventTracker.TrackFreeGameCompletedEvent(gameEndJson, getContext());
                    }
                } else if (eventName.equalsIgnoreCase("STACK_RESUFFLE")) {
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    // A reshuffle empties both stacks before refreshStacks rebuilds them from the
                    // event, so no old card survives.
                    clearStacks();
                    refreshStacks(event);
                } else if (eventName.equalsIgnoreCase("meld_fail")) {
                    resetUserSeatingTimer();
                    removeSeatingAnim();
                    updateOpenDeckOnMeldFail(event);
                    cancelTimer(mGameScheduleTimer);
                    // A running meld timer is cancelled, dropped and its text hidden. The text is
                    // shown again just below with the invalid-show message.
                    if (meldTimer != null) {
                        meldTimer.cancel();
                        meldTimer = null;
                        showHideView(false, mGameShecduleTv, false);
                    }
                    showView(mGameShecduleTv);
                    String playerName = event.getNickName();
                    // When the invalid show is this user's own, the name becomes "You", giving
                    // "You placed the invalid show", and deck cards are disabled. For another
                    // player, deck cards are enabled.
                    if (Integer.parseInt(userData.getUserId()) == event.getUserId()) {
                        playerName = "You";
                        disbaleDeckCards();
                    } else {
                        enableDeckCards();
                    }
                    mGameShecduleTv.setText(String.format("%s %s", playerName, "placed the invalid show"));
                    invisibleView(game_start_tv_counter);
                    handlePlayerDrop(event.getUserId());
                    hideView(mClosedCard);
                    // After the drop, the table's queued events are cleared when "last game" is
                    // ticked or the table is a tournament table.
                    if (mLastGamePlayer.isChecked() || isTourneyTable()) {
                        RummyApplication.getInstance().clearAllTableEvents(tableId);
                    }
                } else if (eventName.equalsIgnoreCase("meld_sucess")) {
                    // A successful meld stops the meld timer and makes the schedule text invisible
                    // without clearing it.
                    resetUserSeatingTimer();
                    hideView(mReshuffleView);
                    cancelTimer(meldTimer);
                    invisibleView(mGameShecduleTv);
                } else if (eventName.equalsIgnoreCase("PRE_GAME_RESULT")) {

                    // Leaving is allowed again at pre-game result only when exit-table changes are
                    // enabled.
                    if (RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED) {
                        canLeaveTable = true;
                    }
                    hideView(clResumeGame);
                    hideResumeShadow();

                    isSmartCorrectionShowing = false;
                    hideView(mReshuffleView);
                    // All card views, selections and group counts are cleared before the result
                    // screen. The declare button is hidden and sorting and user options are
                    // disabled, so no move can be made during results.
                    clearAnimationData();
                    clearSelectedCards();
                    mRummyView.removeViews();
                    mRummyView.invalidate();
                    resetAllGroupsCountUI();
                    showView(mGameShecduleTv);
                    hideView(mDeclareBtn);
                    disableView(sortCards);
                    disableUserOptions();

                    // The player list is cast to ArrayList; another list type throws
                    // ClassCastException, which the outer catch logs. userNotDeclaredCards is only
                    // ever set true here and is cleared on GAME_RESULT.
                    ArrayList<GamePlayer> players = (ArrayList<GamePlayer>) event.getPlayer();
                    // a player without a meld list has not declared cards
                    if (players != null && players.size() > 0) {
                        for (GamePlayer player : players) {
                            if (player != null && player.getMeldList() == null) {
                                userNotDeclaredCards = true;
                                break;
                            }
                        }
                    }

                    sendTurnUpdateMessage(false);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    // The results screen is launched only if one is not already showing, so
                    // repeated pre-results do not stack screens.
                    if (!isGameResultsShowing()) {
                        launchGameResultsFragment(event, false);
                    }
                } else if (eventName.equalsIgnoreCase("SHOW")) {
                    resetUserSeatingTimer();
                    unBlockUserView();
                    removeSeatingAnim();
                    // The show time is saved under "show" and added to the tracking list before
                    // the turn is closed.
                    Date showTimeDate = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String showTime = dateFormat.format(showTimeDate);
                    PrefManagerTracker.saveString(getContext(), "show", "" + showTime);
                    alTrackList.add("show");
                    TLog.e("show", "" + showTime);
                    Log.d(TAG, "Inside SHOW************************************");
                    hideView(mReshuffleView);
                    sendTurnUpdateMessage(false);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    // With no cards on hand and the user not waiting, the table data is just
                    // cleared. Otherwise handleShowEvent processes the show.
                    if (playerCards.size() == 0 && !isUserWaiting) {
                        clearData();
                    } else {
                        handleShowEvent(event);
                    }
                } else if (eventName.equalsIgnoreCase("GAME_RESULT")) {
                    resetUserSeatingTimer();
                    removeSeatingAnim();
                    isSmartCorrectionShowing = false;
                    hideView(mReshuffleView);
                    // Both declare flags are cleared before the results are handled, then the same
                    // event refreshes the activity's score board.
                    userNotDeclaredCards = false;
                    userDeclaredCardsOnOpponentShow = false;
                    sendTurnUpdateMessage(false);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    handleGameResultsEvent(event);
                    ((TableActivityRummy) mActivity).updateScoreBoard(tableId, event);
                } else if (eventName.equalsIgnoreCase("TABLE_CLOSED")) {
                    resetUserSeatingTimer();
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    resetIamBackScreen();
                    invisibleView(mUserPlayerLayout);
                    // The max-points pop-up is shown only when no winner event has run and the
                    // table type is not a 51, 101 or 201 pool. The table then closes and its
                    // buttons are redrawn in every case.
                    if (!(isWinnerEventExecuted) && !(tableType.contains("51_POOL")) && !(tableType.contains("101_POOL")) && !(tableType.contains("201_POOL"))) {
                        showMaxPointsPopUp(event);
                        isWinnerEventExecuted = false;
                    }
                    handleTableCloseEvent();
                    setTableButtonsUI();
                } else if (eventName.equalsIgnoreCase("PLAYER_ELIMINATE")) {

                    // An elimination is handled only on non-tournament tables, and only when the
                    // eliminated nickname matches this user's, compared ignoring case.
                    if (!isTourneyTable()) {
                        if (event.getNickName().equalsIgnoreCase(userData.getNickName())) {
                            String posiitonOfTableId = checkTableIdPosition(tableId);
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.put("table_position", posiitonOfTableId);
                            eventMap.put("table_id", tableId);
                            eventMap.put("game_id", mGameId);
                            eventMap.put("bet_value", betAmount);
                            eventMap.put("turn_user_id", String.valueOf(event.getUserId()));
                            eventMap.put("cards", mLatestCardState);
                            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_player_eliminated));
                            handlePlayerDrop(event.getUserId());
                        }
                    }

                } else if (eventName.equalsIgnoreCase("rejoin")) {
                    String rejoinPoints = event.getRejoinScore();
                    int userId = event.getUserId();
                    GamePlayer updatedPlayer = null;
                    // Only the first joined player whose id matches gets the rejoin score. With no
                    // match, no points UI changes.
                    for (GamePlayer player : mJoinedPlayersList) {
                        if (player.getUser_id().equalsIgnoreCase(String.valueOf(userId))) {
                            player.setTotalScore(rejoinPoints);
                            updatedPlayer = player;
                            break;
                        }
                    }
                    if (updatedPlayer != null) {
                        setPointsUI(userId, updatedPlayer);
                    }

                } else if (eventName.equalsIgnoreCase("PLAYER_DROP")) {
                    Date currentDate1 = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime1 = dtf1.format(currentDate1);

                    PrefManagerTracker.saveString(getContext(), "drop", "" + entryTime1);
                    alTrackList.add("drop");
                    TLog.e("drop", "" + entryTime1);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    removeGameResultFragment();
                    // Another player's drop shows "<name> dropped". This user's own drop clears
                    // queued table events when moving or in a tournament, closes the quick menu,
                    // and plays the drop sound on the active table.
                    if (event.getUserId() != Integer.parseInt(userData.getUserId())) {
                        mGameShecduleTv.setText(String.format("%s %s", event.getNickName(), "dropped"));
                        showView(mGameShecduleTv);
                        invisibleView(game_start_tv_counter);
                    } else {
                        if (isMoveToOtherTable || isTourneyTable()) {
                            RummyApplication.getInstance().clearAllTableEvents(tableId);
                        }
                        dismissQuickMenu();
                        if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                            SoundPoolManager.getInstance().playSound(R.raw.drop);
                        }

                    }
                    // The drop is applied for every player. The auto buy-in check and the
                    // tournament level-box removal follow only when their features apply.
                    handlePlayerDrop(event.getUserId());
                    if (RummyUtils.autoBuyInFeatureEnabled) {
                        checkforNewGameForDropAndMove(event);
                    }

                    if (isTourneyTable()) {
                        removePlayerLevelFromBox(event.getNickName());
                    }

                } else if (eventName.equalsIgnoreCase("TURN_TIMEOUT")) {

                    // Both timeout events carry the same table position; the auto-drop one is sent
                    // through getActivity() and the timeout one through mActivity.
                    String posiitonOfTableId = checkTableIdPosition(tableId);
                    HashMap<String, String> turnTimeoutDropEventData = new HashMap<>();
                    turnTimeoutDropEventData.put("table_id", tableId);
                    turnTimeoutDropEventData.put("game_id", mGameId);
                    turnTimeoutDropEventData.put("table_position", String.valueOf(posiitonOfTableId));
                    CommonMethods.sendRummyGraphDBEvents(getActivity(), turnTimeoutDropEventData, String.valueOf(RummyGraphDBEvents.rummy_time_out_auto_drop));

                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    removeGameResultFragment();
                    handlePlayerDrop(event.getUserId());

                    HashMap<String, String> turnTimeoutEventData = new HashMap<>();
                    turnTimeoutEventData.put("table_id", tableId);
                    turnTimeoutEventData.put("game_id", mGameId);
                    turnTimeoutEventData.put("table_position", posiitonOfTableId);
                    CommonMethods.sendRummyGraphDBEvents(mActivity, turnTimeoutEventData, String.valueOf(RummyGraphDBEvents.rummy_turn_timeout));
                } else if (eventName.contains("_WINNER")) {
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    resetTimerInfo(mGameResultsView);
                    isGameResultsShowing = true;
                    isWinnerEventExecuted = true;
                    setTableButtonsUI();
                    // The event's player list is replaced with a single player built from the
                    // prize money and the winner's nickname, so the pop-up shows one winner.
                    List<GamePlayer> netGainPlayers = new ArrayList<>();
                    GamePlayer player_event = new GamePlayer();

                    player_event.setAmount(event.getPrizeMoney());
                    player_event.setNick_name(event.getWinnerNickName());
                    netGainPlayers.add(player_event);
                    event.setPlayer(netGainPlayers);

                    winnerId = event.getWinnerId();


                    // On the active table the winners sound plays for the winner. For others it
                    // plays only when the loser-sound flag is on.
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            if (winnerId != null && winnerId.equalsIgnoreCase(userData.getUserId())) {
                                SoundPoolManager.getInstance().playSound(R.raw.winners);
                                VibrationManager.getInstance().vibrate(1);
                            } else {
                                if(RummyUtils.IS_LOSER_SOUND_ENABLED){
                                    SoundPoolManager.getInstance().playSound(R.raw.winners);
                                    VibrationManager.getInstance().vibrate(1);
                                }
                            }
                        }
                    }

                    // When this user won, the self-winner view shows first and the pop-up follows
                    // 3600 ms later. Otherwise the pop-up appears at once.
                    if (winnerId != null && winnerId.equalsIgnoreCase(userData.getUserId())) {
                        showSelfWinnerView(event.getPrizeMoney(), selfWinnerView, false, mTableDetails.getTableCost());

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handleShowPopUp(event);
                            }
                        }, 3600);
                    } else {
                        handleShowPopUp(event);
                    }
                } else if (eventName.equalsIgnoreCase("VALID_SHOW")) {

                    resetUserSeatingTimer();
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    ((TableActivityRummy) mActivity).hideAddGameLayout();
                    removeGameResultFragment();
                    // A valid show blocks leaving, ends toss and dealing, and removes the result
                    // screen before the meld timers start.
                    canLeaveTable = false;
                    isTossEventRunning = false;
                    isCardsDistributing = false;
                    opponentValidShow = true;
                    String playerName = event.getNickName();
                    if (event.getUserId() == Integer.parseInt(userData.getUserId())) {
                        showView(mClosedCard);
                        setUserOptionsOnValidShow();
                        showView(mGameShecduleTv);
                        // For this user's own show, the schedule timer runs for the event's meld
                        // timeout, parsed as an int; a non-numeric value throws to the outer
                        // catch.
                        startGameScheduleTimer(Integer.parseInt(RummyUtils.formatString(event.getMeldTimeOut())), true);
                    } else {
                        showView(mClosedCard);
                        isPlacedShow = true;
                        isOpponentShow = true;
                        String msg = String.format("%s has placed a valid show,%s", playerName, " " + mActivity.getString(R.string.meld_success_msg) + " ");
                        // For an opponent's show, the meld timeout comes from the table details
                        // unless meldTimeOut holds a non-empty value, which then takes its place.
                        String timeOut = mTableDetails.getMeldTimeout();
                        if (meldTimeOut != null && meldTimeOut.length() > 0) {
                            timeOut = meldTimeOut;
                        }
                        startMeldTimer(Integer.parseInt(RummyUtils.formatString(timeOut)), msg, mGameShecduleTv);

                    }

                    // A user still holding cards gets the declare button and, unless the I-am-back
                    // screen is showing, the declare help. With no cards, declare, show, drop and
                    // sort are all disabled.
                    if (getTotalCards() > 0) {
                        makeShowButtonInvisible(mShowBtn);
                        hideResumeLayout(false);
                        showView(mDeclareBtn);
                        enableView(mDeclareBtn);
                        if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
                            showDeclareHelpView();
                        }
                    } else {
                        invisibleView(mDeclareBtn);
                        makeShowButtonInvisible(mShowBtn);
                        disableDropButton(mDropPlayer);
                        disableView(sortCards);
                    }

                } else if (eventName.equalsIgnoreCase("SEND_SLOTS")) {
                    Log.e(TAG, "Calling send_slots");
                    unBlockUserView();
                    // Slot cards are replaced with a fresh list on each SEND_SLOTS, then shown on
                    // the I-am-back screen.
                    slotCards = new ArrayList<>();
                    slotCards.addAll(event.getTableCards().getCards());
                    setCardsOnIamBack(slotCards);
                } else if (eventName.equalsIgnoreCase("SPLIT_STATUS")) {
                    // Only a split value of "True", ignoring case, opens the split request, and
                    // only while the view is resumed and attached to an activity.
                    if (event.getSplit().equalsIgnoreCase("True")) {

                        if (isViewLifeCycleResumed() && getActivity() != null) {

                            hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                            showSplitRequestPopUp(getString(R.string.split_request_pop_up_msg));
                        }

                    }

                } else if (eventName.equalsIgnoreCase("SPLIT_RESULT")) {
                    hideView(mReshuffleView);
                    ((TableActivityRummy) mActivity).closeSettingsMenu();
                    resetTimerInfo(mGameResultsView);
                    isGameResultsShowing = true;
                    isWinnerEventExecuted = true;
                    setTableButtonsUI();
                    if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            SoundPoolManager.getInstance().playSound(R.raw.winners);
                            VibrationManager.getInstance().vibrate(1);
                        }
                    }
                    List<GamePlayer> netSplitGainPlayers = new ArrayList<>();
                    // The splitter players replace the event's players. isInSplitters becomes true
                    // if any splitter is this user, and prize_amount is this user's amount.
                    event.setPlayer(event.getSplitter().getPlayer());
                    netSplitGainPlayers = event.getSplitter().getPlayer();
                    boolean isInSplitters = false;
                    String prize_amount = "";
                    for (GamePlayer player_event : netSplitGainPlayers) {
                        if (player_event.getUser_id().equalsIgnoreCase(userData.getUserId())) {
                            isInSplitters = true;
                            prize_amount = player_event.getAmount();
                        }
                    }
                    if (isInSplitters) {
                        showSelfWinnerView(prize_amount, selfWinnerView, false, mTableDetails.getTableCost());
                    }

                    // On cash tables that are not gold type, a join-another-game pop-up follows
                    // 3600 ms later, and only if the view is still resumed by then.
                    if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                        if (mTableDetails != null && !mTableDetails.isCurrentTableGoldType()) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isViewLifeCycleResumed()) {

                                        hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());
                                        joinAnotherGame(event, getString(R.string.winner_congrats_pop_up_msg), "Congratulations");
                                    }
                                }
                            }, 3600);
                        }
                    }
                } else if (eventName.equalsIgnoreCase("SPLIT_FALSE")) {

                    String splitPlayerNames = event.getSplit();
                    // The split value is a comma-separated list of names. For "p1,p2", a user
                    // nicknamed p2 matches, so the rejected pop-up is not shown to that user.
                    String[] playerSplitName = splitPlayerNames.split(",");
                    boolean canShowSplitRejectedFragment = false;
                    for (String name : playerSplitName) {
                        if (name.equalsIgnoreCase(userData.getNickName())) {
                            canShowSplitRejectedFragment = true;
                            break;
                        }
                    }

                    if (event.getSplit() != null && splitPlayerNames.length() > 0 && !canShowSplitRejectedFragment) {

                        removeGameResultFragment();
                        showView(mDialogLayout);
                        invisibleView(winnerView);
                        invisibleView(searchGameView);
                        showSplitRejectedPopUp(event);
                    }

                } else if (eventName.equalsIgnoreCase("tournament_eleminate")) {

                    // A tournament elimination for this table clears cards, stacks, animations and
                    // meld views, hides the card view, stops the level timer and shows the
                    // elimination text.
                    Date currentDate2 = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf2 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime2 = dtf2.format(currentDate2);

                    PrefManagerTracker.saveString(getContext(), "eliminated", "" + entryTime2);
                    alTrackList.add("eliminated");
                    TLog.e("eliminated", "" + entryTime2);
                    Log.d(TAG, "Eliminating player ---------------------------------------------------------");
                    clearSelectedCards();
                    clearStacks();
                    clearAnimationData();
                    removeMeldCardsFragment();
                    playerCards.clear();

                    mRummyView.removeViews();
                    mRummyView.invalidate();
                    resetAllGroupsCountUI();

                    mRummyView.setVisibility(View.INVISIBLE);
                    isCardsDistributing = false;
                    clearOtherPlayersData();
                    clearData();
                    if (levelTimer != null) {
                        levelTimer.cancel();
                    }
                    mGameShecduleTv.setText("You have been eliminated from this tournament");
                    showView(mGameShecduleTv);
                }
            }else if(event.getEventName().equalsIgnoreCase("players_rank")){
                // A players_rank event is applied only when its tournament id matches mTourneyId,
                // which must be non-null here; a null id throws to the outer catch.
                if(event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    mTourneyId = event.getTournamentId();
                    mPlayersRank = event;
                    mPlayersList = event.getPlayers();
                    updatePlayersRank();
                }
            }else if(event.getEventName().equalsIgnoreCase("end_tournament")){
                // End of tournament clears the table, hides and stops the level timer, and allows
                // leaving. If the self-winner view is visible, the end dialog is delayed;
                // otherwise it shows at once with a completion message.
                if(event.getTournamentId().equalsIgnoreCase(mTourneyId)){
                    clearStacks();
                    clearData();
                    clearSelectedCards();
                    levelTimerLayout.setVisibility(View.GONE);
                    if (levelTimer != null) {
                        levelTimer.cancel();
                    }
                    canLeaveTable = true;
                    isTourneyEnd = true;
                    if(selfWinnerView!=null && selfWinnerView.getVisibility() == View.VISIBLE){
                        showTournamentEndedDialogAfterDelay();
                    }else {
                        showGenericDialogWithMessage("This tournament has ended !", "end_tournament", null, null);
                        mGameShecduleTv.setText("Tournament Completed");
                        showView(mGameShecduleTv);
                    }
                }

            }else if(event.getEventName().equalsIgnoreCase("level_start")){
                // Level start reloads the level timer and level end checks for a break, both only
                // for this tournament.
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    getLevelTimer();
                }
            }else if(event.getEventName().equalsIgnoreCase("level_end")){
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    checkIfBreakTimer();
                }
            }else if(event.getEventName().equalsIgnoreCase("tournament_result")){
                if(mTourneyId != null && (event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId))) {
                    List<GamePlayer> tourneyResultPlayers = event.getPlayers();
                    try {
                        if(!getActivity().isFinishing()) {
                            GamePlayer tourneyEventPlayer = null;
                            boolean playerWon = false;
                            for (GamePlayer player : tourneyResultPlayers) {
                                // A player counts as winning only when the id matches this user
                                // and the prize parses above zero. "0.00" is not a win, and a
                                // non-numeric prize throws to the catch below.
                                if (player.getUser_id().equalsIgnoreCase(userData.getUserId()) && Double.parseDouble(player.getPrize_amount()) > 0) {
                                    playerWon = true;
                                    tourneyEventPlayer = player;
                                }
                            }
                            // A winner's game tables are hidden and results follow the self-winner
                            // screen; otherwise results show directly. The winners sound plays on
                            // the active table either way.
                            if (playerWon) {
                                ((TableActivityRummy) mActivity).hideGameTablesLayout(tableId);
                                showSelfWinnerView(tourneyEventPlayer.getPrize_amount(), selfWinnerView, true, mTableDetails.getTableCost());
                                showGameResultsAfterSelfWinnerScreenDelay(tourneyResultPlayers);

                            } else {
                                displayTourneyResults(tourneyResultPlayers);
                            }
                            if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                                if (mActivity != null && !mActivity.isFinishing()) {
                                    SoundPoolManager.getInstance().playSound(R.raw.winners);
                                    VibrationManager.getInstance().vibrate(1);
                                }
                            }
                        }
                    }catch (Exception e) {
                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "tournament_result event");
                    }
                }
            }else if(event.getEventName().equalsIgnoreCase("disqualified")){
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    // Disqualification applies only when the nickname matches this user's. The
                    // dialog reports OK and close separately, and the table data is cleared right
                    // away without waiting for the dialog.
                    if(event.getNickName().equalsIgnoreCase(userData.getNickName())) {
                        showGenericDialogWithMessage("You have been disqualified from this tournament.", "disqualified", "Sorry!", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.ok_btn) {
                                    HashMap<String, String> eventMap = new HashMap<>();
                                    eventMap.put("table_position", checkTableIdPosition(tableId));
                                    eventMap.put("table_id", tableId);
                                    eventMap.put("game_id", mGameId);
                                    eventMap.put("tourney_id", event.getTournamentId());
                                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_disqualified_ok));
                                } else if (v.getId() == R.id.popUpCloseBtn) {
                                    HashMap<String, String> eventMap = new HashMap<>();
                                    eventMap.put("table_position", checkTableIdPosition(tableId));
                                    eventMap.put("table_id", tableId);
                                    eventMap.put("game_id", mGameId);
                                    eventMap.put("tourney_id", event.getTournamentId());
                                    CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_disqualified_close));
                                }
                            }
                        });
                        clearSelectedCards();
                        clearData();
                        clearStacks();
                        clearAnimationData();
                        playerCards.clear();
                        removeMeldCardsFragment();
                    }
                }
            }else if(event.getEventName().equalsIgnoreCase("tournament_eleminate")){
                // Reached only when the event's table id does not match this table, so a
                // tournament elimination for another table still clears this one if the tournament
                // ids match.
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    if (!isTourneyTable())
                        return;

                    Date currentDate1 = Calendar.getInstance().getTime();
                    SimpleDateFormat dtf1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String entryTime1 = dtf1.format(currentDate1);

                    PrefManagerTracker.saveString(getContext(), "eliminated", "" + entryTime1);
                    alTrackList.add("eliminated");
                    TLog.e("eliminated", "" + entryTime1);
                    Log.d(TAG, "Eliminating tournament ---------------------------------------------------------");
                    clearSelectedCards();
                    clearStacks();
                    clearAnimationData();
                    removeMeldCardsFragment();
                    playerCards.clear();
                    mRummyView.removeViews();
                    resetAllGroupsCountUI();
                    mRummyView.invalidate();
                    mRummyView.setVisibility(View.INVISIBLE);
                    isCardsDistributing = false;
                    clearOtherPlayersData();
                    clearData();
                    if (levelTimer != null) {
                        levelTimer.cancel();
                    }
                    // The elimination dialog is built only while the fragment is attached. The
                    // close listener dismisses it, and the OK listener only reports the tap.
                    if(isAdded()) {
                        TableGenericDialog tableGenericDialog = new TableGenericDialog(mActivity, "You have been eliminated from\nthis tournament.", "Sorry!");
                        tableGenericDialog.setYesClickListener(v -> {
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.put("table_position", checkTableIdPosition(tableId));
                            eventMap.put("table_id", tableId);
                            eventMap.put("game_id", mGameId);
                            eventMap.put("tourney_id", event.getTournamentId());
                            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_eliminated_ok));

                        });
                        tableGenericDialog.setCloseClickListener(v -> {
                            tableGenericDialog.dismiss();
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.put("table_position", checkTableIdPosition(tableId));
                            eventMap.put("table_id", tableId);
                            eventMap.put("game_id", mGameId);
                            eventMap.put("tourney_id", event.getTournamentId());
                            CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap, String.valueOf(RummyGraphDBEvents.rummy_tournament_eliminated_close));

                        });
                        tableGenericDialog.show();
                    }
                    mGameShecduleTv.setText("You have been eliminated from this tournament");
                    showView(mGameShecduleTv);

                    invisibleView(game_start_tv_counter);
                }

            }else if(event.getEventName().equalsIgnoreCase("tourney_end_wait")) {
                if (event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    if(!isTourneyTable())
                        return;
                String level_text = level_number_tv.getText().toString();
                // The level label is split on "/": "3/10" gives level 10, and "5" with no slash
                // gives 5.
                String[] levels = level_text.split("/");
                String levelValue = "";
                if(levels.length > 1)
                    levelValue = levels[levels.length -1];
                else
                    levelValue = levels[0];

                    mGameShecduleTv.setText("Please wait for the games in level "+levelValue+" to end and winners to be declared.");
                    showView(mGameShecduleTv);
                }
            }
            else if(event.getEventName().equalsIgnoreCase("tournament_rebuyin")){
                if(event.getTournamentId() != null && event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    if (!isTourneyTable())
                        return;
                    // Commas are removed from the displayed balance before parsing, so "1,250.50"
                    // becomes 1250.50. The rebuy dialog opens only when that balance is at least
                    // the buy-in amount.
                    if(Double.parseDouble(user_bal_tv.getText().toString().replace(",", "")) >= Double.parseDouble(event.getBuyin_amount()))
                        showRebuyinDialog(event,false);
                }
            }
        } catch (Exception e) {
            // Catches any failure from every branch above; the error is logged and the rest of
            // that event's handling is skipped.
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onMessageEvent for Events");
        }

    }

    /*
     * Drives one rummy table's game-room screen and passes table-level actions up to the hosting
     * TableActivityRummy. It runs the tournament break countdown and level lookup, and shows the Last
     * Game, Drop & Go and tournament-end notices. For cash tables it runs the rebuy flow: a timed
     * prompt, then a buy-in dialog with a slider, then a rebuy request sent through GameEngine. State
     * such as the table details, user data, open-deck cards and rebuy click timing lives in fields
     * shared by these steps. Most methods cast mActivity to TableActivityRummy, so the fragment
     * assumes it is hosted by that activity.
     */

    /**
     * Starts the break between tournament levels, then moves on to the level timer. If the current
     * level can be found, it counts down that level's delay before calling getLevelTimer;
     * otherwise it calls getLevelTimer at once.
     */
    private void checkIfBreakTimer() {
        Levels nextLevel = getNextCurrentLevel();
        if (mLevelsResponse != null && mLevels != null && nextLevel != null) {
            // The delay is read as seconds and may be fractional, for example "12.5" gives 12500
            // ms; a non-numeric value throws NumberFormatException here.
            long duration = (long) (Double.parseDouble(nextLevel.getDelay_between_level()) * 1000);
            TLog.d("Break Time", "Setting break time " + duration);
            levelTimer = new CountDownTimer(duration, 1000) {

                // Formats the remaining time as MM:SS. For example, 125000 ms gives 2 minutes,
                // leaving 5000 ms, which gives 5 seconds and the text "02:05".
                public void onTick(long millisUntilFinished) {
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            seconds = 0;
                    millisUntilFinished = (minutes >= 1) ? millisUntilFinished - (1000 * 60 * minutes)
                            : millisUntilFinished;
                    seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    String min = String.valueOf(minutes),
                            sec = String.valueOf(seconds);
                    // Single digits are padded with a leading zero. Minutes of 100 or more stay
                    // three digits.
                    min = (min.length() == 1) ? "0" + min : min;
                    sec = (sec.length() == 1) ? "0" + sec : sec;
                    levelTimerValue.setText(min + ":" + sec);
                }

                public void onFinish() {
                    // When the break ends, control passes to the regular level timer.
                    getLevelTimer();
                }
            };
            levelTimer.start();
        } else {
            getLevelTimer();
        }
    }

    /**
     * Finds the Levels entry for the current level number. The number is the part before the first
     * "/" in the response's leveldetails, for example "3/10" gives the level with id "3". Returns
     * null if data is missing, the string has no "/", the number is not an integer (the error is
     * logged), or no id matches.
     */
    private Levels getNextCurrentLevel() {
        if (mLevelsResponse != null && mLevels != null) {
            String[] levels = mLevelsResponse.getLeveldetails().split("/");
            try {
                if (levels.length >= 2) {
                    int currentLevel = Integer.parseInt(levels[0]);
                    for (Levels level : mLevels) {
                        String leveId = level.getLevel_id();
                        // The parsed int is turned back into a string before comparing, so an id
                        // like "03" would not match level 3.
                        if (leveId.equalsIgnoreCase(String.valueOf(currentLevel))) {
                            return level;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                CommonMethods.logErrorForAll(TAG,e.getMessage(),"getNextCurrentLevel");
            }
        }
        return null;
    }

    /**
     * Clears the seat icons for this table on the activity's table button, then restores the
     * fragment's own default seating icons.
     */
    private void removeSeatingAnim() {
        ((TableActivityRummy) mActivity).resetPlayerIconsOnTableBtn(tableId);
        keepDefaultSeatingIcons();
    }

    /**
     * Resets this table's user turn count on the activity to 0, with the flag set to false.
     */
    private void resetUserSeatingTimer() {
        ((TableActivityRummy) mActivity).updateTableUserTurnCount(getTag(),0,false);
    }

    /**
     * Picks the top-bar currency icon and tells the activity whether the table is "FUN" or "CASH".
     * Any table cost containing "FUN" counts as fun; every other value is reported as CASH. It
     * does nothing until both the activity and the table details are available.
     */
    public void updateTableTypeView() {
        if (getActivity() != null && mTableDetails != null) {
            if (mTableDetails.getTableCost().contains("FUN")) {
                // Drawables are looked up by name at runtime through getIdentifier, so renaming
                // these resources breaks the lookup without a compile error.
                iv_ruppe_icon_top_bar_game_room.setImageDrawable(ContextCompat.getDrawable(getActivity(), mActivity.getResources().getIdentifier("ic_topbar_funchips", "drawable", mActivity.getPackageName())));
                ((TableActivityRummy) mActivity).updateTableType(getTag(), "FUN", RummyUtils.formatRupeeEntry(mTableDetails.getBet()),
                        RummyUtils.formatTableName(mTableDetails.getTableType()),mTableDetails.getTournament_table());
            }
            else  {
                iv_ruppe_icon_top_bar_game_room.setImageDrawable(ContextCompat.getDrawable(getActivity(), mActivity.getResources().getIdentifier("ic_freegames_icon_white", "drawable", mActivity.getPackageName())));
                ((TableActivityRummy) mActivity).updateTableType(getTag(),"CASH" ,RummyUtils.formatRupeeEntry(mTableDetails.getBet()),
                        RummyUtils.formatTableName(mTableDetails.getTableType()),mTableDetails.getTournament_table());
            }
        }
    }

    /**
     * Shows the tournament results 3900 ms later, leaving the self-winner screen visible first.
     * The no-arg Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, normally the UI thread.
     */
    private void showGameResultsAfterSelfWinnerScreenDelay(final List<GamePlayer> gamePlayers) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                displayTourneyResults(gamePlayers);
            }
        }, 3900);
    }

    /**
     * After 4500 ms, shows the tournament-ended dialog, marks the schedule text as completed,
     * clears the stored ranks and refreshes the rank display, then resets all player seats.
     */
    private void showTournamentEndedDialogAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showGenericDialogWithMessage("This tournament has ended !","end_tournament", null, null);
                mGameShecduleTv.setText("Tournament Completed");
                showView(mGameShecduleTv);
                // mPlayersRank is cleared before updatePlayersRank runs, so the refresh works from
                // an empty rank.
                mPlayersRank = null;
                updatePlayersRank();
                resetAllPlayers();
            }
        }, 4500);
    }

    /**
     * Asks the activity to animate the given player node on this fragment's table.
     */
    private void animatePlayerNode(String animPlayerNode) {
        ((TableActivityRummy) mActivity).animPlayerNodeFromFrag(getTag(),animPlayerNode,true);
    }

    /**
     * Hides the toss-winner overlay in all six seat layouts; every seat layout must already be
     * inflated, or findViewById is called on null.
     */
    public void hideTossAnimLayout() {
        hideView(mUserPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mSecondPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mThirdPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mFourthPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mFifthPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mSixthPlayerLayout.findViewById(R.id.toss_winner_layout));
    }

    /**
     * Tells the user they left because they chose Last Game. Both the OK button and the close icon
     * dismiss the dialog, then either finish the activity or ask it to refresh this table's
     * fragment, depending on willCloseActivity.
     */
    private void showLastGamePostPopUp(boolean willCloseActivity) {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_game_room);
        TextView dialogTv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        dialogTv.setText("You have been removed from table\nas you chose Last Game option.");

        TextView textViewButtonLastgame=(AppCompatTextView) dialog.findViewById(R.id.ok_btn);
        textViewButtonLastgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });



        AppCompatImageView popUpCloseBtn = dialog.findViewById(R.id.popUpCloseBtn);

        popUpCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });

        // The dialog is only shown while the activity is alive and not finishing, so window errors
        // are avoided when the table is being closed.
        if (mActivity != null && !mActivity.isFinishing()) dialog.show();
    }

    /**
     * Dims the table with the resume overlay and disables the game view, both option checkboxes
     * with their rows, the deck cards and the drop button; hideResumeShadow re-enables the same
     * controls.
     */
    private void showResumeShadow() {
        showView(resumeShadow);
        mRummyView.setEnabled(false);
        ll_last_game_checkbox.setEnabled(false);
        mLastGamePlayer.setEnabled(false);
        ll_drop_go_checkbox.setEnabled(false);
        mDropAndGoPlayer.setEnabled(false);
        enableDeckCards();
        disbaleDeckCards();
        disableDropButton(mDropPlayer);
    }

    /**
     * Reverses showResumeShadow by hiding the overlay and enabling the game view, checkboxes, drop
     * button and deck cards.
     */
    private void hideResumeShadow() {
        hideView(resumeShadow);
        mRummyView.setEnabled(true);
        ll_last_game_checkbox.setEnabled(true);
        mLastGamePlayer.setEnabled(true);
        ll_drop_go_checkbox.setEnabled(true);
        mDropAndGoPlayer.setEnabled(true);
        enableDropButton(mDropPlayer);
        enableDeckCards();
    }

    /**
     * Same dialog flow as showLastGamePostPopUp, with the Drop & Go message; OK and close both
     * lead to the same exit or refresh step.
     */
    private void showDropAndGoPostPopUP(boolean willCloseActivity) {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_game_room);
        TextView dialogTv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        dialogTv.setText("You have been removed from the table\n as you choose Drop & Go Option.");

        TextView dropandGo=(AppCompatTextView) dialog.findViewById(R.id.ok_btn);
        dropandGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });

        AppCompatImageView popUpCloseBtn = dialog.findViewById(R.id.popUpCloseBtn);

        popUpCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });

        if (mActivity != null && !mActivity.isFinishing()) dialog.show();

    }

    /**
     * Only cash tables ("CASH_CASH") can trigger a rebuy. The prompt appears when the table's
     * minimum buy-in is larger than the player's real chips in play, for example a minimum of 100
     * against 40 in play. Fun-chip tables only log values.
     */
    private void checkRebuyIn() {
        if(mTableDetails.getTableCost().equalsIgnoreCase("FUNCHIPS_FUNCHIPS")){

            TLog.e("TwoTables", mTableDetails.getMinimumbuyin()+"@1");
            TLog.e("TwoTables", userData.getFunInPlay()+"@2");
            TLog.e("TwoTables", RummyUtils.PR_JOKER_POINTS+"@3");
         }else if(mTableDetails.getTableCost().equalsIgnoreCase("CASH_CASH")){
            Log.d(TAG, "checkRebuyIn: realInPlay "+userData.getRealInPlay());
            // Both values are parsed as floats, so a missing or non-numeric value throws
            // NumberFormatException here.
            if (Float.parseFloat(mTableDetails.getMinimumbuyin()) > Float.parseFloat(userData.getRealInPlay())) {
                showRebuyInPopTimer(tableId);
            }
        }
    }

    /**
     * Gives the player 10 seconds to accept a rebuy. "No" and timeout both leave the table. "Yes"
     * opens the buy-in slider. Each button cancels the countdown, so its onFinish cannot leave the
     * table afterwards.
     */
    private void showRebuyInPopTimer(final String tableId) {
        TLog.e("TwoTables","showRebuyInPopTimer");
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rebuyin_timer_new);

        // Outside taps cannot dismiss the prompt, so the player has to answer or let the countdown
        // run out.
        dialog.setCanceledOnTouchOutside(false);

        final TextView timerTv = (TextView) dialog.findViewById(R.id.timer_tv);



        AppCompatTextView yesBtn=(AppCompatTextView) dialog.findViewById(R.id.yes_btn);

        AppCompatTextView noBtn=(AppCompatTextView) dialog.findViewById(R.id.no_btn);

        final CountDownTimer ct = new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerTv.setText("Time remaining: "+(millisUntilFinished/1000)+" sec");
                // millisUntilFinished/1000 is already integer division, so timeLeft holds whole
                // seconds rounded down, for example 7400 ms gives 7.
                timeLeft = Math.round(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
               // Dismiss is wrapped because the countdown may end after the dialog's window is
               // gone; the table check below still runs either way.
               try{
                   dialog.dismiss();
               }catch (Exception e){
                   CommonMethods.logErrorForAll(TAG,e.getMessage(),"showRebuyInPopTimer onFinish");
               }
                // On timeout the fragment leaves only if this table is still in the application's
                // joined list, so a table the player already left is not left again.
                if(tablePresentInCurrentJoinedTables(tableId)){
                    leaveTable();
                }
            }
        };
        ct.start();

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ct.cancel();
                leaveTable();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Taps arriving within mDefaultTimeForRebuy of the last accepted tap are dropped,
                // so one rebuy does not open several slider dialogs.
                if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForRebuyClick, mDefaultTimeForRebuy)) {
                    return;
                }
                mLastClickTimeForRebuyClick = SystemClock.elapsedRealtime();
                showBuyInPopUpSlider(mTableDetails);
                ct.cancel();
                dialog.dismiss();
            }
        });

        if (mActivity != null && !mActivity.isFinishing()) dialog.show();

    }

    /**
     * Reports whether tableId matches, ignoring case, any entry in the application's joined-table
     * list. An empty list gives false. A null tableId throws.
     */
    private boolean tablePresentInCurrentJoinedTables(String tableId) {

        List< JoinedTable> mJoinedTableIds = RummyApplication.getInstance().getJoinedTableIds();
        boolean isPresent = false;

        for (JoinedTable joinedTbaleId : mJoinedTableIds) {
            if (tableId.equalsIgnoreCase(joinedTbaleId.getTabelId())) {
                isPresent = true;
            }
        }

        return isPresent;
    }

    /**
     * Builds the buy-in dialog. Limits come from the table's minimum and maximum buy-in, and the
     * balance is real chips for CASH_CASH or fun chips otherwise. The amount field is pre-filled,
     * a seek bar moves from min to max in steps of 1, and a valid join sends a rebuy request.
     */
    private void showBuyInPopUpSlider(TableDetails mTableDetails) {

        // "0.#" prints at most one decimal and drops a trailing zero, so 250.0 shows as "250".
        DecimalFormat format=new DecimalFormat("0.#");



        final String myBalance = (mTableDetails.getTableCost().equalsIgnoreCase("CASH_CASH")) ? userData.getRealChips() : userData.getFunChips();


        final Dialog dialog = new Dialog(getContext(), R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.table_details_pop_up_gameroom);



        // The dialog is shown before its fields are filled in; the views are found and set up
        // right after.
        if (mActivity != null && !mActivity.isFinishing())
            dialog.show();

        final TextView minBuyTv = (TextView) dialog.findViewById(R.id.min_buy_value_tv);
        final TextView maxBuyTv = (TextView) dialog.findViewById(R.id.max_buy_value_tv);
        final TextView balanceTv = (TextView) dialog.findViewById(R.id.balance_value_tv);
        final EditText buyInTv = (EditText) dialog.findViewById(R.id.buy_in_value_tv);
        TextView betTv = (TextView) dialog.findViewById(R.id.bet_value_tv);

        betTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getBet()));
        minBuyTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getMinimumbuyin()));
        maxBuyTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getMaximumbuyin()));


      final   String maximumBuy = mTableDetails.getMaximumbuyin();


        // The buy-in limits must be integer strings; a value such as "100.50" throws
        // NumberFormatException here, before the try block below.
        final int max = Integer.parseInt(maximumBuy);
        final int min = Integer.parseInt(mTableDetails.getMinimumbuyin());
        final int[] status = {0};
        // status[0] decides whether one is taken off the suggested amount. "250.75" has decimals
        // 75 (>50), so 1; "250.30" gives 0; a balance with no "." gives 1. A one-element array is
        // used so the value is final yet settable.
        if (myBalance.contains(".")) {
            String decimalStr = myBalance.substring(myBalance.lastIndexOf(".") + 1);
            if (decimalStr != null && decimalStr.length() > 0) {
                int decimalVal = Integer.parseInt(decimalStr);
                if (decimalVal > 50) {
                    status[0] = 1;
                } else {
                    status[0] = 0;
                }
            } else {
                status[0] = 1;
            }
        } else {
            status[0] = 1;
        }


        try {
            // The balance is rounded to the nearest whole number before use, so "250.75" becomes
            // 251 and "250.30" becomes 250.
            final float roundedBalance = Math.round(Float.parseFloat(myBalance));
            balanceTv.setText(String.valueOf(format.format(roundedBalance)));

            Button joinBtn = (Button) dialog.findViewById(R.id.join_btn);


            joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        flagRejoin=1;
                        if (buyInTv.getText() != null && buyInTv.getText().length() > 0) {
                            float enteredValue = Float.valueOf(buyInTv.getText().toString());
                            // The checks run in order. An amount above the rounded balance but
                            // below the maximum gets the balance dialog. Then an amount above max
                            // gets a toast, then one below min gets a toast. Anything else is sent
                            // as the rebuy amount exactly as typed.
                            if (!(enteredValue <= roundedBalance) && !(enteredValue >= Float.valueOf(max))) {
                                if (mTableDetails.getTableCost().contains("CASH_CASH")) {
                                    showGenericGameRoomDialog(getContext(),"You don't have enough balance to join this table");
                                }else{
                                    showGenericGameRoomDialog(getContext(),"You don't have enough balance to join this table");
                                }
                            } else if (enteredValue > Float.valueOf(max)) {
                                CommonMethods.showToast(getContext(), "You can take only ( " + maximumBuy + " ) in to the table");
                            } else if (enteredValue < Float.valueOf(min)) {
                                CommonMethods.showToast(getContext(), "Please enter minimum amount");
                            } else {
                                // The dialog is dismissed only after a request is sent; on a
                                // rejected amount it stays open for correction.
                                rebuyChips(buyInTv.getText().toString());


                                dialog.dismiss();
                            }}else{
                            CommonMethods.showToast(getContext(),"Please enter minimum amount");
                        }
                    } catch (NumberFormatException e) {
                        CommonMethods.logErrorForAll(TAG,e.getMessage(),"showBuyInPopUpSlider 1");
                    }
                }
            });

            Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });



            SeekBar simpleSeekBar = (SeekBar) dialog.findViewById(R.id.seek_bar);

            // The bar runs from 0 to max - min, for example 0 to 400 when min is 100 and max is
            // 500.
            simpleSeekBar.setMax((max - min) / 1);





            // The bar starts at its end. The listener is attached only afterwards, so this does
            // not change the text; the block below sets the first value.
            simpleSeekBar.setProgress(simpleSeekBar.getMax());

            if (Float.valueOf(max) <= roundedBalance) {
                buyInTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getMaximumbuyin()));
            } else {
                // When the maximum is above the balance, the suggestion is the rounded balance
                // less one when status is 1. "250.75" gives 251 - 1 = 250, and "250" gives 249.
                float minusOneIfDecimal = status[0] == 1 ? roundedBalance - 1 : roundedBalance;
                buyInTv.setText(String.valueOf(format.format(minusOneIfDecimal)));
            }

            simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Progress maps to min + progress and is capped at the rounded balance, for
                    // example progress 150 with min 100 gives 250, shown as 200 if the balance is
                    // 200.
                    Float returnAmount = (float) (min + progress * 1);
                    String temp = returnAmount >= roundedBalance ? String.valueOf(format.format(roundedBalance)) : String.valueOf(format.format(returnAmount));
                    buyInTv.setText(temp);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        }catch (NumberFormatException e){
            CommonMethods.logErrorForAll(TAG,e.getMessage(),"showBuyInPopUpSlider 2");
        }
    }

    /**
     * Sends a "rebuyin" command with a fresh UUID, this table, the user id and the entered amount.
     * The request is serialized by RummyUtils.getObjXMl and sent through GameEngine, with the
     * reply going to rebuyResponseListener.
     */
    private void rebuyChips(String amount) {
        RebuyRequest request = new RebuyRequest();
        request.setCommand("rebuyin");
        request.setUuid(RummyUtils.generateUuid());
        request.setTable_id(tableId);
        request.setUser_id(userData.getUserId());
        request.setRebuyinamt(amount);
        try {
            GameEngine.getInstance();
            GameEngine.sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), rebuyResponseListener);
        } catch (GameEngineNotRunning e) {
            CommonMethods.logErrorForAll(TAG,e.getMessage(),"rebuyChips");
        }
    }

    /**
     * Puts the card from a failed-meld event back on the open deck. It shows it as the open card
     * and appends it to faceUpCardList.
     */
    private void updateOpenDeckOnMeldFail(Event event) {
        String suit = event.getSuit();
        String face = event.getFace();

        PlayingCard playingCard = new PlayingCard();
        playingCard.setFace(face);
        playingCard.setSuit(suit);

        setOpenCard(playingCard);
        faceUpCardList.add(playingCard);

    }

    /**
     * Loads the user data from RummyApplication once and keeps it in userData for later calls. It
     * returns null if the application instance or its user data is not available.
     */
    private LoginResponse getUserData() {
        if (userData == null) {
            RummyApplication rummyApplication = RummyApplication.getInstance();
            if (rummyApplication != null) {
                userData = rummyApplication.getUserData();
            }
        }
        return userData;
    }

    /**
     * Finds the activity's IamBackFragment by its class-name tag and clears its discarded cards if
     * that fragment exists.
     */
    private void resetIamBackScreen() {
        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());
        if (iamBackFragment != null) {
            iamBackFragment.clearDiscardedCards();
        }
    }

    /*
     * Updates the game screen of one rummy table when events arrive from the server. Each handler
     * looks up the acting player in mJoinedPlayersList by user id and maps that player's seat number
     * to a seat layout, then refreshes the open card, the auto-play counters or the user's card
     * groups. The split, rejoin and join-another-game popups share binding.searchTableView and attach
     * new close, yes and no listeners each time one is shown, so the listeners always belong to the
     * popup shown last. The hosting activity must be a TableActivityRummy, because mActivity is cast
     * to it for seat buttons, throttling and discard bookkeeping.
     */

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
     * Shows the IamBackFragment (launched when none is attached under its class-name tag) and
     * passes it the card, the event, whether the card stays on view, and mJockerCard.
     */
    private void showAutoDiscardedCards(Event event, PlayingCard playingCard, boolean shouldRemainOnView) {
        showIamBack();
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

    /*
     * Updates one rummy table's screen from incoming game events: players joining or quitting, a game
     * being scheduled, cards dealt, the deck stacks and cards picked by any seat. Player state is held
     * twice, in the mJoinedPlayersList list and in mGamePlayerMap keyed by user id, and join handling
     * adds to both together. The face-down and face-up stacks are lists whose last element is the top
     * card, and pick events remove from that end. The open-card image always mirrors the last face-up
     * card, and is hidden when that list becomes empty. Each handler ends by refreshing seat views,
     * the status text and the timers.
     */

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
                gamePlayer.setPoints(event.getBuyin_amount());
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
                            if (isFaceDownCard) new Handler().postDelayed(new Runnable() {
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

    /*
     * Drives one rummy table's game-room screen from server events: game results, a player's show,
     * seat re-arrangement, toss and turn updates. Each handler takes an Event, updates the fragment's
     * shared state (turn and show flags, mJoinedPlayersList, games-played count, open dialogs) and
     * then redraws seat layouts, buttons and the message strip. A seat number looked up in
     * mJoinedPlayersList picks one of six player layouts and toss-card views, with seat 1 drawn into
     * mUserPlayerLayout. Toss and result handling both read seats from mJoinedPlayersList, so that
     * list must be filled by seating before those events can place anything on screen.
     */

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

    /*
     * Keeps a rummy table screen with up to six seats in step with game events: players quitting or
     * dropping, turn and meld countdowns, the open and joker cards, and reshuffled stacks. Players are
     * looked up in mJoinedPlayersList by comparing the event's numeric user id with each player's user
     * id string. The player's seat number, from 1 to 6, then picks which set of per-seat layout,
     * timer, auto-play, rank and card views to change. The joker kept by setJokerCard is read again by
     * setOpenCard when it decides whether to mark the open card as a joker.
     */

	/**
	 * Marks the quitting player as left, and then clears their seat's view and removes them from
	 * the list.
	 */
	private void handlePlayerQuit(int playerid)
	{
		GamePlayer mGamePlayer = null;
		for(GamePlayer mp : mJoinedPlayersList) {
			if(mp.getUser_id().equalsIgnoreCase(String.valueOf((playerid)))) {
				mGamePlayer = mp;
				mp.setLeft(true);
				break;
			}
		}

		// An unknown id or a player with no seat stops here, before any view changes; the left
		// flag may already be set.
		if (mGamePlayer == null || mGamePlayer.getSeat() == null) {
			return;
		}
		if (mTableDetails != null) {
			setPlayerPositionsOnTableBtn(mTableDetails, mGamePlayer, true);
		}
		// Seat 1 is the local user, so only their data is reset; the other seats also get the left
		// marker and have their auto-play box and cards hidden.
		switch (Integer.parseInt(mGamePlayer.getSeat())) {
			case 1:
				resetPlayerData(mUserPlayerLayout);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
			case 2:
				setPlayerUiOnLeft(mSecondPlayerLayout);
				resetPlayerData(mSecondPlayerLayout);
				invisibleView(player_2_autoplay_box);
				invisibleView(mPlayer2Cards);
				mJoinedPlayersList.remove(mGamePlayer); // remove player from
				// joined players list
				break;
			case 3:
				setPlayerUiOnLeft(mThirdPlayerLayout);
				resetPlayerData(mThirdPlayerLayout);
				invisibleView(player_3_autoplay_box);
				invisibleView(mPlayer3Cards);
				mJoinedPlayersList.remove(mGamePlayer); // remove player from
				// joined players list
				break;
			case 4:
				setPlayerUiOnLeft(mFourthPlayerLayout);
				resetPlayerData(mFourthPlayerLayout);
				invisibleView(player_4_autoplay_box);
				invisibleView(mPlayer4Cards);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
			case 5:
				setPlayerUiOnLeft(mFifthPlayerLayout);
				resetPlayerData(mFifthPlayerLayout);
				invisibleView(player_5_autoplay_box);
				invisibleView(mPlayer5Cards);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
			case 6:
				setPlayerUiOnLeft(mSixthPlayerLayout);
				resetPlayerData(mSixthPlayerLayout);
				invisibleView(player_6_autoplay_box);
				invisibleView(mPlayer6Cards);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
		}
	}

	/**
	 * Hides any waiting indicator and the details block so that only the left marker shows in the
	 * seat.
	 */
	private void setPlayerUiOnLeft(View playerLayout) {
		RelativeLayout mPlayerLeftIv = playerLayout.findViewById(R.id.player_left_iv);

		RelativeLayout mPlayerWaitingIv = playerLayout.findViewById(R.id.player_waiting_iv);
		if (mPlayerWaitingIv.getVisibility() == View.VISIBLE) {
			hideView(mPlayerWaitingIv);
		}

		hideView(playerLayout.findViewById(R.id.player_details_root_layout));
		showView(mPlayerLeftIv);
	}

	/**
	 * Dims the seat's details to 0.7 alpha, shows the drop card image and hides the auto-play
	 * layout if the seat has one.
	 */
	private void setPlayerUiOnDrop(View layout, ImageView cards) {

		RelativeLayout root = layout.findViewById(R.id.player_details_root_layout);
		root.setAlpha((float) 0.7);
		if (cards != null && mActivity!= null) {
			cards.setImageDrawable(mActivity.getResources().
					getDrawable(mActivity.getResources().getIdentifier("opponent_drop_card",
							"drawable", mActivity.getPackageName())));
		}

		showDropImage(layout);
		// The drop button is hidden whichever seat dropped.
		hideView(mDropPlayer);
		RelativeLayout mAutoPlayLayout = layout.findViewById(R.id.auto_play_layout);
		if(mAutoPlayLayout != null) {
			invisibleView(mAutoPlayLayout);
		}



	}

	/**
	 * Undoes the drop and left look on a seat.
	 */
	private void resetPlayerUi(View layout) {

		RelativeLayout root = layout.findViewById(R.id.player_details_root_layout);
		float alpha = root.getAlpha();
		// Alpha 1.0 or 0.7, the value setPlayerUiOnDrop sets, goes back to full 1.0; any other
		// alpha is set to 0.5.
		if (alpha == 1.0F || alpha == 0.7F) {
			root.setAlpha((float) 1.0);
		} else {
			root.setAlpha((float) 0.5);
		}
		hideDropPayerImage(layout);
		hideLeftPlayerImage(layout);

	}

	/**
	 * Marks the player as dropped and greys out their seat; the local user's seat is handled by
	 * dropUser instead.
	 */
	private void handlePlayerDrop(int playerid) {

		// userData's id is parsed as an int, so a null or non-numeric id goes to the catch block
		// and is logged.
		try {
			if (playerid == Integer.parseInt(userData.getUserId()))
				isUserDropped = true;
		}catch(Exception e){
			isUserDropped = false;
			CommonMethods.logErrorForAll(TAG, e.getMessage(), "handlePlayerDrop");
		}


		GamePlayer mGamePlayer = null;
		for(GamePlayer mp : mJoinedPlayersList) {
			if(mp.getUser_id().equalsIgnoreCase(String.valueOf((playerid)))) {
				mGamePlayer = mp;
				mp.setDropped(true);
				break;
			}
		}
		if (mGamePlayer == null || mGamePlayer.getSeat() == null) {
			return;
		}

		// For seats 2 to 6 the turn timer, auto-play timer, auto-play box and rank views are also
		// hidden, so a dropped player shows no countdown.
		switch (Integer.parseInt(mGamePlayer.getSeat())) {

			case 1:
				dropUser();
				break;
			case 2:
				setPlayerUiOnDrop(
						mSecondPlayerLayout,
						((ImageView) mSecondPlayerLayout
								.findViewById(R.id.player_2_cards)));
				invisibleView(player_2_autoplay_box);
				invisibleView(mSecondPlayerTimerLayout);

				invisibleView(mSecondPlayerAutoTimerLayout);
				invisibleView(player_2_rank_layout);
				break;
			case 3:
				setPlayerUiOnDrop(mThirdPlayerLayout,
						(ImageView) mThirdPlayerLayout
								.findViewById(R.id.player_3_cards));
				invisibleView(player_3_autoplay_box);
				invisibleView(mThirdPlayerTimerLayout);

				invisibleView(mThirdPlayerAutoTimerLayout);
				invisibleView(player_3_rank_layout);
				break;
			case 4:
				setPlayerUiOnDrop(mFourthPlayerLayout,
						(ImageView) mFourthPlayerLayout
								.findViewById(R.id.player_4_cards));
				invisibleView(player_4_autoplay_box);
				invisibleView(mFourthPlayerTimerLayout);

				invisibleView(mFourthPlayerAutoTimerLayout);
				invisibleView(player_4_rank_layout);
				break;
			case 5:
				setPlayerUiOnDrop(mFifthPlayerLayout,
						(ImageView) mFifthPlayerLayout
								.findViewById(R.id.player_5_cards));
				invisibleView(player_5_autoplay_box);
				invisibleView(mFifthPlayerTimerLayout);

				invisibleView(mFifthPlayerAutoTimerLayout);
				invisibleView(player_5_rank_layout);
				break;
			case 6:
				setPlayerUiOnDrop(mSixthPlayerLayout,
						(ImageView) mSixthPlayerLayout
								.findViewById(R.id.player_6_cards));
				invisibleView(player_6_autoplay_box);
				invisibleView(mSixthPlayerTimerLayout);

				invisibleView(mSixthPlayerAutoTimerLayout);
				invisibleView(player_6_rank_layout);
				break;
			default:
				break;
		}

		// A player who both left and dropped is removed only now, after their seat has been drawn
		// as dropped.
		if(mGamePlayer.isLeft()) {
			mJoinedPlayersList.remove(mGamePlayer);
		}
	}

	/**
	 * Starts the turn countdown on the seat of the player whose turn it is; an unknown user id
	 * leaves the current timer running.
	 */
	private void handleTurnUpdateTimer(final int userId,

									   final int scheduleTime) {
		// handle the player's turn. get the user seat no and update the
		// timer appropriately

		GamePlayer mGamePlayer = null;
		for(GamePlayer mp:mJoinedPlayersList) {
			if(mp.getUser_id().equalsIgnoreCase(String.valueOf(userId))) {
				mGamePlayer = mp;
				break;
			}
		}
		if (mGamePlayer == null) {
			return;
		}
		// Cancelling first means only one turn countdown runs at a time.
		cancelTimer(playerTurnOutTimer);
		startPlayerTimer(scheduleTime,
				Integer.parseInt(mGamePlayer.getSeat()), mGamePlayer);
	}

	/**
	 * Runs a single meld countdown that writes to the passed view and to the two timer texts
	 * inside the meld cards view.
	 */
	private void startMeldTimer(int timerSeconds, final String timerTag,
								TextView timerView) {

		// Any earlier meld timer is stopped and dropped, so repeated calls restart the count and
		// do not stack.
		if (meldTimer != null) {
			meldTimer.cancel();
			meldTimer = null;
		}
		if (isAdded()) {
			// It lasts timerSeconds intervals and ticks once per interval; for example, 30 seconds
			// gives 30 ticks. It is only created while the fragment is attached.
			meldTimer = new RummyCountDownTimer(this, timerSeconds
					* RummyUtils.TIMER_INTERVAL, RummyUtils.TIMER_INTERVAL,
					timerView, (TextView) mMeldCardsView
					.findViewById(R.id.game_timer), timerTag, isPlacedShow,
					isOpponentShow, (TextView) mMeldCardsView
					.findViewById(R.id.game_timer_1));
			meldTimer.start();
		}
	}

	public void animateTableButtons() {

		// The table button flashes only when exactly two tables are joined; with one or three or
		// more nothing happens.
		if (mApplication.getJoinedTableIds().size() == 2)
		{
			((TableActivityRummy) mActivity).flashButton(TablesFragment.this
					.getTag());
		}

	}

	/**
	 * Stops the turn timer from ticking, and then hides the turn and auto-play timer views for all
	 * six seats.
	 */
	private void hideTimerUI() {
		if (playerTurnOutTimer != null) {
			playerTurnOutTimer.cancel();
		}
		invisibleView(mUserTimerRootLayout);
		invisibleView(mSecondPlayerTimerLayout);
		invisibleView(mThirdPlayerTimerLayout);
		invisibleView(mFourthPlayerTimerLayout);
		invisibleView(mFifthPlayerTimerLayout);
		invisibleView(mSixthPlayerTimerLayout);


		invisibleView(mUserAutoTimerRootLayout);
		invisibleView(mSecondPlayerAutoTimerLayout);
		invisibleView(mThirdPlayerAutoTimerLayout);
		invisibleView(mFourthPlayerAutoTimerLayout);
		invisibleView(mFifthPlayerAutoTimerLayout);
		invisibleView(mSixthPlayerAutoTimerLayout);


	}

	private void clearStacks() {
		faceDownCardList.clear();
		faceUpCardList.clear();
	}

	/**
	 * Adds the event's stacks to whatever the lists already hold, so clearStacks must run first or
	 * cards would repeat.
	 */
	private void refreshStacks(Event event) {
		faceDownCardList.addAll(event.getFaceDownStack());
		faceUpCardList.addAll(event.getFaceUpStack());
		binding.reshuffleView.headerTv.setVisibility(View.GONE);
		binding.reshuffleView.dialogMsgTv.setText("Cards reshuffled.");
		showView(mReshuffleView);
		// Each call sets these listeners again, replacing the ones from earlier calls; both
		// buttons only hide the popup.
		binding.reshuffleView.okBtn.setOnClickListener(view -> {
			hideView(mReshuffleView);
		});

		binding.reshuffleView.popUpCloseBtn.setOnClickListener(view -> {
			hideView(mReshuffleView);
		});

	}

	/**
	 * Does nothing once the fragment has no activity; otherwise the menu is dismissed on the UI
	 * thread.
	 */
	public void dismissQuickMenu() {

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (mQuickAction != null) {
						mQuickAction.dismiss();

					}

				}
			});

		}
	}

	/**
	 * Needs the fragment to be attached and to have a tag, which is passed on to pick this table's
	 * cards.
	 */
	public void clearSelectedCard() {
		if (isAdded()) {
			if (getTag() != null) {
				arrangeSelectedCards(getTag().toString());
				updateCardsGroup(mRummyView.getUpdatedCardsGroup());
			}

		}
	}

	private void animateCard(View selectedCard) {

		android.view.animation.Animation anim = AnimationUtils.loadAnimation(
				mActivity.getApplicationContext(), R.anim.move_up);
		anim.setDuration(300);
		// Fill-after keeps the card raised after the 300 ms move-up animation ends.
		anim.setFillAfter(true);
		selectedCard.startAnimation(anim);
	}

	/**
	 * Shows the open card and shows the joker marker over it only when it counts as a joker.
	 */
	private void setOpenCard(PlayingCard card) {
		mOpenJokerCard.setVisibility(View.GONE);
		// The drawable name is the suit followed by the face, so suit S with face F loads the
		// resource named SF.
		int cardId = getResources().getIdentifier(card.getSuit() + card.getFace(),
				"drawable", mActivity.getPackageName());
		mOpenCard.setVisibility(View.VISIBLE);
		mOpenCard.setImageResource(cardId);

		if (mJockerCard == null) {
			return;
		}

		// A matching face is enough, whatever the suit; otherwise an open face of "1" counts only
		// when the joker's face is "0".
		if (mJockerCard.getFace().equalsIgnoreCase(card.getFace())) {
			mOpenJokerCard.setVisibility(View.VISIBLE);
		} else {
			if (card != null && card.getFace().equalsIgnoreCase("1")) {
				if (mJockerCard.getFace().equalsIgnoreCase("0")) {
					mOpenJokerCard.setVisibility(View.VISIBLE);
				} else {
					mOpenJokerCard.setVisibility(View.GONE);
				}
			} else {
				mOpenJokerCard.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Does nothing unless the event's joker string parses as true.
	 */
	private void setJokerCard ( Event event ){

		// Boolean.valueOf gives true only for "true" in any letter case; null or any other text
		// gives false.
		Boolean joker = Boolean.valueOf( event.getJocker() );

		if ( joker ) {
			PlayingCard mJockerCardInstance = new PlayingCard();
			mJockerCardInstance.setFace( event.getFace() );
			mJockerCardInstance.setSuit( event.getSuit() );

			// The IamBackFragment, if it is present, gets the same joker so that both views agree.
			IamBackFragment backFragment = ( IamBackFragment ) ( ( TableActivityRummy ) mActivity ).getFragmentByTag( IamBackFragment.class.getName() );
			if ( backFragment != null){
				backFragment.setJokerCard( mJockerCardInstance );
			}



			mJockerCard = mJockerCardInstance ;


			// The joker drawable name is "j" followed by the suit and the face.
			int joker_image_id = getResources().getIdentifier(String.format( "%s%s%s", "j", event.getSuit(), event.getFace()),
					"drawable", mActivity.getPackageName());
			mJokerCard.setVisibility( View.VISIBLE );
			mJokerCard.setImageResource(joker_image_id);
		}
	}

	/**
	 * The game_timer id is looked up inside the results view, so this returns a different TextView
	 * from the meld timer's.
	 */
	public TextView getGameResultsMessageView() {
		return (TextView) mGameResultsView.findViewById(R.id.game_timer);
	}

    /*
     * Runs a game table's pre-game countdown, the wait shown while a show is being checked, and a
     * timed smart-correction window after a wrong meld. Each timer is a CountDownTimer that ticks once
     * per second, and every start first cancels the instance held in the same field, so only one of
     * each kind runs. Ticks update the header text, the schedule message and counter, the game-results
     * and meld-cards views and the leave flag, then refresh the buttons. When a first game's countdown
     * ends, the toss message is shown and a cash or free game-started event is tracked; removing the
     * results or meld screen hides the shared sub-fragment container and clears the meld groups.
     */

    /**
     * Function to start game schedule timer.
     * @param timeInSeconds     seconds to start timer.
     */
    private void startGameScheduleTimer(final int timeInSeconds, final boolean isMelding) {
        // isMelding picks the mode: false drives the game-start countdown and results header, true
        // shows the opponent-card check wait message; both modes refresh the meld-cards timer and
        // the buttons on every tick.
        try {
            TLog.e("sam", "schedule timer=" + timeInSeconds);
            cancelTimer(mGameScheduleTimer);
            // The total length is in milliseconds with a one-second interval, so for example 30
            // gives about 30 ticks before onFinish.
            mGameScheduleTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2500 ms left displays as 2.
                    long mRemainingSeconds = millisUntilFinished / 1000;

                    //Update time to game schedule in header
                    if (!isMelding) {
                        // When the count reaches zero, the header shows "Toss" for Points tables
                        // or while the joined message is up; otherwise it returns to the table
                        // type view.
                        if (mRemainingSeconds != 0) {
                            ((TableActivityRummy) mActivity).updateTableTimerText(TablesFragment.this.getTag(), "Starts in " + mRemainingSeconds);
                        } else {
                            if (mTableDetails != null) {
                                // Display Toss for Points tables or while the players joined message is shown
                                if (RummyUtils.getVariantType(mTableDetails.getTableType()).equalsIgnoreCase("Points") || isShowPlayersJoinedMessage()) {
                                    ((TableActivityRummy) mActivity).updateTableTimerText(TablesFragment.this.getTag(), "Toss");
                                } else {
                                    updateTableTypeView();
                                }
                            }
                        }
                    }

                    if (!isMelding) {
                        mGameShecduleTv.setBackgroundResource(android.R.color.transparent);

                        // The leave cutoff is 6 seconds with the exit-table flag on and 10 without
                        // it. Once the count is at or below it, leaving is blocked and any open
                        // leave dialog is dismissed.
                        if(RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED) {
                            if (mRemainingSeconds <= 6) {
                                canLeaveTable = false;
                                dismissDialog(mLeaveDialog);
                            }
                        } else {
                            if (mRemainingSeconds <= 10) {
                                canLeaveTable = false;
                                dismissDialog(mLeaveDialog);
                            }
                        }

                        mGameShecduleTv.setText(mActivity != null?mActivity.getString(R.string.game_starts_msg):"");
                        // Single digits are zero-padded, so 7 shows as "07" and 12 as "12".
                        if (mRemainingSeconds < 10){
                            game_start_tv_counter.setText(mActivity != null?"0" + mRemainingSeconds:"");
                        } else {
                            game_start_tv_counter.setText(mActivity != null?"" + mRemainingSeconds:"");
                        }
                    }

                    // During a show check, leaving is blocked and the user is marked as having
                    // placed a valid show before the wait text is written to both views.
                    if (isMelding) {
                        showView(mGameShecduleTv);
                        canLeaveTable = false;
                        isUserPlacedValidShow = true;
                        mGameShecduleTv.setText("Please wait while we check your opponent cards in " + mRemainingSeconds + " " + mActivity.getString(R.string.seconds_txt_new));
                        setGameResultsTimer(mGameResultsView, mActivity!=null?"Please wait while we check your opponent cards in    •   " + mRemainingSeconds + " " + mActivity.getString(R.string.seconds_txt):"   •   ");
                    }
					
					if (isGameResultsShowing && !isMelding) {
                        // The results screen is dropped once a third of the countdown is left.
                        // Integer division applies, so 30 removes it at 10 and 20 removes it at 6;
                        // on other ticks the results header shows the countdown.
                        if (mRemainingSeconds == timeInSeconds / 3) {
                            removeGameResultFragment();
                        } else {
                            setGameResultsTimer(mGameResultsView, mActivity!=null?mActivity.getString(R.string.game_result_game_starts_msg) + "   •   " + mRemainingSeconds + " " + mActivity.getString(R.string.seconds_txt) + "   •   ":"   •   ");
                        }
                    }

                    // While the meld-cards view is visible, its second timer line is hidden and
                    // the main line gets the game-start countdown.
                    if (mMeldCardsView.getVisibility() == View.VISIBLE) {
                        ((TextView) mMeldCardsView.findViewById(R.id.game_timer_1)).setVisibility(View.GONE);
                        ((TextView) mMeldCardsView.findViewById(R.id.game_timer)).setText(String.format("%s%s%s", (mActivity.getString(R.string.game_result_game_starts_msg) + " "), String.valueOf(mRemainingSeconds), (" " + mActivity.getString(R.string.seconds_txt))));
                    }

                    setTableButtonsUI();
                }

                @Override
                public void onFinish() {
                    // Finishing does nothing unless table details exist and the view lifecycle is
                    // resumed.
                    if (mTableDetails != null && isViewLifeCycleResumed()) {
                        // && binds tighter than ||, so this reads (not melding and no games played
                        // yet) or a PR_JOKER table. PR_JOKER takes the toss path even while
                        // melding, but the message text is only changed when not melding.
                        if (!isMelding && mNoOfGamesPlayed <= 0 || mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")) {
                            invisibleView(game_start_tv_counter);
                            isTossEventRunning = true;
                            if (!isMelding) {
                                mGameShecduleTv.setBackgroundResource(R.drawable.game_room_msg_bg);
                                mGameShecduleTv.setText(R.string.toss_info_msg);
                            }

                            hideView(players_join_status_layout);

                            JSONObject properties = new JSONObject();
                            try {
                                properties.put(RummyCommonEventTracker.Key_UserId, RummyPrefManager.getString(getContext(), "playerUserID", ""));
                                // A table id of "N/A" is sent as an empty string; the game id
                                // below is handled the same way.
                                if(tableId.equalsIgnoreCase("N/A")) {
                                    properties.put(RummyCommonEventTracker.Key_table_id, "");
                                } else {
                                    properties.put(RummyCommonEventTracker.Key_table_id, tableId);
                                }
                                properties.put(RummyCommonEventTracker.Key_game_type, tableType);
                                properties.put(RummyCommonEventTracker.Key_bet, betAmount);
                                if(mGameId.equalsIgnoreCase("N/A")) {
                                    properties.put(RummyCommonEventTracker.Key_game_id, "");
                                } else {
                                    properties.put(RummyCommonEventTracker.Key_game_id, mGameId);
                                }
                                // The private flag is only added for cash tables.
                                if(table_cost_type != null && table_cost_type.toLowerCase().contains("cash")){
                                    if (is_private) {
                                        properties.put(RummyCommonEventTracker.Key_Game_IsPrivate, true);
                                    } else {
                                        properties.put(RummyCommonEventTracker.Key_Game_IsPrivate, false);
                                    }
                                }
                                if (isTourneyTable()) {
                                    properties.put(RummyCommonEventTracker.Key_IsTourney, "yes");
                                } else {
                                    properties.put(RummyCommonEventTracker.Key_IsTourney, "no");
                                }
                            } catch (Exception e) {
                                CommonMethods.logErrorForAll(TAG, e.getMessage(), "startGameScheduleTimer onFinish");
                            }

                            if(table_cost_type != null && table_cost_type.toLowerCase().contains("cash")) {
                                 RummyCommonEventTracker.TrackCashGameStartedEvent(properties, getContext());
                            } else {
                                 RummyCommonEventTracker.TrackFreeGameStartedEvent(properties, getContext());
                            }

                        } else {
                            // Later games in non-PR_JOKER tables, and melding finishes, just hide
                            // the schedule message and the counter.
                            mGameShecduleTv.setVisibility(View.INVISIBLE);
                            invisibleView(game_start_tv_counter);
                        }


                        if(isGameResultsShowing && !isMelding)
                            removeGameResultFragment();
                        // The results header text is always cleared at finish, whether or not the
                        // results screen was removed.
                        setGameResultsTimer(mGameResultsView, "");
                    }
                }
            }.start();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startGameScheduleTimer");
            TLog.e(TAG, "Exception in startGameScheduleTimer :: " + e.getMessage());
        }
    }

	/**
	 * Runs the wrong-meld correction window: it hides the game schedule message, replaces any
	 * running correction timer, and on every tick shows the wrong-meld notice and writes the
	 * remaining seconds, followed by a bullet, into the smart-correction timer text.
	 */
	private void startWrongMeldTimer(final int timeInSeconds, final String message) {
        mSmartCorrectionTimerFinished = timeInSeconds;
        try {
        String BULLET = getActivity().getResources().getString(R.string.bullet_view);
        hideView(mGameShecduleTv);
        final TextView timerTv = (TextView) mSmartCorrectionView.findViewById(R.id.sc_game_timer_text);
        cancelTimer(mWrongMeldTimer);
        mWrongMeldTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                hideView(mGameShecduleTv);
                showView(mWrongMeldTv);
                // The assignment inside the expression stores the remaining seconds in the field
                // at the same time as they are shown, which is what the timeout event reports.
                timerTv.setText(String.format("%s", (mSmartCorrectionTimerFinished = millisUntilFinished / 1000) + " Second(s)" + "   " + BULLET));
            }

            @Override
            public void onFinish() {
                // Expiry closes the correction window and its notice, then reports a
                // smart-correction timeout with the table position, ids and the last
                // remaining-seconds value.
                isSmartCorrectionShowing = false;
                hideView(mSmartCorrectionView);
                hideView(mWrongMeldTv);
                HashMap<String, String> params = new HashMap<>();
                params.put("table_position", checkTableIdPosition(tableId));
                params.put("table_id", tableId);
                params.put("game_id", mGameId);
                params.put("timer_value", String.valueOf(mSmartCorrectionTimerFinished));
                CommonMethods.sendRummyGraphDBEvents(mActivity, params, String.valueOf(RummyGraphDBEvents.rummy_smart_correction_time_out));
            }
        }.start();
    } catch (Exception e){
        CommonMethods.logErrorForAll(TAG, e.getMessage(), "startWrongMeldTimer");
    }
    }

	public boolean isGameResultsShowing() {
		return isGameResultsShowing;
	}

 public boolean isMeldScreenIsShowing() {
        return isMeldFragmentShowing;
    }

	/**
	 * Hides the search view and the shared sub-fragment container and resets the results flag.
	 * mMeldGroupList must already exist, because it is cleared here, and the buttons are refreshed
	 * afterwards.
	 */
	private void removeGameResultFragment() {
        hideView(searchGameView);
        hideView(mSubFragment);
        isGameResultsShowing = false;
        mMeldGroupList.clear();
        setTableButtonsUI();
    }

	/**
	 * Same teardown as the results screen for the meld screen: hides the shared container, resets
	 * its flag, empties the meld groups and refreshes the buttons.
	 */
	private void removeMeldCardsFragment() {
        hideView(mSubFragment);
        isMeldFragmentShowing = false;
        mMeldGroupList.clear();
        setTableButtonsUI();
    }

    /*
     * Runs the turn countdown for each seat on a rummy table screen. When a turn starts, a one-second
     * CountDownTimer refreshes that seat's timer view on every tick, and when it runs out it may chain
     * into an auto-extra-time countdown. Seat 1 is the local user's seat, and its ticks also decide
     * from the card count whether the drop button can be used; seats 2 to 6 only show their timers.
     * Turn state lives in isYourTurn and is reported to the hosting TableActivityRummy, which resets
     * and animates the seat icons. The auto-extra-time views are driven by the autoExtraTime flag and
     * the stored event, whose chunk string lights up to three clock icons.
     */

    /**
     * scheduleTime is in whole seconds and position picks the seat views to update. A position
     * outside 1 to 6 still runs the timer but updates no seat.
     */
    private void startPlayerTimer(final int scheduleTime, final int position, final GamePlayer gamePlayer) {
        IamBackFragment iamBackFrag = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());
        if (iamBackFrag != null)
            iamBackFrag.enableIamBackButton();

        // The auto-drop checkbox is hidden on the user's own seat and for a user who has dropped
        // or is waiting.
        if (position == 1 || isUserDropped || isUserWaiting) {
            hideView(mAutoDropPlayer);
        } else {
            // Best-of-2 and best-of-3 tables never show the drop button here. A null mTableDetails
            // counts as a table that does.
            if (mTableDetails == null
                    || (!mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_2") && !mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_3"))) {
                showView(mDropPlayer);
                enableDropButton(mDropPlayer);
                hideView(mAutoDropPlayer);
            }
        }

        ((TableActivityRummy) mActivity).resetPlayerIconsOnTableBtn(tableId);

        // Runs before the timer starts so that every joined player's icon is redrawn at its seat.
        keepDefaultSeatingIcons();

        // The label records which seat started the turn, for example "startPlayerTimer case 3".
        updateTurnEventsToGraphDb(isYourTurn, "startPlayerTimer case " + position);


        // Example: scheduleTime 30 gives a 30000 ms countdown with a tick every 1000 ms, so each
        // tick redraws the seat timer about once a second.
        playerTurnOutTimer = new CountDownTimer(scheduleTime * 1000, 1000) {
            @Override
            public void onTick(long leftTimeInMilliseconds) {

                // Integer division drops the fraction, so 29400 ms left shows as 29 seconds.
                final int seconds = (int) (leftTimeInMilliseconds / 1000);
                switch (position) {
                    case 1:

                        // Seat 1 may still hold another player's turn, so the user id decides
                        // whether this device's user is acting.
                        if (userData.getUserId().equalsIgnoreCase(gamePlayer.getUser_id())) {
                            isYourTurn = true;

                            showHideView(true, mDropPlayer, false);

                            // With exactly 14 cards the user holds an extra card after drawing, so
                            // dropping is disabled. With fewer than 14 the drop button is set up,
                            // but only if no show has been placed.
                            int total = getTotalCards();
                            if (total < 14 && !isPlacedShow) {
                                if (RummyUtils.isAppInDebugMode()) {
                                    Log.d(Cust_TAG, "sam, Total cards= less than 14 calling");
                                }

                                setDropButton();
                            } else if (total == 14) {
                                if (RummyUtils.isAppInDebugMode()) {
                                    Log.d(Cust_TAG, "sam, Total cards= 14 calling");
                                }

                                disableDropButton(mDropPlayer);
                            }

                            showHideView(true, mUserTimerRootLayout, false);

                            // The button flashes only when the user sits at exactly two tables,
                            // presumably to point to this table's turn.
                            if (mApplication.getJoinedTableIds().size() == 2) {
                                ((TableActivityRummy) mActivity).flashButton(getTag());
                            }

                            if (mAutoExtraTimeEvent != null) {
                                Integer.parseInt(mAutoExtraTimeEvent.getAutoExtraTime());
                            }
                        } else {
                            if (RummyUtils.isAppInDebugMode()) {
                                Log.d(Cust_TAG, "sam, userid not matched");
                            }

                            // Another player is on seat 1, so the local user's options are turned
                            // off while the timer still runs.
                            setUserOptions(false);

                            showHideView(true, mUserTimerRootLayout, false);
                        }

                        // The auto-timer text and chunk icons change only when the event carries a
                        // non-null extra-time string.
                        if (autoExtraTime) {
                            showView(mUserAutoTimerRootLayout);
                            if (mAutoExtraTimeEvent != null) {
                                String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                                if (autoTimeStr != null) {
                                    mUserAutoTimerTv.setText(mAutoExtraTimeEvent.getAutoExtraTime());

                                    setAutoExtraTimeChunks(mUserAutoChunksLayout, mAutoExtraTimeEvent.getAutoExtraChunks());
                                }
                            }

                        }
                        // isYourTurn has just been set by the branch above, so setUserTimer sees
                        // this tick's turn ownership.
                        setUserTimer(leftTimeInMilliseconds, seconds, mUserTimerRootLayout, mUserTimerTv, isYourTurn, scheduleTime);
                        updateAnimateNode();
                        break;

                    case 2:
                        if (RummyUtils.isAppInDebugMode()) {
                            Log.d(Cust_TAG, "sam, user case 2 calling");
                        }
                        // A tick for any other seat means it is not the local user's turn, even if
                        // a seat 1 timer ran earlier.
                        isYourTurn = false;
                        showView(mSecondPlayerTimerLayout);

                        if (autoExtraTime) {
                            showView(mSecondPlayerAutoTimerLayout);
                            if (mAutoExtraTimeEvent != null) {
                                String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                                if (autoTimeStr != null) {
                                    mSecondPlayerAutoTimerTv.setText(mAutoExtraTimeEvent.getAutoExtraTime());

                                    setAutoExtraTimeChunks(mSecondPlayerAutoChunksLayout, mAutoExtraTimeEvent.getAutoExtraChunks());
                                }
                            }

                        }


                        setUserTimer(leftTimeInMilliseconds, seconds, mSecondPlayerTimerLayout, mSecondPlayerTimerTv, isYourTurn, scheduleTime);
                        updateAnimateNode();
                        break;

                    case 3:
                        if (RummyUtils.isAppInDebugMode()) {
                            Log.d(Cust_TAG, "sam, user case 3 calling");
                        }
                        isYourTurn = false;
                        showView(mThirdPlayerTimerLayout);

                        if (autoExtraTime) {
                            showView(mThirdPlayerAutoTimerLayout);
                            if (mAutoExtraTimeEvent != null) {
                                String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                                if (autoTimeStr != null) {
                                    mThirdPlayerAutoTimerTv.setText(mAutoExtraTimeEvent.getAutoExtraTime());

                                    setAutoExtraTimeChunks(mThirdPlayerAutoChunksLayout, mAutoExtraTimeEvent.getAutoExtraChunks());
                                }
                            }

                        }

                        setUserTimer(leftTimeInMilliseconds, seconds, mThirdPlayerTimerLayout, mThirdPlayerTimerTv, isYourTurn, scheduleTime);
                        updateAnimateNode();
                        break;

                    case 4:
                        if (RummyUtils.isAppInDebugMode()) {
                            Log.d(Cust_TAG, "sam, user case 4 calling");
                        }
                        isYourTurn = false;
                        showView(mFourthPlayerTimerLayout);

                        if (autoExtraTime) {
                            showView(mFourthPlayerAutoTimerLayout);
                            if (mAutoExtraTimeEvent != null) {
                                String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                                if (autoTimeStr != null) {
                                    mFourthPlayerAutoTimerTv.setText(mAutoExtraTimeEvent.getAutoExtraTime());

                                    setAutoExtraTimeChunks(mFourthPlayerAutoChunksLayout, mAutoExtraTimeEvent.getAutoExtraChunks());
                                }
                            }

                        }

                        setUserTimer(leftTimeInMilliseconds, seconds, mFourthPlayerTimerLayout, mFourthPlayerTimerTv, isYourTurn, scheduleTime);
                        updateAnimateNode();
                        break;

                    case 5:
                        if (RummyUtils.isAppInDebugMode()) {
                            Log.d(Cust_TAG, "sam, user case 5 calling");
                        }
                        isYourTurn = false;
                        showView(mFifthPlayerTimerLayout);

                        if (autoExtraTime) {
                            showView(mFifthPlayerAutoTimerLayout);
                            if (mAutoExtraTimeEvent != null) {
                                String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                                if (autoTimeStr != null) {
                                    mFifthPlayerAutoTimerTv.setText(mAutoExtraTimeEvent.getAutoExtraTime());

                                    setAutoExtraTimeChunks(mFifthPlayerAutoChunksLayout, mAutoExtraTimeEvent.getAutoExtraChunks());
                                }
                            }

                        }

                        setUserTimer(leftTimeInMilliseconds, seconds, mFifthPlayerTimerLayout, mFifthPlayerTimerTv, isYourTurn, scheduleTime);
                        updateAnimateNode();
                        break;

                    case 6:
                        if (RummyUtils.isAppInDebugMode()) {
                            Log.d(Cust_TAG, "sam, user case 6 calling");
                        }
                        isYourTurn = false;
                        showView(mSixthPlayerTimerLayout);

                        if (autoExtraTime) {
                            showView(mSixthPlayerAutoTimerLayout);
                            if (mAutoExtraTimeEvent != null) {
                                String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                                if (autoTimeStr != null) {
                                    mSixthPlayerAutoTimerTv.setText(mAutoExtraTimeEvent.getAutoExtraTime());

                                    setAutoExtraTimeChunks(mSixthPlayerAutoChunksLayout, mAutoExtraTimeEvent.getAutoExtraChunks());
                                }
                            }

                        }

                        setUserTimer(leftTimeInMilliseconds, seconds, mSixthPlayerTimerLayout, mSixthPlayerTimerTv, isYourTurn, scheduleTime);
                        updateAnimateNode();
                        break;
                }

                // Runs on every tick whatever the seat, so it works as a tick counter for hiding
                // the schedule message.
                if (mGameShecduleTv.getVisibility() == View.VISIBLE) {
                    messageVisibleCount++;
                    // messageVisibleCount starts at 1, so the first hide comes after four visible
                    // ticks. Once reset to 0, each later hide comes after five ticks.
                    if (messageVisibleCount == 5) {
                        invisibleView(mGameShecduleTv);
                        messageVisibleCount = 0;
                    }
                }
            }

            // Asks the activity to animate the icon for this seat; the seat is passed as a string,
            // such as "4".
            private void updateAnimateNode() {
                ((TableActivityRummy) mActivity).animPlayerNodeFromFrag(getTag(), String.valueOf(position), true);

            }

            @Override
            public void onFinish() {

                // isAdded() guards the activity lookup in case the fragment has left its activity
                // before the timer ends.
                if (isYourTurn && isAdded()) {

                    IamBackFragment iamBackFrag = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());
                    if (iamBackFrag != null)
                        iamBackFrag.disableIamBackButton();
                }
                // Cleared before the auto timer starts, so any auto-extra-time countdown begins
                // with the turn flag off.
                isYourTurn = false;

                updateTurnEventsToGraphDb(false, "startPlayerTimer onFinish");
                // Cancels the timer held in the field at this moment, which is the newest one
                // started.
                cancelTimer(playerTurnOutTimer);
                if (autoExtraTime) {
                    if (mAutoExtraTimeEvent != null) {
                        String autoTimeStr = mAutoExtraTimeEvent.getAutoExtraTime();
                        // An auto time of "0" means no extra time, so no follow-up timer starts.
                        // Any other value must parse as an integer or parseInt throws.
                        if (autoTimeStr != null && !autoTimeStr.equalsIgnoreCase("0")) {
                            int autoTime = Integer.parseInt(autoTimeStr);
                            startPlayerAutoTimer(autoTime, position, gamePlayer);
                        }

                    }
                }
                // The main timer text is forced to "0" because the last tick usually reports one
                // second or more.
                switch (position) {
                    case 1:
                        mUserTimerTv.setText("0");
                        break;
                    case 2:
                        mSecondPlayerTimerTv.setText("0");
                        break;
                    case 3:
                        mThirdPlayerTimerTv.setText("0");
                        break;
                    case 4:
                        mFourthPlayerTimerTv.setText("0");
                        break;
                    case 5:
                        mFifthPlayerTimerTv.setText("0");
                        break;
                    case 6:
                        mSixthPlayerTimerTv.setText("0");
                        break;
                }

            }
        };
        playerTurnOutTimer.start();
    }

    /*
     * This method is used to keep icons visible irrespective of timers play.
     * */
    private void keepDefaultSeatingIcons() {
        // A null list means nothing is drawn. Players are only placed when table details exist,
        // since the seat layout depends on them.
        if (mJoinedPlayersList != null) {
            for (GamePlayer gamePlayer : mJoinedPlayersList) {
                if (mTableDetails != null) {
                    setPlayerPositionsOnTableBtn(mTableDetails, gamePlayer, false);
                }
            }
        }
    }

    /**
     * autoExtraChunks is expected as "n/..." and only the number before the first slash is read.
     */
    private void setAutoExtraTimeChunks(View chunksLayout, String autoExtraChunks) {

        // Forces the chunks layout visible on every call, even when the chunk string is null or
        // empty.
        showView(chunksLayout);

        ImageView mChunk1 = chunksLayout.findViewById(R.id.auto_chunk_1);
        ImageView mChunk2 = chunksLayout.findViewById(R.id.auto_chunk_2);
        ImageView mChunk3 = chunksLayout.findViewById(R.id.auto_chunk_3);

        // The drawables are looked up by name at run time. A name that is not found returns 0,
        // which leaves the icon without an image.
        int clockOnId = mActivity.getResources().getIdentifier("clock_on", "drawable", mActivity.getPackageName());
        int clockOffId = mActivity.getResources().getIdentifier("clock_off", "drawable", mActivity.getPackageName());

        // All three icons default to on, so a null or empty chunk string, or a count outside 0 to
        // 3, shows three lit clocks.
        mChunk1.setImageResource(clockOnId);
        mChunk2.setImageResource(clockOnId);
        mChunk3.setImageResource(clockOnId);

        if (autoExtraChunks != null && !autoExtraChunks.isEmpty()) {
            // Example: "2/3" splits into ["2", "3"], and splitValue[0] gives 2.
            String[] splitValue = autoExtraChunks.split("/");

            // A non-numeric first part throws NumberFormatException, so the switch below is never
            // reached.
            int usedChunk = Integer.parseInt(splitValue[0]);

            // The count becomes the number of lit clocks from left to right. For example, 1 lights
            // only the first clock, 2 lights the first two and 0 turns all three off.
            switch (usedChunk) {
                case 0:
                    mChunk1.setImageResource(clockOffId);
                    mChunk2.setImageResource(clockOffId);
                    mChunk3.setImageResource(clockOffId);
                    break;
                case 1:
                    mChunk1.setImageResource(clockOnId);
                    mChunk2.setImageResource(clockOffId);
                    mChunk3.setImageResource(clockOffId);
                    break;
                case 2:
                    mChunk1.setImageResource(clockOnId);
                    mChunk2.setImageResource(clockOnId);
                    mChunk3.setImageResource(clockOffId);
                    break;
                case 3:
                    mChunk1.setImageResource(clockOnId);
                    mChunk2.setImageResource(clockOnId);
                    mChunk3.setImageResource(clockOnId);
                    break;
            }
        }

    }

    /*
     * Runs the turn countdown display for one rummy table with up to six seats. startPlayerAutoTimer
     * starts a one-second CountDownTimer, and each tick goes by seat number to that seat's timer
     * views, progress ring and blinking clock chunks. Seat 1 uses the user's own layouts. The ticks
     * also update the shared flags isYourTurn, canLeaveTable, isTossEventRunning and
     * isCardsDistributing, set the drop button, and enable or disable the IamBackFragment, which is
     * looked up by tag through the hosting TableActivityRummy. Card-group updates redraw the hand, and
     * animateUserDiscardCard slides a temporary image from the user's discard area onto the open card.
     */

    /**
     * Starts the turn countdown for seat whichPlayer (1 to 6) lasting seconds. The timer is stored
     * in playerTurnOutTimer, and each tick runs on the thread that created it, so UI calls inside
     * are made from there.
     */
    private void startPlayerAutoTimer(int seconds, int whichPlayer, GamePlayer gamePlayer) {
        final IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity)
                .getFragmentByTag(IamBackFragment.class.getName());
        if (iamBackFragment != null) {
            iamBackFragment.enableIamBackButton();
        }
        // The auto-drop checkbox is hidden for seat 1, when the user has dropped or is waiting,
        // and on every table that is not BEST_OF_2 or BEST_OF_3, including when mTableDetails is
        // null. It is only left as it was for another seat's turn on those two table types.
        if (whichPlayer == 1 || isUserDropped || isUserWaiting) {
            hideView(mAutoDropPlayer);
        } else if (mTableDetails == null || (!mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_2")
                && !mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_3"))) {
            hideView(mAutoDropPlayer);
        }

        updateTurnEventsToGraphDb(isYourTurn, "startPlayerAutoTimer case " + whichPlayer);

        // Example: seconds = 30 gives 30000 ms with a tick every 1000 ms. time is the remaining
        // milliseconds divided by 1000 and truncated, so 29500 ms shows as 29.
        playerTurnOutTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                switch (whichPlayer) {
                    case 1:
                        // Seat 1 is the user's own turn only when the player's id matches the
                        // logged-in user's id, compared without regard to case.
                        if (userData.getUserId().equalsIgnoreCase(gamePlayer.getUser_id())) {
                            isAutoextraTimeRunning = true;
                            isYourTurn = true;
                            showHideView(true, mDropPlayer, false);
                            int totalCards = getTotalCards();
                            // Drop button rule by card count: fewer than 14 cards with no show
                            // placed goes to setDropButton, exactly 14 disables it, and more than
                            // 14 leaves it unchanged.
                            if (totalCards < 14 && !isPlacedShow) {
                                if (RummyUtils.isAppInDebugMode())
                                    Log.d(Cust_TAG, "dev, Total cards= less than 14 calling");
                                setDropButton();
                            } else if (totalCards == 14) {
                                if (RummyUtils.isAppInDebugMode())
                                    Log.d(Cust_TAG, "dev, Total cards= 14 calling");
                                disableDropButton(mDropPlayer);
                            }
                            showHideView(true, mUserTimerRootLayout, false);

                            // With exactly two tables joined, the activity is asked to flash this
                            // fragment's tab (by tag) so the user notices the turn on the other
                            // table.
                            if (mApplication.getJoinedTableIds().size() == 2) {
                                ((TableActivityRummy) mActivity).flashButton(getTag());
                            }
                        } else {
                            // Seat 1 belongs to someone else here, so the user's action options
                            // are turned off while the timer root still shows.
                            setUserOptions(false);
                            showHideView(true, mUserTimerRootLayout, false);
                        }
                        setUserAutoTimer(millisUntilFinished, time, mUserTimerRootLayout, isYourTurn, seconds);
                        // isAdded guards blickChunks, because it reads the fragment's resources,
                        // and Fragment.getResources throws once the fragment is detached.
                        if (isAdded()) {
                            blickChunks(mUserPlayerLayout);
                        }
                        break;
                    // Seats 2 to 6 are handled the same way: the turn is not the user's, so
                    // isYourTurn is cleared and that seat's timer and auto-timer layouts are
                    // shown.
                    case 2:
                        if (RummyUtils.isAppInDebugMode())
                            Log.d(Cust_TAG, "dev, user case 2 calling");
                        isYourTurn = false;
                        showView(mSecondPlayerTimerLayout);
                        showView(mSecondPlayerAutoTimerLayout);
                        setUserAutoTimer(millisUntilFinished, time, mSecondPlayerTimerLayout, isYourTurn, seconds);
                        if (isAdded()) {
                            blickChunks(mSecondPlayerLayout);
                        }
                        break;
                    case 3:
                        if (RummyUtils.isAppInDebugMode())
                            Log.d(Cust_TAG, "dev, user case 3 calling");
                        isYourTurn = false;
                        showView(mThirdPlayerTimerLayout);
                        showView(mThirdPlayerAutoTimerLayout);
                        setUserAutoTimer(millisUntilFinished, time, mThirdPlayerTimerLayout, isYourTurn, seconds);
                        if (isAdded()) {
                            blickChunks(mThirdPlayerLayout);
                        }
                        break;
                    case 4:
                        if (RummyUtils.isAppInDebugMode())
                            Log.d(Cust_TAG, "dev, user case 4 calling");
                        isYourTurn = false;
                        showView(mFourthPlayerTimerLayout);
                        showView(mFourthPlayerAutoTimerLayout);
                        setUserAutoTimer(millisUntilFinished, time, mFourthPlayerTimerLayout, isYourTurn, seconds);
                        if (isAdded()) {
                            blickChunks(mFourthPlayerLayout);
                        }
                        break;
                    case 5:
                        if (RummyUtils.isAppInDebugMode())
                            Log.d(Cust_TAG, "dev, user case 5 calling");
                        isYourTurn = false;
                        showView(mFifthPlayerTimerLayout);
                        showView(mFifthPlayerAutoTimerLayout);
                        setUserAutoTimer(millisUntilFinished, time, mFifthPlayerTimerLayout, isYourTurn, seconds);
                        if (isAdded()) {
                            blickChunks(mFifthPlayerLayout);
                        }
                        break;

                    case 6:
                        if (RummyUtils.isAppInDebugMode())
                            Log.d(Cust_TAG, "dev, user case 6 calling");
                        isYourTurn = false;
                        showView(mSixthPlayerTimerLayout);
                        showView(mSixthPlayerAutoTimerLayout);
                        setUserAutoTimer(millisUntilFinished, time, mSixthPlayerTimerLayout, isYourTurn, seconds);
                        if (isAdded()) {
                            blickChunks(mSixthPlayerLayout);
                        }
                        break;

                }
                // Runs on every tick for any seat, so the schedule message times out no matter
                // whose turn it is.
                if (mGameShecduleTv.getVisibility() == View.VISIBLE) {
                    messageVisibleCount++;
                    if (messageVisibleCount == 5) {
                        invisibleView(mGameShecduleTv);
                        messageVisibleCount = 0;
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isYourTurn && isAdded()) {
                    final IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity)
                            .getFragmentByTag(IamBackFragment.class.getName());
                    if (iamBackFragment != null) {
                        iamBackFragment.disableIamBackButton();
                    }
                }
                isYourTurn = false;

                updateTurnEventsToGraphDb(isYourTurn, "startPlayerAutoTimer onFinish ");

                // Cancels the timer that just finished so playerTurnOutTimer no longer counts. The
                // switch below then sets that seat's label to "0", because the label is only
                // updated on ticks.
                cancelTimer(playerTurnOutTimer);
                switch (whichPlayer) {
                    case 1:
                        mUserAutoTimerTv.setText("0");
                        break;
                    case 2:
                        mSecondPlayerAutoTimerTv.setText("0");
                        break;
                    case 3:
                        mThirdPlayerAutoTimerTv.setText("0");
                        break;
                    case 4:
                        mFourthPlayerAutoTimerTv.setText("0");
                        break;
                    case 5:
                        mFifthPlayerAutoTimerTv.setText("0");
                        break;
                    case 6:
                        mSixthPlayerAutoTimerTv.setText("0");
                        break;
                }
            }
        }.start();
    }

    /**
     * Blinks the clock chunk that is currently lit in a seat layout. Chunks are checked from 3
     * down to 1, so the highest-numbered chunk showing clock_on is picked. Drawables are matched
     * by comparing constant states with a freshly loaded clock_on drawable. If no chunk is lit,
     * nothing happens.
     */
    private void blickChunks(View layout) {
        ImageView chunk1 = (ImageView) layout.findViewById(R.id.auto_chunk_1);
        ImageView chunk2 = (ImageView) layout.findViewById(R.id.auto_chunk_2);
        ImageView chunk3 = (ImageView) layout.findViewById(R.id.auto_chunk_3);

        ImageView chunk = chunk1;

        if (chunk3.getDrawable().getConstantState() == mActivity.getResources()
                .getDrawable(getResources().getIdentifier("clock_on", "drawable", mActivity.getPackageName())).getConstantState()) {
            chunk = chunk3;
        } else if (chunk2.getDrawable().getConstantState() == mActivity.getResources()
                .getDrawable(getResources().getIdentifier("clock_on", "drawable", mActivity.getPackageName())).getConstantState()) {
            chunk = chunk2;
        } else if (chunk1.getDrawable().getConstantState() == mActivity.getResources()
                .getDrawable(getResources().getIdentifier("clock_on", "drawable", mActivity.getPackageName())).getConstantState()) {
            chunk = chunk1;
        } else {
            chunk = null;
        }

        if (chunk != null) {
            final ImageView chunkToBlink = chunk;
            // Background thread: count goes 1, 2, 3, so the loop runs twice. Each pass posts one
            // on/off swap to the UI thread and sleeps 500 ms, giving on, off, on over about a
            // second, and the chunk ends in its starting state. Sleeping here keeps the UI thread
            // free, and view changes go through runOnUiThread because views may only be touched on
            // that thread.
            Thread t = new Thread() {
                @Override
                public void run() {
                    int count = 1;
                    while (count <= 2) {
                        count++;
                        try {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (chunkToBlink.getDrawable().getConstantState() == mActivity.getResources()
                                            .getDrawable(mActivity.getResources()
                                                    .getIdentifier("clock_on", "drawable", mActivity.getPackageName())).getConstantState()) {
                                        TLog.e("dev", "changing clock off");
                                        chunkToBlink.setImageDrawable(mActivity.getResources().
                                                getDrawable(mActivity.getResources()
                                                        .getIdentifier("clock_off", "drawable", mActivity.getPackageName())));
                                    } else {
                                        TLog.e("dev", "changing clock on");
                                        chunkToBlink.setImageDrawable(mActivity.getResources()
                                                .getDrawable(mActivity.getResources()
                                                        .getIdentifier("clock_on", "drawable", mActivity.getPackageName())));
                                    }
                                }
                            });
                            sleep(500);
                        } catch (InterruptedException e) {
                            // An interrupt is only logged; the loop keeps going until both swaps
                            // are done.
                            CommonMethods.logErrorForAll(TAG, e.getMessage(), "blickChunks");
                        }
                    }
                }
            };
            t.start();
        }
    }

    private void setUpExtraTimeUI() {
        if (mAutoExtraTimeEvent != null) {
            Integer.parseInt(mAutoExtraTimeEvent.getAutoExtraChunks().split("/")[0]);
        }
    }

    /**
     * BEST_OF_2 and BEST_OF_3 tables always keep the drop button disabled; every other table type,
     * or a missing mTableDetails, shows and enables it.
     */
    private void setDropButton() {
        if (mTableDetails != null && (mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_2")
                || mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_3"))) {
            disableDropButton(mDropPlayer);
        } else {
            showView(mDropPlayer);
            enableDropButton(mDropPlayer);
        }
    }

    private void setUserTimer(long leftMillis, int seconds,
                              View layout, TextView userAutoTimerTv,
                              boolean isMyturn, int totalSeconds) {
        layout.setVisibility(View.VISIBLE);
        int value = (int) leftMillis / 1000;
        // In the last 10 seconds of the user's own turn the leave dialog is closed, leaving is
        // blocked, and the toss and card-distribution flags are cleared. Any other tick allows
        // leaving again.
        if (isMyturn && seconds <= 10) {
            dismissDialog(mLeaveDialog);
            canLeaveTable = false;
            isTossEventRunning = false;
            isCardsDistributing = false;
            // Sound and vibration run off the calling thread, and only when this table is the
            // activity's active one.
            Thread t = new Thread(() -> {
                String activeTable = ((TableActivityRummy) mActivity).getActiveTableId();
                if (activeTable.equalsIgnoreCase(tableId)) {
                    SoundPoolManager.getInstance().playSound(R.raw.clock);
                    VibrationManager.getInstance().vibrate(1);
                }
            });
            t.start();
        } else {
            canLeaveTable = true;
        }
        ((TableActivityRummy) mActivity).updateTableUserTurnCount(getTag(), leftMillis / 1000, isMyturn);
        userAutoTimerTv.setText("" + leftMillis / 1000);
        CircleProgressView view = layout.findViewById(R.id.player_timer);
        view.setVisibility(View.VISIBLE);
        // The ring maximum comes from the table's turn timeout when it exists (parsed as an
        // integer), otherwise from totalSeconds. Example: timeout "30" with 15 s left draws 15/30.
        if (mTableDetails != null && mTableDetails.getTurnTimeout() != null) {
            view.setMaxValue(Integer.parseInt(mTableDetails.getTurnTimeout()));
        } else {
            view.setMaxValue(totalSeconds);
        }
        view.setValue(value);
        // Colour bands by seconds left: 20 or more is green, 10 to 19 is yellow, under 10 is red.
        // With 15 left the bar is yellow.
        if (value >= 20) {
            view.setBarColor(ContextCompat.getColor(getContext(), R.color.timer_green));
        } else if (value < 20 && value >= 10) {
            view.setBarColor(ContextCompat.getColor(getContext(), R.color.timer_yellow));
        } else {
            view.setBarColor(ContextCompat.getColor(getContext(), R.color.timer_red));
        }

        if (seconds < 5) {
            final IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity)
                    .getFragmentByTag(IamBackFragment.class.getName());
            if (iamBackFragment == null) {
                return;
            }
            if (isMyturn) {
                iamBackFragment.disableIamBackButton();
            } else {
                iamBackFragment.enableIamBackButton();
            }
        } else {
            final IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity)
                    .getFragmentByTag(IamBackFragment.class.getName());
            if (iamBackFragment != null) {
                iamBackFragment.enableIamBackButton();
            }
        }
    }

    private void setUserAutoTimer(long leftMillis, int seconds,
                                  View layout, boolean isMyturn, int totalSeconds) {
        layout.setVisibility(View.VISIBLE);
        int value = (int) leftMillis / 1000;
        // Same last-10-seconds rule as setUserTimer: the leave dialog is closed, leaving is
        // blocked, and the toss and distribution flags are cleared. Any other tick sets
        // canLeaveTable back to true.
        if (isMyturn && seconds <= 10) {
            dismissDialog(mLeaveDialog);
            canLeaveTable = false;
            isTossEventRunning = false;
            isCardsDistributing = false;
            String activeTable = ((TableActivityRummy) mActivity).getActiveTableId();
            if (activeTable.equalsIgnoreCase(tableId)) {
                SoundPoolManager.getInstance().playSound(R.raw.clock);
                VibrationManager.getInstance().vibrate(1);
            }
        } else {
            canLeaveTable = true;
        }
        if (seconds < 5 && isMyturn) {
            setUpExtraTimeUI();
        }
        ((TableActivityRummy) mActivity).updateTableUserTurnCount(getTag(), leftMillis / 1000, isMyturn);
        CircleProgressView view = layout.findViewById(R.id.player_timer);
        view.setVisibility(View.VISIBLE);
        view.setMaxValue(totalSeconds);

        // A table turn timeout, when present, sets the ring maximum, so the ring is scaled to the
        // table setting rather than to this timer's length.
        if (mTableDetails != null && mTableDetails.getTurnTimeout() != null) {
            view.setMaxValue(Integer.parseInt(mTableDetails.getTurnTimeout()));
        } else {
            view.setMaxValue(totalSeconds);
        }

        view.setBarColor(ContextCompat.getColor(getContext(), R.color.timer_red));
        view.setValue(value);

        final IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity)
                .getFragmentByTag(IamBackFragment.class.getName());

        if (iamBackFragment == null) {
            return;
        }

        // The early return above means nothing changes when no IamBackFragment is attached to the
        // activity.
        if (isMyturn) {
            iamBackFragment.disableIamBackButton();
        } else {
            iamBackFragment.enableIamBackButton();
        }
    }

    private void sortPlayerCards() {
        dismissQuickMenu();
        sortPlayerStack();
    }

    /**
     * Returns the field. The local variable of the same name in animateUserDiscardCard hides it,
     * so that animation never changes this value.
     */
    public PlayingCard getDiscardedCard() {
        return mDiscardedCard;
    }

    /**
     * Takes the caller's group list as the new hand layout and redraws at once through
     * setGroupView(false).
     */
    public void updateCardsGroup(ArrayList<ArrayList<PlayingCard>> mGroupList) {
        this.mGroupList = mGroupList;
        updateCardsView();
    }

    public void updateCardsView() {
        setGroupView(false);
    }

    private void animateUserDiscardCard() {
        if (!((TableActivityRummy) mActivity).isFromIamBack()) {
            mUserDiscardLaout.removeAllViews();
            mUserDiscardLaout.invalidate();
            clearAnimationData();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            ImageView dummyImage = new ImageView(getContext());
            dummyImage.setLayoutParams(lp);
            if (mDiscardImage != null) {
                dummyImage.setImageDrawable(mDiscardImage);
            } else {
                dummyImage.setImageResource(mActivity.getResources().getIdentifier(
                        "closedcard", "drawable", mActivity.getPackageName()));
            }
            dummyImage.setVisibility(View.INVISIBLE);
            mUserDiscardLaout.addView(dummyImage);
            mDummyVies.add(dummyImage);
            // The image that moves is the first entry of mDummyVies. It is made visible and
            // carried to mOpenCard over 400 ms.
            ImageView mDiscardedCard = mDummyVies.get(0);
            mDiscardedCard.setVisibility(View.VISIBLE);
            TransferAnimation transferAnimation = new TransferAnimation(mDiscardedCard);
            transferAnimation.setDuration(400);
            transferAnimation.setListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the move the temporary image is removed and the animation data
                    // cleared, so the next discard starts from an empty layout.
                    mUserDiscardLaout.removeAllViews();
                    mUserDiscardLaout.invalidate();
                    clearAnimationData();
                }
            });
            transferAnimation.setDestinationView(mOpenCard).animate();
        }
    }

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
            // When this is the only joined table and the player is not moving or switching to
            // another table, the activity is marked as backing out.
            if (RummyApplication.getInstance().getJoinedTableIds().size() == 1 && !isMoveToOtherTable && !isSwitchTable) {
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

    /*
     * Classifies the player's card groups at a rummy table and shows a label and icon under each of
     * the first eight groups. checkPureImpure tests each group, in a fixed order, as a pure sequence,
     * a sequence, a set, or a small all-joker group, and records one code and one valid flag per
     * group. countScore then applies the hand-level rule: melds other than pure sequences only count
     * when the hand holds a pure sequence and at least two sequences. It writes each label and adds
     * the points of invalid groups to mLatestHintSum. setLeftMargin then centres each label under its
     * group, using positions from mRummyView. Every joker test reads the shared mJockerCard, and
     * checkPureImpure must run whole each time, since it first hides and zeroes all labels.
     */

    /**
     * Gives each group the first test it passes and records a code and a valid flag for it, which
     * countScore then renders. Null or empty groups add no entry to either list, so the lists can
     * be shorter than arrayLists.
     */
    private void checkPureImpure(ArrayList<ArrayList<PlayingCard>> arrayLists) {
        // Hides every label and zeroes its margin first, so a group that disappeared since the
        // last call does not keep a stale label.
        resetAllGroupsCountUI();

        // number of melds found per type: pure sequence, sequence, set, all jokers
        Map<String,Integer> pureImpCount = new HashMap<>();
        // Codes stored in meldPositionList; the counts cap the pure-sequence and sequence tests at
        // four matches each.
        pureImpCount.put("plf", 0);
        pureImpCount.put("lf", 0);
        pureImpCount.put("s", 0);
        pureImpCount.put("aj", 0);


        // Parallel lists: entry k holds the code and the valid flag of the k-th non-empty group.
        List<String> meldPositionList = new ArrayList<>();
        List<Boolean> result = new ArrayList<>();
        for (int i = 0; i < arrayLists.size(); i++) {
            if (i >= 13) break; //limit 13 groups
            boolean setOrSequenceCard;
            if (arrayLists.get(i) != null && arrayLists.get(i).size() > 0) { // Group is not empty
                // Once four pure sequences are found, later groups skip this test and fall through
                // to the sequence and set checks.
                if (pureImpCount.get("plf") < 4) {
                    // pureLifeCheck sorts the group's cards by face in place, so any group of
                    // three or more cards that reaches this call is reordered.
                    boolean PureLifeCheck = pureLifeCheck(arrayLists.get(i));
                    if (PureLifeCheck) {
                        result.add(PureLifeCheck);
                        meldPositionList.add("plf");
                        pureImpCount.put("plf", pureImpCount.get("plf") + 1);
                        continue;
                    }
                }

                if (pureImpCount.get("lf") < 4) {
                    boolean ExtraLifeCheck = extraLifeCheck(arrayLists.get(i));
                    if (ExtraLifeCheck) {
                        result.add(ExtraLifeCheck);
                        meldPositionList.add("lf");
                        pureImpCount.put("lf", pureImpCount.get("lf") + 1);
                        continue;
                    }
                }

                // A group that fails the pure-sequence, sequence and set tests gets one more
                // chance below as an all-joker group.
                setOrSequenceCard = SetCheck(arrayLists.get(i));
                if (setOrSequenceCard) {
                    result.add(setOrSequenceCard);
                    meldPositionList.add("s");
                    pureImpCount.put("s", pureImpCount.get("s") + 1);
                } else {
                    // Only groups of one or two cards can count as all jokers; larger groups that
                    // fail the set test go straight to "none".
                    if (arrayLists.get(i).size() < 3) {
                        int allHavejokers = 0;
                        for (int j = 0; j < arrayLists.get(i).size(); j++) {
                            if (isCardJoker(arrayLists.get(i).get(j))) {
                                allHavejokers++;
                            }
                        }

                        // Example: two jokers give allHavejokers 2, equal to the size, so the
                        // group is marked "aj" and valid; one joker plus a plain card gives 1 of 2
                        // and becomes "none".
                        if (allHavejokers == arrayLists.get(i).size() && allHavejokers != 0) {//all have jokers
                            result.add(true);
                            meldPositionList.add("aj");
                            pureImpCount.put("aj", pureImpCount.get("aj") + 1);
                            continue;
                        }
                    }

                    result.add(false);
                    meldPositionList.add("none");
                }

            }

        }

        TLog.e("devuser pure impure", "position " + meldPositionList.toString());
        TLog.e("devuser pure impure", "meld result " + result.toString());

        // countScore reads resources through getActivity(), which needs the fragment attached;
        // when it is detached, the labels stay hidden from the reset above.
        if (isAdded()) {
            countScore(meldPositionList, result, arrayLists);
        }

        // Positions the labels only when the game view is present; otherwise they keep the zero
        // margins set by the reset.
        if (mRummyView != null) {
            // get margin start and end of all groups
            ArrayList<ArrayList<Integer>> groupStartEndMargin = mRummyView
                    .getGroupStartEndMargin();

            //reset margins of all groups to 0
            resetAllViewMargin();
            // Only positions 0 to 7 have a label view, so any further margin entries are ignored.
            for (int pos = 0; pos < groupStartEndMargin.size(); pos++) {
                if (pos == 0)
                    setLeftMargin(group_1,groupStartEndMargin.get(pos));
                else if (pos == 1)
                    setLeftMargin(group_2,groupStartEndMargin.get(pos));
                else if (pos == 2)
                    setLeftMargin(group_3,groupStartEndMargin.get(pos));
                else if (pos == 3)
                    setLeftMargin(group_4,groupStartEndMargin.get(pos));
                else if (pos == 4)
                    setLeftMargin(group_5,groupStartEndMargin.get(pos));
                else if (pos == 5)
                    setLeftMargin(group_6,groupStartEndMargin.get(pos));
                else if (pos == 6)
                    setLeftMargin(group_7,groupStartEndMargin.get(pos));
                else if (pos == 7)
                    setLeftMargin(group_8,groupStartEndMargin.get(pos));
            }
        }
    }

    /**
     * Centres one label under its group. margins holds the group's start and end positions, which
     * are added to converted pixel values, so they are treated as pixels here; the result is
     * converted back to dp for setViewMargin.
     */
    private void setLeftMargin(View view, ArrayList<Integer> margins) {
        TLog.e("devuser","fix margin group ="+fix_Left_margin_groups);
        showView(view);
        // Midpoint of the group plus one card width, nudged right by 4dp. Example: start 100, end
        // 300, card width 60px and 4dp as 8px give (100+300+60)/2+8 = 238, and a label 80px wide
        // is then placed at 238-40 = 198px.
        int left = (margins.get(0) + margins.get(1) + RummyUtils.convertDpToPixel(GameRoomCustomScreenLess700.stackCardWidth)) / 2
                + RummyUtils.convertDpToPixel(4);
        // measure(0, 0) passes unspecified specs, which gives the label's natural width even
        // before layout so it can be centred.
        view.measure(0, 0);
        left = left - view.getMeasuredWidth() / 2;
        // set margin to group view
        RummyUtils.setViewMargin(view, RummyUtils.convertPixelsToDp(left), 0,
                0, 0);

    }

    //reset all group count ui and margins
    private void resetAllGroupsCountUI() {
        invisibleView(group_1);
        invisibleView(group_2);
        invisibleView(group_3);
        invisibleView(group_4);
        invisibleView(group_5);
        invisibleView(group_6);
        invisibleView(group_7);
        invisibleView(group_8);

        RummyUtils.setViewMargin(group_1,0,0,0,0);
        RummyUtils.setViewMargin(group_2,0,0,0,0);
        RummyUtils.setViewMargin(group_3,0,0,0,0);
        RummyUtils.setViewMargin(group_4,0,0,0,0);
        RummyUtils.setViewMargin(group_5,0,0,0,0);
        RummyUtils.setViewMargin(group_6,0,0,0,0);
        RummyUtils.setViewMargin(group_7,0,0,0,0);
        RummyUtils.setViewMargin(group_8,0,0,0,0);
    }

    /**
     * Gives the count text and the icon the same visibility so the two never disagree.
     */
    private void setGameHintsVisibility(View v1,int visib,View v2) {
        v1.setVisibility(visib);
        v2.setVisibility(visib);
    }

    /**
     * Renders each group's label from the classification and totals the points of invalid groups.
     * The lists are indexed together by position, and entries past index 7 change only their flag.
     */
    private void countScore(List<String> meldPositionList, List<Boolean> result, ArrayList<ArrayList<PlayingCard>> arrayLists){
        // Reset so the total reflects only this run, not earlier calls.
        mLatestHintSum = 0;
        TextView gcount;
        ImageView gIcon;

        int pure_include = 0;
        // Sequences of both kinds count toward the two sequences the hand needs; at least one of
        // them must be pure.
        int total_life_count = Collections.frequency(meldPositionList, "plf") + Collections.frequency(meldPositionList, "lf");
        int pureLife_Count = Collections.frequency(meldPositionList, "plf");
        TLog.e("devuser", "pure life count =" + pureLife_Count + " life count= " + total_life_count);
        // Example: codes [plf, s, none] give 1 pure and 1 total, so pure_include stays 0 and the
        // set becomes invalid. Codes [plf, lf, s] give 2 in total, so the set stays valid.
        if (pureLife_Count != 0 && total_life_count >= 2)
            pure_include = 1;


        // Read once per run; it defaults to showing hints when the preference was never set.
        // Hidden labels use INVISIBLE, so each label keeps its space.
        boolean IsGameHintOn = RummyPrefManager.getBool(mActivity, "gamehints", true);
        for (int father_index = 0; father_index < result.size(); father_index++) {
            // Without the required sequences, every group except pure sequences and all-joker
            // groups is shown invalid and scored; "none" groups are already false.
            if (!meldPositionList.get(father_index).equalsIgnoreCase("plf") && pure_include == 0
                    && !meldPositionList.get(father_index).equalsIgnoreCase("aj")) {
                result.set(father_index, false);
            }

            // Each branch below repeats the same steps for one label: a valid group shows its meld
            // name with the tick, and an invalid group shows "Invalid" and its points with the
            // cross.
            if (father_index == 0) {
                gcount = (TextView) group_1.findViewById(R.id.group_1_count);
                gIcon = (ImageView) group_1.findViewById(R.id.group_1_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    // The drawable is looked up by resource name at run time through the package
                    // name.
                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    // The group's card points are shown in brackets and added to the running
                    // total; for example, a 10 and a 5 give "Invalid (15)".
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                // invalidate redraws and requestLayout remeasures, since the new text can change
                // the label's width.
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 1) {
                // Same steps as the first label, for the second group.
                gcount = (TextView) group_2.findViewById(R.id.group_2_count);
                gIcon = (ImageView) group_2.findViewById(R.id.group_2_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 2) {
                // Same steps for the third group.
                gcount = (TextView) group_3.findViewById(R.id.group_3_count);
                gIcon = (ImageView) group_3.findViewById(R.id.group_3_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 3) {
                // Same steps for the fourth group.
                gcount = (TextView) group_4.findViewById(R.id.group_4_count);
                gIcon = (ImageView) group_4.findViewById(R.id.group_4_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 4) {
                // Same steps for the fifth group.
                gcount = (TextView) group_5.findViewById(R.id.group_5_count);
                gIcon = (ImageView) group_5.findViewById(R.id.group_5_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 5) {
                // Same steps for the sixth group.
                gcount = (TextView) group_6.findViewById(R.id.group_6_count);
                gIcon = (ImageView) group_6.findViewById(R.id.group_6_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 6) {
                // Same steps for the seventh group.
                gcount = (TextView) group_7.findViewById(R.id.group_7_count);
                gIcon = (ImageView) group_7.findViewById(R.id.group_7_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 7) {
                // Same steps for the eighth group, the last one with a label view.
                gcount = (TextView) group_8.findViewById(R.id.group_8_count);
                gIcon = (ImageView) group_8.findViewById(R.id.group_8_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }

            // Called on every iteration, so all eight containers are redrawn and remeasured once
            // per classified group.
            invalidateAllGroup();
        }
    }

    /**
     * Requests a redraw and a new layout pass for all eight containers, so their moved or resized
     * labels are shown.
     */
    private void invalidateAllGroup(){
        group_1.invalidate();
        group_1.requestLayout();

        group_2.invalidate();
        group_2.requestLayout();

        group_3.invalidate();
        group_3.requestLayout();

        group_4.invalidate();
        group_4.requestLayout();

        group_5.invalidate();
        group_5.requestLayout();

        group_6.invalidate();
        group_6.requestLayout();

        group_7.invalidate();
        group_7.requestLayout();

        group_8.invalidate();
        group_8.requestLayout();
    }

    /**
     * Maps a meld code to its label text. countScore only calls it for valid groups, so the
     * "impure" fallback covers any other code.
     */
    private String getPureImpureText(String value) {
        if (value.equalsIgnoreCase("plf")) {
            return "Pure Sequence";
        } else if (value.equalsIgnoreCase("lf")) {
            return "Sequence";
        } else if (value.equalsIgnoreCase("s")) {
            return "Set";
        } else if (value.equalsIgnoreCase("aj")) {
            return "joker";
        } else {
            return "impure";
        }
    }

    /**
     * Sums the numeric value strings of the non-joker cards; jokers add nothing. Example: values
     * 10 and 5 plus a joker give 15, and an empty group gives 0. A value that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    private int countScorewithCards(ArrayList<PlayingCard> list) {

        int score = 0;
        for (int i = 0; i < list.size(); i++) {
            if (isCardJoker(list.get(i))) {
                score = score + 0;
            } else {
                score = score + Integer.parseInt(list.get(i).getValue());
            }
        }
        return score;
    }

    /**
     * Decides jokers by face alone, ignoring suit; any missing joker, card or face counts as not a
     * joker.
     */
    private boolean isCardJoker(PlayingCard card) {
        if (mJockerCard == null ) return false;

        if(card == null) return false;

        if (mJockerCard.getFace() == null) {
            return false;
        }
        if (card.getFace() == null) {
            return false;
        }
        // A joker card of face 0 makes every ace (face 1) wild; otherwise every card with the
        // joker's face, in any suit, is wild. A card of face "0" is a joker in both cases.
        if (Integer.parseInt(mJockerCard.getFace()) == 0) {
            if (Integer.parseInt(card.getFace()) == 1 || card.getFace().equalsIgnoreCase("0")) {
                return true;
            }
        } else {
            if (mJockerCard.getFace().equalsIgnoreCase(card.getFace()) || card.getFace().equalsIgnoreCase("0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts three or more cards of one suit with consecutive faces and no joker substitution. It
     * has side effects on the caller's group: the cards are sorted, and an accepted ace-high run
     * is left with its ace last.
     */
    private boolean pureLifeCheck(ArrayList<PlayingCard> list) {
        ArrayList<PlayingCard> playingCardArrayList;
        if (list.size() < 3) {// a sequence needs at least 3 cards
            return false;
        }
        // setSequence returns the same list object, so the caller's group is reordered here.
        playingCardArrayList = setSequence(list);
        // The ace-high branch is taken when the sorted faces start with an ace, end with a king,
        // and the second card is neither a 2 nor another ace. Example: Q K A sorts to 1,12,13 and
        // goes to the else branch; A 2 K sorts to 1,2,13 and stays here, where 2 to 13 fails.
        if (!(Integer.parseInt(playingCardArrayList.get(playingCardArrayList.size() - 1).getFace()) == 13
                && Integer.parseInt(playingCardArrayList.get(0).getFace()) == 1
                && (Integer.parseInt(playingCardArrayList.get(1).getFace()) != 1 && Integer.parseInt(playingCardArrayList
                .get(1).getFace()) != 2))) { // not an ace-high run ending in king
            for (int j = 0; j < playingCardArrayList.size(); j++) {
                // Reaching the last index means every adjacent pair passed, so the run is
                // accepted.
                if (j == playingCardArrayList.size() - 1) {
                    // Any face set to 14 is put back to 1 before each return, so the ace keeps its
                    // normal face for other code.
                    for (PlayingCard c : playingCardArrayList) {
                        if (Integer.parseInt(c.getFace()) == 14) {
                            c.setFace("1");
                        }
                    }
                    return true;
                }
                // Each adjacent pair must share a suit and differ in face by 1 or 12; the first
                // failing pair ends the scan with false.
                if (!((Math.abs(Integer.parseInt(playingCardArrayList.get(j).getFace())
                        - Integer.parseInt(playingCardArrayList.get(j + 1).getFace())) == 1
                        || Math.abs(Integer.parseInt(playingCardArrayList.get(j).getFace())
                                - Integer.parseInt(playingCardArrayList.get(j + 1).getFace())) == 12)
                        && playingCardArrayList.get(j).getSuit()
                                .equalsIgnoreCase(playingCardArrayList.get(j + 1).getSuit()))) {
                    break;
                }
            }
            for (PlayingCard c : playingCardArrayList) {
                if (Integer.parseInt(c.getFace()) == 14) {
                    c.setFace("1");
                }
            }
            return false;

        } else {
            // move the ace after the king as face 14
            PlayingCard lc = playingCardArrayList.remove(0);
            // The ace now counts as 14 after the king, so Q K A checks as 12,13,14. The ace stays
            // at the end of the list after its face is restored.
            lc.setFace("14");
            playingCardArrayList.add(lc);
            for (int j = 0; j < playingCardArrayList.size(); j++) {
                if (j == playingCardArrayList.size() - 1) {
                    for (PlayingCard c : playingCardArrayList) {
                        if (Integer.parseInt(c.getFace()) == 14) {
                            c.setFace("1");
                        }
                    }
                    return true;
                }
                // In this branch only a difference of exactly 1 in the same suit passes.
                if (Math.abs(Integer.parseInt(playingCardArrayList.get(j).getFace())
                        - Integer.parseInt(playingCardArrayList.get(j + 1).getFace())) == 1
                        && playingCardArrayList.get(j).getSuit()
                                .equalsIgnoreCase(playingCardArrayList.get(j + 1).getSuit())) {
                } else {
                    break;

                }
            }
            for (PlayingCard c : playingCardArrayList) {
                if (Integer.parseInt(c.getFace()) == 14) {
                    c.setFace("1");
                }
            }
            return false;
        }
    }

    // bubble sort by face value, in place
    private ArrayList<PlayingCard> setSequence(ArrayList<PlayingCard> list) {
        // Repeats full passes, swapping neighbours whose faces are out of order, until a pass
        // makes no swap. It parses faces as integers on every comparison, and equal faces are
        // never swapped.
        boolean alreadyDone = false;
        int n;
        while (!alreadyDone) {
            n = 0;
            for (int j = 0; j < list.size() - 1; j++) {
                if (Integer.parseInt(list.get(j).getFace()) > Integer.parseInt(list.get(j + 1).getFace())) {
                    PlayingCard lc = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, lc);
                    n = n + 1;
                }
            }
            // A pass with no swap means the list is sorted; a list of zero or one card finishes
            // after its first pass.
            if (n == 0) {
                alreadyDone = true;
            }
        }

        return list;
    }

    /*
     * Handles the player's show and meld step at a rummy table, and shows the results popup. Two local
     * checks test card groups as meld types. extraLifeCheck tests a same-suit run with wildcards, and
     * SetCheck tests same-face groups. To open the meld popup, launchMeldFragment reads the current
     * groups from mRummyView, logs analytics and sets the screen flags. It then wires Yes and Cancel,
     * and Yes reaches sendCardsToEngine. The show request and the card-removal helpers share tableId,
     * mGameId, userData and mActivity with the rest of the table. They also keep the local group list
     * mGroupList in step with the view.
     */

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

    /*
     * Drives part of a rummy table screen: it shows card backs for seated opponents, sends meld checks
     * and tournament queries to the game engine, and keeps a tournament top bar with a level
     * countdown, entry type, prize, balance and per-seat ranks. Engine connection changes come in
     * through an EventBus subscriber, which cancels the shared turn, schedule and meld timers.
     * Tournament mode is chosen either from the fragment arguments or from isTourneyTable(), and both
     * paths switch between the tourney bar and the normal top bar. The level countdown depends on
     * mLevelsResponse being filled before setLevelTimer runs. Rank display needs mPlayersList,
     * mPlayerBoxesForRanks and mPlayersRank to agree on user ids and the tournament id.
     */

    /**
     * EventBus handler that matches on the enum constant's name, case-insensitively. A disconnect
     * keeps the timers running only when graceful loading is enabled, and it always closes the
     * meld cards view. A reconnect always cancels the timers and needs the host activity to be a
     * TableActivityRummy because of the cast.
     */
    @Subscribe
    public void onMessageEvent(GameEvent event)
    {
        if (event.name().equalsIgnoreCase("SERVER_DISCONNECTED"))
        {
            if (!RummyUtils.IS_GRACEFUL_LOADING_ENABLED)
            {
                cancelTimers();
            }
            isMeldFragmentShowing = false;
            hideView(mMeldCardsView);
        }
        else if (event.name().equalsIgnoreCase("SERVER_CONNECTED"))
        {
            dismissLoadingDialog();
            cancelTimers();
            ((TableActivityRummy) mActivity).hideNotConnectedToEngineUI();
        }
    }

    /**
     * Hides the quick action and stops the player turn, game schedule and meld timers through the
     * shared cancelTimer helper, so one call resets all time-driven UI on the table.
     */
    public void cancelTimers()
    {
        hideQuickAction();
        cancelTimer(playerTurnOutTimer);
        cancelTimer(mGameScheduleTimer);
        cancelTimer(meldTimer);
    }

    /**
     * Shows the card-back image for an opponent's seat unless that player joined mid-game. A null
     * seat counts as "1", which has no case, so nothing is shown for it. Seat "4" with
     * isMiddleJoin false, for example, shows mPlayer4Cards.
     */
    private void setUpPlayerCardsUI(GamePlayer gamePlayer)
    {
        if (mGamePlayerMap.get(gamePlayer.getUser_id()) != null)
        {
            gamePlayer.setPlayerlevel(mGamePlayerMap.get(gamePlayer.getUser_id()).getPlayerlevel());
        }

        int seat = Integer.parseInt(gamePlayer.getSeat() != null ? gamePlayer.getSeat() : "1");
        switch (seat)
        {
            case 2:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer2Cards);
                break;
            case 3:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer3Cards);
                break;
            case 4:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer4Cards);
                break;
            case 5:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer5Cards);
                break;
            case 6:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer6Cards);
                break;

        }
    }

    /**
     * Sends a local in-process broadcast with the action TURN_UPDATE_EVENT and a boolean extra
     * turn_update, so other components on the table screen can show or hide their turn timer. Any
     * failure is logged and dropped.
     */
    private void sendTurnUpdateMessage(boolean showTimer)
    {
        try
        {
            Intent turnUpdateIntent = new Intent("TURN_UPDATE_EVENT");
            turnUpdateIntent.putExtra("turn_update", showTimer);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(turnUpdateIntent);
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "sendTurnUpdateMessage");
        }
    }

    /**
     * Builds a check_meld request from the grouped cards and sends it to the engine, with
     * checkMeldListner handling the reply. The hand is first trimmed by
     * checkDiscardedCardIfPresent, and each inner list becomes one MeldBox in the same order.
     */
    private void checkMeld(ArrayList<ArrayList<PlayingCard>> meldBoxes)
    {
        Log.d(TAG, "Inside checkMeld************************************");
        meldBoxes = checkDiscardedCardIfPresent(meldBoxes);
        List<MeldBox> meldBoxesUpdated = new ArrayList<>();
        for (ArrayList<PlayingCard> box : meldBoxes)
        {
            MeldBox meldBox = new MeldBox();
            meldBox.setMeldBoxes(box);
            meldBoxesUpdated.add(meldBox);
        }
        MeldRequest request = new MeldRequest();
        request.setCommand("check_meld");
        request.setMeldBoxes(meldBoxesUpdated);

        // Face and suit are sent as the literal text "null", not as Java nulls.
        request.setFace("null");
        request.setSuit("null");

        // Each request gets a fresh uuid, and the table id tells the engine which table the meld
        // belongs to.
        request.setUuid(RummyUtils.generateUuid());
        request.setTableId(tableId);

        try
        {
            GameEngine.getInstance().sendRequestToEngine(mActivity, RummyUtils.getObjXMl(request), checkMeldListner);
        }
        catch (GameEngineNotRunning gameEngineNotRunning)
        {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "checkMeld");
        }

    }

    /**
     * Counts every card across all boxes. At 13 cards or fewer the boxes come back untouched.
     * Above 13, the first card whose face plus suit matches mDiscardedCard (ignoring case) is
     * removed, and the whole box is dropped if it held only that card. For example, boxes of 3, 4,
     * 4 and 3 cards make 14, so the discarded card is taken out and 13 remain. Only one match is
     * ever removed because the method returns right after it. Any exception, such as a null
     * mDiscardedCard, is logged and the input is returned as is. The lists passed in are changed
     * in place.
     */
    private ArrayList<ArrayList<PlayingCard>> checkDiscardedCardIfPresent(ArrayList<ArrayList<PlayingCard>> meldBoxes)
    {
        try
        {
            String dicardedCardFaceAndSuit = mDiscardedCard.getFace() + mDiscardedCard.getSuit();
            int meldBoxCardsCount = 0;
            for (int i = 0; i < meldBoxes.size(); i++)
            {
                for (int j = 0; j < meldBoxes.get(i).size(); j++)
                {
                    meldBoxCardsCount++;
                }
            }
            Log.d("local", "Total cards: " + meldBoxCardsCount);
            // 13 is the size of a meld hand checked here; only an extra card over that count
            // triggers the search.
            if (meldBoxCardsCount <= 13)
            {
                return meldBoxes;
            }
            else
            {
                for (int i = 0; i < meldBoxes.size(); i++)
                {
                    for (int j = 0; j < meldBoxes.get(i).size(); j++)
                    {
                        String meldBoxCard = meldBoxes.get(i).get(j).getFace() + meldBoxes.get(i).get(j).getSuit();
                        if (dicardedCardFaceAndSuit.equalsIgnoreCase(meldBoxCard))
                        {
                            TLog.e("alex", "discarded card was present");
                            if (meldBoxes.get(i).size() > 1)
                            {
                                meldBoxes.get(i).remove(j);
                            }
                            else if (meldBoxes.get(i).size() == 1)
                            {
                                meldBoxes.remove(i);
                            }
                            return meldBoxes;
                        }
                    }
                }
                return meldBoxes;
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkDiscardedCardIfPresent");
            return meldBoxes;
        }

    }

    /**
     * Reads the gameType argument; "tournament" (any case) shows the level timer and tourney bar
     * and hides the normal top bar, and any other value reverses this. Missing arguments throw
     * inside the try and are only logged.
     */
    private void checkGameType()
    {
        try
        {
            if (getArguments().getString("gameType") != null && getArguments().getString("gameType").equalsIgnoreCase("tournament"))
            {
                levelTimerLayout.setVisibility(View.VISIBLE);
                tourneyBar.setVisibility(View.VISIBLE);
                game_room_top_bar.setVisibility(View.GONE);

                // The post runs after layout, so getHeight returns the measured height of the
                // expanded tourney info. That height is stored in tourneyInfoMaxHeight before
                // animateTourneyInfo(false) is called.
                tourney_expanded_layout.post(() ->
                {
                    tourneyInfoMaxHeight = tourney_expanded_layout.getHeight();
                    animateTourneyInfo(false);
                });

                // mTourneyId keeps its earlier value when the argument is absent, and that value
                // is what gets displayed.
                if (getArguments().getString("tourneyId") != null)
                {
                    mTourneyId =getArguments().getString("tourneyId");
                }
                tid_tourney_tv.setText(mTourneyId);
            }
            else
            {
                levelTimerLayout.setVisibility(View.GONE);
                tourneyBar.setVisibility(View.GONE);
                game_room_top_bar.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkGameType");
        }
    }

    /**
     * Same bar switching as checkGameType, but decided by isTourneyTable(). In tourney mode it
     * also moves the game id into the tourney bar, hides the plain table and game id labels, and
     * marks this table's entry in the application-wide joined list as a tourney with mTourneyId.
     */
    private void checkTournament()
    {
        try
        {
            if (isTourneyTable())
            {
                levelTimerLayout.setVisibility(View.VISIBLE);
                tourneyBar.setVisibility(View.VISIBLE);
                game_room_top_bar.setVisibility(View.GONE);
                tourney_expanded_layout.post(() ->
                {
                    tourneyInfoMaxHeight = tourney_expanded_layout.getHeight();
                    animateTourneyInfo(false);
                });

                Log.d(TAG, "Tourney ID: " + mTourneyId);
                tid_tourney_tv.setText(mTourneyId);

                Log.d("TOURNEY_LOG", "11395 mGameId = " + mGameId);
                // The tourney game-id view is made visible even when mGameId is empty, in which
                // case it keeps its earlier text.
                if (!TextUtils.isEmpty(mGameId)) gameid_tourney_tv.setText("#" + mGameId);
                showView(gameid_tourney_tv);
                hideView(game_id_tb);
                hideView(mTableId);

                for (JoinedTable joinedtable : RummyApplication.getInstance().getJoinedTableIds())
                {
                    // Only the first entry whose table id matches, ignoring case, is updated.
                    if (joinedtable.getTabelId().equalsIgnoreCase(tableId))
                    {
                        joinedtable.setTourneyId(mTourneyId);
                        joinedtable.setTourney(true);
                        break;
                    }
                }
            }
            else
            {
                levelTimerLayout.setVisibility(View.GONE);
                tourneyBar.setVisibility(View.GONE);
                game_room_top_bar.setVisibility(View.VISIBLE);

                Log.d("TOURNEY_LOG", "11413 hide gameid_tourney_tv");
                hideView(gameid_tourney_tv);
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkTournament");
        }
    }

    /**
     * Fills the tourney bar from mLevelsResponse and restarts the level countdown. Any earlier
     * countdown is cancelled first so two timers never write to levelTimerValue. A null response
     * or a parse failure is caught and logged, leaving the bar partly filled.
     */
    private void setLevelTimer()
    {
        try
        {
            if (levelTimer != null)
            {
                levelTimer.cancel();
            }

            // Both the current time and the level end time pass through this pattern, which keeps
            // their dates, so a level ending after midnight still counts down. For example, now
            // 10:15:00 AM and a level end of 10:20:30 AM the same day give 330000 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy hh:mm:ss aa");

            level_number_tv.setText(mLevelsResponse.getLeveldetails());


            // An entry of "0" or "0.0" reads as free. The labels set here are then overwritten by
            // setTourneyTypeAndFee, which uses string resources and also checks the tourney cost.
            if (mLevelsResponse.getEntry().equalsIgnoreCase("0") || mLevelsResponse.getEntry().equalsIgnoreCase("0.0"))
            {
                tourney_type_tv.setText("FREE TOURNEY");
                entry_tourney_tv.setText("Free");
            }
            else
            {
                tourney_type_tv.setText("CASH TOURNEY");
                entry_tourney_tv.setText(mLevelsResponse.getEntry());
            }

            setTourneyTypeAndFee(mLevelsResponse.getEntry(), mLevelsResponse.getTourney_cost());


            // The prize amount is shown only when the final-prize flag is the text "true"; any
            // other value shows TBA.
            if (mLevelsResponse.getFinalprize().equalsIgnoreCase("true"))
            {
                tourney_prize_tv.setText(RummyUtils.formatRupeeEntry(mLevelsResponse.getPrize()));
            }
            else
            {
                tourney_prize_tv.setText("TBA");
            }

            rebuy_tourney_tv.setText(RummyUtils.formatRupeeEntry(mLevelsResponse.getCurrentlevelrebuyin()));
            // Shown as current level minimum chips, then a slash, then the next level's minimum
            // chips.
            game_level_tv.setText(mLevelsResponse.getCurrentlevelminimumchips() + "/" + mLevelsResponse.getNextlevelminchips());


            String dateStop = sdf.format(new Date());

            Date d1 = null;
            Date d2 = null;

            d1 = sdf.parse(dateStop);
            d2 = sdf.parse(RummyUtils.convertTimeStampToAnyDateFormat(mLevelsResponse.getLeveltimer(), "dd MM yyyy hh:mm:ss aa"));

            long diff = d2.getTime() - d1.getTime();

            //in milliseconds
            levelTimer = new CountDownTimer(diff, 1000)
            {

                // Splits the remaining time into whole minutes and leftover seconds and pads each
                // to two digits. For example, 330000 ms gives 5 minutes, then 30000 ms left gives
                // 30 seconds, shown as 05:30. Minutes are never split into hours, so 65 minutes
                // shows as 65:00.
                public void onTick(long millisUntilFinished)
                {

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                    String minString = "";
                    String secString = "";
                    if (String.valueOf(minutes).length() == 1)
                    {
                        minString = "0" + String.valueOf(minutes);
                    }
                    else
                    {
                        minString = String.valueOf(minutes);
                    }

                    if (String.valueOf(seconds).length() == 1)
                    {
                        secString = "0" + String.valueOf(seconds);
                    }
                    else
                    {
                        secString = String.valueOf(seconds);
                    }
                    levelTimerValue.setText(minString + ":" + secString);
                }

                public void onFinish()
                {

                }
            };

            levelTimer.start();

        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "setLevelTimer");
        }
    }

    /**
     * Picks the tourney type label and entry text. An entry of "0" or "0.0", a null cost, or a
     * cost of LOYALTYPOINTS_CASH goes to the first branch. Inside it, LOYALTYPOINTS_CASH shows the
     * loyalty label with a points suffix, and every other case shows the free label. Any other
     * entry shows the cash label, for example entry "50" with cost "CASH". In the loyalty and cash
     * branches, a resource lookup failure falls back to the raw fee text.
     */
    private void setTourneyTypeAndFee(String entryFee, String tourneyCost)
    {
        if (entryFee.equalsIgnoreCase("0") || entryFee.equalsIgnoreCase("0.0") || tourneyCost == null || tourneyCost.equalsIgnoreCase("LOYALTYPOINTS_CASH"))
        {
            if (tourneyCost != null && tourneyCost.equalsIgnoreCase("LOYALTYPOINTS_CASH"))
            {
                try
                {
                    tourney_type_tv.setText(getActivity().getResources().getString(R.string.tournament_loyalty));
                    entry_tourney_tv.setText(RummyUtils.formatRupeeEntry(entryFee) + " " + getActivity().getResources().getString(R.string.loyalty_points_short));
                }
                catch (Exception e)
                {
                    entry_tourney_tv.setText(entryFee + " LPs");
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "setTourneyTypeAndFee 2");
                }
            }
            else
            {
                tourney_type_tv.setText(getActivity().getResources().getString(R.string.tournament_free));
                entry_tourney_tv.setText(RummyUtils.formatRupeeEntry(entryFee));
            }

        }
        else
        {
            try
            {
                tourney_type_tv.setText(getActivity().getResources().getString(R.string.tournament_cash));
                entry_tourney_tv.setText(RummyUtils.formatRupeeEntry(entryFee));
            }
            catch (Exception e)
            {
                entry_tourney_tv.setText(entryFee);
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "setTourneyTypeAndFee 1");
            }


        }

    }

    /**
     * Sends get_tournament_details for mTourneyId; the reply is handled by
     * tournamentsDetailsListener. If the engine is not running, the user sees a restart toast
     * instead.
     */
    private void getTournamentDetails()
    {
        try
        {
            Log.d(TAG, "Getting Tournament details");
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("get_tournament_details");
            request.setUuid(RummyUtils.generateUuid());
            request.setTournament_id(mTourneyId);


            try
            {
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), tournamentsDetailsListener);
            }
            catch (GameEngineNotRunning gameEngineNotRunning)
            {
                Toast.makeText(mActivity.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "getTourneyDetails" + gameEngineNotRunning.getLocalizedMessage());
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTournamentDetails");
        }

    }

    /**
     * Sends get_level_timer for mTourneyId; levelsTimerListener handles the reply, which can then
     * supply the data setLevelTimer reads. Engine-down handling matches getTournamentDetails.
     */
    private void getLevelTimer()
    {
        try
        {
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("get_level_timer");
            request.setUuid(RummyUtils.generateUuid());
            request.setTournament_id(mTourneyId);


            try
            {
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), levelsTimerListener);
            }
            catch (GameEngineNotRunning gameEngineNotRunning)
            {
                Toast.makeText(mActivity.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "get_level_timer" + gameEngineNotRunning.getLocalizedMessage());
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getLevelTimer");
        }

    }

    /**
     * Runs in two passes. First it clears every seat's rank view. Then, only for a tourney table
     * whose rank event matches mTourneyId, it fills ranks per player. Because clearing always
     * runs, a missing or mismatched rank event leaves all ranks blank.
     */
    private void updatePlayersRank()
    {
        try
        {
            //hide all player rank views
            for (int i = 0; i < mPlayerBoxesAll.size(); i++)
            {
                if (mPlayerBoxesAll.get(i) == mSecondPlayerLayout)
                {
                    // Opponent rank roots are made invisible so they keep their space in the
                    // layout, while the user's rank layout and root go through hideView.
                    invisibleView(player_2_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_2_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_2_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mThirdPlayerLayout)
                {
                    invisibleView(player_3_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_3_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_3_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mFourthPlayerLayout)
                {
                    invisibleView(player_4_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_4_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_4_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mFifthPlayerLayout)
                {
                    invisibleView(player_5_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_5_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_5_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mSixthPlayerLayout)
                {
                    invisibleView(player_6_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_6_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_6_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mUserPlayerLayout)
                {
                    hideView(player_1_rank_layout);
                    hideView(player_1_rank_layout.findViewById(R.id.player_rank_layout_root));

                    ((TextView) player_1_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_1_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);

                }
            }

            if (isTourneyTable())
            {
                if (mPlayersRank != null && mPlayersRank.getTournamentId().equalsIgnoreCase(mTourneyId))
                {
                    //set rank for player and opponents
                    for (int i = 0; i < mPlayersList.size(); i++)
                    {
                        // The seat box is looked up by user id and compared by reference to choose
                        // which rank layout belongs to it; a player with no box matches no branch
                        // and gets no seat rank.
                        if (mPlayerBoxesForRanks.size() > 0)
                        {
                            if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mSecondPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_2_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mThirdPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_3_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mFourthPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_4_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mFifthPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_5_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mSixthPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_6_rank_layout);
                            }
                        }

                        //check if this is our player and set the rank
                        if (mPlayersList.get(i).getNick_name().equalsIgnoreCase(userData.getNickName()))
                        {
                            rank_tourney_tv.setText(mPlayersList.get(i).getRank());
                            showView(player_1_rank_layout);
                            setUpPlayerRank(mUserPlayerLayout, mPlayersList.get(i), player_1_rank_layout);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "updatePlayersRank");
        }

    }

    /**
     * Scans the shared table details list for TOURNEY_BALANCE events and shows the in-play amount
     * of the tourney matching mTourneyId. If several events match, the last one in the list sets
     * the text; with no match the balance text is left unchanged.
     */
    private void checkTourneyBalance()
    {
        try
        {
            for (Event event : RummyUtils.tableDetailsList)
            {
                if (event.getEventName().equalsIgnoreCase("TOURNEY_BALANCE"))
                {
                    for (Tourney tyrney : event.getTourneys())
                    {
                        if (tyrney.getTournament_id().equalsIgnoreCase(mTourneyId))
                        {
                            balance_tourney_tv.setText(RummyUtils.formatRupeeEntry(tyrney.getTourney_inplay()));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkTourneyBalance");
        }

    }

    /*
     * Drives the tournament side of a game table: it shows the popups (generic messages, tournament
     * results, the rebuy offer), sends rebuy and leave-tournament requests to the GameEngine, and
     * switches the table buttons when a show or a valid show (meld) event arrives. Every dialog, toast
     * and engine call goes through mActivity, which is set in onAttach, so these methods need the
     * fragment to be attached first. The rebuy flow uses three shared fields: rebuyinDialog, its
     * countdown buyInTimerTourney, and disqualifyDialog. Accepting, declining or letting the countdown
     * expire each tears these down in its own way. onPause resets the turn state and drops any rebuy
     * dialog that is showing.
     */

    /**
     *
     * This method takes care of dialog displays
     */


    private void showGenericDialogWithMessage ( final String message,
                                                String type,
                                                String header_msg,
                                                final View.OnClickListener dialog_btn_click_listener) {
        /**
         *  this method displays a popup to user with generic message and has button to dismiss popup
         */

        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        // Window features must be requested before setContentView, so this call has to stay above
        // the layout line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_game_room);
        dialog.setCanceledOnTouchOutside(false);

        // A null or empty header hides the header view entirely instead of leaving an empty title.
        if (header_msg != null && !header_msg.isEmpty()) {
            TextView header_tv = (TextView) dialog.findViewById(R.id.header_tv);
            header_tv.setText(header_msg);
        } else {
            dialog.findViewById(R.id.header_tv).setVisibility(View.GONE);
        }

        TextView dialog_msg_tv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        final AppCompatTextView ok_btn = (AppCompatTextView) dialog.findViewById(R.id.ok_btn);
        final AppCompatImageView pop_up_cls_btn = (AppCompatImageView) dialog.findViewById(R.id.popUpCloseBtn);

        dialog_msg_tv.setText(message);

        // type is dereferenced here, so callers must pass a non-null value. Only the
        // "disqualified" type keeps a reference so the rebuy flow can close the dialog later.
        if(type.equalsIgnoreCase("disqualified")){
            disqualifyDialog = dialog;
        }

        // Both the OK and close buttons first forward their own view to the caller's listener,
        // which lets it tell them apart, and then dismiss the dialog.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( dialog_btn_click_listener != null ){
                    dialog_btn_click_listener.onClick(ok_btn);
                }
                dialog.dismiss();
            }
        });

        pop_up_cls_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_btn_click_listener != null) {
                    dialog_btn_click_listener.onClick(pop_up_cls_btn);
                }
                dialog.dismiss();
            }
        });

        // The dialog is shown only while the activity is alive. If show still throws, the error is
        // logged and not rethrown.
        if (this.mActivity != null && !this.mActivity.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "showGenericDialogWithMessage " + message);
            }
        }

    }

    /**
     * <p>
     * Display tourney results to user
     * </p>
     * @param players
     */
    private void displayTourneyResults(final List<GamePlayer> players) {
        // When the fragment is not attached, no dialog is built and the players list is ignored.
        if (mActivity != null) {

            final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_tournament_results);
            // Unlike the generic and rebuy dialogs, this one can be cancelled by touching outside
            // it.
            dialog.setCanceledOnTouchOutside(true);
            ListView listView = (ListView) dialog.findViewById(R.id.tournament_results);
            ImageView axcbtn = (ImageView) dialog.findViewById(R.id.popUpCloseBtn);
            ImageView winnerImage = (ImageView) dialog.findViewById(R.id.iv_tournament_winner);

            // With more than one player, the plural winners image is used. With one player (or an
            // empty list), the single-winner image is used and the list dividers are removed. For
            // example, size 3 gives the winners image, and size 1 gives the winner image with zero
            // divider height.
            if (players.size() > 1) {
                // The drawable is looked up by name at runtime through getIdentifier in the
                // activity's package.
                winnerImage.setImageResource(this.mActivity.getResources ().getIdentifier ("ic_tournament_winners_latest", "drawable", this.mActivity.getPackageName()));
            } else {
                listView.setDividerHeight(0);
                winnerImage.setImageResource(this.mActivity.getResources ().getIdentifier ("ic_tournament_winner_latest", "drawable", this.mActivity.getPackageName()));
            }

            // The close button dismisses the dialog, restores the table buttons and sends the
            // close event with the current mTourneyId.
            axcbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    setTableButtonsUI();
                    HashMap<String, String> tourneyExtraData = new HashMap<>();
                    tourneyExtraData.put("tourney_id", mTourneyId);
                    CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_winner_list_close));

                }
            });

            // Any dismissal, including an outside touch, restores the table buttons. On the
            // close-button path, setTableButtonsUI therefore runs from both listeners.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    setTableButtonsUI();


                }
            });

            TourneyResultsAdapter adapter = new TourneyResultsAdapter(mActivity, players);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (this.mActivity != null && !this.mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    private void removePlayerLevelFromBox (String player) {
        // Linear, case-insensitive search on the displayed name. Only the first matching seat is
        // changed, and nothing changes when no seat matches.
        for ( int i = 0 ; i < mPlayerBoxesAll.size() ; i++ ) {
            TextView player_name_tv = (TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_name_tv);
            if ( player_name_tv.getText().toString().equalsIgnoreCase(player) ) {
                TextView player_rank_textview = ((TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_rank_tv));
                player_rank_textview.setText("");
                player_rank_textview.setVisibility(View.GONE);
                // The matched seat is compared by reference with each seat field to find its
                // paired rank overlay, whose root view is then hidden.
                if (mPlayerBoxesAll.get(i) == mSecondPlayerLayout) {
                    invisibleView(player_2_rank_layout.findViewById(R.id.player_rank_layout_root));
                } else if (mPlayerBoxesAll.get(i) == mThirdPlayerLayout) {
                    invisibleView(player_3_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if (mPlayerBoxesAll.get(i) == mFourthPlayerLayout) {
                    invisibleView(player_4_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if (mPlayerBoxesAll.get(i) == mFifthPlayerLayout) {
                    invisibleView(player_5_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if (mPlayerBoxesAll.get(i) == mSixthPlayerLayout){
                    invisibleView(player_6_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if(mPlayerBoxesAll.get(i) == mUserPlayerLayout){
                    invisibleView(player_1_rank_layout.findViewById(R.id.player_rank_layout_root));
                }
                break;
            }
        }

    }

    /**
     * <p>
     * show re-buyin dialog
     * </p>
     *
     * @param buyInEvent
     */
    private void showRebuyinDialog(final Event buyInEvent, final boolean isAppClosed) {
        final String message;


        // Cancelling the old countdown first stops its onFinish from clearing the table on behalf
        // of a dialog that is being replaced.
        if (buyInTimerTourney != null) {
            buyInTimerTourney.cancel();
        }

        // A rebuy dialog that is still showing is dismissed and dropped before the new one is
        // built.
        if (rebuyinDialog != null && rebuyinDialog.isShowing()) {
            rebuyinDialog.dismiss();
            rebuyinDialog = null;
        }

        // mActivity must be non-null here. Unlike the show call below, dialog construction is not
        // guarded.
        rebuyinDialog = new Dialog(mActivity, R.style.DialogTheme);
        rebuyinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rebuyinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rebuyinDialog.setContentView(R.layout.dialog_leave_table_new);
        rebuyinDialog.setCanceledOnTouchOutside(false);
        final TextView dialog_msg_tv = (TextView) rebuyinDialog.findViewById(R.id.dialog_msg_tv);
        final AppCompatTextView yesBtn = (AppCompatTextView) rebuyinDialog.findViewById(R.id.yes_btn);
        final AppCompatTextView noBtn = (AppCompatTextView) rebuyinDialog.findViewById(R.id.no_btn);
        final AppCompatImageView axcbtn = (AppCompatImageView) rebuyinDialog.findViewById(R.id.popUpCloseBtn);

        message = "As you do not have sufficient chips for next game,"
                + "you have to rebuy. " + buyInEvent.getBuyin_amount() + " cash chips will be deducted. Please click YES to rebuy.";

        // The meld timeout is a count of seconds, converted here to milliseconds. With a dot and
        // isAppClosed, the fraction is kept: "12.5" gives 12500. Without isAppClosed, the fraction
        // is truncated: "12.5" gives 12000. Without a dot, "15" gives 15000. The app-closed path
        // also takes mTourneyId from the event.
        long rebuyinTimer = 0;
        try {
            if (buyInEvent.getMeldTimeOut().contains(".")) {
                if (isAppClosed) {
                    mTourneyId = buyInEvent.getTournamentId();
                    rebuyinTimer = (long) (Float.parseFloat(buyInEvent.getMeldTimeOut()) * 1000);
                } else {

                    rebuyinTimer = Integer.parseInt(buyInEvent.getMeldTimeOut().split("\\.")[0]) * 1000;
                }
            } else {
                rebuyinTimer = Integer.parseInt(buyInEvent.getMeldTimeOut()) * 1000;
            }
        }catch (Exception e){
            TLog.e("Invalid time event",buyInEvent.toString());
            // Fallback after a parse failure: the absolute float value, in seconds. If this parse
            // also fails, the exception leaves the method.
            rebuyinTimer = (long) (Math.abs(Float.parseFloat(buyInEvent.getMeldTimeOut())) * 1000);
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "showRebuyinDialog " + buyInEvent.toString());

        }
        TLog.e("jdoe","rebuy timer time = "+rebuyinTimer);
        // Ticks once a second. toSeconds truncates, so 4999 ms left is shown as 4 seconds.
        buyInTimerTourney = new CountDownTimer(rebuyinTimer, 1000) {
            public void onTick(long millisUntilFinished) {
                long timer = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                dialog_msg_tv.setText(message + "\nYou have " + timer + " seconds left.");
            }

            // On expiry, local table data is always cleared and the timeout event is sent. The
            // timers and dialogs are closed only while the activity is alive and rebuyinDialog is
            // non-null. No leave request is sent on this path.
            public void onFinish() {
                //finished timer kill everything

                clearData();
                clearSelectedCards();
                clearStacks();
                clearOtherPlayersData();

                try {
                    if (mActivity != null) {
                        if (!mActivity.isFinishing()) {
                            if (rebuyinDialog != null) {
                                if (levelTimer != null){
                                    levelTimer.cancel();
                                }
                                if(disqualifyDialog != null){
                                    disqualifyDialog.dismiss();
                                    disqualifyDialog = null;
                                }
                                rebuyinDialog.dismiss();
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "buyInTimerTourney 1");
                } catch (Exception e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "buyInTimerTourney 2");
                }

                HashMap<String, String> tourneyExtraData = new HashMap<>();

                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                // The table position is derived from the event's table id through
                // RummyUtils.checkTableIdPosition.
                tourneyExtraData.put("table_position", RummyUtils.checkTableIdPosition (buyInEvent.getTableId()));

                CommonMethods.sendRummyGraphDBEvents (mActivity, tourneyExtraData, String.valueOf (RummyGraphDBEvents.rummy_tournament_rebuy_timeout));

                isTourneyEnd = true;
            }
        }.start();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that arrive before the debounce window has passed are ignored.
                if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForRebuyClick, mDefaultTimeForRebuy)) {
                    return;
                }
                // The timestamp is recorded before the request is sent, so repeated taps within
                // the window send only one rebuy.
                mLastClickTimeForRebuyClick = SystemClock.elapsedRealtime();

                // The countdown is cancelled after the request is sent, so its onFinish cannot
                // clear the table while the rebuy is pending.
                doRebuyin(buyInEvent, isAppClosed);
                if (buyInTimerTourney != null) {
                    buyInTimerTourney.cancel();
                }

                if(disqualifyDialog != null){
                    disqualifyDialog.dismiss();
                    disqualifyDialog = null;
                }

                rebuyinDialog.dismiss();

                HashMap<String, String> tourneyExtraData = new HashMap<>();
                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_yes_clicked));

            }
        });

        // Declining performs the same local cleanup as a timeout, marks the tournament ended and,
        // in addition, leaves the tournament on the server.
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buyInTimerTourney != null) {
                    buyInTimerTourney.cancel();
                }

                clearData();
                clearSelectedCards();
                clearStacks();
                clearOtherPlayersData();
                rebuyinDialog.dismiss();

                isTourneyEnd = true;
                // The leave request is skipped when this fragment has no tableId.
                if (tableId != null) {
                    leaveTournament();
                }

                HashMap<String, String> tourneyExtraData = new HashMap<>();

                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_no_clicked));

            }
        });
        // The close icon only dismisses the dialog. The countdown keeps running, so onFinish still
        // fires later and clears the table.
        axcbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rebuyinDialog.dismiss();

                HashMap<String, String> tourneyExtraData = new HashMap<>();

                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_close));

            }
        });

        // Showing is skipped when the activity is finishing, but the countdown above has already
        // started.
        if (mActivity != null && !mActivity.isFinishing()) {
            rebuyinDialog.show();
        }
    }

    private void doRebuyin(Event buyInEvent, Boolean isAppClosed) {
        try {
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("tournament_rebuyin");
            // On the normal path, the stored mTourneyId and a fresh uuid are used. After an app
            // restart, the event's tournament id and message uuid are used instead.
            if (!isAppClosed) {
                request.setTournament_id(mTourneyId);
                request.setUuid(RummyUtils.generateUuid());
            } else {
                request.setTournament_id(buyInEvent.getTournamentId());
                request.setUuid(buyInEvent.getMsg_uuid());
            }
            // The rebuy amount comes from the event's value_rake, and the target level from
            // to_level.
            request.setAmount(buyInEvent.getValue_rake());
            request.setLevel(buyInEvent.getTo_level());
            try {

                // The request is serialized with getObjXMl, and the engine's reply is handled by
                // rebuyinListener.
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), rebuyinListener);

            } catch (GameEngineNotRunning gameEngineNotRunning) {
                // If the engine is not running, the rebuy screen takes the offer: it connects, logs
                // in and rebuys. Any other failure is only logged.
                startActivity(new Intent(mActivity, in.glg.rummy.activities.TournamentRebuyActivityRummy.class)
                        .putExtra("event", RummyUtils.getObjXMl(buyInEvent)));
                CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "doRebuyin 1");

            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "doRebuyin 2");
        }
    }

    /**
     * <p>
     * Leave the tournament.
     * </p>
     */


    private void leaveTournament() {
        // When this is the only table the app has joined, the activity is flagged as back-pressed
        // before the request goes out.
        if (RummyApplication.getInstance().getJoinedTableIds().size() == 1) {
            ((TableActivityRummy) mActivity).setIsBackPressed(true);
        }

        // The loading dialog is shown before the request is sent, and nothing in this method hides
        // it.
        showLoadingDialog (mActivity);

        LeaveTableRequest leaveTableRequest = new LeaveTableRequest();
        leaveTableRequest.setEventName("leave_tournament");
        leaveTableRequest.setUuid(RummyUtils.generateUuid());
        // Uses mTourneyId, which the app-closed branch of showRebuyinDialog may have set.
        leaveTableRequest.setTournament_id(mTourneyId);

        try {

            // The reply goes to leaveTableListner. If the engine is not running, the failure is
            // only logged.
            GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(leaveTableRequest), leaveTableListner);
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "leaveTournament");
        }


    }

    private void doMeldTemp(EngineRequest engineRequest) {
        Log.d(TAG, "doMeldTemp() called with: engineRequest = [" + engineRequest + "]");
        ((TableActivityRummy) mActivity).closeSettingsMenu();
        // Both the id and the name must be non-null. Otherwise only the stored meld request is
        // cleared.
        String sucessUserId = engineRequest.getSucessUserId();
        String sucessUserName = engineRequest.getSucessUserName();

        if (sucessUserId != null && sucessUserName != null) {
            // Own valid show: the user gets the post-show options and the method returns early,
            // leaving the stored meld request in place.
            if (sucessUserId.equalsIgnoreCase(userData.getUserId())) {
                showView(mClosedCard);
                setUserOptionsOnValidShow();
                return;
            } else {
                showView(mClosedCard);
                // The opponent's show sets up the meld phase: the timeout, flags and message uuid
                // are stored for later use.
                meldTimeOut = engineRequest.getTimeout();

                opponentValidShow = true;
                // The meld sound plays only when this table is the one currently shown in the
                // activity.
                if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                    SoundPoolManager.getInstance().playSound(R.raw.meld);
                }
                ((TableActivityRummy) mActivity).dismissScoreBoard();
                ((TableActivityRummy) mActivity).hideAddGameLayout();
                removeGameResultFragment();
                // After an opponent's valid show, leaving is blocked and the toss and distribution
                // flags are cleared.
                canLeaveTable = false;
                isPlacedShow = true;
                isTossEventRunning = false;
                isCardsDistributing = false;
                meldMsgUdid = engineRequest.getMsg_uuid();

                // The timeout is formatted and then parsed as an int. A non-numeric value throws
                // NumberFormatException, which is not caught here.
                startMeldTimer(Integer.parseInt(RummyUtils.formatString(engineRequest.getTimeout())),
                        String.format("%s has placed a valid show,%s", sucessUserName, " " + mActivity.getString(R.string.meld_success_msg) + " "),
                        mGameShecduleTv);


                /**
                 * Users options for VALID SHOW event start
                 */
                /**
                 * Check whether user has cards or not
                 */

                if (getTotalCards() > 0) {

                    // The user still holds cards, so they must declare: SHOW is hidden and DECLARE
                    // is shown and enabled. This branch also returns early, before the meld
                    // request is cleared.
                    makeShowButtonInvisible(mShowBtn);
                    hideResumeLayout(false);
                    showView(mDeclareBtn);
                    enableView(mDeclareBtn);

                    if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
                        showDeclareHelpView();
                    }
                    return;

                } else {
                    /**
                     * Users options for VALID SHOW event
                     */

                    hideResumeLayout(false);
                    // The user holds no cards: the declare and show buttons are made visible, then
                    // SHOW is hidden again and drop, auto-drop and sort are disabled.
                    showView(mDeclareBtn);
                    showView(mShowBtn);
                    mShowBtn.setEnabled(true);

                    makeShowButtonInvisible(mShowBtn);
                    disableDropButton(mDropPlayer);
                    hideView(mAutoDropPlayer);
                    disableView(sortCards);
                }
                /**
                 * Users options for VALID SHOW event end
                 */


            }
        }
        /**
         * delete the stored meld request from session
         */
        RummyUtils.setMeldRequest(null);
    }

    private void doShowTemp(Event event) {
        // On a show event, the drop and show buttons are re-enabled before the event is handled.
        showView(mDropPlayer);
        enableDropButton(mDropPlayer);

        showView(mShowBtn);
        mShowBtn.setEnabled(true);

        Log.d(TAG, "Inside SHOW************************************");

        hideView(mReshuffleView);
        // Sends a turn update with false before processing the show.
        sendTurnUpdateMessage(false);
        ((TableActivityRummy) mActivity).closeSettingsMenu();


        // A tournament table with no card layouts is simply cleared. playerCards is read only when
        // the table is a tournament table, thanks to short-circuit evaluation.
        if (isTourneyTable() && (playerCards.size() == 0)) {
            clearData();
        } else {
            handleShowEvent(event);
        }
    }

    private boolean isTourneyTable() {
        // Returns true only for "yes", in any letter case.
        return strIsTourneyTable.equalsIgnoreCase("yes") ? true : false;
    }

    private void sortBtnCheck(){
        // Both branches hide the sort button. A single remaining group also dismisses the quick
        // menu, and a null list only hides the button.
        ArrayList<ArrayList<PlayingCard>> updatedCardsList = mRummyView.getUpdatedCardsGroup();
        mGroupList = updatedCardsList;
        if (updatedCardsList != null && updatedCardsList.size() == 1) {
            dismissQuickMenu();
            makeSortButtonInvisible(sortCards);
        }else{
            makeSortButtonInvisible(sortCards);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast directly, so attaching to a non-Activity context throws
        // ClassCastException.
        mActivity = (Activity) context;
        TLog.e("jdoe","onattach call lobby bragment");

    }

    @Override
    public void onDetach() {
        // mActivity is not cleared here, so the fragment keeps its activity reference after
        // detaching.
        super.onDetach();
        TLog.e("jdoe","on detach call lobby bragment");
    }

    @Override
    public void onPause() {
        // The turn state is reset so that turn handling after resume starts from NOT_APPLICABLE.
        mLastPlayerTurn =  PLAYER_TURN.NOT_APPLICABLE;
        // A showing rebuy dialog is dismissed and nulled, but its countdown is not cancelled. Its
        // onFinish will still clear the table data and send the timeout event, and it skips the
        // dismiss block because rebuyinDialog is null.
        if(rebuyinDialog != null){
            if(rebuyinDialog.isShowing()){
                rebuyinDialog.dismiss();
                rebuyinDialog = null;
            }
        }
        // The network and battery thread is closed only when SHOW_BATTERY_LEVEL is enabled.
        if (RummyUtils.SHOW_BATTERY_LEVEL)
        closeNetworkBatteryThread();
        super.onPause();
    }

    /*
     * Runs part of a rummy game-table screen. It tracks the table's players, game state and signed-in
     * user, and reacts to game events by offering another game, leaving the table or sending a join
     * request to the game engine. While the fragment is resumed and battery display is on, a
     * background thread pings a host every few seconds and posts a signal icon to the UI thread, and
     * the battery icon and percentage are refreshed; onStop interrupts that thread and unregisters the
     * battery receiver. Error codes become a styled dialog, a wallet-to-table transaction shows a
     * five-second tooltip, and game data goes out as local broadcasts.
     */

    /**
     * Cancel the dialogs which are opened
     */
    @Override
    public void onStop() {
        // The dialog is dismissed and the field cleared while stopping, so a later null check
        // shows that no rebuy dialog is open.
        if (rebuyinDialog != null && rebuyinDialog.isShowing()) {
            rebuyinDialog.dismiss();
            rebuyinDialog = null;
        }

        // Mirrors onResume, which starts the ping thread only under the same flag, so cleanup runs
        // only when setup did.
        if (RummyUtils.SHOW_BATTERY_LEVEL) {
            closeNetworkBatteryThread();
            if (mBatteryReceiver != null && mActivity != null)
                mActivity.unregisterReceiver(mBatteryReceiver);
        }

        super.onStop();
    }

    /**
     * The winner view is always hidden first. A replay prompt follows only on cash tables that are
     * not gold type, and its text depends on whether winnerId matches the user's id.
     */
    private void handleShowPopUp(Event event) {
        hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());

        if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash") && mTableDetails != null &&
                !mTableDetails.isCurrentTableGoldType()) {
            if (winnerId != null && winnerId.equalsIgnoreCase(userData.getUserId()))
                joinAnotherGame(event, "You won the game.\nDo you want to play another game?", "Congratulations!");
            else
                joinAnotherGame(event, "The game is over.\nWould you like to play again?", "");
        }
    }

    public boolean isGameStarted() {
        return isGameStarted;
    }

    public void setGameStarted(boolean isGameStarted) {
        this.isGameStarted = isGameStarted;
    }

    public boolean isShowPlayersJoinedMessage() {
        return showPlayersJoinedMessage;
    }

    public void setShowPlayersJoinedMessage(boolean showPlayersJoinedMessage) {
        this.showPlayersJoinedMessage = showPlayersJoinedMessage;
    }

    public Boolean isUserPlacedValidShow() {
        return isUserPlacedValidShow;
    }

    /**
     * True only when more than two players have joined and at least two of them have not dropped.
     * Example: 4 joined and 2 dropped gives 2 active, so true; 3 joined and 2 dropped gives 1
     * active, so false; 2 joined is false whatever their state.
     */
    private Boolean checkPlayersConditionForDropAndMoveCondition() {
        if (mJoinedPlayersList.size() > 2) {
            int mActivePlayer = mJoinedPlayersList.size() - getInActivePlayersInTable();
            if (mActivePlayer >= 2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Counts the players whose isDropped flag is set; used as the inactive count in the
     * drop-and-move check.
     */
    private int getInActivePlayersInTable() {
        int count = 0;
        for (GamePlayer gamePlayer : mJoinedPlayersList) {
            if (gamePlayer.isDropped()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a search_join_table request from the current table details and user data, joining as
     * "play" with the given buy-in. It serializes the request with RummyUtils.getObjXMl and hands
     * the reply to searchTableResponse. When mTableDetails is null nothing is sent. When the
     * engine is not running, the exception is only logged.
     */
    private void performBuyInForDropAndMove(String buyInAmount) {
        if (mTableDetails != null) {
            SearchTableRequest request = new SearchTableRequest();
            request.setCommand("search_join_table");
            request.setUuid(RummyUtils.generateUuid());
            request.setTableId(mTableDetails.getTableId());
            request.setBet(mTableDetails.getBet());

            request.setUserId(userData.getUserId());
            request.setTableType(mTableDetails.getTableType());
            request.setTableCost(mTableDetails.getTableCost());
            request.setMaxPlayers(mTableDetails.getMaxPlayer());

            request.setConversion(mTableDetails.getConversion());
            request.setStreamId(mTableDetails.getStreamid());
            request.setStreamName(mTableDetails.getStreamname());
            request.setUnique_gamesettings_id(mTableDetails.getUnique_gamesettings_id());

            request.setNickName(userData.getNickName());
            request.setTableJoinAs("play");
            request.setBuyinamount(buyInAmount);

            // --------- Send tablejoin request to engine ------------

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), searchTableResponse);
            } catch (GameEngineNotRunning e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "performBuyInForDropAndMove");
            }
        }
    }

    /**
     * Leaves the table only when every condition holds: the table type is PR_JOKER,
     * isMoveToOtherTable is set, the event's user is this user, the drop point is at or below the
     * minimum buy-in, and enough active players remain. Example: drop point "80" with minimum
     * "100" passes because 80 ≤ 100. Non-numeric strings throw NumberFormatException out of this
     * method.
     */
    private void checkforNewGameForDropAndMove(Event event) {
        if (mTableDetails != null) {
            if (mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")) {
                if (isMoveToOtherTable &&
                        userData.getUserId().equalsIgnoreCase(String.valueOf(event.getUserId())) &&
                        Float.valueOf(Float.parseFloat(event.getDropPoint())) <= Float.parseFloat(mTableDetails.getMinimumbuyin())
                ) {
                    if (checkPlayersConditionForDropAndMoveCondition()) {
                        leaveTable();
                    }
                }
            }
        }
    }

    /**
     * Packs the ids, bet value, table type and event name as strings into a HashMap. The map is
     * stored in a Bundle under "events_bundle" and sent as a local broadcast with action
     * "EVENTS_RECEIVER", so only in-process receivers for that action get it. mActivity must be
     * set.
     */
    private void sendGameStartEndEvent(String gameId, String tableId, String gameType, String eventType, String actualBetValue) {

        HashMap<String, String> map = new HashMap<>();
        map.put("tableId", tableId);
        map.put("gameId", gameId);

        map.put("betValue", actualBetValue);
        map.put("tableType", gameType);

        map.put("track_event_name", eventType);

        Bundle b = new Bundle();
        b.putSerializable("events_bundle", map);

        //Now create the intent to send data to the receiver classes
        Intent intent = new Intent("EVENTS_RECEIVER");
        intent.putExtras(b);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Returns without showing anything when the fragment is detached. The avar argument is loaded
     * by Glide as the header image. The dialog cannot be cancelled, so only its buttons close it.
     */
    private void showNewUIErrorDialog(int code, int avar, String title, String message, String rightButtonTitle) {
        if (getActivity() == null)
            return;

        // The activity is captured here so the button listener does not depend on getActivity
        // later.
        Activity activity = getActivity();
        final Dialog dialogErrorGold = new Dialog(getActivity());
        dialogErrorGold.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogErrorGold.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogErrorGold.setContentView(R.layout.dialog_generic_gold);
        TextView headerTv = dialogErrorGold.findViewById(R.id.header_tv);
        TextView dialogMsgTV = dialogErrorGold.findViewById(R.id.dialog_msg_tv);
        ImageView headIv = dialogErrorGold.findViewById(R.id.headIv);
        TextView buyBtn = dialogErrorGold.findViewById(R.id.ok_btn);
        ImageView closeBtn = dialogErrorGold.findViewById(R.id.popUpCloseBtn);
        dialogErrorGold.setCancelable(false);

        Glide.with(activity).load(avar).into(headIv);
        headerTv.setText(title);
        dialogMsgTV.setText(message);
        buyBtn.setText(rightButtonTitle);
        // For a KYC error the button sends a "kyc_broadcast_listener" local broadcast and then
        // dismisses. The listed codes only dismiss. For any other code this button does nothing,
        // and only the close icon dismisses the dialog.
        buyBtn.setOnClickListener(view -> {
            if (code == ErrorCodes.ERROR_KYC) {
                Intent kycIntent = new Intent("kyc_broadcast_listener");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(kycIntent);
                dialogErrorGold.dismiss();
            } else if (code == ErrorCodes.LOW_BALANCE ||
                    code == ErrorCodes.ERROR_500 || code == ErrorCodes.TABLE_FULL ||
                    code == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE || code == ErrorCodes.ERR_LIMITED_GOLD_SEATS
                    || code == ErrorCodes.NO_SUCH_TABLE || code == ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH) {
                dialogErrorGold.dismiss();
            }
        });
        closeBtn.setOnClickListener(view -> dialogErrorGold.dismiss());

        dialogErrorGold.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RummyUtils.SHOW_BATTERY_LEVEL) {
            // The battery icon is set at once from BatteryManager rather than waiting for a
            // battery broadcast.
            updateBatteryUI(getBatteryStatus());
            startNetworkBatteryThread();
        }

        Log.e("vikas", "calling onresume");
        // A pending transaction is looked up by tableId. The nudge shows only when its debited
        // amount is non-null and non-empty.
        if (RummyUtils.IS_TRANSACTION_NUDGE_ENABLED && isResumed()) {
            Event trasnactionEvent = RummyUtils.getTransaction(tableId);
            if (trasnactionEvent != null) {
                Log.e("vikas", "trans event is present");
                if (trasnactionEvent.getWallet_debited_amount() != null && trasnactionEvent.getWallet_debited_amount().length() > 0) {
                    showTransactionNudge(trasnactionEvent.getWallet_debited_amount());
                }
            }
        }
    }

    /**
     * Reads the current charge as a percentage through BatteryManager; mActivity must be attached.
     */
    private int getBatteryStatus() {
        BatteryManager bm = (BatteryManager) mActivity.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Each round runs one ping. When it exits with 0, the thread waits a second and then scans the
     * output for a line containing "time=". Any other exit code or exception sets 5000. The round
     * then posts a UI update and sleeps five seconds. An interrupt during either sleep leaves the
     * loop, sets 5000 and posts one last update.
     */
    private void startNetworkBatteryThread() {
        is_thread_running = true;

        network_battery_status_thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (is_thread_running) {
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            // "-c 1" sends a single packet, and waitFor blocks this thread until
                            // the ping process exits.
                            Process ipProcess = runtime.exec(System.getProperty("rummy.ping", "/system/bin/ping") + " -c 1 " + System.getProperty("rummy.ping_host", "www.google.com"));
                            int exitValue = ipProcess.waitFor();
                            if (exitValue == 0) {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(ipProcess.getInputStream()));

                                sleep(1 * 1000);

                                String string_for_time = "";
                                Log.e("vikas all data= ", reader.toString());

                                // ready() only reports text that can be read without blocking, so
                                // the scan stops when no more buffered output remains or at the
                                // first timed line.
                                while (reader.ready()) {
                                    string_for_time = reader.readLine();

                                    if (string_for_time != null) {
                                        Log.e("vikas all data= ", string_for_time);

                                        try {
                                            if (string_for_time.contains("time=")) {
                                                // Takes the text between "time=" and " ms". Example:
                                                // "64 bytes ... time=23.4 ms" yields "23.4", which
                                                // is stored as 23.4.
                                                string_for_time = string_for_time.substring(string_for_time.indexOf("time=") + 5, string_for_time.indexOf(" ms"));
                                                Log.e("vikas all data= ", string_for_time);
                                                if (string_for_time != null) {
                                                    network_ping_time = Double.parseDouble(string_for_time);
                                                }
                                                break;
                                            }
                                        } catch (Exception e) {
                                            // A line where the substring or parse fails sets 5000,
                                            // and the scan goes on with the next buffered line.
                                            network_ping_time = Double.parseDouble("5000");
                                            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startNetworkBatteryThread 1");
                                        }
                                    }
                                }

                            } else {
                                network_ping_time = Double.parseDouble("5000");
                            }
                        } catch (Exception e) {
                            network_ping_time = Double.parseDouble("5000");
                            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startNetworkBatteryThread 2");
                        }
                        // The icon views may only be changed on the UI thread, so the update is
                        // posted to it.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNetworkBatteryStatusInUI();
                            }
                        });

                        sleep(5 * 1000);
                    }
                } catch (InterruptedException e) {
                    network_ping_time = Double.parseDouble("5000");
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "startNetworkBatteryThread 3");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setNetworkBatteryStatusInUI();
                        }
                    });
                }
            }
        };

        network_battery_status_thread.start();

    }

    /**
     * interrupt wakes the thread from its sleep, ending it through the InterruptedException path;
     * clearing the flag also stops the loop at its next check.
     */
    private void closeNetworkBatteryThread() {
        if (network_battery_status_thread != null) {
            network_battery_status_thread.interrupt();
            is_thread_running = false;
        }
    }

    /**
     * Maps the ping time to an icon. Exactly 5000 means zero signal; up to 30 ms gives the full
     * icon; 31 to 100 eighty; up to 200 sixty; up to 400 forty; above 400 twenty. Example: 150 ms
     * shows sixty. Drawables are resolved by name at runtime, so renaming them is not caught at
     * compile time.
     */
    private void setNetworkBatteryStatusInUI() {
        if (network_ping_time == 5000) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_zero", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time <= 30) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_hundred", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 30 && network_ping_time <= 100) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_eighty", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 100 && network_ping_time <= 200) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_sixty", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 200 && network_ping_time <= 400) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_fourty", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 400) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_twenty", "drawable", mActivity.getPackageName()));
        }
    }

    /**
     * Maps the level to an icon. Example: 85 shows eighty and 15 shows twenty. A level of 0 or
     * below, or above 100, leaves the icon unchanged. The percentage text is set after the try
     * block, so it updates even if the icon lookup throws.
     */
    private void updateBatteryUI(int batteryLevel) {
        try {
            if (batteryLevel == 100) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_hundred", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 80 && batteryLevel < 100) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_eighty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 60 && batteryLevel < 80) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_sixty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 40 && batteryLevel < 60) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_sixty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 20 && batteryLevel < 40) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_fourty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 10 && batteryLevel < 20) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_twenty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel > 0 && batteryLevel < 10) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_ten", "drawable", mActivity.getPackageName()));
            }
        } catch (Exception e) {
            Log.e(TAG, "updateBatteryUI: " + e.getMessage());
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "updateBatteryUI");
        }
        tv_battery.setText(batteryLevel + "%");
    }

    public void showTransactionNudge(String amount) {
        // The amount must parse as a double; a non-numeric value throws before any tooltip is
        // built.
        String formattedAmount = RummyUtils.formatBlalanceInlacDecimalOptional(Double.parseDouble(amount));
        // Any tooltip already showing is dismissed first, so only one nudge is ever on screen.
        dismissToolTipView();
        simpleTooltip = new SimpleTooltip.Builder(ll_trans_nudge_base.getContext())
                .anchorView(ll_trans_nudge_base)
                .text(formattedAmount + " amount has been moved from Wallet Balance to Table Balance")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .arrowColor(ContextCompat.getColor(mActivity, R.color.trans_nudge_arrow_color))
                .arrowWidth(40f)
                .contentView(R.layout.trans_nudge_tooltip_layout, R.id.tv_text)
                .build();
        simpleTooltip.show();

        // Hide the nudge again after five seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToolTipView();
            }
        }, 5000);
        // The stored transaction is removed, so the nudge appears once per table and not again on
        // the next resume.
        RummyUtils.removeTransaction(tableId);
    }

    /**
     * Both buttons act alike: they dismiss, then take the leave-table success path when tableId is
     * set, or finish the activity when it is not. The dialog shows only while the activity is
     * alive and not finishing.
     */
    public void showSearchJoinTableErrorDialog(Context context, String message) {
        TableGenericDialog dialog = new TableGenericDialog(context, message);
        dialog.setYesClickListener(view -> {
            dialog.dismiss();
            if (tableId != null) {
                onLeaveTableSuccess();
            } else {
                mActivity.finish();
            }
        });

        dialog.setCloseClickListener(view -> {
            dialog.dismiss();
            if (tableId != null) {
                onLeaveTableSuccess();
            } else {
                mActivity.finish();
            }
        });

        if (getActivity() != null && !getActivity().isFinishing())
            dialog.show();
    }

    public void hideUserTossCard() {
        if (mUserTossCard != null)
            hideView(mUserTossCard);
    }

    /**
     * Launches IamBackFragment only when none exists under its tag, so repeated calls do not stack
     * copies. It then marks the screen as showing and hides the tables layout. mActivity must be a
     * TableActivityRummy.
     */
    private void showIamBack() {
        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());
        TLog.e("event", "calling showAutoDiscardedCards function discard I am back is null" + iamBackFragment);
        if (iamBackFragment == null) {
            TLog.e("event","calling showAutoDiscardedCards function discard I am back is null" + iamBackFragment);
            ((TableActivityRummy) mActivity).launchFragment(new IamBackFragment(), IamBackFragment.class.getName());
            ((TableActivityRummy) mActivity).setIamBackShowing(true);
            ((TableActivityRummy) mActivity).hideGameTablesLayoutOnImaBack();
        }
    }

    /**
     * Passes the auto-played card, its source flag and the current joker card to the
     * IamBackFragment. It does nothing when that fragment is not present.
     */
    private void updateCardsForIamBack(Event event, PlayingCard autoPlayedCardstr, boolean isAutoDisccardSource) {
        TLog.e("event","updateCardsForIamBack discard");
        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());

        if (iamBackFragment != null) {
            TLog.e("event","updateCardsForIamBack discard");
            iamBackFragment.showAutoPlayCards(autoPlayedCardstr, event, isAutoDisccardSource, mJockerCard);
        }
    }

    /**
     * Sends the first-turn graph event with the table's position, table and game ids, the latest
     * card state and hint sum, all as strings.
     */
    private void updateFirstTurnEventToGraphDb() {
        String position = checkTableIdPosition(tableId);
        HashMap<String, String> map = new HashMap<>();
        map.put("table_position", position);
        map.put("table_id", tableId);
        map.put("game_id", mGameId);
        map.put("cards", mLatestCardState);
        map.put("point_value", String.valueOf(mLatestHintSum));
        CommonMethods.sendRummyGraphDBEvents(mActivity, map, String.valueOf(RummyGraphDBEvents.rummy_game_first_turn_happened));
    }

    private void resetAllViewMargin() {
    }

    private void handleNetworkRestorationProcess() {
    }

    private void setResumeText() {
    }

    private void updateTurnEventsToGraphDb(boolean isMyTurn, String sourceValue) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Hides the quick menu while the drawer is open and shows it again once the drawer closes.
     */
    class DrawerStateListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            dismissQuickMenu();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            try {
                // The quick menu comes back only when the slide menu is hidden, the results view
                // is not visible and the fragment has a tag. Any exception, such as a failed cast,
                // is logged and the menu stays hidden.
                if (!((TableActivityRummy)mActivity).isSlideMenuVisible() && mGameResultsView.getVisibility() != View.VISIBLE && getTag() != null) {
                    showQuickAction(getTag());
                }
            } catch (Exception ee) {
                CommonMethods.logErrorForAll(TAG, ee.getMessage(), "onDrawerClosed");
                TLog.e("onDrawerClosed", "" + ee);
            }
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }
}
