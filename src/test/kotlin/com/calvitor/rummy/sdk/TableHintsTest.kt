package com.calvitor.rummy.sdk

import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableHintsTest {
    @After
    fun leave() = leaveTables()

    /** A points table where the player is dealt this hand, the club four cut as the joker. */
    private fun dealt(vararg hand: String) = joinTable("points", "₹80", 2) {
        EngineTable.rigged[it] = cards(*hand)
        EngineTable.riggedJoker = cards("c4").single()
    }.host.apply { until("the deal") { hand.size == 13 && hints.isNotEmpty() } }

    @Test
    fun groupsShowTheirMeldsAndPoints() {
        val host = dealt("h1", "h2", "h3", "s5", "s6", "j0", "c9", "d9", "s9", "d13", "c2", "s11", "h8")
        host.group("h1", "h2", "h3").group("c9", "d9", "s9")
        assertEquals(listOf("Invalid (27)", "Pure Sequence", "Invalid (33)", "Invalid (8)"), host.hints)
        host.group("s5", "s6", "j0")
        assertEquals(listOf("Sequence", "Set", "Pure Sequence", "Invalid (22)", "Invalid (8)"), host.hints)
    }

    @Test
    fun meldRules() {
        val host = dealt("d12", "d13", "d1", "s5", "s7", "h4", "c9", "c9", "d9", "j0", "h3", "h8", "s11")
        host.group("s5", "h4", "s7")   // a sequence through the cut joker's four, but no pure sequence yet
        assertEquals(listOf("Invalid (12)", "Invalid (39)", "Invalid (18)", "Invalid (21)", "joker"), host.hints)
        host.group("d12", "d13", "d1")   // queen, king, ace; the nines left with a suit twice are no set
        assertEquals(listOf("Pure Sequence", "Sequence", "Invalid (27)", "Invalid (21)", "joker"), host.hints)
    }
}
