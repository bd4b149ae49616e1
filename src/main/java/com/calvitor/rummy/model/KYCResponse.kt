package com.calvitor.rummy.model

import com.google.gson.annotations.SerializedName

data class KYCResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Data?
) {
    /**
     * Each status is "0" when not done and "2" when verified.
     */
    data class Data(
        @SerializedName("pan_verified") val pan_verified: String?,
        @SerializedName("bank_verified") val bank_verified: String?
    )
}
