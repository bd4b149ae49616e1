package com.calvitor.rummy.model

import com.google.gson.annotations.SerializedName

/**
 * The server's plain answer; errorType 400 means the session has expired.
 */
data class CommonResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("errorType") val errorType: Int?
)
