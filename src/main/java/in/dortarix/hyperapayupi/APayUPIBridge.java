/*
 * Exposes Amazon Pay UPI operations to JavaScript in a web view, through the HyperBridge base. The
 * eligibility check runs the SDK prefetch on a worker thread and races it against a scheduled
 * timeout. A shared AtomicBoolean lets only the first of the two results reach the JS callback
 * named by cb. The payment call builds a charge intent from a URL and starts it for a result
 * through the fragment hooks. If the SDK throws, it reports back through window.onActivityResult
 * with a Base64-encoded JSON error.
 */
package in.dortarix.hyperapayupi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.amazon.android.amazonpay.operation.AmazonPayCharge;
import com.amazon.android.amazonpay.operation.AmazonPayUPI;
import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;
import com.amazon.android.apay.common.model.constant.PaymentIntentType;

import in.dortarix.hyper.bridge.HyperBridge;
import in.dortarix.hyper.core.BridgeComponents;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class APayUPIBridge extends HyperBridge {

    private static final String LOG_TAG = APayUPIBridge.class.getSimpleName();

    private final String AMAZON_UPI_UTILS = "amazon_upi_utils";

    public APayUPIBridge(BridgeComponents bridgeComponents) {
        super(bridgeComponents);
    }

    @Override
    public String getInterfaceName() {
        // Returns the runtime class's simple name, so a subclass would register under its own
        // name.
        return this.getClass().getSimpleName();
    }

    /**
     * The timeout is in seconds. The callback receives a JSON string with responseValue,
     * responseCode and responseDetails, either from the SDK, the failure path or the timeout path.
     */
    @JavascriptInterface
    public void checkAmazonPayUPIEligibility(int timeout, final String cb) {

        // Both the success and failure paths write into this object. If a put fails partway
        // through, the catch overwrites the same keys with failure values.
        JSONObject output = new JSONObject();

        AtomicBoolean callbackInvoked = new AtomicBoolean(false);
        //Runnable to invoke PreFetch method in AmazonPay SDK
        Runnable prefetchRunnable = () -> {
            try {
                PrefetchResponse prefetchResponse = AmazonPayUPI.prefetch(new PrefetchRequest(PaymentInstrumentType.UPI.getType(), PaymentIntentType.PREFETCH.getType()), bridgeComponents.getContext());
                output.put("responseValue", prefetchResponse.getResponseValue());
                output.put("responseCode", prefetchResponse.getResponseCode());
                output.put("responseDetails", prefetchResponse.getResponseDetails());
            } catch (Exception e) {
                bridgeComponents.getTrackerInterface().trackAndLogException(LOG_TAG, "api_call", "external_sdk", AMAZON_UPI_UTILS, "Exception in AmazonPayUPI.prefetch", e);
                try {
                    output.put("responseValue", false);
                    // 500 is the HTTP server-error code. The timeout path uses 408, the HTTP
                    // request-timeout code, so the caller can tell the two cases apart.
                    output.put("responseCode", 500);
                    output.put("responseDetails", "Something went wrong in preFetch call");
                } catch (JSONException ignored) {
                }
            }
            invokeCallbackInDUI(callbackInvoked, output.toString(), cb);
        };

        // There are two threads, so the timeout task can run while the prefetch thread is still
        // blocked inside the SDK.
        ScheduledExecutorService pool = Executors.newScheduledThreadPool(2);
        final Future<?> prefetchFuture = pool.submit(prefetchRunnable);

        /*
        Timeout guard: after the timeout, reports a timeout unless the prefetch
        has already called back, then cancels the prefetch job.
        */
        pool.schedule(() -> {
            if (!callbackInvoked.get()) {
                JSONObject timeoutOutput = new JSONObject();
                try {
                    timeoutOutput.put("responseValue", false);
                    timeoutOutput.put("responseCode", 408);
                    timeoutOutput.put("responseDetails", "AmazonPay UPI SDK Prefetch Timeout");
                } catch (JSONException ignored) {
                }
                invokeCallbackInDUI(callbackInvoked, timeoutOutput.toString(), cb);
            }
            // Interrupts the prefetch thread if it is still running, and has no effect if it
            // already finished. Example with timeout 5: if the prefetch returns at 2 s, the SDK
            // values are sent. At 5 s this task finds the flag set and only cancels the finished
            // future.
            prefetchFuture.cancel(true);
        }, timeout, TimeUnit.SECONDS);
        // After shutdown, tasks already queued still run, including the delayed timeout task under
        // the executor's default policy, and then the threads exit. No new work is accepted.
        pool.shutdown();
    }

    @JavascriptInterface
    public void payWithAmazonPayUPI(String url, int requestCode) {
        try {
            Uri uri = Uri.parse(url);
            // The same URL string is passed both to the builder constructor and as the payment
            // URL.
            final AmazonPaymentRequest amazonPaymentRequest = new AmazonPaymentRequest.Builder(PaymentInstrumentType.UPI, uri.toString()).paymentUrl(uri.toString()).build();
            Activity activity = bridgeComponents.getActivity();
            // Without an activity nothing is started and no callback is sent, so the web view gets
            // no reply.
            if (activity != null) {
                Intent intent = AmazonPayCharge.getChargeIntent(amazonPaymentRequest, activity);
                bridgeComponents.getFragmentHooks().startActivityForResult(intent, requestCode, null);
            }
        } catch (APayException e) {
            JSONObject output = new JSONObject();
            try {
                output.put("error", "Exception in AmazonPayCharge.getChargeIntent");
            } catch (JSONException ignored) {
            }
            bridgeComponents.getTrackerInterface().trackAndLogException(LOG_TAG, "api_call", "external_sdk", AMAZON_UPI_UTILS, "Exception in payWithAmazonPayUPI", e);
            // NO_WRAP keeps the Base64 text free of line breaks, so it fits inside the
            // single-quoted JS literal passed to atob.
            invokeFnInDUIWebview(requestCode, Base64.encodeToString(output.toString().getBytes(), Base64.NO_WRAP));
        }
    }

    private void invokeCallbackInDUI(AtomicBoolean callbackInvoked, String output, String cb) {
        // Check and set in one step, so only the first of the two threads calls back.
        if (callbackInvoked.compareAndSet(false, true)) {
            bridgeComponents.getCallbackInvoker().invokeCallbackInDUIWebview(cb, output);
        }
    }

    private void invokeFnInDUIWebview(int requestCode, String string) {
        // For requestCode 7 this builds window.onActivityResult('7', '0', atob('<base64>')).
        String matchCallback = "window.onActivityResult('" + requestCode + "', '0', " + "atob(" + ("'" + string + "'") + "))";
        bridgeComponents.getCallbackInvoker().invokeFnInDUIWebview(matchCallback);
    }

    @JavascriptInterface
    public boolean checkAmazonUPISDK () {
        // Always returns true whenever this bridge is reachable from JavaScript.
        return true;
    }
}
