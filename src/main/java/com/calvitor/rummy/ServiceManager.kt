/*
 * Reports whether the active network claims internet capability. With no active network, or no
 * capabilities for it, the null result falls through to false.
 */
package com.calvitor.rummy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ServiceManager(val context: Context) {
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
