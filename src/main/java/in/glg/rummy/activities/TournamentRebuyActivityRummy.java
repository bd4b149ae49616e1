/*
 * Shows a modal tournament rebuy prompt for an event passed in as a serialized string, with a
 * countdown taken from the event's meld timeout, and closes itself when the player declines or
 * time runs out. Accepting sends a "tournament_rebuyin" request to the game engine. With several
 * joined tables the request goes out at once. With exactly one, the activity first makes sure the
 * engine socket is connected, waiting for a SERVER_CONNECTED event on EventBus, then logs in, and
 * sends the rebuy only after a successful login reports I-am-back tables. On the rebuy response,
 * both paths leave for the home screen through gotoMain.
 */
package in.glg.rummy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.LoginRequest;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TournamentRebuyActivityRummy extends RummyBaseActivity {

    private static final String TAG = TournamentRebuyActivityRummy.class.getSimpleName();
    /**
     * The single rebuy dialog; showRebuyinDialog replaces any dialog still showing and onDestroy
     * dismisses it.
     */
    private Dialog rebuyinDialog;
    /**
     * Event decoded in onCreate; it supplies the message, timeout, ids and request values, and
     * onLoginResult reuses it when the rebuy is sent after login.
     */
    private Event event;
    /**
     * Countdown that closes the activity on expiry; either button, a new dialog and onDestroy
     * cancel it, so onFinish does not fire after the player has chosen.
     */
    private CountDownTimer buyInTimerTourney;
    /**
     * Assigned only in onLoginResult; the one-table branch of the rebuy response reads it, and on
     * that path login comes before the rebuy request.
     */
    RummyApplication rummyApp;
    String mTourneyId = "";
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tournament_rebuy;
    }

    @Override
    protected int getToolbarResource() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() called ");
        // Registration happens only with exactly one joined table, because only that path waits
        // for SERVER_CONNECTED in onMessageEvent; onDestroy unregisters only if registered.
        if(RummyApplication.getInstance().getJoinedTableIds().size()==1){
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        // The "event" extra holds the event serialized as a string, which RummyUtils.getObject
        // turns back into an Event.
        event = (Event) RummyUtils.getObject(getIntent().getStringExtra("event"), Event.class);
        showRebuyinDialog(event);
    }

    private void showRebuyinDialog(final Event event) {
        // Cancelling the old timer and dismissing the old dialog first keeps a single countdown
        // and a single dialog alive if this runs again.
        if (buyInTimerTourney != null)
            buyInTimerTourney.cancel();
        if (rebuyinDialog != null && rebuyinDialog.isShowing()) {
            rebuyinDialog.dismiss();
            rebuyinDialog = null;
        }

        rebuyinDialog = new Dialog(this, R.style.DialogTheme);
        rebuyinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rebuyinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rebuyinDialog.setContentView(R.layout.dialog_leave_table_new);
        rebuyinDialog.setCanceledOnTouchOutside(false);


        // With the close button hidden and outside touches ignored, the dialog can only be left
        // through YES, NO or the timer.
        rebuyinDialog.findViewById(R.id.popUpCloseBtn).setVisibility(View.GONE);
        TextView dialog_msg_tv = rebuyinDialog.findViewById(R.id.dialog_msg_tv);
        AppCompatTextView yesBtn = rebuyinDialog.findViewById(R.id.yes_btn);
        AppCompatTextView noBtn = rebuyinDialog.findViewById(R.id.no_btn);
        String str_tmp_msg = "";
        // Without a buy-in amount the message stays empty, and each tick shows only the seconds
        // left.
        if (event.getBuyin_amount() != null) {
            str_tmp_msg = "As you do not have sufficient chips for next game,you have to rebuy. " + event.getBuyin_amount() + " cash chips will be deducted. Please click YES to rebuy.";
        }
        long mMilliSec = 0;
        // The meld timeout is read as seconds, integer or decimal. For example, "12.5" becomes
        // 12500 ms and "30" becomes 30000 ms. If integer parsing fails, the absolute float value
        // is used as seconds. A value that also fails float parsing propagates out of this
        // method.
        try {
            if (event.getMeldTimeOut().contains("."))
                mMilliSec = (long) (Float.parseFloat(event.getMeldTimeOut()) * 1000);
            else
                mMilliSec = Integer.parseInt(event.getMeldTimeOut()) * 1000;
        } catch (Exception e) {
            TLog.e("Invalid time event", event.toString());
            mMilliSec = (long) (Math.abs(Float.parseFloat(event.getMeldTimeOut())) * 1000);
            e.printStackTrace();
        }
        TLog.e("devuser", "rebuy timer time = " + mMilliSec);
        final String msg = str_tmp_msg;
        // Ticks every second for the whole timeout; a timeout of 0 ms goes straight to onFinish.
        buyInTimerTourney = new CountDownTimer(mMilliSec, 1000) {
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 29999 ms remaining shows as 29 seconds.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                dialog_msg_tv.setText(msg + "\nYou have " + seconds + " seconds left.");
            }

            public void onFinish() {
                // Reports the timeout to the graph DB with table, game and tourney ids and the
                // table position, then closes the dialog and the activity; an exception anywhere
                // in this block is swallowed, and the remaining steps are skipped.
                try {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("table_id", event.getTableId());
                    map.put("game_id", event.getGameId());
                    map.put("tourney_id", event.getTournamentId());
                    map.put("table_position", RummyUtils.checkTableIdPosition(event.getTableId()));
                    CommonMethods.sendRummyGraphDBEvents(TournamentRebuyActivityRummy.this, map, String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_timeout));
                    rebuyinDialog.dismiss();
                    finish();
                } catch (Exception e) {

                }
            }
        }.start();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TLog.e("Rebuy_Bug", "Rebuy Yes clicked in Tournament Rebuy");
                List<JoinedTable> joined_tids=RummyApplication.getInstance().getJoinedTableIds();
                Log.d(TAG, "onClick() called "+joined_tids.size());
                // Exactly one joined table means the engine may first need to connect and log in,
                // and the rebuy request then goes out from onLoginResult; otherwise the request
                // goes out now.
                if(joined_tids.size()==1){
                    StartGameEngine();
                }
                else {
                    Log.d(TAG, "doRebuyin ");
                    doRebuyin(event);
                }

                // The activity is not finished here; the connection, login and rebuy callbacks
                // close it later through gotoMain or gotoLogin.
                if (buyInTimerTourney != null)
                    buyInTimerTourney.cancel();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("tourney_id", event.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(TournamentRebuyActivityRummy.this, map, String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_yes_clicked));
                rebuyinDialog.dismiss();


            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling before dismissing keeps onFinish from also reporting a timeout; the
                // refusal is then logged and the activity closes.
                if (buyInTimerTourney != null)
                    buyInTimerTourney.cancel();
                rebuyinDialog.dismiss();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("tourney_id", event.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(TournamentRebuyActivityRummy.this, map, String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_no_clicked));
                finish();
            }
        });

        rebuyinDialog.show();
    }

    /**
     * Builds the rebuy request from the event, using the message uuid, value_rake as the amount,
     * to_level as the level and the tournament id, serializes it to XML and sends it through the
     * engine. If the engine is not running, or anything else throws, only a log line is written,
     * and the dialog has already been dismissed by the YES handler.
     */
    private void doRebuyin(Event event) {
        try {
            TLog.e("Rebuy_Bug", "doRebuyin in Tournament Rebuy");

            // prepare request
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("tournament_rebuyin");
            request.setUuid(event.getMsg_uuid());
            request.setAmount(event.getValue_rake());
            request.setLevel(event.getTo_level());
            request.setTournament_id(event.getTournamentId());

            String xml = RummyUtils.getObjXMl(request);
            try {
                GameEngine.getInstance().sendRequestToEngine(getApplicationContext(), xml,
                        new OnResponseListener(TournamentDetailsResponse.class) {
                            @Override
                            public void onResponse(Object response) {
                                TLog.e("Rebuy_Bug", "doRebuyin success in Tournament Rebuy");
                                // The table count is read again when the response arrives, not
                                // taken from the earlier click.
                                int tableSize=RummyApplication.getInstance().getJoinedTableIds().size();
                                if(tableSize==1){
                                    TLog.e(TAG, "Finishing");
                                    // The home screen's I-am-back flag is true only when the
                                    // stored user data carries a non-empty table id; if user data
                                    // is null, nothing in this branch runs.
                                    if (rummyApp.getUserData() != null) {
                                        String getTableId = rummyApp.getUserData().getTableId();
                                        boolean isIamBackTable = false;
                                        if (getTableId != null && getTableId.length() > 0) {
                                            isIamBackTable = true;
                                        }
                                        gotoMain(isIamBackTable);
                                        runTimer();
                                        checkIamBack(rummyApp);
                                        // Clears the flag that StartGameEngine set before
                                        // connecting.
                                        RummyUtils.isTournamentRebuyInProgress=false;
                                        finish();
                                    }
                                }
                                else {
                                    // With several tables the engine is stopped and a
                                    // TOURNAMENT_REBUY disconnection event is sent for the
                                    // tournament before returning home without the I-am-back
                                    // prompt.
                                    GameEngine.getInstance().stop();
                                    GameEngine.getInstance().stopEngine();
                                    RummyApplication.getInstance().sendDisconnectionEvent("", event.getTournamentId(),
                                            RummyUtils.TOURNAMENT_REBUY, RummyApplication.DISCONNECTIONTYPE.TOURNAMENT_REBUY.toString());
                                    gotoMain(false);
                                    TLog.e("Rebuy_Bug", "Launch Transaprent activity in Tournament Rebuy");
                                }

                            }
                        });
            } catch (GameEngineNotRunning e) {
                TLog.e(TAG, "doRebuyin" + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            TLog.e(TAG, "EXP: doRebuyin-->> " + e.toString());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        // Timer and dialog are cleared first so neither touches the activity after it is
        // destroyed.
        if (buyInTimerTourney != null)
            buyInTimerTourney.cancel();
        if (rebuyinDialog != null && rebuyinDialog.isShowing())
            rebuyinDialog.dismiss();
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void StartGameEngine() {
        // Marks the rebuy as in progress before connecting. start() is called only when the socket
        // is not connected yet; an already connected socket goes straight to login.
        RummyUtils.isTournamentRebuyInProgress = true;
        TLog.e(TAG, "StartGameEngine");
        if (!GameEngine.getInstance().isSocketConnected()) {
            GameEngine.getInstance().start();
        } else {
            launchHomeActivity();
        }

    }
    @Subscribe
    public void onMessageEvent(GameEvent event) {
        // Only SERVER_CONNECTED, matched by enum name ignoring case, continues the rebuy; other
        // game events are ignored.
        if (event.name().equalsIgnoreCase("SERVER_CONNECTED")) {
            TLog.e(TAG, "SERVER_CONNECTED");
            TLog.e("Rebuy_Bug", "SERVER_CONNECTED in Tournament Rebuy");
            launchHomeActivity();
        }
    }
    private void launchHomeActivity() {

        TLog.e("Rebuy_Bug", "launchHomeActivity in Tournament Rebuy");

        // The stored logged-in flag decides between an engine login here and handing off to the
        // login flow through gotoLogin.
        if (RummyPrefManager.getBool(getApplicationContext(), "isLoggedIn", false)) {
            String enc_uname = RummyPrefManager.getString(getApplicationContext(), "userName", "");
            TLog.e("Rebuy_Bug", "Transparent activity encrypted user name" + enc_uname);

            TLog.e("Rebuy_Bug", "Transparent activity socialLoginMOBILE");

            String accessToken = RummyPrefManager.getString(getBaseContext(), "unique_id", "");
            TLog.e(TAG,"doLogin with Uniques Id");
            doLogin(accessToken);
            return;
        } else {
            gotoLogin();
        }
    }

    private void gotoLogin() {
        // Signals the listener of the local "Engine_Communication" broadcast with LOGIN set to
        // true, then closes this activity.
        Intent intentBroad = new Intent("Engine_Communication");
        intentBroad.putExtra("LOGIN", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroad);
        finish();
    }

    /**
     * The request uses the literal "None" for email, password and session id,
     * RummyUtils.ACCESS_TOKEN as the token, auto rebuy off, and the device type for both device
     * type and device id; the reply goes to listener.
     */
    private void doLogin(String socialID) {
        // prepare request
        LoginRequest request = new LoginRequest();
        request.setEmail("None");
        request.setPassword("None");
        request.setAccessToken(RummyUtils.ACCESS_TOKEN);
        request.setEnable_auto_rebuy("False");
        request.setSessionId("None");
        request.setDeviceType(RummyUtils.getCurrentDeviceType(this));
        request.setUuid(RummyUtils.generateUuid());
        request.setDeviceId(RummyUtils.getCurrentDeviceType(this));
        request.setLatitude(RummyUtils.latitude);
        request.setLongitude(RummyUtils.longitude);
        request.setBuildVersion(RummyUtils.getVersionNumber(this));

        String xml = RummyUtils.getObjXMl(request);
        try {
            GameEngine.getInstance().sendRequestToEngine(getApplicationContext(), xml, listener);
        } catch (GameEngineNotRunning e) {
            TLog.e(TAG, "Error in Splash Screen : doLogin");
        }
    }

    /**
     * Shared by both doLogin methods; casts the reply to LoginResponse and passes it to
     * onLoginResult.
     */
    private OnResponseListener listener = new OnResponseListener(LoginResponse.class) {
        @Override
        public void onResponse(Object response) {
            TLog.e(TAG, "LoginonResponse");
            LoginResponse loginResponse = (LoginResponse) response;

            onLoginResult(loginResponse);

        }
    };

    /**
     * Builds the same request as the other doLogin, with the given email and password in place of
     * "None".
     */
    private void doLogin(String email, String mPassword) {
        Log.e(TAG, "Doing Login via credentials");
        // prepare request
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword(mPassword);
        request.setAccessToken(RummyUtils.ACCESS_TOKEN);
        request.setEnable_auto_rebuy("False");
        request.setSessionId("None");
        request.setDeviceType(RummyUtils.getCurrentDeviceType(this));
        request.setUuid(RummyUtils.generateUuid());
        request.setDeviceId(RummyUtils.getCurrentDeviceType(this));
        request.setLatitude(RummyUtils.latitude);
        request.setLongitude(RummyUtils.longitude);
        request.setBuildVersion(RummyUtils.getVersionNumber(this));
        String xml = RummyUtils.getObjXMl(request);
        try {
            GameEngine.getInstance().sendRequestToEngine(getApplicationContext(), xml, listener);
        } catch (GameEngineNotRunning e) {
            TLog.e(TAG, "Error in Splash Screen : doLogin");
        }
    }

    private void onLoginResult(LoginResponse response) {
        TLog.e(TAG, "onLoginResult");
        rummyApp = RummyApplication.getInstance();
        if (response == null)
            return;

        // Reset before the result is checked, so it is cleared on failure as well as success; a
        // null response returns earlier and leaves it unchanged.
        RummyUtils.isEngineLoginInProgress = false;
        // Code "406" counts as a success for the logged-in flag, but user data is replaced only on
        // a plain success, so a 406 keeps whatever was stored. The rebuy is sent only when
        // I-am-back tables are present; otherwise the activity stays open.
        if (response.isSuccessful() || response.getCode().equalsIgnoreCase("406")) {
            RummyPrefManager.saveBool(getApplicationContext(), "isLoggedIn", true);
            if (!response.getCode().equalsIgnoreCase("406")) {
                rummyApp.setUserData(response);
            }
            if (response.getIamBacktables() != null) {
                doRebuyin(event);
            }
        } else if (response.getCode().equalsIgnoreCase(RummyConstants.PLAYER_ACCESS_TOKEN_EXPIRED)) {
            Intent mIntent = new Intent("com.getMega.rummy.splashActivity");
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchNewActivity(mIntent, false);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("CLOSE_ACTIVITIES"));
            finish();
        } else {
            return;
        }
    }

    /**
     * Opens the host app's home activity by the action MAIN_APPLICATION_ID + ".homeactivity",
     * passing isIamBack with CLEAR_TOP, after setting isFromSocketDisconnection; CLOSE_ACTIVITIES
     * is broadcast before this activity finishes.
     */
    private void gotoMain(boolean showIamBack) {
        RummyUtils.isFromSocketDisconnection = true;
        String mainHomeIntent = RummyUtils.MAIN_APPLICATION_ID + ".homeactivity";
        Intent mIntent = new Intent(mainHomeIntent);
        mIntent.putExtra("isIamBack", showIamBack);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchNewActivity(mIntent, false);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("CLOSE_ACTIVITIES"));
        finish();
    }

}
