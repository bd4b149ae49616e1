/*
 * Holds the retry limit for reaching the prefetch service and the fixed failed PrefetchResponse
 * values the prefetch flow returns, each built from false plus the code and message of one
 * ResponseCode entry.
 */
package com.amazon.android.apay.upi.constants

import com.amazon.android.apay.common.model.PrefetchResponse
import com.amazon.android.apay.common.model.constant.ResponseCode

object PrefetchConstants {

    // attempts to reach the prefetch service; the last one is forced
    const val MAX_PREFETCH_RETRY_COUNT = 4

    /**
     * Default result of a prefetch when no attempt produces an answer or an unexpected exception
     * ends it.
     */
    val featureNotEnabledResponse = PrefetchResponse(
        false,
        ResponseCode.FEATURE_NOT_ENABLED.responseCode,
        ResponseCode.FEATURE_NOT_ENABLED.details
    )

    val appNotFoundResponse = PrefetchResponse(
        false,
        ResponseCode.APP_NOT_FOUND.responseCode,
        ResponseCode.APP_NOT_FOUND.details
    )

    val appNotUpdatedResponse = PrefetchResponse(
        false,
        ResponseCode.APP_NOT_UPDATED.responseCode,
        ResponseCode.APP_NOT_UPDATED.details
    )
}
