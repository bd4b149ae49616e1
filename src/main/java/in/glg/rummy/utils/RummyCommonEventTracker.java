/*
 * Turns game-room actions into analytics events for GLEventAggregator, each tagged with the Rummy
 * product. Button clicks and balance updates build their small string maps directly. The five game
 * events pass a JSONObject through track, which flattens it into a string map under the chosen
 * event name.
 */
package in.glg.rummy.utils;

import android.content.Context;

import com.gl.platformmodule.GLEventAggregator;
import com.gl.platformmodule.model.eventaggregator.GLEventProduct;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Product analytics of the game room, sent as events to the event collector (GLEventAggregator).
 */
public class RummyCommonEventTracker {
    /**
     * Property names for event data; track copies whatever keys the JSONObject holds, so these
     * names matter only where callers use them.
     */
    public static final String Key_UserId = "user_id";
    public static final String Key_table_id = "table_id";
    public static final String Key_game_id = "game_id";
    public static final String Key_game_type = "game_type";
    public static final String Key_bet = "bet";
    public static final String Key_Game_IsPrivate = "is_private";
    public static final String Key_IsTourney = "is_tourney";
    public static final String Key_GameRoomScreen = "game_room";
    public static final String Key_leaveTable = "leave_table";
    public static final String Key_leaveTableYes = "leave_table_yes";

    /**
     * Copies each top-level property as text: numbers and booleans become their string form, a
     * nested object or array becomes its JSON text, and a JSON null becomes the text null.
     */
    private static void track(String eventName, JSONObject properties) {
        HashMap<String, String> params = new HashMap<>();
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, properties.opt(key).toString());
        }
        GLEventAggregator.onEvent(eventName, params, GLEventProduct.Rummy);
    }

    /**
     * Each click goes out as one button_click event with the button and screen names as
     * properties, for example leave_table_yes on game_room.
     */
    public static void TrackButtonEvent(Context context, String button, String screen) {
        HashMap<String, String> params = new HashMap<>();
        params.put("button", button);
        params.put("screen", screen);
        GLEventAggregator.onEvent("button_click", params, GLEventProduct.Rummy);
    }

    public static void TrackReJoinTableEvent(JSONObject properties, Context context) {
        // Each of the five game-event methods only picks the event name; the properties go through
        // track unchanged.
        track("rejoin_table", properties);
    }

    public static void TrackCashGameStartedEvent(JSONObject properties, Context context) {
        track("cash_game_started", properties);
    }

    public static void TrackFreeGameStartedEvent(JSONObject properties, Context context) {
        track("free_game_started", properties);
    }

    public static void TrackCashGameCompletedEvent(JSONObject properties, Context context) {
        track("cash_game_completed", properties);
    }

    public static void TrackFreeGameCompletedEvent(JSONObject properties, Context context) {
        track("free_game_completed", properties);
    }

    /**
     * The balance is sent exactly as given, with no parsing or formatting.
     */
    public static void UpdateBalaceProperty(Context context, String balance) {
        HashMap<String, String> params = new HashMap<>();
        params.put("balance", balance);
        GLEventAggregator.onEvent("balance_update", params, GLEventProduct.Rummy);
    }
}
