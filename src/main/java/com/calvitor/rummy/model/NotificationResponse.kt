/*
 * Server reply carrying the notification list; data and its list may each be null, so a reader
 * must check both before taking entries.
 */
package com.calvitor.rummy.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("errorType") val errorType: Int?,
    @SerializedName("data") val data: Data?
) {
    data class Data(@SerializedName("list") val list: ArrayList<NotificationDetails>?)
}
