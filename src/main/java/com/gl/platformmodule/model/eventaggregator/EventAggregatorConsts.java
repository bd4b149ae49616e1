/*
 * Holds the shared-preferences file name and the key strings under which event aggregator settings
 * and identifiers are stored, so that every reader and writer uses the same spelling.
 */
package com.gl.platformmodule.model.eventaggregator;

public class EventAggregatorConsts
{
    /**
     * Name of the preferences file; each key constant below addresses an entry inside this file.
     */
    public final static String SHARED_PREFERENCES_NAME = "GLEA_SHARED_PREFERENCES";
    public final static String SHARED_PREFERENCES_API_KEY = "API_KEY";
    /**
     * The stored key is API_URL even though the constant mentions a server address, so code should
     * go through the constant rather than the literal.
     */
    public final static String SHARED_PREFERENCES_SERVER_ADDRESS_KEY = "API_URL";
    public final static String SHARED_PREFERENCES_CLIENT_ID_KEY = "CLIENT_ID";
    public final static String SHARED_PREFERENCES_USER_ID_KEY = "USER_ID";
    public final static String SHARED_PREFERENCES_DEVICE_HASH_KEY = "DEVICE_HASH";
    public final static String SHARED_PREFERENCES_BTAG_KEY = "BTAG";
    public final static String SHARED_PREFERENCES_DEVICE_SESSION_ID_KEY = "DEVICE_SESSION_ID";
    public final static String SHARED_PREFERENCES_SDK_INIT_ID_KEY = "SDK_INIT_ID_KEY";
    public final static String SHARED_PREFERENCES_DISABLED_EVENTS = "DISABLED_EVENTS";
    public final static String SHARED_PREFERENCES_IS_CLIENT_ENABLED = "IS_CLIENT_ENABLED";
    public final static String SHARED_PREFERENCES_FORCE_ENABLED_EVENTS = "FORCE_ENABLED_EVENTS";
}
