package com.calvitor.rummy.sdk

import android.view.View
import android.view.ViewGroup
import com.calvitor.rummy.host.Host
import com.gl.rummy_middleware.RummyEventListener
import com.gl.rummy_middleware.RummyInstance
import com.gl.rummy_middleware.RummyStatusListener
import com.google.gson.Gson
import `in`.glg.rummy.GameRoom.TableActivityRummy
import `in`.glg.rummy.RummyApplication
import `in`.glg.rummy.engine.GameEngine
import `in`.glg.rummy.fragments.TablesFragment
import `in`.glg.rummy.view.RummyViewGameRoom
import standin.EngineRules.Card
import standin.EngineTable
import standin.Platform
import java.math.BigDecimal
import java.util.Random

/** A new player signed in to the SDK as the rummy tile signs in, on the SDK's home (tab: points, pools, deals). */
fun sdkHome(name: String, tab: String, seed: Long): Pair<Host, Platform.Player> {
    val host = Host().start()
    GameEngine.getInstance().stop()
    RummyApplication.getInstance().clearOnlyJoinedTable()
    RummyApplication.getInstance().eventList.clear()
    EngineTable.second = 200
    EngineTable.random = Random(seed)
    val id = name + System.nanoTime()
    val params = Platform.exchange(id, name)
    val player = Platform.players.getValue(id).apply { cash = BigDecimal(1000) }
    val none = object : RummyStatusListener, RummyEventListener {
        override fun onSuccessRummyInit() {}
        override fun onSuccessRummySDK() {}
        override fun onFailRummyInit(error: String?) {}
        override fun onFailRummySDK(error: String?) {}
        override fun onRummyEvent(eventType: String?) {}
        override fun onRummyEvent(eventType: String?, data: String?) {}
        override fun onRummyEvent(eventType: String?, data: HashMap<String, String>?) {}
    }
    RummyInstance.getInstance().init(host.activity, Gson().toJson(params), "YOUR_EXCHANGE_ID", "https://google.com", "staging",
        "https://assets.rummyapp.example/x.png", "", none, none)
    host.settle()
    RummyInstance.getInstance().startSDK(host.activity, tab)
    host.wait(2000)
    return host to player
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
