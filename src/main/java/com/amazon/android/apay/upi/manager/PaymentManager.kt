/*
 * Builds the explicit Intent that opens the payment screen of the target app for a payment URL.
 * After validating the Activity and URL and installing CrashLogHandler once, it tries two intent
 * shapes in turn, each vetted by SignatureValidator.isTrustedIntent, logging metric events along
 * the way, and throws an APayException if neither passes.
 */
package com.amazon.android.apay.upi.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri

import com.amazon.android.apay.common.exception.APayException
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.android.apay.common.model.constant.ResponseCode
import com.amazon.android.apay.upi.exception.CrashLogHandler
import com.amazon.android.apay.upi.utils.MetricEventLogger
import com.amazon.android.apay.upi.utils.PaymentUrlValidator
import com.amazon.android.apay.upi.utils.SignatureValidator

class PaymentManager {

    // get intent for payment
    fun getAmazonPayIntent(amazonPaymentRequest: AmazonPaymentRequest, activity: Activity): Intent {
        val signatureValidator = SignatureValidator
        val paymentUrlValidator = PaymentUrlValidator
        val metricEventLogger = MetricEventLogger
        paymentUrlValidator.requireNonNull(activity, "Activity")
        val applicationContext = activity.applicationContext
        // The type check stops repeated calls from installing another handler that would capture
        // an earlier CrashLogHandler as its fallback and report each crash twice.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashLogHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(applicationContext))
        }
        metricEventLogger.logMetricEvent("sdkIntentInitiate", "GetAmazonPayIntent", activity, amazonPaymentRequest)
        paymentUrlValidator.validatePayUrl(amazonPaymentRequest.paymentUrl, activity)
        // First shape: the action plus a fixed deep-link URI, so the payment URL is not part of
        // the data checked next.
        val intent = Intent("com.amazon.mShop.kuber.rendering.activity.PaymentRenderingService")
        intent.data = Uri.parse("apay_deep_intent://pay")
        // Here the check runs before a component is set; in the fallback branch the component is
        // set first and the explicit intent is checked.
        if ((signatureValidator.isTrustedIntent(intent, activity))) {
            intent.component = ComponentName(
                "in.amazon.mShop.android.shopping",
                "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity"
            )
            // In this shape the payment URL travels only in the encryptedUri extra.
            intent.putExtra("encryptedUri", amazonPaymentRequest.paymentUrl)
            metricEventLogger.logMetricEvent(
                "sdkRenderingContainerAvailableViaNewScheme",
                "GetAmazonPayIntent",
                activity,
                amazonPaymentRequest
            )
            metricEventLogger.logMetricEvent(
                "sdkRenderingContainerAvailable",
                "GetAmazonPayIntent",
                activity,
                amazonPaymentRequest
            )
        } else {
            val encryptedUrl = amazonPaymentRequest.paymentUrl
            // Fallback shape: the same target component, but the data becomes the payment URL
            // itself, and the intent is checked again.
            intent.component = ComponentName(
                "in.amazon.mShop.android.shopping",
                "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity"
            )
            intent.data = Uri.parse(encryptedUrl)
            if ((signatureValidator.isTrustedIntent(intent, activity))) {
                metricEventLogger.logMetricEvent(
                    "sdkRenderingContainerAvailableViaOldScheme",
                    "GetAmazonPayIntent",
                    activity,
                    amazonPaymentRequest
                )
                metricEventLogger.logMetricEvent(
                    "sdkRenderingContainerAvailable",
                    "GetAmazonPayIntent",
                    activity,
                    amazonPaymentRequest
                )
            } else {
                val exception = APayException(
                    APayException.ExceptionType.APP_NOT_FOUND,
                    "Could not find Amazon Shopping app in user's device"
                )
                // The failure is logged with the exception's stack trace before it is thrown to
                // the caller.
                metricEventLogger.logMetricEvent(
                    "sdkRenderingContainerUnavailable",
                    "GetAmazonPayIntent",
                    activity,
                    amazonPaymentRequest,
                    ResponseCode.APP_NOT_UPDATED.responseCode.toString(),
                    exception.stackTraceToString()
                )
                throw exception
            }
        }
        // Reached only when one of the two checks passed.
        metricEventLogger.logMetricEvent("sdkIntentCreationSuccessful", "GetAmazonPayIntent", activity, amazonPaymentRequest)
        return intent
    }
}
