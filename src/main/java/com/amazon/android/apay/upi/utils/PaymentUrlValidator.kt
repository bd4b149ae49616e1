package com.amazon.android.apay.upi.utils

import android.content.Context
import com.amazon.android.apay.common.model.constant.ResponseCode
import java.net.URI

/**
 * Performs common assert checks
 */
internal object PaymentUrlValidator {

    /**
     * Asserts that the object should not be null, throws IllegalArgumentException otherwise
     */
    @Throws(IllegalArgumentException::class)
    fun <T : Any> requireNonNull(obj: T?, objName: String): T =
        obj ?: throw IllegalArgumentException("$objName cannot be null")

    /**
     * Asserts that the PayURL scheme should be UPI, throws IllegalArgumentException otherwise
     */
    @Throws(IllegalArgumentException::class)
    fun validatePayUrl(paymentUrl: String?, context: Context) {
        try {
            // Only URLs whose scheme is "upi", in any letter case, pass; a null or malformed URL
            // throws and ends in the catch below.
            require("upi".equals(URI(paymentUrl).scheme, true))
        } catch (ex: Exception) {
            // The failure is logged with the bad-request code as key before being rethrown.
            MetricEventLogger.logMetricEvent(
                event = "validatePayUrlException",
                operationName = "Validation",
                context = context,
                key = ResponseCode.BAD_REQUEST.responseCode.toString(),
                value = ex.stackTraceToString(),
                request = null
            )
            // All failures surface as IllegalArgumentException, with the original error kept as
            // cause.
            throw IllegalArgumentException("The supplied paymentUrl is invalid", ex)
        }
    }
}
