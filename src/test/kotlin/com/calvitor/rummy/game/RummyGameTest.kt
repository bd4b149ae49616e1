/*
 * Plays a table through the app's screens with the Host driver. table logs in from a saved
 * session, taps into a game, and returns once the hand's card views appear; the tests then pick
 * and discard and drop, or try an invalid declaration. until re-reads the screen between settle
 * rounds, and cards counts card image views under the cards container by walking the view tree.
 */
package com.calvitor.rummy.game

import android.view.View
import android.view.ViewGroup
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
class RummyGameTest {
    // Logged in as the app saves a session; the lobby tab's second page, an entry of ₹2, Play Now.
    private fun table(): Host {
        val host = Host()
        SharedPrefManager(RuntimeEnvironment.getApplication()).apply {
            saveSharedPrefData(Constants.USER_ID, "7")
            saveSharedPrefData(Constants.TOKEN, "t7")
        }
        host.start().tap("lobby").tap("add_img").tap("add_img").tap("Play Now")
        assertTrue(host.activity is Rummy)
        // The first card view on screen shows that the deal has been drawn.
        return host.until { cards(host) > 0 }
    }

    // The game server answers over the network: the screen is read again until it shows the answer.
    private fun Host.until(shown: () -> Boolean): Host {
        // Up to 40 settle rounds. On timeout it returns without failing, so the caller's own
        // assertion reports what is missing.
        repeat(40) { if (shown()) return this; settle() }
        return this
    }

    /**
     * Depth first: each group is listed before its descendants, and every nested view is included.
     */
    private fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    private fun cards(host: Host) = all(host.activity.findViewById(R.id.rlt_cards)).count { it.id == R.id.imgcard }

    @Test
    fun dealPickDiscardWhileOthersPlayThenDrop() {
        val host = table()
        assertEquals(13, cards(host))
        // Picking from the closed deck makes 14 cards; the wait must finish before a card can be
        // tapped.
        host.tap("Closed deck").until { cards(host) == 14 }
        host.tap("imgcard").tap("Discard")
        assertEquals(13, cards(host))
        host.until { host.screen().contains("Your turn: pick a card") }   // both computer players have played
        assertTrue(host.screen().contains("Your turn: pick a card"))
        host.tap("bt_drop").tap("Drop").until { host.screen().contains("[txt_score]") }
        val result = host.screen()
        // One score text per player: the user and the two computer players.
        assertEquals(3, Regex("\\[txt_score]").findAll(result).count())
        // The user's row shows Dropped with a score of 40.
        assertTrue(result, result.contains("[img_you] image \"You\"\n  [txt_name] \"Player 7\"\n  [txt_result] \"Dropped\"\n  [txt_score] \"40\""))
        assertTrue(result, result.contains("[img_winner] image \"Winner\"") && result.contains("\"₹6\""))
    }

    @Test
    fun invalidDeclarationIsRefused() {
        val host = table()
        host.tap("Closed deck").until { cards(host) == 14 }
        host.tap("imgcard").tap("Finish").until { host.screen().contains("Declare") }
        host.tap("Declare").until { host.screen().contains("Invalid declaration") }
        // After the refusal the hand still holds 14 cards and Discard is still offered, so the
        // turn goes on.
        assertEquals(14, cards(host))
        assertTrue(host.find("Discard").isShown)
    }
}
