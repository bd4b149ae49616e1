/*
 * Signs a player into the rummy engine and then launches its home screen. init saves the host
 * app's settings and starts a chain of Volley calls, each started from the success callback of the
 * one before: device auth, then player token exchange, then balance, then product lookup. The
 * product lookup stores the engine address and calls onSuccessRummyInit. A failure at any step
 * calls onFailRummyInit and stops the chain. startSDK is a separate step: it checks the stored
 * settings and schedules HomeActivity. The static fields and the one RequestQueue are shared by
 * every caller of the singleton.
 */
package com.gl.rummy_middleware;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.gl.platformmodule.model.PlayerExchangeAuthRequest;
import com.gl.platformmodule.model.productInfo.ProductInfo;
import com.gl.platformmodule.model.productInfo.ProductInfoResponse;
import com.google.gson.Gson;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.TLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RummyInstance {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private final static RummyInstance instance = new RummyInstance();
    /**
     * Class-wide callback returned by getCashGameCallback; the instance field cashGameCallBack
     * below is a separate object.
     */
    public static in.glg.rummy.utils.CashGameCallBack cashGameCallback;
    public static int cash_game_error_code = 0;
    /**
     * These settings are static, so every init call overwrites them for the whole process, even
     * though init assigns them through this.
     */
    private static String userAccessToken;
    private static String sdkMode;
    private static String merchan_id;
    private static String helpLink;
    private static String assetsFolderName;
    /**
     * Adapter built by setCashGameCallBack that forwards clicks to the caller's middleware
     * callback.
     */
    in.glg.rummy.utils.CashGameCallBack cashGameCallBack;
    boolean isExchange = true;
    String TAG = "RUMMY_SDK";
    String commonErrorMessage = "Something went wrong";
    boolean isDebugEnabled = false;
    /**
     * The last context passed to init or startSDK. It is used for preferences, the request queue,
     * dialogs and starting HomeActivity.
     */
    Context context;
    /**
     * Holds the single pending HomeActivity launch so that a newer launch can cancel an older one.
     */
    private Handler mNetworkHandler;
    /**
     * Created lazily by getRequestQueue from the application context of the stored context.
     */
    private RequestQueue requestQueue;
    private RummyEventListener listener;
    private RummyStatusListener rummyStatusListener;
    /**
     * Stays null until set, and close then skips the notification.
     */
    private RummyHomeActivityCloseListener homeActivityCloseListener = null;

    /**
     * During class loading the static instance is still null, so the first construction passes;
     * any later construction through reflection throws.
     */
    private RummyInstance() {
        // Prevent from the reflection api.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }


    public RummyStatusListener getRummyStatusListener() {
        return rummyStatusListener;
    }


    public void setRummyStatusListener(RummyStatusListener rummyStatusListener) {
        this.rummyStatusListener = rummyStatusListener;
    }

    public static RummyInstance getInstance() {
        return instance;
    }

    public void setHomeActivityCloseListener(RummyHomeActivityCloseListener homeActivityCloseListener) {
        this.homeActivityCloseListener = homeActivityCloseListener;
    }

    /**
     * Unregisters the event bus before notifying the listener, so the listener runs after that
     * unregistration.
     */
    public void close() {
        RummyApplication.getInstance().unregisterEventBus();
        if (homeActivityCloseListener != null) {
            homeActivityCloseListener.onClose();
        }
    }

    public static in.glg.rummy.utils.CashGameCallBack getCashGameCallback() {
        return cashGameCallback;
    }

    public static void setCashGameCallback(in.glg.rummy.utils.CashGameCallBack gameCallback) {
    }

    /**
     * Returns true only when the checks pass and the auth chain has been started; the result of
     * the chain arrives later through rummyStatusListener.
     */
    public boolean init(@NonNull Context context, @NonNull String userAccessToken,
                        @NonNull String merchan_id, @NonNull String helpLink,
                        @NonNull String sdkMode, @NonNull String assetsFolderName,
                        @NonNull String appLanguage, RummyEventListener listener,
                        RummyStatusListener rummyStatusListener
    ) {
        // Rejects the call unless context is non-null and each of the five
        // RummyUtils.isStringEmpty checks returns true; nothing is stored on rejection.
        if (!(context != null && RummyUtils.isStringEmpty(userAccessToken) &&
                RummyUtils.isStringEmpty(merchan_id) &&
                RummyUtils.isStringEmpty(helpLink) &&
                in.glg.rummy.utils.RummyUtils.isStringEmpty(sdkMode) &&
                in.glg.rummy.utils.RummyUtils.isStringEmpty(assetsFolderName))) {
            return false;
        }

        this.context = context;
        this.helpLink = helpLink;
        this.merchan_id = merchan_id;
        this.sdkMode = sdkMode;
        this.assetsFolderName = assetsFolderName;
        this.userAccessToken = userAccessToken;
        this.listener = listener;
        this.rummyStatusListener = rummyStatusListener;
        // The mode is also passed to RummyUtils so that its getApiSeverAddress can pick the server
        // used by the requests below.
        RummyUtils.setSdkMode(sdkMode);

        // Persists the token as given; doPlayerExchangeAuth later overwrites this same key with
        // the exchanged token.
        RummyPrefManager.saveString(context, "userAccessToken", this.userAccessToken);

        // Asynchronous: the Volley calls run and report back after init has already returned true.
        callDeviceAuth();
        return true;
    }

    /**
     * Stores the new context even when the checks fail, so the toast and later calls use it.
     * engineInit runs only if every setting saved by init passes its check.
     */
    public void startSDK(@NonNull Context context) {
        this.context = context;
        if (context != null && in.glg.rummy.utils.RummyUtils.isStringEmpty(userAccessToken)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(helpLink)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(sdkMode)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(assetsFolderName)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(merchan_id)) {
            engineInit();
        } else {
            // Logs only whether a token exists, never the token itself.
            Log.e(TAG, "userAccessToken set= " + (userAccessToken != null));
            Log.e(TAG, "sdkMode= " + sdkMode);
            Log.e(TAG, "assetsFolderName= " + assetsFolderName);
            Log.e(TAG, "helpLink= " + helpLink);
            Toast.makeText(this.context, "Please initialize sdk first", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as the single-argument startSDK, but it also records the chosen game type in RummyUtils
     * before engineInit, so the engine can read it.
     */
    public void startSDK(@NonNull Context context, @NonNull String game_type_selected_in_middleware) {
        this.context = context;
        if (context != null && in.glg.rummy.utils.RummyUtils.isStringEmpty(userAccessToken)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(helpLink)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(sdkMode)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(assetsFolderName)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(merchan_id)) {
            RummyUtils.game_type_selected_in_middleware = game_type_selected_in_middleware;
            engineInit();
        } else {
            Log.e(TAG, "userAccessToken set= " + (userAccessToken != null));
            Log.e(TAG, "sdkMode= " + sdkMode);
            Log.e(TAG, "assetsFolderName= " + assetsFolderName);
            Log.e(TAG, "helpLink= " + helpLink);
            Toast.makeText(this.context, "Please initialize sdk first", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps the caller's callback in the engine's callback type, keeps the wrapper, and passes it
     * to RummyUtils with the error code and message.
     */
    public void setCashGameCallBack(int cash_game_error_code, String error_message, CashGameCallBack cashGameCallBack) {
        this.cashGameCallBack = new in.glg.rummy.utils.CashGameCallBack() {
            @Override
            public void onCashGameClick(int id) {
                cashGameCallBack.onCashGameClick(id);
            }
        };
        in.glg.rummy.utils.RummyUtils.setCashGamesError(cash_game_error_code, error_message, this.cashGameCallBack);
    }

    /**
     * Same checks as startSDK, except that merchan_id is not checked here.
     */
    public boolean isInitiated() {
        return context != null && in.glg.rummy.utils.RummyUtils.isStringEmpty(userAccessToken)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(helpLink)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(sdkMode)
                && in.glg.rummy.utils.RummyUtils.isStringEmpty(assetsFolderName);
    }

    public String getSdkMode() {
        return sdkMode;
    }

    public String getMerchanId() {
        return merchan_id;
    }

    public RummyEventListener getListener() {
        return listener;
    }

    public boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        isDebugEnabled = debugEnabled;
    }

    /**
     * First step of the init chain: a GET that uses the API key header and expects an
     * access_token, which is then used as the device token for the player exchange.
     */
    private void callDeviceAuth() {
        final String base_url = RummyUtils.getApiSeverAddress();
        final String device_token_url = base_url + RummyUtils.PLATFORM_DEVIC_TOKEN_URL;

        // One shared RequestQueue is built on first use, from the stored context's application context.
        RequestQueue requestQueue = getRequestQueue();
        // An empty JSON object is passed as the body of this GET request.
        JSONObject deviceRequest = new JSONObject();
        JsonObjectRequest jsonObjectRequestDeviceAuth = new JsonObjectRequest(
                Request.Method.GET, device_token_url, deviceRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("rummy device token", "response received");
                        try {

                            // A missing access_token throws JSONException here, so the catch
                            // reports the failure.
                            String deviceToken = response.getString("access_token");
                            //player auth.
                            PlayerExchangeAuthRequest authRequest = new PlayerExchangeAuthRequest("player_exchange_auth");
                            // The token given by the host app becomes the exchange request's
                            // params. A JSONException thrown while doPlayerExchangeAuth builds its
                            // body is also caught below.
                            authRequest.setParams(userAccessToken);
                            doPlayerExchangeAuth(deviceToken, authRequest, "auth/player");
                        } catch (Exception e) {

                            Log.e(TAG, "JsonException" + e.toString());
                            rummyStatusListener.onFailRummyInit("Error in auth/device -> " + e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("devlog", "calling error response");
                Log.e(TAG, "Error: " + error.getMessage());

                Log.e("PARAMS for auth/device is ->", "API KEY set -> " + (RummyUtils.getAPIKey() != null) + "\n MERCHENT IS -> ");
                // NoConnectionError is a subclass of NetworkError, so it is matched by this first
                // branch and never reaches the NetworkError branch.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Log.e(TAG, "Error: Volley Time out error");
                } else if (error instanceof AuthFailureError) {
                    Log.e(TAG, "Error: Volley Authentication error");
                } else if (error instanceof ServerError) {
                    Log.e(TAG, "Error: Volley server error");
                } else if (error instanceof NetworkError) {
                    Log.e(TAG, "Error: Volley Network error");
                } else if (error instanceof ParseError) {
                    Log.e(TAG, "Error: Volley parse error");
                }
                // The Volley error text is sent to the listener after the logging, whatever its
                // type.
                rummyStatusListener.onFailRummyInit("Error in auth/device -> " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // Device auth uses only the API key; the bearer tokens are used by the later
                // steps.
                headers.put("x-api-key", RummyUtils.getAPIKey());
                return headers;
            }
        };

        int socketTimeout = 60000;
        // A 60000 ms timeout with one retry and a multiplier of 1f. Volley adds timeout ×
        // multiplier before the retry, so the second attempt waits 120000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        jsonObjectRequestDeviceAuth.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequestDeviceAuth);
    }


    /**
     * Both the OK button and the close icon only dismiss the dialog; the message is the only thing
     * a caller can change.
     */
    public void showGenericDialog(Context context, String message) {

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the rounded shape of the custom layout show without
        // a rectangular frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic);

        TextView txt_error_tv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        txt_error_tv.setText(message);
        Button bt_ok = (Button) dialog.findViewById(R.id.ok_btn);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView close_ic = dialog.findViewById(R.id.popUpCloseBtn);
        close_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Second step: POSTs the exchange event using the device token. Its success handler replaces
     * userAccessToken and then moves on to the balance step.
     */
    private void doPlayerExchangeAuth(final String devicetoken, PlayerExchangeAuthRequest authRequest, String api) throws JSONException {
        final String base_url = RummyUtils.getApiSeverAddress();
        final String player_auth_url = base_url + RummyUtils.PLATFORM_PLAYER_EXCHANGE_AUTH_URL;


        RequestQueue requestQueue = getRequestQueue();

        JSONObject playerAuthRequestObj = new JSONObject();
        // getParams is parsed as a JSON object string. Text that is not an object throws
        // JSONException to the caller before any request is queued.
        playerAuthRequestObj.put("params", new JSONObject(authRequest.getParams()));
        playerAuthRequestObj.put("event", authRequest.getEvent());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, player_auth_url, playerAuthRequestObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("player exchange auth", "response received");
                        try {
                            // The host app's token is replaced here, so the balance and product
                            // requests send the exchanged token.
                            userAccessToken = response.getString("access_token");
                            RummyPrefManager.saveString(context, "userAccessToken", userAccessToken);
                            // The engine module reads the token from this static field, so it is
                            // set together with the stored preference.
                            in.glg.rummy.utils.RummyUtils.ACCESS_TOKEN = userAccessToken;
                            // The chain continues only after the exchanged token has been saved.
                            getUserBalance();
                        } catch (Exception e) {
                            Log.e(TAG, "JsonException" + e.toString());
                            rummyStatusListener.onFailRummyInit("Error in auth/player -> " + e.toString());
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("devlog", "calling error response");
                        Log.e(TAG, "Error: " + error.getMessage());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Log.e(TAG, "Error: Volley Time out error");
                        } else if (error instanceof AuthFailureError) {
                            Log.e(TAG, "Error: Volley Authentication error");
                        } else if (error instanceof ServerError) {
                            Log.e(TAG, "Error: Volley server error");
                        } else if (error instanceof NetworkError) {
                            Log.e(TAG, "Error: Volley Network error");
                        } else if (error instanceof ParseError) {
                            Log.e(TAG, "Error: Volley parse error");
                        }
                        rummyStatusListener.onFailRummyInit("Error in auth/player -> " + error);

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // Authorized with the device token from callDeviceAuth, not with the user's token.
                headers.put("Authorization", "bearer " + devicetoken);
                return headers;
            }
        };

        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        jsonObjectRequest.setRetryPolicy(policy);


        Log.e(TAG, "URl = " + jsonObjectRequest.toString());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fourth step: fetches the product list and passes it to updateEngineIPAddress, which reports
     * success or failure.
     */
    private void getEngineIP() {

        final String base_url = RummyUtils.getApiSeverAddress();
        final String product_params_url = base_url + RummyUtils.PLATFORM_ENGINE_IP_PRODUCT_URL;

        RequestQueue requestQueue = getRequestQueue();
        JSONObject deviceRequest = new JSONObject();
        JsonObjectRequest jsonObjectRequestDeviceAuth = new JsonObjectRequest(
                Request.Method.GET, product_params_url, deviceRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("rummy device token", response.toString());
                        try {
                            Gson gson = new Gson();
                            // Gson maps the whole response onto ProductInfoResponse. A parse
                            // error, or any exception from updateEngineIPAddress, is caught below
                            // and reported.
                            ProductInfoResponse productInfoResponse = gson.fromJson(response.toString(), ProductInfoResponse.class);
                            updateEngineIPAddress(productInfoResponse);
                        } catch (Exception e) {
                            Log.e(TAG, "JsonException" + e.toString());
                            rummyStatusListener.onFailRummyInit("Error in player/product -> " + e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("devlog", "calling error response");
                        Log.e(TAG, "Error: " + error.getMessage());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Log.e(TAG, "Error: Volley Time out error");
                        } else if (error instanceof AuthFailureError) {
                            Log.e(TAG, "Error: Volley Authentication error");
                        } else if (error instanceof ServerError) {
                            Log.e(TAG, "Error: Volley server error");
                        } else if (error instanceof NetworkError) {
                            Log.e(TAG, "Error: Volley Network error");
                        } else if (error instanceof ParseError) {
                            Log.e(TAG, "Error: Volley parse error");
                        }
                        rummyStatusListener.onFailRummyInit("Error in player/product -> " + error);

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // By this point userAccessToken holds the exchanged token set in
                // doPlayerExchangeAuth.
                headers.put("Authorization", "bearer " + userAccessToken);
                return headers;
            }
        };

        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        jsonObjectRequestDeviceAuth.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequestDeviceAuth);
    }

    /**
     * Picks the engine address from the entries whose productName equals "RUMMY", ignoring case.
     * The loop does not stop at a match, so the last such entry wins.
     */
    protected void updateEngineIPAddress(ProductInfoResponse productInfoResponse) {
        List<ProductInfo> productInfoList = productInfoResponse.enabledProductList;

        Gson gson = new Gson();
        Log.e("product info", gson.toJson(productInfoList));

        String engine_ip = "";
        int engine_port = 0;
        if (productInfoList.size() > 0) {
            for (ProductInfo productInfo : productInfoList) {
                if (productInfo.productName.equalsIgnoreCase("RUMMY")) {
                    String endPointArray[] = productInfo.endPoint.split(":");
                    if (endPointArray.length > 0) {
                        engine_ip = endPointArray[0];
                        if (endPointArray.length > 1 && TextUtils.isDigitsOnly(endPointArray[1])) {
                            engine_port = Integer.parseInt(endPointArray[1]);
                        }
                    }
                }
            }
        }

        // An empty address counts as failure. That happens when the list is empty, no entry is
        // named RUMMY, or an endpoint starts with ':'.
        if (engine_ip.isEmpty()) {
            rummyStatusListener.onFailRummyInit("engine ip empty");

        } else {
            // The address is written to both RummyUtils classes so that the middleware and the
            // engine module agree.
            RummyUtils.ENGINE_IP = engine_ip;
            RummyUtils.ENGINE_PORT = engine_port;
            in.glg.rummy.utils.RummyUtils.ENGINE_IP_ADDRESS = engine_ip;
            in.glg.rummy.utils.RummyUtils.ENGINE_PORT = engine_port;
            // Last success point of the init chain.
            rummyStatusListener.onSuccessRummyInit();
        }

        Log.e("devlog", "engine_ip=" + engine_ip);
        Log.e("devlog", "engine_port=" + engine_port);
    }

    /**
     * HomeActivity is launched after a delay; when the socket is already connected, a login is
     * flagged first if a token exists. Casting a non-Activity context throws ClassCastException,
     * which the catch logs.
     */
    private void engineInit() {

        Log.e("engineInit", "engineInit");
        if (!GameEngine.getInstance().isSocketConnected()) {
            Log.e("devlog", "socket not connected");
            setNetworkConnectionTimer();
        } else {
            Log.e("devlog", "socket connected");

            try {
                if (userAccessToken == null) {
                    if (!((Activity) context).isFinishing()) {
                        showGenericDialog(context, "Something went wrong, Please try again");
                    }
                } else {
                    in.glg.rummy.utils.RummyConstants.doLogin = true;
                    setNetworkConnectionTimer();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "postEngine of Login -->> " + e.toString());
            }
        }

    }

    /**
     * Launches HomeActivity 1500 ms after the call. A new call within that window cancels the
     * pending launch, so only one launch happens.
     */
    private void setNetworkConnectionTimer() {
        if (in.glg.rummy.utils.RummyUtils.isAppInDebugMode()) {
            TLog.d(TAG, "devlog calling start Network connection timer");
        }
        resetNetworkHandler();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        mNetworkHandler = new Handler();
        mNetworkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when the stored context is not an
                // Activity.
                Intent resultIntent = new Intent(context, HomeActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(resultIntent);
            }
        }, 1500);
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending runnable. The handler is then dropped
     * so that a fresh one is created.
     */
    private void resetNetworkHandler() {
        if (mNetworkHandler != null) {
            mNetworkHandler.removeCallbacks(null);
            mNetworkHandler.removeCallbacksAndMessages(null);
            mNetworkHandler = null;
        }
    }

    /**
     * context must already be set by init or startSDK, because the first call reads its
     * application context.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Stores the string as given; no parsing happens here.
     */
    public void setPromotionData(String promotion_array) {
        RummyUtils.promotion_array = promotion_array;
    }

    /**
     * Third step: reads the cash balance with the exchanged token and then calls getEngineIP. It
     * is public, but calling it directly also runs the engine lookup.
     */
    public void getUserBalance(){
        final String base_url = RummyUtils.getApiSeverAddress();
        final String user_balance_info_url = base_url + RummyUtils.PLATFORM_GET_BALANCE_URL;

        RequestQueue requestQueue = getRequestQueue();
        JSONObject deviceRequest = new JSONObject();
        JsonObjectRequest jsonObjectRequestDeviceAuth = new JsonObjectRequest(
                Request.Method.GET, user_balance_info_url, deviceRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("rummy device token", response.toString());
                        try {
                            Log.e("BALANCE RESPONSE",""+response.toString(4));
                            // Expects the shape cash.available.total plus cash.bonus. Either key
                            // missing throws, and the catch shows a dialog and reports the
                            // failure.
                            RummyUtils.userBalance = response.getJSONObject("cash").getJSONObject("available").getString("total");
                            RummyUtils.userBalanceBonus = response.getJSONObject("cash").getString("bonus");
                            // The engine lookup starts only after both balance values are stored.
                            getEngineIP();
                        } catch (Exception e) {
                            Log.e(TAG, "JsonException" + e.toString());
                            // The dialog needs an Activity that is still running. With an
                            // application context only the listener is notified.
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                showGenericDialog(context, "Something went wrong, Please try again.");
                            }
                            rummyStatusListener.onFailRummyInit("Error in player/product -> " + e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("devlog", "calling error response");
                        Log.e(TAG, "Error: " + error.getMessage());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Log.e(TAG, "Error: Volley Time out error");
                        } else if (error instanceof AuthFailureError) {
                            Log.e(TAG, "Error: Volley Authentication error");
                        } else if (error instanceof ServerError) {
                            Log.e(TAG, "Error: Volley server error");
                        } else if (error instanceof NetworkError) {
                            Log.e(TAG, "Error: Volley Network error");
                        } else if (error instanceof ParseError) {
                            Log.e(TAG, "Error: Volley parse error");
                        }

                        // Same guard as in the success path, so a network failure shows the dialog
                        // under the same conditions.
                        if (context instanceof Activity && !((Activity) context).isFinishing()) {
                            showGenericDialog(context, "Something went wrong, Please try again.");
                        }
                        rummyStatusListener.onFailRummyInit("Error in player/product -> " + error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "bearer " + userAccessToken);
                return headers;
            }
        };

        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        jsonObjectRequestDeviceAuth.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequestDeviceAuth);

    }

}
