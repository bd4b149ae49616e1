/*
 * Walks the app's KYC screens under Robolectric as a user would. Each test puts records into
 * Backend and Kyc under Backend's lock and saves a session so the launcher opens home. It then
 * taps and types through Host, which settles the main thread after each step, and checks the top
 * activity, the shown views and what Backend kept. Each test uses its own mobile number because
 * home reuses any user already in Backend.users.
 */
package com.calvitor.rummy.home

import android.app.DatePickerDialog
import android.content.Intent
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calvitor.rummy.BankVerifyActivity
import com.calvitor.rummy.PanVerifyActivity
import com.calvitor.rummy.host.Host
import com.calvitor.rummy.kyc.GameplayKycDigilockerActivity
import com.calvitor.rummy.kyc.KycMainActivity
import com.calvitor.rummy.kyc.KycUploadSuccessActivity
import com.calvitor.rummy.kyc.WithdrawKycVerificationActivity
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.calvitor.rummy.wallet.WithdrawalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import standin.Kyc
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class KycTest {
    private val host = Host()

    /** The app started with a saved session for [mobile]; home opens. */
    private fun home(mobile: String): Backend.User {
        // An existing user is kept, so records a test put in Kyc beforehand stay attached to it.
        val user = synchronized(Backend) { Backend.users[mobile] ?: Backend.newUser(mobile, null) }
        val prefs = SharedPrefManager(RuntimeEnvironment.getApplication())
        // Both values are saved before start, so the launcher finds a session when it opens.
        prefs.saveSharedPrefData(Constants.USER_ID, user.id)
        prefs.saveSharedPrefData(Constants.TOKEN, synchronized(Backend) { Backend.session(user) })
        host.start()
        return user
    }

    /** Home, then the profile tab's KYC row: the KYC status screen. */
    private fun kyc(mobile: String): Backend.User = home(mobile).also {
        host.tap("profile").tap("kyc_lin")
        assertTrue(host.activity is KycVerifyActivity)
    }

    @Test
    fun panVerificationFlipsTheStatusAndOpensBankVerification() {
        val user = kyc("9200000001")
        // The bank step stays disabled until a PAN is on record.
        assertFalse(host.find("verified_bank_btn").isEnabled)
        host.tap("verified_pan_btn").type("pan_no_et", "abcde1234f").type("pan_name_et", "Asha Rao").tap("pan_dob_et")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(1990, 4, 12)
        host.tap("OK")
        assertEquals("1990-05-12", (host.find("pan_dob_et") as EditText).text.toString())
        // Once Backend accepts, the PAN screen finishes and Host resumes the status screen below
        // it.
        host.tap("verify_btn")
        assertTrue(host.activity is KycVerifyActivity)
        assertTrue(host.find("verified_pan_success_new").isShown)
        // The number typed in lower case is kept in upper case; the !! fails the test if no record
        // was made.
        assertEquals("ABCDE1234F", synchronized(Backend) { Kyc.pans[user]!!.number })
        assertTrue(host.tap("verified_bank_btn").activity is BankVerifyActivity)
    }

    @Test
    fun bankVerificationFlipsTheStatusAndWithdrawalOpens() {
        val user = synchronized(Backend) { Backend.newUser("9200000002", null) }
        // Seeding the PAN before kyc runs lets home find this user with it, which enables the bank
        // step without the PAN screens; LocalDate months start at 1, so 5 is May.
        synchronized(Backend) { Kyc.pans[user] = Kyc.Pan("ABCDE1234F", "Asha Rao", LocalDate.of(1990, 5, 12)) }
        // Verifying an empty form first shows the app's own message.
        kyc("9200000002").also { host.tap("verified_bank_btn").tap("verify_btn") }
        assertTrue(host.screen().contains("Please enter name"))
        host.type("account_name_et", "Asha Rao").type("account_no_et", "123456789012").type("ifsc_et", "sbin1234").tap("verify_btn")
        assertTrue(host.screen().contains("Invalid IFSC code"))   // the backend's refusal, shown on the form
        // An 11-character code is accepted where the 8-character one was refused.
        host.type("ifsc_et", "sbin0001234").tap("verify_btn")
        assertTrue(host.find("verified_bank_success_new").isShown)
        // wait moves the app's clock 5000 ms at once, so its timers and polls fire before the menu
        // is opened.
        host.back().wait(5000).tap("menu").tap("Withdrawal")   // the side menu reads the profile's KYC state
        assertTrue(host.activity is WithdrawalActivity)
    }

    @Test
    fun emptyOrMalformedPanIsRefused() {
        kyc("9200000003").also { host.tap("verified_pan_btn").tap("verify_btn") }
        assertTrue(host.screen().contains("Please enter PAN number"))
        // The number ends in a digit where the accepted one ends in a letter, and the screen stays
        // open; the date goes straight into its field.
        host.type("pan_no_et", "ABCDE12345").type("pan_dob_et", "1990-05-12").type("pan_name_et", "Asha Rao").tap("verify_btn")
        assertTrue(host.activity is PanVerifyActivity)
        host.back()
        assertFalse(host.find("verified_bank_btn").isEnabled)
    }

    @Test
    fun aadhaarAutoReachesSuccessAndManualTheUpload() {
        kyc("9200000004").also { host.tap("aadhaar_kyc_const").tap("continue_btn") }
        assertTrue(host.activity is AadharVerifyActivity)   // nothing chosen yet
        host.tap("aadhar_auto_const").tap("continue_btn").tap("verify_btn")
        assertTrue(host.activity is AadharSuccessfullActivity)
        host.back().back().tap("aadhar_manual_const").tap("continue_btn")
        assertTrue(host.activity is AadharManualUploadActivity)
    }

    @Test
    fun theTablesKycRequestOpensGameplayAndWithdrawKyc() {
        home("9200000005")
        // as the SDK table's "Incomplete KYC" dialog's button
        LocalBroadcastManager.getInstance(host.activity).sendBroadcast(Intent("kyc_broadcast_listener"))
        // A local broadcast is delivered on the main thread, so settle is needed before the
        // started activity is on top.
        assertTrue(host.settle().activity is KycMainActivity)
        host.tap("gameplayKyc").tap("aadhaarNotLinked").tap("continue_btn").tap("continue_btn").tap("continue_btn")
        assertTrue(host.activity is KycUploadSuccessActivity)
        host.tap("ok").back().back().tap("manualVerificationBtn").tap("continue_btn")
        assertTrue(host.activity is KycUploadSuccessActivity)
        host.tap("ok").back().tap("aadhaarLinked").tap("continue_btn")
        assertTrue(host.activity is GameplayKycDigilockerActivity)
        host.back().back().tap("withdrawKyc").tap("verify")
        assertTrue(host.activity is WithdrawKycVerificationActivity)
    }
}
