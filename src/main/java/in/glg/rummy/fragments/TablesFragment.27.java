/*
 * Runs the turn countdown display for one rummy table with up to six seats. startPlayerAutoTimer
 * starts a one-second CountDownTimer, and each tick goes by seat number to that seat's timer
 * views, progress ring and blinking clock chunks. Seat 1 uses the user's own layouts. The ticks
 * also update the shared flags isYourTurn, canLeaveTable, isTossEventRunning and
 * isCardsDistributing, set the drop button, and enable or disable the IamBackFragment, which is
 * looked up by tag through the hosting TableActivityRummy. Card-group updates redraw the hand, and
 * animateUserDiscardCard slides a temporary image from the user's discard area onto the open card.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import at.grabner.circleprogress.CircleProgressView;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.anim.Animation;
import in.glg.rummy.anim.AnimationListener;
import in.glg.rummy.anim.TransferAnimation;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;
import java.util.ArrayList;

/**
 * One instance serves one table: tableId is compared with the activity's active table id before
 * the clock sound and vibration play, so only the table on screen makes noise.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Holds only the temporary image used by animateUserDiscardCard, and is emptied both before
     * and after each animation.
     */
    private RelativeLayout mUserDiscardLaout;
    public String tableId;
    private RummyApplication mApplication;
    private Activity mActivity = null;
    private ImageView mOpenCard;
    /**
     * Image shown for the animated discard; when it is null the closedcard drawable is used
     * instead.
     */
    private Drawable mDiscardImage;

    private Button mDropPlayer;
    /**
     * Schedule message that each tick hides again after it has stayed visible for a few ticks (see
     * messageVisibleCount).
     */
    private TextView mGameShecduleTv;

    private String Cust_TAG = "TablesFragment";

    private View mSecondPlayerLayout, mThirdPlayerLayout, mFourthPlayerLayout, mFifthPlayerLayout
            , mSixthPlayerLayout, mUserPlayerLayout, mUserTimerRootLayout;
    private View mSecondPlayerTimerLayout, mThirdPlayerTimerLayout, mFourthPlayerTimerLayout
            , mFifthPlayerTimerLayout, mSixthPlayerTimerLayout;
    private TextView mSecondPlayerAutoTimerTv, mThirdPlayerAutoTimerTv, mFourthPlayerAutoTimerTv,
            mFifthPlayerAutoTimerTv, mSixthPlayerAutoTimerTv, mUserAutoTimerTv;
    private View mSecondPlayerAutoTimerLayout, mThirdPlayerAutoTimerLayout, mFourthPlayerAutoTimerLayout
            , mFifthPlayerAutoTimerLayout, mSixthPlayerAutoTimerLayout;

    private PlayingCard mDiscardedCard;

    /**
     * If either flag is set when a turn timer starts, the auto-drop checkbox is hidden for that
     * turn.
     */
    private boolean isUserDropped = false, isUserWaiting = false;

    private LoginResponse userData;
    private Event mAutoExtraTimeEvent = null;

    /**
     * Counts ticks while the schedule message is visible. Starting at 1, the fourth visible tick
     * raises it to 5 and hides the message, then it resets to 0, so later showings last five
     * ticks. While the message is hidden the counter does not move.
     */
    private int messageVisibleCount = 1;

    /**
     * Set to true on every tick of the user's own turn on seat 1.
     */
    private boolean isAutoextraTimeRunning = false;

    /**
     * Replaced wholesale by updateCardsGroup, which stores the caller's list itself rather than a
     * copy.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();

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

    private void setUserTimer(long leftSeconds, int seconds,
                              View layout, TextView userAutoTimerTv,
                              boolean isMyturn, int totalSeconds) {
        layout.setVisibility(View.VISIBLE);
        int value = (int) leftSeconds / 1000;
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
        ((TableActivityRummy) mActivity).updateTableUserTurnCount(getTag(), leftSeconds / 1000, isMyturn);
        userAutoTimerTv.setText("" + leftSeconds / 1000);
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

    private void setUserAutoTimer(long leftSeconds, int seconds,
                                  View layout, boolean isMyturn, int totalSeconds) {
        layout.setVisibility(View.VISIBLE);
        int value = (int) leftSeconds / 1000;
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
        ((TableActivityRummy) mActivity).updateTableUserTurnCount(getTag(), leftSeconds / 1000, isMyturn);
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

    private static final String TAG;

    /**
     * Replaced by each startPlayerAutoTimer call and cancelled in its own onFinish.
     */
    private CountDownTimer playerTurnOutTimer;

    private TableConfirmationDialog mLeaveDialog;

    /**
     * Temporary images created for the discard animation; the animation uses the one at index 0.
     */
    private ArrayList<ImageView> mDummyVies = new ArrayList<>();

    private TableDetails mTableDetails;
    private CheckBox mAutoDropPlayer;
    /**
     * Public and set on each tick: true only during the user's own seat-1 turn, cleared by ticks
     * for other seats and when a timer finishes.
     */
    public boolean isYourTurn = false;
    private boolean isCardsDistributing = false;
    /**
     * False during the last 10 seconds of the user's own turn, true on all other timer ticks.
     */
    private boolean canLeaveTable = true;
    /**
     * While set, a hand of fewer than 14 cards no longer brings the drop button back through
     * setDropButton.
     */
    public boolean isPlacedShow = false;
    private boolean isTossEventRunning = false;
}
