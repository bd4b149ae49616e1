/*
 * Drives one tournament's detail screen through a chain of engine requests, each sent with a fresh
 * UUID and answered on its own OnResponseListener field. The details reply fills the header and
 * levels, then starts wait list, then prize list (or winners once completed), then registered
 * players, then, for a running tournament, level timer and tables. Every later step reads the
 * stored details reply without a null check, so it must arrive first. Register and deregister go
 * through confirmation dialogs and map reply codes to dialogs. EventBus events for this tournament
 * id change button state and refetch details.
 */
package in.glg.rummy.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.CommonMethods.StaticValues;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.activities.TournamentDetailsActivity;
import in.glg.rummy.adapter.JoinedPlayersAdapter;
import in.glg.rummy.adapter.LevelsAdapter;
import in.glg.rummy.adapter.PrizeListAdapter;
import in.glg.rummy.adapter.TourneyTablesAdapter;
import in.glg.rummy.adapter.WaitingPlayersAdapter;
import in.glg.rummy.adapter.WinnersAdapter;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.GetTableDetailsRequest;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.BaseReply;
import in.glg.rummy.api.response.JoinedPlayersResponse;
import in.glg.rummy.api.response.LobbyTablesResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.PrizeListResponse;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.api.response.TournamentsListener;
import in.glg.rummy.api.response.TournamentsTablesResponse;
import in.glg.rummy.api.response.TourneyRegistrationResponse;
import in.glg.rummy.api.response.WaitListResponse;
import in.glg.rummy.api.response.WinnerResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedPlayers;
import in.glg.rummy.models.Levels;
import in.glg.rummy.models.LobbyEvents;
import in.glg.rummy.models.PrizeList;
import in.glg.rummy.models.WaitingPlayers;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * to get tournament details
 */
public class TournamentDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set in onAttach and again in onCreateView; used for broadcasts and dialogs,
     * and cast to TournamentDetailsActivity when the screen closes.
     */
    private Activity mActivity = null;

    /**
     * Log tag; it is also passed to CommonMethods.logErrorForAll on every caught exception in this
     * class.
     */
    private String TAG = TournamentDetailsFragment.class.getName();

    private TextView mPrizeInfo_tv, mSchedules_tv, mPlayers_tv;
    private TextView tableLabel, schedulesLabel_tv, schedulesValue_tv, joinedPlayers_tv, waitingPlayers_tv;
    private TextView prizeAmountLabel_tv, positionLabel_tv, playerLabel_tv;
    private ImageView mPrizeInfo_iv, mSchedules_iv, mPlayers_iv, iv_tourney_compl_image;

    /**
     * Holds only the dialog most recently created by showProgress; hideProgress dismisses whatever
     * is stored here.
     */
    private Dialog mLoadingDialog;
    private TournamentsListener mTournamentsListener;
    /**
     * Latest get_tournament_details reply; it is replaced on every refetch, and nearly every
     * method dereferences it directly, relying on the first details reply having arrived.
     */
    private TournamentDetailsResponse mTourneyDetailsResponse;
    private TextView mWinners_tv;
    private LinearLayout mPrizeInfo_label, mSchedulesTables_label, mPlayers_label;
    private FragmentActivity mContext;

    /**
     * Levels from the details reply; displayTourneyPrizeInfoData and setTimeBetweenNextLevel both
     * read it, so it is assigned before they run.
     */
    private List<Levels> mLevels;
    private List<PrizeList> mPrizeList;
    /**
     * Filled by the wait list reply; onClick reads its size to choose between the list and the
     * empty wait list container.
     */
    private List<WaitingPlayers> mWaitingPlayers;
    /**
     * Registered players from get_registered_player; toggleRegisterButtonVisibility and
     * setListeners compare its size with max_registration.
     */
    private List<JoinedPlayers> mJoinedPlayers;

    private RecyclerView levelsList, prizeList, joinedPlayersList, waitingPlayersList, tourneyTablesList;
    private PrizeListAdapter prizeListAdapter;
    private LevelsAdapter levelsAdapter;
    private WaitingPlayersAdapter waitingPlayersAdapter;
    private JoinedPlayersAdapter joinedPlayersAdapter;
    private TourneyTablesAdapter tourneyTablesAdapter;
    private WinnersAdapter winnersAdapter;
    private LinearLayout llCompleteTourneyButton;
    private TextView tv_tourney_compl_time;

    /**
     * Static, so the values are shared by every instance of this fragment; init resets them each
     * time a view is created.
     */
    private static boolean prizeInfoSelected = true, playersSelected, schedulesSelected;
    private TextView tourney_name, entryFee_tv, tvTotalPrizeMoney, joined_tv,
            regCloses_tv, balance_tv, yourRank_tv, level_tv, status_tv, tid_tv, timeBetweenLevels_tv,
            tourney_time_day_tv, registration_start_time, tournament_status_text, tourneyStart_tv;


    private Button register_btn_players, register_btn_schedules, deregister_btn_players,
            deregister_btn_schedules, register_btn_info, deregister_btn_info;
    private String mTourneyId;

    /**
     * Reply to get_level_timer; setLevelTimer reads its leveltimer timestamp.
     */
    private TournamentDetailsResponse mLevelsResponse;
    private TourneyRegistrationResponse mTourneyRegistrationResponse;
    /**
     * Each timer is cancelled before a replacement is created, so at most one of each kind is
     * started from this instance.
     */
    CountDownTimer levelTimer, tournamentStartTimer;

    private LoginResponse userData;
    private RummyApplication mRummyApplication;
    private LinearLayout llWaitlistContent, llNoWaitlistContent, llJoinedPlayerContent, llTablesContent, llPrizeListContent, llSchedulesContent;
    private TextView tv_start_day_tourney, tv_start_hour_tourney, tv_start_min_tourney, tv_start_sec_tourney;
    private RelativeLayout rl_cash_prize_label, rl_tables_label, rl_schedules_label, rl_waitlist_label, rl_joined_player_label;
    private LinearLayout ll_starts_in_container;
    /**
     * Set once in onCreateView; the registered players reply reports the milliseconds elapsed
     * since this value, including on refetches that happen later.
     */
    private long tournamentsDetailsLoadTime;
    /**
     * Becomes true after the permission flow returns, so the second registerTournament call skips
     * the location check even if permission was denied.
     */
    private boolean mLocationPermissionAlreadyAsked = false;
    private String mCurrentTourneyChips = "";

    /**
     * OnResponseListener for tournamentsResponse
     */
    private OnResponseListener tournamentsResponseListener = new OnResponseListener(TournamentsListener.class) {
        // Stores any non-null reply and logs its code.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                mTournamentsListener = (TournamentsListener) response;
                if (mTournamentsListener.getCode().equalsIgnoreCase("200")) {
                    Log.d(TAG, "Received at: " + tournamentsResponseListener);
                } else {
                    Log.d(TAG, mTournamentsListener.getCode() + " : " + "tournamentsResponseListener");
                }
            }
        }
    };

    /**
     * Runs before onCreateView, so dialogs built from mActivity can be used as soon as the view
     * exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * OnResponseListener for tournamentsDetailsResponse
     */
    private OnResponseListener tournamentsDetailsListener = new OnResponseListener(TournamentDetailsResponse.class) {
        // Head of the load chain, reached from onCreateView, from each registration reply and from
        // several tournament events.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                try {
                    // Stored before the code is checked, so a non-200 reply also replaces the
                    // previous details that other methods read.
                    mTourneyDetailsResponse = (TournamentDetailsResponse) response;
                    if (mTourneyDetailsResponse.getCode().equalsIgnoreCase("200")) {
                        // Levels must be set before displayTourneyPrizeInfoData, which reads
                        // mLevels.size(), and before setTimeBetweenNextLevel.
                        mLevels = ((TournamentDetailsResponse) response).getLevels();


                        // The header is filled first so that the status, registered flag and entry
                        // values are on screen before the follow-up requests go out.
                        displayTourneyPrizeInfoData();
                        populateLevelsData();
                        setUIValues();
                        setTimeBetweenNextLevel();
                        // Starts the next link of the chain; its reply leads to the prize or
                        // winners list and then to the registered players.
                        getPlayerWaitList();
                        // Runs now on the fresh registered_players and waitlist_players strings;
                        // it runs again once the registered players reply arrives.
                        toggleJoinButton();
                    } else {
                        // A non-200 details reply only reports code and message under
                        // tourney_details_load_error to the graph events receiver; the screen
                        // keeps its previous content.
                        Bundle data = new Bundle();
                        data.putString("tourney_details_load_error", mTourneyDetailsResponse.getCode() + "_" + ((LobbyTablesResponse) response).getErrorMessage());
                        Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                        intent.putExtras(data);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                        Log.d(TAG, mTourneyDetailsResponse.getCode() + " : " + "tournamentsDetailsListener");
                    }
                } catch (Exception e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "tournamentsDetailsListener");
                }
            }
        }
    };

    /**
     * OnResponseListener for winnersResponse
     */
    private OnResponseListener winnersResponse = new OnResponseListener(WinnerResponse.class) {
        // Answer to prize_distribution, requested only when the tournament status is completed.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                WinnerResponse winnerResponse = (WinnerResponse) response;
                if (winnerResponse.getCode().equalsIgnoreCase("200")) {
                    // On success the winners replace the prize list adapter in the same
                    // RecyclerView.
                    showWinnersList(winnerResponse.getPlayers());
                } else {
                    Bundle data = new Bundle();
                    data.putString("tourney_details_load_error", mTourneyDetailsResponse.getCode() + "_" + ((LobbyTablesResponse) response).getErrorMessage());
                    Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    intent.putExtras(data);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                    Log.d(TAG, mTourneyDetailsResponse.getCode() + " : " + "winnersResponse");
                }
            }
            // The registered players request runs whether or not the winners reply succeeded, as
            // long as the fragment is still attached.
            if (isAdded()) {
                getJoinedPlayerList();
            }
        }
    };

    /**
     * OnResponseListener for tournamentTablesResponse
     */
    private OnResponseListener tournamentTablesResponse = new OnResponseListener(TournamentsTablesResponse.class) {
        // Answer to get_tournament_tables, which is requested only after a level timer reply.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                TournamentsTablesResponse tableResponse = (TournamentsTablesResponse) response;
                if (tableResponse.getCode().equalsIgnoreCase("200")) {
                    // A non-200 reply leaves the table list as it was and only logs the code.
                    showRunningTables(tableResponse);
                } else {
                    Log.d(TAG, tableResponse.getCode() + " : tournamentTablesResponse");
                }
            }
        }
    };

    /**
     * OnResponseListener for prizeListResponse
     */
    private OnResponseListener prizeListResponse = new OnResponseListener(PrizeListResponse.class) {
        // Answer to get_prize_list, requested for every status except completed.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                PrizeListResponse prizeListResponse = (PrizeListResponse) response;
                if (prizeListResponse.getCode().equalsIgnoreCase("200")) {
                    // Kept in a field because setWinnersUI counts the same list.
                    mPrizeList = prizeListResponse.getPrize_list();

                    populatePrizeList();
                    // The winners count shown is the number of prize entries, not the number of
                    // winners.
                    setWinnersUI();
                    // Continues the chain to registered players only while attached, since the
                    // reply can arrive after the fragment is removed.
                    if (isAdded()) {
                        getJoinedPlayerList();
                    }
                } else {
                    Bundle data = new Bundle();
                    data.putString("tourney_details_load_error", mTourneyDetailsResponse.getCode() + "_" + ((LobbyTablesResponse) response).getErrorMessage());
                    Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    intent.putExtras(data);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                    // On failure the chain stops here, so the registered players list and rank
                    // stay unrefreshed.
                    Log.d(TAG, prizeListResponse.getCode() + "prizeListResponse");
                }
            }
        }
    };

    /**
     * OnResponseListener for waitListResponse
     */
    private OnResponseListener waitListResponse = new OnResponseListener(WaitListResponse.class) {
        // Third link of the chain, answering tournament_wait_list.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                WaitListResponse waitListResponse = (WaitListResponse) response;

                // The code is checked for null here, unlike in the other listeners.
                if (waitListResponse.getCode() != null && waitListResponse.getCode().equalsIgnoreCase("200")) {
                    // Stored before populateWaitingPlayers, which draws it, and before onClick
                    // later reads its size.
                    mWaitingPlayers = waitListResponse.getWaitingPlayers();
                    populateWaitingPlayers();
                    // Picks the next request by status: "completed" fetches winners, anything
                    // else, including a null status, fetches the prize list; both paths end with
                    // the registered players request.
                    if (mTourneyDetailsResponse.getStatus() != null && mTourneyDetailsResponse.getStatus().equalsIgnoreCase("completed")) {
                        //Winner list
                        getWinnerList();
                    } else {
                        //Get Prizes List
                        getPrizeList();
                    }
                } else {
                    Bundle data = new Bundle();
                    data.putString("tourney_details_load_error", mTourneyDetailsResponse.getCode() + "_" + ((LobbyTablesResponse) response).getErrorMessage());
                    Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    intent.putExtras(data);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                    Log.d(TAG, waitListResponse.getCode() + "waitListResponse");
                }
            }
        }
    };

    /**
     * OnResponseListener for tournament details (player list)
     **/
    private OnResponseListener registeredPlayerListResponse = new OnResponseListener(JoinedPlayersResponse.class) {
        // Last common link of the chain, answering get_registered_player.
        @Override
        public void onResponse(Object response) {
            // Logs the raw reply, including null, before any check.
            TLog.e("tester", "registered=" + String.valueOf(response));
            if (response != null) {
                JoinedPlayersResponse joinedPlayersResponse = (JoinedPlayersResponse) response;
                if (joinedPlayersResponse.getCode().equalsIgnoreCase("200")) {
                    // View updates are skipped if the fragment was detached while the request was
                    // pending.
                    if (isAdded()) {
                        mJoinedPlayers = joinedPlayersResponse.getRegisteredPlayers();
                        populateJoinedPlayers();
                        // Only a running tournament continues to the level timer and then the
                        // tables.
                        if (mTourneyDetailsResponse.getStatus().equalsIgnoreCase("running")) {
                            getLevelTimer();
                        }
                    }

                    // Elapsed time since onCreateView, e.g. set at 10000 ms and reply at 12350 ms
                    // gives "2350", sent as tourney_details_load_time.
                    long tourneyDetailsLoadTime = System.currentTimeMillis() - tournamentsDetailsLoadTime;
                    Bundle data = new Bundle();
                    data.putString("tourney_details_load_time", String.valueOf(tourneyDetailsLoadTime));
                    Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    intent.putExtras(data);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                    // Re-evaluates the register button after the player list is drawn, because
                    // toggleRegisterButtonVisibility may have changed its state in between.
                    toggleJoinButton();
                } else {
                    // A failed reply reports the stored details code under
                    // tourney_details_load_error, and the player list keeps its old content.
                    Bundle data = new Bundle();
                    data.putString("tourney_details_load_error", mTourneyDetailsResponse.getCode() + "_" + ((LobbyTablesResponse) response).getErrorMessage());
                    Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    intent.putExtras(data);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                }
            }
        }
    };

    /**
     * OnResponseListener for levelResponse data
     **/
    private OnResponseListener levelsTimerListener = new OnResponseListener(TournamentDetailsResponse.class) {
        // Answer to get_level_timer, sent from the registered players reply and from the
        // start_tournament event.
        @Override
        public void onResponse(Object response) {

            if (response != null) {
                mLevelsResponse = (TournamentDetailsResponse) response;
                if (mLevelsResponse.getCode().equalsIgnoreCase("200")) {
                    // Acts only when the data field echoes the command name get_level_timer; any
                    // other data is ignored.
                    if (mLevelsResponse.getData().equalsIgnoreCase("get_level_timer")) {
                        Log.d(TAG, "SETTING LEVEL TIMER");
                        // The level timer starts before the tables are requested, so the tables
                        // request is sent only after a valid level timer reply.
                        setLevelTimer();
                        getTournamentTables();
                    }
                } else {
                    Log.d(TAG, mLevelsResponse.getCode() + " : " + "tournamentsDetailsListener");
                }
            }
        }
    };

    /**
     * OnResponseListener for returning tournament registration data
     **/
    private OnResponseListener tournamentRegistrationResponse = new OnResponseListener(TourneyRegistrationResponse.class) {
        // Shared by register_tournament and deregister_tournament; the data field of the reply
        // tells which one it answers.
        @Override
        public void onResponse(Object response) {
            if (response != null) {
                // Dismisses the progress dialog opened by registerTournament or
                // deregisterTournament, whatever the reply code.
                hideProgress();
                mTourneyRegistrationResponse = (TourneyRegistrationResponse) response;
                if (mTourneyRegistrationResponse != null && mTourneyRegistrationResponse.getCode().equalsIgnoreCase("200")) {
                    // On a successful registration the new tourney chips are written into the
                    // stored details, then the whole details chain is refetched to redraw buttons
                    // and lists.
                    if (mTourneyRegistrationResponse.getData().equalsIgnoreCase("register_tournament")) {
                        mTourneyDetailsResponse.setTourney_chips(mTourneyRegistrationResponse.getTournament_chips());
                        getTournamentDetails();

                        // A waiting flag of "true" means the player was put on the waitlist;
                        // otherwise the seat is confirmed.
                        if (mTourneyRegistrationResponse.getWaiting().equalsIgnoreCase("true")) {
                            // The two message variants differ only in the heading colour markup,
                            // selected by the shared IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED flag.
                            if (RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED) {
                                openRegisterDeRegisterConfirmDialog("ok", "<b> <font color='#0066FF'>Congratulations!</font> </b> <br/><br/> You are in the waitlist for the tournament.");
                            } else {
                                openRegisterDeRegisterConfirmDialog("ok", "<b> <font color='#960000'>Congratulations!</font> </b> <br/><br/> You are in the waitlist for the tournament.");
                            }
                        } else {
                            if (RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED) {
                                openRegisterDeRegisterConfirmDialog("ok", "<b> <font color='#0066FF'>Congratulations!</font> </b> <br/><br/> Your seat is confirmed for the tournament.");
                            } else {
                                openRegisterDeRegisterConfirmDialog("ok", "<b> <font color='#960000'>Congratulations!</font> </b> <br/><br/> Your seat is confirmed for the tournament.");
                            }
                        }
                        // Sets the shared static refresh flag in RummyUtils after a successful
                        // registration.
                        RummyUtils.isTournamentNeedstoRefresh = true;

                    } else if (mTourneyRegistrationResponse.getData().equalsIgnoreCase("deregister_tournament")) {
                        RummyUtils.isTournamentNeedstoRefresh = true;
                        getTournamentDetails();
                        openRegisterDeRegisterConfirmDialog("ok", "Your entry has been withdrawn from this\n" +
                                "tournament. Your account will be credited\n" +
                                "with entry fees (if any).");
                    }
                } else if (mTourneyRegistrationResponse != null) {
                    // Every non-200 registration reply is first broadcast as
                    // register_tournament_error with the code in the graph_event_map extra.
                    Intent registerTournamentIntent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    registerTournamentIntent.putExtra("graph_event_name", "register_tournament_error");
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("error_code", mTourneyRegistrationResponse.getCode());
                    registerTournamentIntent.putExtra("graph_event_map", params);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(registerTournamentIntent);
                    // Reply codes are matched one by one to dialogs; a code with no branch
                    // produces only the broadcast above.
                    if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7013")) {
                        showGenericDialogWithMessage("You cannot cancel your registration request since the tourney is going to start");
                    } else
                        //If Balance is low
                        if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("507")) {
                            // For code 507 the errorMsg argument decides the dialog button:
                            // "CASH_CASH" opens add cash, "FUN_FUN" only dismisses the dialog.
                            if (mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("LOYALTYPOINTS_CASH")){
                                int icon = mContext.getResources().getIdentifier("ic_low_balance", "drawable", mContext.getPackageName());
                                showNewUIErrorDialog(ErrorCodes.LOW_BALANCE,"FUN_FUN", icon,"Low Balance Alert","You don't have sufficient loyalty chips to register for this tourney.","ADD CASH");
                            }else {
                                int icon = mContext.getResources().getIdentifier("ic_low_balance", "drawable", mContext.getPackageName());
                                showNewUIErrorDialog(ErrorCodes.LOW_BALANCE,"CASH_CASH", icon,"Low Balance Alert","Please add cash in your account to join this table","ADD CASH");
                            }
                        }
                        //If email/phone is not verified
                        else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7046")) {
                            showGenericDialogWithMessage("Please verify your Email/phone in My Account");
                        }
                        //If email is not verified
                        else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7042")) {
                            showGenericDialogWithMessage("Please verify your Email in My Account");
                        }
                        //If the minimum deposit requirement is not met
                        else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7041") || mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7040")) {
                            // The deposit window runs from today minus the reply's days to today,
                            // both shown as "dd MMM"; days "7" gives a window that starts seven
                            // days before today.
                            DateFormat dateFormat = new SimpleDateFormat("dd MMM");
                            Calendar cal = Calendar.getInstance();
                            // The days value must be a numeric string for Integer.parseInt.
                            cal.add(Calendar.DATE, -Integer.parseInt(mTourneyRegistrationResponse.getDays()));

                            String formattedText = "You need to deposit a minimum amount of " + mTourneyRegistrationResponse.getAmount() + "  between " + dateFormat.format(cal.getTime()) + " to " + dateFormat.format(new Date()) + " to register for this tournament.";
                            showErrorBalanceBuyChips(mContext, formattedText);
                        }
                        //If state is blocked for rummy
                        else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7028")) {
                            showGenericDialogWithMessage("Registrations for this tournament have been blocked in your state");
                        }
                        //If Mobile is not verified
                        else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7043")) {
                            showGenericDialogWithMessage("Please verify your Mobile Number to play tournaments.");
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7007")) {
                            showGenericDialogWithMessage("You are not eligible for this tournament.");
                        }
                        //FOR MAINTENANCE ALERT
                        else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("100")){
                                // Uses the fragment's resources for the icon lookup, while the
                                // message text comes from mContext.
                                int icon = getResources().getIdentifier("ic_maintenance", "drawable", mContext.getPackageName());
                                showNewUIErrorDialog(ErrorCodes.ENGINE_SET_FOR_MAINTANANCE,"", icon,"Maintenance Alert",mContext.getString(R.string.engine_maintenance),"OK");
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7048") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7049") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7044") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7045") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7047") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7052")) {
                            // For these codes the server's reason text is shown as it is.
                            showGenericDialogWithMessage(mTourneyRegistrationResponse.getReason());
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7050")) {
                            showErrorLoyaltyChipsDialog(mContext, "You don't have sufficient loyalty chips to register for this tourney.");
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7051")) {
                            showGenericDialogWithMessage("You need to have email to register this tournament.");
                        }else if(mTourneyRegistrationResponse.getCode().equalsIgnoreCase("404")) {
                            // Code 404 shows the all_seats_full string from the activity's
                            // resources.
                            showGenericDialogWithMessage(mActivity.getString(R.string.all_seats_full));
                        }
                }
            }
        }
    };

    /**
     * enables or disables the join button depending on free seats and waitlist
     **/
    private void toggleJoinButton() {
        // registered_players is "joined/max", e.g. "48/50" gives joined 48 and 2 free seats; a
        // value without "/" counts as max 0.
        String[] registered = mTourneyDetailsResponse.getRegistered_players().split("/");
        String joinedCount = registered.length > 0 ? registered[0] : "0";
        String maxCount = registered.length > 1 ? registered[1] : "0";
        int joined = Integer.parseInt(joinedCount);
        int freeSeats = Integer.parseInt(maxCount) - joined;
        String waitlistPlayers = mTourneyDetailsResponse.getWaitlist_players();
        int waitlisted = 0;
        int waitlistMax;
        String[] waitlist;
        // waitlist_players is parsed the same way, e.g. "3/10"; a null value or one without "/"
        // counts as zero waiting of zero allowed.
        if (waitlistPlayers != null && waitlistPlayers.length() > 0 && (waitlist = waitlistPlayers.split("/")).length > 1) {
            waitlisted = Integer.parseInt(waitlist[0]);
            waitlistMax = Integer.parseInt(waitlist[1]);
        } else {
            waitlistMax = 0;
        }
        // Register is disabled only when the seats are full and the waitlist count equals its max,
        // e.g. "50/50" with "10/10", or "50/50" with no waitlist string.
        if (freeSeats == 0 && waitlisted == waitlistMax) {
            disableView(register_btn_info);
            disableClick(register_btn_info);
        } else {
            // setOnClickListener also marks the view clickable again, which undoes an earlier
            // disableClick on the register button.
            register_btn_info.setOnClickListener(this);
            deregister_btn_info.setOnClickListener(this);
        }
    }

    /**
     * method used to show balance dialog with add cash option
     **/
    @Override
    public void showErrorBalanceBuyChips(final Context context, String message) {
        // Overrides the base dialog; the OK button closes the host screen before asking for add
        // cash.
        final Dialog dialog = new Dialog(context, R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_error_balance_buy_chips);

        TextView dialog_msg_tv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
        Button cancel_btn = (Button) dialog.findViewById(R.id.cancel);
        dialog_msg_tv.setText(message);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Closes the activity, pops the back stack, then broadcasts Engine_Communication with
        // SHOW_ADD_CASH to any local receiver for that action.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TournamentDetailsActivity) mActivity).close();
                ((TournamentDetailsActivity) mActivity).getSupportFragmentManager().popBackStack();
                Intent intent = new Intent("Engine_Communication");
                intent.putExtra("SHOW_ADD_CASH", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * used to set the timers until tournament starts
     **/
    private void setTourneyStartTimer() {
        // Cancels the running countdown first, so a refetch does not leave two timers writing the
        // same fields.
        try {
            if (tournamentStartTimer != null) {
                tournamentStartTimer.cancel();
            }

            // Now is formatted and parsed back with the same 12-hour pattern as the start date, so
            // both values drop milliseconds before they are subtracted.
            SimpleDateFormat df = new SimpleDateFormat("dd MM yyyy hh:mm:ss aa");
            Date date1 = new Date();
            String trimmedString = df.format(date1);
            Date date2 = null;
            date2 = df.parse(trimmedString);

            // The start timestamp is converted to the same pattern so that both dates are parsed
            // identically.
            trimmedString = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(), "dd MM yyyy hh:mm:ss aa");
            Date date3 = null;
            date3 = df.parse(trimmedString);

            long difference = date3.getTime() - date2.getTime();

            // A start time already reached or passed shows all zeros and starts no timer.
            if (difference > 0) {

                // Ticks every second from the remaining milliseconds down to zero.
                tournamentStartTimer = new CountDownTimer(difference, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into units, e.g. 93784000 ms gives 1 day, 2
                        // hours, 3 minutes, 4 seconds after the modulo steps.
                        long seconds = millisUntilFinished / 1000;
                        long minutes = seconds / 60;
                        long hours = minutes / 60;
                        long days = hours / 24;
                        String t = days + ":" + hours % 24 + ":" + minutes % 60 + ":" + seconds % 60;
                        String dayString, hourString, mintueString, secondString;

                        dayString = days < 10 ? "0" + days : days + "";
                        hourString = hours % 24 < 10 ? "0" + hours % 24 : hours % 24 + "";
                        mintueString = minutes % 60 < 10 ? "0" + minutes % 60 : minutes % 60 + "";
                        secondString = seconds % 60 < 10 ? "0" + seconds % 60 : seconds % 60 + "";

                        tv_start_day_tourney.setText(dayString);
                        tv_start_hour_tourney.setText(hourString);
                        tv_start_min_tourney.setText(mintueString);
                        tv_start_sec_tourney.setText(secondString);
                    }

                    // At the end all four fields are forced to "00".
                    public void onFinish() {
                        tv_start_day_tourney.setText("00");
                        tv_start_hour_tourney.setText("00");
                        tv_start_min_tourney.setText("00");
                        tv_start_sec_tourney.setText("00");
                    }
                }.start();
            } else {
                tv_start_day_tourney.setText("00");
                tv_start_hour_tourney.setText("00");
                tv_start_min_tourney.setText("00");
                tv_start_sec_tourney.setText("00");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "setTourneyStartTimer");
        }

    }

    /**
     * method used to fire winners api call
     **/
    private void getWinnerList() {
        // Requests prize_distribution for this tournament; the reply goes to winnersResponse,
        // which then requests the registered players.
        try {
            TournamentsDetailsRequest winnersRequest = new TournamentsDetailsRequest();
            winnersRequest.setCommand("prize_distribution");
            winnersRequest.setUuid(RummyUtils.generateUuid());
            winnersRequest.setTournament_id(mTourneyId);

            try {
                // A GameEngineNotRunning from this pair of calls is turned into a restart toast;
                // no retry is scheduled.
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(winnersRequest), winnersResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "getWinnerList 1");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getWinnerList 2");
        }

    }

    /**
     * method used to fire Joined List api call
     **/
    private void getJoinedPlayerList() {
        // Requests get_registered_player; the reply goes to registeredPlayerListResponse, the end
        // of the load chain.
        try {
            TournamentsDetailsRequest joinedRequest = new TournamentsDetailsRequest();
            joinedRequest.setCommand("get_registered_player");
            joinedRequest.setUuid(RummyUtils.generateUuid());
            joinedRequest.setTournament_id(mTourneyId);
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(joinedRequest), registeredPlayerListResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "getJoinedPlayerList 1");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getJoinedPlayerList 2");
        }

    }

    /**
     * method used to show winners list in recyclerview
     **/
    private void showWinnersList(List<GamePlayer> winnersList) {
        // A null or empty winners list leaves the existing prize list adapter and the hidden
        // player label as they were.
        if (winnersList != null && winnersList.size() > 0) {
            showView(playerLabel_tv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Reuses the prize list RecyclerView, so winners take the place of the prize rows.
            prizeList.setLayoutManager(layoutManager);
            prizeList.setItemAnimator(new DefaultItemAnimator());
            winnersAdapter = new WinnersAdapter(mContext, winnersList, this);
            prizeList.setAdapter(winnersAdapter);
            if (winnersAdapter != null) {
                winnersAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * method used to show/hide de-register buttons
     **/
    private void toggleDeregisterButtonVisibility(int visibility) {
        // Each action button appears in three sections, and all copies are kept in step.
        deregister_btn_players.setVisibility(visibility);
        deregister_btn_schedules.setVisibility(visibility);
        deregister_btn_info.setVisibility(visibility);
    }

    /**
     * method used to show/hide register buttons
     **/
    private void toggleRegisterButtonVisibility(int visibility) {
        // Same three-way update for the register buttons.
        register_btn_players.setVisibility(visibility);
        register_btn_schedules.setVisibility(visibility);
        register_btn_info.setVisibility(visibility);

        // When shown, the button is enabled only while fewer players are registered than
        // max_registration, e.g. 50 of "50" disables it; with no player list yet its state is left
        // unchanged.
        if (visibility == View.VISIBLE && mJoinedPlayers != null) {
            if (mJoinedPlayers.size() < Integer.parseInt(mTourneyDetailsResponse.getMax_registration())) {
                register_btn_info.setOnClickListener(this);
                deregister_btn_info.setOnClickListener(this);
            } else {
                disableView(register_btn_info);
                disableClick(register_btn_info);
            }
        }
    }

    /**
     * method used to show generic dialog
     **/
    private void showGenericDialogWithMessage(final String message) {
        // Shows a non-cancelable message that closes itself after five seconds or on OK.
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_generic);
        dialog.setCanceledOnTouchOutside(false);

        TextView dialog_msg_tv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
        dialog_msg_tv.setText(message);

        // Auto-dismiss timer; it skips the dismiss when the activity is finishing.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!mContext.isFinishing() && dialog != null) {
                    dialog.dismiss();
                }
            }
        }.start();

        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Matches the exact text sent by the tournament_cancel event handler, so both
                // strings have to stay identical.
                if (message.equalsIgnoreCase("This tournament has been cancelled")) {
                    dialog.dismiss();
                    launchTLFragment(new TournamentsFragment(), TournamentsFragment.class.getName());
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * method used to set data to Prize/Info Registered Player list UI
     **/
    private void populateJoinedPlayers() {
        // A new adapter is built on every call, replacing the previous one along with its data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        joinedPlayersList.setLayoutManager(layoutManager);
        joinedPlayersList.setItemAnimator(new DefaultItemAnimator());
        joinedPlayersAdapter = new JoinedPlayersAdapter(mContext, mJoinedPlayers, this);
        joinedPlayersList.setAdapter(joinedPlayersAdapter);

        if (joinedPlayersAdapter != null) {
            joinedPlayersAdapter.notifyDataSetChanged();
        }
        // The joined count is the list size over max_registration, e.g. 12 players and "50" give
        // "12/50"; a null or empty list shows "0/50".
        if (mJoinedPlayers != null && mJoinedPlayers.size() > 0) {
            joined_tv.setText("" + mJoinedPlayers.size() + "/" + mTourneyDetailsResponse.getMax_registration());
        } else {
            joined_tv.setText("" + 0 + "/" + mTourneyDetailsResponse.getMax_registration());
        }
        // The user's rank is looked up only for running or completed tournaments; otherwise the
        // "0" set by displayTourneyPrizeInfoData stays.
        if (mTourneyDetailsResponse != null && mTourneyDetailsResponse.getStatus() != null
                && (mTourneyDetailsResponse.getStatus().equalsIgnoreCase("running")
                || mTourneyDetailsResponse.getStatus().equalsIgnoreCase("completed"))) {
            // User data is loaded here if init could not get it earlier.
            if (userData == null && mRummyApplication != null) {
                userData = mRummyApplication.getUserData();
            }
            if (mJoinedPlayers != null && userData != null) {
                for (JoinedPlayers jp : mJoinedPlayers) {
                    // Nicknames are compared without case; the first match sets the rank and stops
                    // the loop.
                    if (jp.getNick_name().equalsIgnoreCase(userData.getNickName())) {
                        Log.d("flow", "INSIDE THERE");
                        String rank = jp.getRank();
                        yourRank_tv.setText(rank);
                        break;
                    }
                }
            }
        }
    }

    /**
     * method used to set data to Waiting player list UI
     **/
    private void populateWaitingPlayers() {
        // A null list skips the update, so any earlier adapter stays on screen.
        if (mWaitingPlayers != null) {
            waitingPlayersAdapter = new WaitingPlayersAdapter(mContext, mWaitingPlayers, this);
            waitingPlayersList.setLayoutManager(new LinearLayoutManager(mActivity));
            waitingPlayersList.setAdapter(waitingPlayersAdapter);

            if (waitingPlayersAdapter != null) {
                waitingPlayersAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * method used to set data to Schedule/Table Level list UI
     */
    private void populateLevelsData() {
        // Rebuilt on every details reply, so the list always shows the levels from the latest
        // details.
        levelsList.setNestedScrollingEnabled(true);
        levelsAdapter = new LevelsAdapter(mContext, mLevels, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        levelsList.setLayoutManager(layoutManager);
        levelsList.setItemAnimator(new DefaultItemAnimator());
        levelsList.setAdapter(levelsAdapter);
        if (levelsAdapter != null) {
            levelsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * method used to set data to Cash Prize list UI
     **/
    private void populatePrizeList() {
        // The adapter also receives the tournament status, so rows can depend on it.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            prizeList.setLayoutManager(layoutManager);
            prizeList.setItemAnimator(new DefaultItemAnimator());
            prizeListAdapter = new PrizeListAdapter(mContext, mPrizeList, this, mTourneyDetailsResponse.getStatus());
            prizeList.setAdapter(prizeListAdapter);

            if (prizeListAdapter != null) {
                prizeListAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "populatePrizeList");
        }
    }

    /**
     * method used to set data to Top info Tournament data UI
     **/
    private void displayTourneyPrizeInfoData() {
        // Fills the header from the stored details; the status string decides which balance, rank
        // and buttons are shown.
        try {
            String tourneyStatus = mTourneyDetailsResponse.getStatus();
            // The countdown is restarted on every details reply so it follows any change to the
            // start date.
            setTourneyStartTimer();
            tid_tv.setText(mTourneyDetailsResponse.getTournament_id());

            // The formatted time is split after two characters: the day number goes to getDay and
            // the rest to getUpperCaseAMPM, and both are joined as HTML.
            String splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTime_to_close_registrations(), "dd MMM yyyy, EEE; hh:mm aa");
            String startTime1 = "", endTime = "";
            // An empty conversion leaves both parts empty, so the label is cleared instead of
            // failing on substring.
            if (splitTime1.length() > 0) {
                startTime1 = RummyUtils.getDay(splitTime1.substring(0, 2));
                endTime = RummyUtils.getUpperCaseAMPM(splitTime1.substring(2, splitTime1.length()));
            }
            regCloses_tv.setText(Html.fromHtml(startTime1 + endTime));

            splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(), "dd MMMM yyyy");

            if (splitTime1.length() > 0) {
                startTime1 = RummyUtils.getDay(splitTime1.substring(0, 2));
                endTime = RummyUtils.getUpperCaseAMPM(splitTime1.substring(2, splitTime1.length()));
            }
            splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getRegistrations_start_date(), "dd MMMM hh:mm aa");
            startTime1 = "";
            endTime = "";
            if (splitTime1.length() > 0) {
                startTime1 = RummyUtils.getDay(splitTime1.substring(0, 2));
                endTime = RummyUtils.getUpperCaseAMPM(splitTime1.substring(2, splitTime1.length()));
            }

            level_tv.setText(mTourneyDetailsResponse.getCurrent_level());

            // Shown as "type | name".
            tourney_name.setText(mTourneyDetailsResponse.getTournament_type() + " | " + mTourneyDetailsResponse.getTournament_name());

            // An entry other than "0" or "0.0" formats the prize with decimals and then removes
            // ".00", so a whole amount is shown without it; a free entry uses formatPrizeMoney.
            if (!mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") && !mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
                tvTotalPrizeMoney.setText(mContext.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatBlalanceInDecimeal(Double.valueOf(mTourneyDetailsResponse.getCash_prize())).replace(".00", ""));
            } else {
                tvTotalPrizeMoney.setText(mContext.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatPrizeMoney(mTourneyDetailsResponse.getCash_prize()));
            }

            // Rank starts at "0" in every case; balance is the tourney chips only while
            // registration is open, announced or closed, and "NA" otherwise.
            if (tourneyStatus.equalsIgnoreCase("canceled")) {
                yourRank_tv.setText("0");
                balance_tv.setText("NA");
                status_tv.setText("Cancelled");
            } else if (tourneyStatus.equalsIgnoreCase("registration open") || tourneyStatus.equalsIgnoreCase("announced")
                    || tourneyStatus.equalsIgnoreCase("registrations closed")) {
                yourRank_tv.setText("0");
                balance_tv.setText(mTourneyDetailsResponse.getTourney_chips());
                status_tv.setText(RummyUtils.toTitleCase(mTourneyDetailsResponse.getStatus()));
            } else {
                Log.d("flow", "INSIDE HERE");
                yourRank_tv.setText("0");
                balance_tv.setText("NA");
                status_tv.setText(RummyUtils.toTitleCase(mTourneyDetailsResponse.getStatus()));
            }

            // Any status in this set hides register, deregister and the countdown; completed and
            // canceled also show the completion block.
            if (tourneyStatus.equalsIgnoreCase("canceled") ||
                    tourneyStatus.equalsIgnoreCase("announced")
                    || tourneyStatus.equalsIgnoreCase("running")
                    || tourneyStatus.equalsIgnoreCase("completed")
                    || tourneyStatus.equalsIgnoreCase("registrations closed")) {
                toggleRegisterButtonVisibility(View.GONE);
                toggleDeregisterButtonVisibility(View.GONE);
                ll_starts_in_container.setVisibility(View.GONE);

                if (tourneyStatus.equalsIgnoreCase("completed")) {
                    llCompleteTourneyButton.setVisibility(View.VISIBLE);
                    splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTime_to_close_registrations(),
                            "dd MMMM yyyy | hh:mm aa");
                    if (splitTime1.length() > 0) {
                        startTime1 = RummyUtils.getDay(splitTime1.substring(0, 2));
                        endTime = RummyUtils.getUpperCaseAMPM(splitTime1.substring(2, splitTime1.length()));
                    }
                    tv_tourney_compl_time.setText(Html.fromHtml(startTime1 + endTime));

                } else if (tourneyStatus.equalsIgnoreCase("canceled")) {
                    llCompleteTourneyButton.setVisibility(View.VISIBLE);
                    // A cancelled tournament replaces the completion text with the
                    // tournament_cancelled_text resource.
                    tournament_status_text.setText(mActivity.getResources().getString(R.string.tournament_cancelled_text));
                }
            } else {
                // Every other status, such as "registration open", shows the countdown and picks
                // the buttons from the user's registration.
                ll_starts_in_container.setVisibility(View.VISIBLE);
                if (mTourneyDetailsResponse.getRegistered().equalsIgnoreCase("YES")) {
                    // A registered user can withdraw only until the cancel or withdraw time; once
                    // the compare reports DATE_IS_BEFORE both buttons are hidden.
                    if (RummyUtils.compareDateWithCurrentDate(mTourneyDetailsResponse.getCancel_or_withdraw_registration_time()).equalsIgnoreCase(RummyUtils.DATE_IS_BEFORE)) {
                        toggleRegisterButtonVisibility(View.GONE);
                        toggleDeregisterButtonVisibility(View.GONE);
                    } else {
                        toggleRegisterButtonVisibility(View.GONE);
                        toggleDeregisterButtonVisibility(View.VISIBLE);
                    }
                } else if (mTourneyDetailsResponse.getStatus_in_tourney().equalsIgnoreCase("NotRegistered")) {
                    toggleRegisterButtonVisibility(View.VISIBLE);
                    toggleDeregisterButtonVisibility(View.GONE);
                }
            }

            if (mLevels.size() > 0) {
                mTourneyDetailsResponse.getMy_current_level();
            }

            // The schedule header shows the start time as "dd-MMM hh:mm aa" inside parentheses.
            schedulesValue_tv.setText("(" + RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(), "dd-MMM hh:mm aa") + ")");
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "displayTourneyPrizeInfoData");
        }
    }


    /**
     * method to set current game tourney chips
     **/
    private void setUIValues() {
        // The register button text depends on tourney_cost: loyalty entries show the entry with
        // the short loyalty label, and any cost containing "FUNCHIPS" shows "FREE".
        if (mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
            try {
                register_btn_info.setText(RummyUtils.formatRupeeEntry(mTourneyDetailsResponse.getEntry()) + " " + mContext.getResources().getString(R.string.loyalty_points_short));
            } catch (Exception e) {
                // If formatting the entry throws, the raw entry string is shown instead.
                register_btn_info.setText(mTourneyDetailsResponse.getEntry() + " " + mContext.getResources().getString(R.string.loyalty_points_short));
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "setUIValues 1");
            }
        } else if (mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("FUNCHIPS_FUNCHIPS") || mTourneyDetailsResponse.getTourney_cost().contains("FUNCHIPS")) {
            register_btn_info.setText("FREE");
        } else {
            try {
                // Every other cost shows a rupee-prefixed formatted entry, falling back to the raw
                // entry if formatting throws.
                register_btn_info.setText(mContext.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatRupeeEntry(mTourneyDetailsResponse.getEntry()));
            } catch (Exception e) {
                register_btn_info.setText(mContext.getResources().getString(R.string.rupee_symbol) + "" + mTourneyDetailsResponse.getEntry());
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "setUIValues 2");
            }
        }
        // The date labels are filled after the button, from the same stored details.
        setRegistrationStartTime();
        tourneyStart_tv.setText(getTournamentStartDate());
        tourney_time_day_tv.setText(getTournamentStartTime());

    }

    /**
     * method to set registration time
     **/
    private void setRegistrationStartTime() {
        // Same day and AM/PM split as the closing time, applied to the registration start date.
        String splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getRegistrations_start_date(), "dd MMM yyyy, EEE; hh:mm aa");
        String startTime1 = "";
        String endTime = "";
        if (splitTime1.length() > 0) {
            startTime1 = RummyUtils.getDay(splitTime1.substring(0, 2));
            endTime = RummyUtils.getUpperCaseAMPM(splitTime1.substring(2, splitTime1.length()));
        }
        // Html.fromHtml lets the helpers' markup render in the TextView.
        registration_start_time.setText(Html.fromHtml(startTime1 + endTime));
    }

    /**
     * method to set winners list
     **/
    private void setWinnersUI() {
        // Shows the number of prize entries; a null list leaves the count unchanged.
        if (mPrizeList != null) {
            mWinners_tv.setText("" + mPrizeList.size());
        }
    }

    /**
     * method to return tourney start date
     */
    private String getTournamentStartDate() {
        // With "MMM dd hh:mm aa" the first seven characters are the month abbreviation, day and
        // trailing space, assuming a three-letter month; an empty conversion gives "".
        String splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(),
                "MMM dd hh:mm aa");
        String date = "";
        if (splitTime1.length() > 0) {
            date = splitTime1.substring(0, 7);
        }
        return Html.fromHtml(date).toString();
    }

    /**
     * method to return tourney start time
     */
    private String getTournamentStartTime() {
        String splitTime1 = RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(),
                "EEE hh:mm aa");

        // Html.fromHtml(...).toString() strips any markup, leaving plain text.
        return Html.fromHtml(splitTime1.length() > 0 ? splitTime1 : "").toString();
    }

    /**
     * method to set next level time
     */
    private void setTimeBetweenNextLevel() {
        // current_level has to be numeric, or parseInt throws out of this method into the details
        // listener's catch.
        int currentLevel = Integer.parseInt(mTourneyDetailsResponse.getCurrent_level());
        for (int i = 0; i < mLevels.size(); i++) {
            // Only the first level's delay is shown, truncated to whole seconds, e.g. "30.5" gives
            // "30 sec".
            if (i == 0) {
                int val = (int) Float.parseFloat(mLevels.get(i).getDelay_between_level());
                timeBetweenLevels_tv.setText(String.valueOf(val) + " sec");

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedinstancestate) {
        super.onCreateView(inflater, viewgroup, savedinstancestate);
        View v = inflater.inflate(R.layout.fragment_tourney_details_new, viewgroup, false);
        // The arguments must hold "tourneyID"; it is the id sent with every tournament request and
        // matched against event ids.
        mTourneyId = getArguments().getString("tourneyID");
        mActivity = getActivity();

        // Views are bound before init, which underlines labels, and before setListeners, which
        // attaches click handlers to them.
        setIdsToViews(v);
        init();
        setListeners();
        handleBackButton(v);
        // Start time for the load time reported once the registered players reply arrives.
        tournamentsDetailsLoadTime = System.currentTimeMillis();
        // Without a connected socket nothing is requested here; the screen fills only when an
        // event later calls getTournamentDetails.
        if (GameEngine.getInstance().isSocketConnected()) {
            getTournamentDetails();
        }
        ImageView back_button = (ImageView) v.findViewById(R.id.back_button);
        // The on-screen back arrow closes the host activity the same way the hardware back key
        // does.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TournamentDetailsActivity) mActivity).close();
                ((TournamentDetailsActivity) mActivity).getSupportFragmentManager().popBackStack();

            }
        });
        return v;
    }

    private void getTournamentTables() {
        try {
            // Requests get_tournament_tables; the reply is drawn by showRunningTables.
            TournamentsDetailsRequest obj = new TournamentsDetailsRequest();
            obj.setCommand("get_tournament_tables");
            obj.setUuid(RummyUtils.generateUuid());
            obj.setTournament_id(mTourneyId);
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), tournamentTablesResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTournamentTables 1");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTournamentTables 2");
        }

    }

    /**
     * check whether Fragment visible
     */
    private boolean checkFragmentVisible() {
        Fragment f = getFragmentManager().findFragmentByTag(
                TournamentDetailsFragment.class.getName());
        return f.isVisible();
    }

    /**
     * register clickListener
     */
    private void setListeners() {
        // Every section header and action button sends its clicks to onClick, which dispatches on
        // view identity.
        mPrizeInfo_label.setOnClickListener(this);
        mSchedulesTables_label.setOnClickListener(this);
        mPlayers_label.setOnClickListener(this);
        register_btn_players.setOnClickListener(this);
        register_btn_schedules.setOnClickListener(this);
        deregister_btn_players.setOnClickListener(this);
        deregister_btn_schedules.setOnClickListener(this);
        rl_schedules_label.setOnClickListener(this);
        rl_tables_label.setOnClickListener(this);
        rl_cash_prize_label.setOnClickListener(this);
        rl_joined_player_label.setOnClickListener(this);
        rl_waitlist_label.setOnClickListener(this);
        register_btn_info.setOnClickListener(this);
        deregister_btn_info.setOnClickListener(this);
        // On the first call from onCreateView no reply has arrived yet, so this check is skipped
        // and the register button keeps the listener set above.
        if (mJoinedPlayers != null && mTourneyDetailsResponse != null && mTourneyDetailsResponse.getMax_registration() != null) {
            if (mJoinedPlayers.size() < Integer.parseInt(mTourneyDetailsResponse.getMax_registration())) {
                register_btn_info.setOnClickListener(this);
                deregister_btn_info.setOnClickListener(this);
            } else {
                disableView(register_btn_info);
                disableClick(register_btn_info);
            }
        }
    }

    /**
     * initialize UI layout
     */
    private void init() {
        // mContext is the host FragmentActivity; all dialogs, adapters and engine requests use it.
        mContext = getActivity();
        mRummyApplication = RummyApplication.getInstance();
        if (mRummyApplication != null) {
            userData = mRummyApplication.getUserData();
        }
        // Adds the underline flag while keeping the existing paint flags.
        tableLabel.setPaintFlags(tableLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        schedulesLabel_tv.setPaintFlags(schedulesLabel_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        schedulesValue_tv.setPaintFlags(schedulesValue_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        joinedPlayers_tv.setPaintFlags(joinedPlayers_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        waitingPlayers_tv.setPaintFlags(waitingPlayers_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        prizeAmountLabel_tv.setPaintFlags(prizeAmountLabel_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        playerLabel_tv.setPaintFlags(playerLabel_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        positionLabel_tv.setPaintFlags(positionLabel_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Resets the shared static tab flags for this new view.
        prizeInfoSelected = true;
        playersSelected = schedulesSelected = false;
    }

    /**
     * used to stop progress bar
     */
    private void hideProgress() {
        // Safe to call when no progress dialog was ever shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * used to show progress bar
     */
    private void showProgress() {
        // Callers pair it with hideProgress, which dismisses only the dialog stored here.
        mLoadingDialog = new Dialog(mContext, R.style.DialogTheme);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }


    /**
     * handle back button pressed for fragment
     */
    private void handleBackButton(View v) {
        // The root view must be focusable and focused to receive the key events handled below.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the host activity and pops the parent fragment manager; returning
                // true consumes the key, other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ((TournamentDetailsActivity) mActivity).close();
                    getParentFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * register view ids to layout view
     */
    private void setIdsToViews(View v) {
        // Every id must exist in fragment_tourney_details_new; findViewById returns null for a
        // missing one, and a later use throws.
        mPrizeInfo_label = (LinearLayout) v.findViewById(R.id.prizeInfo_label);
        mSchedulesTables_label = (LinearLayout) v.findViewById(R.id.schedulesTables_label);
        mPlayers_label = (LinearLayout) v.findViewById(R.id.players_label);

        mPrizeInfo_iv = (ImageView) v.findViewById(R.id.prizeInfo_iv);
        mSchedules_iv = (ImageView) v.findViewById(R.id.schedules_iv);
        mPlayers_iv = (ImageView) v.findViewById(R.id.players_iv);

        mPrizeInfo_tv = (TextView) v.findViewById(R.id.prizeInfo_tv);
        mSchedules_tv = (TextView) v.findViewById(R.id.schedules_tv);
        mPlayers_tv = (TextView) v.findViewById(R.id.players_tv);
        registration_start_time = (TextView) v.findViewById(R.id.registration_start_time);

        tourney_time_day_tv = (TextView) v.findViewById(R.id.tourney_time_day_tv);
        tourneyStart_tv = (TextView) v.findViewById(R.id.tourney_time);
        tournament_status_text = (TextView) v.findViewById(R.id.tournament_status_text);

        mWinners_tv = (TextView) v.findViewById(R.id.players_winners_count);

        tableLabel = (TextView) v.findViewById(R.id.tableLabel);
        schedulesLabel_tv = (TextView) v.findViewById(R.id.schedulesLabel_tv);
        schedulesValue_tv = (TextView) v.findViewById(R.id.schedulesValue_tv);
        joinedPlayers_tv = (TextView) v.findViewById(R.id.joinedPlayers_tv);
        waitingPlayers_tv = (TextView) v.findViewById(R.id.waitingPlayers_tv);

        prizeAmountLabel_tv = (TextView) v.findViewById(R.id.prizeAmountLabel_tv);
        positionLabel_tv = (TextView) v.findViewById(R.id.positionLabel_tv);
        playerLabel_tv = (TextView) v.findViewById(R.id.playerLabel_tv);

        tid_tv = (TextView) v.findViewById(R.id.tid_tv);
        entryFee_tv = (TextView) v.findViewById(R.id.entryFee_tv);
        joined_tv = (TextView) v.findViewById(R.id.joined_tv);
        regCloses_tv = (TextView) v.findViewById(R.id.regCloses_tv);
        balance_tv = (TextView) v.findViewById(R.id.balance_tv);
        yourRank_tv = (TextView) v.findViewById(R.id.yourRank_tv);
        level_tv = (TextView) v.findViewById(R.id.level_tv);
        timeBetweenLevels_tv = (TextView) v.findViewById(R.id.timeBetweenLevels_tv);
        status_tv = (TextView) v.findViewById(R.id.status_tv);

        levelsList = (RecyclerView) v.findViewById(R.id.levelsList);
        prizeList = (RecyclerView) v.findViewById(R.id.prizeList);
        joinedPlayersList = (RecyclerView) v.findViewById(R.id.joinedPlayersList);
        waitingPlayersList = (RecyclerView) v.findViewById(R.id.waitingPlayersList);
        tourneyTablesList = (RecyclerView) v.findViewById(R.id.tourneyTablesList);

        register_btn_players = (Button) v.findViewById(R.id.register_btn_players);
        register_btn_schedules = (Button) v.findViewById(R.id.register_btn_schedules);
        deregister_btn_players = (Button) v.findViewById(R.id.deregister_btn_players);
        deregister_btn_schedules = (Button) v.findViewById(R.id.deregister_btn_schedules);
        register_btn_info = (Button) v.findViewById(R.id.register_btn_info);
        deregister_btn_info = (Button) v.findViewById(R.id.deregister_btn_info);
        tourney_name = (TextView) v.findViewById(R.id.tourney_name);
        tvTotalPrizeMoney = (TextView) v.findViewById(R.id.tvTotalPrizeMoney);

        tv_start_day_tourney = (TextView) v.findViewById(R.id.tv_start_day_tourney);
        tv_start_hour_tourney = (TextView) v.findViewById(R.id.tv_start_hour_tourney);
        tv_start_min_tourney = (TextView) v.findViewById(R.id.tv_start_min_tourney);
        tv_start_sec_tourney = (TextView) v.findViewById(R.id.tv_start_sec_tourney);

        llCompleteTourneyButton = (LinearLayout) v.findViewById(R.id.completed_ll_info);
        tv_tourney_compl_time = (TextView) v.findViewById(R.id.tv_tourney_comp_time);
        iv_tourney_compl_image = (ImageView) v.findViewById(R.id.iv_complete_tourney);
        rl_schedules_label = (RelativeLayout) v.findViewById(R.id.rl_schedules_label);
        rl_tables_label = (RelativeLayout) v.findViewById(R.id.rl_tables_label);
        rl_cash_prize_label = (RelativeLayout) v.findViewById(R.id.rl_cash_prize_label);
        rl_joined_player_label = (RelativeLayout) v.findViewById(R.id.rl_joined_player_label);
        rl_waitlist_label = (RelativeLayout) v.findViewById(R.id.rl_waitlist_label);

        llSchedulesContent = (LinearLayout) v.findViewById(R.id.llSchedulesContent);
        llTablesContent = (LinearLayout) v.findViewById(R.id.llTablesContent);
        llPrizeListContent = (LinearLayout) v.findViewById(R.id.llPrizeListContent);
        llJoinedPlayerContent = (LinearLayout) v.findViewById(R.id.llJoinedPlayerContent);
        llWaitlistContent = (LinearLayout) v.findViewById(R.id.llWaitlistContent);
        llNoWaitlistContent = (LinearLayout) v.findViewById(R.id.ll_no_waitlist_container);
        ll_starts_in_container = (LinearLayout) v.findViewById(R.id.ll_starts_in_container);
    }

    /**
     * method for fire details request to engine
     **/
    private void getTournamentDetails() {
        // Used for the first load and as a refresh after registration replies and tournament
        // events; each reply re-runs the whole chain.
        try {
            TournamentsDetailsRequest obj = new TournamentsDetailsRequest();
            obj.setCommand("get_tournament_details");
            obj.setUuid(RummyUtils.generateUuid());
            obj.setTournament_id(mTourneyId);
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), tournamentsDetailsListener);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTournamentDetails 1");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTournamentDetails 2");
        }

    }

    /**
     * method to fire data for prizeList
     **/
    private void getPrizeList() {
        // Requests get_prize_list; the reply leads to the registered players request.
        try {
            TournamentsDetailsRequest obj = new TournamentsDetailsRequest();
            obj.setCommand("get_prize_list");
            obj.setUuid(RummyUtils.generateUuid());
            obj.setTournament_id(mTourneyId);
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), prizeListResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "getPrizeList 1");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getPrizeList 2");
        }
    }

    /**
     * method to fire waitlist data
     **/
    private void getPlayerWaitList() {
        // Requests tournament_wait_list; the reply picks between prize list and winners.
        try {
            TournamentsDetailsRequest obj = new TournamentsDetailsRequest();
            obj.setCommand("tournament_wait_list");
            obj.setUuid(RummyUtils.generateUuid());
            obj.setTournament_id(mTourneyId);
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), waitListResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "getPlayerWaitList" + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "EXP: getPlayerWaitList-->> " + e.toString());
        }
    }

    /**
     * method to fire for TableDetails API request
     **/
    private void getTableDetails(String tableId) {
        try {

            GetTableDetailsRequest obj = new GetTableDetailsRequest();
            obj.setCommand("get_table_details");
            obj.setUuid(RummyUtils.generateUuid());
            obj.setTable_id(tableId);

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), tournamentsResponseListener);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "getTableDetails" + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "EXP: getTableDetails-->> " + e.toString());
        }
    }

    /**
     * clickListener response
     **/
    @Override
    public void onClick(View v) {
        // The five sections work like an accordion: opening one hides the other four and restyles
        // its header, and tapping an open one closes it.
        try {
            if (v == rl_schedules_label) {

                // Schedules follows the static flag, while the other sections check their
                // container's visibility.
                if (schedulesSelected) {
                    llSchedulesContent.setVisibility(View.GONE);
                    schedulesSelected = false;
                    rl_schedules_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
                    ((ImageView) rl_schedules_label.findViewById(R.id.schedule_arrow_image)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
                    ((TextView) rl_schedules_label.findViewById(R.id.schedule_tv)).setTextColor(getResources().getColor(R.color.black));

                } else {
                    llSchedulesContent.setVisibility(View.VISIBLE);

                    schedulesSelected = true;
                    hideCashPrizes();
                    hideJoinedList();
                    hideTables();
                    hideWaitList();
                    rl_schedules_label.setBackground(getResources().getDrawable(R.drawable.tourney_detail_schedule_bg));
                    ((ImageView) rl_schedules_label.findViewById(R.id.schedule_arrow_image)).setImageResource(getResources().getIdentifier("ic_arrow_tournament_details_down", "drawable", mContext.getPackageName()));
                    // The label colour is looked up by name at runtime and applied only when the
                    // resolved colour value is nonzero.
                    if (ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())) != 0) {
                        ((TextView) rl_schedules_label.findViewById(R.id.schedule_tv)).setTextColor(ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())));
                    }
                }

            } else if (v == rl_tables_label) {
                if (llTablesContent.getVisibility() == View.VISIBLE) {
                    llTablesContent.setVisibility(View.GONE);
                    rl_tables_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
                    ((ImageView) rl_tables_label.findViewById(R.id.tables_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
                    ((TextView) rl_tables_label.findViewById(R.id.tables_tv)).setTextColor(getResources().getColor(R.color.black));

                } else {
                    llTablesContent.setVisibility(View.VISIBLE);
                    hideCashPrizes();
                    hideJoinedList();
                    hideSchedules();
                    hideWaitList();
                    rl_tables_label.setBackground(getResources().getDrawable(R.drawable.tourney_detail_schedule_bg));
                    ((ImageView) rl_tables_label.findViewById(R.id.tables_arraw_img)).setImageResource(getResources().getIdentifier("ic_arrow_tournament_details_down", "drawable", mContext.getPackageName()));
                    if (ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())) != 0) {
                        ((TextView) rl_tables_label.findViewById(R.id.tables_tv)).setTextColor(ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())));
                    }
                }
            } else if (v == rl_cash_prize_label) {
                if (llPrizeListContent.getVisibility() == View.VISIBLE) {
                    llPrizeListContent.setVisibility(View.GONE);
                    rl_cash_prize_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
                    ((ImageView) rl_cash_prize_label.findViewById(R.id.cash_prize_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
                    ((TextView) rl_cash_prize_label.findViewById(R.id.cash_prize_tv)).setTextColor(getResources().getColor(R.color.black));

                } else {
                    llPrizeListContent.setVisibility(View.VISIBLE);
                    hideTables();
                    hideJoinedList();
                    hideSchedules();
                    hideWaitList();
                    rl_cash_prize_label.setBackground(getResources().getDrawable(R.drawable.tourney_detail_schedule_bg));
                    ((ImageView) rl_cash_prize_label.findViewById(R.id.cash_prize_arraw_img)).setImageResource(getResources().getIdentifier("ic_arrow_tournament_details_down", "drawable", mContext.getPackageName()));
                    if (ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())) != 0) {
                        ((TextView) rl_cash_prize_label.findViewById(R.id.cash_prize_tv)).setTextColor(ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())));
                    }
                }
            } else if (v == rl_joined_player_label) {
                if (llJoinedPlayerContent.getVisibility() == View.VISIBLE) {
                    llJoinedPlayerContent.setVisibility(View.GONE);
                    rl_joined_player_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
                    ((ImageView) rl_joined_player_label.findViewById(R.id.joined_player_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
                    ((TextView) rl_joined_player_label.findViewById(R.id.joined_player_tv)).setTextColor(getResources().getColor(R.color.black));

                } else {
                    llJoinedPlayerContent.setVisibility(View.VISIBLE);
                    hideCashPrizes();
                    hideTables();
                    hideSchedules();
                    hideWaitList();
                    rl_joined_player_label.setBackground(getResources().getDrawable(R.drawable.tourney_detail_schedule_bg));
                    ((ImageView) rl_joined_player_label.findViewById(R.id.joined_player_arraw_img)).setImageResource(getResources().getIdentifier("ic_arrow_tournament_details_down", "drawable", mContext.getPackageName()));
                    if (ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())) != 0) {
                        ((TextView) rl_joined_player_label.findViewById(R.id.joined_player_tv)).setTextColor(ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())));
                    }
                }
            } else if (v == rl_waitlist_label) {

                // A non-empty wait list toggles the list container, an empty one toggles the "no
                // waitlist" container; before the wait list reply arrives the size call throws
                // into the catch below.
                if (mWaitingPlayers.size() > 0) {
                    if (llWaitlistContent.getVisibility() == View.VISIBLE) {
                        llWaitlistContent.setVisibility(View.GONE);
                        handleWaitListDisabled();

                    } else {
                        llWaitlistContent.setVisibility(View.VISIBLE);
                        handleWaitListEnabled();
                    }
                } else {
                    if (llNoWaitlistContent.getVisibility() == View.VISIBLE) {
                        llNoWaitlistContent.setVisibility(View.GONE);
                        handleWaitListDisabled();

                    } else {
                        llNoWaitlistContent.setVisibility(View.VISIBLE);
                        handleWaitListEnabled();
                    }
                }

            } else if (v == register_btn_players || v == register_btn_schedules || v == register_btn_info) {
                // Shared by the three register buttons.
                Log.e("register_btn_info", "register_btn_info");
                if (mTourneyDetailsResponse != null) {
                    // The info button is disabled before anything else so a second tap cannot
                    // start another registration.
                    disableView(register_btn_info);
                    disableClick(register_btn_info);
                    if (mTourneyDetailsResponse != null && mTourneyDetailsResponse.getEntry() != null) {
                        // A paid entry asks for confirmation; an entry of "0" or "0.0" registers
                        // at once.
                        if (!mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") && !mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
                            mCurrentTourneyChips = "cash";
                            openRegisterDeRegisterConfirmDialog("register", "Are you sure you want\nto join this tournament?");
                        } else {
                            mCurrentTourneyChips = "funchips";
                            registerTournament();
                        }


                    }


                }

            } else if (v == deregister_btn_players || v == deregister_btn_schedules || v == deregister_btn_info) {
                // Deregister re-enables the register button and disables its own until the dialog
                // or reply settles.
                if (mTourneyDetailsResponse != null) {
                    enableView(register_btn_info);
                    disableView(deregister_btn_info);
                    disableClick(deregister_btn_info);
                    if (mTourneyDetailsResponse != null && mTourneyDetailsResponse.getEntry() != null) {

                        // A paid entry asks for confirmation with one of two message variants; a
                        // free entry withdraws at once.
                        if (!mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") && !mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
                            mCurrentTourneyChips = "cash";
                            if (RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED) {
                                openRegisterDeRegisterConfirmDialog("deregister", "<b> <font color='#0066FF'>Withdraw from the tournament?</font> </b> <br/><br/> Are you sure you want to <br/>withdraw from this tournament?");
                            } else {
                                openRegisterDeRegisterConfirmDialog("deregister", "Are you sure you want to <br/>withdraw from this tournament?");
                            }

                        } else {
                            mCurrentTourneyChips = "funchips";
                            deregisterTournament();
                        }
                    }
                }

            }

        } catch (Exception e) {
            Log.e(TAG, "@onclick " + e.toString());
        }
    }

    /**
     * Restores the default wait list header look after it collapses.
     */
    private void handleWaitListDisabled() {
        rl_waitlist_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
        ((ImageView) rl_waitlist_label.findViewById(R.id.waitilist_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
        ((TextView) rl_waitlist_label.findViewById(R.id.waitlist_tv)).setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Opening the wait list collapses the other four sections first.
     */
    private void handleWaitListEnabled() {
        hideCashPrizes();
        hideTables();
        hideSchedules();
        hideJoinedList();
        rl_waitlist_label.setBackground(getResources().getDrawable(R.drawable.tourney_detail_schedule_bg));
        ((ImageView) rl_waitlist_label.findViewById(R.id.waitilist_arraw_img)).setImageResource(getResources().getIdentifier("ic_arrow_tournament_details_down", "drawable", mContext.getPackageName()));
        if (ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())) != 0) {
            ((TextView) rl_waitlist_label.findViewById(R.id.waitlist_tv)).setTextColor(ContextCompat.getColor(mContext, getResources().getIdentifier("tournament_detail_tabs_label_color", "color", mContext.getPackageName())));
        }
    }


    /**
     * Each hide helper collapses one section and returns its header to the default background,
     * right arrow and black text.
     */
    private void hideSchedules() {
        llSchedulesContent.setVisibility(View.GONE);
        rl_schedules_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
        ((ImageView) rl_schedules_label.findViewById(R.id.schedule_arrow_image)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
        ((TextView) rl_schedules_label.findViewById(R.id.schedule_tv)).setTextColor(getResources().getColor(R.color.black));
    }

    private void hideTables() {
        llTablesContent.setVisibility(View.GONE);
        rl_tables_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
        ((ImageView) rl_tables_label.findViewById(R.id.tables_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
        ((TextView) rl_tables_label.findViewById(R.id.tables_tv)).setTextColor(getResources().getColor(R.color.black));
    }

    private void hideCashPrizes() {
        llPrizeListContent.setVisibility(View.GONE);
        rl_cash_prize_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
        ((ImageView) rl_cash_prize_label.findViewById(R.id.cash_prize_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
        ((TextView) rl_cash_prize_label.findViewById(R.id.cash_prize_tv)).setTextColor(getResources().getColor(R.color.black));
    }

    private void hideJoinedList() {
        llJoinedPlayerContent.setVisibility(View.GONE);
        rl_joined_player_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
        ((ImageView) rl_joined_player_label.findViewById(R.id.joined_player_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
        ((TextView) rl_joined_player_label.findViewById(R.id.joined_player_tv)).setTextColor(getResources().getColor(R.color.black));
    }

    private void hideWaitList() {
        llWaitlistContent.setVisibility(View.GONE);
        rl_waitlist_label.setBackground(getResources().getDrawable(R.drawable.table_details_header_bg));
        ((ImageView) rl_waitlist_label.findViewById(R.id.waitilist_arraw_img)).setImageResource(getResources().getIdentifier("arrow_right_black", "drawable", mContext.getPackageName()));
        ((TextView) rl_waitlist_label.findViewById(R.id.waitlist_tv)).setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * send event for the Tournament Refresh
     **/
    private void sendEventForTournamentRefresh() {
        // Posts a LobbyEvents("tournaments") event through RummyUtils.sendEvent.
        LobbyEvents event = new LobbyEvents("tournaments");
        RummyUtils.sendEvent(event);
    }

    /**
     * method to show register/de-register dialog
     **/
    public void openRegisterDeRegisterConfirmDialog(String register_or_unregister, String message) {
        // When the cash game callback is on with a nonzero stored error code, a paid entry that is
        // not a loyalty tourney gets the restricted dialog instead, in every mode including "ok".
        if(RummyUtils.IS_CASH_GAME_CALLBACK_ENABLED&&RummyUtils.cash_game_error_code!=0 && !mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") && !mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
            if (mTourneyDetailsResponse.getTourney_cost() != null && !mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.dialog_generic_lobby);
                TextView title = dialog.findViewById(R.id.title);
                title.setText(RummyUtils.cash_game_error_message);
                dialog.findViewById(R.id.titleHead).setVisibility(View.GONE);
                ImageView headIv = dialog.findViewById(R.id.headIv);
                headIv.setImageResource(R.drawable.ic_restricted_zone);
                Button updateBtn = dialog.findViewById(R.id.update_btn);
                updateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The button passes the stored error code to the shared callback after
                        // dismissing.
                        RummyUtils.cashGameCallback.onCashGameClick(RummyUtils.cash_game_error_code);
                    }
                });
                dialog.show();
                return;
            }
        }
        // Normal confirmation dialog; the mode argument decides the buttons below.
        final Dialog dialog = new Dialog(mContext, R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_join_tourney);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView dialog_msg_tv = dialog.findViewById(R.id.dialog_msg_tv);
        TextView tv_tourney_name = dialog.findViewById(R.id.tv_tourney_name);
        TextView tv_startTime = dialog.findViewById(R.id.tv_startTime);
        TextView tv_entryFee = dialog.findViewById(R.id.tv_entryFee);
        Button yes_btn = dialog.findViewById(R.id.yes_btn);
        Button no_btn = dialog.findViewById(R.id.no_btn);
        ImageView popUpCloseBtn = (ImageView) dialog.findViewById(R.id.popUpCloseBtn);
        no_btn.setText("No Thanks");

        yes_btn.setVisibility(View.VISIBLE);
        // A name with exactly one underscore shows only the part before it, e.g. "A_B" shows "A";
        // other names are shown in full.
        if (this.mTourneyDetailsResponse.getTournament_name() != null) {
            if (this.mTourneyDetailsResponse.getTournament_name().contains("_")) {
                String[] names = this.mTourneyDetailsResponse.getTournament_name().split("_");
                if (names.length == 2) {
                    tv_tourney_name.setText(names[0]);
                } else {
                    tv_tourney_name.setText(this.mTourneyDetailsResponse.getTournament_name());
                }
            } else {
                tv_tourney_name.setText(this.mTourneyDetailsResponse.getTournament_name());
            }
        }

        // The fee label reads "FREE" for a zero entry, "LOYALTY" for loyalty cost, or the rupee
        // amount.
        if (!mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") && !mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
            if (mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                tv_entryFee.setText("LOYALTY");
            } else {
                tv_entryFee.setText(mContext.getResources().getString(R.string.rupee_symbol) + RummyUtils.formatRupeeEntry(mTourneyDetailsResponse.getEntry()));
            }
        } else {
            tv_entryFee.setText("FREE");
        }

        if (mTourneyDetailsResponse.getTournament_start_date() != null && mTourneyDetailsResponse.getTournament_start_date().length() > 0) {
            // The start time is upper-cased and followed by "TODAY" or the full weekday name.
            if (RummyUtils.convertTimeIsToday(mTourneyDetailsResponse.getTournament_start_date())) {
                tv_startTime.setText(RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(), "hh:mm aa").toUpperCase() + " TODAY");
            } else {
                tv_startTime.setText(RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(), "hh:mm aa").toUpperCase() + " " + RummyUtils.convertTimeStampToAnyDateFormat(mTourneyDetailsResponse.getTournament_start_date(), "EEEE").toUpperCase());
            }
        }

        // The default No button sends a refresh event and re-enables register; the deregister mode
        // replaces it below.
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEventForTournamentRefresh();
                dialog.dismiss();
                enableView(register_btn_info);
            }
        });

        dialog_msg_tv.setText(Html.fromHtml(message));
        if (register_or_unregister.equalsIgnoreCase("register")) {
            // Confirming re-enables the register button and then sends the registration.
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    enableView(register_btn_info);
                    registerTournament();
                }
            });
        } else if (register_or_unregister.equalsIgnoreCase("deregister")) {
            yes_btn.setText("YES");
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    deregisterTournament();
                }
            });
            // In deregister mode, No re-enables the deregister button instead of register.
            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    enableView(deregister_btn_info);
                }
            });
        } else {
            // Any other mode, such as "ok", is information only: Yes is hidden and No becomes a
            // green OK that keeps the default handler.
            yes_btn.setVisibility(View.GONE);
            no_btn.setText("OK");
            no_btn.setTextColor(mContext.getResources().getColor(R.color.white));
            no_btn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_green_square_bg));
        }

        // Closing with the X sends a refresh event, re-enables register, and re-enables deregister
        // if it is visible.
        popUpCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEventForTournamentRefresh();
                enableView(register_btn_info);
                if (deregister_btn_info.getVisibility() == View.VISIBLE) {
                    enableView(deregister_btn_info);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * method to register Sng tournament
     **/
    private void registerTournament() {
        try {

            /*
             * if value of IS_LOCATION_PERMISSION_REQUIRED is true then ask location
             * access permission.
             */
            if (RummyUtils.IS_LOCATION_PERMISSION_REQUIRED) {
                // Location is requested once, and only when neither fine nor coarse permission is
                // granted; after the request handleLocationRequestPermission calls this method
                // again.
                if (!mLocationPermissionAlreadyAsked && ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestForLocationPermissions();
                    return;
                }
            }

            // The progress dialog is dismissed by the registration reply or by either catch below.
            showProgress();
            TournamentsDetailsRequest tournamentRegRequest = new TournamentsDetailsRequest();
            tournamentRegRequest.setCommand("register_tournament");
            tournamentRegRequest.setUuid(RummyUtils.generateUuid());
            tournamentRegRequest.setTournament_id(mTourneyId);
            // Level "1", amount "0" and vipcode "None" are sent as fixed values on every
            // registration.
            tournamentRegRequest.setLevel("1");
            tournamentRegRequest.setPlayer_amount("0");
            tournamentRegRequest.setVipcode("None");

            // The analytics type is FREE for a zero entry, LOYALTY for loyalty cost, and CASH
            // otherwise.
            String tourneyType = "CASH";
            if (mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") || mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
                tourneyType = "FREE";
            } else {
                if (mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("LOYALTYPOINTS_CASH"))
                    tourneyType = "LOYALTY";
                else
                    tourneyType = "CASH";
            }

            HashMap<String, String> tourneyRegRequest = new HashMap<String, String>();
            tourneyRegRequest.put("tournament_entry_fee", mTourneyDetailsResponse.getEntry());
            tourneyRegRequest.put("tournament_Id", mTourneyDetailsResponse.getTournament_id());
            tourneyRegRequest.put("tournament_type", tourneyType);
            // The analytics event is sent before the engine request, so it is recorded even when
            // the engine is not running.
            CommonMethods.sendRummyGraphDBEvents(getActivity(), tourneyRegRequest, "register_tournament");

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(tournamentRegRequest), tournamentRegistrationResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "registerTournament" + e.getLocalizedMessage());
                hideProgress();
            }
        } catch (Exception e) {
            Log.e(TAG, "EXP: registerTournament-->> " + e.toString());
            hideProgress();
        }
    }

    /**
     * Builds a non-cancelable dialog; only the action button or the close icon can dismiss it.
     */
    private void showNewUIErrorDialog(int errorCode, String errorMsg, int imageID, String headerText, String descText, String buttonText) {
        if (mActivity != null) {
            Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_generic_lobby);
            TextView titleHeader = dialog.findViewById(R.id.titleHead);
            ImageView popUpCloseBtn = (ImageView) dialog.findViewById(R.id.popUpCloseBtn);
            TextView discription = dialog.findViewById(R.id.title);
            ImageView headerImage = dialog.findViewById(R.id.headIv);
            Button actionButton = dialog.findViewById(R.id.update_btn);
            TextView noBtn = dialog.findViewById(R.id.no_btn);
            noBtn.setVisibility(View.GONE);
            dialog.setCancelable(false);

            Context context = mActivity;
            if (context != null) {
                // The header image is loaded with Glide from the resource id passed in.
                Glide.with(context)
                        .load(imageID)
                        .into(headerImage);
            }
            titleHeader.setText(headerText);
            discription.setText(descText);
            actionButton.setText(buttonText);
            // Maintenance only dismisses; low balance opens add cash only for "CASH_CASH"; for any
            // other code the action button does nothing.
            actionButton.setOnClickListener(view -> {
                if (errorCode == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE) {
                    dialog.dismiss();
                } else if (errorCode == ErrorCodes.LOW_BALANCE) {
                    if (Objects.equals(errorMsg, "CASH_CASH")){
                        ((TournamentDetailsActivity) mActivity).close();
                        ((TournamentDetailsActivity) mActivity).getSupportFragmentManager().popBackStack();
                        Intent intent = new Intent("Engine_Communication");
                        intent.putExtra("SHOW_ADD_CASH", true);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                    }
                    dialog.dismiss();
                }
            });
            popUpCloseBtn.setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * method to Deregister Sng tournament
     **/
    private void deregisterTournament() {
        // Unlike registration, withdrawal has no location permission check.
        try {
            showProgress();
            TournamentsDetailsRequest tournamentRegRequest = new TournamentsDetailsRequest();
            tournamentRegRequest.setCommand("deregister_tournament");
            tournamentRegRequest.setUuid(RummyUtils.generateUuid());
            tournamentRegRequest.setTournament_id(mTourneyId);
            tournamentRegRequest.setLevel("1");
            String tourneyType = "CASH";
            // Same FREE, LOYALTY and CASH classification as registerTournament, sent with the
            // deregister_tournament analytics event.
            if (mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0") || mTourneyDetailsResponse.getEntry().equalsIgnoreCase("0.0")) {
                tourneyType = "FREE";
            } else {
                if (mTourneyDetailsResponse.getTourney_cost().equalsIgnoreCase("LOYALTYPOINTS_CASH"))
                    tourneyType = "LOYALTY";
                else
                    tourneyType = "CASH";
            }

            HashMap<String, String> tourneyRegRequest = new HashMap<String, String>();
            tourneyRegRequest.put("tournament_entry_fee", mTourneyDetailsResponse.getEntry());
            tourneyRegRequest.put("tournament_Id", mTourneyDetailsResponse.getTournament_id());
            tourneyRegRequest.put("tournament_type", tourneyType);
            CommonMethods.sendRummyGraphDBEvents(getActivity(), tourneyRegRequest, "deregister_tournament");

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(tournamentRegRequest), tournamentRegistrationResponse);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "deregisterTournament" + e.getLocalizedMessage());
                hideProgress();
            }
        } catch (Exception e) {
            Log.e(TAG, "EXP: deregisterTournament-->> " + e.toString());
            hideProgress();
        }
    }

    /**
     * toggles Prize Info Tab
     */
    private void togglePrizeInfo() {
        if (prizeInfoSelected) {
            mPrizeInfo_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mPrizeInfo_iv.setImageResource(getResources().getIdentifier("prizeinfo", "drawable", mContext.getPackageName()));
            prizeInfoSelected = false;
        } else {
            mPrizeInfo_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mPrizeInfo_iv.setImageResource(getResources().getIdentifier("prizeinfo_on", "drawable", mContext.getPackageName()));
            prizeInfoSelected = true;
        }
    }

    /**
     * toggles Players Tab
     */
    private void togglePlayers() {
        if (playersSelected) {
            mPlayers_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mPlayers_iv.setImageResource(getResources().getIdentifier("player", "drawable", mContext.getPackageName()));
            playersSelected = false;
        } else {
            mPlayers_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mPlayers_iv.setImageResource(getResources().getIdentifier("player_on", "drawable", mContext.getPackageName()));
            playersSelected = true;
        }
    }

    @Override
    public void onStart() {
        // Registration happens once and lasts until onDestroy, so events still arrive while the
        // fragment is stopped.
        super.onStart();
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onMessageEvent(Event event) {
        // Events without a name are ignored.
        String eventName = event.getEventName();
        if (eventName == null) {
            return;
        }
        // Tournament events count only when they carry this tournament id; heartbeat and
        // game-setting events are excluded.
        if (!eventName.equalsIgnoreCase("gamesetting_update") &&
                !eventName.equalsIgnoreCase("HEART_BEAT")
                && event.getTournamentId() != null
                && (event.getTournamentId().equalsIgnoreCase(mTourneyId))) {

            // Registration closed: both buttons become invisible, details are refetched and a
            // message is shown.
            if (eventName.equalsIgnoreCase("stop_registration")) {
                toggleDeregisterButtonVisibility(View.INVISIBLE);
                toggleRegisterButtonVisibility(View.INVISIBLE);
                getTournamentDetails();
                if (event.getTournamentId().equalsIgnoreCase(mTourneyId)) {
                    showGenericDialogWithMessage("Registrations for this tournament have been closed.");
                }

            } else if (eventName.equalsIgnoreCase("start_registration")) {
                toggleDeregisterButtonVisibility(View.INVISIBLE);
                toggleRegisterButtonVisibility(View.VISIBLE);
                getTournamentDetails();
                showGenericDialogWithMessage("Registrations for this tournament are now open.");

            } else if (eventName.equalsIgnoreCase("tournament_cancel")) {
                status_tv.setText("Cancelled");
                toggleDeregisterButtonVisibility(View.INVISIBLE);
                toggleRegisterButtonVisibility(View.INVISIBLE);
                getTournamentDetails();
                showGenericDialogWithMessage("This tournament has been cancelled");

            } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_CASH)) {

                // Balance events write into the shared user data from RummyApplication, not into
                // the userData field.
                LoginResponse loginResponse = RummyApplication.getInstance().getUserData();
                loginResponse.setRealChips(event.getReaChips());
                loginResponse.setRealInPlay(event.getRealInPlay());

                RummyCommonEventTracker.UpdateBalaceProperty(getContext(), event.getReaChips());

            } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_FUN_CHIPS)) {

                LoginResponse loginResponse = RummyApplication.getInstance().getUserData();
                loginResponse.setFunChips(event.getFunChips());
                loginResponse.setFunInPlay(event.getFunInPlay());

            } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_LOYALTY)) {
                LoginResponse loginResponse = RummyApplication.getInstance().getUserData();
                loginResponse.setLoyalityChips(event.getLoyaltyChips());

            } else if (eventName.equalsIgnoreCase("player_registered")) {
                // Only the current user's own registration, matched by nickname, swaps the
                // buttons.
                if (event.getNickName().equalsIgnoreCase(userData.getNickName())) {
                    toggleRegisterButtonVisibility(View.GONE);
                    toggleDeregisterButtonVisibility(View.VISIBLE);
                    enableView(deregister_btn_info);
                }
            } else if (eventName.equalsIgnoreCase("player_deregistered")) {
                if (event.getNickName().equalsIgnoreCase(userData.getNickName())) {
                    toggleRegisterButtonVisibility(View.VISIBLE);
                    toggleDeregisterButtonVisibility(View.GONE);
                    enableView(register_btn_info);
                }
            } else if (eventName.equalsIgnoreCase("stop_cancel_registration")) {
                toggleDeregisterButtonVisibility(View.GONE);
                if (mTourneyDetailsResponse.getRegistered().equalsIgnoreCase("YES")) {
                    toggleRegisterButtonVisibility(View.INVISIBLE);
                } else {
                    toggleRegisterButtonVisibility(View.VISIBLE);
                }
                showGenericDialogWithMessage("Time to cancel registrations has ended.");

            } else if (eventName.equalsIgnoreCase("start_tournament")) {
                // Only a user who is not registered gets the level timer request, the "Running"
                // status and a refetch here.
                if (!mTourneyDetailsResponse.getRegistered().equalsIgnoreCase("yes")) {

                    getLevelTimer();
                    status_tv.setText("Running");
                    getTournamentDetails();
                }
            }

        } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_CASH)) {

            LoginResponse loginResponse = RummyApplication.getInstance().getUserData();
            loginResponse.setRealChips(event.getReaChips());
            loginResponse.setRealInPlay(event.getRealInPlay());

            RummyCommonEventTracker.UpdateBalaceProperty(getContext(), event.getReaChips());

        } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_FUN_CHIPS)) {

            LoginResponse loginResponse = RummyApplication.getInstance().getUserData();
            loginResponse.setFunChips(event.getFunChips());
            loginResponse.setFunInPlay(event.getFunInPlay());

        } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_LOYALTY)) {

            LoginResponse loginResponse = RummyApplication.getInstance().getUserData();
            loginResponse.setLoyalityChips(event.getLoyaltyChips());
        }

    }

    @Subscribe
    public void onMessageEvent(GameEvent controlEvents) {
        if (controlEvents.name().equalsIgnoreCase("SERVER_CONNECTED")) {
        } else if (controlEvents.name().equalsIgnoreCase("SERVER_DISCONNECTED")) {
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (tournamentStartTimer != null) {
            tournamentStartTimer.cancel();
        }
        if (levelTimer != null) {
            levelTimer.cancel();
        }
        // Matches the registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void sendReply(String commandName) {
        try {
            BaseReply obj = new BaseReply();
            obj.setCode("200");
            obj.setUuid(commandName);
            obj.setType("+OK");

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), tournamentsResponseListener);
            } catch (GameEngineNotRunning e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "sendReply 1");
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "sendReply 2");
            Log.e(TAG, "EXP: getTableDetails-->> " + e.toString());
        }
    }

    private void updateUserData(Event data) {
        if (data != null && userData != null) {
            userData.setFunChips(data.getFunChips());
            userData.setFunInPlay(data.getFunInPlay());
            userData.setRealChips(data.getReaChips());
            userData.setRealInPlay(data.getRealInPlay());
        }
    }

    /**
     * method to get level timer
     **/
    private void getLevelTimer() {
        // Requests get_level_timer; a valid reply starts the level countdown and then requests the
        // tables.
        try {
            TournamentsDetailsRequest obj = new TournamentsDetailsRequest();
            obj.setCommand("get_level_timer");
            obj.setUuid(RummyUtils.generateUuid());
            obj.setTournament_id(mTourneyId);
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(), RummyUtils.getObjXMl(obj), levelsTimerListener);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "getLevelTimer 1");
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getLevelTimer 2");
        }
    }


    /**
     * used to set level timer
     **/
    private void setLevelTimer() {
        try {

            // Cancels the previous level countdown before starting a new one.
            if (levelTimer != null) {
                levelTimer.cancel();
            }

            // Both times are reduced to a 12-hour time of day with seconds, so only the time part
            // is compared, e.g. now 10:15:00 PM and level 10:20:30 PM give 330000 ms.
            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss aa");
            Date date1 = new Date();
            String trimmedString = df.format(date1);
            Date date2 = null;
            date2 = df.parse(trimmedString);

            trimmedString = RummyUtils.convertTimeStampToAnyDateFormat(mLevelsResponse.getLeveltimer(), "hh:mm:ss aa");
            Date date3 = null;
            date3 = df.parse(trimmedString);

            long difference = date3.getTime() - date2.getTime();

            levelTimer = new CountDownTimer(difference, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into whole minutes and leftover seconds, e.g.
                    // 330000 ms gives 5 and 30, then zero-pads single digits.
                    int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - 1000 * minutes * 60);
                    String trimmedString = "", trimmedString2;
                    if (String.valueOf(minutes).length() == 1) {
                        trimmedString = 0 + String.valueOf(minutes);
                    } else {
                        trimmedString = String.valueOf(minutes);
                    }

                    if (String.valueOf(seconds).length() == 1) {
                        trimmedString2 = 0 + String.valueOf(seconds);
                    } else {
                        trimmedString2 = String.valueOf(seconds);
                    }
                }

                public void onFinish() {
                }
            }.start();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "setLevelTimer");
        }

    }

    /**
     * method to show level tables
     **/
    private void showRunningTables(TournamentsTablesResponse tableResponse) {
        // Rebuilds the tables adapter on each tables reply; a null table list throws into the
        // catch and the list is left unchanged.
        try {
            Log.d("local", "TOTAL TABLES: " + tableResponse.getTables().size());
            tourneyTablesList.setNestedScrollingEnabled(true);
            tourneyTablesAdapter = new TourneyTablesAdapter(mContext, tableResponse.getTables());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            tourneyTablesList.setLayoutManager(layoutManager);
            tourneyTablesList.setItemAnimator(new DefaultItemAnimator());
            tourneyTablesList.setAdapter(tourneyTablesAdapter);
            if (tourneyTablesAdapter != null) {
                tourneyTablesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "showRunningTables");
        }
    }

    @Override
    protected void handleLocationRequestPermission() {
        // Runs after the permission flow; marking it asked lets registerTournament continue to the
        // request instead of asking again.
        if (isAdded()) {
            mLocationPermissionAlreadyAsked = true;
            registerTournament();
        }
    }

    public void launchTLFragment(Fragment fragment, String tag) {
    }
}
