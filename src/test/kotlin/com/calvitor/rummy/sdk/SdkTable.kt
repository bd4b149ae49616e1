package com.calvitor.rummy.sdk

import android.view.View
import com.calvitor.rummy.host.Host
import `in`.glg.rummy.GameRoom.TableActivityRummy
import `in`.glg.rummy.fragments.TablesFragment
import `in`.glg.rummy.view.RummyViewGameRoom
import standin.EngineRules.Card
import standin.EngineTable
import standin.Platform
import java.util.Random

/** The SDK opened on a tab, a table joined from its lobby with the join button's amount; the engine's clock runs fast. */
fun joinTable(tab: String, amount: String, seed: Long, before: (Platform.Player) -> Unit = {}): Sdk {
    EngineTable.second = 200
    EngineTable.random = Random(seed)
    val sdk = Sdk(tab, 1000, before)
    sdk.host.tap(amount)
    if (sdk.host.screen().contains("6 Players")) sdk.host.tap("6 Players")
    sdk.host.tap("PLAY")
    return sdk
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

fun Host.myTurn() = screen().contains("Your turn")

/** Picks from the closed pile and throws the picked card through the card's menu. */
fun Host.pickAndDiscard(): Host {
    tap("faceDownCards").wait(500)
    hand.last().performClick()
    return tap("DISCARD")
}

fun cards(vararg names: String) = names.map { Card(it.substring(0, 1), it.substring(1).toInt()) }

fun Host.shown(id: Int) = activity.findViewById<View>(id)?.isShown == true
