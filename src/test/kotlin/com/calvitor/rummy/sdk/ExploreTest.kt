package com.calvitor.rummy.sdk

import com.calvitor.rummy.host.Host
import com.gl.rummy_middleware.RummyEventListener
import com.gl.rummy_middleware.RummyInstance
import com.gl.rummy_middleware.RummyStatusListener
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EngineTable
import standin.Platform
import java.math.BigDecimal
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @Test
    fun explore() {
        val host = Host().start()
        val params = Platform.exchange("t1", "Asha")
        Platform.players["t1"]!!.cash = BigDecimal(1000)
        EngineTable.second = 1000
        EngineTable.random = Random(1)
        val status = object : RummyStatusListener {
            override fun onSuccessRummyInit() { println("INIT OK") }
            override fun onSuccessRummySDK() {}
            override fun onFailRummyInit(error: String?) { println("INIT FAIL $error") }
            override fun onFailRummySDK(error: String?) {}
        }
        val events = object : RummyEventListener {
            override fun onRummyEvent(eventType: String?) {}
            override fun onRummyEvent(eventType: String?, data: String?) {}
            override fun onRummyEvent(eventType: String?, data: HashMap<String, String>?) {}
        }
        RummyInstance.getInstance().init(host.activity, Gson().toJson(params), "YOUR_EXCHANGE_ID", "https://google.com", "staging",
            "https://assets.rummyapp.example/x.png", "", events, status)
        host.settle()
        RummyInstance.getInstance().startSDK(host.activity, "points")
        host.wait(2000)
        println(host.screen())
        val input = java.io.File("/tmp/cmds").bufferedReader()
        while (true) {
            val line = input.readLine() ?: break
            val parts = line.trim().split(Regex("\\s+"), 2)
            try {
                when (parts[0]) {
                    "tap" -> host.tap(parts[1])
                    "tag" -> { host.activity.window.decorView.findViewWithTag<android.view.View>(parts[1]).performClick(); host.settle() }
                    "back" -> host.back()
                    "dump" -> {
                        val id = host.activity.resources.getIdentifier(parts[1], "id", host.activity.packageName)
                        fun all(v: android.view.View): List<android.view.View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
                        all(host.activity.window.decorView).filter { it.id == id }.forEach { v ->
                            var chain = ""; var c: android.view.View? = v
                            while (c != null) { chain += (try { c.resources.getResourceEntryName(c.id) } catch (e: Exception) { c.javaClass.simpleName }) + ":" + c.visibility + " "; c = c.parent as? android.view.View }
                            println("DUMP ${(v as? android.widget.TextView)?.text} $chain")
                        }
                    }
                    "wait" -> host.wait((parts[1].toDouble() * 1000).toLong())
                    "sleep" -> { Thread.sleep((parts[1].toDouble() * 1000).toLong()); host.settle() }
                    "quit" -> return
                    else -> host.settle()
                }
                println(">>> $line")
                println(host.screen())
            } catch (e: Throwable) { println("! $e") }
            System.out.flush()
        }
    }
}
