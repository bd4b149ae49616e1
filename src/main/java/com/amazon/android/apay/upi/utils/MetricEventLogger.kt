package com.amazon.android.apay.upi.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.apay.instrumentation.logger.KuberMetricEventsLogger
import com.amazon.apay.instrumentation.model.ClientSdkData
import org.json.JSONObject

/**
 * Logger class to intercept events that needs to be logged.
 */
internal object MetricEventLogger {
    val instance get() = this

    /**
     * Build client metric event and pass it on to the Kuber metric logger.
     *
     * @param event: Name of the event to be logged.
     * @param operationName: Name of operation for the event.
     * @param context: Android context handle.
     * @param request: Payment request object.
     * @param key: Additional key if needed.
     * @param value: Value for the additional key if exist.
     *
     */
    fun logMetricEvent(
        event: String,
        operationName: String,
        context: Context,
        request: AmazonPaymentRequest? = null,
        key: String? = null,
        value: String? = null
    ) {

        // A logger instance is requested on every call, built from fresh SDK data for this context
        // and request.
        val instance = KuberMetricEventsLogger.Companion.getInstance(buildSdkData(context, request))
        // The extra pair is attached only when both key and value are non-empty; otherwise it is
        // dropped and the event goes out without it.
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            instance.addMetricEvent(event, operationName, key, value)
        } else {
            instance.addMetricEvent(event, operationName)
        }
    }

    /**
     * Build the client SDK data with device and transaction metadata.
     *
     * @param context: Android context handle.
     * @param request: Payment request object.
     */
    @SuppressLint("HardwareIds")
    fun buildSdkData(context: Context, request: AmazonPaymentRequest?): ClientSdkData {
        val metaData = JSONObject()

        // A failure reading the device id is swallowed so that logging never throws; the field is
        // then left out.
        val deviceId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        deviceId?.let { metaData.put("deviceUniqueIdentification", it) }

        // Transaction fields are added only when a request is given; a missing or unparsable URL
        // gives null values for them.
        request?.let {
            val uri = try {
                Uri.parse(request.paymentUrl)
            } catch (e: Exception) {
                null
            }
            // Query parameters tid, mc and tr of the payment URL are copied under readable key
            // names.
            metaData.put("transactionId", uri?.getQueryParameter("tid"))
            metaData.put("merchantCategory", uri?.getQueryParameter("mc"))
            metaData.put("transactionReferenceId", uri?.getQueryParameter("tr"))
        }

        // The client id must be a key of ClientPublicKeys.publicKeys, since the encryptor looks
        // the public key up by it.
        return ClientSdkData(
            clientId = "CLIENT_ID_PLACEHOLDER_1",
            context = context,
            clientSdkIdentifier = "com.amazon.android.apay.upi",
            clientSdkVersion = "D.1.0.3",
            clientMetaData = metaData.toString()
        )
    }
}
