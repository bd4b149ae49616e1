/*
 * Wraps one SocketRummy built from the application and exposes it to the UI. The connection calls
 * delegate to it, joinGame and sendPPMCMSG emit JSON events, and three getters turn incoming
 * JOIN_REPLY, DMS_MSG and MATCH_END events into LiveData. Each getter registers its listener once
 * and caches the LiveData in a field, so all observers share one stream per event. Gson maps each
 * payload onto a model class.
 */
package com.calvitor.rummy.game.network;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.calvitor.rummy.game.model.JoinData;
import com.calvitor.rummy.game.model.MatchEnd;
import com.calvitor.rummy.game.model.MatchStartData;

import org.json.JSONObject;

public class RummyViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor and shared by every method for the life of the view model.
     */
    SocketRummy socket;

    public RummyViewModel(@NonNull Application application) {
        super(application);
        socket = new SocketRummy(application);
    }

    public void connectSocket() {
        socket.connect();
    }

    public void disconnectSocket() {
        socket.disconnect();
    }

    public boolean isSocketConnected() {
        return socket.isConnected();
    }

    public void joinGame(JSONObject object) {
        // Sends the caller's JSON on the literal JOIN event, and the JOIN_REPLY answer reaches the
        // listener that getJoinReplay registers.
        socket.getSocket().emit("JOIN", object);
    }

    public void sendPPMCMSG(JSONObject object) {
        // Logs the outgoing payload at error level, tagged with the event name, before emitting
        // it.
        Log.e(DMC_MSG, object.toString());
        socket.getSocket().emit(DMC_MSG, object);
    }

    /**
     * Null until getJoinReplay first runs; once set, it signals that the JOIN_REPLY listener
     * exists.
     */
    private MutableLiveData<JoinData> joinReplay;

    /**
     * The first call registers the JOIN_REPLY listener and creates the LiveData; later calls
     * return that same LiveData.
     */
    public LiveData<JoinData> getJoinReplay() {
        if (joinReplay != null) {
            return joinReplay;
        }
        MutableLiveData<JoinData> liveData = new MutableLiveData<>();
        joinReplay = liveData;
        socket.getSocket().on(JOIN_REPLAY, args -> {
            // Assumes the first event argument is a JSONObject; any other type makes this cast
            // throw inside the listener.
            JSONObject object = (JSONObject) args[0];
            Log.e("join_reply", object.toString());
            JoinData joinData = new Gson().fromJson(object.toString(), JoinData.class);
            try {
                // postValue works from any thread and hands the value to observers on the main
                // thread; if several values arrive before delivery, only the latest is seen.
                liveData.postValue(joinData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return liveData;
    }

    /**
     * Cached DMS_MSG stream, null until getPPMCMSG first runs.
     */
    private MutableLiveData<MatchStartData> ppmcMsg;

    /**
     * Listens on DMS_MSG and maps it to MatchStartData; like getJoinReplay, it adds the listener
     * on the first call only.
     */
    public LiveData<MatchStartData> getPPMCMSG() {
        if (ppmcMsg != null) {
            return ppmcMsg;
        }
        MutableLiveData<MatchStartData> liveData = new MutableLiveData<>();
        ppmcMsg = liveData;
        socket.getSocket().on(DMS_MSG, args -> {
            JSONObject object = (JSONObject) args[0];
            Log.e(DMS_MSG, object.toString());
            MatchStartData matchStartData = new Gson().fromJson(object.toString(), MatchStartData.class);
            try {
                liveData.postValue(matchStartData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return liveData;
    }

    /**
     * Cached MATCH_END stream, null until getMatchEnd first runs.
     */
    private MutableLiveData<MatchEnd> matchEnd;

    /**
     * Same once-only registration as the other getters, mapping MATCH_END payloads to MatchEnd.
     */
    public LiveData<MatchEnd> getMatchEnd() {
        if (matchEnd != null) {
            return matchEnd;
        }
        MutableLiveData<MatchEnd> liveData = new MutableLiveData<>();
        matchEnd = liveData;
        socket.getSocket().on(MATCH_END, args -> {
            JSONObject object = (JSONObject) args[0];
            Log.e(MATCH_END, object.toString());
            MatchEnd match = new Gson().fromJson(object.toString(), MatchEnd.class);
            try {
                liveData.postValue(match);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return liveData;
    }

    private final String JOIN = "JOIN";
    private final String JOIN_REPLAY = "JOIN_REPLY";
    private final String DMS_MSG = "DMS_MSG";
    private final String DMC_MSG = "DMC_MSG";
    private final String MATCH_END = "MATCH_END";

    public static int SOCKET_CONNECT = 101;
    public static int JOIN_GAME = 301;
    public static int JOIN_OTHER_USER = 302;
    public static int START_GAME = 401;
    public static int START_CARD_DITRIBUTION = 403;
    public static int NEXT_TURN_LISTEN = 601;
    public static int PICK_CARD = 701;
    public static int PICK_CARD_LISTEN = 703;
    public static int DROP_SINGLE_CARD = 711;
    public static int DROP_SINGLE_CARD_LISTEN = 713;
    public static int FINISH = 721;
    public static int FINISH_LISTEN = 723;
    public static int DECLARE = 731;
    public static int DECLARE_LISTEN_SELF = 732;
    public static int DECLARE_LISTEN = 733;
    public static int MANUAL_DROP = 741;
    public static int MANUAL_DROP_LISTEN = 742;

}
