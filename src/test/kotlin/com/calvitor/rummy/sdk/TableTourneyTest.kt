/*
 * Tests a two-seat sit & go tournament from registration to its end. seated registers a computer
 * player, joins this player through the tournaments tab and waits for the deal. Each test then
 * drives levels, drops, rebuys, leaving or a win. The tournament t is the last sit & go the engine
 * lists. Its levels are advanced by setting levelEnds to 0 and calling EngineTourney.levels under
 * the Engine lock.
 */
package com.calvitor.rummy.sdk

import android.view.View
import com.gl.rummy_middleware.HomeActivity
import com.tornetor.TR_LIB.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Engine
import standin.EngineLobby
import standin.EngineTable
import standin.EngineTourney
import standin.Platform
import java.math.BigDecimal
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class TableTourneyTest {
    /**
     * Read under the Engine lock once for each test instance; last throws if no sit & go exists.
     */
    private val t = synchronized(Engine) { EngineTourney.tourneys.last { it.sitAndGo } }
    private lateinit var other: Platform.Player

    @After
    fun leave() = leaveTables()

    /** A sit & go registered from the tournaments tab, its other seat taken by a computer player: the player is seated. */
    private fun seated(before: (Platform.Player) -> Unit = {}): Sdk {
        // Leaves any tables before seating, on top of the @After hook.
        leaveTables()
        synchronized(Engine) { EngineTourney.tourneys.removeAll { it.sitAndGo && it != t } }   // earlier ones off the lobby's list
        EngineTable.second = 200
        // A fixed seed for the engine's random keeps the deals the same from run to run.
        EngineTable.random = Random(7)
        val sdk = Sdk("tournaments", 100, before)
        // The second player starts with no cash and is put on the bot list, so the engine plays
        // its seat.
        other = Sdk.newPlayer(0).also { synchronized(Engine) { EngineTable.bots += it } }
        Sdk.ask(other, "register_tournament", "tournament_id" to t.id)
        // Climbs the parents of the "1/2" view until it reaches the row with id llMainLayout, then
        // clicks that row's join button.
        generateSequence(sdk.host.settle().find("1/2")) { it.parent as View }.first { it.id == R.id.llMainLayout }.findViewById<View>(R.id.join_tv).performClick()
        sdk.host.settle().tap("yes_btn").until("the deal") { sdk.host.hand.size == 13 }
        return sdk
    }

    @Test
    fun rankAndLevelTimerShown() {
        val host = seated().host
        assertTrue(host.screen(), Regex("\\[levelTimerValue] \"09:[0-5]\\d\"\n  \\[level_number_tv] \"1/3\"").containsMatchIn(host.screen()))
        host.until("my turn") { host.myTurn() }.tap("drop_player_iv").tap("yes_btn")   // a first drop: 20 points, 100 chips
        // The info panel is tapped on every poll until it shows rank 2 and a balance of 1000.
        host.until("the rank") { host.tap("expandTourneyInfo").screen().contains("[rank_tourney_tv] \"2\"\n  [balance_tourney_tv] \"1000\"") }
        // 1000 chips less the 100 the first drop costs leaves 900.
        assertTrue(host.screen(), host.screen().contains("[player_points_tv] \"900\""))
    }

    @Test
    fun leavingTheTournamentReturnsToTheLobby() {
        val sdk = seated()
        sdk.host.until("the leave dialog") { sdk.host.tap("exit_btn").screen().contains("Do you want to leave the tournament?") }.tap("yes_btn")
        assertTrue(sdk.host.screen(), sdk.host.activity is HomeActivity)
        // Leaving puts this player, and only this player, in the tournament's out list.
        assertEquals(listOf(sdk.player), t.out)
        assertEquals(emptyList<String>(), EngineLobby.seatedAt(sdk.player))
    }

    @Test
    fun aWonGameEndsTheTournamentWithItsPrize() {
        val sdk = seated {
            EngineTable.rigged[it] = cards("h1", "h2", "h3", "s5", "s6", "s7", "c9", "d9", "s9", "d10", "d11", "d12", "d13")
            EngineTable.riggedJoker = cards("c4").single()
        }
        val host = sdk.host
        synchronized(Engine) { EngineLobby.tables.values.first { it.tournamentId == t.id }.seat(other)!!.buyIn = BigDecimal(100) }
        // After the nines are grouped, the player draws from the closed deck on the turn and waits
        // half a second for the card to land.
        host.group("c9", "d9", "s9").until("my turn") { host.myTurn() }.tap("faceDownCards").wait(500)
        // Clicking the last card in hand selects it before the show is tapped.
        host.hand.last().performClick()
        host.tap("show_iv").tap("yes_btn").until("the meld screen") { host.screen().contains("meld_yes_btn") }.tap("meld_yes_btn")
        host.until("the tournament's end") { host.screen().contains("This tournament has ended !") }
        assertTrue(host.screen(), host.screen().contains("You won the tournament prize ₹50"))
        // 150 is the 100 the player started with plus the 50 prize shown on screen.
        assertEquals(BigDecimal(150), sdk.player.cash)   // the first prize
        // The losing computer player ends up as the only entry in the out list.
        assertEquals(listOf(other), t.out)
    }

    @Test
    fun inTableRebuyRaisesTheChips() {
        val sdk = seated()
        synchronized(Engine) { t.levelEnds = 0; EngineTourney.levels(t) }   // level 2 asks 1500 chips
        // Accepting the rebuy takes 25 cash, which leaves 75 of the starting 100.
        sdk.host.until("the rebuy offer") { sdk.host.screen().contains("25 cash chips will be deducted") }.tap("yes_btn")
        sdk.host.until("the chips after a drop") {
            if (sdk.host.myTurn()) sdk.host.tap("drop_player_iv").tap("yes_btn")
            // 1500 chips after the rebuy, less the 100 a drop costs, gives 1400.
            sdk.host.screen().contains("[player_points_tv] \"1400\"")
        }
        assertEquals(BigDecimal(75), sdk.player.cash)
    }

    @Test
    fun theLastLevelEndsTheTournamentAfterItsGames() {
        val sdk = seated()
        // Jumping to level 3, the last of 3, and ending it at once means the tournament ends when
        // the running games do.
        synchronized(Engine) { t.level = 3; t.levelEnds = 0; EngineTourney.levels(t) }
        sdk.host.until("the wait") { sdk.host.screen().contains("Please wait for the games in level 3 to end") }
        sdk.host.until("the tournament's end") {
            // Dropping on each turn ends the running game sooner.
            if (sdk.host.myTurn()) sdk.host.tap("drop_player_iv").tap("yes_btn")
            sdk.host.screen().contains("This tournament has ended !")
        }
        assertEquals(BigDecimal(120), sdk.player.cash)   // the second prize: fewer chips after the drop
    }

    @Test
    fun aRebuyNotTakenDisqualifies() {
        val sdk = seated()
        synchronized(Engine) { t.levelEnds = 0; EngineTourney.levels(t) }
        sdk.host.until("the rebuy offer") { sdk.host.screen().contains("25 cash chips will be deducted") }
        // Setting this player's rebuy deadline to 0 and stepping the levels again counts the offer
        // as not taken.
        synchronized(Engine) { t.rebuyBy[sdk.player] = 0; EngineTourney.levels(t) }
        sdk.host.until("the disqualification") { sdk.host.screen().contains("You have been disqualified from this tournament.") }
        assertEquals(listOf(sdk.player), t.out)
    }
}
