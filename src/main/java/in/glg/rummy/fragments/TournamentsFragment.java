/*
 * Runs the tournaments lobby. It gets the game engine socket connected and logged in, requests the
 * tournament list, sorts it by start time and feeds it to two child list fragments, cash on page 0
 * and free or loyalty on page 1, through LobbyEvents sent with RummyUtils.sendEvent. The
 * tournaments field is the shared working list: EventBus handlers patch it as engine pushes
 * arrive, then post update events. Register and withdraw requests share one reply listener that
 * picks a dialog by response code. Filter choices live in one LobbyFilterModelTournament, which
 * the filter dialog edits in place and which is saved as JSON under "FilterSelection".
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tornetor.TR_LIB.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.CommonMethods.StaticValues;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.activities.RummyBaseActivity;
import in.glg.rummy.activities.TournamentDetailsActivity;
import in.glg.rummy.adapter.TourneySliderAdapter;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.TournamentsDataRequest;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.api.response.TournamentsDataResponse;
import in.glg.rummy.api.response.TourneyRegistrationResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import com.gl.platformmodule.model.promotion.AllPromotion;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.LobbyEvents;
import in.glg.rummy.models.LobbyFilterModelTournament;
import com.gl.platformmodule.model.promotion.PromotionData;
import in.glg.rummy.models.TableIamBack;
import in.glg.rummy.models.Tournament;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.ListLobbyViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Overrides the onLoginResult and handleLocationRequestPermission hooks of BaseFragment. It also
 * overrides showErrorBalanceBuyChips, so the rest of the lobby flow reaches this fragment through
 * those callbacks as well as through EventBus subscriptions and local broadcasts.
 */
public class TournamentsFragment extends BaseFragment {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * carries only the self-reposting banner runnable, which setUpRV and onDestroy remove before
     * replacing it or tearing down.
     */
    private Handler mBannerScrollHandler = new Handler();
    FirebaseCrashlytics crashlytics;
    /**
     * Holds "cash" or "free". init sets it from the arguments and toggleCashFreeSwitch changes it.
     * It decides which filter row populateTourneyData clicks last and whether the guest block
     * overlay is shown. Any value other than "free" is treated as cash there.
     */
    private String game_amount_pay_type = "cash";
    /**
     * Tab names written into the static RummyUtils.tournament_type_selected. They are given to the
     * child fragments and sent with tab click events. scrollPaggerAsPerGameType compares them
     * ignoring case to pick the starting page.
     */
    private static String CASH_TOURNAMENT = "Cash";
    private static String FREE_LOYALTY_TOURNAMENT = "Free_Loyalty";
    private String TAG = TournamentsFragment.class.getName();

    private NestedScrollView nestedScrollView;
    private CheckBox cash_cb;
    private ListLobbyViewPager viewPager;
    Button btn_clear_all_tournament;
    ImageView iv_show_filter;
    private LinearLayout ll_filter_cash;
    private LinearLayout progress_layout;
    private LinearLayout ll_filter_free;
    private LinearLayout ll_cash_free_switch_btn_container;
    private LinearLayout ll_filter_special;
    private LinearLayout ll_status_tournament_completed;
    private LinearLayout ll_status_tournament_cancelled;
    private LinearLayout ll_status_tournament_upcoming;
    private LinearLayout ll_status_tournament_running;
    private LinearLayout ll_status_tournament_all;
    private LinearLayout ll_filter_ultra_low_tournament;
    private LinearLayout ll_filter_low_tournament;
    private LinearLayout ll_filter_medium_tournament;
    private LinearLayout ll_filter_high_tournament;
    private LinearLayout ll_header_private_table_name;
    private ShimmerFrameLayout mShimmerViewContainer;
    private ShimmerFrameLayout shimmer_view_container1;
    private ShimmerFrameLayout shimmer_view_container2;
    private ShimmerFrameLayout shimmer_view_container3;
    private ShimmerFrameLayout shimmer_view_container4;
    private ShimmerFrameLayout shimmer_view_container5;
    private Button cash_switch_btn;
    /**
     * The hosting activity, captured in init. Dialogs, colours and runtime drawable lookups all
     * use it, so those calls depend on init having run in onCreateView first.
     */
    private FragmentActivity mContext;
    Button btn_filter_apply_tournament;
    private ImageView iv_add_cash_header, iv_notification_header;
    private ImageView iv_down_arrow_header;
    private TextView tv_cash_free_switch_cash_lebel, tv_cash_free_switch_free_lebel;
    private ProgressBar tourney_progress;
    private RequestQueue queue;
    private TextView tv_register_tournaments;
    private TextView tv_ultra_low_tournament;
    private TextView tv_low_tournament;
    private TextView tv_medium_tournament;
    private TextView tv_high_tournament;
    private TextView tv_status_completed;
    private TextView tv_status_cancelled;
    private TextView tv_status_upcoming;
    private TextView tv_status_running;
    private TextView tv_status_all;
    private TextView tv_points_rummy;
    private TextView tv_pools_rummy;
    private TextView tv_deals_rummy;
    private TextView tv_filter_cash;
    private TextView tv_filter_spacial;
    private TextView tv_header_title;
    RecyclerView slider_rv;
    RelativeLayout slider_ll;
    TourneySliderAdapter tourneySliderAdapter;

    private TabLayout mBannerIndicatorTab;
    private ViewPager mBannerPager;
    private Runnable mBannerScrollRunnable;

    private TextView tv_cash_games, tv_free_loyalty_games;
    private LoginResponse userData;
    private RelativeLayout rl_block_layout_tournaments;
    /**
     * The single live filter model. Chip clicks mutate it in place. clearAllFiltersForTournament
     * replaces it with a fresh object, the filter dialog's close button restores it from
     * preferences, and a "filter_tournament" LobbyEvent swaps in the model carried by that event.
     */
    private LobbyFilterModelTournament lobbyFilterModelTournament = new LobbyFilterModelTournament();
    private Boolean mIsFilterStatusChanged = false;
    /**
     * Reflects only the most recent chip click in the filter dialog. It becomes true when that
     * click selected a chip and false when it deselected one. Apply copies it into
     * is_StatusChanged. For example, selecting Running and then deselecting High leaves it false.
     */
    private Boolean mIsFilterStatusChangedTournament = false;

    private RelativeLayout llCashTourneys, llFreeLoyaltyTourneys;
    private TextView tv_filter_free;
    LinearLayoutManager horizontalLayoutManager;
    private CheckBox free_cb;
    private Timer swipeTimer;
    public Activity mActivity;

    /**
     * The last reply to a register or deregister request. It is kept in a field, but only the
     * reply listener reads it.
     */
    private TourneyRegistrationResponse mTourneyRegistrationResponse;
    /**
     * The working tournament list. getTournamentsData can point it at the very same object as the
     * static RummyUtils.tournamentsList, and the data listener stores it there. Once that has
     * happened, adding, removing or changing status here also changes the cached static list.
     */
    private List<Tournament> tournaments = new ArrayList<>();
    /**
     * The tournament of the most recent register or deregister request. The reply listener and the
     * result dialog use it to build messages and to flip the matching list entry's registration
     * flag.
     */
    private Tournament mcurrentTourney = null;

    LinearLayout llRummyGamesAll;
    private RelativeLayout llPointsRummy;
    private RelativeLayout llPoolsRummy;
    private RelativeLayout llDealsRummy;

    Dialog dialog_tournament;
    private RummyApplication mRummyApplication;
    /**
     * Set in performEngineLoginAction. The data listener subtracts it from the reply time to
     * report how long loading took.
     */
    private long tournamentsLoadTime;

    /**
     * The list position passed with the last register or deregister request. It is forwarded into
     * the result dialog together with mcurrentTourney.
     */
    private int tourneyPosition = 0;
    private int currentPage = 0;
    /**
     * Once true, registerTournament skips the location permission check entirely.
     * handleLocationRequestPermission sets it after the user has been asked.
     */
    private boolean mLocationPermissionAlreadyAsked = false;

    private List<PromotionData> list_promotion = new ArrayList<>();
    /**
     * A registration parked while location permission is requested. lastSavedPosition of -1 means
     * nothing is parked. registerTournament clears both at the start of every call.
     */
    private Tournament lastSavedTournament=null;
    private int lastSavedPosition = -1;

    /**
     * Created in initListFragments before the pager adapter is set. The adapter and
     * getCurrentFragment return these exact instances, and setTabSelection compares against them
     * by identity.
     */
    TournamentsListFragment cashTournamentsListFragment;
    TournamentsListFragment freeLoyaltyTournamentsFragment;

    /**
     * Registered on the activity for "promotion_data_broadcast" in onStart with
     * RECEIVER_NOT_EXPORTED, and unregistered in onStop. The promotions extra is a JSON string
     * that setPromotionData parses.
     */
    BroadcastReceiver receiverAllPromotions = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {

            // Intents without the "promotions" extra are ignored, so setPromotionData never
            // receives a missing string from this path.
            if (intent != null && intent.hasExtra("promotions")) {
                Log.d(TAG, "receiverAllPromotions event received");
                setPromotionData(intent.getStringExtra("promotions"));
            }

        }
    };

    /**
     * Handles the replies to both "register_tournament" and "deregister_tournament". getData in
     * the reply names the command that succeeded, and getCode selects the error dialog when it is
     * not "200".
     */
    private OnResponseListener tournamentRegistrationResponse = new
            OnResponseListener(TourneyRegistrationResponse.class) {
        @Override
        public void onResponse(Object data) {
            // A null reply skips everything, including hideProgress.
            if (data != null) {
                hideProgress();
                mTourneyRegistrationResponse = (TourneyRegistrationResponse) data;
                // Code and data must both be present; otherwise the reply is dropped without any
                // dialog or graph event.
                if (mTourneyRegistrationResponse != null && mTourneyRegistrationResponse.getCode() != null && mTourneyRegistrationResponse.getData() !=
                        null) {
                    if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("200")) {
                        if (mTourneyRegistrationResponse.getData().equalsIgnoreCase("register_tournament")) {
                            // For a successful registration, a waiting value of "true" means a
                            // waitlist place and any other value means a confirmed seat.
                            // getWaiting must be non-null here, because equalsIgnoreCase is called
                            // on it.
                            if (mTourneyRegistrationResponse.getWaiting().equalsIgnoreCase("true")) {
                                // The flag only changes the colour of the "Congratulations!"
                                // heading in the HTML message. The text is the same either way.
                                if (RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED) {
                                    // The action "ok" puts openRegisterDeRegisterConfirmDialog
                                    // into result mode: it shows only an OK button and flips the
                                    // registration flag of mcurrentTourney's entry in the list.
                                    openRegisterDeRegisterConfirmDialog(mcurrentTourney, "ok", "<b> <font color='#0066FF'>Congratulations!</font> " +
                                                    "</b> <br/><br/> You are in the waitlist for the tournament.",
                                            tourneyPosition);
                                } else {
                                    openRegisterDeRegisterConfirmDialog(mcurrentTourney, "ok", "<b> <font color='#960000'>Congratulations!</font> " +
                                                    "</b> <br/><br/> You are in the waitlist for the tournament.",
                                            tourneyPosition);
                                }
                            } else {
                                if (RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED) {
                                    openRegisterDeRegisterConfirmDialog(mcurrentTourney, "ok", "<b> <font color='#0066FF'>Congratulations!</font> " +
                                                    "</b> <br/><br/> Your seat is confirmed for the tournament.",
                                            tourneyPosition);
                                } else {
                                    openRegisterDeRegisterConfirmDialog(mcurrentTourney, "ok", "<b> <font color='#960000'>Congratulations!</font> " +
                                                    "</b> <br/><br/> Your seat is confirmed for the tournament.",
                                            tourneyPosition);
                                }
                            }
                        } else if (mTourneyRegistrationResponse.getData().equalsIgnoreCase("deregister_tournament")) {
                            openRegisterDeRegisterConfirmDialog(mcurrentTourney, "ok", "Your entry has been withdrawn from this\ntournament. Your " +
                                            "account will be credited\nwith entry fees (if any).",
                                    tourneyPosition);
                        }
                    } else {
                        //Send rummy graph event here
                        Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                        intent.putExtra("graph_event_name", "register_tournament_error");
                        HashMap rummyProperties = new HashMap();
                        rummyProperties.put("error_code", mTourneyRegistrationResponse.getCode());
                        intent.putExtra("graph_event_map", rummyProperties);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                        if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7013")) {
                            String message = "You cannot cancel your registration request since the tourney is going to start";
                            showGenericDialogWithMessage(message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("507")) {
                            // A loyalty-cost tournament passes "FUN_FUN" and every other one
                            // passes "CASH_CASH". In showNewUIErrorDialog only "CASH_CASH" makes
                            // the ADD CASH button broadcast SHOW_ADD_CASH, so for loyalty
                            // tournaments the button simply dismisses.
                            if (mcurrentTourney != null && mcurrentTourney.getTourneyCost()
                                    .equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                                // getIdentifier looks the drawable up by name at runtime and
                                // returns 0 when no resource of that name exists in the package.
                                int drawableLowBal = mContext.getResources().getIdentifier("ic_low_balance", "drawable", mContext.getPackageName());
                                showNewUIErrorDialog(ErrorCodes.LOW_BALANCE, "FUN_FUN", drawableLowBal, "Low Balance Alert", "You don't have sufficient" +
                                        " loyalty chips to register for this tourney.", "ADD CASH");
                            } else {
                                int drawableLowBal = mContext.getResources().getIdentifier("ic_low_balance", "drawable", mContext.getPackageName());
                                showNewUIErrorDialog(ErrorCodes.LOW_BALANCE, "CASH_CASH", drawableLowBal, "Low Balance Alert", "Please add cash in your" +
                                        " account to join this table", "ADD CASH");
                            }
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7046")) {
                            String message = "Please verify your Email/phone in My Account";
                            showGenericDialogWithMessage(message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7042")) {
                            String message = "Please verify your Email in My Account";
                            showGenericDialogWithMessage(message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7041")
                                || mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7040")) {
                            //You need to deposit a minimum amount of <<AMOUNT>> between <<MON DATE>> to <<MON DATE>> to register for this tournament.
                            String frm_txt = "dd MMM";
                            // Builds the deposit window from getDays, which must be an integer
                            // string because Integer.parseInt throws otherwise. For example, if
                            // getDays is "7", from_date is seven days before today and to_date is
                            // today, both in "dd MMM" form.
                            SimpleDateFormat outputFormat = new SimpleDateFormat(frm_txt);
                            Calendar date = Calendar.getInstance();
                            date.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(mTourneyRegistrationResponse.getDays()));
                            String from_date = outputFormat.format(date.getTime());
                            String to_date = outputFormat.format(new Date());
                            String message = "You need to deposit a minimum amount of " + mTourneyRegistrationResponse.getAmount()
                                    + "  " + "between " + from_date + " to " + to_date + " to register for this tournament.";
                            showErrorBalanceBuyChips(mContext, message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7028")) {
                            String message = "Registrations for this tournament have been blocked in your state";
                            showGenericDialogWithMessage(message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7043")) {
                            String message = "Please verify your Mobile Number to play tournaments.";
                            showGenericDialogWithMessage(message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7007")) {
                            //when player is unable to register for tournament since it it not eligible for him
                            String message = "You are not eligible for this tournament.";
                            showGenericDialogWithMessage(message);
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("100")) {
                            // Delegates to showEngineMaintenancePopup instead of the generic
                            // dialog.
                            showEngineMaintenancePopup();
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7048") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7049") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7044") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7045") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7047") ||
                                mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7052")) {
                            // These codes show the reason text supplied by the server instead of a
                            // fixed message.
                            showGenericDialogWithMessage(mTourneyRegistrationResponse.getReason());
                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7050")) {
                            showErrorLoyaltyChipsDialog(mContext, "You don't have sufficient loyalty chips to register for this tourney.");

                        } else if (mTourneyRegistrationResponse.getCode().equalsIgnoreCase("7051")) {
                            showGenericDialogWithMessage("You need to have email to register this tournament.");

                        }
                    }
                }

            }
        }
    };

    /**
     * Receives the "list_tournaments" reply sent by fetchFreshTournamentDataFromEngine. On success
     * it caches and shows the list; on failure or an empty list it tells the children there are no
     * tournaments. In every case that has data it ends by hiding the shimmer.
     */
    private OnResponseListener tournamentsDataListener = new OnResponseListener(TournamentsDataResponse.class) {
        @Override
        public void onResponse(Object data) {
            if (data != null) {

                // hideProgress runs before the code is checked, so the current child's joined list
                // is unhidden even when the reply is a failure.
                hideProgress();
                TournamentsDataResponse response = (TournamentsDataResponse) data;
                // The working list is replaced before the code check, so after a failed reply it
                // may hold whatever list the reply carried, or an empty list when it carried none.
                tournaments = response.getTournaments() != null ? response.getTournaments() : new ArrayList<>();
                if (response.getCode().equalsIgnoreCase("200")) {

                    TLog.e("vikas", "tourney listener response code 200");

                    if (tournaments != null && tournaments.size() > 0) {

                        // The duration counts from performEngineLoginAction, not from the request.
                        // For example, a start stamp of 1000 ms and a reply at 3500 ms report
                        // "2500", which includes any socket connect and login time.
                        long loadDuration = (System.currentTimeMillis() - tournamentsLoadTime);

                        //Send event for time taken to load tourney data
                        Bundle extras = new Bundle();
                        extras.putString("tournament_load_time", String.valueOf(loadDuration));

                        // Unlike the registration error event, this intent carries only the bundle
                        // key, with no graph_event_name extra.
                        Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                        intent.putExtras(extras);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);

                        TLog.e("vikas", "tourney listener tourney size="+tournaments.size());
                        // The children are updated first: the empty text is hidden and the joined
                        // list shown. Next a TOURNAMENT_REFRESH event carries the current filter.
                        // Only after that is the list sorted and the filter clicks replayed.
                        getCurrentFragment().hideNoTournamentText();
                        getCurrentFragment().unhideMyJoinedTourneyList();
                        sendRefreshEventForTournamentFilter();

                        // The static cache is filled only while the fragment is attached. A reply
                        // that arrives after detach updates the field but neither the cache nor
                        // the UI.
                        if (isAdded()) {
                            // Caching here lets later getTournamentsData calls reuse the list
                            // without another engine request, until the cache is empty or a
                            // refresh is flagged.
                            RummyUtils.tournamentsList = tournaments;
                            populateTourneyData();
                        }
                    } else {

                        Bundle extras = new Bundle();
                        extras.putString("tournament_load_error", String.valueOf(response.getErrorMessage()));

                        Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                        intent.putExtras(extras);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);


                        // An empty list and a failed reply end the same way: a NO_TOURNAMENTS
                        // event and the current child's joined list hidden.
                        sendNoTournament();
                        getCurrentFragment().hideMyJoinedTourneyList();
                    }

                } else {

                    Bundle extras = new Bundle();
                    extras.putString("tournament_load_error", String.valueOf(response.getErrorMessage()));

                    Intent intent = new Intent(RummyUtils.RUMMY_GRAPH_DB_EVENTS_FILTER);
                    intent.putExtras(extras);
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);

                    sendNoTournament();
                    getCurrentFragment().hideMyJoinedTourneyList();
                }
            }

            // Reached for every reply, including a null one, so the loading shimmer never stays up
            // after the engine answers.
            hideShimmerEffect();

        }
    };

    /**
     * Sorts the working list, which also sends a SORTING_TOURNAMENT event, and then fires any
     * click handling on the two filter rows. The row for the current pay type is clicked last so
     * its handler has the final say. For example, with "cash" the free row runs first and the cash
     * row second.
     */
    private void populateTourneyData() {
        sortTournaments(tournaments);
        if(game_amount_pay_type.equalsIgnoreCase("cash")){
            Log.e("vikas","tournament click cash filter");
            ll_filter_free.performClick();
            ll_filter_cash.performClick();
        }else{
            Log.e("vikas","tournament click free filter");
            ll_filter_cash.performClick();
            ll_filter_free.performClick();

        }
    }

    /**
     * Handles the "get_tournament_details" reply requested after a "show_tournament" push appended
     * a new entry. It marks that entry's registration state and then asks the children to re-sort,
     * add the item and reapply the filter.
     */
    private OnResponseListener tournamentsDetailsListener = new
            OnResponseListener(TournamentDetailsResponse.class) {
        @Override
        public void onResponse(Object data) {
            if (data != null) {
                try {
                    TournamentDetailsResponse response = (TournamentDetailsResponse) data;
                    String isRegistered = "false";
                    // Only "YES", in any case, counts as registered; any other answer stores
                    // "false". A null getRegistered throws, and the catch below logs it.
                    if (response.getRegistered().equalsIgnoreCase("YES"))
                        isRegistered = "true";
                    getTournament(response.getTournament_id(), isRegistered);

                    sendTournamentSortUpdate();
                    // The new item is always added through the cash list fragment, whichever tab
                    // is showing.
                    cashTournamentsListFragment.addNewItemToAdapter();
                    sendTournamentFilterUpdate(true, lobbyFilterModelTournament);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "" + ex);
                }
            }
        }
    };

    /**
     * Shows the buy-chips dialog with the given message. Cancel only dismisses. The buy button
     * broadcasts "Engine_Communication" with SHOW_ADD_CASH set to true through
     * LocalBroadcastManager for whatever listens to open the add-cash flow, then dismisses.
     */
    @Override
    public void showErrorBalanceBuyChips(Context context, String message) {
        final Dialog dialog = new Dialog(context, R.style.RummyDialogTheme_balance);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_error_balance_buy_chips);

        TextView tv_dialog_msg = dialog.findViewById(R.id.dialog_msg_tv);
        Button buyChip = dialog.findViewById(R.id.ok_btn);
        Button cancel = dialog.findViewById(R.id.cancel);

        tv_dialog_msg.setText(message);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        buyChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addCashMsag = new Intent("Engine_Communication");
                addCashMsag.putExtra("SHOW_ADD_CASH", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(addCashMsag);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Sorts the list in place by start time, earliest first, using adjacent swaps. Each comparison
     * formats both timestamps to minute precision and parses them back. Two tournaments in the
     * same minute compare equal and keep their order, because a swap happens only when the first
     * is strictly later. For example, 10:05 PM then 09:30 AM on the same day are swapped.
     */
    private void sortTournaments(List<Tournament> list) {
        try {
            String inputPattern = "dd MMM yyyy hh:mm aa";
            SimpleDateFormat format = new SimpleDateFormat(inputPattern);
            List<Tournament> sortedList = new ArrayList<>();
            Date date1, date2;
            Tournament temp;
            // Bubble sort by start date, earliest first
            for (int i = 0; i < list.size(); i++) {
                // Each outer pass moves the latest remaining start time to the end, so the inner
                // bound shrinks by one every pass.
                for (int j = 1; j < list.size() - i; j++) {
                    // Each comparison reformats and reparses both dates, so the cost grows with
                    // the square of the list size. A parse failure jumps to the catch, which
                    // leaves the list partly sorted and sends no sort update.
                    date1 = format.parse(RummyUtils.convertTimeStampToAnyDateFormat(list.get(j - 1).getStartDate(), inputPattern));
                    date2 = format.parse(RummyUtils.convertTimeStampToAnyDateFormat(list.get(j).getStartDate(), inputPattern));
                    if (date1.compareTo(date2) > 0) {
                        temp = list.get(j - 1);
                        list.set(j - 1, list.get(j));
                        list.set(j, temp);
                    }
                }
            }
            // list is normally the working list itself, so this assignment keeps the same object.
            // The sort event then carries the ordered list to the children.
            tournaments = list;
            sendTournamentSortUpdate();
        } catch (Exception ex) {
            Log.e(TAG, "EXP: Sorting tournaments data -->> " + ex.toString());
        }
    }

    /**
     * Page 0 maps to the cash fragment; any other page maps to the free or loyalty fragment.
     * viewPager must already be bound.
     */
    private TournamentsListFragment getCurrentFragment(){
        if(viewPager.getCurrentItem() == 0 ){
            return cashTournamentsListFragment;
        }
        return freeLoyaltyTournamentsFragment;
    }

    /**
     * Tells listeners to reload their tournament view, attaching the current filter so a refresh
     * keeps it.
     */
    private void sendRefreshEventForTournamentFilter(){
        LobbyEvents lobbyEvent = new LobbyEvents("TOURNAMENT_REFRESH");
        lobbyEvent.setFilterModelForTournament(lobbyFilterModelTournament);
        RummyUtils.sendEvent(lobbyEvent);
    }

    /**
     * Posted when the engine returns no tournaments or an error, so the children can show their
     * empty state.
     */
    private void sendNoTournament(){
        LobbyEvents lobbyEvent = new LobbyEvents("NO_TOURNAMENTS");
        RummyUtils.sendEvent(lobbyEvent);
    }

    /**
     * Carries the whole working list. The children receive the current order after every sort,
     * patch or filter change.
     */
    private void sendTournamentSortUpdate(){
        LobbyEvents lobbyEvent = new LobbyEvents();
        lobbyEvent.setTournamentData("SORTING_TOURNAMENT", tournaments);
        RummyUtils.sendEvent(lobbyEvent);
    }

    /**
     * isChanged is true when live data changed the list and false when only the user's filter
     * choice changed, as filterBasedOnSelection sends it.
     */
    private void sendTournamentFilterUpdate(Boolean isChanged, LobbyFilterModelTournament
            lobbyFilterModelTournament){
        LobbyEvents lobbyEvent = new LobbyEvents();
        lobbyEvent.setTournamentFilterData("TOURNAMENT_UPDATE_FILTER", isChanged, lobbyFilterModelTournament);
        RummyUtils.sendEvent(lobbyEvent);
    }

    /**
     * Posted after an engine push has patched or removed an entry in the working list, so the
     * children redraw from it.
     */
    private void sendUpdateTournamentList(){
        LobbyEvents lobbyEvent = new LobbyEvents();
        lobbyEvent.updateTournamentList("UPDATE_TOURNAMENT_LIST");
        RummyUtils.sendEvent(lobbyEvent);
    }

    /**
     * Sends the tab name together with the current list, so the newly selected child can filter it
     * for its own tab.
     */
    private void handleTabClickEvent(String tabName){
        LobbyEvents lobbyEvent = new LobbyEvents();
        lobbyEvent.tabClickEvent("TOURNAMENT_TAB_CLICKED", tabName, tournaments);
        RummyUtils.sendEvent(lobbyEvent);
    }

    /**
     * Opens the details screen for one tournament. The id travels under the extra key "TourneyId".
     */
    public void launchTDActivity(String tourneyId) {
        Intent openTDActivity = new Intent(getContext(), TournamentDetailsActivity.class);
        openTDActivity.putExtra("TourneyId", tourneyId);

        startActivity(openTDActivity);
    }

    /**
     * Receives engine pushes about tournaments, balances, notifications and heartbeats, told apart
     * by event name. List changes update the working list by tournament id, matched ignoring case,
     * and then post update events. Balance changes update the shared user data and rebroadcast it.
     */
    @Subscribe
    public void onMessageEvent(Event event) {
        String eventName = event.getEventName();
        if (eventName.equalsIgnoreCase("show_tournament")) {
            // Builds a fresh Tournament from selected fields of the pushed one. Fields not copied
            // here, such as registration status, keep their defaults until the details reply fills
            // reg_status.
            Tournament tourney = new Tournament();
            tourney.setTourneyId(event.getTournament().getTourneyId());
            tourney.setEntry(event.getTournament().getEntry());
            tourney.setStartDate(event.getTournament().getStartDate());
            tourney.setStatus(event.getTournament().getStatus());
            tourney.setPlayers(event.getTournament().getPlayers());
            tourney.setCashPrize(event.getTournament().getCashPrize());
            tourney.setTourneyCost(event.getTournament().getTourneyCost());
            tourney.setTournamentName(event.getTournament().getTournamentName());
            tourney.setPrizesCount(event.getTournament().getPrizesCount());
            tourney.setTimeToCloseRegistration(event.getTournament().getTimeToCloseRegistration());
            tourney.setRegistrations_start_date(event.getTournament().getRegistrations_start_date());
            // With an empty list, a full reload replaces appending; otherwise the new entry is
            // appended unsorted and a details request follows for its registration state.
            if(tournaments.size() == 0){
                getTournamentsData();
            }else {
                tournaments.add(tourney);
                getTournamentDetails(event.getTournament().getTourneyId());
            }
        } else if (eventName.equalsIgnoreCase("end_tournament")) {
            // Every status push uses the same pattern: a linear search, the first matching id
            // updated, then a break. A push for an unknown id still sends the update and filter
            // events.
            for (int i = 0; i < tournaments.size(); i++) {
                if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                    tournaments.get(i).setStatus("completed");
                    break;
                }
            }
            sendUpdateTournamentList();
            sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
        } else if (eventName.equalsIgnoreCase("start_tournament")) {
            for (int i = 0; i < tournaments.size(); i++) {
                if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                    tournaments.get(i).setStatus("running");
                    break;
                }
            }
            sendUpdateTournamentList();
            sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
        } else if (eventName.equalsIgnoreCase("stop_registration")) {
            for (int i = 0; i < tournaments.size(); i++) {
                if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                    tournaments.get(i).setStatus("registrations closed");
                    break;
                }
            }
            sendUpdateTournamentList();
            sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
        } else if (eventName.equalsIgnoreCase("tournament_cancel")) {
            for (int i = 0; i < tournaments.size(); i++) {
                if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                    tournaments.get(i).setStatus("canceled");
                    break;
                }
            }
            sendUpdateTournamentList();
            sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
        } else if (eventName.equalsIgnoreCase("start_registration")) {
            // Only this branch and the player count branch check for a null list. The other status
            // branches call size() directly.
            if(tournaments != null) {
                for (int i = 0; i < tournaments.size(); i++) {
                    if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                        tournaments.get(i).setStatus("registration open");
                        break;
                    }
                }
                sendUpdateTournamentList();
                sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
            }
        } else if (eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_CASH)) {
            RummyApplication rummyApplication = RummyApplication.getInstance();
            LoginResponse loginResponse = rummyApplication.getUserData();
            loginResponse.setRealChips(event.getReaChips());
            loginResponse.setRealInPlay(event.getRealInPlay());
            RummyCommonEventTracker.UpdateBalaceProperty(getContext(), event.getReaChips());
            // The static withdrawable amount changes only when the push carries one; otherwise it
            // keeps its earlier value.
            if (event.getWithDrawableAmt() != null) {
                RummyUtils.withdrawableAmount = event.getWithDrawableAmt();
            }
            setUserNameAndChipsDetails(loginResponse);
        }else if(eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_FUN_CHIPS)){
            RummyApplication rummyApplication = RummyApplication.getInstance();
            LoginResponse loginResponse = rummyApplication.getUserData();
            loginResponse.setFunChips(event.getFunChips());
            loginResponse.setFunInPlay(event.getFunInPlay());
            setUserNameAndChipsDetails(loginResponse);
        }else if(eventName.equalsIgnoreCase(StaticValues.BALANCE_UPDATE_LOYALTY)){
            RummyApplication rummyApplication = RummyApplication.getInstance();
            LoginResponse loginResponse = rummyApplication.getUserData();
            loginResponse.setLoyalityChips(event.getLoyaltyChips());
            setUserNameAndChipsDetails(loginResponse);
        } else if (eventName.equalsIgnoreCase("player_registered") || eventName.equalsIgnoreCase("player_deregistered")) {
            if(tournaments != null) {
                for (int i = 0; i < tournaments.size(); i++) {
                    if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                        // Player totals, prize and waitlist all come from the push, so the
                        // children show live counts without a new list request.
                        tournaments.get(i).setPlayers(event.getTotalgamePlayers());
                        tournaments.get(i).setCashPrize(event.getPrize());
                        tournaments.get(i).setWaitlist_players(event.getWaitlist_players());
                        break;
                    }
                }
                sendUpdateTournamentList();
                sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
            }
        } else if (eventName.equalsIgnoreCase("tournament_closed")) {
            for (int i = 0; i < tournaments.size(); i++) {
                if (tournaments.get(i).getTourneyId().equalsIgnoreCase(event.getTournamentId())) {
                    // Removing and then breaking at once avoids reading the list after its indexes
                    // have shifted.
                    tournaments.remove(i);
                    break;
                }
            }
            sendUpdateTournamentList();
            sendTournamentFilterUpdate(true, lobbyFilterModelTournament);
        }else if(eventName.equalsIgnoreCase("PLAYER_NOTIFICATION")){
            // Highlights the bell by swapping in a drawable looked up by name. The header view may
            // be absent from the layout, hence the null check.
            if(iv_notification_header != null) {
                iv_notification_header.setImageDrawable(ContextCompat.getDrawable(mContext,
                        mContext.getResources().getIdentifier("ic_bell_highlited", "drawable", mContext.getPackageName())));
            }
        }else if (event.getEventName().equalsIgnoreCase("HEART_BEAT")) {
            // Keeps the latest heartbeat event in a static field on RummyBaseActivity for other
            // screens to read.
            RummyBaseActivity.HEARTBEAT_RESPONSE = event;
        }
    }

    /**
     * Sends "get_tournament_details" for one id with a fresh UUID. The reply goes to
     * tournamentsDetailsListener. If the engine is not running, a restart toast is shown instead.
     */
    private void getTournamentDetails(String tourneyID) {
        try {
            TournamentsDetailsRequest tournamentsDetailsRequest = new TournamentsDetailsRequest();
            tournamentsDetailsRequest.setCommand("get_tournament_details");
            tournamentsDetailsRequest.setUuid(RummyUtils.generateUuid());
            tournamentsDetailsRequest.setTournament_id(tourneyID);

            try {
                // The result of getInstance is not used. The request itself goes through the
                // static sendRequestToEngine, which signals a stopped engine with
                // GameEngineNotRunning.
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(),
                        RummyUtils.getObjXMl(tournamentsDetailsRequest), tournamentsDetailsListener);

            } catch (GameEngineNotRunning ex) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast
                        .LENGTH_SHORT).show();
                TLog.e(TAG, "getTourneyDetails" + ex.getLocalizedMessage());
            }
        } catch (Exception ex) {
            Log.e(TAG, "EXP: getTourneyDetails-->> " + ex.toString());
        }
    }

    /**
     * Sets reg_status on the first tournament whose id matches, ignoring case. It returns nothing
     * and does nothing when no entry matches.
     */
    public void getTournament(String tourneyId, String regStatus) {
        for (int i = 0; i < tournaments.size(); i++) {
            if (tournaments.get(i).getTourneyId().equalsIgnoreCase(tourneyId)) {
                tournaments.get(i).setReg_status(regStatus);
                break;
            }
        }
    }

    /**
     * "tournaments" reloads the list, from the cache when possible. "filter_tournament" adopts the
     * model carried by the event as the live filter and applies it, which also saves it to
     * preferences.
     */
    @Subscribe
    public void onMessageEvent(LobbyEvents lobbyEvents) {
        if (lobbyEvents.getName().equalsIgnoreCase("tournaments")) {
            getTournamentsData();
        } else if (lobbyEvents.getName().equalsIgnoreCase("filter_tournament")) {
            lobbyFilterModelTournament = lobbyEvents.getFilterModelTournament();
            filterBasedOnSelection(lobbyFilterModelTournament);
        }
    }

    @Subscribe
    public void onMessageEvent(GameEvent gameEvent) {
        // A connected event with a live socket leads to an engine login. If the socket is not
        // actually connected, a reconnect attempt is scheduled after 500 ms instead.
        if (gameEvent.name().equalsIgnoreCase("SERVER_CONNECTED")) {
            if (GameEngine.getInstance().isSocketConnected()) {
                // The global doLogin flag is raised before doLoginWithEngine runs, and the login
                // reply later arrives at onLoginResult.
                RummyConstants.doLogin = true;
                TLog.e("Rebuy_Bug", "SERVER _CONNECTED");
                doLoginWithEngine();
            } else {
                setNetworkConnectionTimer();
            }
        } else if (gameEvent.name().equalsIgnoreCase("SERVER_DISCONNECTED")) {
            // Without a network the retry dialog is shown and no restart is tried. With a network
            // the engine is restarted right away.
            if (!RummyUtils.isNetworkAvailable(mActivity)) {
                showRetryDialog();
                return;
            }
            startGameEngine();
        }
    }

    /**
     * Posts to the UI thread because engine events may arrive on another thread. The dialog cannot
     * be cancelled, so Retry, which restarts the engine and dismisses, is the only way out.
     * Nothing is shown while the activity is finishing.
     */
    public void showRetryDialog() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing()) {
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.setContentView(R.layout.dailog_app_update_confirm);
                    ImageView headIv = dialog.findViewById(R.id.headIv);
                    TextView titleHead = dialog.findViewById(R.id.titleHead);
                    TextView title = dialog.findViewById(R.id.title);
                    Button retryBtn = dialog.findViewById(R.id.update_btn);
                    Glide.with(mActivity)
                            .load(mActivity.getResources().getIdentifier("ic_no_network", "drawable",
                                    mActivity.getPackageName()))
                            .into(headIv);
                    titleHead.setText("Network Error");
                    title.setText("Please check your network connection and try again");
                    retryBtn.setText("Retry");
                    TextView noBtn = dialog.findViewById(R.id.no_btn);
                    noBtn.setVisibility(View.INVISIBLE);
                    noBtn.setClickable(false);
                    noBtn.setEnabled(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    retryBtn.setOnClickListener(v -> {
                        startGameEngine();
                        dialog.dismiss();
                    });
                }
            }
        });
    }

    /**
     * Reads the tables the server says the player can rejoin. It replaces the joined-table list
     * with them, attaching a club name when one is stored, and opens the game room. When there are
     * none it loads tournaments instead.
     */
    public void checkIamBack(RummyApplication application) {
        RummyApplication rummyApplication = RummyApplication.getInstance();
        List iamBackTables = rummyApplication.getUserData().getIamBacktables();
        TLog.e("Rebuy_Bug", "checkIamBack in Tournaments fragment I am back tables" + iamBackTables);
        if (iamBackTables != null && iamBackTables.size() > 0) {
            // Clears the joined tables first so the rejoin list replaces them rather than adding
            // to stale entries.
            rummyApplication.clearOnlyJoinedTable();
            String table1ClubName = RummyPrefManager.getString(mActivity, "table1_club_name", "");
            String table2ClubName = RummyPrefManager.getString(mActivity, "table2_club_name", "");
            for (TableIamBack iamBackTable : (List<TableIamBack>) iamBackTables) {
                Log.d("TOURNEY_ISSUE", "checkIamBack available tables = " + iamBackTable.getTable_id());
                // Club name is stored as "<table>_<club>" for the table it belongs to
                String clubName = "";
                // The preference value must contain the table id, ignoring case, and the club is
                // the second part after splitting on "_". For example, "T9_Gold" with table id
                // "t9" gives "Gold", while "T9_My_Club" gives only "My".
                if (table1ClubName != null && !table1ClubName.equalsIgnoreCase("")
                        && table1ClubName.toLowerCase().contains(iamBackTable.getTable_id().toLowerCase())) {
                    String[] parts = table1ClubName.split("_");
                    if (parts.length > 1) {
                        clubName = parts[1];
                    }
                }
                // When both stored values match the same table, the second one wins because it is
                // checked last.
                if (table2ClubName != null && !table2ClubName.equalsIgnoreCase("")
                        && table2ClubName.toLowerCase().contains(iamBackTable.getTable_id().toLowerCase())) {
                    String[] parts = table2ClubName.split("_");
                    if (parts.length > 1) {
                        clubName = parts[1];
                    }
                }
                JoinedTable joinedTable = new JoinedTable();
                joinedTable.setTabelId(iamBackTable.getTable_id());
                joinedTable.setPrivate(iamBackTable.isPrivate());
                joinedTable.setClub_name(clubName);
                rummyApplication.setJoinedTableIds(joinedTable);
            }
            // With rejoin tables present, the lobby data is not loaded here; the player goes
            // straight to the table screen.
            navigateToGameRoom();
        } else {
            loadTournamentDataAfterShimmerEffectInitally();
        }
    }

    /**
     * Opens the table screen in rejoin mode. It does nothing once the fragment is detached.
     */
    public void navigateToGameRoom() {
        if (isAdded()) {
            Intent intent = new Intent(mActivity, TableActivityRummy.class);
            intent.putExtra("iamBack", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onLoginResult(LoginResponse loginResponse) {
        if (loginResponse == null) return;
        RummyUtils.isEngineLoginInProgress = false;
        int code = Integer.parseInt(loginResponse.getCode());
        TLog.e("Rebuy_Bug", "login result in tournaments fragment" + code);
        if (code == ErrorCodes.SUCCESS || code == ErrorCodes.NOT_ACCEPTABLE) {
            // For a 406 reply the stored user data is kept, so balances from the earlier login
            // stay in place.
            LoginResponse userResponse = code == ErrorCodes.NOT_ACCEPTABLE ? RummyApplication.getInstance().getUserData() : loginResponse;
            RummyPrefManager.saveBool(mActivity, "isLoggedIn", true);
            RummyConstants.isLoggedOut = false;
            RummyApplication.getInstance().setUserData(userResponse);
            TLog.e("Rebuy_Bug", "conLoginResul in Tournaments fragment");
            // After a successful login, pending rejoin tables are checked before any tournament
            // data is loaded.
            checkIamBack(RummyApplication.getInstance());
        } else if (code == ErrorCodes.PLAYER_ACCESS_TOKEN_EXPIRED) {
            // Broadcasts "update_access_token" so the host can refresh the token; no dialog is
            // shown here.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_access_token"));
        } else if (code == ErrorCodes.PLAYER_LOCKED) {
            if (mContext != null) {
                showGenericDialog(mContext, getActivity().getResources().getString(R.string.user_account_locked_blocked));
            }
        } else if (code == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE || code == ErrorCodes.SERVER_MAINTENANCE) {
            if (mContext != null) {
                int drawableMaintenance = getResources().getIdentifier("ic_maintenance", "drawable", mContext.getPackageName());
                showNewUIErrorDialog(ErrorCodes.ENGINE_SET_FOR_MAINTANANCE, "", drawableMaintenance, "Maintenance Alert",
                        mContext.getString(R.string.engine_maintenance), "OK");
            }
        } else if (code == ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH) {
            if (mContext != null) {
                showGenericDialog(mContext, "Our servers are busy, please try after sometime");
            }
        } else {
            if (mContext != null) {
                // An unrecognised code shows both a toast with the raw number and the generic
                // unknown-error dialog.
                Toast.makeText(mContext, "code for unknown server error = " + code, Toast.LENGTH_LONG).show();
                Log.d(TAG, "code for unknown server error = " + code);
                showGenericDialog(mContext, mContext.getResources().getString(R.string.unknown_server_error));
            }
        }
    }

    @Subscribe
    public void onMessageEvent(EngineRequest r) {
        String command = r.getCommand();
        Log.d("Rebuy_Bug", "onMessageEvent command is  " + command);
        if (RummyApplication.getInstance() != null) {
            Log.d("Rebuy_Bug", "onMessageEvent RummyApplication.getInstance()  " + RummyApplication.getInstance());
            if (command.equalsIgnoreCase("request_join_table")) {
                Log.d("Rebuy_Bug", "onMessageEvent RummyApplicatio getJoinedTableIds()  " + RummyApplication.getInstance().getJoinedTableIds());
                // At most two tables can be joined at once, so a third request is ignored.
                if (RummyApplication.getInstance().getJoinedTableIds().size() < 2) {
                    Log.d("Rebuy_Bug", "request_join_table");
                    if (!tablePresentInCurrentJoinedTables(r.getTableId())) {
                        JoinedTable joinedtable = new JoinedTable();
                        joinedtable.setTabelId(r.getTableId());
                        joinedtable.setTourney(true);
                        joinedtable.setTourneyId(r.getTournament_id());
                        RummyApplication.getInstance().setJoinedTableIds(joinedtable);

                        Intent in = new Intent(getActivity(), TableActivityRummy.class);
                        in.putExtra("iamBack", false);
                        in.putExtra("tableId", r.getTableId());
                        in.putExtra("gameType", "tournament");
                        in.putExtra("tourneyId", r.getTournament_id());
                        // REORDER_TO_FRONT brings an existing table screen forward instead of
                        // stacking another copy.
                        in.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(in);
                    }
                }
            }
        }
    }

    /**
     * Scans every joined table without stopping early and compares ids ignoring case. table_id
     * must be non-null.
     */
    private boolean tablePresentInCurrentJoinedTables(String table_id) {
        boolean present = false;
        List<JoinedTable> joinedTableList = RummyApplication.getInstance().getJoinedTableIds();
        for (JoinedTable table : joinedTableList) {
            if (table_id.equalsIgnoreCase(table.getTabelId())) {
                present = true;
            }
        }
        return present;
    }

    /**
     * Saves the model as JSON before notifying the children. A later close of the filter dialog
     * restores exactly this applied state. requireContext throws if the fragment is detached.
     */
    private void filterBasedOnSelection(LobbyFilterModelTournament lobbyFilterModelTournament){
        //Save Object
        Gson gson = new Gson();
        String selection = gson.toJson(lobbyFilterModelTournament);
        RummyPrefManager.saveString(requireContext(), "FilterSelection", selection);
        setFilterHeaderTextBasedOnSelection(lobbyFilterModelTournament);
        sendTournamentSortUpdate();
        // Passes false because only the user's choice changed, not the tournament data.
        sendTournamentFilterUpdate(false, lobbyFilterModelTournament);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The steps below depend on their order. init captures mContext and reads arguments.
        // setIdsToViews binds views. initListFragments must run before setViewPagerForTournaments
        // because the adapter returns those fields. Listeners are attached only after the views
        // exist.
        View view = inflater.inflate(R.layout.fragment_tournaments, container, false);
        Log.e("tournaments","tournaments");
        mActivity = getActivity();

        init();
        setIdsToViews(view);
        initListFragments();
        setViewPagerPagePageListener();
        setViewPagerForTournaments();

        crashlytics = FirebaseCrashlytics.getInstance();

        setListenersToViews();
        // Resets the global tournament filter string to "ALL" every time the view is created.
        RummyConstants.T_FILTER = "ALL";
        setCashFreeSwitch();
        setUIForGuesUI();
        RummyApplication.getInstance().getUserData();
        TLog.e("vikas", "calling Tournament fragment on oncreate view ");
        // The shimmer appears before the engine work starts, and the data or login path hides it
        // when the reply comes.
        showShimmerEffect();
        performEngineLoginAction();
        return view;
    }

    /**
     * Posts to the main looper with no delay, so the fetch runs after the current work finishes.
     * The fetch happens only if the socket is connected at that moment.
     */
    private void loadTourneyDataAfterShimmerEffectInitally(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable(){
            public void run() {
                if(GameEngine.getInstance().isSocketConnected()){
                    getTournamentsData();
                }
            }
        }, 0);
    }

    /**
     * Stamps the load start and saves the engine host and port to preferences so
     * setNetworkConnectionTimer can restore them. With no socket it pauses the heartbeat and
     * schedules a connect; with one it loads data directly, without a new login.
     */
    protected void performEngineLoginAction() {
        tournamentsLoadTime = System.currentTimeMillis();
        RummyPrefManager.saveString(getActivity(), "ENGINE_IP_ADDRESS", RummyUtils.ENGINE_IP_ADDRESS);
        RummyPrefManager.saveInt(getActivity(), "ENGINE_PORT", RummyUtils.ENGINE_PORT);

        TLog.e("Rebuy_Bug", "Connect to socket in Tournaments fragment ");
        if (!GameEngine.getInstance().isSocketConnected()) {
            TLog.e("Rebuy_Bug", "Connect to socket in Tournaments fragment ");
            showShimmerEffect();
            // Broadcasts "DISABLE_HEART_BEAT" while the socket is down, before the reconnect is
            // scheduled.
            Intent intent = new Intent("DISABLE_HEART_BEAT");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            setNetworkConnectionTimer();
        } else {
            loadTournamentDataAfterShimmerEffectInitally();
        }
    }

    /**
     * Drops every pending callback and message and forgets the handler, so no earlier reconnect
     * runs after a new one is scheduled or started.
     */
    private void resetNetworkHandler() {
        if (null != mNetworkHandler) {
            mNetworkHandler.removeCallbacks(null);
            mNetworkHandler.removeCallbacksAndMessages(null);
            mNetworkHandler = null;
        }
    }

    /**
     * Runs on the next main-loop pass: it shows the shimmer and then loads from the cache or the
     * engine.
     */
    private void loadTournamentDataAfterShimmerEffectInitally(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable(){
            public void run() {
                showShimmerEffect();
                getTournamentsData();
            }
        }, 0);
    }

    /**
     * Holds the handler of the pending reconnect. It is null when nothing is scheduled.
     */
    private Handler mNetworkHandler;

    /**
     * Schedules one engine start after 500 ms. If the static engine address is empty or the port
     * is 0 by then, both are reloaded from the values performEngineLoginAction saved.
     */
    private void setNetworkConnectionTimer() {
        resetNetworkHandler();
        mNetworkHandler = new Handler();
        mNetworkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RummyUtils.ENGINE_IP_ADDRESS.isEmpty() || RummyUtils.ENGINE_PORT == 0) {
                    RummyUtils.ENGINE_PORT = RummyPrefManager.getInt(mActivity, "ENGINE_PORT", 0);
                    RummyUtils.ENGINE_IP_ADDRESS = RummyPrefManager.getString(mActivity, "ENGINE_IP_ADDRESS", "");
                }
                startGameEngine();
            }
        }, 500);
    }

    /**
     * Cancels any scheduled reconnect before starting, so the engine is not started twice by this
     * fragment.
     */
    private void startGameEngine() {
        resetNetworkHandler();
        GameEngine.getInstance().start();
    }

    /**
     * Parses the broadcast JSON into AllPromotion with Gson and passes the list on only when it is
     * present.
     */
    private void setPromotionData(String promotionData) {
        Log.d(TAG,
                "promotionData received : " + promotionData);
        Gson gson = new Gson();
        AllPromotion responseData = gson.fromJson(promotionData.toString(), AllPromotion.class);
        if (responseData.promotions!=null){
            setData(responseData.promotions);
        }
    }

    /**
     * Unregisters from EventBus, so engine events stop arriving while stopped; onStart registers
     * again. The try/catch absorbs the exception unregisterReceiver throws when the receiver is
     * not registered at this point.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (receiverAllPromotions != null) {
            try {
                getActivity().unregisterReceiver(receiverAllPromotions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Dismisses the filter dialog so it does not outlive the visible screen.
        if (dialog_tournament != null) {
            dialog_tournament.dismiss();
        }
    }

    /**
     * Rebuilds the banner list, leaving out entries whose menuName is "refer_earn". It shows the
     * slider when anything remains and hides it otherwise. menuName must be non-null for every
     * promotion.
     */
    private void setData(List<PromotionData> promotions) {
        list_promotion = new ArrayList<>();
        Log.d(TAG, "calling setdata promotion");
        for (PromotionData promotion : promotions) {
            if (!promotion.menuName.equalsIgnoreCase("refer_earn"))
                list_promotion.add(promotion);
        }

        try {
            if (null != list_promotion) {
                if (list_promotion.size() > 0) {
                    Log.d(TAG, "list_promotion size --> " + list_promotion.size());
                    showView(slider_ll);
                    setUpRV();

                } else {
                    hideView(slider_ll);
                }
            }


        } catch (Exception e) {
            Log.e(TAG, "EXP: setDepositResponseData-->> " + e.toString());
        }
    }

    /**
     * Rebuilds the banner pager and starts a three-second auto-advance loop. The old runnable is
     * removed first, so repeated promotion broadcasts never leave two loops running.
     */
    private void setUpRV() {

        if (null != mBannerScrollHandler) {
            mBannerScrollHandler.removeCallbacks(mBannerScrollRunnable);
        }

        // The adapter receives this fragment, which exposes deepLinkWithTopSlider for banner taps.
        mBannerPager.setAdapter(new TourneySliderAdapter(mActivity, list_promotion, this));
        mBannerIndicatorTab.setupWithViewPager(mBannerPager);
        // Advance the banner every 3 seconds, wrapping back to the first one
        mBannerScrollRunnable = () -> {
            // Wraps to the first banner after the last one. For example, with 3 banners, index 2
            // moves to 0.
            if (mBannerPager.getCurrentItem() < list_promotion.size() - 1)
                mBannerPager.setCurrentItem(mBannerPager.getCurrentItem() + 1);
            else
                mBannerPager.setCurrentItem(0);
            mBannerScrollHandler.postDelayed(mBannerScrollRunnable, 3000);
        };
        mBannerScrollHandler.postDelayed(mBannerScrollRunnable, 3000);
    }

    /**
     * Turns the banner's key-value data into a JSON string and broadcasts it as
     * "promotion_deeplinking" for the host to route. Nothing is sent once the fragment has no
     * activity.
     */
    public void deepLinkWithTopSlider(Map<String, String> data) {
        Intent topBanner = new Intent("promotion_deeplinking");
        topBanner.putExtra("promotionsDeeplink", new JSONObject(data).toString());

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(topBanner);
        }

    }

    /**
     * The dark theme uses five shimmer rows inside progress_layout, and the other theme uses one
     * container. hideShimmerEffect must take the same branch, because each branch touches only its
     * own views.
     */
    private void showShimmerEffect() {
        if(RummyUtils.IS_APP_THEAM_BLACK) {
            shimmer_view_container1.startShimmer();
            shimmer_view_container2.startShimmer();
            shimmer_view_container3.startShimmer();
            shimmer_view_container4.startShimmer();
            shimmer_view_container5.startShimmer();
            progress_layout.setVisibility(View.VISIBLE);
        }else {
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            mShimmerViewContainer.startShimmer();

        }
    }

    /**
     * In the dark theme the shimmer is hidden 100 ms later, and only if it is currently visible.
     * The isAdded check guards the delayed views after detach. The other theme hides at once.
     */
    private void hideShimmerEffect() {
        if(RummyUtils.IS_APP_THEAM_BLACK){
            if (progress_layout.getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(() -> {
                    if(isAdded()) {
                        progress_layout.setVisibility(View.GONE);
                        shimmer_view_container1.stopShimmer();
                        shimmer_view_container2.stopShimmer();
                        shimmer_view_container3.stopShimmer();
                        shimmer_view_container4.stopShimmer();
                        shimmer_view_container5.stopShimmer();
                    }
                }, 100);
            }
        }else {
            mShimmerViewContainer.setVisibility(View.GONE);
            mShimmerViewContainer.stopShimmer();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TLog.e("vikas", "calling Tournament fragment on created View ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set here, before onCreateView also assigns it, so receivers and dialogs
        // have an activity from attach onward.
        this.mActivity = (Activity) context;
        TLog.e("vikas", "calling Tournament fragment on attach view ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        TLog.e("vikas", "calling Tournament fragment on detach view ");
    }


    public void autoScroll(){
    }

    /**
     * Each tab click updates the static selection, moves the pager and then runs the tab event and
     * styling. The page change listener may run the same tab handling again once the page actually
     * switches.
     */
    private void setListenersToViews() {
        llCashTourneys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RummyUtils.tournament_type_selected = CASH_TOURNAMENT;
                changeViewPagerCurrentItem(0);
                handleTabChangeForCashTournaments();
            }
        });

        llFreeLoyaltyTourneys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RummyUtils.tournament_type_selected = FREE_LOYALTY_TOURNAMENT;
                changeViewPagerCurrentItem(1);
                handleTabChangeForFreeTournaments();
            }
        });

        // Opens the filter dialog and reports the open to graph events with the current game type.
        iv_show_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTournamentGameFilterDialog();
                HashMap rummyProperties = new HashMap();
                rummyProperties.put("game_type", RummyUtils.game_type_selected);
                CommonMethods.sendRummyGraphDBEvents(mActivity, rummyProperties, String.valueOf(RummyGraphDBEvents.rummy_filter_pop_up_open));

            }
        });


    }

    /**
     * Sends the tab event with the current list before restyling, so the child filters as soon as
     * possible.
     */
    private void handleTabChangeForCashTournaments(){
        handleTabClickEvent(CASH_TOURNAMENT);
        handleUIChangeForCashTab();
    }

    private void handleTabChangeForFreeTournaments(){
        handleTabClickEvent(FREE_LOYALTY_TOURNAMENT);
        handleUIChangeForFreeTab();
    }

    /**
     * Resets both tabs to the unselected look and then styles only the cash tab, so exactly one
     * tab looks selected.
     */
    private void handleUIChangeForCashTab(){
        UnselectedAllGameType();
        tv_cash_games.setTextColor(
                ContextCompat.getColor(mContext, R.color.game_type_selected_text_color));
        tv_cash_games.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_medium), Typeface.NORMAL);
        selectedGameType(llCashTourneys);
    }

    private void handleUIChangeForFreeTab(){

        UnselectedAllGameType();
        tv_free_loyalty_games.setTextColor(
                ContextCompat.getColor(mContext, R.color.game_type_selected_text_color));
        tv_free_loyalty_games.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_medium), Typeface.NORMAL);
        selectedGameType(llFreeLoyaltyTourneys);

    }

    /**
     * Restores the unselected colour, regular font and background on both tab labels and both tab
     * containers.
     */
    private void UnselectedAllGameType() {
        tv_cash_games.setTextColor(
                ContextCompat.getColor(mContext, R.color.game_type_unselected_text_color));
        tv_free_loyalty_games.setTextColor(
                ContextCompat.getColor(mContext, R.color.game_type_unselected_text_color));

        tv_cash_games.setTypeface(ResourcesCompat.getFont(mContext, R.font.rubik_reg), Typeface.NORMAL);
        tv_free_loyalty_games.setTypeface(ResourcesCompat.getFont(mContext, R.font.rubik_reg), Typeface.NORMAL);

        llCashTourneys.setBackground(ContextCompat.getDrawable(mContext
                , R.drawable.game_type_unselected_bg));
        llFreeLoyaltyTourneys.setBackground(ContextCompat.getDrawable(mContext, R.drawable.game_type_unselected_bg));
    }

    private void selectedGameType(View view) {
        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.game_type_selected_bg));
    }

    /**
     * Reads and writes the static RummyUtils.game_amount_pay_type, which is separate from this
     * fragment's field. Picking an option updates the static value and then calls
     * toggleCashFreeSwitch, which sets the field and clicks the matching filter row.
     */
    private void showCashFreeFilterDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_gametype_cash_free_filter);
        ImageView close_btn = dialog.findViewById(R.id.iv_close_game_type_filter_layout);

        LinearLayout ll_cash_game = dialog.findViewById(R.id.ll_cash_game);
        LinearLayout ll_free_game = dialog.findViewById(R.id.ll_free_game);
        TextView tv_cash_game = dialog.findViewById(R.id.tv_cash_game);
        TextView tv_free_game = dialog.findViewById(R.id.tv_free_game);
        ImageView iv_cash_game = dialog.findViewById(R.id.iv_cash_game);
        ImageView iv_free_game = dialog.findViewById(R.id.iv_free_game);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (RummyUtils.game_amount_pay_type.equalsIgnoreCase("cash")) {
            selectedFilter(ll_cash_game, tv_cash_game);
            showView(iv_cash_game);
            invisibleView(iv_free_game);
            unSelectedFilter(ll_free_game, tv_free_game);
        } else {
            invisibleView(iv_cash_game);
            showView(iv_free_game);
            selectedFilter(ll_free_game, tv_free_game);
            unSelectedFilter(ll_cash_game, tv_cash_game);
        }

        ll_cash_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RummyUtils.game_amount_pay_type = "cash";
                selectedFilter(v, tv_cash_game);
                unSelectedFilter(ll_free_game, tv_free_game);
                showView(iv_cash_game);
                invisibleView(iv_free_game);
                toggleCashFreeSwitch(RummyUtils.game_amount_pay_type);
                dialog.dismiss();
            }
        });
        ll_free_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RummyUtils.game_amount_pay_type = "free";
                selectedFilter(v, tv_free_game);
                unSelectedFilter(ll_cash_game, tv_cash_game);
                invisibleView(iv_cash_game);
                showView(iv_free_game);
                toggleCashFreeSwitch(RummyUtils.game_amount_pay_type);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Chip styling shared with the filter dialog: selected background and text colour.
     */
    private void selectedFilter(View view, TextView txt) {
        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bottom_pupup_filter_tab_selected_bg));
        txt.setTextColor(ContextCompat.getColor(mContext, R.color.filter_item_selected_text_color));
    }

    /**
     * Opposite of selectedFilter: unselected background and text colour.
     */
    private void unSelectedFilter(View view, TextView txt) {
        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bottom_pupup_filter_tab_unselected_bg));
        txt.setTextColor(ContextCompat.getColor(mContext, R.color.popup_filter_unselected_text_color));
    }

    /**
     * Only "free", in any case, selects free; every other value falls to cash.
     */
    private void toggleCashFreeSwitch(String gametype) {

        if (gametype.equalsIgnoreCase("free")) {
            game_amount_pay_type = "free";
            setCashFreeSwitch();
            ll_filter_free.performClick();

        } else {
            game_amount_pay_type = "cash";
            setCashFreeSwitch();
            ll_filter_cash.performClick();
        }
    }

    private void setCashFreeSwitch() {
        game_amount_pay_type.equalsIgnoreCase("cash");
    }

    /**
     * Resets the cash, free and special filter rows to the unselected look. It does nothing once
     * detached, because mContext resources are needed.
     */
    private void resetAllTab() {

        if (isAdded()) {
            tv_filter_cash.setTextColor(mContext.getResources().getColor(R.color.game_type_unselected_text_color));
            tv_filter_free.setTextColor(mContext.getResources().getColor(R.color.game_type_unselected_text_color));
            tv_filter_spacial.setTextColor(mContext.getResources().getColor(R.color.game_type_unselected_text_color));
            ll_filter_cash.setBackground(ContextCompat.getDrawable(mContext, R.drawable.game_type_unselected_bg));
            ll_filter_free.setBackground(ContextCompat.getDrawable(mContext, R.drawable.game_type_unselected_bg));
            ll_filter_special.setBackground(ContextCompat.getDrawable(mContext, R.drawable.game_type_unselected_bg));
        }
    }

    /**
     * Reads the launch arguments. When arguments exist, "game_variant" must be present because its
     * result is used without a null check; "strikes" maps to the cash tab. Any pay type other than
     * "cash", including a missing one, becomes "free". Without arguments, the field keeps "cash"
     * and the static tab selection is left as it was.
     */
    private void init() {

        mContext = getActivity();

        Bundle args = getArguments();

        if (null != args) {

            if (args.getString("game_variant").equalsIgnoreCase("strikes")) {
                RummyUtils.tournament_type_selected = CASH_TOURNAMENT;
            } else {
                RummyUtils.tournament_type_selected = args.getString("game_variant");
            }

            if (null != args.getString("tourney_pay_type") && args.getString("tourney_pay_type")
                    .equalsIgnoreCase("cash")) {
                game_amount_pay_type = "cash";
            } else {
                game_amount_pay_type = "free";
            }
        }

        mRummyApplication = RummyApplication.getInstance();
        Log.e("vikas","tournament game pay type recived="+game_amount_pay_type);
    }

    private void initListFragments(){
        // Both children are built once per view creation and tagged with their tab name so each
        // can filter the shared list.
        cashTournamentsListFragment = TournamentsListFragment.newInstance(CASH_TOURNAMENT);
        freeLoyaltyTournamentsFragment = TournamentsListFragment.newInstance(FREE_LOYALTY_TOURNAMENT);
    }

    /**
     * Formats the balances from the shared user data, records them as crash-report custom keys and
     * broadcasts "BALANCE_UPDATE" with the real-chip string. It returns early on null. getActivity
     * must be non-null, and crashlytics must already be set in onCreateView.
     */
    private void setUserNameAndChipsDetails(LoginResponse loginResponse) {
        if (null == loginResponse) return;
        String inRand = getActivity().getString(R.string.rupee_text);

        String fun_chips = loginResponse.getFunChips();
        String set_fun_chipa;
        if (fun_chips != null && fun_chips.length() > 0) {
            set_fun_chipa = RummyUtils.formatBlalanceInlac(Double.valueOf(Double.parseDouble(String.format("%s", fun_chips))));
        } else {
            set_fun_chipa = String.format("%s", "0");
        }

        String real_chips = loginResponse.getRealChips();
        String set_real_chips;
        if (real_chips != null && real_chips.length() > 0) {
            // The "%s %s" with an empty first argument adds a leading space, which
            // Double.parseDouble ignores. For example, "1500" parses to 1500.0 before formatting.
            // An empty balance gives " 0", leading space kept.
            set_real_chips = RummyUtils.formatBlalanceInDecimeal(Double.parseDouble(String.format("%s %s", "", real_chips)));
        } else {
            set_real_chips = String.format("%s %s", "", "0");
        }
        SpannableString real_ss = new SpannableString(set_real_chips);

        String fun_inplay = loginResponse.getFunInPlay();
        if (fun_inplay == null || fun_inplay.length() <= 0) {
            fun_inplay = "0";
        }

        String real_inplay = loginResponse.getRealInPlay();
        if (real_inplay != null && real_inplay.length() > 0) {
            // set_real_chips is reused for the in-play text with the rupee prefix. The real-chip
            // value survives only in real_ss, captured just before.
            set_real_chips = String.format("%s %s", inRand, RummyUtils.formatBlalanceInlac(Double.valueOf(Double.parseDouble(real_inplay))));
        } else {
            set_real_chips = String.format("%s %s", inRand, "0");
        }
        SpannableString inplay_ss = new SpannableString(set_real_chips);

        crashlytics.setCustomKey("real_chips", "" + real_ss);
        crashlytics.setCustomKey("real_inplay", "" + inplay_ss);
        crashlytics.setCustomKey("fun_chips", "" + set_fun_chipa);
        crashlytics.setCustomKey("fun_inplay", "" + fun_inplay);

        Bundle b1 = new Bundle();
        b1.putString("user_balance", real_ss.toString());
        Intent intent = new Intent("BALANCE_UPDATE");
        intent.putExtras(b1);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Log.d("Bug_testing", "send broadcast balance" + real_ss.toString());
    }
    private void setGameTypeTourney(){
        tv_pools_rummy.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_filter_unselected_text_color));
        tv_points_rummy.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_filter_unselected_text_color));
        tv_deals_rummy.setTextColor(ContextCompat.getColor(getContext(), R.color.popup_filter_unselected_text_color));

    }

    private void setIdsToViews(View view) {

        iv_add_cash_header = view.findViewById(R.id.iv_add_cash_header);
        iv_notification_header = view.findViewById(R.id.iv_notification_header);
        iv_show_filter = view.findViewById(R.id.iv_tournament_show_filter);
        tourney_progress = view.findViewById(R.id.tourney_progress);

        free_cb = view.findViewById(R.id.free_cb);
        cash_cb = view.findViewById(R.id.cash_cb);

        tv_cash_games = view.findViewById(R.id.tv_cash_tournament);
        tv_free_loyalty_games = view.findViewById(R.id.tv_free_loyalty_games);

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);

        nestedScrollView = view.findViewById(R.id.tounramentScrollview);

        progress_layout = view.findViewById(R.id.progress_layout);

        shimmer_view_container1 = view.findViewById(R.id.shimmer_view_container1);
        shimmer_view_container2 = view.findViewById(R.id.shimmer_view_container2);
        shimmer_view_container3 = view.findViewById(R.id.shimmer_view_container3);
        shimmer_view_container4 = view.findViewById(R.id.shimmer_view_container4);
        shimmer_view_container5 = view.findViewById(R.id.shimmer_view_container5);

        ll_filter_cash = view.findViewById(R.id.ll_filter_cash);
        ll_filter_free = view.findViewById(R.id.ll_filter_free);
        ll_filter_special = view.findViewById(R.id.ll_filter_special);
        tv_filter_cash = view.findViewById(R.id.tv_filter_cash);
        tv_filter_free = view.findViewById(R.id.tv_filter_free);
        tv_filter_spacial = view.findViewById(R.id.tv_filter_special);

        tv_points_rummy = view.findViewById(R.id.tv_points_rummy);
        tv_pools_rummy = view.findViewById(R.id.tv_pools_rummy);
        tv_deals_rummy = view.findViewById(R.id.tv_deals_rummy);

        llPointsRummy = view.findViewById(R.id.llPointsRummyGame);
        llPoolsRummy = view.findViewById(R.id.llPoolsRummyGame);
        llDealsRummy = view.findViewById(R.id.llDealsRummyGame);

        llCashTourneys = view.findViewById(R.id.llCashGamesLayout);
        llFreeLoyaltyTourneys = view.findViewById(R.id.llFreeLoyaltyGameslayout);

        rl_block_layout_tournaments = view.findViewById(R.id.rl_block_layout_tournaments);
        tv_register_tournaments = view.findViewById(R.id.tv_register_tournaments);
        ll_header_private_table_name = view.findViewById(R.id.ll_header_private_table_name);
        iv_down_arrow_header = view.findViewById(R.id.iv_down_arrow_header);

        // View Pager
        viewPager = view.findViewById(R.id.viewPager);

        // slider rv for horizontal scrolling
        slider_rv = view.findViewById(R.id.slider_rv);
        slider_ll = view.findViewById(R.id.slider_ll);

        mBannerPager = view.findViewById(R.id.pager_banner);
        mBannerIndicatorTab = view.findViewById(R.id.tab_banner_indicator);

    }

    /**
     * Guests on the cash pay type see the blocking overlay; every other case hides it.
     */
    private void setUIForGuesUI() {

        if (RummyUtils.is_guest_player && game_amount_pay_type.equalsIgnoreCase("cash")) {
            showView(rl_block_layout_tournaments);
        } else {
            hideView(rl_block_layout_tournaments);
        }
    }

    /**
     * Uses the static cache when it has entries and no refresh is flagged, and fetches from the
     * engine otherwise. A refetch clears the cached list first, which also empties the working
     * list when both are the same object. For example, 12 cached entries with no flag are reused
     * and shown after 100 ms.
     */
    public void getTournamentsData() {
        if (RummyUtils.tournamentsList == null || RummyUtils.tournamentsList.isEmpty() || RummyUtils.isTournamentNeedstoRefresh == true) {
            // The refresh flag is consumed at once, so only one refetch follows each time it is
            // raised.
            RummyUtils.isTournamentNeedstoRefresh = false;
            if(RummyUtils.tournamentsList != null)RummyUtils.tournamentsList.clear();
            fetchFreshTournamentDataFromEngine();
        } else {
            tournaments = RummyUtils.tournamentsList;
            // The short delay lets the view and the child fragments settle before the filter rows
            // are clicked.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    populateTourneyData();
                    hideShimmerEffect();
                }
            }, 100);
        }
    }

    /**
     * Sends "list_tournaments" with a fresh UUID and shows the shimmer while waiting. The reply
     * arrives at tournamentsDataListener. A stopped engine produces a restart toast.
     */
    public void fetchFreshTournamentDataFromEngine(){

        try {
            showShimmerEffect();
            TournamentsDataRequest tournamentsDataRequest = new TournamentsDataRequest();
            tournamentsDataRequest.setCommand("list_tournaments");
            tournamentsDataRequest.setUuid(RummyUtils.generateUuid());
            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(),
                        RummyUtils.getObjXMl(tournamentsDataRequest), tournamentsDataListener);
            } catch (GameEngineNotRunning e) {
                Toast.makeText(mContext, R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "getTourneyData" + e.getLocalizedMessage());
            }
        } catch (Exception ex) {
            Log.e(TAG, "EXP: getTournamentsData-->> " + ex.toString());
            hideShimmerEffect();
        }
    }

    private void showProgress() {
        tourney_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the spinner, it tells the current child to show its joined list again.
     * viewPager must already be bound.
     */
    private void hideProgress() {
        tourney_progress.setVisibility(View.GONE);
        getCurrentFragment().unhideMyJoinedTourneyList();

    }

    @Override
    public void onStart() {
        super.onStart();
        TLog.e("vikas", "calling tournament fragment on start ");

        // The guard avoids the EventBus error for registering the same subscriber twice when
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            TLog.e("Rebuy_Bug","register engine");
            EventBus.getDefault().register(this);
        }

        // The receiver is registered on the activity, not on the fragment, so it stays registered
        // until onStop removes it.
        IntentFilter intgoto_home_screen = new IntentFilter("promotion_data_broadcast");
        ContextCompat.registerReceiver(getActivity(), receiverAllPromotions, intgoto_home_screen,
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Stops the banner loop, clears the filter and saves the cleared model. The next filter dialog
     * therefore restores an empty selection instead of the one used before.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mBannerScrollHandler) {
            mBannerScrollHandler.removeCallbacks(mBannerScrollRunnable);
        }
        mIsFilterStatusChangedTournament = false;
        clearAllFiltersForTournament();
        Gson gson = new Gson();
        String selection = gson.toJson(lobbyFilterModelTournament);
        RummyPrefManager.saveString(requireContext(), "FilterSelection", selection);
        TLog.e("vikas", "calling Tournament fragment on destroy ");

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows either a restriction popup or the tournament dialog. The popup appears when the
     * cash-game callback is enabled with a nonzero error code and the tournament is paid and not
     * loyalty-cost. The dialog's action picks the mode: "register" or "deregister" ask for
     * confirmation, and anything else, such as "ok", reports a result.
     */
    public void openRegisterDeRegisterConfirmDialog(Tournament tourny, String action,
                                                    String message, int position) {
        if (RummyUtils.IS_CASH_GAME_CALLBACK_ENABLED && RummyUtils.cash_game_error_code != 0 && !tourny.getEntry().equalsIgnoreCase("0") && !tourny.getEntry().equalsIgnoreCase(
                "0.0")
                && tourny.getTourneyCost() != null && !tourny.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
            final Dialog errorPopUp = new Dialog(mContext);
            errorPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            errorPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            errorPopUp.setContentView(R.layout.dialog_generic_lobby);
            TextView tv_error_message = errorPopUp.findViewById(R.id.title);
            TextView titleHead = errorPopUp.findViewById(R.id.titleHead);
            tv_error_message.setText(RummyUtils.cash_game_error_message);
            titleHead.setVisibility(View.GONE);
            ImageView headIv = errorPopUp.findViewById(R.id.headIv);

            headIv.setImageResource(R.drawable.ic_restricted_zone);

            Button update_btn = errorPopUp.findViewById(R.id.update_btn);
            update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorPopUp.dismiss();
                    // The button hands the stored error code to the host's cash-game callback
                    // after dismissing.
                    RummyUtils.cashGameCallback.onCashGameClick(RummyUtils.cash_game_error_code);
                }
            });
            errorPopUp.show();

        } else {
            final Dialog dailog = new Dialog(mContext, R.style.RummyDialogTheme_balance);

            dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dailog.setContentView(R.layout.dialog_join_tourney);
            dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tv_dialog_msg = dailog.findViewById(R.id.dialog_msg_tv);
            TextView tv_tourney_name = dailog.findViewById(R.id.tv_tourney_name);
            TextView tv_start_time = dailog.findViewById(R.id.tv_startTime);
            TextView tv_entry_fee = dailog.findViewById(R.id.tv_entryFee);
            Button yes = dailog.findViewById(R.id.yes_btn);
            Button no = dailog.findViewById(R.id.no_btn);
            ImageView close = dailog.findViewById(R.id.popUpCloseBtn);

            no.setText("No Thanks");
            yes.setVisibility(View.VISIBLE);

            if (tourny.getTournamentName() != null) {
                // The name is cut at "_" only when that yields exactly two parts. For example,
                // "Weekend_Cup" shows "Weekend", while "A_B_C" shows in full.
                if (tourny.getTournamentName().contains("_")) {
                    String[] tournameName = tourny.getTournamentName().split("_");
                    if (tournameName.length == 2) {
                        tv_tourney_name.setText(tournameName[0]);
                    } else {
                        tv_tourney_name.setText(tourny.getTournamentName());
                    }
                } else {
                    tv_tourney_name.setText(tourny.getTournamentName());
                }
            }

            // An entry of "0" or "0.0" shows FREE, and loyalty cost shows LOYALTY. Anything else
            // is shown as rupees with two decimals, so "50" becomes "50.00" before
            // formatRupeeEntry.
            if (tourny.getEntry().equalsIgnoreCase("0") || tourny.getEntry().equalsIgnoreCase("0.0")) {
                tv_entry_fee.setText("FREE");
            } else {
                if (tourny.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                    tv_entry_fee.setText("LOYALTY");
                } else {
                    String rupee_string = String.format("%.2f", Double.parseDouble(tourny.getEntry()));
                    tv_entry_fee.setText(this.mContext.getResources().getString(R.string.rupee_symbol) +
                            RummyUtils.formatRupeeEntry(rupee_string));
                }
            }

            if (tourny.getStartDate() != null && tourny.getStartDate().length() > 0) {
                // Today's start shows as a time with " TODAY", for example "07:30 PM TODAY"; other
                // days append the weekday name in capitals instead.
                if (RummyUtils.convertTimeIsToday(tourny.getStartDate())) {
                    tv_start_time.setText(RummyUtils.convertTimeStampToAnyDateFormat(tourny.getStartDate(), "hh:mm aa").toUpperCase() + " TODAY");
                } else {
                    tv_start_time.setText(RummyUtils.convertTimeStampToAnyDateFormat(tourny.getStartDate(), "hh:mm aa").toUpperCase() + " " +
                            RummyUtils.convertTimeStampToAnyDateFormat(tourny.getStartDate(), "EEEE").toUpperCase());
                }

            }

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dailog != null) {
                        dailog.dismiss();
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dailog != null) {
                        dailog.dismiss();
                    }
                }
            });
            // The message may carry HTML, such as the coloured heading from the reply listener, so
            // it is rendered through Html.fromHtml.
            tv_dialog_msg.setText(Html.fromHtml(message));
            if (action.equalsIgnoreCase("register")) {
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dailog.dismiss();
                        registerTournament(tourny, position);
                    }
                });
            } else if (action.equalsIgnoreCase("deregister")) {
                no.setText("No");

                yes.setText("YES");
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dailog.dismiss();
                        deregisterTournament(tourny, position);
                    }
                });
            } else {
                yes.setVisibility(View.GONE);
                no.setText("OK");
                no.setTextColor(mContext.getResources().getColor(R.color.white));
                no.setBackground(mContext.getResources().getDrawable(R.drawable.btn_green_square_bg));
                // In result mode the list entry matching mcurrentTourney gets the opposite of
                // mcurrentTourney's own reg_status. For example, "true" stores "False" and
                // anything else stores "True". mcurrentTourney must be non-null here.
                if (tournaments != null) {
                    String tournyId = mcurrentTourney.getTourneyId();
                    for (int i = 0; i < tournaments.size(); i++) {
                        if (tournyId.equalsIgnoreCase(tournaments.get(i).getTourneyId())) {
                            if (mcurrentTourney.getReg_status() != null && mcurrentTourney.getReg_status().equalsIgnoreCase("true")) {
                                tournaments.get(i).setReg_status("False");
                            } else {
                                tournaments.get(i).setReg_status("True");
                            }
                            break;
                        }
                    }
                    sendTournamentSortUpdate();
                }
            }

            dailog.show();
        }
    }


    /**
     * When location permission is required and neither fine nor coarse is granted, the request is
     * parked and permission is asked once. Otherwise it sends "register_tournament" with level
     * "1", player amount "0" and VIP code "None", after reporting the attempt to graph events. The
     * reply goes to tournamentRegistrationResponse.
     */
    public void registerTournament(Tournament tourney, int position) {
        try {

            lastSavedTournament = null;
            lastSavedPosition = -1;

            if (RummyUtils.IS_LOCATION_PERMISSION_REQUIRED && !mLocationPermissionAlreadyAsked && (ContextCompat.checkSelfPermission(mActivity, android
                    .Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

                // The parked tournament is picked up by handleLocationRequestPermission, which
                // retries after the prompt.
                lastSavedTournament = tourney;
                lastSavedPosition = position;

                requestForLocationPermissions();
            } else {
                // Set before the request goes out, because the reply listener uses it to build its
                // dialog.
                mcurrentTourney = tourney;
                if (mcurrentTourney != null && mcurrentTourney.getEntry() != null && !mcurrentTourney.getEntry().equalsIgnoreCase("0") && !mcurrentTourney
                        .getEntry().equalsIgnoreCase("0.0")) {
                    if (mcurrentTourney.getTourneyCost() != null && mcurrentTourney.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                    }
                }
                this.tourneyPosition = position;
                showProgress();

                TournamentsDetailsRequest tournamentsDetailsRequest = new TournamentsDetailsRequest();
                tournamentsDetailsRequest.setCommand("register_tournament");
                tournamentsDetailsRequest.setUuid(RummyUtils.generateUuid());
                tournamentsDetailsRequest.setTournament_id(tourney.getTourneyId());
                tournamentsDetailsRequest.setLevel("1");
                tournamentsDetailsRequest.setPlayer_amount("0");
                tournamentsDetailsRequest.setVipcode("None");
                String tourneyCost;
                // The fee class follows the dialog's rules: entry "0" or "0.0" is FREE, otherwise
                // loyalty cost is LOYALTY, otherwise CASH. getEntry must be non-null here.
                if (tourney.getEntry().equalsIgnoreCase("0") || tourney.getEntry().equalsIgnoreCase("0.0")) {
                    tourneyCost = "FREE";
                } else {
                    if (tourney.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                        tourneyCost = "LOYALTY";
                    } else {
                        tourneyCost = "CASH";
                    }

                }
                HashMap rummyProperties = new HashMap();
                rummyProperties.put("tournament_entry_fee", tourney.getEntry());
                rummyProperties.put("tournament_Id", tourney.getTourneyId());
                rummyProperties.put("tournament_type", tourneyCost);
                CommonMethods.sendRummyGraphDBEvents(getActivity(), rummyProperties, "register_tournament");
                try {
                    GameEngine.getInstance();
                    GameEngine.sendRequestToEngine(mContext.getApplicationContext(),
                            RummyUtils.getObjXMl(tournamentsDetailsRequest), tournamentRegistrationResponse);

                } catch (GameEngineNotRunning ex) {
                    Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast
                            .LENGTH_SHORT).show();
                    TLog.e(TAG, "registerTournament" + ex.getLocalizedMessage());
                    hideProgress();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "EXP: registerTournament-->> " + ex.toString());
            hideProgress();
        }
    }

    /**
     * Sends "deregister_tournament" for the given tournament, with no location check and only
     * level "1". The reply reaches the same listener as registration.
     */
    public void deregisterTournament(Tournament tourney, int position) {
        try {

            showProgress();
            this.mcurrentTourney = tourney;
            if (mcurrentTourney != null && mcurrentTourney.getEntry() != null && !mcurrentTourney.getEntry().equalsIgnoreCase("0") && !mcurrentTourney
                    .getEntry().equalsIgnoreCase("0.0")) {
                if (mcurrentTourney.getTourneyCost() != null && mcurrentTourney.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                }
            }
            this.tourneyPosition = position;
            TournamentsDetailsRequest tournamentsDetailsRequest = new TournamentsDetailsRequest();
            tournamentsDetailsRequest.setCommand("deregister_tournament");
            tournamentsDetailsRequest.setUuid(RummyUtils.generateUuid());
            tournamentsDetailsRequest.setTournament_id(tourney.getTourneyId());
            tournamentsDetailsRequest.setLevel("1");

            String tourneyCost;
            if (tourney.getEntry().equalsIgnoreCase("0") || tourney.getEntry().equalsIgnoreCase("0.0")) {
                tourneyCost = "FREE";
            } else {
                if (tourney.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH")) {
                    tourneyCost = "LOYALTY";
                } else {
                    tourneyCost = "CASH";
                }

            }
            HashMap rummyProperties = new HashMap();
            rummyProperties.put("tournament_entry_fee", tourney.getEntry());
            rummyProperties.put("tournament_Id", tourney.getTourneyId());
            rummyProperties.put("tournament_type", tourneyCost);
            CommonMethods.sendRummyGraphDBEvents(getActivity(), rummyProperties, "deregister_tournament");

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mContext.getApplicationContext(),
                        RummyUtils.getObjXMl(tournamentsDetailsRequest), tournamentRegistrationResponse);

            } catch (GameEngineNotRunning ex) {
                Toast.makeText(mContext.getApplicationContext(), R.string.error_restart, Toast
                        .LENGTH_SHORT).show();
                TLog.e(TAG, "deregisterTournament" + ex.getLocalizedMessage());
                hideProgress();
            }
        } catch (Exception ex) {
            Log.e(TAG, "EXP: deregisterTournament-->> " + ex.toString());
            hideProgress();
        }
    }

    /**
     * Shows a fixed-text dialog that cannot be closed by an outside touch and closes itself 5000
     * ms later. The 1000 ms tick does nothing.
     */
    private void showGenericDialogWithMessage(final String message) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_generic);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_dialog_msg = dialog.findViewById(R.id.dialog_msg_tv);
        Button yes = dialog.findViewById(R.id.ok_btn);
        tv_dialog_msg.setText(message);
        // Auto-dismiss after 5 seconds
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dialog.dismiss();
            }
        };
        countDownTimer.start();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss, so this message and any other behave the same.
                if (message.equalsIgnoreCase("This tournament has been cancelled")) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }


    private Boolean checkForFreeLoyaltyTournamentCondition(Tournament tournament) {
        return tournament.getEntry().equalsIgnoreCase("0") || tournament.getEntry().equalsIgnoreCase("0.0")
                || (tournament.getTourneyCost() != null && tournament.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH"));
    }

    /**
     * The dialog is kept in a field so onStop can dismiss it. Closing with the X restores the last
     * applied filter from preferences, because chip clicks change the live model in place. If the
     * stored JSON gives no model, the live one is cleared instead.
     */
    private void  showTournamentGameFilterDialog() {
        if (getContext() == null) return;

        dialog_tournament = new Dialog(getContext(), R.style.RummyDialogTheme_balance);
        dialog_tournament.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_tournament.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_tournament.setContentView(R.layout.dialog_game_filter_tournament);

        ImageView closeBtn = dialog_tournament.findViewById(R.id.iv_close_filter_layout);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String json = RummyPrefManager.getString(requireContext(), "FilterSelection", "");
                LobbyFilterModelTournament filterModel = gson.fromJson(json, LobbyFilterModelTournament.class);
                if (filterModel != null) {
                    lobbyFilterModelTournament = filterModel;
                } else {
                    lobbyFilterModelTournament.clearAll();
                }
                dialog_tournament.dismiss();
            }
        });

        setDataAndClickListenersOnFiltersForTournament(dialog_tournament);

        dialog_tournament.show();

    }

    /**
     * Looks up the chip views in the freshly built dialog, styles them from the live model and
     * wires the clicks. Each click reads the field at click time, so it acts on whichever model
     * object is current.
     */
    private void setDataAndClickListenersOnFiltersForTournament(Dialog dialog) {

        ll_status_tournament_completed = dialog.findViewById(R.id.ll_status_completed);
        ll_status_tournament_cancelled = dialog.findViewById(R.id.ll_status_cancelled);
        ll_status_tournament_upcoming = dialog.findViewById(R.id.ll_status_upcoming);
        ll_status_tournament_running = dialog.findViewById(R.id.ll_status_running);
        ll_status_tournament_all = dialog.findViewById(R.id.ll_status_all);

        ll_filter_low_tournament = dialog.findViewById(R.id.ll_filter_low_tournament);
        ll_filter_medium_tournament = dialog.findViewById(R.id.ll_filter_medium_tournament);
        ll_filter_high_tournament = dialog.findViewById(R.id.ll_filter_high_tournament);
        ll_filter_ultra_low_tournament = dialog.findViewById(R.id.ll_filter_ultra_low_tournament);

        btn_clear_all_tournament = dialog.findViewById(R.id.btn_clear_all_tournament);

        btn_filter_apply_tournament = dialog.findViewById(R.id.btn_filter_apply_tournament);
        tv_status_completed = dialog.findViewById(R.id.tv_status_completed);
        tv_status_cancelled = dialog.findViewById(R.id.tv_status_cancelled);
        tv_status_upcoming = dialog.findViewById(R.id.tv_status_upcoming);
        tv_status_running = dialog.findViewById(R.id.tv_status_running);
        tv_status_all = dialog.findViewById(R.id.tv_status_all);

        tv_ultra_low_tournament = dialog.findViewById(R.id.tv_ultra_low_tournament);
        tv_low_tournament = dialog.findViewById(R.id.tv_low_tournament);
        tv_medium_tournament = dialog.findViewById(R.id.tv_medium_tournament);
        tv_high_tournament = dialog.findViewById(R.id.tv_high_tournament);

        if(lobbyFilterModelTournament == null) {
            lobbyFilterModelTournament = new LobbyFilterModelTournament();
        }

        // The completed chip is styled only when its field is non-null. For cancelled, upcoming
        // and running, a null or non-empty field shows as selected and only an empty string shows
        // as unselected.
        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_completed != null) {
            if(lobbyFilterModelTournament.str_status_completed.equalsIgnoreCase(""))
                unSelectedFilter(ll_status_tournament_completed,
                        tv_status_completed);
            else selectedFilter(ll_status_tournament_completed,
                    tv_status_completed);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_cancelled != null
                && lobbyFilterModelTournament.str_status_cancelled.equalsIgnoreCase("")) {
            unSelectedFilter(ll_status_tournament_cancelled,
                    tv_status_cancelled);
        } else {
            selectedFilter(ll_status_tournament_cancelled,
                    tv_status_cancelled);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_upcoming != null
                && lobbyFilterModelTournament.str_status_upcoming.equalsIgnoreCase("")) {
            unSelectedFilter(ll_status_tournament_upcoming,
                    tv_status_upcoming);
        } else {
            selectedFilter(ll_status_tournament_upcoming,
                    tv_status_upcoming);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_running != null
                && lobbyFilterModelTournament.str_status_running.equalsIgnoreCase("")) {
            unSelectedFilter(ll_status_tournament_running,
                    tv_status_running);
        } else {
            selectedFilter(ll_status_tournament_running,
                    tv_status_running);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_ultra_low) {
            selectedFilter(ll_filter_ultra_low_tournament,
                    tv_ultra_low_tournament);
        } else {
            unSelectedFilter(ll_filter_ultra_low_tournament,
                    tv_ultra_low_tournament);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_low) {
            selectedFilter(ll_filter_low_tournament,
                    tv_low_tournament);
        } else {
            unSelectedFilter(ll_filter_low_tournament,
                    tv_low_tournament);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_medium) {
            selectedFilter(ll_filter_medium_tournament,
                    tv_medium_tournament);
        } else {
            unSelectedFilter(ll_filter_medium_tournament,
                    tv_medium_tournament);
        }

        if (lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_high) {
            selectedFilter(ll_filter_high_tournament,
                    tv_high_tournament);
        } else {
            unSelectedFilter(ll_filter_high_tournament,
                    tv_high_tournament);
        }

        // Toggles between "" and "CANCELLED". A null field ignores the click, because the whole
        // toggle sits inside the null check.
        ll_status_tournament_cancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_cancelled != null) {
                    if (lobbyFilterModelTournament.str_status_cancelled.equalsIgnoreCase("")) {
                        mIsFilterStatusChangedTournament = true;
                        lobbyFilterModelTournament.str_status_cancelled = "CANCELLED";
                        selectedFilter(v, tv_status_cancelled);
                    } else {
                        mIsFilterStatusChangedTournament = false;
                        lobbyFilterModelTournament.str_status_cancelled = "";
                        unSelectedFilter(v, tv_status_cancelled);
                    }
                }
            }
        });

        // Toggles between "" and "COMPLETED". As with cancelled, a null field leaves the chip
        // unchanged.
        ll_status_tournament_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_completed != null) {
                    if (lobbyFilterModelTournament.str_status_completed
                            .equalsIgnoreCase("")) {
                        mIsFilterStatusChangedTournament = true;
                        lobbyFilterModelTournament.str_status_completed = "COMPLETED";
                        selectedFilter(v, tv_status_completed);
                    } else {
                        mIsFilterStatusChangedTournament = false;
                        lobbyFilterModelTournament.str_status_completed = "";
                        unSelectedFilter(v, tv_status_completed);
                    }
                }
            }
        });

        // Toggles between "" and "UPCOMING". A null field falls to the else branch, so the first
        // click sets it to "" and unselects.
        ll_status_tournament_upcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lobbyFilterModelTournament != null&& lobbyFilterModelTournament.str_status_upcoming != null && lobbyFilterModelTournament
                        .str_status_upcoming
                        .equalsIgnoreCase("")) {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.str_status_upcoming = "UPCOMING";
                    selectedFilter(v, tv_status_upcoming);
                } else {
                    mIsFilterStatusChangedTournament = false;
                    lobbyFilterModelTournament.str_status_upcoming = "";
                    unSelectedFilter(v, tv_status_upcoming);
                }
            }
        });

        // Toggles between "" and "RUNNING", with the same handling of a null field as upcoming.
        ll_status_tournament_running.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_running != null && lobbyFilterModelTournament
                        .str_status_running.equalsIgnoreCase("")) {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.str_status_running = "RUNNING";
                    selectedFilter(v, tv_status_running);
                } else {
                    mIsFilterStatusChangedTournament = false;
                    lobbyFilterModelTournament.str_status_running = "";
                    unSelectedFilter(v, tv_status_running);
                }
            }
        });

        // Toggles between "" and "ALL". This chip receives no initial styling above, so it starts
        // with the layout's own look.
        ll_status_tournament_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.str_status_all != null && lobbyFilterModelTournament
                        .str_status_all.equalsIgnoreCase("")) {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.str_status_all = "ALL";
                    selectedFilter(v, tv_status_all);
                } else {
                    mIsFilterStatusChangedTournament = false;
                    lobbyFilterModelTournament.str_status_all = "";
                    unSelectedFilter(v, tv_status_all);
                }
            }
        });

        // The fee chips toggle booleans on the model, and the flag follows the result of this
        // click only.
        ll_filter_ultra_low_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_ultra_low) {
                    mIsFilterStatusChangedTournament = false;
                    lobbyFilterModelTournament.is_ultra_low = false;
                    unSelectedFilter(ll_filter_ultra_low_tournament,
                            tv_ultra_low_tournament);
                } else {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.is_ultra_low = true;
                    selectedFilter(ll_filter_ultra_low_tournament,
                            tv_ultra_low_tournament);
                }
            }
        });

        ll_filter_low_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsFilterStatusChangedTournament = false;
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_low) {
                    lobbyFilterModelTournament.is_low = false;
                    unSelectedFilter(ll_filter_low_tournament, tv_low_tournament);
                } else {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.is_low = true;
                    selectedFilter(ll_filter_low_tournament, tv_low_tournament);

                }
            }
        });

        ll_filter_medium_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsFilterStatusChangedTournament = false;
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_medium) {
                    lobbyFilterModelTournament.is_medium = false;
                    unSelectedFilter(ll_filter_medium_tournament, tv_medium_tournament);

                }else {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.is_medium= true;
                    selectedFilter(ll_filter_medium_tournament, tv_medium_tournament);
                }
            }
        });
        ll_filter_high_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsFilterStatusChangedTournament = false;
                if(lobbyFilterModelTournament != null && lobbyFilterModelTournament.is_high) {
                    lobbyFilterModelTournament.is_high = false;
                    unSelectedFilter(ll_filter_high_tournament, tv_high_tournament);
                }else {
                    mIsFilterStatusChangedTournament = true;
                    lobbyFilterModelTournament.is_high = true;
                    selectedFilter(ll_filter_high_tournament, tv_high_tournament);
                }
            }
        });

        // Clears the filter and applies the cleared state at once, saving and notifying the
        // children, but leaves the dialog open.
        btn_clear_all_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTournamentFilter();
                HashMap rummyProperties = new HashMap();
                rummyProperties.put("game_type", RummyUtils.game_type_selected);
                CommonMethods.sendRummyGraphDBEvents(mActivity, rummyProperties, String.valueOf(RummyGraphDBEvents.rummy_filter_clear_all_clicked));
            }
        });

        // Marks the model as not cleared, records the status flag, updates the filter icon, then
        // saves and notifies before dismissing. Apply is therefore the only path that persists the
        // chip edits.
        btn_filter_apply_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lobbyFilterModelTournament != null) {
                    lobbyFilterModelTournament.is_ClearAll = false;
                    lobbyFilterModelTournament.is_StatusChanged = mIsFilterStatusChangedTournament;
                    checkIfFilterApplied(mIsFilterStatusChangedTournament);
                    filterBasedOnSelection(lobbyFilterModelTournament);
                }

                dialog.dismiss();
                HashMap rummyProperties = new HashMap();
                rummyProperties.put("game_type", RummyUtils.game_type_selected);
                CommonMethods.sendRummyGraphDBEvents(mActivity, rummyProperties, String.valueOf(RummyGraphDBEvents.rummy_filter_apply_clicked));
            }
        });

    }

    private void updateFilterSelectedEventOnRummy(String selectedField){
        HashMap rummyProperties = new HashMap();
        rummyProperties.put("game_type", RummyUtils.game_type_selected);
        rummyProperties.put("field_selected", selectedField);
        CommonMethods.sendRummyGraphDBEvents(mActivity, rummyProperties, String.valueOf(RummyGraphDBEvents.rummy_filter_selected));

    }
    /**
     * Replaces the model with a cleared one, resets every chip's look and applies the result
     * immediately.
     */
    private void resetTournamentFilter() {
        mIsFilterStatusChangedTournament = false;
        clearAllFiltersForTournament();
        unSelectedFilter(ll_status_tournament_cancelled, tv_status_cancelled);
        unSelectedFilter(ll_status_tournament_completed, tv_status_completed);
        unSelectedFilter(ll_status_tournament_upcoming, tv_status_upcoming);
        unSelectedFilter(ll_status_tournament_running, tv_status_running);
        unSelectedFilter(ll_status_tournament_all, tv_status_all);

        unSelectedFilter(ll_filter_high_tournament, tv_high_tournament);
        unSelectedFilter(ll_filter_medium_tournament, tv_medium_tournament);
        unSelectedFilter(ll_filter_low_tournament, tv_low_tournament);
        unSelectedFilter(ll_filter_ultra_low_tournament, tv_ultra_low_tournament);

        filterBasedOnSelection(lobbyFilterModelTournament);
    }

    /**
     * Starts a fresh model flagged is_ClearAll and restores the plain filter icon. The old object
     * is discarded, not reset.
     */
    private void clearAllFiltersForTournament() {
        mIsFilterStatusChanged = false;
        lobbyFilterModelTournament = new LobbyFilterModelTournament();
        lobbyFilterModelTournament.is_ClearAll = true;
        iv_show_filter.setImageDrawable(ContextCompat.getDrawable(mContext,
                mContext.getResources().getIdentifier("ic_lobby_new_filter",
                        "drawable", mContext.getPackageName())));
    }

    /**
     * Shows the highlighted filter icon when the model reports any selection, and the plain icon
     * otherwise.
     */
    private void checkIfFilterApplied(Boolean mIsFilterStatusChanged){
        if(lobbyFilterModelTournament.checkIfAnyFilterIsSelected()){
            iv_show_filter.setImageDrawable(ContextCompat.getDrawable(mContext,
                    mContext.getResources().getIdentifier("ic_lobby_selected",
                            "drawable", mContext.getPackageName())));
        } else {
            iv_show_filter.setImageDrawable(ContextCompat.getDrawable(mContext,
                    mContext.getResources().getIdentifier("ic_lobby_new_filter",
                            "drawable", mContext.getPackageName())));
        }
    }

    /**
     * Posted so the change runs after pending layout. It scrolls smoothly, and onPageSelected
     * follows.
     */
    private void changeViewPagerCurrentItem(int currentItem){

        viewPager.post(() -> viewPager.setCurrentItem(currentItem,true));

    }

    private void setViewPagerPagePageListener(){
        // When a page is selected, the pager re-measures for that page's height, the outer scroll
        // returns to the top and the tab state is synced.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                viewPager.reMeasureCurrentPage(viewPager.getCurrentItem());
                nestedScrollView.scrollTo(0,0);

                if(viewPager.getAdapter()!=null && viewPager.getAdapter() instanceof FragmentPagerAdapter
                        && viewPager.getAdapter().getCount()>position) {
                    try{
                    // getItem here returns the stored child instances, not new ones, so the
                    // identity checks in setTabSelection match.
                    Fragment fragment =
                            (Fragment) ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(position);
                    if (fragment instanceof TournamentsListFragment) {
                            setTabSelection(fragment);

                    }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Identity comparison with the two stored fragments decides which tab the global selection and
     * the styling follow.
     */
    private void setTabSelection(Fragment fragment){
        viewPager.setVisibility(View.VISIBLE);
        if(fragment == cashTournamentsListFragment){
            RummyUtils.tournament_type_selected = CASH_TOURNAMENT;
            handleTabChangeForCashTournaments();
        } else if(fragment == freeLoyaltyTournamentsFragment){
            RummyUtils.tournament_type_selected = FREE_LOYALTY_TOURNAMENT;
            handleTabChangeForFreeTournaments();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        TLog.e("parth", "TournamentsFragment onResume called");
        autoScroll();

        GameEngine.getInstance().isSocketConnected();
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. An offscreen
     * limit of 2 with two pages keeps both children alive.
     */
    private void setViewPagerForTournaments(){

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return cashTournamentsListFragment;
                }else{
                    return freeLoyaltyTournamentsFragment;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        viewPager.setOffscreenPageLimit(2);
        scrollPaggerAsPerGameType();
    }

    /**
     * Posted so it runs after the adapter is attached. The saved tab selection picks the page. Any
     * value other than the two tab names leaves page 0 without sending a tab event.
     */
    private void scrollPaggerAsPerGameType(){

        viewPager.post(() -> {
            if(getActivity()!=null && isAdded()){
            if(RummyUtils.tournament_type_selected.equalsIgnoreCase(CASH_TOURNAMENT)){
                viewPager.setCurrentItem(0);
                handleTabClickEvent(CASH_TOURNAMENT);
                handleUIChangeForCashTab();
            }else if(RummyUtils.tournament_type_selected.equalsIgnoreCase(FREE_LOYALTY_TOURNAMENT)){
                viewPager.setCurrentItem(1,false);
                handleTabClickEvent(FREE_LOYALTY_TOURNAMENT);
                handleUIChangeForFreeTab();
            }
            }

        });
    }

    /**
     * Builds a dialog that cannot be cancelled, with an icon, title, message and one button. For
     * the maintenance code the button only dismisses. For low balance it also broadcasts
     * SHOW_ADD_CASH when the currency is "CASH_CASH". For any other code the button does nothing,
     * and only the close icon dismisses.
     */
    private void showNewUIErrorDialog(int eventCode, String currencyType, int icon, String title,
                                String errorMessage, String btn_text) {

        if(mActivity != null)
        {
            Dialog errorPopUp = new Dialog(mActivity);
            errorPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            errorPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            errorPopUp.setContentView(R.layout.dialog_generic_lobby);
            TextView titleHead = errorPopUp.findViewById(R.id.titleHead);
            ImageView popUpCloseBtn = errorPopUp.findViewById(R.id.popUpCloseBtn);
            TextView tv_error_message = errorPopUp.findViewById(R.id.title);
            ImageView headIv = errorPopUp.findViewById(R.id.headIv);
            Button update_btn = errorPopUp.findViewById(R.id.update_btn);
            TextView no_btn = errorPopUp.findViewById(R.id.no_btn);
            no_btn.setVisibility(View.GONE);
            errorPopUp.setCancelable(false);

            // Glide receives a resource id here. The icon comes from a getIdentifier lookup by the
            // caller.
            Glide.with(mActivity).load(icon).into(headIv);
            titleHead.setText(title);
            tv_error_message.setText(errorMessage);
            update_btn.setText(btn_text);
            update_btn.setOnClickListener(v -> {
                if (eventCode == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE) {
                    errorPopUp.dismiss();
                }else if (eventCode == ErrorCodes.LOW_BALANCE) {
                    if (String.valueOf(currencyType).equals("CASH_CASH")) {
                        Intent addCashMsag = new Intent("Engine_Communication");
                        addCashMsag.putExtra("SHOW_ADD_CASH", true);
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(addCashMsag);
                    }
                    errorPopUp.dismiss();

                }
            });
            popUpCloseBtn.setOnClickListener(v -> {
                errorPopUp.dismiss();
            });

            errorPopUp.show();
        }
    }

    @Override
    protected void handleLocationRequestPermission() {
        if(isAdded()) {
            if (null != lastSavedTournament && lastSavedPosition != -1) {
                mLocationPermissionAlreadyAsked = true;
                registerTournament(lastSavedTournament, lastSavedPosition);
            }
        }
    }

    private void setFilterHeaderTextBasedOnSelection(LobbyFilterModelTournament lobbyFilterModelTournament) {
    }

}
