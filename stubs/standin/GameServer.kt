package standin

import com.calvitor.rummy.game.Functions
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A plain stand-in for the app's own rummy game server (socket.io, game.network.SocketRummy). Each JOIN
 * seats the handshake's user at a new table with two computer players; the table shuffles two decks with
 * their printed jokers, cuts a wild joker, deals 13 cards each, keeps the closed and open piles and the
 * turns, applies the user's moves (DMC_MSG: pick, discard, finish, declare, drop), plays the computer
 * players by a simple rule, checks a declared hand by the game's rules (game.Functions) and sends each
 * player's score (MATCH_END). Replies use the shapes of game.model (JoinData, MatchStartData, MatchEnd).
 */
object GameServer {
    private val tables = ConcurrentHashMap<UUID, Table>()
    private val count = AtomicInteger()

    fun start(): String {
        val port = ServerSocket(0).use { it.localPort }
        val server = SocketIOServer(Configuration().apply { hostname = "127.0.0.1"; this.port = port })
        server.addEventListener("JOIN", Map::class.java) { client, join, _ ->
            val table = Table(client, client.handshakeData.getSingleUrlParam("userId") ?: "", (join["entryFee"] as? Number)?.toInt() ?: 0)
            tables[client.sessionId] = table
            table.deal()
        }
        server.addEventListener("DMC_MSG", Map::class.java) { client, move, _ -> tables[client.sessionId]?.move(move) }
        server.addDisconnectListener { tables.remove(it.sessionId) }
        server.start()
        return "http://127.0.0.1:$port"
    }

    private class Player(val userId: String, val userName: String, val bot: Boolean) {
        val hand = ArrayList<String>()
        var picks = 0
        var dropped = false
    }

    private class Table(val client: SocketIOClient, userId: String, val fee: Int) {
        val id = "T" + count.incrementAndGet()
        val players = listOf(Player(userId, "Player $userId", false), Player("c1", "Computer 1", true), Player("c2", "Computer 2", true))
        val user = players[0]
        val closed = ArrayList<String>()
        val open = ArrayList<String>()
        var wild = ""
        var turn = 0
        var picked = false
        var finishCard: String? = null
        var over = false

        fun users() = players.mapIndexed { i, p -> mapOf("userId" to p.userId, "userName" to p.userName, "userNo" to i + 1, "dropped" to p.dropped) }

        fun send(type: Int, data: Map<String, Any?>, msg: String? = null, turnData: Map<String, Any?> = emptyMap()) {
            val turn = mapOf("userId" to players[turn].userId, "turnTime" to 30, "pickCardFlag" to picked, "count" to closed.size) + turnData
            client.sendEvent("DMS_MSG", mapOf("type" to type, "msg" to msg, "data" to mapOf(
                "openedDeck" to open.lastOrNull(), "wildJoker" to wild, "users" to users(), "turn" to turn) + data))
        }

        @Synchronized
        fun deal() {
            repeat(2) { deck -> for (s in SUITS) for (r in RANKS) closed += s + r; closed += "jkr${deck + 1}" }
            closed.shuffle()
            players.forEach { p -> repeat(13) { p.hand += closed.removeLast() } }
            wild = closed.first { Functions.rank(it) != 0 }   // the cut card lies face up under the closed pile
            closed.remove(wild)
            closed.add(0, wild)
            open += closed.removeLast()
            client.sendEvent("JOIN_REPLY", mapOf("type" to 301, "msg" to "Joined table $id", "data" to mapOf(
                "joinedId" to id, "userNo" to 1, "userId" to user.userId, "userName" to user.userName,
                "winAmt" to fee * players.size, "timeRemaining" to 0, "users" to users())))
            send(403, mapOf("cards" to user.hand.groupBy { Functions.suit(it) }.values))
        }

        @Synchronized
        fun move(move: Map<*, *>) {
            val type = (move["type"] as Number).toInt()
            val data = move["data"] as? Map<*, *> ?: emptyMap<Any, Any>()
            val card = data["dropCard"] as? String
            when {
                over || players[turn] !== user -> error(type, "Not your turn")
                type == 701 && !picked -> {
                    val taken = pick(data["deck"] == "open")
                    send(703, mapOf("userId" to user.userId, "deck" to data["deck"]), null, mapOf("pickedCard" to taken))
                }
                (type == 711 || type == 721) && (!picked || finishCard != null || !user.hand.remove(card)) -> error(type, "Pick a card first, then discard one of yours")
                type == 711 -> {
                    open += card!!
                    send(713, mapOf("userId" to user.userId, "dropCard" to card))
                    next()
                }
                type == 721 -> {
                    finishCard = card
                    send(723, mapOf("userId" to user.userId, "dropCard" to card), "Group your cards and declare")
                }
                type == 731 && finishCard != null -> declare(data["cards"] as? List<*> ?: emptyList<Any>())
                type == 741 && !picked -> {
                    user.dropped = true
                    send(742, mapOf("userId" to user.userId), "You dropped")
                    end(null, emptyList())
                }
                else -> error(type, "Not now")
            }
        }

        fun error(type: Int, msg: String) =
            client.sendEvent("DMS_MSG", mapOf("type" to type, "error_code" to "400", "error_type" to "move", "msg" to msg))

        fun pick(fromOpen: Boolean): String {
            if (closed.isEmpty()) {   // the open pile, less its top card, is shuffled into a new closed pile
                closed += open.subList(0, open.size - 1)
                open.subList(0, open.size - 1).clear()
                closed.shuffle()
            }
            val card = if (fromOpen) open.removeLast() else closed.removeLast()
            players[turn].hand += card
            players[turn].picks++
            picked = true
            return card
        }

        @Suppress("UNCHECKED_CAST")
        fun declare(cards: List<*>) {
            val groups = cards.map { (it as List<*>).map { c -> c.toString() } }
            if (groups.flatten().sorted() == user.hand.sorted() && Functions.isValidDeclaration(groups, wild)) return end(user, groups)
            user.hand += finishCard!!   // refused: the card comes back and the turn goes on
            send(732, mapOf("userId" to user.userId, "isDeclaredValid" to false, "dropCard" to finishCard), "Invalid declaration")
            finishCard = null
        }

        // The computer players take the open card when it is a joker or fits their hand, else the closed
        // one, and throw their highest card that fits nothing.
        fun next() {
            while (true) {
                turn = (turn + 1) % players.size
                picked = false
                val p = players[turn]
                if (!p.bot) break
                send(601, emptyMap())
                val fromOpen = fits(open.last(), p.hand)
                pick(fromOpen)
                send(703, mapOf("userId" to p.userId, "deck" to if (fromOpen) "open" else "closed"))
                val cards = p.hand.filter { !Functions.isJoker(it, wild) }.sortedByDescending { Functions.cardPoints(it, wild) }
                val drop = cards.firstOrNull { !fits(it, p.hand - it) } ?: cards.first()
                p.hand.remove(drop)
                open += drop
                send(713, mapOf("userId" to p.userId, "dropCard" to drop))
            }
            send(601, emptyMap())
        }

        fun fits(card: String, hand: List<String>) = Functions.isJoker(card, wild) || hand.any {
            Functions.rank(it) == Functions.rank(card) && Functions.suit(it) != Functions.suit(card) ||
                Functions.suit(it) == Functions.suit(card) && Math.abs(Functions.rank(it) - Functions.rank(card)) in 1..2
        }

        // Everyone else's hand is arranged into runs and sets and scored; a drop costs 20 before the
        // first pick and 40 after. The declarer wins, or else the lowest score.
        fun end(declarer: Player?, declared: List<List<String>>) {
            over = true
            val groups = players.map { if (it === declarer) declared else arrange(it.hand) }
            val points = players.mapIndexed { i, p -> if (p.dropped) (if (p.picks == 0) 20 else 40) else Functions.handPoints(groups[i], wild) }
            val winner = declarer ?: players.filter { !it.dropped }.minBy { points[players.indexOf(it)] }
            client.sendEvent("MATCH_END", mapOf("msg" to "${winner.userName} wins", "data" to mapOf(
                "completedDeals" to "1", "wildJoker" to wild, "users" to players.mapIndexed { i, p -> mapOf(
                    "userId" to p.userId, "userName" to p.userName, "userNo" to i + 1, "points" to points[i].toString(),
                    "winAmount" to (if (p === winner) fee * players.size else 0).toString(), "winner" to (p === winner),
                    "dropped" to p.dropped, "thirteenCards" to groups[i]) })))
        }

        fun arrange(hand: List<String>): List<List<String>> {
            val left = hand.toMutableList()
            val groups = ArrayList<List<String>>()
            for (s in SUITS) {
                val run = ArrayList<String>()
                for (c in left.filter { it.startsWith(s) }.distinctBy { Functions.rank(it) }.sortedBy { Functions.rank(it) } + "") {
                    if (run.isNotEmpty() && (c.isEmpty() || Functions.rank(c) != Functions.rank(run.last()) + 1)) {
                        if (run.size >= 3) { groups += ArrayList(run); run.forEach { left.remove(it) } }
                        run.clear()
                    }
                    if (c.isNotEmpty()) run += c
                }
            }
            left.filter { Functions.rank(it) != 0 }.groupBy { Functions.rank(it) }.values.map { it.distinctBy { c -> Functions.suit(c) } }
                .filter { it.size >= 3 }.forEach { set -> groups += set.take(4); set.take(4).forEach { left.remove(it) } }
            return groups + left.map { listOf(it) }
        }
    }

    private val SUITS = listOf("bl", "bp", "rp", "rs")
    private val RANKS = listOf("a", "2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k")
}
