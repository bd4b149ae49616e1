/*
 * Plays two-player points tables on a fast engine clock and checks the table's extras: extra time,
 * auto-play and coming back, an opponent's auto-play count, the report-a-problem menu, and the
 * balance, battery and network indicators. autoPlayed searches EngineTable.plays for a game that
 * lists the player among its auto-plays. The After hook turns the battery flag off and empties the
 * tables, because both are shared between tests.
 */
package com.calvitor.rummy.sdk

import com.tornetor.TR_LIB.R
import `in`.glg.rummy.utils.RummyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Engine
import standin.EngineTable
import standin.Platform

@RunWith(RobolectricTestRunner::class)
class TableExtrasTest {
    private fun autoPlayed(p: Platform.Player) = synchronized(Engine) { EngineTable.plays.values.any { it.game?.autoplays?.containsKey(p) == true } }

    @After
    fun leave() {
        RummyUtils.SHOW_BATTERY_LEVEL = false
        leaveTables()
    }

    @Test
    fun myTimeRunsOutThenIAmBack() {
        val sdk = joinTable("points", "₹80", 1, "2 Players")
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        host.until("my extra time") { host.screen().contains("Player ${sdk.player.name} chosen extra time") }
        // Once extra time is granted, the turn counter shows 15 seconds.
        assertTrue(host.screen(), host.screen().contains("Your turn 15s"))
        host.until("auto-play", 30) { host.shown(R.id.iam_back_btn) }
        assertTrue(host.screen(), autoPlayed(sdk.player) && Regex("\\[iam_back_cards_tv] \"[SHCDJ]\\d+").containsMatchIn(host.screen()))
        val game = EngineTable.plays.values.single { it.table.seat(sdk.player) != null }.game!!
        host.until("auto-play's end", 40) {
            if (host.shown(R.id.iam_back_btn) && host.find("iam_back_btn").isEnabled) host.find("iam_back_btn").performClick()
            !autoPlayed(sdk.player) && !host.shown(R.id.iam_back_btn)
        }
        host.settle(1500, 1500)   // "I am back" fetches the table details again
        host.until("the engine's hand after an auto-pick from the open pile", 5) { host.holds(game.hands.getValue(sdk.player)) }   // the open card alone
        // The player is still among those playing after coming back.
        assertTrue(sdk.player in game.playing)
    }

    @Test
    fun anOpponentsExtraTimeAndAutoPlayCount() {
        // The other player only joins and never acts, so its turns run out.
        val other = Sdk.newPlayer(1000)   // seated, never plays
        val host = joinTable("points", "₹80", 8, "2 Players") {
            Sdk.ask(other, "search_join_table", "table_id" to "1", "max_players" to "2", "buyinamount" to "80")
        }.host
        val seen = HashSet<String>()
        host.until("the opponent's auto-play", 60) {
            // Plays the player's own turns so the game keeps going while waiting for the opponent.
            if (host.myTurn()) host.pickAndDiscard()
            if (host.screen().contains("Player ${other.name} chosen extra time")) seen += "extra time"
            // Stops once the counter shows the opponent's first of five auto-plays.
            host.screen().contains("[autoplay_count_player] \"1/5\"")
        }
        assertEquals(setOf("extra time"), seen)
    }

    @Test
    fun reportAProblemFromTheTable() {
        val sdk = joinTable("points", "₹80", 9, "2 Players")
        val host = sdk.host.until("the deal") { sdk.host.hand.size == 13 }
        val a = host.tap("settings_btn").activity   // the menu's item, the message and Send at once: the player's next turn closes the menu
        // The report-a-problem item is at position 5 of the settings list.
        a.findViewById<android.widget.ListView>(R.id.settingsListView).performItemClick(null, 5, 5)
        a.findViewById<android.widget.EditText>(R.id.report_problem_et).setText("cards froze")
        a.findViewById<android.view.View>(R.id.slide_menu_action_btn).performClick()
        host.until("the ticket") { synchronized(Platform) { Platform.tickets.any { it.player == sdk.player } } }
        val ticket = Platform.tickets.last { it.player == sdk.player }
        // The ticket message starts with the table fragment's tag, then the fixed issue text and
        // the typed message, joined by underscores.
        assertTrue(ticket.message, ticket.message.startsWith(host.table.tag + "_PR_JOKER_ISSUE FROM GAME SCREEN_cards froze_"))
    }

    @Test
    fun tableShowsBalanceAfterBuyInAndNetworkAndBattery() {
        // This test opens the SDK itself instead of through joinTable, so it repeats joinTable's
        // reset and fast clock but can set the battery flag before joining.
        leaveTables()
        EngineTable.second = 200
        val host = Sdk("points", 1000).host
        RummyUtils.SHOW_BATTERY_LEVEL = true   // the SDK's host app turns the indicator on
        host.tap("₹80").tap("2 Players").tap("PLAY").until("the indicator") { host.screen().contains("[tv_battery] \"100%\"") }
        // 1000 less the ₹80 buy-in.
        assertTrue(host.screen(), host.screen().contains("[user_bal_tv] \"920.00\""))   // the buy-in taken
        host.until("the measured ping") {
            // Waits until the network icon's drawable, read through its Robolectric shadow, is the
            // full-signal resource.
            host.activity.findViewById<android.widget.ImageView>(R.id.iv_network).drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_singal_hundred
        }
    }
}
