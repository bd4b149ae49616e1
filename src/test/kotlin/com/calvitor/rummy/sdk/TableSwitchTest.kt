/*
 * Exercises the ways of leaving a points table for another table or the lobby. These are dropping
 * with a move, switching between games, playing again, Last Game, Drop & Go, and a drop set before
 * the first turn. Each test then checks where the lobby seats the player and what the wallet
 * holds. offTurn slows the engine's clock so taps land in the pause between the deal and the first
 * turn.
 */
package com.calvitor.rummy.sdk

import com.calvitor.rummy.host.Host
import com.gl.rummy_middleware.HomeActivity
import `in`.glg.rummy.utils.RummyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineLobby
import standin.EngineTable
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TableSwitchTest {
    @After
    fun leave() = leaveTables()

    @Test
    fun dropAndMoveSeatsThePlayerAtAnotherTable() {
        val sdk = joinTable("points", "₹80", 4)
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        val old = host.table.tag!!
        val other = Sdk.newPlayer(1000).also { Sdk.ask(it, "search_join_table", "table_id" to "1", "max_players" to "6") }
        assertEquals(listOf(old), EngineLobby.seatedAt(other))   // the table left keeps free seats
        host.tap("drop_player_iv")
        // The move box is already ticked on the drop dialog, so confirming both drops and moves.
        assertTrue(host.screen(), host.find("drop_move_cb").let { it is android.widget.CheckBox && it.isChecked })
        // The wait needs both a different table tag and a full hand, so it ends only after the
        // deal at the new table.
        host.tap("yes_btn").until("the new table") { host.table.tag != old && host.hand.size == 13 }
        assertEquals(listOf(host.table.tag), EngineLobby.seatedAt(sdk.player))
        assertEquals(BigDecimal(900), sdk.player.cash)   // the drop's 20 taken, 60 back, 80 for the new table
    }

    @Test
    fun switchTableBetweenGames() {
        val sdk = joinTable("points", "₹80", 6, "2 Players")
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        val old = host.table.tag!!
        RummyUtils.IS_SWITCH_TABLE_FEATURE_ENABLED = true   // the host app's setting
        // In a two-player game the drop ends the game and brings up the play-again prompt.
        host.tap("drop_player_iv").tap("yes_btn").until("the game's end") { host.screen().contains("Would you like to play again?") }
        synchronized(Engine) { host.tap("exit_btn").tap("Switch Table") }   // before the next game is scheduled
        host.until("the new table") { host.table.tag != old }
        assertEquals(listOf(host.table.tag), EngineLobby.seatedAt(sdk.player))
        assertEquals(BigDecimal(900), sdk.player.cash)
    }

    @Test
    fun moveWithTooLittleLeftIsRefused() {
        val sdk = joinTable("points", "₹80", 4) { it.cash = BigDecimal(80) }
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        // With cash equal to the 80 buy-in, nothing is left for a new table, so the move is
        // refused. The 60 chips left after the 20-point drop come back to the wallet.
        host.tap("drop_player_iv").tap("yes_btn").until("the refusal") { host.screen().contains("Low Balance Alert") }
        assertEquals(emptyList<String>(), EngineLobby.seatedAt(sdk.player))
        assertEquals(BigDecimal(60), sdk.player.cash)
    }

    @Test
    fun playAnotherGameAfterTheGame() {
        val sdk = joinTable("points", "₹80", 6, "2 Players")
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        val old = host.table.tag!!
        host.tap("drop_player_iv").tap("yes_btn").until("the offer") { host.screen().contains("Would you like to play again?") }
        // Answering Yes to the play-again prompt seats the player at a new table and deals again.
        host.tap("Yes").until("the new table") { host.table.tag != old && host.hand.size == 13 }
        assertEquals(listOf(host.table.tag), EngineLobby.seatedAt(sdk.player))
        assertEquals(BigDecimal(900), sdk.player.cash)
    }

    @Test
    fun lastGameLeavesAfterTheGame() {
        val sdk = joinTable("points", "₹80", 6, "2 Players")
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        // Last Game is chosen and confirmed first, then the drop ends the game, after which the
        // player is sent back to the lobby.
        host.tap("Last Game").tap("yes_btn").tap("drop_player_iv").tap("yes_btn")
        host.until("the notice", 40) { host.screen().contains("as you chose Last Game option") }.tap("ok_btn")
        assertTrue(host.screen(), host.activity is HomeActivity)
        // Only the drop's 20 is lost, because the 60 left on the table returns to the wallet.
        assertEquals(BigDecimal(980), sdk.player.cash)
    }

    @Test
    fun dropAndGoDropsOnTheTurnAndLeaves() {
        val sdk = joinTable("points", "₹80", 6, "2 Players")
        // Drop & Go is set after the deal and before any turn is taken, so the engine acts on it
        // when the turn comes.
        val host = sdk.offTurn("Drop & Go", "yes_btn")
        host.until("the notice", 40) { host.screen().contains("as you choose Drop & Go Option") }.tap("ok_btn")
        assertTrue(host.screen(), host.activity is HomeActivity)
        assertEquals(BigDecimal(980), sdk.player.cash)
    }

    @Test
    fun autoDropDropsOnTheTurn() {
        val sdk = joinTable("points", "₹80", 6, "2 Players")
        val host = sdk.offTurn("drop_player_iv", "yes_btn")
        // The drop tapped before the first turn gives the same 20 and 60 result as a drop made on
        // the turn.
        host.until("the result") { Regex("player\\d+ {3}20 {3}60\\b").containsMatchIn(host.screen()) }
    }

    /** Taps while the engine waits: dealt, before the first turn. */
    private fun Sdk.offTurn(vararg taps: String): Host {
        // Polls for up to 20 seconds of wall-clock time.
        val end = System.currentTimeMillis() + 20000
        EngineTable.second = 1000   // the deal's pause before the first turn lasts 3 s
        while (System.currentTimeMillis() < end) {
            synchronized(Engine) {
                // The check and the taps run under the Engine lock, once the play seating this
                // player has a game with no turn taken yet.
                if (EngineTable.plays.values.firstOrNull { it.table.seat(player) != null }?.game?.turns == 0) {
                    host.until("the deal") { host.hand.size == 13 }
                    taps.forEach { host.tap(it) }
                    // Once the taps are in, the clock goes back to the faster pace.
                    EngineTable.second = 200
                    return host
                }
            }
            // Lets the UI run between polls while no deal has been found.
            host.settle(100, 20)
        }
        throw AssertionError("no deal")
    }
}
