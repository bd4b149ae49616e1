/*
 * Covers a player whose chips at a two-player points table run out. broke joins with a given cash,
 * rigs a hand for the player, and rigs a winning hand for the computer seat once that seat
 * appears. It then plays until a game ends. The two tests check the automatic top-up and the
 * manual rebuy dialog.
 */
package com.calvitor.rummy.sdk

import `in`.glg.rummy.utils.RummyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineTable
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TableRebuyTest {
    @After
    fun leave() {
        // The auto buy-in flag is global and broke changes it, so it is set back to true before
        // the tables are left.
        RummyUtils.autoBuyInFeatureEnabled = true
        leaveTables()
    }

    /** A two-player points table joined with 80 chips (the wallet keeps the rest of its cash), whose first game the
     *  computer player wins on its first turn: the player's chips go. */
    private fun broke(cash: Int, seed: Long, autoBuyIn: Boolean): Sdk {
        val sdk = joinTable("points", "₹80", seed, "2 Players") {
            it.cash = BigDecimal(cash)
            EngineTable.rigged[it] = cards("h1", "h3", "h5", "s7", "s9", "s11", "c2", "c6", "c10", "d8", "d12", "h13", "s13")
        }
        RummyUtils.autoBuyInFeatureEnabled = autoBuyIn   // the host's setting
        // The lambda inside let ends in an assignment and so returns Unit, which is not null; the
        // wait therefore ends as soon as a computer seat is found and rigged.
        sdk.host.until("the computer player", 10) { synchronized(Engine) {
            EngineTable.plays.values.singleOrNull { it.table.seat(sdk.player) != null }?.table?.seats?.firstOrNull { it.player in EngineTable.bots }
                ?.let { EngineTable.rigged[it.player] = cards("s1", "s2", "s3", "h6", "h7", "h8", "d5", "d6", "d7", "c11", "c12", "c13", "c1"); EngineTable.riggedJoker = cards("c4").single() } != null
        } }
        // Plays this player's turns until any play, not only this player's, reports a finished
        // game.
        sdk.host.until("the result", 60) { if (sdk.host.myTurn()) sdk.host.pickAndDiscard(); synchronized(Engine) { EngineTable.plays.values.any { it.game?.over == true } } }
        return sdk
    }

    @Test
    fun autoBuyInTopsUpTheChips() {
        val sdk = broke(1000, 11, true)
        // From 1000 cash, 80 went to the table at the join and another 80 to the top-up, which
        // leaves 840 in the wallet and 80 chips on the table.
        sdk.host.until("the top-up by the minimum") { sdk.player.cash == BigDecimal(840) && sdk.host.screen().contains("[player_points_tv] \"80\"") }
    }

    @Test
    fun rebuyThroughTheSlider() {
        val sdk = broke(300, 12, false)
        val host = sdk.host.until("the rebuy offer") { sdk.host.screen().contains("Time remaining") }.tap("yes_btn")
        // 900 is over the table's 800 cap, so the join is refused with a toast before the balance
        // is checked.
        assertTrue(host.type("buy_in_value_tv", "900").tap("join_btn").screen().contains("toast: You can take only ( 800 ) in to the table"))
        // 500 is under the cap but over the 220 left after the first 80 came out of 300.
        assertTrue(host.type("buy_in_value_tv", "500").tap("join_btn").screen().contains("You don't have enough balance to join this table"))   // 220 left
        host.type("buy_in_value_tv", "200").tap("join_btn").until("the chips") { host.screen().contains("[player_points_tv] \"200\"") }
        // Taking 200 of the 220 leaves 20 in the wallet.
        assertEquals(BigDecimal(20), sdk.player.cash)
    }
}
