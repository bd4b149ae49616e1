package in.dortarix.hyperinteg;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the web-payment SDK's HyperServiceHolder (no registry serves it). initiate() readies it; process()
// opens no payment page and answers unpaid: a "process_result" event with error true and status "api_failure",
// delivered on the main thread like the SDK's events.
public class HyperServiceHolder {
    private final FragmentActivity activity;
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServiceHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initiate(JSONObject payload) {
        initialised = true;
    }

    public void process(JSONObject payload) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", "process_result");
            event.put("requestId", payload.optString("requestId"));
            event.put("error", true);
            event.put("payload", new JSONObject().put("status", "api_failure"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && !activity.isFinishing()) callback.onEvent(event, new DortarixResponseHandler() { });
        });
    }
}
