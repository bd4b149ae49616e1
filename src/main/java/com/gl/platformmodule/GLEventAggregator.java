/*
 * Collects analytics events on Android and posts them as JSON batches to a collector server. The
 * class keeps all of its state in static fields. init must run first: it stores the server
 * settings, reads device details and install parameters, creates the session ids and sends the
 * init event. Every public reporting method stamps shared ids onto a request through
 * setOnEventRequestValue, serializes it with Gson and hands it to pushEvent. pushEvent applies the
 * server-controlled filters held in SharedPreferences, joins the event with any cached backlog,
 * posts the batch, and caches it again on failure or when there is no network.
 */
package com.gl.platformmodule;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.gl.platformmodule.core.ApiCallHelper;
import com.gl.platformmodule.core.TLog;
import com.gl.platformmodule.core.Utils;
import com.gl.platformmodule.core.VolleySingleton;
import com.gl.platformmodule.model.eventaggregator.EventAggregatorDeviceDetail;
import com.gl.platformmodule.model.eventaggregator.EventAggregatorRequest;
import com.gl.platformmodule.model.eventaggregator.EventAggregatorSDKException;
import com.gl.platformmodule.model.eventaggregator.EventRequest;
import com.gl.platformmodule.model.eventaggregator.GLEventProduct;
import com.gl.platformmodule.model.eventaggregator.InitSDKEventRequest;
import com.gl.platformmodule.model.eventaggregator.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static, so one process holds a single configuration. A later init call
 * overwrites the settings and session ids of the earlier one.
 */
public class GLEventAggregator {
    private static final String TAG = "GLEA";
    /**
     * Volley queue used by every request. init takes it from PlatformService when that service is
     * initialized, and otherwise from VolleySingleton.
     */
    private static RequestQueue queue;
    /**
     * Stays null until init runs, so the cache and filter helpers check it before use. Holds the
     * event cache, filter lists, user id and session ids.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Survives restarts because it is stored under DEVICE_SESSION_ID. It is created only when no
     * stored value exists.
     */
    private static String deviceSessionId;
    /**
     * A new random value on each init and each clearIdentity call. Every event carries it so the
     * server can group one run of the SDK.
     */
    private static String sdkInitSessionId;
    private static EventAggregatorDeviceDetail deviceDetail;
    /**
     * Filled lazily by getUserData from the stored USER_ID. It is replaced by setIdentity and set
     * back to null by clearIdentity.
     */
    private static UserData userData;

    /**
     * Marks "no identity". isIdentitySet compares against it, and clearIdentity stores it back.
     */
    private static final String defaultUserId = "-1";

    private static String appVersion = "";
    private static Integer appVersionCode = 0;
    private static String packageName = "";
    private static Integer sdkVersionCode = 0;
    /**
     * Built by init from the asset files plus the custom params. Every EventAggregatorRequest
     * sends it as its utm map.
     */
    private static Map<String, String> utmParams;
    /**
     * Taken from the "btag" key of utmParams during init. It is copied into every EventRequest.
     */
    private static String btag = "";

    private static Context applicationContext = null;
    /**
     * Every public send path checks this flag. Events sent before init are logged and dropped
     * rather than cached.
     */
    private static boolean isSdkInit = false;
    /**
     * Product name used by the overloads that take no product. init replaces it with the caller's
     * value.
     */
    private static GLEventProduct eventProduct = GLEventProduct.Container;

    private static final int JOB_ID = 83664736;
    /**
     * Period of the ping job in milliseconds. The default is 24 * 60 * 60 * 1000 = 86,400,000 ms,
     * which the schedule log shows as 86400 seconds.
     */
    private static long pingJobIntervalMillis = 24 * 60 * 60 * 1000;
    /**
     * Read only inside init, so it must be set before init to take effect.
     */
    private static boolean isTurnOnGlobalExceptionHandler = false;

    /**
     * Returns Container until init stores the caller's product.
     */
    public static GLEventProduct getEventProduct() {
        return eventProduct;
    }

    /**
     * The interval is given in minutes and converted to milliseconds. For example, 15 gives
     * 900000. The new value takes effect only at the next scheduleJob call made from init.
     */
    public static void setPingJobInterval(int pingJobIntervalInMinutes) {
        pingJobIntervalMillis = pingJobIntervalInMinutes * 60 * 1000L;
    }

    /**
     * The handler is installed only when init runs with this flag true. Turning it off later does
     * not remove a handler that is already installed.
     */
    public static void turnOnGlobalExceptionHandler(boolean isTurnOnGlobalExceptionHandler) {
        GLEventAggregator.isTurnOnGlobalExceptionHandler = isTurnOnGlobalExceptionHandler;
    }

    /**
     * Check for SDK Initializes
     */
    public static boolean isSdkInitialized() {
        return isSdkInit;
    }

    /**
     * Shortcut that always schedules the ping job.
     */
    public static void init(Context context, String clientId, String apiKey, GLEventProduct eventProduct) {
        init(context, clientId, apiKey, eventProduct, true);
    }

    // A "prod_" prefix on the client id selects the production server
    public static void init(Context context, String clientId, String apiKey, GLEventProduct eventProduct, Boolean scheduleJob) {
        String url;
        // The prefix is matched anywhere in the id, and every occurrence is removed. For example,
        // "prod_team1" is sent as client "team1" to the production address.
        if (clientId.contains("prod_")) {
            clientId = clientId.replace("prod_", "");
            url = "https://collector.example/";
        } else {
            url = "https://staging-collector.example/";
        }
        // A value in the system property overrides the address chosen above. The custom params
        // start empty.
        init(context, System.getProperty("rummy.collector_url", url), clientId, apiKey, new HashMap<String, String>(), eventProduct, scheduleJob);
    }

    public static void init(Context context, String url, String clientId, String apiKey, GLEventProduct eventProduct, Boolean scheduleJob) {
        init(context, url, clientId, apiKey, new HashMap<String, String>(), eventProduct, scheduleJob);
    }

    public static void init(Context applicationContext, String url, String clientId, String apiKey, Map<String, String> customParams,
                            GLEventProduct eventProduct, Boolean scheduleJob) {

        // Stored in shared Utils fields so that pushEvent and the ping check build their URLs from
        // them.
        Utils.EVENT_AGGREGATOR_SERVER_ADDRESS = url;
        Utils.EVENT_AGGREGATOR_CLIENT = clientId;
        Utils.EVENT_AGGREGATOR_API_KEY = apiKey;

        GLEventAggregator.applicationContext = applicationContext;

        String firstTimeInstalledDate = "";
        try {
            PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            appVersion = pInfo.versionName;
            appVersionCode = pInfo.versionCode;
            Date firstInstallTime = new Date(pInfo.firstInstallTime);
            // The pattern has no zone set, so the install time is formatted in the device's
            // default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            firstTimeInstalledDate = dateFormat.format(firstInstallTime);
            packageName = applicationContext.getPackageName();
            sdkVersionCode = Integer.parseInt("239");
        } catch (Exception e) {
            Log.e(TAG, "Error getting package info. " + e.toString());
        }

        if (PlatformService.isInit()) {
            queue = PlatformService.getInstance().getRequestQueue();
        } else {
            queue = VolleySingleton.getInstance(applicationContext).getRequestQueue();
        }
        // Must be assigned before saveDataToSharedPreferences and getUserData run below, because
        // both read it without a null check.
        sharedPreferences = GLEventAggregator.applicationContext.getSharedPreferences("GLEA_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // Runs before saveDataToSharedPreferences so that the device hash is available for
        // storing.
        setDeviceDetail(applicationContext);

        // Throws a RuntimeException out of init if either asset holds malformed JSON.
        utmParams = getUTMData(applicationContext);

        // Add customParams to the existing utmParams map
        if (customParams != null) {
            // Keys are lower-cased and override values from the asset files. For example, a custom
            // "BTAG" of "x" replaces a file value for "btag".
            for (String key : customParams.keySet()) {
                utmParams.put(key.toLowerCase(Locale.ROOT), customParams.get(key));
            }
        }

        if (utmParams.containsKey("btag"))
            btag = utmParams.get("btag");

        // Must run after btag is set, because it stores BTAG. Returns true only when no device
        // session id was stored before.
        boolean isFirstSession = saveDataToSharedPreferences();

        InitSDKEventRequest initSDKEventRequest = new InitSDKEventRequest();
        // Gives the request a fresh extraParams map. The first-session branch below writes into
        // that map.
        setOnEventRequestValue(initSDKEventRequest, new HashMap<String, String>());

        GLEventAggregator.eventProduct = eventProduct;
        initSDKEventRequest.appCode = appVersionCode;
        initSDKEventRequest.appVersion = appVersion;
        initSDKEventRequest.appPackage = packageName;
        initSDKEventRequest.sdkVersionCode = sdkVersionCode;
        initSDKEventRequest.utm = utmParams;
        initSDKEventRequest.bTag = btag;
        initSDKEventRequest.sdkInitId = sdkInitSessionId;
        initSDKEventRequest.deviceSessionId = deviceSessionId;
        initSDKEventRequest.deviceDetail = deviceDetail;
        initSDKEventRequest.userId = getUserData().userId;

        // Set before the first onEvent, which would otherwise log and drop the init event.
        isSdkInit = true;

        // onEvent serializes the request immediately. That is why the same object can be reused
        // and changed below without altering the event already sent.
        onEvent(initSDKEventRequest, eventProduct);

        if (isFirstSession) {
            // The request is reused with a new name and a new random event id. Its extra params
            // now carry the install date formatted above.
            initSDKEventRequest.eventName = "device_session_created";
            initSDKEventRequest.eventId = UUID.randomUUID().toString();
            initSDKEventRequest.extraParams.put("first_time_installed", firstTimeInstalledDate);
            onEvent(initSDKEventRequest, eventProduct);
        }

        // The ping job is scheduled again on every init whenever scheduleJob is true.
        if (scheduleJob)
            scheduleJob();

        if (isTurnOnGlobalExceptionHandler)
            setGlobalExceptionHandler();
    }

    // Add global exception handler to capture uncaught exceptions
    private static void setGlobalExceptionHandler() {
        // The current default handler is passed to the new handler so it is kept alongside it.
        // Each call wraps whatever handler was installed last.
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new GLEventExceptionHandler(defaultExceptionHandler));
    }

    /**
     * Generates a new init session id and reuses the stored device session id, creating one only
     * if none is stored. It also writes the current server address, key, client id, btag and
     * device hash. The return value tells init whether this is the device's first session.
     */
    private static boolean saveDataToSharedPreferences() {

        sdkInitSessionId = UUID.randomUUID().toString();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isFirstSession = false;

        deviceSessionId = sharedPreferences.getString("DEVICE_SESSION_ID", "");
        // An empty stored value means no id was ever saved. A new id is generated and the call
        // counts as the first session.
        if (deviceSessionId.length() == 0) {
            deviceSessionId = UUID.randomUUID().toString();
            editor.putString("DEVICE_SESSION_ID", deviceSessionId);
            isFirstSession = true;
        }

        editor.putString("SDK_INIT_ID_KEY", sdkInitSessionId);
        editor.putString("API_URL", Utils.EVENT_AGGREGATOR_SERVER_ADDRESS);
        editor.putString("API_KEY", Utils.EVENT_AGGREGATOR_API_KEY);
        editor.putString("CLIENT_ID", Utils.EVENT_AGGREGATOR_CLIENT);
        editor.putString("BTAG", btag);
        if (deviceDetail != null) {
            editor.putString("DEVICE_HASH", deviceDetail.getHash());
        }
        // apply writes asynchronously, but later reads through the same SharedPreferences object
        // see the new values at once.
        editor.apply();

        return isFirstSession;
    }

    /**
     * Entries from utm.json override installParamters.json entries with the same key, because they
     * are added second. A missing asset reads as null and is skipped.
     */
    private static Map<String, String> getUTMData(Context context) {
        String installParamsJsonString = loadInstallParamsFromAsset("installParamters.json", context);
        String utmJsonString = loadInstallParamsFromAsset("utm.json", context);

        try {
            Map<String, String> utmKeyValues_temp = new HashMap<>();

            if (installParamsJsonString != null)
                utmKeyValues_temp.putAll(getParamsData(new JSONObject(installParamsJsonString)));

            if (utmJsonString != null)
                utmKeyValues_temp.putAll(getParamsData(new JSONObject(utmJsonString)));

            return utmKeyValues_temp;
        } catch (JSONException err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Plain values are stored under lower-cased keys. A JSON array is read as a list of objects,
     * and their values are taken in iteration order as alternating key and value. An entry that
     * cannot be read is printed and skipped, so the remaining keys are still processed.
     */
    private static Map<String, String> getParamsData(JSONObject installParameters) throws JSONException {
        Map<String, String> utmData = new HashMap<>();
        if (installParameters != null) {
            Iterator<?> keys = installParameters.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    if (installParameters.get(key) instanceof JSONArray) {
                        JSONArray value = installParameters.getJSONArray(key);
                        int l = value.length();
                        String theKey = "";
                        String theValue = "";
                        for (int i = 0; i < l; i++) {
                            JSONObject value1 = value.getJSONObject(i);
                            Iterator<?> keys1 = value1.keys();
                            while (keys1.hasNext()) {
                                String key1 = (String) keys1.next();
                                // Worked example: with [{"k":"Source"},{"v":"ads"}], the first
                                // value "Source" becomes the key and "ads" becomes the value. The
                                // pair is then stored as "source" → "ads" and both fields are
                                // reset.
                                if (theKey.length() == 0) {
                                    theKey = value1.get(key1).toString();
                                } else {
                                    theValue = value1.get(key1).toString();
                                }
                                // A pair is stored only when both parts are non-empty, so an empty
                                // value keeps the key waiting for the next value.
                                if (theKey.length() > 0 && theValue.length() > 0) {
                                    utmData.put(theKey.toLowerCase(), theValue);
                                    theKey = "";
                                    theValue = "";
                                }
                            }
                        }
                    } else if (installParameters.get(key) instanceof JSONObject) {
                        JSONObject value2 = installParameters.getJSONObject(key);
                        getParamsData(value2);
                    } else {
                        utmData.put(key.toLowerCase(), installParameters.getString(key));
                    }
                } catch (Throwable t) {
                    try {
                        System.out.println(key + ":" + installParameters.getString(key));
                    } catch (Exception e) {
                        // do nothing
                    }
                    t.printStackTrace();
                }
            }
        }
        return utmData;
    }

    //loadInstallParams from assets
    private static String loadInstallParamsFromAsset(String fileName, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Fills the shared deviceDetail. Each system service is read inside its own try, so a failure
     * leaves only that group of fields unset. The device hash is SHA-256 of brand, manufacturer
     * and Android id joined with "-", for example "B-M-ID" for those three values.
     */
    private static void setDeviceDetail(Context applicationContext) {

        List<String> deviceHashParts = new ArrayList<>();
        List<String> allAppsList = new ArrayList<>();

        deviceDetail = new EventAggregatorDeviceDetail();

        deviceDetail.manufacturer = Build.MANUFACTURER;
        deviceDetail.brand = Build.BRAND;
        deviceDetail.model = Build.MODEL;

        deviceDetail.versionRelease = Build.VERSION.RELEASE;
        deviceDetail.SDK_Version = Build.VERSION.SDK_INT;
        deviceDetail.hardware = Build.HARDWARE;

        deviceDetail.product = Build.PRODUCT;
        deviceDetail.device = Build.DEVICE;
        deviceDetail.board = Build.BOARD;
        deviceDetail.OS = Build.VERSION.CODENAME;

        // Brand and manufacturer are added together or not at all, so the hash input keeps a fixed
        // order.
        if (Build.BRAND != null && Build.MANUFACTURER != null) {
            deviceHashParts.add(Build.BRAND);
            deviceHashParts.add(Build.MANUFACTURER);
        }

        // Time zone and screen size share this try with the Wi-Fi lookup, so an exception there
        // leaves them unset as well.
        try {
            WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String wifiSsid = wifiInfo.getSSID();
            String wifiBssid = wifiInfo.getBSSID();

            deviceDetail.wifiSsid = wifiSsid;
            deviceDetail.wifiBssid = wifiBssid;

            deviceDetail.timeZone = TimeZone.getDefault().getID();
            deviceDetail.screenWidth = applicationContext.getResources().getDisplayMetrics().widthPixels;
            deviceDetail.screenHeight = applicationContext.getResources().getDisplayMetrics().heightPixels;
            deviceDetail.screenDensity = applicationContext.getResources().getDisplayMetrics().density;

        } catch (Exception err) {
            TLog.d(TAG, "setDeviceDetail WifiManager " + err.toString());
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperatorName = telephonyManager.getNetworkOperatorName();
            String simState = getSimStateString(telephonyManager.getSimState());

            deviceDetail.simOperatorName = simOperatorName;
            deviceDetail.simState = simState;
        } catch (Exception err) {
            TLog.d(TAG, "setDeviceDetail TelephonyManager " + err.toString());
        }

        try {
            String IMEI = getIMEI(applicationContext);
            deviceDetail.IMEI = IMEI;
        } catch (Exception err) {
            TLog.d(TAG, "setDeviceDetail " + err.toString());
        }

        try {
            String deviceID = getDeviceID(applicationContext);
            deviceDetail.androidId = deviceID;
            // A null id is left out of the hash input. An empty string, which getDeviceID returns
            // after an exception, is still added.
            if (deviceDetail.androidId != null)
                deviceHashParts.add(deviceDetail.getAndroidId());
        } catch (Exception err) {
            TLog.d(TAG, "setDeviceDetail " + err.toString());
        }

        try {
            String serial = getSerialNumber();
            deviceDetail.serialNumber = serial;
        } catch (Exception err) {
            TLog.d(TAG, "setDeviceDetail " + err.toString());
        }

        String input = TextUtils.join("-", deviceHashParts);
        String hasInstalled = TextUtils.join("-", allAppsList);

        // If SHA-256 is unavailable, both hashes stay unset. Events then carry a null deviceHash.
        try {
            String hash = sha256(input);
            String hash1 = sha256(hasInstalled);

            deviceDetail.hash = hash;
            deviceDetail.installedPackagesHash = hash1;

        } catch (NoSuchAlgorithmException err) {
            err.printStackTrace();
        }
    }

    /**
     * Returns an empty string if the settings lookup throws. It returns whatever the lookup gives
     * otherwise, including null.
     */
    private static String getDeviceID(Context applicationContext) {

        String android_id = "";
        try {
            android_id = Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            // do nothing
        }
        return android_id;
    }

    private static String getSerialNumber() {
        String serialNumber = "";

        return serialNumber;
    }

    /**
     * Maps the listed TelephonyManager SIM states to readable labels. Any other state value gives
     * "Undefined".
     */
    private static String getSimStateString(int i) {
        switch (i) {
            case TelephonyManager.SIM_STATE_ABSENT: {
                return "Absent";
            }
            case TelephonyManager.SIM_STATE_UNKNOWN: {
                return "Unknown";
            }
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: {
                return "Network Locked";
            }
            case TelephonyManager.SIM_STATE_READY: {
                return "Ready";
            }
            case TelephonyManager.SIM_STATE_PIN_REQUIRED: {
                return "PIN Required";
            }
            case TelephonyManager.SIM_STATE_PUK_REQUIRED: {
                return "PUK Required";
            }
            default: {
                return "Undefined";
            }
        }
    }

    private static String getIMEI(Context applicationContext) {

        TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);

        return "";
    }

    /**
     * Produces lower-case hex, two digits per byte, which gives 64 characters. The string is
     * encoded with the platform default charset.
     */
    private static String sha256(String input) throws NoSuchAlgorithmException {
        MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
        byte[] result = mDigest.digest(input.getBytes());
        StringBuilder sb = new StringBuilder();

        for (byte b : result) sb.append(String.format("%02x", b));

        return sb.toString();
    }

    /**
     * Loads the cached user on first use from the stored USER_ID. It falls back to "-1" when
     * nothing is stored. Requires init to have set sharedPreferences.
     */
    private static UserData getUserData() {
        if (userData == null) {
            userData = new UserData();
            userData.userId = sharedPreferences.getString("USER_ID", defaultUserId);
        }

        return userData;
    }

    /**
     * The clear event is sent while the old user id is still attached. After that the stored id is
     * reset, the cached userData dropped and a new SDK init session id is created.
     */
    public static void clearIdentity() {
        if (isSdkInitialized()) {
            onEvent("clear_identity");

            if (sharedPreferences != null) {
                sharedPreferences.edit().putString("USER_ID", defaultUserId).apply();
                userData = null;
                // Called for its new init session id and stored settings. The device session id
                // already exists, so the first-session result is false and is ignored.
                saveDataToSharedPreferences();
            }
        }
    }

    public static void setLocation(final Float lat, final Float lon) throws EventAggregatorSDKException {
        if (!isSdkInit) {
            throw new EventAggregatorSDKException("SDK not Initialized");
        }

        // The coordinates are sent as strings in extraParams under "lat" and "lon".
        EventRequest onEventRequest = new EventRequest("set_location");
        setOnEventRequestValue(onEventRequest, new HashMap<String, String>() {{
            put("lat", lat.toString());
            put("lon", lon.toString());
        }});

        onEvent(onEventRequest, eventProduct);
    }

    /**
     * Use for report Disconnect
     */
    public static String onGameDisconnect(GLEventProduct eventProduct, String gameId, String tableId, String errorMessage,
                                          HashMap<String, String> extraParams) throws EventAggregatorSDKException {
        if (!isSdkInit) {
            throw new EventAggregatorSDKException("SDK not Initialized");
        }

        EventRequest onEventRequest = new EventRequest("game_disconnect");

        // A map supplied by the caller is changed in place by the puts below.
        if (extraParams == null)
            extraParams = new HashMap<String, String>();

        String disconnectId = UUID.randomUUID().toString();
        extraParams.put("disconnect_id", disconnectId);
        extraParams.put("game_id", gameId);
        extraParams.put("table_id", tableId);
        // Records whether the device reported a network at the moment of the disconnect. This is
        // separate from the ping result added later.
        extraParams.put("is_network_available", String.valueOf(isNetworkAvailable(applicationContext)));
        extraParams.put("error_message", errorMessage);

        setOnEventRequestValue(onEventRequest, extraParams);

        // The event is not sent here. It is sent from the ping callback after "ping_check" is
        // added, so it goes out only after the ping request completes.
        networkDisconnectPingCheck(onEventRequest, eventProduct);

        // The caller passes this id to onGameReconnect so the server can pair the two events.
        return disconnectId;
    }

    /**
     * Use for report Reconnect
     */
    public static void onGameReconnect(GLEventProduct eventProduct, String gameId, String tableId, int waitTime, String disconnectId, HashMap<String, String> extraParams) throws EventAggregatorSDKException {
        if (!isSdkInit) {
            throw new EventAggregatorSDKException("SDK not Initialized");
        }

        EventRequest onEventRequest = new EventRequest("game_reconnect");

        if (extraParams == null)
            extraParams = new HashMap<>();

        extraParams.put("disconnect_id", disconnectId);
        extraParams.put("game_id", gameId);
        // The wait time is sent as a decimal string, for example 30 becomes "30".
        extraParams.put("wait_time", String.valueOf(waitTime));
        extraParams.put("table_id", tableId);

        setOnEventRequestValue(onEventRequest, extraParams);
        onEvent(onEventRequest, eventProduct);
    }

    public static boolean isIdentitySet() {
        // True once any id other than "-1" is stored or set.
        return !defaultUserId.equals(getUserData().userId);
    }

    public static void setIdentity(String userId, String name, String emailId, String mobileNumber, String productIntegrationId) throws EventAggregatorSDKException {

        if (!isSdkInit) {
            throw new EventAggregatorSDKException("SDK not Initialized");
        }

        // Only the user id is written to SharedPreferences. Name, email, mobile number and
        // integration id live only in memory until the next clearIdentity or restart.
        userData = new UserData();
        userData.userId = userId;
        userData.name = name;
        userData.authToken = "";
        userData.email = emailId;
        userData.productIntegrationId = productIntegrationId;
        userData.setMobileNumber(mobileNumber);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USER_ID", userId);
        editor.apply();

        // Sent through the EventAggregatorRequest path, which attaches the new userData and
        // deviceDetail to the payload.
        EventAggregatorRequest userDataEventRequest = new EventAggregatorRequest("set_identity");
        onEvent(userDataEventRequest, eventProduct);
    }

    /**
     * Use to send a Event to GL Event server
     */
    public static void onEvent(String eventName) {
        onEvent(eventName, null, eventProduct);
    }

    public static void onEvent(String eventName, GLEventProduct eventProduct) {
        onEvent(eventName, null, eventProduct);
    }

    public static void onEvent(String eventName, Map<String, String> extraParams) {
        onEvent(eventName, extraParams, eventProduct);
    }

    /**
     * Events sent before init are logged and dropped, not cached.
     */
    public static void onEvent(String eventName, Map<String, String> extraParams, GLEventProduct eventProduct) {
        if (isSdkInit) {
            EventRequest onEventRequest = getOnEventRequest(eventName, extraParams);
            onEventRequest.userId = getUserData().userId;
            onEvent(onEventRequest, eventProduct);
        } else {
            Log.e(TAG, "SDK not initialized");
        }
    }

    public static void onEvent(EventRequest onEventRequest, GLEventProduct eventProduct) {
        if (isSdkInit) {

            // The product name is written into the request before serialization.
            onEventRequest.product = eventProduct.name();

            //Convert object to JSON string
            String jsonInString = new Gson().toJson(onEventRequest);

            TLog.d(TAG, "Called onEvent jsonInString:" + onEventRequest.toString());

            JSONObject mJSONObject = null;
            try {
                // The Gson output is re-parsed and printed back through org.json before it is
                // sent.
                mJSONObject = new JSONObject(jsonInString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The event name is passed separately so that pushEvent can test it against the filter
            // lists.
            pushEvent(mJSONObject.toString(), onEventRequest.eventName);
        } else {
            Log.e(TAG, "SDK not initialized");
        }
    }

    public static void onEvent(EventAggregatorRequest eventAggregatorRequest, GLEventProduct eventProduct) {
        if (isSdkInit) {

            eventAggregatorRequest.product = eventProduct.name();
            // Every request of this type carries the whole UTM map. bTag is set from the "btag"
            // entry, matched without regard to case, and the last match wins.
            eventAggregatorRequest.setUtm(utmParams);

            for (Map.Entry<String, String> entry : utmParams.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("btag"))
                    eventAggregatorRequest.bTag = entry.getValue();
            }

            // Values the caller already set are kept. Only missing user data or device detail are
            // filled from the shared state.
            if (eventAggregatorRequest.userData == null)
                eventAggregatorRequest.setUserData(getUserData());

            if (eventAggregatorRequest.deviceDetail == null)
                eventAggregatorRequest.setDeviceDetail(deviceDetail);

            pushEvent(eventAggregatorRequest);
        } else {
            Log.e(TAG, "SDK not initialized");
        }
    }

    private static EventRequest getOnEventRequest(String eventName, Map<String, String> extraParams) {
        EventRequest eventRequest = new EventRequest(eventName);
        setOnEventRequestValue(eventRequest, extraParams);
        return eventRequest;
    }

    /**
     * Public because callers building their own EventRequest need the shared ids. The given map
     * replaces extraParams by reference, so later changes to the map show up in the request.
     */
    public static void setOnEventRequestValue(EventRequest onEventRequest, Map<String, String> extraParams) {
        onEventRequest.bTag = btag;
        onEventRequest.userId = getUserData().userId;
        onEventRequest.extraParams = extraParams;
        onEventRequest.sdkInitId = sdkInitSessionId;
        onEventRequest.deviceSessionId = deviceSessionId;
        if (deviceDetail != null)
            onEventRequest.deviceHash = deviceDetail.hash;
    }

    /**
     * Adds the session and app version fields to the request, then goes through the same string
     * path as EventRequest.
     */
    private static void pushEvent(EventAggregatorRequest eventAggregatorRequest) {

        if (isSdkInit) {

            eventAggregatorRequest.setSDKInitId(sdkInitSessionId);
            eventAggregatorRequest.setDeviceSessionId(deviceSessionId);
            eventAggregatorRequest.setAppCode(appVersionCode);
            eventAggregatorRequest.setAppVersion(appVersion);
            eventAggregatorRequest.setAppPackage(packageName);

            //Convert object to JSON string
            String jsonInString = new Gson().toJson(eventAggregatorRequest);

            TLog.d(TAG, "Called onEvent jsonInString:" + eventAggregatorRequest.toString());

            JSONObject mJSONObject = null;
            try {
                mJSONObject = new JSONObject(jsonInString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            pushEvent(mJSONObject.toString(), eventAggregatorRequest.eventName);
        }
    }

    /**
     * An empty name counts as listed in every filter list, so this call skips both switches. With
     * network it sends only the cached backlog.
     */
    private static void flush() {
        pushEvent("", "");
    }

    /**
     * Each call sends the whole cached backlog plus this event as one JSON array, so an empty
     * string only sends what is already cached. Events named in the force-enabled list skip both
     * the client switch and the disabled list. The checks match a name in the stored strings only
     * where it is not joined to letters, digits or underscores on either side.
     */
    private static void pushEvent(String jsonInString, String eventName) {
        try {

            if (!containsEventName(getForceEnabledEvents(), eventName)) {
                // A missing IS_CLIENT_ENABLED value counts as 1, so sending stays on until the
                // server returns another value.
                if (getIsClientEnable() != 1) {
                    Log.d(TAG, "Disabled Client Enable : " + Utils.EVENT_AGGREGATOR_CLIENT);
                    return;
                }

                if (containsEventName(getDisabledEvents(), eventName)) {
                    Log.d(TAG, "Disabled Event : " + eventName);
                    return;
                }
            }

            if (isNetworkAvailable(applicationContext) && isSdkInit) {
                Log.d(TAG, jsonInString);

                String url = Utils.EVENT_AGGREGATOR_SERVER_ADDRESS + "api/v1/" + Utils.EVENT_AGGREGATOR_CLIENT + "/event/app/";
                TLog.d(TAG, "Called trackClickEvent " + url);
                HashMap<String, String> headerParams = new HashMap<>();
                headerParams.put("api_key", Utils.EVENT_AGGREGATOR_API_KEY);

                // The new event is appended after the backlog. The batch is therefore sent oldest
                // first.
                List<String> cacheRequest = getCacheRequest();
                if (null != jsonInString && !jsonInString.isEmpty())
                    cacheRequest.add(jsonInString);

                if (cacheRequest.size() != 0) {
                    String jsonInStringCached = new Gson().toJson(cacheRequest);
                    // The cache is cleared before the request finishes. The failure branch below
                    // re-adds each batched entry so that nothing is lost.
                    clearCacheRequest();
                    Log.d(TAG, "pushEvent request : " + jsonInStringCached);
                    ApiCallHelper.callApiResponse(url, jsonInStringCached, null,
                            apiResult -> {
                                TLog.d(TAG, "pushEvent response. IsSuccess: " + apiResult.isSuccess()
                                        + ", ErrorCode: " + apiResult.getErrorCode() + ", ErrorMessage: " + apiResult.getErrorMessage());

                                if (apiResult.isSuccess()) {
                                    JsonObject mJsonObject = JsonParser.parseString(apiResult.getResult()).getAsJsonObject();
                                    // Each list is replaced only when the server includes its key.
                                    // saveDisabledEvents and saveForceEnabledEvents also ignore an
                                    // empty string.
                                    if (mJsonObject.has("disabled_events"))
                                        saveDisabledEvents(mJsonObject.get("disabled_events").getAsString());
                                    if (mJsonObject.has("is_client_enable"))
                                        saveIsClientEnable(mJsonObject.get("is_client_enable").getAsInt());
                                    if (mJsonObject.has("force_enable_events"))
                                        saveForceEnabledEvents(mJsonObject.get("force_enable_events").getAsString());
                                } else {
                                    // Entries are re-added one at a time. Each addition trims the
                                    // cache to 50, so only the newest 50 survive a large failed
                                    // batch.
                                    for (int i = 0; i < cacheRequest.size(); i++) {
                                        addRequestToCache(cacheRequest.get(i));
                                    }
                                }
                            },
                            headerParams, Request.Method.POST, queue);
                }

            } else {
                // When there is no network, the event is kept for the next send. An empty string
                // is not cached.
                addRequestToCache(jsonInString);
            }
        } catch (Exception err) {
            TLog.e(TAG, "pushEvent error : " + err.toString());
            addRequestToCache(jsonInString);
        }
    }

    /**
     * An empty name matches any list, as indexOf did before.
     */
    private static boolean containsEventName(String list, String eventName) {
        // Worked example: with the list "login,game_start", the name "game" is found at index 6,
        // but "_" follows it, so the search moves on and returns false. The name "login" matches
        // at index 0 and is followed by ",", so it returns true.
        if (eventName.isEmpty()) return true;
        int index = list.indexOf(eventName);
        while (index != -1) {
            int end = index + eventName.length();
            boolean startOk = index == 0 || !(Character.isLetterOrDigit(list.charAt(index - 1)) || list.charAt(index - 1) == '_');
            boolean endOk = end == list.length() || !(Character.isLetterOrDigit(list.charAt(end)) || list.charAt(end) == '_');
            if (startOk && endOk) return true;
            index = list.indexOf(eventName, index + 1);
        }
        return false;
    }

    /**
     * Sends a GET request to the ping path. The event is sent in both outcomes, with "ping_check"
     * set to OK or FAIL. The request's extraParams must be non-null, because the callback writes
     * into it.
     */
    public static void networkDisconnectPingCheck(EventRequest onEventRequest, GLEventProduct eventProduct) {

        String url = Utils.EVENT_AGGREGATOR_SERVER_ADDRESS + "api/ping";

        ApiCallHelper.callApiResponse(url, null, null,
                apiResult -> {
                    TLog.d(TAG, "networkDisconnectPingCheck  url:" + url + ", response. IsSuccess: " + apiResult.isSuccess()
                            + ", ErrorCode: " + apiResult.getErrorCode() + ", ErrorMessage: " + apiResult.getErrorMessage());

                    if (apiResult.isSuccess()) {
                        onEventRequest.extraParams.put("ping_check", "OK");
                        onEvent(onEventRequest, eventProduct);
                    } else {
                        onEventRequest.extraParams.put("ping_check", "FAIL");
                        onEvent(onEventRequest, eventProduct);
                    }
                },
                new HashMap<String, String>(), Request.Method.GET, queue);
    }

    private static void clearCacheRequest() {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Storing null removes the key, so getCacheRequest then returns an empty list.
            editor.putString("cache_event_request", null);
            editor.apply();
        }
    }

    /**
     * Keeps at most 50 entries by dropping the oldest. For example, 50 stored plus 1 new gives 51,
     * the first is removed and 50 remain.
     */
    private static void addRequestToCache(String jsonInString) {
        if (sharedPreferences != null && jsonInString != null && !jsonInString.isEmpty()) {
            List<String> request = getCacheRequest();
            request.add(jsonInString);

            int size = request.size();
            if (size > 50) {
                request.remove(0);
            }

            String jsonInStringNew = new Gson().toJson(request);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("cache_event_request", jsonInStringNew);
            editor.apply();
        }
    }

    /**
     * Always returns a mutable list, empty when nothing is stored or the stored JSON parses to
     * null.
     */
    private static List<String> getCacheRequest() {
        List<String> request = new ArrayList<>();

        if (sharedPreferences != null) {
            String requestJSON = sharedPreferences.getString("cache_event_request", null);
            if (requestJSON != null && !requestJSON.isEmpty()) {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                request = new Gson().fromJson(requestJSON, type);
                if (request == null)
                    request = new ArrayList<>();
            }
        }
        return request;
    }

    private static void saveDisabledEvents(String disabledEvents) {
        if (disabledEvents.length() != 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("DISABLED_EVENTS", disabledEvents);
            editor.apply();
        }
    }

    private static String getDisabledEvents() {
        if (sharedPreferences != null) {
            return sharedPreferences.getString("DISABLED_EVENTS", "");
        }
        return "";
    }

    private static void saveForceEnabledEvents(String forceEnabledEvents) {
        if (forceEnabledEvents.length() != 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("FORCE_ENABLED_EVENTS", forceEnabledEvents);
            editor.apply();
        }
    }

    private static String getForceEnabledEvents() {
        if (sharedPreferences != null) {
            return sharedPreferences.getString("FORCE_ENABLED_EVENTS", "");
        }
        return "";
    }

    private static void saveIsClientEnable(int isClientEnable) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("IS_CLIENT_ENABLED", isClientEnable);
        editor.apply();
    }

    private static int getIsClientEnable() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("IS_CLIENT_ENABLED", 1);
        }
        return 1;
    }

    /**
     * Counts a network that is still connecting as available.
     */
    private static boolean isNetworkAvailable(Context applicationContext) {

        ConnectivityManager manager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Network is present and connected
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * JobScheduler replaces a pending job with the same id, so rescheduling on each init updates
     * the period instead of adding another job. Any error is logged and does not stop init.
     */
    private static void scheduleJob() {
        try {
            ComponentName componentName = new ComponentName(applicationContext, GLEventPingJobService.class);
            PersistableBundle extras = new PersistableBundle();

            JobInfo info = new JobInfo.Builder(JOB_ID, componentName)
                    .setExtras(extras)
                    .setPeriodic(pingJobIntervalMillis)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build();
            TLog.i(TAG, "Schedule Ping Job on every : " + pingJobIntervalMillis / 1000 + " Seconds");
            JobScheduler scheduler = (JobScheduler) applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.schedule(info);

        } catch (Exception err) {
            TLog.e(TAG, "scheduleJob error : " + err.toString());
        }
    }
}
