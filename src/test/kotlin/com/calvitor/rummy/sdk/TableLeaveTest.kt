/*
 * Leaves a points table on the player's first turn through the exit dialog. It then checks that
 * the lobby activity shows the balance and that the lobby no longer seats the player.
 */
package com.calvitor.rummy.sdk

import com.gl.rummy_middleware.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineLobby

@RunWith(RobolectricTestRunner::class)
class TableLeaveTest {
    @After
    fun leave() = leaveTables()

    @Test
    fun leavingMidGameReturnsToTheLobby() {
        val sdk = joinTable("points", "₹80", 4)
        val host = sdk.host.until("my turn") { sdk.host.myTurn() }
        host.tap("exit_btn").tap("yes_btn")
        // The screen dump serves as the failure message whenever the activity or balance check
        // fails.
        assertTrue(host.screen(), host.activity is HomeActivity && host.screen().contains("\"₹ 980.00\""))   // a first drop's 20 points
        assertEquals(emptyList<String>(), EngineLobby.seatedAt(sdk.player))
    }
}
