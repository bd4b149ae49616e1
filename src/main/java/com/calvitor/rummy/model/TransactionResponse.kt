/*
 * Server reply for the wallet history; data is a nullable list of TransactionData, left null when
 * the key is absent.
 */
package com.calvitor.rummy.model

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("errorType") val errorType: Int?,
    @SerializedName("data") val data: ArrayList<TransactionData>?
)
