package com.calvitor.rummy.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class PaymentStartResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data?
) {
    /**
     * sdkPayload is handed on to the payment SDK as it came, so it is kept as raw JSON.
     */
    data class Data(
        @SerializedName("orderId") val orderId: String?,
        @SerializedName("sdkPayload") val sdkPayload: JsonElement?
    )
}
