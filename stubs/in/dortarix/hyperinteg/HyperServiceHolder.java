package in.dortarix.hyperinteg;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hyperapayupi.APayUPIBridge;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// Stand-in for the web-payment SDK's HyperServiceHolder (no registry serves it). initiate() readies it; process()
// stands in for its payment page, which has APayUPIBridge as its JavaScript interface: the page asks the bridge
// whether the UPI app can pay and, when it can, pays through it (its answer comes back to the activity); otherwise
// the customer pays on the page, which answers unpaid ("process_result", error true, status "api_failure") unless a
// test has set `paid`: then it reports the order paid to the merchant's server (the payload's notifyUrl) and answers
// "charged". Events come on the main thread like the SDK's.
public class HyperServiceHolder {
    /** Set only by tests: payments on the page succeed. */
    public static boolean paid;

    private static final String ELIGIBILITY_CALLBACK = "onUpiEligibility";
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
        String requestId = payload.optString("requestId");
        JSONObject order = payload.optJSONObject("payload");
        APayUPIBridge[] bridge = new APayUPIBridge[1];
        WebView page = new WebView(activity) {
            // the page's script: the bridge's answers
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                try {
                    if (script.startsWith(ELIGIBILITY_CALLBACK + "(")) {
                        String answer = (String) new JSONTokener(script.substring(ELIGIBILITY_CALLBACK.length() + 1)).nextValue();
                        if (new JSONObject(answer).optBoolean("responseValue")) {
                            bridge[0].payWithAmazonPayUPI(order.optString("upiUrl"), 101);
                            return;
                        }
                    }
                } catch (JSONException ignored) {
                }
                payOnPage(requestId, order);
            }
        };
        bridge[0] = new APayUPIBridge(new BridgeComponents(activity, page));
        if (bridge[0].checkAmazonUPISDK()) bridge[0].checkAmazonPayUPIEligibility(5, ELIGIBILITY_CALLBACK);
        else payOnPage(requestId, order);
    }

    private void payOnPage(String requestId, JSONObject order) {
        if (!paid) {
            answer(requestId, "api_failure");
            return;
        }
        new Thread(() -> answer(requestId, reportPaid(order) ? "charged" : "api_failure")).start();
    }

    private static boolean reportPaid(JSONObject order) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(order.getString("notifyUrl")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            String form = "orderId=" + URLEncoder.encode(order.getString("orderId"), "UTF-8")
                    + "&amount=" + URLEncoder.encode(order.getString("amount"), "UTF-8") + "&status=charged";
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).optBoolean("success");
        } catch (Exception e) {
            return false;
        }
    }

    private void answer(String requestId, String status) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", "process_result");
            event.put("requestId", requestId);
            event.put("error", !status.equals("charged"));
            event.put("payload", new JSONObject().put("status", status));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && !activity.isFinishing()) callback.onEvent(event, new DortarixResponseHandler() { });
        });
    }
}
