/*
 * Application class that enables Hilt dependency injection for the app.
 */
package com.calvitor.rummy

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ApplicationMain : Hilt_ApplicationMain() {
    val adId="YOUR_AD_ID"
    override fun onCreate() {
        super.onCreate()
    }
}
