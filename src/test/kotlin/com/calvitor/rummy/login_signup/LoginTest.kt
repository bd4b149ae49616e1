/*
 * Drives the login flow against the Backend object: OTP login by mobile number, resending,
 * referral codes, Google sign-in with known and new emails, saved sessions and logout. Every test
 * uses one shared Host, typing and tapping by view id or visible text, then checks the resulting
 * activity and what Backend recorded. A saved session is set up by writing USER_ID and TOKEN
 * through SharedPrefManager before start(), so the app finds them on launch. Setup that reads or
 * changes Backend holds its lock.
 */
package com.calvitor.rummy.login_signup

import android.view.View
import com.calvitor.rummy.home.HomeActivity
import com.calvitor.rummy.host.Host
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val host = Host()
    private val prefs = SharedPrefManager(RuntimeEnvironment.getApplication())

    /**
     * The number needs ten digits and the terms box must be ticked first; with nine digits
     * btn_login stays disabled even with the box ticked.
     */
    private fun requestOtp(mobile: String): Host =
        host.start().type("edtmobile", mobile).tap("btn_chk").tap("btn_login")

    private fun enterOtp(otp: String): Host {
        // Types one character per box, so "123456" puts "1" in et1 through "6" in et6, then
        // submits with getStarted.
        otp.forEachIndexed { i, d -> host.type("et${i + 1}", d.toString()) }
        return host.tap("getStarted")
    }

    /** A session the way the app saves it, for [user] (or one the backend doesn't know). */
    private fun savedSession(user: Backend.User?): Host {
        // With no user, the id falls back to "1" and the token to "stale", a token Backend.session
        // never issued, so the app launches holding a session the backend can't resolve.
        prefs.saveSharedPrefData(Constants.USER_ID, user?.id ?: "1")
        prefs.saveSharedPrefData(Constants.TOKEN, user?.let { synchronized(Backend) { Backend.session(it) } } ?: "stale")
        return host.start()
    }

    /**
     * Returns the user registered under the number, creating one through newUser the first time,
     * so tests can rely on it existing.
     */
    private fun user(mobile: String) = synchronized(Backend) { Backend.users[mobile] ?: Backend.newUser(mobile, null) }

    @Test
    fun savedSessionStartsAtHome() {
        assertTrue(savedSession(user("9000000001")).activity is HomeActivity)
    }

    @Test
    fun mobileLoginOpensOtpScreenWithTheNumber() {
        host.start().type("edtmobile", "987654321").tap("btn_chk")
        assertFalse(host.find("btn_login").isEnabled)
        host.type("edtmobile", "9876543211").tap("btn_login")
        assertTrue(host.activity is OtpActivity)
        assertTrue(host.screen().contains("OTP sent to 9876543211"))
    }

    @Test
    fun otpResendAndVerifyRegistersWithReferralCodeAndOpensHome() {
        val referrer = user("9000000002")
        // The referral code is typed in lower case, so registration must still find the referrer.
        requestOtp("9876543212").type("referralCode", referrer.referralCode.lowercase())
        host.tap("resendOtp")
        assertTrue(host.screen().contains("OTP sent again"))
        // The code is read from Backend.otps after the resend, so it is whatever the latest
        // request stored for this number.
        enterOtp(Backend.otps["9876543212"]!!)
        assertTrue(host.activity is HomeActivity)
        val me = Backend.users["9876543212"]!!
        assertEquals(referrer.id, me.referredBy)
        // The token the app saved must map, in Backend.sessions, to the user just registered.
        assertEquals(me, Backend.sessions[prefs.getSharedPrefData(Constants.TOKEN)])
    }

    @Test
    fun wrongOtpShowsTheError() {
        requestOtp("9876543213")
        // Picks a code that is certain to differ from the issued one: 222222 if Backend stored
        // 111111, otherwise 111111.
        enterOtp(if (Backend.otps["9876543213"] == "111111") "222222" else "111111")
        assertTrue(host.activity is OtpActivity)
        assertEquals(View.VISIBLE, host.find("otpError").visibility)
        assertTrue(host.screen().contains("Invalid OTP"))
    }

    @Test
    fun googleLoginWithAKnownEmailOpensHome() {
        user("9000000003").email = "known@mail.test"
        host.start().tap("Login with Google").google("known@mail.test")
        assertTrue(host.activity is HomeActivity)
        assertEquals("9000000003", Backend.sessions[prefs.getSharedPrefData(Constants.TOKEN)]?.mobile)
    }

    @Test
    fun googleLoginWithANewEmailRegistersThroughOtp() {
        // The terms box is ticked before the Google step and not again after it, so the tick has
        // to survive the switch to the Register with OTP screen.
        host.start().tap("btn_chk").tap("Login with Google").google("new@mail.test")
        assertTrue(host.screen().contains("Register with OTP"))
        host.type("edtmobile", "9876543214").tap("btn_login")
        enterOtp(Backend.otps["9876543214"]!!)
        assertTrue(host.activity is HomeActivity)
        // The Google email is carried through the OTP registration and stored on the new user.
        assertEquals("new@mail.test", Backend.users["9876543214"]!!.email)
    }

    @Test
    fun termsCanBeAcceptedAfterAGoogleLoginWithANewEmail() {
        host.start().tap("Login with Google").google("later@mail.test")
        // Here the box is ticked only after the Google step, on the Register with OTP screen.
        host.tap("btn_chk").type("edtmobile", "9876543215").tap("btn_login")
        assertTrue(host.activity is OtpActivity)
    }

    @Test
    fun expiredSessionShowsThePopupAndReturnsToLogin() {
        // The saved token is unknown to Backend, so the logout request is what brings up the
        // Session Expired popup.
        savedSession(null).tap("profile").tap("logout_lin").tap("yes_tv")
        assertTrue(host.screen().contains("Session Expired"))
        host.tap("OK")
        assertTrue(host.activity is LoginActivity)
    }

    @Test
    fun logoutFromProfileClearsTheSessionAndReturnsToLogin() {
        savedSession(user("9000000004"))
        val token = prefs.getSharedPrefData(Constants.TOKEN)
        host.tap("profile").tap("logout_lin").tap("yes_tv")
        assertTrue(host.activity is LoginActivity)
        assertEquals("", prefs.getSharedPrefData(Constants.TOKEN))
        // Logout must both blank the saved token and remove it from Backend.sessions.
        assertFalse(token in Backend.sessions)
    }
}
