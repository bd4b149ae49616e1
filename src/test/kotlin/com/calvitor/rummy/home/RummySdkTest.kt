/*
 * Drives the rummy SDK from home's tiles under Robolectric. The helper home gives the user a
 * Platform player holding 120 cash, saves a session and starts the app. sdkHome taps a tile and
 * expects the SDK's HomeActivity. Tests check each tile's tab and the balance, a failed init after
 * the player token is altered, and the way to add cash and come back. They also cover the
 * broadcasts the SDK and the app exchange and the events Platform collects.
 */
package com.calvitor.rummy.home

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.calvitor.rummy.host.Host
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.gl.rummy_middleware.RummyInstance
import com.gl.rummy_middleware.RummyStatusListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.Platform
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class RummySdkTest {
    private val host = Host()

    /** The app started with a saved session: home opens on the rummy tile, which signs in to the SDK's platform. */
    private fun home(mobile: String): Host {
        val user = synchronized(Backend) { Backend.users[mobile] ?: Backend.newUser(mobile, null) }
        // Cash is set even for an existing player, so the header reads ₹ 120 in every test that
        // starts here.
        synchronized(Platform) { Platform.players.getOrPut(user.id) { Platform.Player(user.id, mobile) }.cash = BigDecimal(120) }
        val prefs = SharedPrefManager(RuntimeEnvironment.getApplication())
        prefs.saveSharedPrefData(Constants.USER_ID, user.id)
        prefs.saveSharedPrefData(Constants.TOKEN, synchronized(Backend) { Backend.session(user) })
        return host.start()
    }

    private fun tile() = (host.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RummyTileFragment>().single()

    /**
     * wait moves the app's clock 1500 ms at once and then settles, before the SDK screen is
     * checked.
     */
    private fun sdkHome(tile: String): Host = host.tap(tile).wait(1500).also {
        assertTrue(host.activity is com.gl.rummy_middleware.HomeActivity)
    }

    @Test
    fun rummyTileSignsInAndEachTileOpensTheSdkOnItsTab() {
        home("9100000001")
        // Each tile opens the SDK on its own page: point 0, pool 1, deal 2.
        for ((tile, page) in listOf("point" to 0, "pool" to 1, "deal" to 2)) {
            sdkHome(tile)
            assertEquals(page, (host.find("viewPager") as ViewPager).currentItem)
            assertEquals("₹ 120", (host.find("tv_balance_header_lobby_tourney") as TextView).text.toString())
            assertTrue(host.back().activity is HomeActivity)
        }
        sdkHome("tournament")
        assertTrue(host.find("tv_cash_tournament").isShown)
        assertEquals(1, (host.find("pager_banner") as ViewPager).adapter!!.count)   // the tile's promotions
    }

    @Test
    fun aBadPlayerTokenFailsTheInit() {
        home("9100000002")
        val tile = tile()
        // Only the token's value is swapped, e.g. "exchange_token":"abc" becomes
        // "exchange_token":"forged"; clearing the flag makes the next click initialise again with
        // this payload.
        tile.payloadString = tile.payloadString.replace(Regex("\"exchange_token\":\"[^\"]*\""), "\"exchange_token\":\"forged\"")
        tile.isRummySdkInitialized = false
        host.find("pool").performClick()
        val listener = RummyInstance.getInstance().rummyStatusListener
        var reason: String? = null
        // Every call goes to the original listener and only the failure callback is wrapped, so
        // the reason is recorded while the app still gets its callback; it is swapped in before
        // settle runs the init's reply.
        RummyInstance.getInstance().rummyStatusListener = object : RummyStatusListener by listener {
            override fun onFailRummyInit(r: String?) = listener.onFailRummyInit(r).also { reason = r }
        }
        host.settle()
        assertEquals("Error in auth/player -> com.android.volley.AuthFailureError", reason)
        // A failed init leaves the flag false and the app on its own home.
        assertFalse(tile.isRummySdkInitialized)
        assertTrue(host.activity is HomeActivity)
    }

    @Test
    fun sdkHomeAddsCashThroughTheAppAndExitsToIt() {
        home("9100000003")
        sdkHome("deal").tap("root_add_cash")
        assertTrue(host.activity is AddMoneyActivity)
        host.back()
        assertTrue(host.tap("Exit").activity is HomeActivity)
    }

    @Test
    fun sdkHomeShowsHowToPlayFilesAReportAndShowsBalanceUpdates() {
        home("9100000004")
        // sdkHome returns the Host, whose top activity is the SDK's home, used here as the
        // broadcasts' context.
        val broadcasts = LocalBroadcastManager.getInstance(sdkHome("point").activity)
        broadcasts.sendBroadcast(Intent("how_to_play").putExtra("game_type", "points"))   // as the lobby's info icon
        host.settle()
        assertTrue(shadowOf(host.find("club_info_webview") as WebView).lastLoadDataWithBaseURL.data.contains("Points rummy"))
        host.back()
        broadcasts.sendBroadcast(Intent("GAME_ROOM_REPORT_PROBLEM").putExtra("TableId", "T7").putExtra("Message", "stuck"))
        broadcasts.sendBroadcast(Intent("BALANCE_UPDATE").putExtra("user_balance", "95"))
        host.settle()
        // The ticket's message joins its parts with underscores: the table id, a part no extra
        // here supplies (null), a fixed text, the message, then more that the check ignores.
        assertTrue(synchronized(Platform) { Platform.tickets.last().message }.startsWith("T7_null_ISSUE FROM GAME SCREEN_stuck_"))
        assertEquals("₹ 95", (host.find("tv_balance_header_lobby_tourney") as TextView).text.toString())
    }

    @Test
    fun sdkEventsReachTheCollector() {
        home("9100000005")
        // Platform.events may already hold earlier events, so only those after this count are
        // checked.
        val before = synchronized(Platform) { Platform.events.size }
        sdkHome("tournament").tap("iv_tournament_show_filter")
        val names = synchronized(Platform) { Platform.events.drop(before).map { it.asJsonObject["event_name"].asString } }
        // The list of names is the failure message, showing what was collected.
        assertTrue(names.toString(), names.containsAll(listOf("app_open", "device_session_created", "rummy_filter_pop_up_open")))
    }
}
