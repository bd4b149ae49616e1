/*
 * Restarts the host activity after the deal and reopens the SDK on the same table type. It then
 * checks that the app returns to the table activity holding the cards the engine dealt this
 * player.
 */
package com.calvitor.rummy.sdk

import `in`.glg.rummy.GameRoom.TableActivityRummy
import `in`.glg.rummy.RummyApplication
import org.junit.After
import standin.EngineTable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableIamBackTest {
    @After
    fun leave() = leaveTables()

    @Test
    fun reopenedSdkGivesTheRunningTableBack() {
        val sdk = joinTable("points", "₹80", 1)
        val host = sdk.host
        host.until("the deal") { host.hand.size == 13 }
        host.restart()
        RummyApplication.getInstance().eventList.clear()   // the app's process died with its events
        sdk.open("points")
        // The hand is read from the engine's record after reopening, so the screen is compared
        // with what the engine holds.
        val hand = EngineTable.plays.values.single { it.table.seat(sdk.player) != null }.game!!.hands.getValue(sdk.player)
        host.until("the hand back") { host.activity is TableActivityRummy && host.holds(hand) }
    }
}
