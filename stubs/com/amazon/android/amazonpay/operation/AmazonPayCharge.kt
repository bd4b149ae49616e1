package com.amazon.android.amazonpay.operation

import android.app.Activity
import android.content.Intent
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.android.apay.upi.manager.PaymentManager

// Stand-in for the UPI payment SDK's public charge facade (no registry serves the SDK).
object AmazonPayCharge {
    @JvmStatic
    fun getChargeIntent(request: AmazonPaymentRequest, activity: Activity): Intent =
        PaymentManager().getAmazonPayIntent(request, activity)
}
