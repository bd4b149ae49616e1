package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

// Stand-in for the web-payment SDK's callback adapter (no registry serves it): receives the SDK's events.
public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, DortarixResponseHandler handler);
}
