package in.glg.rummy.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The client of the game engine: one TCP connection to RummyUtils.ENGINE_IP_ADDRESS:ENGINE_PORT.
 * <p>
 * Wire format: UTF-8 text, one XML element per line ("\n"), each way.
 * <ul>
 * <li>client to engine: {@code <request .../>}, the text of RummyUtils.getObjXMl(request object);
 * the engine answers one that has a uuid with a reply of that uuid.</li>
 * <li>engine to client: {@code <reply uuid="..." .../>} (given to the listener of that uuid, read
 * into its response class), {@code <event event_name="..." .../>} (posted as models.Event) and
 * {@code <engine_request command="..." msg_uuid="..." .../>} (posted as models.EngineRequest; the
 * client's answer is a request with uuid = msg_uuid).</li>
 * <li>Each field of a model goes by its field name: a plain value as an attribute, an object as a
 * child element, a list as one child element per item. Attribute values are XML-escaped, line
 * breaks included, so a message never spans lines.</li>
 * </ul>
 * GameEvent.SERVER_CONNECTED is posted once connected, SERVER_DISCONNECTED when the engine drops
 * the connection (not after stop()). Replies and pushes are delivered on the main thread.
 */
public class GameEngine {
    private static final String TAG = "GameEngine";
    private static final Pattern ELEMENT = Pattern.compile("^\\s*<([\\w-]+)");
    private static final Pattern UUID = Pattern.compile("\\suuid=\"([^\"]*)\"");
    private static GameEngine instance;
    private final Map<String, OnResponseListener> listeners = new ConcurrentHashMap<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Socket socket;
    private volatile Writer writer;

    public static synchronized GameEngine getInstance() {
        if (instance == null) instance = new GameEngine();
        return instance;
    }

    public boolean isSocketConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Connects in the background; does nothing while connecting or connected. */
    public synchronized void start() {
        if (socket != null && !socket.isClosed()) return;
        final Socket s = new Socket();
        writer = null;
        socket = s;
        new Thread(() -> read(s), TAG).start();
    }

    private void read(Socket s) {
        boolean connected = false;
        try {
            s.connect(new InetSocketAddress(RummyUtils.ENGINE_IP_ADDRESS, RummyUtils.ENGINE_PORT), 15000);
            writer = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            connected = true;
            post(GameEvent.SERVER_CONNECTED);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) onMessage(line);
            }
        } catch (Exception e) {
            TLog.e(TAG, "engine connection: " + e);
        }
        close(s);
        synchronized (this) {
            if (socket != s) return;
            socket = null;
        }
        if (connected) post(GameEvent.SERVER_DISCONNECTED);
    }

    private void onMessage(String line) {
        Matcher element = ELEMENT.matcher(line);
        String kind = element.find() ? element.group(1) : "";
        if (kind.equals("reply")) {
            final OnResponseListener listener = listeners.remove(attribute(line, UUID));
            if (listener != null) {
                final Object response = RummyUtils.getObject(line, listener.getResponseClass());
                mainHandler.post(() -> listener.onResponse(response));
            }
        } else if (kind.equals("event")) {
            post(RummyUtils.getObject(line, Event.class));
        } else if (kind.equals("engine_request")) {
            post(RummyUtils.getObject(line, EngineRequest.class));
        } else {
            TLog.e(TAG, "unknown message: " + line);
        }
    }

    private void post(final Object event) {
        if (event != null) mainHandler.post(() -> RummyUtils.sendEvent(event));
    }

    private static String attribute(String xml, Pattern pattern) {
        Matcher m = pattern.matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    /**
     * Sends one request (RummyUtils.getObjXMl text). The engine's reply with the request's uuid
     * goes to the listener, read into the listener's response class (null if it can't be read).
     */
    public static void sendRequestToEngine(Context context, String xml, OnResponseListener listener) throws GameEngineNotRunning {
        final GameEngine engine = getInstance();
        if (!engine.isSocketConnected()) {
            throw new GameEngineNotRunning("Game engine is not connected");
        }
        final Writer out = engine.writer;
        if (out == null) {
            throw new GameEngineNotRunning("Game engine is not connected");
        }
        if (listener != null) engine.listeners.put(attribute(xml, UUID), listener);
        final Socket s = engine.socket;
        engine.sender.execute(() -> {
            try {
                out.write(xml + "\n");
                out.flush();
            } catch (Exception e) {
                TLog.e(TAG, "send: " + e);
                close(s);
            }
        });
    }

    /** Closes the connection without posting SERVER_DISCONNECTED. */
    public void stop() {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
        }
        close(s);
    }

    /** Forgets the requests still waiting for a reply. */
    public void stopEngine() {
        listeners.clear();
    }

    private static void close(Socket s) {
        try {
            if (s != null) s.close();
        } catch (Exception ignored) {
        }
    }
}
