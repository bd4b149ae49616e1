/*
 * Brings a three-seat pools table to the end of its first game. This player's hand is rigged to
 * count in full and the computer players' hands to declare. The tests then exercise prize
 * splitting. In one, a computer player asks for a split and this player accepts. In the other, a
 * seat taken off the bot list is asked by hand and refuses this player's request.
 */
package com.calvitor.rummy.sdk

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableSplitTest {
    @After
    fun leave() = leaveTables()

    /** A three-player pools table after its first game, which the computer players win: the player has 80 points. */
    private fun afterGame(seed: Long): Pair<Sdk, EngineTable.Play> {
        val sdk = joinTable("pools", "₹50", seed)
        var play: EngineTable.Play? = null
        sdk.host.until("the game's end", 120) {
            synchronized(Engine) {
                val p = EngineTable.plays.values.singleOrNull { it.table.seat(sdk.player) != null }
                // Rigging waits until all three seats are taken and no game exists yet, so it
                // lands on the first deal. The player's own rigged entry then keeps it from being
                // placed again.
                if (p != null && p.table.seats.size == 3 && p.game == null && sdk.player !in EngineTable.rigged) {
                    p.table.seats.forEach { EngineTable.rigged[it.player] = cards(*(if (it.player == sdk.player) "h1 h3 h5 s7 s9 s11 c2 c6 c10 d8 d12 h13 s13"
                        else "s1 s2 s3 h6 h7 h8 d5 d6 d7 c11 c12 c13 c1").split(" ").toTypedArray()) }
                    EngineTable.riggedJoker = cards("c4").single()
                }
                // The play is kept only once its game is over, which ends the wait.
                play = p?.takeIf { it.game?.over == true }
            }
            if (sdk.host.myTurn()) sdk.host.pickAndDiscard()
            play != null
        }
        return sdk to play!!
    }

    @Test
    fun anotherPlayersSplitPaysThePlayersOwnShare() {
        val (sdk, p) = afterGame(7)
        val bot = p.table.seats.first { it.player in EngineTable.bots }.player
        Sdk.ask(bot, "split", "table_id" to p.table.id)
        sdk.host.until("the split request") { sdk.host.screen().contains("Player ${bot.name} has placed a request to split") }.tap("yes_btn")
        sdk.host.until("the split") { sdk.host.screen().contains("Congratulations! You won ₹14.00") }   // 21 of the 223 points left: 150 × 21 / 223
    }

    @Test
    fun refusedSplitIsShownToItsRequester() {
        val (sdk, p) = afterGame(8)
        val other = p.table.seats.first { it.player in EngineTable.bots }.player
        // Off the bot list the seat no longer answers by itself, so the test can find the question
        // it was sent and refuse it.
        synchronized(Engine) { EngineTable.bots -= other }   // a player who answers for itself
        sdk.host.until("the split offer") { sdk.host.screen().contains("Do you want to split the prize money?") }.tap("yes_btn")
        var asked: String? = null
        // The key of the play's asks entry is the uuid the refusal must name; the entry is found
        // by its value, the split request paired with that player.
        sdk.host.until("the other player's split question") { synchronized(Engine) { asked = p.asks.entries.firstOrNull { it.value == "split" to other }?.key }; asked != null }
        Sdk.ask(other, "answer", "table_id" to p.table.id, "uuid" to asked!!, "type" to "-ERR")
        // The seat goes back on the bot list so it plays by itself again.
        synchronized(Engine) { EngineTable.bots += other }
        sdk.host.until("the refusal") { sdk.host.screen().contains("Player ${other.name} has rejected your split request.") }
    }
}
