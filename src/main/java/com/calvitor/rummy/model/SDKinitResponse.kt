package com.calvitor.rummy.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SDKinitResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(@SerializedName("payload") val payload: Payload?)

    /**
     * params is handed on to the rummy SDK as it came, so it is kept as raw JSON.
     */
    data class Payload(@SerializedName("params") val params: JsonElement?)
}
