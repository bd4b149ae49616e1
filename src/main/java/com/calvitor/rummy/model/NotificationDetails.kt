package com.calvitor.rummy.model

import com.google.gson.annotations.SerializedName

/**
 * One inbox entry, as AdapterNotification shows it.
 */
data class NotificationDetails(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("created_date") val created_date: String?
)
