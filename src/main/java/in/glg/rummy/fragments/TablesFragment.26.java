/*
 * Runs the turn countdown for each seat on a rummy table screen. When a turn starts, a one-second
 * CountDownTimer refreshes that seat's timer view on every tick, and when it runs out it may chain
 * into an auto-extra-time countdown. Seat 1 is the local user's seat, and its ticks also decide
 * from the card count whether the drop button can be used; seats 2 to 6 only show their timers.
 * Turn state lives in isYourTurn and is reported to the hosting TableActivityRummy, which resets
 * and animates the seat icons. The auto-extra-time views are driven by the autoExtraTime flag and
 * the stored event, whose chunk string lights up to three clock icons.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import java.util.ArrayList;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Activity mActivity = null;

    public String tableId;

    /**
     * Replaced by every startPlayerTimer call; onFinish cancels whichever timer the field holds at
     * that moment.
     */
    private CountDownTimer playerTurnOutTimer;

    /**
     * The six timer layouts and text views are indexed by seat position 1 to 6, and position 1 is
     * the local user's seat.
     */
    private View mUserTimerRootLayout, mSecondPlayerTimerLayout, mThirdPlayerTimerLayout,
            mFourthPlayerTimerLayout, mFifthPlayerTimerLayout, mSixthPlayerTimerLayout;

    private TextView mUserTimerTv, mSecondPlayerTimerTv, mThirdPlayerTimerTv, mFourthPlayerTimerTv,
            mFifthPlayerTimerTv, mSixthPlayerTimerTv;

    private View mUserAutoTimerRootLayout, mSecondPlayerAutoTimerLayout, mThirdPlayerAutoTimerLayout,
            mFourthPlayerAutoTimerLayout, mFifthPlayerAutoTimerLayout, mSixthPlayerAutoTimerLayout;

    private TextView mUserAutoTimerTv, mSecondPlayerAutoTimerTv, mThirdPlayerAutoTimerTv, mFourthPlayerAutoTimerTv,
            mFifthPlayerAutoTimerTv, mSixthPlayerAutoTimerTv;

    /**
     * Each chunks layout must hold the auto_chunk_1 to auto_chunk_3 image views that
     * setAutoExtraTimeChunks looks up.
     */
    private View mUserAutoChunksLayout, mSecondPlayerAutoChunksLayout, mThirdPlayerAutoChunksLayout,
            mFourthPlayerAutoChunksLayout, mFifthPlayerAutoChunksLayout, mSixthPlayerAutoChunksLayout;

    /**
     * While visible, this message is hidden again after a fixed number of timer ticks, counted by
     * messageVisibleCount.
     */
    private TextView mGameShecduleTv;

    /**
     * Gates both the auto-timer views on each tick and the chained auto-extra-time countdown in
     * onFinish.
     */
    private boolean autoExtraTime = false;

    private String Cust_TAG = "TablesFragment";

    public ArrayList<GamePlayer> mJoinedPlayersList;

    private LoginResponse userData;

    /**
     * When true, a user with fewer than 14 cards no longer gets setDropButton on their tick.
     */
    public boolean isPlacedShow = false;

    private RummyApplication mApplication;

    private TableDetails mTableDetails;

    private Button mDropPlayer;

    private CheckBox mAutoDropPlayer;

    private boolean isUserDropped = false;

    private boolean isUserWaiting = false;

    /**
     * Set to true on seat 1 ticks only when the turn player's id matches the logged-in user. It is
     * cleared by ticks for other seats and by onFinish.
     */
    public boolean isYourTurn = false;

    /**
     * Supplies the auto-extra-time seconds string and the chunk string. When null, the auto-timer
     * text and chunk icons stay unchanged.
     */
    private Event mAutoExtraTimeEvent = null;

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
     * Shared by all timers this fragment creates, so a new turn keeps counting from where the last
     * one stopped.
     */
    private int messageVisibleCount = 1;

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

}
