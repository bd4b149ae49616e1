package com.amazon.android.apay.upi.service

import android.os.IInterface

// Stand-in for the UPI payment SDK's ConnectionListener (no registry serves the SDK).
interface ConnectionListener {
    fun onConnected(serviceInterface: IInterface)
    fun onDisconnected(invalidAttempt: Boolean)
}
