package com.calvitor.rummy.sdk

import com.tornetor.TR_LIB.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableGameTest {
    @Test
    fun pointsTableTossDealAndTurns() {
        val (host, player) = sdkHome("Asha", "points", 1)
        val seen = HashSet<String>()
        host.find("₹80").performClick()
        host.until("the deal") {
            val s = host.screen()
            if ("Meera" in s && "Ravi" in s) seen += "players"
            if ("game_start_tv_counter" in s) seen += "schedule"
            if (host.activity.findViewById<android.view.View>(R.id.user_toss_card)?.visibility == 0) seen += "toss"
            println("POLL " + System.currentTimeMillis() + " " + host.activity.findViewById<android.view.View>(R.id.user_toss_card)?.let { it.visibility.toString() + it.isShown })
            host.hand.size == 13
        }
        assertEquals(setOf("players", "schedule", "toss"), seen)
        assertTrue(host.shown(R.id.jokerImageView) && host.shown(R.id.open_deck_card_iv) && host.shown(R.id.faceDownCards))
        val game = EngineTable.plays.values.single { it.table.seat(player) != null }.game!!
        repeat(3) {
            host.until("my turn") { host.myTurn() }
            val turns = game.turns
            host.pickAndDiscard()
            assertEquals(13, game.hands.getValue(player).size)
            host.until("the others' turns") { game.turns >= turns + 3 }
        }
        println(host.screen())
    }
}
