package com.calvitor.rummy.sdk

import android.view.View
import com.calvitor.rummy.host.Host
import `in`.glg.rummy.GameRoom.TableActivityRummy
import `in`.glg.rummy.fragments.TablesFragment
import `in`.glg.rummy.view.RummyViewGameRoom
import standin.EngineRules.Card
import standin.Engine
import standin.EngineLobby
import standin.EngineTable
import standin.Platform
import java.util.Random

/** The SDK opened on a tab, a table joined from its lobby with the join button's amount; the engine's clock runs fast. */
fun joinTable(tab: String, amount: String, seed: Long, seats: String = "6 Players", before: (Platform.Player) -> Unit = {}): Sdk {
    leaveTables()
    EngineTable.second = 200
    EngineTable.random = Random(seed)
    val sdk = Sdk(tab, 1000, before)
    sdk.host.tap(amount)
    if (sdk.host.screen().contains("\"PLAY\"")) sdk.host.tap(seats).tap("PLAY")   // points tables ask the buy-in
    return sdk
}

/** Every player leaves the tables (the computer players' games end with them). */
fun leaveTables() = synchronized(Engine) {
    EngineLobby.tables.values.toList().forEach { t -> t.seats.filter { it.player !in EngineTable.bots }.forEach { EngineTable.quit(it.player, t.id) } }
}

/** Lets time pass until the condition holds. */
fun Host.until(what: String, seconds: Int = 20, done: () -> Boolean): Host {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("no $what\n" + screen())
        settle(500, 100)
    }
    return this
}

val Host.table get() = (activity as TableActivityRummy).let { it.getFragmentByTag(it.activeTableId) as TablesFragment }

/** The card views of the hand, left to right. */
val Host.hand: List<View> get() = activity.findViewById<RummyViewGameRoom>(com.tornetor.TR_LIB.R.id.rummy_view)?.let { v ->
    (0 until v.childCount).map { v.getChildAt(it) }.filter { it.tag != null } }.orEmpty()

/** Whether the hand shows these cards, in any order. */
fun Host.holds(cards: List<Card>) = hand.map { it.tag.toString().substringBefore('-') }.sorted() ==
    synchronized(Engine) { cards.map { "${it.suit}${it.face}" }.sorted() }

fun Host.myTurn() = screen().contains("Your turn")

/** Picks from the closed pile and throws the picked card through the card's menu. */
fun Host.pickAndDiscard(): Host {
    tap("faceDownCards").wait(500)
    hand.last().performClick()
    return tap("DISCARD")
}

fun cards(vararg names: String) = names.map { Card(it.substring(0, 1), it.substring(1).toInt()) }

fun Host.shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

/** Selects the hand's cards by name (suit and face, "j0" a printed joker) and groups them through the card menu. */
fun Host.group(vararg names: String): Host {
    val picked = ArrayList<View>()
    names.forEach { n -> hand.first { it !in picked && it.tag.toString().startsWith("$n-") }.also { picked += it }.performClick() }
    return tap("GROUP")
}

/** The meld hints shown under the groups, left to right. */
val Host.hints: List<String> get() = (1..8).mapNotNull { i ->
    activity.findViewById<android.widget.TextView>(activity.resources.getIdentifier("group_${i}_count", "id", activity.packageName))
        ?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString() }
