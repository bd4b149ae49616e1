/*
 * Gives each SDK screen a common base: onCreate applies the layout and optional toolbar the
 * subclass returns and listens for the local "CLOSE_ACTIVITIES" broadcast, which finishes the
 * screen, and onDestroy undoes both. A heartbeat can be started with runTimer; it sends a
 * "heart_beat" request every 10 seconds while the engine socket is connected, until stopTimer or
 * onDestroy. checkIamBack rebuilds the shared joined-table list from the login reply and opens the
 * game room over the current screen.
 */
package in.glg.rummy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.requests.TableDetailsRequest;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.TableCards;
import in.glg.rummy.models.TableIamBack;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.List;

/**
 * Base of the SDK's activities: sets the layout (and toolbar) the subclass names, closes on the
 * "CLOSE_ACTIVITIES" broadcast, keeps a heartbeat to the engine while its timer runs, and reopens
 * the tables the engine still holds for the player.
 */
public abstract class RummyBaseActivity extends AppCompatActivity {
    private static final String TAG = "RummyBaseActivity";
    private static final long HEART_BEAT_INTERVAL = 10000L;

    /** The last HEART_BEAT event the engine sent. */
    public static Event HEARTBEAT_RESPONSE;

    protected Context context;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each beat, so one runTimer call keeps beats going until its callbacks
     * are removed; beats stay scheduled while the socket is down, they just send nothing.
     */
    private final Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            sendHeartBeat();
            timerHandler.postDelayed(this, HEART_BEAT_INTERVAL);
        }
    };
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    protected abstract int getLayoutResource();

    protected abstract int getToolbarResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResource());
        // A toolbar resource of 0 means the screen has no toolbar.
        if (getToolbarResource() != 0) setSupportActionBar((Toolbar) findViewById(getToolbarResource()));
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("CLOSE_ACTIVITIES"));
    }

    @Override
    protected void onDestroy() {
        // The handler runs on the main looper, which outlives the activity, so the timer must be
        // stopped here or beats would keep firing for a closed screen.
        stopTimer();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    protected void launchNewActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) finish();
    }

    /** (Re)starts the heartbeat timer. */
    protected void runTimer() {
        // Removing first keeps a second call from starting a second chain; the first beat comes
        // after one full interval, not at once.
        stopTimer();
        timerHandler.postDelayed(heartBeat, HEART_BEAT_INTERVAL);
    }

    protected void stopTimer() {
        timerHandler.removeCallbacks(heartBeat);
    }

    protected void sendHeartBeat() {
        if (!GameEngine.getInstance().isSocketConnected()) return;
        TableDetailsRequest request = new TableDetailsRequest();
        request.setCommand("heart_beat");
        // Each heartbeat gets a fresh uuid.
        request.setUuid(RummyUtils.generateUuid());
        try {
            GameEngine.sendRequestToEngine(this, RummyUtils.getObjXMl(request), null);
        } catch (GameEngineNotRunning e) {
            TLog.e(TAG, "sendHeartBeat: " + e.getMessage());
        }
    }

    /** Opens the game room again, in I-am-back mode, for the tables the login reply lists. */
    protected void checkIamBack(RummyApplication application) {
        // getUserData must already hold the login reply; a null or empty table list leaves the
        // joined tables untouched and opens nothing.
        List<TableIamBack> tables = application.getUserData().getIamBacktables();
        if (tables == null || tables.isEmpty()) return;
        // Cleared first so the joined list holds only the tables from this reply.
        application.clearOnlyJoinedTable();
        for (TableIamBack table : tables) {
            JoinedTable joinedTable = new JoinedTable();
            joinedTable.setTabelId(table.getTable_id());
            joinedTable.setPrivate(table.isPrivate());
            application.setJoinedTableIds(joinedTable);
        }
        Intent intent = new Intent(this, TableActivityRummy.class);
        intent.putExtra("iamBack", true);
        // The current screen is not finished, so it stays under the game room.
        launchNewActivity(intent, false);
    }

    /** Tells the engine where each card of the hand lies, so a reconnect can restore the groups. */
    public void sendCardSlots(TableCards tableCards) {
        try {
            GameEngine.sendRequestToEngine(this, RummyUtils.getObjXMl(tableCards), null);
        } catch (GameEngineNotRunning e) {
            TLog.e(TAG, "sendCardSlots: " + e.getMessage());
        }
    }
}
