package com.calvitor.rummy.sdk

import com.calvitor.rummy.host.Host
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableDeclareTest {
    @After
    fun leave() = leaveTables()

    /** A two-player points table where the player is dealt this hand (the club four is the joker), grouped. */
    private fun dealt(hand: List<String>, vararg groups: List<String>): Host {
        val host = joinTable("points", "₹80", 3, "2 Players") {
            EngineTable.rigged[it] = cards(*hand.toTypedArray())
            EngineTable.riggedJoker = cards("c4").single()
        }.host
        host.until("the deal") { host.hand.size == 13 && host.hints.isNotEmpty() }
        groups.forEach { host.group(*it.toTypedArray()) }
        return host
    }

    /** On the player's turn: picks from the closed pile, shows the picked card and declares the groups. */
    private fun Host.showAndDeclare(): Host {
        until("my turn") { myTurn() }
        tap("faceDownCards").wait(500)
        hand.last().performClick()
        tap("show_iv").tap("yes_btn").until("the meld screen") { screen().contains("meld_yes_btn") }
        return tap("meld_yes_btn")
    }

    @Test
    fun validDeclarationWins() {
        val host = dealt(listOf("h1", "h2", "h3", "s5", "s6", "s7", "c9", "d9", "s9", "d10", "d11", "d12", "d13"), listOf("c9", "d9", "s9"))
        host.showAndDeclare().until("the result") { host.screen().contains("You won the game") }
        assertTrue(host.screen(), host.screen().contains("Congratulations! You won ₹"))
        assertTrue(host.screen().contains("[versionNumber_gs] \"1.0\""))   // the manifest's version
        assertFalse(host.tap("close_btn").screen().contains("versionNumber_gs"))   // closes the results
    }

    @Test
    fun invalidDeclarationIsAWrongShow() {
        val host = dealt(listOf("h1", "h3", "h5", "s7", "s9", "s11", "c2", "c6", "c10", "d8", "d12", "h13", "s13"))
        host.showAndDeclare().until("the wrong show's 80 points") { Regex("player\\d+ {3}80 {3}0\n").containsMatchIn(host.screen()) }
    }
}
