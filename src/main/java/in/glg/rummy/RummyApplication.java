/*
 * Holds one eagerly created instance that keeps the SDK's shared state: the host's feature flags,
 * copied into static RummyUtils fields, the logged-in user's login reply, the joined tables,
 * favourite tables and a queue of engine events. inItsingleton must run first; it stores the
 * application context, reads the flags and subscribes the instance to the default EventBus, after
 * which onMessageEvent sees each Event posted there. Table screens read the queued events through
 * getEventList and drop them per table with clearAllTableEvents, while base activities rebuild the
 * joined-table list to reopen tables after a login.
 */
package in.glg.rummy;

import android.content.Context;

import com.gl.platformmodule.GLEventAggregator;
import com.gl.platformmodule.model.eventaggregator.EventAggregatorSDKException;
import com.gl.platformmodule.model.eventaggregator.GLEventProduct;

import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Table;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The SDK's process-wide state: the host's settings, the logged-in user, the joined tables and
 * the engine events kept for the table screens.
 */
public class RummyApplication {
    private static final String TAG = "RummyApplication";
    /**
     * Created when the class loads, so getInstance never returns null, but its context stays null
     * until inItsingleton runs.
     */
    private static final RummyApplication instance = new RummyApplication();
    private Context context;
    private LoginResponse userData;
    private final List<JoinedTable> joinedTables = new ArrayList<>();
    /**
     * Only events that carry a table id are added here, and they stay until clearAllTableEvents
     * removes them for their table, so the list grows with every table event received in between.
     */
    private final List<Event> eventList = new ArrayList<>();
    private final List<Table> favorites = new ArrayList<>();

    public enum DISCONNECTIONTYPE {TABLES_FRAGMENT, TOURNAMENT_REBUY}

    public static RummyApplication getInstance() {
        return instance;
    }

    /**
     * Takes the host's settings (a JSON object of flags named like the RummyUtils fields) and
     * starts listening to the engine's events.
     */
    public static void inItsingleton(Context context, String requirements) {
        // Keeps the application context rather than the one passed in, so a passed activity is not
        // held by this static instance after it closes.
        instance.context = context.getApplicationContext();
        try {
            // If the text is not valid JSON the constructor throws before any flag is assigned, so
            // every flag keeps its earlier value; the opt getters below never throw and give false
            // for a missing boolean key.
            JSONObject json = new JSONObject(requirements);
            RummyUtils.autoBuyInFeatureEnabled = json.optBoolean("AUTO_BUY_IN_FEATURE_ENABLED");
            RummyUtils.MAIN_APPLICATION_ID = json.optString("MAIN_APPLICATION_ID");
            RummyUtils.SHOW_PRACTICE_GAMES_LABEL = json.optBoolean("SHOW_PRACTICE_GAMES_LABEL");
            RummyUtils.IS_GRACEFUL_LOADING_ENABLED = json.optBoolean("IS_GRACEFUL_LOADING_ENABLED");
            RummyUtils.SHOW_BATTERY_LEVEL = json.optBoolean("SHOW_BATTERY_LEVEL");
            RummyUtils.IS_SWITCH_TABLE_FEATURE_ENABLED = json.optBoolean("IS_SWITCH_TABLE_FEATURE_ENABLED");
            RummyUtils.IS_LAST_GAME_CONFIRM_DIALOG_ENABLED = json.optBoolean("IS_LAST_GAME_CONFIRM_DIALOG_ENABLED");
            RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED = json.optBoolean("IS_EXIT_TABLE_CHANGES_ENABLED");
            RummyUtils.game_type_selected = json.optString("GAME_TYPE_SELECTED");
            RummyUtils.IS_APP_THEAM_BLACK = json.optBoolean("IS_APP_THEAM_BLACK");
            RummyUtils.IS_TRANSACTION_NUDGE_ENABLED = json.optBoolean("IS_TRANSACTION_NUDGE_ENABLED");
            RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED = json.optBoolean("IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED");
            RummyUtils.IS_LOSER_SOUND_ENABLED = json.optBoolean("IS_LOSER_SOUND_ENABLED");
            RummyUtils.IS_CARD_DEALING_AUDIO_ENABLED = json.optBoolean("IS_CARD_DEALING_AUDIO_ENABLED");
            RummyUtils.IS_LEAVE_TABLE_ENABLED = json.optBoolean("IS_LEAVE_TABLE_ENABLED");
            RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED = json.optBoolean("IS_CARD_GROUPING_FEATURE_ENABLED");
            RummyUtils.IS_CASH_GAME_CALLBACK_ENABLED = json.optBoolean("IS_CASH_GAME_CALLBACK_ENABLED");
            RummyUtils.IS_LOCATION_PERMISSION_REQUIRED = json.optBoolean("IS_LOCATION_PERMISSION_REQUIRED");
            RummyUtils.IS_EXCHANGE = json.optBoolean("IS_EXCHANGE");
        } catch (JSONException e) {
            TLog.e(TAG, "inItsingleton: " + e.getMessage());
        }
        // The check makes repeated calls harmless, since EventBus refuses to register the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().register(instance);
        }
    }

    /** The host's application context, for the sound and vibration managers. */
    public Context getContext() {
        return context;
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs before the screens' subscribers: queues each table's events until its table screen takes
     * them (a screen opened later replays them), keeps the table details for the I-am-back screen,
     * and the transaction nudges.
     */
    @Subscribe(priority = 1)
    public void onMessageEvent(Event event) {
        String name = event.getEventName();
        // Events without a table id are not queued, which is what lets clearAllTableEvents call
        // getTableId on every entry without a null check.
        if (event.getTableId() != null) {
            eventList.add(event);
        }
        // An event may be both queued above and kept here; names are compared ignoring case, so
        // "Players_Rank" matches too.
        if ("get_table_details".equalsIgnoreCase(name) || "players_rank".equalsIgnoreCase(name) || "TOURNEY_BALANCE".equalsIgnoreCase(name)) {
            RummyUtils.tableDetailsList.add(event);
        } else if ("showTransactionNudge".equalsIgnoreCase(name)) {
            RummyUtils.transactions.put(event.getTableId(), event);
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later events and their removals change the
     * queue.
     */
    public List<Event> getEventList() {
        return eventList;
    }

    /**
     * Removes through the iterator so the list can shrink while being walked; a null tableId
     * matches nothing and leaves the list unchanged.
     */
    public void clearAllTableEvents(String tableId) {
        for (Iterator<Event> events = eventList.iterator(); events.hasNext(); ) {
            if (events.next().getTableId().equalsIgnoreCase(tableId)) events.remove();
        }
    }

    public LoginResponse getUserData() {
        return userData;
    }

    public void setUserData(LoginResponse userData) {
        this.userData = userData;
    }

    public List<JoinedTable> getJoinedTableIds() {
        return joinedTables;
    }

    /**
     * Appends rather than replaces, so the same table can be listed twice; clearOnlyJoinedTable
     * empties the list.
     */
    public void setJoinedTableIds(JoinedTable joinedTable) {
        joinedTables.add(joinedTable);
    }

    public void clearOnlyJoinedTable() {
        joinedTables.clear();
    }

    /** Drops the cached tournament list, so the lobby loads it afresh. */
    public void clearLobbyCacheList() {
        RummyUtils.tournamentsList = null;
    }

    public void addFavorite(Table table) {
        favorites.add(table);
    }

    public void removeFavorite(Table table) {
        // Removes the first entry equal to the table, if there is one.
        favorites.remove(table);
    }

    /** Reports a dropped engine connection to the event collector. */
    public void sendDisconnectionEvent(String gameId, String tableId, String message, String disconnectionType) {
        // The disconnection type travels in the extra map under the key "disconnection_type".
        HashMap<String, String> extra = new HashMap<>();
        extra.put("disconnection_type", disconnectionType);
        try {
            GLEventAggregator.onGameDisconnect(GLEventProduct.Rummy, gameId, tableId, message, extra);
        } catch (EventAggregatorSDKException e) {
            TLog.e(TAG, "sendDisconnectionEvent: " + e.getMessage());
        }
    }
}
