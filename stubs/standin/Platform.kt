// Stand-in for the embedded rummy SDK's platform REST API (com.gl.rummy_middleware.RummyUtils.getApiSeverAddress:
// device and player sign-in, balance, product list, content pages, support tickets) and for its event collector
// (GLEventAggregator, under collector/): one HTTP server on 127.0.0.1, its state in memory. The app's backend hands
// a player over with exchange(); the params it returns are what the SDK posts to auth/player for the player's
// access token, which the other player routes (and the game engine's login) check.
package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.UUID

object Platform {
    const val API_KEY = "YOUR_PLATFORM_API_KEY"

    class Player(val id: String, val name: String) {
        var cash: BigDecimal = BigDecimal.ZERO
        var bonus: BigDecimal = BigDecimal.ZERO
    }

    class Ticket(val player: Player, val subject: String, val message: String)

    val players = HashMap<String, Player>()      // by id
    val exchanges = HashMap<String, Player>()    // exchange token (from the app's backend) → player
    val sessions = HashMap<String, Player>()     // access token → player
    private val devices = HashSet<String>()      // device tokens
    val tickets = ArrayList<Ticket>()
    val events = ArrayList<JsonElement>()        // what the collector received, in order

    /** The rummy engine's host:port in the product list. */
    var engine = ""

    private val content = mapOf(
        "rummy_how_to_play_points" to "<h3>Points rummy</h3><p>One deal; each point has a value in money.</p>",
        "rummy_how_to_play_pools" to "<h3>Pools rummy</h3><p>Deals go on until one player stays under the pool limit.</p>",
        "rummy_how_to_play_deals" to "<h3>Deals rummy</h3><p>A fixed number of deals; the most chips win.</p>",
    )

    /** The app's backend signs a player in: the exchange params the SDK then posts to auth/player. */
    @Synchronized
    fun exchange(id: String, name: String): Map<String, String> {
        val player = players.getOrPut(id) { Player(id, name) }
        val token = UUID.randomUUID().toString()
        exchanges[token] = player
        return mapOf("player_id" to id, "name" to name, "exchange_token" to token)
    }

    @Synchronized
    fun player(accessToken: String?): Player? = sessions[accessToken]

    /** Starts the server on a free port and returns its base URL. */
    fun start(): String {
        if (engine.isEmpty()) engine = "127.0.0.1:" + ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> ex.use { answer(it) } }.filters += Servers.counted
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    private class Reply(val code: Int, val body: Any)

    private fun refuse(code: Int, message: String) = Reply(code, mapOf("message" to message))

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val bearer = ex.requestHeaders.getFirst("Authorization")?.substringAfter("bearer ")
        val reply = synchronized(this) {
            val player = sessions[bearer]
            when {
                path == "auth/device" ->
                    if (ex.requestHeaders.getFirst("x-api-key") != API_KEY) refuse(401, "invalid api key")
                    else Reply(200, mapOf("access_token" to UUID.randomUUID().toString().also { devices += it }))
                path == "auth/player" -> {
                    val params = JsonParser.parseString(body).asJsonObject.getAsJsonObject("params")
                    val exchanged = exchanges[params?.get("exchange_token")?.asString]
                    if (bearer !in devices) refuse(401, "invalid device token")
                    else if (exchanged == null || params.get("player_id")?.asString != exchanged.id) refuse(401, "invalid player token")
                    else Reply(200, mapOf("access_token" to UUID.randomUUID().toString().also { sessions[it] = exchanged }))
                }
                path.startsWith("collector/") -> collect(ex, path.removePrefix("collector/"), body)
                player == null -> refuse(401, "invalid access token")
                path == "player/balance" ->
                    Reply(200, mapOf("cash" to mapOf("available" to mapOf("total" to player.cash), "bonus" to player.bonus)))
                path == "player/product" ->
                    Reply(200, mapOf("enabledProductList" to listOf(mapOf("product_name" to "RUMMY", "endpoint" to engine))))
                path.startsWith("dynamic/content/") ->
                    content[path.removePrefix("dynamic/content/")]?.let { Reply(200, mapOf("promotionContent" to it)) }
                        ?: refuse(404, "no such content")
                path == "support/ticket" -> {
                    val fields = Regex("name=\"(\\w+)\"\r\n\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)
                        .findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
                    tickets += Ticket(player, fields["subject"].orEmpty(), fields["message"].orEmpty())
                    Reply(200, mapOf("ticket_id" to tickets.size))
                }
                else -> refuse(404, "no such path")
            }
        }
        val out = Gson().toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.code, out.size.toLong())
        ex.responseBody.write(out)
    }

    /** The collector: events/app takes a JSON array of events (each may come as JSON text); ping answers. */
    private fun collect(ex: HttpExchange, path: String, body: String): Reply = when {
        path == "api/ping" -> Reply(200, mapOf("status" to "ok"))
        !Regex("api/v1/[^/]+/event/app/?").matches(path) -> refuse(404, "no such path")
        ex.requestHeaders.getFirst("api_key").isNullOrEmpty() -> refuse(401, "api_key missing")
        else -> {
            JsonParser.parseString(body).asJsonArray.forEach {
                events += if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it
            }
            Reply(200, emptyMap<String, Any>())
        }
    }
}
