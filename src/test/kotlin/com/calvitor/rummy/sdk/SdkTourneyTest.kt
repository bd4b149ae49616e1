/*
 * Covers the SDK's tournament screens: list order, registering and withdrawing, closed
 * registration, seating at the start, filters, the promo banner, the details tabs and the rebuy
 * screen. sitAndGo takes the last sit-and-go from EngineTourney. Other players register through
 * Sdk.ask, and list rows are found by their visible text, such as a "1/2" player count. Cash
 * checks follow the entry fee: 1000 falls to 975 from the list or to 900 from the details screen,
 * and returns to 1000 on withdrawal.
 */
package com.calvitor.rummy.sdk

import android.view.View
import android.view.ViewGroup
import com.tornetor.TR_LIB.R
import `in`.glg.rummy.GameRoom.TableActivityRummy
import `in`.glg.rummy.activities.TournamentDetailsActivity
import `in`.glg.rummy.utils.RummyPrefManager
import `in`.glg.rummy.activities.TournamentRebuyActivityRummy
import `in`.glg.rummy.engine.GameEngine
import standin.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineTourney
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SdkTourneyTest {
    /**
     * EngineTourney's list is read under Engine's lock because the engine changes it.
     */
    private fun sitAndGo() = synchronized(standin.Engine) { EngineTourney.tourneys.last { it.sitAndGo } }

    /** Taps the join button of the row that shows [text]. */
    private fun join(sdk: Sdk, text: String) {
        // Walks up from the matching text to its row layout and clicks that row's own join button,
        // so the right tournament is joined when many rows share one layout.
        generateSequence(sdk.host.find(text)) { it.parent as View }.first { it.id == R.id.llMainLayout }.findViewById<View>(R.id.join_tv).performClick()
        sdk.host.settle()
    }

    @Test
    fun tournamentsInStartTimeOrderRegisterAndWithdraw() {
        val sdk = Sdk("tournaments", 1000)
        val screen = sdk.host.screen()
        // Morning Cup must be present and come before Evening Cup; a missing title gives -1 from
        // indexOf, which falls outside the range.
        assertTrue(screen, screen.indexOf("Morning Cup") in 0 until screen.indexOf("Evening Cup"))
        join(sdk, "Morning Cup")
        sdk.host.tap("yes_btn")
        assertTrue(sdk.host.screen().contains("Your seat is confirmed"))
        sdk.host.tap("OK")
        assertTrue(sdk.host.screen().contains("[join_tv] button \"Registered\""))
        assertEquals(BigDecimal(975), sdk.player.cash)
        assertTrue(sdk.host.screen().contains("\"₹ 975.00\""))
        sdk.host.tap("Registered").tap("YES")
        assertTrue(sdk.host.screen().contains("Your entry has been withdrawn"))
        assertEquals(BigDecimal(1000), sdk.player.cash)
    }

    @Test
    fun aStartedTournamentRefusesRegistration() {
        val t = sitAndGo()
        // Two other players fill the two-seat sit-and-go, so its row reads 2/2.
        repeat(2) { Sdk.ask(Sdk.newPlayer(0), "register_tournament", "tournament_id" to t.id) }
        val sdk = Sdk("tournaments", 1000)
        join(sdk, "2/2")
        sdk.host.tap("yes_btn")
        assertTrue(sdk.host.screen(), sdk.host.screen().contains("Registrations for this tournament are closed."))
    }

    @Test
    fun playersAreSeatedWhenTheTournamentStarts() {
        val t = sitAndGo()
        val sdk = Sdk("tournaments", 0)
        Sdk.ask(Sdk.newPlayer(0), "register_tournament", "tournament_id" to t.id)
        // The 1/2 count shows only after settle, once the other player's registration has reached
        // the open list.
        assertTrue(sdk.host.settle().screen().contains("[players_tv] \"1/2\""))
        join(sdk, "1/2")
        // Taking the second of two seats starts the tournament, and the player's active table must
        // belong to it.
        sdk.host.tap("yes_btn")
        val table = (sdk.host.activity as TableActivityRummy).activeTableId
        assertEquals(t.id, standin.EngineLobby.tables.getValue(table).tournamentId)
    }

    @Test
    fun filtersAreSavedAndTheBannerLinksOut() {
        val sdk = Sdk("tournaments", 1000)
        sdk.host.tap("iv_tournament_show_filter").tap("ll_status_running").tap("btn_filter_apply_tournament")
        // The chosen filter is kept as JSON under FilterSelection in the SDK's prefs.
        assertTrue(RummyPrefManager.getString(sdk.host.activity, "FilterSelection", "").contains("\"str_status_running\":\"RUNNING\""))
        // With only running tournaments shown, Morning Cup drops out of the list.
        assertTrue(!sdk.host.screen().contains("Morning Cup"))
        (sdk.host.find("pager_banner") as ViewGroup).getChildAt(0).performClick()
        // The banner's click sends the deeplink given in Sdk.open, addcash, to the listener as a
        // promotion_deeplink event.
        sdk.host.settle()
        assertTrue(sdk.events.toString(), sdk.events.any { it.startsWith("promotion_deeplink") && it.contains("addcash") })
    }

    @Test
    fun detailsShowLevelsPrizesAndPlayers() {
        val sdk = Sdk("tournaments", 1000)
        sdk.host.tap("Evening Cup")
        assertTrue(sdk.host.activity is TournamentDetailsActivity)
        sdk.host.tap("cash_prize_tv")
        assertTrue(sdk.host.screen(), sdk.host.screen().contains("\"2500\"") && sdk.host.screen().contains("\"750\""))
        sdk.host.tap("schedule_tv")
        assertTrue(sdk.host.screen(), sdk.host.screen().contains("\"Level 3\""))
        // Registering from the details screen costs 100, so the cash check after it expects 900.
        sdk.host.tap("Register").tap("yes_btn").tap("OK").tap("joined_player_tv")
        assertTrue(sdk.host.screen(), sdk.host.screen().contains("\"${sdk.player.name}\"") && sdk.player.cash == BigDecimal(900))
        sdk.host.tap("Withdraw").tap("YES")
        assertEquals(BigDecimal(1000), sdk.player.cash)
    }

    @Test
    fun rebuyScreenRebuysIn() {
        val t = sitAndGo()
        val sdk = Sdk("tournaments", 100)
        Sdk.ask(Sdk.newPlayer(0), "register_tournament", "tournament_id" to t.id)
        join(sdk.also { it.host.settle() }, "1/2")
        sdk.host.tap("yes_btn")
        synchronized(Engine) { t.levelEnds = 0; EngineTourney.levels(t) }   // the level ends under the player's chips
        assertTrue(sdk.host.settle().screen(), sdk.host.screen().contains("25 cash chips will be deducted"))
        GameEngine.getInstance().stop()   // the connection drops
        // Accepting while disconnected moves to the rebuy activity, which offers the same 25-chip
        // rebuy.
        sdk.host.tap("yes_btn")
        assertTrue(sdk.host.screen(), sdk.host.activity is TournamentRebuyActivityRummy && sdk.host.screen().contains("25 cash chips will be deducted"))
        sdk.host.tap("yes_btn").wait(1000)
        // The rebuy costs 25 cash, taking 100 to 75, and leaves the player with 1500 tournament
        // chips.
        assertEquals(BigDecimal(75), sdk.player.cash)
        assertEquals(1500, t.chips[sdk.player])
        assertTrue(sdk.host.activity is TableActivityRummy)   // back at the table, through the SDK's home
    }
}
