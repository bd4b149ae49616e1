/*
 * Declares a valid hand still grouped as dealt, so the engine offers to correct it, then checks
 * both answers: accepting wins the game and refusing scores a wrong show of 80 points. offered
 * rigs the deal with a fixed seed and the club four as joker, then picks, shows the picked card
 * and confirms the meld.
 */
package com.calvitor.rummy.sdk

import com.calvitor.rummy.host.Host
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableCorrectionTest {
    @After
    fun leave() = leaveTables()

    /** A valid hand declared as dealt, by suit (the nines not grouped): the engine offers to mend it. */
    private fun offered(): Host {
        val host = joinTable("points", "₹80", 3, "2 Players") {
            EngineTable.rigged[it] = cards("h1", "h2", "h3", "s5", "s6", "s7", "c9", "h9", "s9", "d10", "d11", "d12", "d13")
            EngineTable.riggedJoker = cards("c4").single()
        }.host
        // Waits for all 13 cards and their hints, then for the player's turn, before picking.
        host.until("the deal") { host.hand.size == 13 && host.hints.isNotEmpty() }.until("my turn") { host.myTurn() }
        host.tap("faceDownCards").wait(500)
        host.hand.last().performClick()
        host.tap("show_iv").tap("yes_btn").until("the meld screen") { host.screen().contains("meld_yes_btn") }
        return host.tap("meld_yes_btn").until("the correction offer") { host.shown(com.tornetor.TR_LIB.R.id.sc_view) }
    }

    @Test
    fun acceptedCorrectionWins() {
        val host = offered()
        host.tap("sc_btn").until("the result") { host.screen().contains("You won the game") }
    }

    @Test
    fun refusedCorrectionIsAWrongShow() {
        val host = offered()
        // The refusal has reached the engine once no play holds a pending correction ask.
        host.tap("no_thanks_btn").until("the refusal to reach the engine", 2) {   // before the offer times out there
            synchronized(Engine) { EngineTable.plays.values.none { p -> p.asks.values.any { it.first == "correction" } } }
        }
        // The score row must read the player's name, then 80, then 0, with three spaces between
        // them.
        host.until("the wrong show's 80 points") { Regex("player\\d+ {3}80 {3}0\n").containsMatchIn(host.screen()) }
    }
}
