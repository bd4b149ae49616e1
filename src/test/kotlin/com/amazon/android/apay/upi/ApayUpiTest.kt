/*
 * Exercises the Amazon Pay UPI SDK under Robolectric against a look-alike shopping-app package.
 * The tests check four things: a payment intent needs a upi URL and the app's real certificate;
 * prefetch gives distinct codes when the app is absent or the call runs on the main thread; the
 * WebView bridge answers the page through evaluated JavaScript; and a crash is stored encrypted
 * and handed on. installLookAlike registers the package, its payment activity and its prefetch
 * service with the shadow package manager. lastJs polls the WebView for the script the bridge
 * sends back.
 */
package com.amazon.android.apay.upi

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.webkit.WebView
import com.amazon.android.apay.common.exception.APayException
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.android.apay.common.model.PrefetchRequest
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType
import com.amazon.android.apay.common.model.constant.PaymentIntentType
import com.amazon.android.apay.upi.exception.CrashLogHandler
import com.amazon.android.apay.upi.manager.PaymentManager
import com.amazon.android.apay.upi.manager.PreFetchManager
import com.amazon.android.apay.upi.utils.SignatureValidator
import com.amazon.apay.instrumentation.writer.EventFileStore
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyperapayupi.APayUPIBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ApayUpiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Certificate bytes that serve both as the installed package's signature and as the input to
     * the fingerprint computed in the first test.
     */
    private val cert = Base64.getDecoder().decode(
        "MIIBMjCB2KADAgECAgkAta/c+otMlT0wCgYIKoZIzj0EAwIwDDEKMAgGA1UEAxMBdDAgFw0yNjEyMTgxMTUwMDlaGA8yMTI2MTEyNDExNTAwOVowDDEKMAgGA1UEAxMBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABCi1J2WqLgSd7dVsgYmG9wbh73aoJq+qt6WVd4N4KT3xdOyayciu5c/qfHjY5/NjGbFEqt5Zf6/RzEgNa1b7hz6jITAfMB0GA1UdDgQWBBQ0F4bY6JXZgD96Rt3HRytTuJQhYTAKBggqhkjOPQQDAgNJADBGAiEAgRb2xTPKsGXmjBecViYyVajRLTlLq4y0pAYuJwbpSu4CIQDtCjE1qsqCaCOuliU+LtxLw93FoIPcdQhqXqvJ5d36WA=="
    )

    /** The shopping app's package, payment activity and prefetch service, signed with a certificate that is not its own. */
    private fun installLookAlike() {
        val pm = shadowOf(app.packageManager)
        val pkg = "in.amazon.mShop.android.shopping"
        pm.installPackage(PackageInfo().apply { packageName = pkg; signatures = arrayOf(Signature(cert)) })
        val payActivity = ComponentName(pkg, "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity")
        pm.addActivityIfNotPresent(payActivity)
        // The activity is registered for that action with the apay_deep_intent scheme and the
        // default category, so intents carrying them resolve to it through the package manager.
        pm.addIntentFilterForActivity(payActivity, IntentFilter("com.amazon.mShop.kuber.rendering.activity.PaymentRenderingService").apply { addDataScheme("apay_deep_intent"); addCategory(Intent.CATEGORY_DEFAULT) })
        val service = ComponentName(pkg, "PrefetchService")
        pm.addServiceIfNotPresent(service)
        // Registers the prefetch action on the service, so a service lookup for that action finds
        // the look-alike.
        pm.addIntentFilterForService(service, IntentFilter("com.amazon.mShop.kuber.service.PREFETCH_SERVICE"))
    }

    /**
     * Each round idles the main looper and returns the shadow WebView's last evaluated script if
     * there is one; otherwise it sleeps 20 ms, for up to 500 rounds. The return inside let leaves
     * lastJs itself, because let is inlined.
     */
    private fun lastJs(webView: WebView): String {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(webView).lastEvaluatedJavascript?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer to the page")
    }

    @Test
    fun paymentIntentNeedsUpiUrlAndTheAppsCertificate() {
        fun request(url: String) = AmazonPaymentRequest.Builder(PaymentInstrumentType.UPI, url).build()
        // The https URL fails on its scheme alone with IllegalArgumentException, before any
        // shopping app is installed.
        assertThrows(IllegalArgumentException::class.java) { PaymentManager().getAmazonPayIntent(request("https://pay?pa=a@b"), activity) }
        installLookAlike()
        // With the app installed and a valid upi URL, the call still throws APayException.
        assertThrows(APayException::class.java) { PaymentManager().getAmazonPayIntent(request("upi://pay?pa=a@b&tid=1"), activity) }
        // Formats each digest byte as two lowercase hex digits, so the 32-byte SHA-256 gives a
        // 64-character fingerprint.
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(cert).joinToString("") { "%02x".format(it) }
        // Given this certificate's own fingerprint the validator matches. The APayException above
        // therefore comes from the fingerprint the SDK expects, not from the comparison.
        assertTrue(SignatureValidator.isSignatureMatch(fingerprint, Signature(cert), app))
        // The failed payment leaves at least one MetricEvent file in the instrumentation store.
        assertTrue(EventFileStore(app).listFiles("MetricEvent").isNotEmpty())
    }

    @Test
    fun prefetchWithoutTheAppOrOnTheMainThreadFails() {
        val request = PrefetchRequest(PaymentInstrumentType.UPI.type, PaymentIntentType.PREFETCH.type)
        // With no shopping app installed, prefetch answers with code 404 instead of throwing.
        assertEquals(404, PreFetchManager().preFetch(request, app).responseCode)
        installLookAlike()
        assertEquals(420, PreFetchManager().preFetch(request, app).responseCode)   // the test runs on the main thread
    }

    @Test
    fun bridgeAnswersThePage() {
        installLookAlike()
        val webView = WebView(activity)
        val bridge = APayUPIBridge(BridgeComponents(activity, webView))
        // The second argument names the page function that receives the answer.
        bridge.checkAmazonPayUPIEligibility(30, "onEligible")
        val answer = lastJs(webView).removePrefix("onEligible(").removeSuffix(")")
        // The answer is a JSON string literal that holds JSON. Making it the value of "a" lets
        // JSONObject unquote it, and the inner text is then parsed as an object. For example,
        // onEligible("{\"responseCode\":410}") yields responseCode 410.
        val json = JSONObject(JSONObject("{\"a\":$answer}").getString("a"))
        // The look-alike app is reported as ineligible with code 410 and an update message.
        assertEquals("false 410 Update your Amazon app to use UPI",
            "${json.getBoolean("responseValue")} ${json.getInt("responseCode")} ${json.getString("responseDetails")}")

        // The 7 comes back as the first argument of window.onActivityResult.
        bridge.payWithAmazonPayUPI("upi://pay?pa=a@b", 7)
        val call = lastJs(webView)
        assertTrue(call, call.startsWith("window.onActivityResult('7', '0', atob('"))
        // The third argument is base64 wrapped in atob(...); decoding it gives a JSON object whose
        // error names the failed charge-intent step.
        val payload = String(Base64.getDecoder().decode(call.substringAfter("atob('").substringBefore("')")))
        assertEquals("Exception in AmazonPayCharge.getChargeIntent", JSONObject(payload).getString("error"))
    }

    @Test
    fun crashIsStoredEncryptedAndPassedOn() {
        // The previous default handler is saved and restored in finally so that later tests get it
        // back.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var passedOn: Throwable? = null
        // A recording handler becomes the default before CrashLogHandler is created, so the test
        // sees whatever it forwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        val crash = RuntimeException("boom")
        try {
            // Invoked directly, without a real thrown exception; it must pass the very same
            // Throwable on to the default handler.
            CrashLogHandler(app).uncaughtException(Thread.currentThread(), crash)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertSame(crash, passedOn)
        val store = EventFileStore(app)
        // single() requires exactly one CrashEvent file in the store.
        val stored = JSONObject(store.readFile(store.listFiles("CrashEvent").single(), "CrashEvent"))
        // The stored record must have exactly these four keys, with no plain crash text beside the
        // encrypted data.
        assertEquals(setOf("encryptedData", "iv", "encryptedSessionKey", "clientId"), stored.keys().asSequence().toSet())
    }
}
