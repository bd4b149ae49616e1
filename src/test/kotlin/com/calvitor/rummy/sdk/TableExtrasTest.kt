package com.calvitor.rummy.sdk

import com.tornetor.TR_LIB.R
import `in`.glg.rummy.utils.RummyUtils
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.EngineTable

@RunWith(RobolectricTestRunner::class)
class TableExtrasTest {
    @After
    fun leave() {
        RummyUtils.SHOW_BATTERY_LEVEL = false
        leaveTables()
    }

    @Test
    fun tableShowsBalanceAfterBuyInAndNetworkAndBattery() {
        leaveTables()
        EngineTable.second = 200
        val host = Sdk("points", 1000).host
        RummyUtils.SHOW_BATTERY_LEVEL = true   // the SDK's host app turns the indicator on
        host.tap("₹80").tap("2 Players").tap("PLAY").until("the indicator") { host.screen().contains("[tv_battery] \"100%\"") }
        assertTrue(host.screen(), host.screen().contains("[user_bal_tv] \"920.00\""))   // the buy-in taken
        host.until("the measured ping") {
            host.activity.findViewById<android.widget.ImageView>(R.id.iv_network).drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_singal_hundred
        }
    }
}
