package in.glg.rummy.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.TournamentsDataRequest;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.api.response.TournamentsDataResponse;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.utils.RummyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private final Object[] replies = new Object[2];

    @Subscribe
    public void onEvent(Event event) {
        posted.add(event);
    }

    @Subscribe
    public void onGameEvent(GameEvent event) {
        posted.add(event);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private OnResponseListener listener(Class<?> responseClass, final int slot) {
        return new OnResponseListener(responseClass) {
            @Override
            public void onResponse(Object response) {
                replies[slot] = response;
            }
        };
    }

    @Test
    public void requestsGoOutAsXmlAndRepliesReachTheirListeners() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            RummyUtils.ENGINE_IP_ADDRESS = "127.0.0.1";
            RummyUtils.ENGINE_PORT = server.getLocalPort();
            EventBus.getDefault().register(this);
            GameEngine.getInstance().start();
            Socket engine = server.accept();
            BufferedReader in = new BufferedReader(new InputStreamReader(engine.getInputStream(), "UTF-8"));
            Writer out = new OutputStreamWriter(engine.getOutputStream(), "UTF-8");
            idleUntil(() -> posted.contains(GameEvent.SERVER_CONNECTED));

            TournamentsDataRequest list = new TournamentsDataRequest();
            list.setCommand("list_tournaments");
            list.setUuid("u-1");
            GameEngine.sendRequestToEngine(RuntimeEnvironment.getApplication(), RummyUtils.getObjXMl(list),
                    listener(TournamentsDataResponse.class, 0));
            TournamentsDetailsRequest details = new TournamentsDetailsRequest();
            details.setCommand("get_tournament_details");
            details.setUuid("u-2");
            details.setTournament_id("7");
            GameEngine.getInstance().sendRequestToEngine(RuntimeEnvironment.getApplication(), RummyUtils.getObjXMl(details),
                    listener(TournamentDetailsResponse.class, 1));
            String line = in.readLine();
            while (line.contains("access_token=")) line = in.readLine();   // an earlier test's app logs in on connecting
            assertEquals("<request command=\"list_tournaments\" uuid=\"u-1\"/>", line);
            assertEquals("<request command=\"get_tournament_details\" uuid=\"u-2\" tournament_id=\"7\"/>", in.readLine());

            out.write("<reply uuid=\"u-2\" code=\"200\" tournament_id=\"7\"/>\n"
                    + "<event event_name=\"start_tournament\" tournament_id=\"7\"/>\n"
                    + "<reply uuid=\"u-1\" code=\"200\"><tournaments tourney_id=\"7\" status=\"running\"/></reply>\n");
            out.flush();
            idleUntil(() -> replies[0] != null && replies[1] != null && posted.size() == 2);

            assertEquals("7", ((TournamentDetailsResponse) replies[1]).getTournament_id());
            TournamentsDataResponse tournaments = (TournamentsDataResponse) replies[0];
            assertEquals("200", tournaments.getCode());
            assertEquals("running", tournaments.getTournaments().get(0).getStatus());
            assertEquals("start_tournament", ((Event) posted.get(1)).getEventName());

            GameEngine.getInstance().stop();
            assertFalse(GameEngine.getInstance().isSocketConnected());
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void serialisedObjectsStayOnOneLineAndReadBack() {
        Event event = new Event();
        event.setEventName("say \"hi\" <&>\nbye");
        GamePlayer player = new GamePlayer();
        player.setUser_id("5");
        event.setPlayer(Collections.singletonList(player));

        String xml = RummyUtils.getObjXMl(event);
        assertFalse(xml.contains("\n"));
        Event read = RummyUtils.getObject(xml, Event.class);
        assertEquals("say \"hi\" <&>\nbye", read.getEventName());
        assertEquals("5", read.getPlayer().get(0).getUser_id());
    }
}
