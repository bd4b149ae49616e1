package com.amazon.android.amazonpay.operation

import android.content.Context
import com.amazon.android.apay.common.model.PrefetchRequest
import com.amazon.android.apay.common.model.PrefetchResponse
import com.amazon.android.apay.upi.manager.PreFetchManager

// Stand-in for the UPI payment SDK's public prefetch facade (no registry serves the SDK).
object AmazonPayUPI {
    @JvmStatic
    fun prefetch(request: PrefetchRequest, context: Context): PrefetchResponse =
        PreFetchManager().preFetch(request, context)
}
