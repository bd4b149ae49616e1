package com.gl.platformmodule.core;

/**
 * Settings of the platform module: the platform server (set by PlatformService's builder) and the
 * event collector (set by GLEventAggregator.init).
 */
public class Utils {
    public static boolean DEBUG = false;
    public static String CLIENT_TYPE = "Android";
    public static String PLATFORM_SERVER_ADDRESS = "";
    public static String PLATFORM_API_KEY = "";
    public static String EVENT_AGGREGATOR_SERVER_ADDRESS = "";
    public static String EVENT_AGGREGATOR_CLIENT = "";
    public static String EVENT_AGGREGATOR_API_KEY = "";
    /** The screen a promotion deep link is about to open, "" when none. */
    public static String deepLinkClickScreen = "";
}
