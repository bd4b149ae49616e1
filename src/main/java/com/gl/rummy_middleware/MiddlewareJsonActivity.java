/*
 * Runs a three-step login chain over HTTP and then opens the home screen. When the network is up
 * and the instance is in exchange mode, onCreate fetches a device token using the API key.
 * doPlayerExchangeAuth then trades the stored user token for a new one under that device token.
 * getEngineIP uses the new token to read the product list and set the game engine host and port.
 * engineInit then schedules HomeActivity two seconds later, while a failed request or an exception
 * in a response handler ends the activity instead. Each step starts only from the previous step's
 * success callback, so the order is fixed, and userAccessToken is the state the steps share.
 */
package com.gl.rummy_middleware;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.gl.platformmodule.model.PlayerExchangeAuthRequest;
import com.gl.platformmodule.model.productInfo.ProductInfo;
import com.gl.platformmodule.model.productInfo.ProductInfoResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.moengage.firebase.MoEFireBaseHelper;

import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.TLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiddlewareJsonActivity extends AppCompatActivity {

    /**
     * Starts as the stored player token and is sent as the exchange parameter, then replaced by
     * the exchanged token that getEngineIP's header reads; it is an empty string if none was
     * saved.
     */
    String userAccessToken;
    String TAG = "TAG";

    /**
     * Holds the pending home-screen launch; it is replaced on each timer start so only the latest
     * launch stays queued.
     */
    private Handler mNetworkHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any request so the exchange step has something to send; the condition below
        // does not check it, so an empty default still lets the chain start.
        userAccessToken = RummyPrefManager.getString(MiddlewareJsonActivity.this, "userAccessToken", "");

        // Without a network or outside exchange mode, no request is queued and nothing here
        // finishes the activity.
        if (RummyUtils.isNetworkAvailable(MiddlewareJsonActivity.this) && RummyInstance.getInstance().isExchange) {

            String url = RummyUtils.getApiSeverAddress() + RummyUtils.PLATFORM_DEVIC_TOKEN_URL;
            // Each step builds its own request queue with this activity's context.
            RequestQueue queue = Volley.newRequestQueue(this);

            final JSONObject jsonRequest = new JSONObject();

            // Step one is a GET for a device token, authenticated only by the API key header; the
            // JSON body object is empty.
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, url, jsonRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("rummy device token", "device token received");
                            try {
                                //parse response
                                String token = response.getString("access_token");

                                // getString above throws when access_token is missing, which lands
                                // in the catch and ends the activity; otherwise the stored user
                                // token becomes the exchange request's parameter.
                                PlayerExchangeAuthRequest authRequest = new PlayerExchangeAuthRequest("player_exchange_auth");
                                authRequest.setParams(userAccessToken);

                                // Hands the device token on as the bearer for step two; a
                                // JSONException from building that request body is caught here
                                // too.
                                doPlayerExchangeAuth(token, authRequest,"auth/player");

                            } catch (Exception e) {
                                Log.e(TAG, "JsonException" + e.toString());
                                finish();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("vikas", "calling error response");
                            Log.e(TAG, "Error: " + error.getMessage());
                            Log.e("PARAMS for auth/device is ->", "API KEY -> " + "\n MERCHENT IS -> ");

                            // Error subclasses are told apart only for logging; every branch, and
                            // an error that matches none of them, ends the activity.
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
                            finish();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Headers are built when the request is sent; the API key identifies the
                    // caller because no token exists yet.
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("x-api-key", RummyUtils.getAPIKey());
                    return headers;
                }

            };
            // Uses a 60-second initial timeout with Volley's default retry count and backoff
            // multiplier, the same policy all three steps use.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));

            queue.add(postRequest);
        }
    }

    //player exchange auth
    private void doPlayerExchangeAuth(String token, PlayerExchangeAuthRequest authRequest, String endURl) throws JSONException {

        // Step two POSTs an object with params and event fields, using the device token as bearer;
        // building the params object can throw JSONException, which the caller's catch turns into
        // finish().
        String url = RummyUtils.getApiSeverAddress() + RummyUtils.PLATFORM_PLAYER_EXCHANGE_AUTH_URL;
        RequestQueue queue = Volley.newRequestQueue(this);

        final JSONObject requestJson = new JSONObject();
        requestJson.put("params", new JSONObject(authRequest.getParams()));
        requestJson.put("event", authRequest.getEvent());

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, requestJson,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("player exchange auth", "player token received");
                        try {
                            //parse response
                            userAccessToken = response.getString("access_token");

                            //save Auth Token
                            RummyPrefManager.saveString(MiddlewareJsonActivity.this, "userAccessToken", userAccessToken);

                            // The exchanged token has already overwritten the field and the
                            // preferences before step three starts, and that step's header reads
                            // the field, so this order matters.
                            getEngineIP();

                        } catch (Exception e) {
                            Log.e(TAG, "JsonException" + e.toString());
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("vikas", "calling error response");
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
                        finish();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // token is the device token captured from step one, not userAccessToken.
                headers.put("Authorization", "bearer " + token);
                return headers;
            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        Log.e(TAG, "URl = " + postRequest.toString() + " event = " + authRequest.getEvent());
        queue.add(postRequest);
    }

    private void getEngineIP() {

        // Step three is a GET for the enabled products, sent with the exchanged player token.
        String url = RummyUtils.getApiSeverAddress() + RummyUtils.PLATFORM_ENGINE_IP_PRODUCT_URL;
        RequestQueue queue = Volley.newRequestQueue(this);

        final JSONObject jsonRequest = new JSONObject();

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, url, jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("rummy device token", response.toString());
                        try {
                            //parsing response for Engine Url
                            updateEngineIPAddress(new Gson().fromJson(response.toString(), ProductInfoResponse.class));

                            // Host and port are written first; a null product list or an oversized
                            // numeric port throws in updateEngineIPAddress and ends the activity
                            // through this catch.
                            engineInit();

                        } catch (Exception e) {
                            Log.e(TAG, "JsonException" + e.toString());
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("vikas", "calling error response");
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
                        finish();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // Read when the request is sent, so it carries the token saved in step two.
                headers.put("Authorization", "bearer " + userAccessToken);
                return headers;
            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        queue.add(postRequest);
    }

    // Takes the engine host and port from the "host:port" endpoint of the RUMMY product
    protected void updateEngineIPAddress(ProductInfoResponse productInfoResponse) {

        List<ProductInfo> enabledProductList = productInfoResponse.enabledProductList;
        Log.e("product info", new Gson().toJson(enabledProductList).toString());

        String engine_ip = "";
        int engine_port = 0;
        // Each RUMMY entry overwrites the host, while the port keeps the last digits-only value
        // found. Example: "abc:9000" gives host abc and port 9000; "abc" or "abc:x1" gives host
        // abc and leaves the port at 0.
        if (enabledProductList.size() > 0) {
            for (ProductInfo productInfo : enabledProductList) {
                if (productInfo.productName.equalsIgnoreCase("RUMMY")) {
                    // split drops trailing empty parts, so "abc:" yields one part and no port; an
                    // empty endPoint yields one empty host, which is not applied.
                    String[] parts = productInfo.endPoint.split(":");
                    if (parts.length > 0) {
                        engine_ip = parts[0];
                        String engine_port_string = parts.length > 1 ? parts[1] : null;
                        if (engine_port_string != null) {
                            // isDigitsOnly is true for an empty string, so with "abc::1" the
                            // second part is empty and parseInt throws; a digit run beyond the int
                            // range throws NumberFormatException as well.
                            if (TextUtils.isDigitsOnly(engine_port_string)) {
                                engine_port = Integer.parseInt(parts[1]);
                            }
                        }
                    }
                }
            }
        }
        // An empty host or a zero port leaves the existing RummyUtils value untouched.
        if (!engine_ip.isEmpty()) {
            RummyUtils.ENGINE_IP = engine_ip;
        }
        if (engine_port != 0) {
            RummyUtils.ENGINE_PORT = engine_port;
        }
        Log.e("vikas", "engine_ip=" + engine_ip);
        Log.e("vikas", "engine_port=" + engine_port);
    }

    private void engineInit() {
        Log.e("engineInit", "engineInit");
        // Both branches can schedule the home screen; a connected socket also sets doLogin when
        // the token is non-null, and a null token ends the activity instead.
        if (!GameEngine.getInstance().isSocketConnected()) {
            Log.e("vikas", "socket not connected");
            this.setNetworkConnectionTimer();
        } else {
            Log.e("vikas", "socket connected");
            try {
                // Exceptions in this block are only logged and do not finish the activity.
                if (!(userAccessToken == null)) {
                    in.glg.rummy.utils.RummyConstants.doLogin = true;
                    this.setNetworkConnectionTimer();
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "postEngine of Login -->> " + e.toString());
            }
        }

    }

    /**
     * Opens the home screen after a short delay
     */
    private void setNetworkConnectionTimer() {
        if (in.glg.rummy.utils.RummyUtils.isAppInDebugMode())
            TLog.d(TAG, "vikas calling start Network connection timer");
        // Cancels any earlier pending launch so only the most recent one remains queued.
        resetNetworkHandler();
        // The no-argument Handler binds to the current thread's looper; Volley delivers responses
        // on the main thread, so the launch runs there.
        mNetworkHandler = new Handler();
        mNetworkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing here finishes this activity after starting HomeActivity.
                startActivity(new Intent(MiddlewareJsonActivity.this, HomeActivity.class));
            }
        }, 2000);
    }

    /**
     * Clears any pending callbacks of the handler and drops it
     */
    private void resetNetworkHandler() {
        if (mNetworkHandler != null) {
            // removeCallbacksAndMessages(null) clears every pending post; nulling the field makes
            // the next timer create a fresh handler.
            mNetworkHandler.removeCallbacks(null);
            mNetworkHandler.removeCallbacksAndMessages(null);
            mNetworkHandler = null;
        }
    }

    /**
     * Initialises Firebase with this activity and turns on Crashlytics collection. On a successful
     * token fetch it passes the messaging token to MoEFireBaseHelper; a failed fetch goes
     * unhandled because only a success listener is attached.
     */
    private void initfirebase() {
        Log.e(TAG, "initfirebase");

        // Firebase
        FirebaseApp.initializeApp(MiddlewareJsonActivity.this);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        MoEFireBaseHelper.Companion.getInstance().passPushToken(MiddlewareJsonActivity.this, token);
                        Log.e(TAG + "firebase token=", "" + token);
                    }
                });
    }
}
