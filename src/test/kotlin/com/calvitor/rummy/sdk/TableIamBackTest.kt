package com.calvitor.rummy.sdk

import `in`.glg.rummy.GameRoom.TableActivityRummy
import org.junit.After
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
        sdk.open("points")
        host.until("the table back") { host.activity is TableActivityRummy && host.hand.size in 13..14 }
    }
}
