/*
 * Holds the state and seat views for a single rummy table. init reads the fragment's tag and
 * arguments to set the table id, the returning-player, private and club flags, and the animation
 * flag. It also registers the rebuy receiver and allocates the player, card and selection
 * collections. initGameRoom then puts the table into a no-action state, with opponent seats,
 * action buttons and the user timer hidden. The seat helpers toggle all five opponent layouts
 * together.
 */
package in.glg.rummy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.utils.RummyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TablesFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private BroadcastReceiver mBatteryReceiver;
    /**
     * Created with the fragment, so the receiver already exists when init registers it for the
     * "DO_REBUY" action.
     */
    private BroadcastReceiver doTournamentRebuy = new TournamentRebuyReceiver();
    /**
     * Copy-on-write lets code iterate the face-up cards while the list is being changed without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    private HashMap<String, GamePlayer> mGamePlayerMap;
    public ArrayList<GamePlayer> mJoinedPlayersList;
    private ArrayList<PlayingCard> faceDownCardList;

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

    public String tableId;
    /**
     * The true default is overwritten in init, which yields false when the "canShowAnimation"
     * argument is absent.
     */
    private boolean canShowCardDistributeAnimation = true;
    private boolean mIamBack = false;
    private boolean is_private = false;
    private String club_name = "";
    private ImageView mUserTossCard, mPlayer2TossCard, mPlayer3TossCard, mPlayer4TossCard, mPlayer5TossCard, mPlayer6TossCard;

    private View mSecondPlayerLayout, mThirdPlayerLayout, mFourthPlayerLayout, mFifthPlayerLayout, mSixthPlayerLayout;

    private Button mShowBtn, mDropPlayer, mDeclareBtn, sortCards;

    private CheckBox mAutoDropPlayer;

    private View mUserTimerRootLayout;


    /**
     * The eager initialisation and the fresh list made in init mean mGroupList is never null, even
     * before init runs.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    private ArrayList<ImageView> mSelectedImgList;
    private ArrayList<LinearLayout> mSelectedLayoutList;
    private ArrayList<PlayingCard> mSelectedCards;
    private List<LinearLayout> playerCards;
    private ArrayList<PlayingCard> mCards;
    private ArrayList<ArrayList<PlayingCard>> mMeldGroupList;


    private RummyApplication mApplication;

    private LoginResponse userData;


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

}
