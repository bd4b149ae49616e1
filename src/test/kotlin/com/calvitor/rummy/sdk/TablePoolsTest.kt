/*
 * Plays a three-seat pools table game after game until this player is pushed out. Each game is
 * rigged so this player's hand counts in full and the others can declare. The test then accepts
 * the rejoin offer and checks the new score and the wallet.
 */
package com.calvitor.rummy.sdk

import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineTable
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TablePoolsTest {
    @After
    fun leave() = leaveTables()

    @Test
    fun eliminatedPlayerIsOfferedToRejoin() {
        val sdk = joinTable("pools", "₹50", 5)
        val host = sdk.host
        val full = cards("h1", "h3", "h5", "s7", "s9", "s11", "c2", "c6", "c10", "d8", "d12", "h13", "s13")   // no meld: 80 points
        val valid = cards("s1", "s2", "s3", "h6", "h7", "h8", "d5", "d6", "d7", "c11", "c12", "c13", "c1")
        host.until("the rejoin offer", 120) {
            // Holding the Engine lock keeps the table from changing between the check and the
            // rigging.
            synchronized(Engine) {   // each game: the player's hand counts in full, the others' declare
                val p = EngineTable.plays.values.singleOrNull { it.table.seat(sdk.player) != null }
                // Rigging happens only when all three seats are filled, no game is running or the
                // last one is over, and this player has no rigged hand yet.
                if (p != null && p.table.seats.size == 3 && p.game?.over != false && sdk.player !in EngineTable.rigged) {
                    p.table.seats.forEach { EngineTable.rigged[it.player] = if (it.player == sdk.player) full else valid }
                    EngineTable.riggedJoker = cards("c4").single()
                }
            }
            // Playing this player's turns keeps each game moving toward its end.
            if (host.myTurn()) host.pickAndDiscard()
            host.screen().contains("Do you want to rejoin?")
        }
        host.tap("yes_btn").until("the rejoin") { host.screen().contains("[player_points_tv] \"1\"") }   // one above the highest left
        assertEquals(BigDecimal(900), sdk.player.cash)   // the entry and the rejoin's
    }
}
