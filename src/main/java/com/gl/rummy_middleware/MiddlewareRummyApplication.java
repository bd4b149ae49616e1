/*
 * Starts the rummy library when the process starts by handing it build flags as a JSON string.
 * onCreate copies a chosen subset of BuildConfig constants into a JSONObject under keys equal to
 * their constant names. It then serialises the object and passes it through init to
 * RummyApplication.inItsingleton with the application context. Flags such as IS_EXCHANGE, DEBUG
 * and the graph database settings are not included.
 */
package com.gl.rummy_middleware;

import android.app.Application;

import in.glg.rummy.RummyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class MiddlewareRummyApplication extends Application {
    private static MiddlewareRummyApplication middlewareRummyApplication;
    private Application applicationContext;
    String TAG = getClass().getSimpleName();

    /**
     * Values keep their JSON types, for example "NETWORK_DISCONNECTION_HANDLER_INTERVAL":3000 as a
     * number and "IS_IAMBACK_ENABLED":true as a boolean.
     */
    JSONObject gameRoomRequirementsJSON;

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Built fresh in onCreate, which the platform calls once per application process.
            gameRoomRequirementsJSON = new JSONObject();
            gameRoomRequirementsJSON.put("APP_TYPE", BuildConfig.APP_TYPE);
            gameRoomRequirementsJSON.put("AUTO_BUY_IN_FEATURE_ENABLED", BuildConfig.AUTO_BUY_IN_FEATURE_ENABLED);
            gameRoomRequirementsJSON.put("MAIN_APPLICATION_ID", BuildConfig.MAIN_APPLICATION_ID);
            gameRoomRequirementsJSON.put("SHOW_USER_DEVICE_ICONS", BuildConfig.SHOW_USER_DEVICE_ICONS);
            gameRoomRequirementsJSON.put("IS_PLAYER_FILTER_APPLIED", BuildConfig.IS_PLAYER_FILTER_APPLIED);
            gameRoomRequirementsJSON.put("ENTRY_FEE_FILTER_ENABLED", BuildConfig.ENTRY_FEE_FILTER_ENABLED);
            gameRoomRequirementsJSON.put("IS_51_POOLS_ENABLED", BuildConfig.IS_51_POOLS_ENABLED);
            gameRoomRequirementsJSON.put("LOBBY_LAUNCH_TAB", BuildConfig.LOBBY_LAUNCH_TAB);
            gameRoomRequirementsJSON.put("IS_RATE_FILTER_ENABLED", BuildConfig.IS_RATE_FILTER_ENABLED);
            gameRoomRequirementsJSON.put("FREE_GAMES_POSITION_IN_LIST", BuildConfig.FREE_GAMES_POSITION_IN_LIST);
            gameRoomRequirementsJSON.put("SHOW_GAMEROOM_TIMER_UNITS", BuildConfig.SHOW_GAMEROOM_TIMER_UNITS);
            gameRoomRequirementsJSON.put("SHOW_PRACTICE_GAMES_LABEL", BuildConfig.SHOW_PRACTICE_GAMES_LABEL);
            gameRoomRequirementsJSON.put("IS_GRACEFUL_LOADING_ENABLED", BuildConfig.IS_GRACEFUL_LOADING_ENABLED);
            gameRoomRequirementsJSON.put("SHOW_BATTERY_LEVEL", BuildConfig.SHOW_BATTERY_LEVEL);
            gameRoomRequirementsJSON.put("IS_SWITCH_TABLE_FEATURE_ENABLED", BuildConfig.IS_SWITCH_TABLE_FEATURE_ENABLED);
            gameRoomRequirementsJSON.put("IS_LAST_GAME_CONFIRM_DIALOG_ENABLED", BuildConfig.IS_LAST_GAME_CONFIRM_DIALOG_ENABLED);
            gameRoomRequirementsJSON.put("IS_EXIT_TABLE_CHANGES_ENABLED", BuildConfig.IS_EXIT_TABLE_CHANGES_ENABLED);
            gameRoomRequirementsJSON.put("GAME_TYPE_SELECTED", BuildConfig.GAME_TYPE_SELECTED);
            gameRoomRequirementsJSON.put("IS_NEW_COMMS_ENABLED", BuildConfig.IS_NEW_COMMS_ENABLED);
            gameRoomRequirementsJSON.put("IS_APP_THEAM_BLACK", BuildConfig.IS_APP_THEAM_BLACK);
            gameRoomRequirementsJSON.put("IS_TRANSACTION_NUDGE_ENABLED", BuildConfig.IS_TRANSACTION_NUDGE_ENABLED);
            gameRoomRequirementsJSON.put("IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED", BuildConfig.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED);
            gameRoomRequirementsJSON.put("IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK", BuildConfig.IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK);
            gameRoomRequirementsJSON.put("IS_LOSER_SOUND_ENABLED", BuildConfig.IS_LOSER_SOUND_ENABLED);
            gameRoomRequirementsJSON.put("SHOW_PRACTICE_GAMES", BuildConfig.SHOW_PRACTICE_GAMES);
            gameRoomRequirementsJSON.put("NETWORK_DISCONNECTION_HANDLER_INTERVAL", BuildConfig.NETWORK_DISCONNECTION_HANDLER_INTERVAL);
            gameRoomRequirementsJSON.put("NETWORK_DISCONNECTED_RETRY_COUNT", BuildConfig.NETWORK_DISCONNECTED_RETRY_COUNT);
            gameRoomRequirementsJSON.put("IS_IAMBACK_ENABLED", BuildConfig.IS_IAMBACK_ENABLED);
            gameRoomRequirementsJSON.put("IS_LOBBY_UPDATE_WITH_FILTERMODEL", BuildConfig.IS_LOBBY_UPDATE_WITH_FILTERMODEL);
            gameRoomRequirementsJSON.put("IS_CARD_DEALING_AUDIO_ENABLED", BuildConfig.IS_CARD_DEALING_AUDIO_ENABLED);
            gameRoomRequirementsJSON.put("IS_LEAVE_TABLE_ENABLED", BuildConfig.IS_LEAVE_TABLE_ENABLED);
            gameRoomRequirementsJSON.put("IS_CARD_GROUPING_FEATURE_ENABLED", BuildConfig.IS_CARD_GROUPING_FEATURE_ENABLED);
            gameRoomRequirementsJSON.put("SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT", BuildConfig.SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT);
            gameRoomRequirementsJSON.put("IS_CASH_GAME_CALLBACK_ENABLED", BuildConfig.IS_CASH_GAME_CALLBACK_ENABLED);
            gameRoomRequirementsJSON.put("IS_LOCATION_PERMISSION_REQUIRED", BuildConfig.IS_LOCATION_PERMISSION_REQUIRED);

            // The serialised object always contains at least its braces, so init's empty check
            // never stops this call.
            String tmpGameRoom = gameRoomRequirementsJSON.toString();
            init(tmpGameRoom);

        } catch (JSONException e) {
            // Any JSONException is rethrown unchecked, so startup fails instead of running without
            // the library initialised.
            throw new RuntimeException(e);
        }
    }

    public void init(String requirementsTMP) {
        // An empty string skips initialisation; a null argument throws NullPointerException at
        // isEmpty.
        if (requirementsTMP.isEmpty()) return;
        // Passes the application context rather than this instance, together with the raw JSON
        // text.
        RummyApplication.inItsingleton(getApplicationContext(), requirementsTMP);
    }
}
