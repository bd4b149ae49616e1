/*
 * Drives part of a rummy table screen. It fills the smart-correction popup and reports the
 * player's choice to the game engine, and it runs one-second countdowns for the rejoin and split
 * prompts. It also sends rejoin and split replies, changes the player's controls after a valid
 * show, and slides a top notification banner in and out. Every outgoing reply is a request object
 * that RummyUtils.getObjXMl serializes and the GameEngine singleton sends; a GameEngineNotRunning
 * error is logged and the reply is dropped. The rejoin and split prompts share mRejoinTimer and
 * searchGameView, so starting either prompt cancels the other's countdown.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.ShowEventResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.RejoinRequest;
import in.glg.rummy.models.SmartCorrectionRequest;
import in.glg.rummy.utils.CustomTypefaceSpan;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import java.util.HashMap;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = TablesFragment.class.getSimpleName();
    private Activity mActivity = null;
    private String Cust_TAG = "TablesFragment";
    private LoginResponse userData;
    private TextView mTableId;
    /**
     * Shared by startRejoinTimer and startSplitTimer, which each cancel it before replacing it, so
     * only one prompt countdown runs at a time.
     */
    private CountDownTimer mRejoinTimer;
    /**
     * Cancelled by every button on the smart-correction popup, so the wrong-meld countdown stops
     * once the player answers.
     */
    private CountDownTimer mWrongMeldTimer;
    private TextView mWrongMeldTv;
    private CheckBox mAutoDropPlayer;
    /**
     * Cleared by setUserOptionsOnValidShow once the player has made a valid show.
     */
    private boolean canLeaveTable = true;

    Typeface boldTypeFace;
    Typeface regularTypeFace;

    private boolean isSmartCorrectionShowing = false;
    private View mSmartCorrectionView;
    private boolean isCardsDistributing = false;
    private boolean isTossEventRunning = false;
    /**
     * Sent as the "timer_value" field of the smart-correction yes/no analytics events.
     */
    private long mSmartCorrectionTimerFinished;

    /**
     * Passed to setSmartCorrectionMeldView when the smart-correction popup is built.
     */
    private PlayingCard mJockerCard = null;
    private boolean isUserPlacedValidShow = false;

    private boolean mIsMelding = false;

    private Button mShowBtn;
    private Button mDeclareBtn;
    private Button sortCards;
    private Button mDropPlayer;
    private TextView mGameShecduleTv;
    private View searchGameView;

    public String tableId;
    /**
     * Starts as an empty string, so events sent before a game id is set carry "" for game_id and
     * the popup shows just "#".
     */
    public String mGameId = "";

    LinearLayout ll_game_room_top_notification;
    ImageView iv_game_room_top_notification_icon;
    TextView tv_game_room_top_notification_title;
    TextView tv_game_room_top_notification_desc;


    /**
     * Used only by sendRejoinRequest. It logs a non-null response and otherwise does nothing with
     * it.
     */
    private OnResponseListener rejoinListner = new OnResponseListener(ShowEventResponse.class) {

        @Override
        public void onResponse(Object responseObj) {
            if (responseObj != null) {
                TLog.e(TAG, "rejoinListner :: " + responseObj);
            }
        }

    };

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
                // through runOnUiThread. This needs the fragment to still be attached, because
                // getActivity() is called here.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        android.view.animation.Animation slide = AnimationUtils.loadAnimation(
                                getActivity(), R.anim.slide_from_top_up);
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


}
