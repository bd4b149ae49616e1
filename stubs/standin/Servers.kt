package standin

import com.sun.net.httpserver.Filter
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts the stand-in servers of this project on 127.0.0.1 (free ports), once per process, and points
 * the app's settings (system properties, see README) at them. The start command and the tests call it.
 */
object Servers {
    private var started = false

    /** The HTTP requests that the stand-ins are answering now: a host waits for their replies. */
    val answering = AtomicInteger()

    /** Counts each exchange of a stand-in's HTTP server in [answering] until its reply has gone. */
    val counted = object : Filter() {
        override fun description() = "counts the requests being answered"
        override fun doFilter(exchange: HttpExchange, chain: Chain) {
            answering.incrementAndGet()
            try { chain.doFilter(exchange) } finally { answering.decrementAndGet() }
        }
    }

    @JvmStatic
    @Synchronized
    fun start() {
        if (started) return
        started = true
        System.setProperty("rummy.base_url", Backend.start())
        System.setProperty("rummy.socket_url", GameServer.start())
        val platform = Platform.start()
        System.setProperty("rummy.platform_url", platform)
        System.setProperty("rummy.collector_url", platform + "collector/")
        System.setProperty("rummy.ping_host", "127.0.0.1")
        Engine.start()
    }
}
