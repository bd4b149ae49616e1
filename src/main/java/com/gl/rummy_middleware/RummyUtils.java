package com.gl.rummy_middleware;

import android.content.Context;

/**
 * The middleware's settings: the platform REST API (system property rummy.platform_url overrides
 * its address) and the values the init chain and HomeActivity share.
 */
public class RummyUtils {
    public static final String PLATFORM_DEVIC_TOKEN_URL = "auth/device";
    public static final String PLATFORM_PLAYER_EXCHANGE_AUTH_URL = "auth/player";
    public static final String PLATFORM_GET_BALANCE_URL = "player/balance";
    public static final String PLATFORM_ENGINE_IP_PRODUCT_URL = "player/product";

    public static String ENGINE_IP = "";
    public static int ENGINE_PORT = 0;
    public static String userBalance = "0";
    public static String userBalanceBonus = "0";
    public static String game_type_selected_in_middleware = "";
    public static String promotion_array = "[]";
    private static String sdkMode = "";

    public static void setSdkMode(String mode) {
        sdkMode = mode;
    }

    /** The platform API's base address, ending in "/": the staging server in "staging" mode. */
    public static String getApiSeverAddress() {
        return System.getProperty("rummy.platform_url",
                "staging".equalsIgnoreCase(sdkMode) ? "https://staging-platform.example/" : "https://platform.example/");
    }

    public static String getAPIKey() {
        return "YOUR_PLATFORM_API_KEY";
    }

    /** RummyInstance asks whether a value is set: true means the string has text. */
    public static boolean isStringEmpty(String value) {
        return in.glg.rummy.utils.RummyUtils.isStringEmpty(value);
    }

    public static boolean isNetworkAvailable(Context context) {
        return in.glg.rummy.utils.RummyUtils.isNetworkAvailable(context);
    }
}
