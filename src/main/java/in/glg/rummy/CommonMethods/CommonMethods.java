/*
 * Small static helpers. One writes an error log line built from where, a colon and the message.
 * One forwards a game event to the event aggregator under the Rummy product. One shows a short
 * toast.
 */
package in.glg.rummy.CommonMethods;

import android.content.Context;
import android.widget.Toast;

import com.gl.platformmodule.GLEventAggregator;
import com.gl.platformmodule.model.eventaggregator.GLEventProduct;

import in.glg.rummy.utils.TLog;

import java.util.HashMap;

public class CommonMethods {
    /**
     * The tag is passed through unchanged; for example, where "deal" and message "timeout" give
     * "deal: timeout".
     */
    public static void logErrorForAll(String tag, String message, String where) {
        TLog.e(tag, where + ": " + message);
    }

    /** Sends a game event to the event collector (the context may be null). */
    public static void sendRummyGraphDBEvents(Context context, HashMap<String, String> data, String eventName) {
        GLEventAggregator.onEvent(eventName, data, GLEventProduct.Rummy);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
