/*
 * Opens the SDK lobby through Sdk for a new platform player and checks the table list, favourites,
 * the practice toggle, buy-ins and the low-balance path. Results are read from the Host screen
 * dump, from EngineLobby and from the player's cash, where an ₹80 join takes 1000 down to 920.
 */
package com.calvitor.rummy.sdk

import `in`.glg.rummy.GameRoom.TableActivityRummy
import `in`.glg.rummy.fragments.IamBackFragment
import android.view.View
import com.tornetor.TR_LIB.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineLobby
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SdkLobbyTest {
    @Test
    fun loginReopensTheTablesLeftUnfinished() {
        // The before hook seats the player at table 2 before the SDK opens, so the SDK starts with
        // an unfinished table to reopen.
        val sdk = Sdk("tournaments", 500) { Sdk.ask(it, "search_join_table", "table_id" to "2") }
        val table = EngineLobby.seatedAt(sdk.player).single()
        val activity = sdk.host.activity as TableActivityRummy
        assertTrue(activity.getFragmentByTag(table) != null && activity.isIamBackShowing)
        assertTrue(activity.supportFragmentManager.fragments.any { it is IamBackFragment })
    }

    @Test
    fun lobbyListsTablesByVariantAndJoinsWithTheBuyIn() {
        val sdk = Sdk("pools", 1000)
        val screen = sdk.host.screen()
        assertTrue(screen, screen.contains("[join_tv] button \"₹80\"") && screen.contains("\"Best of 2\"") && screen.indexOf("101 Pools") < screen.indexOf("201 Pools"))
        // Climbs from the 201 Pools label to its lobby card and taps that card's favourite icon;
        // after that, the favourited variant lists first.
        generateSequence(sdk.host.find("201 Pools")) { it.parent as View }.first { it.id == R.id.card_lobby_item }.findViewById<View>(R.id.iv_favourite).performClick()
        assertTrue(sdk.host.settle().screen().let { it.indexOf("201 Pools") < it.indexOf("101 Pools") })
        sdk.host.tap("cash_free_toggle").tap("iv_info")
        assertTrue(sdk.host.screen(), sdk.host.screen().contains("\"Practice\"") && sdk.host.screen().contains("web page"))
        sdk.host.back().tap("cash_free_toggle").tap("₹80").tap("6 Players").tap("PLAY")
        val table = EngineLobby.seatedAt(sdk.player).single()
        assertTrue(sdk.host.screen(), sdk.host.screen().contains("[table_id_tv] \"#$table\""))
        assertEquals(BigDecimal(920), sdk.player.cash)
    }

    @Test
    fun lowBalanceOffersAddCash() {
        val sdk = Sdk("pools", 30)
        sdk.host.tap("₹50")
        assertTrue(sdk.host.screen().contains("Low Balance Alert"))
        sdk.host.tap("ADD CASH")
        // The alert's button must reach the listener as the single event add_cash.
        assertEquals(listOf("add_cash"), sdk.events)
    }

    @Test
    fun practicePointsBuysInTheWholeBalanceUnderFiveMinimumBuyIns() {
        // Practice chips are set to 1000 before the SDK opens; after joining, the practice balance
        // must be zero, all of it bought in.
        val sdk = Sdk("points", 1000) { synchronized(Engine) { Engine.funChips[it] = BigDecimal(1000) } }
        sdk.host.tap("cash_free_toggle").tap("PLAY")
        assertEquals(1, EngineLobby.seatedAt(sdk.player).size)
        assertEquals(0, synchronized(Engine) { Engine.practice(sdk.player) }.signum())
    }
}
