/*
 * Opens home with a saved session, switches to the lobby tab, and checks in turn the game-type
 * highlight, the fee counter, the carousel and the wallet shortcut.
 */
package com.calvitor.rummy.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.calvitor.rummy.R
import com.calvitor.rummy.host.Host
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LobbyFragmentTest {
    @Test
    fun tabsEntryFeeCarouselAndWallet() {
        val host = Host()
        val app = RuntimeEnvironment.getApplication()
        SharedPrefManager(app).apply {
            saveSharedPrefData(Constants.USER_ID, "7")
            saveSharedPrefData(Constants.TOKEN, "t7")
        }
        host.start().tap("lobby")
        val lobby = (host.activity as AppCompatActivity).supportFragmentManager.fragments.first { it is LobbyFragment }.requireView()
        host.tap("practice_lin")
        // Drawables from one resource share a constant state, so comparing those tells which tab
        // wears the selected background.
        val selected = app.getDrawable(R.drawable.type_selected_bg)!!.constantState
        assertEquals(selected, lobby.findViewById<View>(R.id.practice_lin).background.constantState)
        assertTrue(selected != lobby.findViewById<View>(R.id.cash_lin).background.constantState)
        host.tap("add_img").tap("add_img").tap("add_img").tap("subtract_img")
        // screen() prefixes a view's id name in brackets, so this matches the counter's text and
        // no other.
        assertTrue(host.screen().contains("[progress_txt] \"2\""))
        host.tap("next_btn").tap("next_btn").tap("next_btn")
        assertEquals(2, lobby.findViewById<ViewPager>(R.id.viewpager).currentItem)
        // Clicked on the lobby's own view, since find would take the first shown view anywhere
        // with that id.
        lobby.findViewById<View>(R.id.wallet_lin).performClick()
        assertTrue(host.settle().activity is AddMoneyActivity)
    }
}
