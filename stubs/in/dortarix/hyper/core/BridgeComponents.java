package in.dortarix.hyper.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

// Stand-in for the hyper web-payment framework's BridgeComponents (no registry serves it): what a bridge reaches
// of the page that hosts it: the activity, the page's WebView, exception tracking.
public class BridgeComponents {

    public interface TrackerInterface {
        void trackAndLogException(String tag, String category, String subcategory, String label, String message, Throwable e);
    }

    public interface FragmentHooks {
        void startActivityForResult(Intent intent, int requestCode, Bundle options);
    }

    public static class CallbackInvoker {
        private final WebView webView;

        CallbackInvoker(WebView webView) {
            this.webView = webView;
        }

        public void invokeCallbackInDUIWebview(String callback, String payload) {
            invokeFnInDUIWebview(callback + "(" + JSONObject.quote(payload) + ")");
        }

        public void invokeFnInDUIWebview(String js) {
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(js, null));
        }
    }

    private final Activity activity;
    private final CallbackInvoker callbackInvoker;

    public BridgeComponents(Activity activity, WebView webView) {
        this.activity = activity;
        this.callbackInvoker = new CallbackInvoker(webView);
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }

    public Activity getActivity() {
        return activity;
    }

    public TrackerInterface getTrackerInterface() {
        return (tag, category, subcategory, label, message, e) -> Log.e(tag, category + "/" + subcategory + "/" + label + ": " + message, e);
    }

    public FragmentHooks getFragmentHooks() {
        return activity::startActivityForResult;
    }

    public CallbackInvoker getCallbackInvoker() {
        return callbackInvoker;
    }
}
