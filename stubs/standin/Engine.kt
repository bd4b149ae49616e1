// Stand-in for the embedded rummy SDK's game engine, the game's server: a plain TCP server on 127.0.0.1 at the
// address Platform lists (player/product), speaking the wire format described at the top of
// in.glg.rummy.engine.GameEngine (one XML element a line). This core logs players in with the platform's access
// tokens, routes each request by its command to the part that answers it (EngineLobby: lobby tables, EngineTable:
// their games, EngineTourney: tournaments), and pushes events and engine requests to players, those that a request
// causes after its reply. State lives in memory.
package standin

import org.w3c.dom.Element
import java.io.Writer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.xml.parsers.DocumentBuilderFactory

object Engine {
    /** One message: its fields (attributes) and child elements by name. */
    class Msg(val fields: Map<String, String>, val children: Map<String, List<Msg>>) {
        operator fun get(name: String) = fields[name]
    }

    class Connection(val socket: Socket, private val out: Writer) {
        var player: Platform.Player? = null
        fun send(line: String) = try {
            synchronized(out) { out.write(line + "\n"); out.flush() }
        } catch (e: java.io.IOException) {
            socket.close()   // the player has gone; its reader ends
        }
    }

    /** A request's handler: the reply's fields ("code" 200 unless it says), or null for no reply. */
    fun interface Handler {
        fun handle(player: Platform.Player, r: Msg): Map<String, Any?>?
    }

    /** A part of the engine: the commands it answers. */
    interface Part {
        val commands: Map<String, Handler>
    }

    val parts = listOf(EngineTable, EngineLobby, EngineTourney)
    private val connections = CopyOnWriteArrayList<Connection>()
    private val userIds = HashMap<Platform.Player, Int>()
    /** Practice chips, which the engine itself holds. */
    val funChips = HashMap<Platform.Player, BigDecimal>()
    val realInPlay = HashMap<Platform.Player, BigDecimal>()
    val funInPlay = HashMap<Platform.Player, BigDecimal>()
    /** Where each card of a player's hand lies at a table (the client's card slots), by table id. */
    val slots = HashMap<Pair<String, Platform.Player>, List<Msg>>()

    @Synchronized
    fun userId(player: Platform.Player) = userIds.getOrPut(player) { userIds.size + 1 }

    @Synchronized
    fun player(userId: String?) = userIds.entries.firstOrNull { it.value.toString() == userId }?.key

    fun practice(player: Platform.Player): BigDecimal = funChips.getOrPut(player) { BigDecimal(10000) }

    /** Starts the server at Platform's engine address. */
    fun start() {
        val server = ServerSocket(Platform.engine.substringAfter(':').toInt(), 50, InetAddress.getByName("127.0.0.1"))
        Thread({ while (true) server.accept().let { s -> Thread({ serve(s) }, "engine-connection").start() } }, "engine").apply { isDaemon = true }.start()
    }

    private fun serve(socket: Socket) {
        val c = Connection(socket, socket.getOutputStream().bufferedWriter())
        connections += c
        try {
            socket.getInputStream().bufferedReader().forEachLine { if (it.isNotBlank()) onRequest(c, parse(it)) }
        } catch (e: Exception) {
            System.err.println("engine: $e")
        }
        connections -= c
    }

    /** What a request's handling sends to players, held until the request's reply has gone. */
    private var held: MutableList<() -> Unit>? = null

    private fun onRequest(c: Connection, r: Msg) = synchronized(this) {
        val command = r["command"] ?: r["event_name"] ?: if (r["access_token"] != null) "login" else if (r.children["cards"] != null) "card_slots" else if (r["type"] != null) "answer" else null
        val sends = ArrayList<() -> Unit>().also { held = it }
        val reply = try {
            val player = c.player
            when {
                command == "login" -> login(c, r)
                player == null -> mapOf("code" to "401", "error_message" to "not logged in")
                command == "heart_beat" -> null.also { push(player, "HEART_BEAT", mapOf("timestamp" to now())) }
                command == "card_slots" -> null.also { slots[r["table_id"].orEmpty() to player] = r.children["cards"].orEmpty() }
                else -> parts.firstNotNullOfOrNull { it.commands[command] }?.handle(player, r)
                    ?: null.also { System.err.println("engine: no answer to $command") }
            }
        } finally {
            held = null
        }
        val uuid = r["uuid"]
        if (reply != null && uuid != null) c.send(xml("reply", mapOf("uuid" to uuid, "code" to "200") + reply))
        sends.forEach { it() }
    }

    private fun login(c: Connection, r: Msg): Map<String, Any?> {
        val player = Platform.player(r["access_token"]) ?: return mapOf("code" to "401")
        c.player = player
        val tables = EngineLobby.seatedAt(player)
        return mapOf("user_id" to userId(player), "nick_name" to player.name, "loyalty_chips" to "0",
            "table_id" to tables.firstOrNull(), "iam_backtables" to tables.map { mapOf("table_id" to it, "private" to false) }) + balances(player)
    }

    fun balances(player: Platform.Player) = mapOf("real_chips" to player.cash, "real_in_play" to (realInPlay[player] ?: BigDecimal.ZERO),
        "fun_chips" to practice(player), "fun_in_play" to (funInPlay[player] ?: BigDecimal.ZERO))

    /** Tells the player the balances after a change: cash or practice chips. */
    fun pushBalance(player: Platform.Player, cash: Boolean) =
        push(player, if (cash) "BALANCE_UPDATE_CASH" else "BALANCE_UPDATE_FUN_CHIPS", balances(player))

    fun now() = (System.currentTimeMillis() / 1000).toString()

    /** An event to each connection of the player. */
    fun push(player: Platform.Player, eventName: String, fields: Map<String, Any?>) =
        send(player, xml("event", mapOf("event_name" to eventName, "msg_uuid" to UUID.randomUUID().toString()) + fields))

    fun pushAll(eventName: String, fields: Map<String, Any?>) =
        connections.forEach { if (it.player != null) it.send(xml("event", mapOf("event_name" to eventName) + fields)) }

    /** An engine request (the client answers with uuid = msg_uuid); returns the msg_uuid. */
    fun ask(player: Platform.Player, command: String, fields: Map<String, Any?>): String {
        val msgUuid = UUID.randomUUID().toString()
        send(player, xml("engine_request", mapOf("command" to command, "msg_uuid" to msgUuid) + fields))
        return msgUuid
    }

    private fun send(player: Platform.Player, line: String) {
        val send = { connections.forEach { if (it.player == player) it.send(line) } }
        held?.add(send) ?: send()
    }

    private fun parse(line: String): Msg = msg(DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(line.byteInputStream()).documentElement)

    private fun msg(e: Element): Msg {
        val children = LinkedHashMap<String, MutableList<Msg>>()
        for (i in 0 until e.childNodes.length) (e.childNodes.item(i) as? Element)?.let { children.getOrPut(it.tagName) { ArrayList() } += msg(it) }
        return Msg((0 until e.attributes.length).associate { e.attributes.item(it).nodeName to e.attributes.item(it).nodeValue }, children)
    }

    /** One element: plain values as attributes, a map as a child element, a list as one child per item. */
    fun xml(name: String, fields: Map<String, Any?>): String {
        val attrs = StringBuilder()
        val children = StringBuilder()
        for ((key, value) in fields) when (value) {
            null -> {}
            is Map<*, *> -> children.append(xml(key, value.mapKeys { it.key.toString() }))
            is List<*> -> value.forEach { children.append(xml(key, (it as Map<*, *>).mapKeys { k -> k.key.toString() })) }
            is BigDecimal -> attrs.append(" $key=\"${value.toPlainString()}\"")
            else -> attrs.append(" $key=\"").append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("\n", "&#10;")).append('"')
        }
        return if (children.isEmpty()) "<$name$attrs/>" else "<$name$attrs>$children</$name>"
    }
}
