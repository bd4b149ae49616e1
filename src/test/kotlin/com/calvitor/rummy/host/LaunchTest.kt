/*
 * Starts the app from a clean state through Host and checks that it opens on the login screen with
 * an empty mobile field, the terms box unticked and the login button disabled.
 */
package com.calvitor.rummy.host

import com.calvitor.rummy.login_signup.LoginActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun freshInstallStartsAtLogin() {
        val host = Host().start()
        assertTrue(host.activity is LoginActivity)
        val screen = host.screen()
        // The screen dump is the assertion message, so a failure prints what was actually
        // rendered.
        assertTrue(screen, screen.contains("[edtmobile] field") && screen.contains("[btn_chk] [ ]"))
        assertFalse(host.find("btn_login").isEnabled)
        FirebaseCrashlytics.getInstance().setCustomKey("table_id", "T1")   // the SDK's screens report through it
    }
}
