/*
 * Hosts the rummy home screen. It hands a fixed JSON feature configuration to the rummy
 * application singleton, builds the platform service, and swaps a lobby or tournaments fragment
 * into home_content_frame. Game screens reach it through nine local broadcast receivers, which
 * onCreate registers and onDestroy unregisters; most of them forward an event name and payload to
 * the host listener held by RummyInstance. Promotion content and ticket results come back through
 * platformService callbacks and are posted to LiveData, and the promotion result observed in
 * onCreate opens an HTML dialog. Each onResume registers EventBus, reloads the current tab unless
 * a deep-link screen is pending, and redraws the balance; join-table requests from EventBus open
 * the table activity.
 */
package com.gl.rummy_middleware;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gl.platformmodule.GLEventAggregator;
import com.gl.platformmodule.PlatformService;
import com.gl.platformmodule.core.Utils;
import com.gl.platformmodule.event.EventDataModel;
import com.gl.platformmodule.model.ApiResult;
import com.gl.platformmodule.model.TicketRaiseResponse;
import com.gl.platformmodule.model.eventaggregator.GLEventProduct;
import com.gl.platformmodule.model.promotion.AllPromotion;
import com.gl.platformmodule.model.promotion.PromotionContentResponse;
import com.gl.platformmodule.model.promotion.PromotionData;
import com.gl.rummy_middleware.listeners.EventType;
import com.google.gson.Gson;

import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.fragments.LobbyFragmentNew;
import in.glg.rummy.fragments.TournamentsFragment;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.utils.RummyPrefManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the home screen's fragment container, top balance bar and cross-screen
 * messaging for the rummy module.
 */
public class HomeActivity extends AppCompatActivity {

    String TAG = HomeActivity.class.getSimpleName();
    /**
     * Separator that getReportProblemMessage puts after every field of a problem report.
     */
    private static String UNDER_SCORE = "_";
    /**
     * Assigned near the end of onCreate; exitDialog does nothing while it is still null.
     */
    Context context;
    /**
     * Header balance label; its text is replaced as given by setNavUserBalanceData, so callers add
     * any currency prefix.
     */
    public TextView tv_header_balance;
    LinearLayout root_add_cash, exitButton;
    View topHeaderBar;
    /**
     * Replaced with a new LobbyFragmentNew on every loadLobby call.
     */
    Fragment fragment_lobby_new;
    RadioButton rb_lobby, rb_tournament;
    PlatformService platformService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rummy);

        // Runs before any fragment is loaded, so the rummy application singleton already holds its
        // configuration when onResume first calls refreshLobby.
        parseConfigRequirments();

        topHeaderBar = findViewById(R.id.topbar_middleware);
        tv_header_balance = topHeaderBar.findViewById(R.id.tv_balance_header_lobby_tourney);
        root_add_cash = topHeaderBar.findViewById(R.id.root_add_cash);
        exitButton = topHeaderBar.findViewById(R.id.ll_profile_menu);

        rb_tournament = findViewById(R.id.tournaments);
        rb_lobby = findViewById(R.id.lobby);

        // Builds the platform SDK from the server address and API key in RummyUtils; getInstance
        // then returns the instance that getPromotionContent and postTicketData use.
        new PlatformService.PlatformServiceBuilder(getApplication())
                .initialiseSDK(true, RummyUtils.getApiSeverAddress(), RummyUtils.getAPIKey())
                .build();
        platformService = PlatformService.getInstance();


        // centralized back press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Every back press ends the module through closeRummy, which stops the engine and
                // finishes the activity instead of popping fragments.
                closeRummy();
            }
        });

        // Each receiver listens on its own local action; onDestroy unregisters them.
        registerEventsBroadcastReceiver();
        registerDisconnectionGraphDBReceiver();
        registerBalanceUpdateBroadcastReceiver();
        lobbyloadtimeBroadcastReceiver();
        registerBroadcastReceiver();
        registerPromotionDeeplinkReceiver();
        registerHowToPlayReceiver();
        registerEngineCommunicationReceiver();
        registerGLGameEventsReceiver();

        // Shows the raw stored balance with no currency symbol; onResume and balanceUpdateReceiver
        // later redraw it with the rupee prefix.
        setNavUserBalanceData(RummyUtils.userBalance);
        // Bound to this activity's lifecycle and fires for each value posted by
        // getPromotionContent(Context, String, int), such as how-to-play content; failed results
        // show nothing.
        getPromotionContent().observe(this, result -> {
            if (result.isSuccess()) {
                PromotionContentResponse response = result.getResult();
                showCommonDialogWithWebViewInHomeScreen(response.promotionContent);
            }
        });

        initGraphDbEventsSDK();
        // Set only after the receivers above are registered, so exitDialog is a no-op for anything
        // triggered before this line.
        context = this;

        // The header add-cash button sends add_cash with no amount, unlike the engine broadcast
        // path, which can attach one.
        root_add_cash.setOnClickListener(v -> {
            RummyInstance.getInstance().getListener().onRummyEvent("add_cash");
        });

        exitButton.setOnClickListener(v -> {
            RummyInstance.getInstance().getListener().onRummyEvent("exit");
        });

        // Any exception during registration is caught and ignored, so onCreate goes on without the
        // close listener and host close requests then never reach exitLogic.
        try {
            RummyInstance.getInstance().setHomeActivityCloseListener(homeActivityCloseListener);
        } catch (Exception e) {
        }

        // The radio buttons switch tabs by replacing the whole fragment, so each click builds a
        // new instance and rebroadcasts promotions.
        rb_tournament.setOnClickListener(v -> {
            loadTourney();
        });
        rb_lobby.setOnClickListener(v -> {
            loadLobby();
        });

    }

    /**
     * Initialises GLEventAggregator with the application context, the tr_apk source tag and the
     * Container product type.
     */
    public void initGraphDbEventsSDK() {
        GLEventAggregator.init(getApplicationContext(), "tr_apk", "YOUR_GRAPH_DB_EVENTS_KEY", GLEventProduct.Container);
        Log.d(TAG, "initGraphDbEventsSDK: tr_apk");
    }


    /**
     * Confirmation dialog: No only dismisses it, while Yes dismisses it and then forwards exit to
     * the host listener; without a context nothing is shown.
     */
    public void exitDialog() {
        if (context != null) {
            Dialog dialog = new Dialog(context, R.style.RummyDialogTheme_balance);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_confirm);

            TextView title = dialog.findViewById(R.id.title);
            Button yesBtn = dialog.findViewById(R.id.yes_btn);
            Button noBtn = dialog.findViewById(R.id.no_btn);
            title.setText("Do You Want To Exit?");

            noBtn.setOnClickListener(view -> {
                dialog.dismiss();
            });

            yesBtn.setOnClickListener(view -> {
                dialog.dismiss();
                RummyInstance.getInstance().getListener().onRummyEvent("exit");
            });
            dialog.show();
        }

    }


    /**
     * Reached only through homeActivityCloseListener.onClose; it finishes the activity, stops
     * EventBus delivery and tells local listeners to handle another login via the
     * HANDLE_OTHER_LOGIN broadcast.
     */
    private void exitLogic() {
        finish();
        unregisterEventBus();
        LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(new Intent("HANDLE_OTHER_LOGIN"));

    }

    /**
     * Handed to RummyInstance in onCreate so the host side can close this screen.
     */
    RummyHomeActivityCloseListener homeActivityCloseListener = new RummyHomeActivityCloseListener() {
        @Override
        public void onClose() {
            exitLogic();
        }
    };

    /**
     * Hands back to the dispatcher, whose callback registered in onCreate handles it.
     */
    @Override
    public void onBackPressed() {
        // The dispatcher callback added in onCreate is enabled, so this path ends in closeRummy.
        super.onBackPressed();
    }

    public void loadLobby() {

        // Engine address and port come from static RummyUtils fields, and the access token falls
        // back to an empty string when none is stored.
        String lobbyServerIp = RummyUtils.ENGINE_IP;
        Integer port = RummyUtils.ENGINE_PORT;
        String access_token = RummyPrefManager.getString(HomeActivity.this, "userAccessToken", "");

        fragment_lobby_new = LobbyFragmentNew.newInstance(lobbyServerIp, port, access_token);
        Bundle args = new Bundle();
        // The lobby variant follows the middleware selection while the pay type is always cash;
        // both balances are passed as stored strings.
        args.putString("game_variant", RummyUtils.game_type_selected_in_middleware);
        args.putString("game_pay_type", "cash");
        args.putString("bonus_balance", RummyUtils.userBalanceBonus);
        args.putString("user_cash_balance", RummyUtils.userBalance);
        fragment_lobby_new.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.home_content_frame, fragment_lobby_new);
        Log.e("ALEX_MIDDLEWARE", "loadlobby frg replace called");
        // commitAllowingStateLoss lets a replace made after state is saved go through without
        // throwing, at the cost of the change possibly being lost on restore.
        ft.commitAllowingStateLoss();
        // Registers getPromotionsForRummy as a commit callback so promotions are broadcast for the
        // newly shown fragment.
        ft.runOnCommit(new Runnable() {
            @Override
            public void run() {
                getPromotionsForRummy();
            }
        });

    }


    /**
     * Same flow as loadLobby, but the variant is fixed to Cash and no engine address, token or
     * balances are passed.
     */
    public void loadTourney() {
        Fragment fragment = new TournamentsFragment();
        Bundle args = new Bundle();
        args.putString("game_variant", "Cash");
        args.putString("tourney_pay_type", "cash");
        fragment.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.home_content_frame, fragment);
        Log.e("ALEX_MIDDLEWARE", "tourney frg replace called");
        ft.commitAllowingStateLoss();
        ft.runOnCommit(this::getPromotionsForRummy);

    }


    /**
     * The HTML content is loaded as data with a null base URL, not fetched as an address.
     */
    public void showCommonDialogWithWebViewInHomeScreen(String html) {

        // Dialog shell for promotion or how-to-play HTML received from the platform service.
        final Dialog dialog = new Dialog(this, R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_club_status_details);

        ImageView iv_close = dialog.findViewById(R.id.iv_close_filter_layout);
        WebView mWebView = dialog.findViewById(R.id.club_info_webview);

        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Every link the page opens is loaded inside this same WebView, and returning true stops
        // the system from handing it to another app, so navigation stays in the dialog.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Closing only dismisses the dialog; the WebView goes with it.
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();

    }


    /**
     * Rebuilds the promotion list from the JSON text in RummyUtils.promotion_array. Each entry
     * needs promotion_id, deeplink and bannerImageUrl, and the id is given as text and parsed,
     * e.g. "12" becomes 12. A missing key, a non-numeric id or invalid JSON throws, the catch logs
     * it, and no broadcast is sent at all, so one bad entry drops the whole list.
     */
    private void getPromotionsForRummy() {
        try {
            AllPromotion allPromotions = new AllPromotion();

            JSONArray jsonArray = new JSONArray(RummyUtils.promotion_array);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject promoObj = jsonArray.getJSONObject(i);
                PromotionData tempPromo = new PromotionData();

                tempPromo.promotionId = Integer.parseInt(promoObj.getString("promotion_id"));
                tempPromo.deeplink = promoObj.getString("deeplink");
                tempPromo.bannerImageUrl = promoObj.getString("bannerImageUrl");

                allPromotions.promotions.add(tempPromo);
            }

            new Gson();

            sendPromotionDataBroadcast(allPromotions);

        } catch (Exception e) {
            Log.e("alex", "promotion event error" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Serialises the list with Gson, re-parses it as a JSONObject and sends its string form in the
     * promotions extra. sendBroadcast is the system-wide broadcast, so receivers registered only
     * through LocalBroadcastManager do not get it.
     */
    private void sendPromotionDataBroadcast(AllPromotion allPromotions) {
        try {
            Gson gson = new Gson();
            String promotions = gson.toJson(allPromotions);
            Intent intent = new Intent("promotion_data_broadcast");
            intent.putExtra("promotions", new JSONObject(promotions).toString());
            sendBroadcast(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, ex.toString());
        }

    }


    public void setNavUserBalanceData(String userLatestBalance) {

        tv_header_balance.setText(userLatestBalance);

    }

    /**
     * Sends the stored balance as updated_cash_balance on a system-wide broadcast; failures are
     * only logged.
     */
    private void sendUserCashBalanceUpdateBroadcast() {
        try {
            Log.d(TAG, "User's latest Cash Balance : " + RummyUtils.userBalance);
            Intent intent = new Intent("cash_balance_broadcast");
            intent.putExtra("updated_cash_balance", RummyUtils.userBalance);
            sendBroadcast(intent);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Handles GAME_ROOM_REPORT_PROBLEM from the game room. Its extras are packed into one
     * underscore-joined message and posted as a ticket with empty file and header maps; a
     * broadcast without extras is ignored.
     */
    public BroadcastReceiver reportProblemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Map<String, String> params = getReportProblemData(
                        bundle.getString("TableId"),
                        bundle.getString("GameType"),
                        bundle.getString("Message"),
                        bundle.getString("GameId"),
                        bundle.getString("DeviceType"),
                        bundle.getString("VersionCode")
                );

                Map<String, String> param = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> headers = new HashMap<>();

                param.put("subject", "Android app Report Problem");
                // Example: table T1, type points, message lag, game G9, device android, client
                // type C, version 5 gives "T1_points_ISSUE FROM GAME SCREEN_lag_G9_android_C_5_".
                param.put("message", getReportProblemMessage(params));

                postTicketData(HomeActivity.this, param, files, headers);

            }
        }
    };

    /**
     * Puts the six report fields into a map, adding the fixed bug type and the client type from
     * Utils.
     */
    public Map<String, String> getReportProblemData(String tableId, String gameType, String message, String gameId, String deviceType, String version) {
        Map<String, String> params = new HashMap<>();
        params.put("tableid", tableId);
        params.put("gametype", gameType);
        params.put("bugtype", "ISSUE FROM GAME SCREEN");
        params.put("message", message);
        params.put("gameid", gameId);
        params.put("device_type", deviceType);
        params.put("client_type", Utils.CLIENT_TYPE);
        params.put("version", version);
        return params;
    }

    /**
     * Joins the eight fields in a fixed order, each followed by the separator, so the result ends
     * with an underscore; a missing value is written as the text null by string concatenation.
     */
    private String getReportProblemMessage(Map<String, String> params) {
        return params.get("tableid") + UNDER_SCORE + params.get("gametype")
                + UNDER_SCORE + params.get("bugtype") + UNDER_SCORE + params.get("message")
                + UNDER_SCORE + params.get("gameid") + UNDER_SCORE + params.get("device_type")
                + UNDER_SCORE + params.get("client_type") + UNDER_SCORE + params.get("version") + UNDER_SCORE;
    }


    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("GAME_ROOM_REPORT_PROBLEM");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(reportProblemReceiver, intentFilter);
    }

    private void registerEventsBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("EVENTS_RECEIVER");
        LocalBroadcastManager.getInstance(HomeActivity.this)
                .registerReceiver(eventsReceiver, intentFilter);
    }

    /**
     * Bridges analytics events from rummy screens. The events_bundle map and its track_event_name
     * entry must be present, and that name must match an EventType constant exactly, because
     * valueOf is case-sensitive and throws for unknown names. All other entries are copied into an
     * EventDataModel, sent to EventService and then to the host listener under the original name.
     */
    public BroadcastReceiver eventsReceiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            if (bundle == null) return;

            HashMap<String, String> event_data;

            //Event data (HashMap)
            event_data = (HashMap<String, String>) bundle.getSerializable("events_bundle");

            //Fetching track_event_name
            String eventName = event_data.get("track_event_name");
            EventType eventType = EventType.valueOf(eventName);

            //Prepare Event data
            EventDataModel eventDataModel = new EventDataModel();
            for (String key : event_data.keySet()) {
                // The key is skipped ignoring case, so no spelling of the name key is forwarded as
                // event data.
                if (key.equalsIgnoreCase("track_event_name")) continue;
                eventDataModel.put(key, event_data.get(key));
            }
            // call SDK
            EventService.onEvent(HomeActivity.this, eventType, eventDataModel);

            RummyInstance.getInstance().getListener().onRummyEvent(eventName, eventDataModel);
        }
    };



    private void registerBalanceUpdateBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("BALANCE_UPDATE");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(balanceUpdateReceiver, intentFilter);
    }

    /**
     * Stores the new balance in RummyUtils.userBalance so that onResume and loadLobby reuse it.
     * The header gets the rupee symbol, a space and the value (for "250.00" it reads the symbol
     * then " 250.00"), while the host listener gets the raw value.
     */
    public BroadcastReceiver balanceUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String userBalance = bundle.getString("user_balance");
                Log.e("Bug_testing", "user balance in home page" + userBalance);
                RummyUtils.userBalance = userBalance;
                setNavUserBalanceData(getResources().getString(R.string.rupee_symbol) + " " + userBalance);
                RummyInstance.getInstance().getListener().onRummyEvent("balance_update", userBalance);

            }

        }
    };


    private void registerDisconnectionGraphDBReceiver() {
        IntentFilter intentFilter = new IntentFilter("RUMMY_GRAPH_DB_EVENTS_FILTER");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(rummyGraphDBEventsReceiver, intentFilter);

    }

    /**
     * Sorts graph events by which extra is present, testing in a fixed order: disconnection,
     * tournament load time, tournament load error, details load time, details load error, then
     * generic graph events. Only the first match is handled, and the handled branches log what
     * they read.
     */
    BroadcastReceiver rummyGraphDBEventsReceiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.e("disconnection", "rummyGraphDBEventsReceiver" + intent.hasExtra("Disconnection_Event"));
                if (intent.hasExtra("Disconnection_Event")) { // Means disconnection events
                    Map<String, Object> timeMap = new LinkedHashMap<>();

                    String eventName = intent.getStringExtra("Event_Name");
                    String tableId = intent.getStringExtra("Table_ID");
                    String gameId = intent.getStringExtra("Game_ID");
                    String disconnctionType = intent.getStringExtra("Disconnection_Type");
                    String disconnectioScenario = intent.getStringExtra("Disconnection_Message");
                    String errorMessage = intent.getStringExtra("error_message");

                    // The timestamp map replaces the empty default only when sent, and it must be
                    // a LinkedHashMap for the cast; otherwise the logged size is 0.
                    if (intent.getSerializableExtra("timestamp_list") != null) {
                        LinkedHashMap map = (LinkedHashMap) intent.getSerializableExtra("timestamp_list");

                        timeMap = map;
                    }

                    Log.e("disconnection", "rummyGraphDBEventsR Event name" + eventName);
                    Log.e("que_issue", "timestamp in homeactiviey " + timeMap.size());

                } else if (intent.hasExtra("tournament_load_time")) {

                    String tournament_load_message = intent.getStringExtra("tournament_load_time");
                    Log.d("testing_time", "onReceive: " + tournament_load_message);
                    Map<String, Object> timeParam = new HashMap<>();
                    timeParam.put("wait_time", tournament_load_message);


                } else if (intent.hasExtra("tournament_load_error")) {

                    String tournament_load_message = intent.getStringExtra("tournament_load_error");
                    Log.d("testing_time", "onReceive: " + tournament_load_message);

                    Map<String, Object> errorParams = new HashMap<>();
                    errorParams.put("error_message", tournament_load_message);

                } else if (intent.hasExtra("tourney_details_load_time")) {

                    String tournament_details_load_message = intent.getStringExtra("tourney_details_load_time");
                    Log.d("testing_time", "onReceive: " + tournament_details_load_message);

                    Map<String, Object> detailParam = new HashMap<>();
                    detailParam.put("wait_time", tournament_details_load_message);

                } else if (intent.hasExtra("tourney_details_load_error")) {

                    String tournament_details_error_message = intent.getStringExtra("tourney_details_load_error");
                    Log.d("testing_time", "onReceive: " + tournament_details_error_message);

                    Map<String, Object> detailsErrorParams = new HashMap<>();
                    detailsErrorParams.put("error_message", tournament_details_error_message);

                } else if (intent.hasExtra("graph_event_name")) {
                    String graphEventName = intent.getStringExtra("graph_event_name");
                    Map<String, Object> map = new HashMap<>();
                    if (intent.hasExtra("graph_event_map") && intent.getSerializableExtra("graph_event_map") != null) {
                        Map<String, Object> params = (Map<String, Object>) intent.getSerializableExtra("graph_event_map");
                    }
                }

            }

        }
    };



    private void lobbyloadtimeBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("LOBBY_LOAD_TIME");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(LobbyLoadReceiver, intentFilter);
    }

    /**
     * Reports lobby load outcome to the status listener: the presence of lobby_load_time means
     * success, and anything else is a failure whose lobby_load_error value, null if absent, goes
     * to onFailRummySDK. The intent must carry extras.
     */
    public BroadcastReceiver LobbyLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            if(bundle.containsKey("lobby_load_time")){
                String lobbyLoadTime = bundle.getString("lobby_load_time");
                Map<String, Object> timeParam = new HashMap<>();
                timeParam.put("wait_time", lobbyLoadTime);

                RummyInstance.getInstance().getRummyStatusListener().onSuccessRummySDK();

                Log.d("testing_time", "onReceive: " + lobbyLoadTime);

            }else{
                String lobbyLoadError =  bundle.getString("lobby_load_error");
                Map<String, Object> timeParam = new HashMap<>();
                timeParam.put("wait_time", lobbyLoadError);

                Log.d("testing_time", "onReceive: " + lobbyLoadError);

                RummyInstance.getInstance().getRummyStatusListener().onFailRummySDK(lobbyLoadError);

            }

        }
    };


    //============================ Deep-Linking ==========================================

    private void registerPromotionDeeplinkReceiver() {
        IntentFilter intentFilter = new IntentFilter("promotion_deeplinking");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(promotionDeeplinking, intentFilter);
    }

    /**
     * Re-parses the deep-link extra as JSON and forwards its string form to the host; text that is
     * not valid JSON is dropped silently.
     */
    private BroadcastReceiver promotionDeeplinking = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("promotionsDeeplink")) {
                try {
                    JSONObject promoObj = new JSONObject(intent.getStringExtra("promotionsDeeplink"));
                    RummyInstance.getInstance().getListener().onRummyEvent("promotion_deeplink", promoObj.toString());
                } catch (Exception e) {

                }
            }
        }
    };

    private void registerHowToPlayReceiver() {
        IntentFilter intentFilter = new IntentFilter("how_to_play");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(howToPlayReciever, intentFilter);
    }

    /**
     * Shows how-to-play content for the sent game type, then tells the host which type was asked
     * for.
     */
    private BroadcastReceiver howToPlayReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("game_type")) {
                String game_type = intent.getStringExtra("game_type");
                showHowToPlay(game_type);
                RummyInstance.getInstance().getListener().onRummyEvent("how_to_play", game_type);
            }
        }
    };

    /**
     * Maps points, pool and deal, ignoring case, to their content groups with id 0; any other type
     * requests nothing. The reply arrives through promotionContent and the onCreate observer shows
     * it in the web dialog.
     */
    public void showHowToPlay(String game_type) {
        if (game_type.equalsIgnoreCase("points")) {
            getPromotionContent(this, "rummy_how_to_play_points", 0);
        } else if (game_type.equalsIgnoreCase("pool")) {
            getPromotionContent(this, "rummy_how_to_play_pools", 0);
        } else if (game_type.equalsIgnoreCase("deal")) {
            getPromotionContent(this, "rummy_how_to_play_deals", 0);
        }
    }

    private void registerEngineCommunicationReceiver() {
        IntentFilter intentFilter = new IntentFilter("Engine_Communication");
        LocalBroadcastManager.getInstance(this).registerReceiver(EngineCommunicationReceiver, intentFilter);
    }

    /**
     * Turns engine flags into host events, testing SHOW_ADD_CASH, LOGIN, NO_INTERNET, OTHER_LOGIN
     * and LOBBY_TAB_UPDATE in that order; only the first present flag acts, and LOBBY_TAB_UPDATE
     * does nothing.
     */
    private BroadcastReceiver EngineCommunicationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("SHOW_ADD_CASH")) {
                if (intent.hasExtra("AMOUNT_TO_ADD")) {
                    // getDoubleExtra yields 0 if the extra was stored as another type.
                    double amount = intent.getDoubleExtra("AMOUNT_TO_ADD", 0);
                    Bundle data = new Bundle();
                    data.putDouble("AMOUNT_TO_ADD", amount);
                    data.putLong("add_Cash_Start_Time", System.currentTimeMillis());
                    // The amount reaches the host as text, e.g. 150.0 becomes "150.0".
                    RummyInstance.getInstance().getListener().onRummyEvent("add_cash", amount + "");
                } else {
                    Bundle data = new Bundle();
                    long add_Cash_Start_Time = System.currentTimeMillis();
                    data.putLong("add_Cash_Start_Time", add_Cash_Start_Time);
                    RummyInstance.getInstance().getListener().onRummyEvent("add_cash");
                }
            } else if (intent != null && intent.hasExtra("LOGIN")) {
                RummyInstance.getInstance().getListener().onRummyEvent("login");
            } else if (intent.hasExtra("NO_INTERNET")) {
                RummyInstance.getInstance().getListener().onRummyEvent("no_internet");
            } else if (intent != null && intent.hasExtra("OTHER_LOGIN")) {
                RummyInstance.getInstance().getListener().onRummyEvent("other_login");
            } else if (intent.hasExtra("LOBBY_TAB_UPDATE")) {
            }
        }
    };

    private void registerGLGameEventsReceiver() {
        IntentFilter intentFilter = new IntentFilter("GLGame_Communication");
        LocalBroadcastManager.getInstance(this).registerReceiver(GLGameEventsReceiver, intentFilter);
    }

    /**
     * Only a GLEvent equal to AddCash, ignoring case, reaches the host as add_cash; GameExit and
     * every other value are ignored.
     */
    private BroadcastReceiver GLGameEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("GLEvent")) {
                String glEvent = intent.getStringExtra("GLEvent");
                if (!glEvent.equalsIgnoreCase("GameExit") && glEvent.equalsIgnoreCase("AddCash")) {
                    Bundle data = new Bundle();
                    long add_Cash_Start_Time = System.currentTimeMillis();
                    data.putLong("add_Cash_Start_Time", add_Cash_Start_Time);
                    RummyInstance.getInstance().getListener().onRummyEvent("add_cash");
                }
            }
        }
    };

    private BroadcastReceiver mTurnUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    //============ Promotion Content -----------------------------------------------------------------------------------
    /**
     * live data to receive response(PromotionContentResponse) of getPromotionContent() method
     */
    MutableLiveData<ApiResult<PromotionContentResponse>> promotionContent = new MutableLiveData<>();

    /**
     * Builds the content URL from the group. For bonus_code or promotion the id is appended, e.g.
     * group promotion with id 7 gives dynamic/content/promotion?id=7 after the server address;
     * other groups ignore the id. postValue may be called from any thread and delivers on the main
     * thread, but values posted before delivery collapse to the latest.
     */
    public void getPromotionContent(Context context, String promotionGroup, int promotionId) {
        String url;
        if (promotionGroup.equalsIgnoreCase("bonus_code") || promotionGroup.equalsIgnoreCase("promotion")) {
            url = Utils.PLATFORM_SERVER_ADDRESS + "dynamic/content/" + promotionGroup + "?id=" + promotionId;
        } else {
            url = Utils.PLATFORM_SERVER_ADDRESS + "dynamic/content/" + promotionGroup;
        }
        platformService.getPromotionContent(RummyPrefManager.getString(HomeActivity.this, "userAccessToken", ""), url, result -> {
            if (result.isSuccess()) {
                ApiResult<PromotionContentResponse> promoContentRes = new ApiResult<>(result.getResult());
                promotionContent.postValue(promoContentRes);
            } else {
                ApiResult<PromotionContentResponse> promoContentRes = new ApiResult<>(result.getErrorMessage(), result.getErrorCode());
                promotionContent.postValue(promoContentRes);
            }
        });
    }

    /**
     * This method returns LiveData object which observe to receive response of getPromotionContent() method
     *
     * @return Observable PromotionContentResponse
     */
    @SuppressWarnings("unused")
    public LiveData<ApiResult<PromotionContentResponse>> getPromotionContent() {
        return promotionContent;
    }


    //======= Ticket Raise ----------------------------------------------
    /**
     * live data to receive response(TicketRaiseResponse) of postTicketData() method
     */
    private final MutableLiveData<ApiResult<TicketRaiseResponse>> ticketRespLiveData = new MutableLiveData<>();

    /**
     * Posts an ApiResult built from true at once, then replaces it with the server result or with
     * its error message and code once the platform call returns.
     */
    public void postTicketData(Context context, Map<String, String> param, Map<String, byte[]> files, Map<String, String> headers) {

        ApiResult<TicketRaiseResponse> result = new ApiResult<>(true);
        ticketRespLiveData.postValue(result);

        platformService.postTicketData(context, RummyPrefManager.getString(HomeActivity.this , "userAccessToken" ,""), param, files, headers, result1 -> {
            if (result1.isSuccess()) {
                ApiResult<TicketRaiseResponse> ticketRespResult = new ApiResult<>(result1.getResult());
                ticketRespLiveData.postValue(ticketRespResult);
            } else {
                ApiResult<TicketRaiseResponse> ticketRespResult = new ApiResult<>(result1.getErrorMessage(), result1.getErrorCode());
                ticketRespLiveData.postValue(ticketRespResult);
            }
        });
    }

    /**
     * This method returns LiveData object which observe to receive response of postTicketData() method
     *
     * @return Observable TicketRaiseResponse
     */
    public LiveData<ApiResult<TicketRaiseResponse>> getTicketResLiveData() {
        return ticketRespLiveData;
    }

    /**
     * Registering twice makes EventBus throw, and onResume runs on every return, so the
     * isRegistered check is needed.
     */
    @SuppressWarnings("unused")
    private void registerEventBus() {
        if (EventBus.getDefault() != null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Unregister the EventBus for stopping receive events
     */
    @SuppressWarnings("unused")
    private void unregisterEventBus() {
        // The check lets both exitLogic and onDestroy call this without EventBus rejecting the
        // second call.
        if (EventBus.getDefault() != null) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onMessageEvent(EngineRequest engineRequest) {
        if (engineRequest.getCommand().equalsIgnoreCase("request_join_table")) {
            if (RummyApplication.getInstance().getJoinedTableIds().size() < 2) {
                Log.d("Bug_testing", "request_join_table");
                JoinedTable joinedTable = new JoinedTable();
                joinedTable.setTabelId(engineRequest.getTableId());
                joinedTable.setTourney(true);
                joinedTable.setTourneyId(engineRequest.getTournament_id());

                RummyApplication.getInstance().setJoinedTableIds(joinedTable);
                HashMap<String, String> joinTourneyParams = new HashMap<>();
                joinTourneyParams.put("old_table_Id", engineRequest.getOld_table_id());
                joinTourneyParams.put("new_table_Id", engineRequest.getTableId());

                Intent intent = new Intent(this, TableActivityRummy.class);
                intent.putExtra("iamBack", false);
                intent.putExtra("tableId", engineRequest.getTableId());
                intent.putExtra("gameType", "tournament");
                intent.putExtra("tourneyId", engineRequest.getTournament_id());

                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        }
    }


    @Override
    protected void onResume() {
        // Each resume clears the lobby cache, reloads the tab, which rebroadcasts promotions,
        // redraws the balance with the rupee prefix and locks portrait orientation.
        super.onResume();
        RummyApplication.getInstance().clearLobbyCacheList();
        registerEventBus();
        // A non-empty deep-link screen skips the reload, leaving the current fragment in place.
        if(Utils.deepLinkClickScreen.equalsIgnoreCase("")){
            refreshLobby();
        }
        setNavUserBalanceData(getResources().getString(R.string.rupee_symbol) + " " + RummyUtils.userBalance);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * Does nothing once the rummy package flags another login; that flag lives in
     * in.glg.rummy.utils.RummyUtils, a different class from the RummyUtils used elsewhere here.
     * tournaments, ignoring case, opens the tournaments tab, and any other selection opens the
     * lobby.
     */
    private void refreshLobby() {
        Log.d(TAG, "refreshLobby");

        if (in.glg.rummy.utils.RummyUtils.IS_OTHER_LOGIN_EVENT_DETECTED)
            return;
        if (RummyUtils.game_type_selected_in_middleware.equalsIgnoreCase("tournaments")) {
            loadTourney();

        } else {
            loadLobby();
        }
    }

    /**
     * Unregisters exactly the nine receivers registered in onCreate; a receiver added there must
     * be added to this array too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{eventsReceiver, rummyGraphDBEventsReceiver, balanceUpdateReceiver,
                LobbyLoadReceiver, reportProblemReceiver, promotionDeeplinking, howToPlayReciever, EngineCommunicationReceiver, GLGameEventsReceiver}) {
            manager.unregisterReceiver(receiver);
        }
    }

    /**
     * Stops the game engine in two steps, clears the isLoggedIn flag and finishes; EventBus and
     * the receivers are released later in onDestroy.
     */
    public void closeRummy() {
        GameEngine.getInstance().stop();
        GameEngine.getInstance().stopEngine();
        RummyPrefManager.saveBool(getApplicationContext(), "isLoggedIn", false);
        finish();
    }

    /**
     * Builds the fixed feature-flag JSON and passes its string form to
     * RummyApplication.inItsingleton. A JSONException is rethrown as RuntimeException, so a bad
     * put stops onCreate instead of starting with partial configuration.
     */
    private void parseConfigRequirments() {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("APP_TYPE", "Rummy");
            jsonObject.put("AUTO_BUY_IN_FEATURE_ENABLED", true);
            jsonObject.put("MAIN_APPLICATION_ID", "com.gl.rummy_middleware");
            jsonObject.put("SHOW_USER_DEVICE_ICONS", true);
            jsonObject.put("IS_PLAYER_FILTER_APPLIED", false);
            jsonObject.put("ENTRY_FEE_FILTER_ENABLED", true);
            jsonObject.put("IS_51_POOLS_ENABLED", true);
            jsonObject.put("LOBBY_LAUNCH_TAB", "Points");
            jsonObject.put("IS_RATE_FILTER_ENABLED", false);
            jsonObject.put("FREE_GAMES_POSITION_IN_LIST", 1);
            jsonObject.put("SHOW_GAMEROOM_TIMER_UNITS", false);
            jsonObject.put("SHOW_PRACTICE_GAMES_LABEL", false);
            jsonObject.put("IS_GRACEFUL_LOADING_ENABLED", true);
            jsonObject.put("SHOW_BATTERY_LEVEL", false);
            jsonObject.put("IS_SWITCH_TABLE_FEATURE_ENABLED", false);
            jsonObject.put("IS_LAST_GAME_CONFIRM_DIALOG_ENABLED", true);
            jsonObject.put("IS_EXIT_TABLE_CHANGES_ENABLED", false);
            jsonObject.put("GAME_TYPE_SELECTED", "pools");
            jsonObject.put("IS_NEW_COMMS_ENABLED", false);
            jsonObject.put("IS_APP_THEAM_BLACK", false);
            jsonObject.put("IS_TRANSACTION_NUDGE_ENABLED", false);
            jsonObject.put("IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED", false);
            jsonObject.put("IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK", false);
            jsonObject.put("IS_LOSER_SOUND_ENABLED", false);

            jsonObject.put("SHOW_PRACTICE_GAMES", true);
            jsonObject.put("NETWORK_DISCONNECTION_HANDLER_INTERVAL", 3000);
            jsonObject.put("NETWORK_DISCONNECTED_RETRY_COUNT", 2);
            jsonObject.put("IS_IAMBACK_ENABLED", true);
            jsonObject.put("IS_LOBBY_UPDATE_WITH_FILTERMODEL", false);
            jsonObject.put("IS_CARD_DEALING_AUDIO_ENABLED", true);
            jsonObject.put("IS_LEAVE_TABLE_ENABLED", false);
            jsonObject.put("IS_CARD_GROUPING_FEATURE_ENABLED", false);
            jsonObject.put("SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT", true);


            jsonObject.put("IS_CASH_GAME_CALLBACK_ENABLED", true);
            jsonObject.put("IS_POOLS_AND_DEALS_TABS_ENABLED", false);
            jsonObject.put("IS_LOCATION_PERMISSION_REQUIRED", false);
            jsonObject.put("IS_EXCHANGE", true);
            RummyApplication.inItsingleton(getApplicationContext(), jsonObject.toString());

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


}
