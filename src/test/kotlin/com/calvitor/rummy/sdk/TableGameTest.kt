/*
 * Drives a points table through the app's screens under Robolectric, and reaches the engine's
 * tables directly to check what the screen shows. One test waits through the toss and deal and
 * then plays three of this player's turns. The other drops on the first turn and reads the score
 * line. The @After hook calls leaveTables after every test.
 */
package com.calvitor.rummy.sdk

import android.widget.ImageView
import com.tornetor.TR_LIB.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableGameTest {
    @After
    fun leave() = leaveTables()

    @Test
    fun pointsTableTossDealAndTurns() {
        val sdk = joinTable("points", "₹80", 1)
        val host = sdk.host
        val seen = HashSet<String>()
        // The condition is polled until the hand reaches 13 cards. The seat names and the start
        // counter can show only before the deal, so each poll records them instead of asserting
        // once afterwards.
        host.until("the deal") {
            val s = host.screen()
            if ("Meera" in s && "Ravi" in s) seen += "players"
            if ("game_start_tv_counter" in s) seen += "schedule"
            host.hand.size == 13
        }
        assertEquals(setOf("players", "schedule"), seen)
        assertTrue("the toss card", host.activity.findViewById<ImageView>(R.id.user_toss_card).drawable != null)
        assertTrue(host.shown(R.id.jokerImageView) && host.shown(R.id.open_deck_card_iv) && host.shown(R.id.faceDownCards))
        // The game is found through the single play that seats this player; single throws if none
        // or more than one does.
        val game = EngineTable.plays.values.single { it.table.seat(sdk.player) != null }.game!!
        repeat(3) {
            host.until("my turn") { host.myTurn() }
            val turns = game.turns
            host.pickAndDiscard()
            // After one pick and one discard, the engine's own record of the hand is back at 13
            // cards.
            assertEquals(13, game.hands.getValue(sdk.player).size)
            // The wait lasts until the turn counter has moved at least three past its value before
            // this player's move, so the next round starts from a later turn.
            host.until("the others' turns") { game.turns >= turns + 3 }
        }
    }

    @Test
    fun dropCostsTwentyPoints() {
        val host = joinTable("points", "₹80", 6, "2 Players").host
        host.until("my turn") { host.myTurn() }.tap("drop_player_iv").tap("yes_btn")
        // The result row must show a player name, then 20 and 60, each set off by three spaces: 20
        // points for the drop and 60 of the 80 left.
        host.until("the result") { Regex("player\\d+ {3}20 {3}60\\b").containsMatchIn(host.screen()) }
    }
}
