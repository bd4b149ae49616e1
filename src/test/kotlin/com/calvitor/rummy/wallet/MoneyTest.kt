/*
 * Drives the app's wallet screens under Robolectric against the Backend and Money objects. wallet
 * creates a user and saves its id and session token the way the app does, so the app starts logged
 * in, then opens the wallet from Home's toolbar. The tests cover balances and KYC gating, adding
 * cash through a payment that fails and then succeeds, refusing bad amounts, the withdrawal TDS
 * preview, and the transaction history's filters and paging.
 */
package com.calvitor.rummy.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.home.KycVerifyActivity
import com.calvitor.rummy.host.Host
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import `in`.dortarix.hyperinteg.HyperServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.Backend
import standin.Money
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MoneyTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Host.
     */
    private val host = Host()

    /** A new user's saved session (as the app saves it), the app started, and the wallet opened from Home's toolbar. */
    private fun wallet(mobile: String, seed: (Backend.User) -> Unit = {}): Backend.User {
        // The seed lambda runs under the Backend lock as soon as the user exists, before the app
        // starts, so its credits show on the first load.
        val user = synchronized(Backend) { Backend.newUser(mobile, null).also(seed) }
        val prefs = SharedPrefManager(RuntimeEnvironment.getApplication())
        prefs.saveSharedPrefData(Constants.USER_ID, user.id)
        prefs.saveSharedPrefData(Constants.TOKEN, synchronized(Backend) { Backend.session(user) })
        host.start().tap("toolbar")
        return user
    }

    /**
     * Joins the text of each named TextView with single spaces; the cast throws if find returns
     * another kind of view.
     */
    private fun texts(vararg ids: String) = ids.joinToString(" ") { (host.find(it) as TextView).text }

    private fun until(text: String) {
        // Checks up to 30 times, 300 ms apart, then fails with the screen dump.
        repeat(30) { if (host.screen().contains(text)) return; host.wait(300) }
        throw AssertionError("\"$text\" never shows\n" + host.screen())
    }

    /**
     * Reads the amount of each row the RecyclerView has laid out, so rows off the screen are not
     * counted.
     */
    private fun rows(): List<String> = host.activity.findViewById<RecyclerView>(R.id.rec_trans).let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.tr_amount).text.toString() }
    }

    @Test
    fun walletShowsBalancesAndWithdrawsOnlyAfterKyc() {
        // The type-1 and type-2 credits show as deposit and winnings, 250 + 100 = 350, with no
        // bonus.
        val user = wallet("9100000001") { Money.credit(it.id, 1, 250); Money.credit(it.id, 2, 100) }
        assertEquals("₹350 ₹250 ₹100 ₹0", texts("total_tv", "deposit_tv", "winning_tv", "bonus_tv"))
        host.tap("Verify Kyc")
        assertTrue(host.activity is KycVerifyActivity)
        // KYC is set on the backend directly, so going back and tapping withdraw now opens the
        // withdrawal screen.
        synchronized(Backend) { user.kycVerified = true }
        host.back().tap("withdraw_btn")
        assertTrue(host.activity is WithdrawalActivity)
    }

    @Test
    fun addingMoneyEndsUnpaidUntilThePaymentGoesThrough() {
        val user = wallet("9100000002")
        host.tap("add_cash_btn").tap("rs_500")
        // The 500 is split into 390.62 of deposit and 109.38 of GST, which add up to the 500.0 to
        // pay.
        assertEquals("₹390.62 ₹109.38 ₹500.0", texts("txt_dep", "txt_gst", "amt_to_pay"))
        host.tap("btn_add_money")
        until("Payment failed")
        // The failed payment leaves no wallet for the user, or a total of 0.
        assertEquals(0, synchronized(Backend) { Money.wallets[user.id]?.total ?: 0 })
        // The paid flag makes the retry succeed; the finally block resets it even if the wait
        // fails.
        HyperServiceHolder.paid = true
        try {
            host.tap("Try again")
            until("Payment successful")
        } finally {
            HyperServiceHolder.paid = false
        }
        assertEquals("₹500", texts("total_bal_tv"))
        host.tap("OK")
        assertEquals("₹500", texts("total_tv"))
        // Exactly one type-1 entry of 500 is logged, so the failed attempt logged no deposit.
        assertEquals(listOf(500), synchronized(Backend) { Money.log.filter { it.user == user.id && it.type == 1 }.map { it.deposit } })
    }

    @Test
    fun anEmptyOrNonNumericAmountIsRefused() {
        val user = wallet("9100000003")
        // An empty amount and one with a letter both get the same toast, and neither creates an
        // order.
        for (amount in listOf("", "12a")) {
            host.tap("add_cash_btn").type("enter_amt_et", amount).tap("btn_add_money")
            assertEquals("Please Select amount to continue", ShadowToast.getTextOfLatestToast())
            host.back()
        }
        assertTrue(synchronized(Backend) { Money.orders.values.none { it.user == user } })
    }

    @Test
    fun withdrawalPreviewShowsTheTds() {
        wallet("9100000004") { it.kycVerified = true; Money.credit(it.id, 1, 500); Money.credit(it.id, 2, 1000) }
        // A lone dot counts as no amount.
        host.tap("withdraw_btn").type("amt_entered_et", ".").tap("bank_withdrawal_rl").tap("withdrawal_btn")
        assertTrue(host.screen().contains("Please enter amount"))
        host.type("amt_entered_et", "300").tap("withdrawal_btn")
        assertEquals("₹300 0.0 300.0", texts("requested_amt", "tds_amt", "final_withdrawal_amt"))
        host.tap("cancel_tv").type("amt_entered_et", "800").tap("withdrawal_btn")
        // TDS is 0 on 300 and 90 on 800, and the final amount is the request less the TDS.
        assertEquals("₹800 90.0 710.0", texts("requested_amt", "tds_amt", "final_withdrawal_amt"))
    }

    @Test
    @Config(qualifiers = "h2000dp")   // a tall screen: every row shows
    fun historyFiltersByTypeAndDaysAndOpensARow() {
        // Milliseconds in one day.
        val day = 86_400_000L
        wallet("9100000005") {
            Money.credit(it.id, 1, 200)
            Money.credit(it.id, 2, 75, Date(System.currentTimeMillis() - 10 * day))
            Money.credit(it.id, 1, 50, Date(System.currentTimeMillis() - 20 * day))
        }
        host.tap("trans_hist_lin")
        // Rows run newest first: today's 200, then the 75 from ten days back, then the 50 from
        // twenty days back.
        assertEquals(listOf("+₹200", "+₹75", "+₹50"), rows())
        host.tap("winning_tv")
        // The winnings tab keeps only the type-2 credit.
        assertEquals(listOf("+₹75"), rows())
        host.tap("filter_img").tap("deposit_tv_filter").tap("last_7_days_tv_filter").tap("apply_tv")
        // Deposits from the last 7 days leave only today's 200, because the other deposit is
        // twenty days old.
        assertEquals(listOf("+₹200"), rows())
        host.tap("+₹200")
        assertTrue(host.activity is TransactionDetailsActivity)
        assertEquals("Deposit +₹200 ₹200", texts("txt_title", "txt_amount", "tr_deposit"))
    }

    @Test
    fun historyLoadsTheNextPageAtTheLastRow() {
        // Thirteen deposits of 1 to 13 rupees, each made i minutes back, so 1 is the newest and 13
        // the oldest.
        wallet("9100000006") { for (i in 1..13) Money.credit(it.id, 1, i, Date(System.currentTimeMillis() - i * 60_000L)) }
        host.tap("trans_hist_lin")
        repeat(2) { host.activity.findViewById<RecyclerView>(R.id.rec_trans).scrollBy(0, 5000); host.settle() }   // the user scrolls to the end
        // Two scrolls to the end load the next page, whose last rows are the two oldest deposits.
        assertEquals(listOf("+₹12", "+₹13"), rows().takeLast(2))
    }
}
