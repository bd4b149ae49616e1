package com.amazon.apay.instrumentation.model

import android.content.Context

// Stand-in for the instrumentation library's ClientSdkData (no registry serves it): who logs the events.
class ClientSdkData(
    val clientId: String,
    val context: Context,
    val clientSdkIdentifier: String,
    val clientSdkVersion: String,
    val clientMetaData: String
)
