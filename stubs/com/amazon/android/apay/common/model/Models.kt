package com.amazon.android.apay.common.model

import com.amazon.android.apay.common.model.constant.PaymentInstrumentType

// Stand-ins for the UPI payment SDK's request/response models (no registry serves the SDK):
// AmazonPaymentRequest, PrefetchRequest, PrefetchResponse, AppValidationResponse.
// PrefetchRequest/PrefetchResponse go to and come from the shopping app as JSON (Gson, by field name).

class AmazonPaymentRequest private constructor(val paymentUrl: String?) {
    class Builder(paymentInstrumentType: PaymentInstrumentType, private var paymentUrl: String?) {
        fun paymentUrl(paymentUrl: String?) = apply { this.paymentUrl = paymentUrl }
        fun build() = AmazonPaymentRequest(paymentUrl)
    }
}

class PrefetchRequest(val instrumentType: String, val intentType: String)

class PrefetchResponse(val responseValue: Boolean, val responseCode: Int, val responseDetails: String)

class AppValidationResponse(val isAmazonPresent: Boolean, val amazonPositionInList: Int)
