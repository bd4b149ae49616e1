package com.calvitor.rummy.sdk

import com.calvitor.rummy.host.Host
import com.gl.rummy_middleware.RummyEventListener
import com.gl.rummy_middleware.RummyInstance
import com.gl.rummy_middleware.RummyStatusListener
import com.google.gson.Gson
import `in`.glg.rummy.RummyApplication
import `in`.glg.rummy.engine.GameEngine
import standin.Engine
import standin.Platform
import java.math.BigDecimal

/** The rummy SDK opened from the app's start the way the rummy tile opens it, for a new player of the platform. */
class Sdk(type: String, cash: Int, before: (Platform.Player) -> Unit = {}) : RummyEventListener, RummyStatusListener {
    val events = ArrayList<String>()
    val player: Platform.Player = newPlayer(cash)
    val host: Host = Host().start()

    init {
        RummyApplication.getInstance().clearOnlyJoinedTable()
        before(player)
        open(type)
    }

    /** Opens the SDK on a tab from the app's screen, as the rummy tile does in a fresh process (no engine socket yet). */
    fun open(type: String) {
        GameEngine.getInstance().stop()
        RummyInstance.getInstance().init(host.activity, Gson().toJson(Platform.exchange(player.id, player.name)), "YOUR_EXCHANGE_ID",
            "https://google.com", "staging", "https://assets.rummyapp.example/promo.png", "", this, this)
        host.settle()
        RummyInstance.getInstance().startSDK(host.activity, type)
        RummyInstance.getInstance().setPromotionData("""[{"bannerImageUrl": "https://cdn.rummyapp.example/b1.png", "deeplink": "addcash", "promotion_id": "1"}]""")
        host.wait(1500).settle(quietMillis = 1500)
    }

    override fun onRummyEvent(e: String?) { events += e.toString() }
    override fun onRummyEvent(e: String?, data: String?) { events += "$e $data" }
    override fun onRummyEvent(e: String?, data: HashMap<String, String>?) {}
    override fun onSuccessRummyInit() {}
    override fun onFailRummyInit(msg: String?) { events += "init failed $msg" }
    override fun onSuccessRummySDK() {}
    override fun onFailRummySDK(msg: String?) {}

    companion object {
        fun newPlayer(cash: Int): Platform.Player = synchronized(Platform) {
            val id = (1000 + Platform.players.size).toString()
            Platform.exchange(id, "player$id")
            Platform.players.getValue(id).also { it.cash = BigDecimal(cash) }
        }

        /** What another player (or the test) asks of the engine. */
        fun ask(player: Platform.Player, command: String, vararg fields: Pair<String, String>) = synchronized(Engine) {
            Engine.parts.firstNotNullOf { it.commands[command] }.handle(player, Engine.Msg(mapOf(*fields), emptyMap()))
        }
    }
}
