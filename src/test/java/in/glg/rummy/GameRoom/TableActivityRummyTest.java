package in.glg.rummy.GameRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.fragments.TablesFragment;
import in.glg.rummy.utils.RummyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class TableActivityRummyTest {
    private final List<String> received = new CopyOnWriteArrayList<>();

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A game engine that records each request and answers autoplaystatus. */
    private void serve(Socket engine) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(engine.getInputStream(), "UTF-8"));
            Writer out = new OutputStreamWriter(engine.getOutputStream(), "UTF-8");
            for (String line; (line = in.readLine()) != null; ) {
                if (line.contains("command=\"autoplaystatus\"") || line.contains("command=\"get_table_details\"")) received.add(line);   // not an earlier test's app's login or heart beat
                Matcher uuid = Pattern.compile(" uuid=\"([^\"]*)\"").matcher(line);
                if (line.contains("command=\"autoplaystatus\"") && uuid.find()) {
                    out.write("<reply uuid=\"" + uuid.group(1) + "\" code=\"200\"/>\n");
                    out.flush();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Test
    public void aTableOpensAndLoadsItsDetailsFromTheEngine() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            RummyUtils.ENGINE_IP_ADDRESS = "127.0.0.1";
            RummyUtils.ENGINE_PORT = server.getLocalPort();
            RummyApplication.getInstance().setUserData(RummyUtils.getObject(
                    "<reply code=\"200\" user_id=\"7\" nick_name=\"me\" real_chips=\"1000\" real_in_play=\"0\"/>", LoginResponse.class));
            GameEngine.getInstance().stop();   // an earlier test's connection, if any
            GameEngine.getInstance().start();
            Socket engine = server.accept();
            new Thread(() -> serve(engine)).start();
            idleUntil(() -> GameEngine.getInstance().isSocketConnected());

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableActivityRummy.class).putExtra("tableId", "T1");
            TableActivityRummy activity = Robolectric.buildActivity(TableActivityRummy.class, intent).setup().get();
            idleUntil(() -> received.size() > 1);

            // the table screen reports auto-play status, then loads its table's details
            assertTrue(received.get(0).contains("command=\"autoplaystatus\" ") && received.get(0).contains("user_id=\"7\""));
            assertTrue(received.get(1).contains("command=\"get_table_details\" ") && received.get(1).contains("table_id=\"T1\""));
            assertTrue(activity.getFragmentByTag("T1") instanceof TablesFragment);
            assertEquals("T1", activity.getActiveTableId());
            GameEngine.getInstance().stop();
        }
    }
}
