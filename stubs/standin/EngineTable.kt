// The game-engine stand-in's game tables (see Engine): it seats computer players beside the players of a table,
// schedules, tosses, shuffles two decks with their printed jokers, cuts a joker and deals; it keeps the piles, turns
// and turn timers (extra time, then auto-play, then a drop), applies the players' moves and plays the computer
// players' by a simple rule (EngineRules.arrange), checks declarations by EngineRules, scores the losers (points: chips
// at the table; pools: points up to the pool's limit; deals: chips over the deals), and offers rejoins and splits.
package standin

import standin.EngineRules.Card
import java.math.BigDecimal
import java.util.Random
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object EngineTable : Engine.Part {
    /** Milliseconds a second of the game's clock takes (tests run the clock faster). */
    var second = 1000L
    var random = Random()
    /** Cards a player is dealt in the next game, and the joker cut in it (test code only). */
    val rigged = HashMap<Platform.Player, List<Card>>()
    var riggedJoker: Card? = null
    val bots = HashSet<Platform.Player>()
    private val names = listOf("Ravi", "Meera", "Arjun", "Kavya", "Dev", "Isha")
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "engine-tables").apply { isDaemon = true } }

    class Game(val id: String, val players: List<Platform.Player>) {
        val hands = HashMap<Platform.Player, MutableList<Card>>()
        val closed = ArrayList<Card>()
        val open = ArrayList<Card>()
        var joker = Card("j", 0)
        var turn = 0
        var turns = 0
        var picked = false
        val pickedOnce = HashSet<Platform.Player>()
        val out = HashMap<Platform.Player, String>()          // how a player left the game
        val scores = HashMap<Platform.Player, Int>()
        val declared = HashMap<Platform.Player, List<List<Card>>>()
        val autoplays = HashMap<Platform.Player, Int>()
        val paid = HashMap<Platform.Player, BigDecimal>()        // chips a player who left paid on leaving
        val extraTime = HashSet<Platform.Player>()
        var shower: Platform.Player? = null
        var showCard: Card? = null
        var over = false
        val playing get() = players.filter { it !in out }
        val current get() = players[turn]
    }

    class Play(val table: EngineLobby.Table) {
        var game: Game? = null
        var task: ScheduledFuture<*>? = null
        var number = 0
        var deal = 0
        var tossed = false
        var order = ArrayList<Platform.Player>()
        var startAt = 0L
        var prize = BigDecimal.ZERO
        val totals = HashMap<Platform.Player, Int>()             // pools: points; deals: chips
        val eliminated = HashSet<Platform.Player>()
        val board = ArrayList<Map<String, Any?>>()
        val asks = HashMap<String, Pair<String, Platform.Player>>() // msg_uuid → what was asked, of whom
        val type get() = table.setting.type
        val pool get() = type.substringBefore("_POOL").toIntOrNull()
        val deals get() = if (type.startsWith("BEST_OF")) type.substringAfterLast('_').toInt() else 0
    }

    val plays = HashMap<String, Play>()

    override val commands = mapOf<String, Engine.Handler>(
        "get_table_details" to Engine.Handler { player, r ->
            val reply = EngineLobby.commands.getValue("get_table_details").handle(player, r)!!
            val p = EngineLobby.tables[r["table_id"]]?.takeIf { it.seat(player) != null }?.let { plays.getOrPut(it.id) { Play(it) } }
                ?: return@Handler reply
            if (p.game == null && p.task?.isDone != false) later(p, 1.0) { seat(p) }
            p.game?.takeIf { !it.over && player in it.playing }?.let { g -> timer.schedule({ synchronized(Engine) { restore(p, g, player) } }, second / 5, TimeUnit.MILLISECONDS) }
            @Suppress("UNCHECKED_CAST")
            reply + ("table_details" to (reply["table_details"] as Map<String, Any?>) + details(p))
        },
        "quit_table" to Engine.Handler { player, r -> quit(player, r["table_id"]) },
        "autoplaystatus" to Engine.Handler { player, _ ->
            plays.values.forEach { p -> p.game?.takeIf { it.autoplays.containsKey(player) }?.let { g ->
                g.autoplays -= player
                tell(p, "autoplaystatus", mapOf("user_id" to Engine.userId(player), "status" to "False"))
                if (g.current == player && !g.over && g.shower == null) later(p, 30.0) { timeout(p, g, player) }   // the turn is the player's again
            } }
            emptyMap()
        },
        "get_table_extra" to Engine.Handler { player, r ->
            val p = plays[r["table_id"]] ?: return@Handler mapOf("code" to "404")
            val g = p.game
            mapOf("table_id" to p.table.id, "pick_discards" to if (g != null && g.current == player && g.picked) listOf(mapOf("user_id" to Engine.userId(player))) else null,
                "score_board" to mapOf("game" to p.board))
        },
        "CARD_PICK" to move { p, g, player, r -> if (g.picked) null else pick(p, g, player, r["stack"] == "face_up", false) },
        "CARD_DISCARD" to move { p, g, player, r -> card(r)?.takeIf { g.picked && it in g.hands.getValue(player) }?.let { discard(p, g, player, it, false) } },
        "SHOW" to move { p, g, player, r -> card(r)?.takeIf { g.picked && it in g.hands.getValue(player) }?.let { show(p, g, player, it) } },
        "PLAYER_DROP" to Engine.Handler { player, r ->
            val p = plays[r["table_id"]]
            val g = p?.game?.takeIf { !it.over && player in it.playing && it.shower == null } ?: return@Handler mapOf("code" to "406")
            drop(p, g, player, "drop")
            if (r["move_me"] == "True" && p.type == "PR_JOKER" && !g.over)   // moving on: the drop's chips are taken now
                g.paid[player] = charge(p, player, g.scores.getValue(player))
            emptyMap()
        },
        "check_meld" to Engine.Handler { _, r ->
            val g = plays[r["table_id"]]?.game ?: return@Handler mapOf("code" to "404")
            mapOf("score" to EngineRules.points(groups(r), g.joker))
        },
        "meld" to Engine.Handler { player, r ->
            val p = plays[r["table_id"]]
            val g = p?.game?.takeIf { it.shower == player && player !in it.declared } ?: return@Handler mapOf("code" to "406")
            meld(p, g, player, groups(r))
        },
        "answer" to Engine.Handler { player, r -> answer(player, r) },
        "rebuyin" to Engine.Handler { player, r -> rebuy(player, r) },
        "split" to Engine.Handler { player, r -> plays[r["table_id"]]?.let { split(it, player) } ?: mapOf("code" to "404") },
    )

    /** A move of the player whose turn it is; null from the block refuses it. */
    private fun move(block: (Play, Game, Platform.Player, Engine.Msg) -> Any?) = Engine.Handler { player, r ->
        val p = plays[r["table_id"]]
        val g = p?.game?.takeIf { !it.over && it.shower == null && it.current == player } ?: return@Handler mapOf("code" to "406")
        if (block(p, g, player, r) == null) mapOf("code" to "406") else emptyMap()
    }

    private fun card(r: Engine.Msg) = r["face"]?.toIntOrNull()?.let { Card(r["suit"].orEmpty(), it) }

    private fun groups(r: Engine.Msg) = r.children["meld_boxes"].orEmpty().map { box -> box.children["meld_boxes"].orEmpty().mapNotNull(::card) }

    private fun cards(cards: List<Card>) = cards.map { mapOf("face" to it.face, "suit" to it.suit) }

    private fun later(p: Play, seconds: Double, action: () -> Unit) {
        p.task?.cancel(false)
        p.task = timer.schedule({ synchronized(Engine) { action() } }, (seconds * second).toLong(), TimeUnit.MILLISECONDS)
    }

    private fun tell(p: Play, event: String, fields: Map<String, Any?>) =
        p.table.seats.forEach { Engine.push(it.player, event, mapOf("table_id" to p.table.id) + fields) }

    private fun player(p: Platform.Player) = mapOf("user_id" to Engine.userId(p), "nick_name" to p.name)

    private fun chips(p: Play, player: Platform.Player) = p.table.seat(player)?.buyIn ?: BigDecimal.ZERO

    private fun total(p: Play, player: Platform.Player): Any = if (p.type == "PR_JOKER") chips(p, player) else p.totals[player] ?: 0

    private fun details(p: Play): Map<String, Any?> {
        val g = p.game
        return mapOf("game_start" to (g != null && !g.over).toString(), "dealer_id" to p.order.lastOrNull()?.let { Engine.userId(it) },
            "starttime" to if (g?.over != false && p.startAt > System.currentTimeMillis() / 1000) p.startAt else null, "is_waiting_for_players" to (p.table.seats.size < 2),
            "game_details" to g?.let { mapOf("game_id" to it.id, "prize_money" to p.prize) },
            "drop_list" to g?.out?.keys?.map { player(it) + ("dropped" to true) },
            "players" to p.table.seats.map { s -> player(s.player) + mapOf("seat" to s.number, "place" to s.number, "total_score" to total(p, s.player),
                "buyinammount" to s.buyIn, "minimum_buyin" to p.table.setting.minBuyIn) })
    }

    /** Seats computer players beside a lone player, then schedules a game. */
    private fun seat(p: Play) {
        if (p.game?.over == false || EngineLobby.tables[p.table.id] == null) return
        val s = p.table.setting
        if (p.table.seats.size < (if (p.table.size == 2) 2 else 3) && p.number == 0 && p.table.tournamentId == null) {
            val bot = Platform.Player("bot-" + UUID.randomUUID(), names.first { n -> p.table.seats.none { it.player.name == n } }).also { bots += it }
            val seat = EngineLobby.Seat(bot, (1..p.table.size).first { n -> p.table.seats.none { it.number == n } }, s.maxBuyIn)
            tell(p, "PLAYER_JOIN", player(bot) + mapOf("seat" to seat.number, "table_join_as" to "play", "buyin_amount" to seat.buyIn))
            p.table.seats += seat
            return later(p, 1.0) { seat(p) }
        }
        schedule(p)
    }

    private fun players(p: Play) = p.table.seats.map { it.player }.filter { it !in p.eliminated && (p.type != "PR_JOKER" || chips(p, it) > BigDecimal.ZERO) }

    private fun schedule(p: Play) {
        if (players(p).size < 2) return
        val now = System.currentTimeMillis() / 1000
        p.startAt = now + 10
        tell(p, "GAME_SCHEDULE", mapOf("start_time" to p.startAt, "timestamp" to now))
        later(p, 8.0) {
            tell(p, "GAME_LOCK", emptyMap())
            later(p, 2.0) { if (p.tossed) start(p) else toss(p) }
        }
    }

    /** Each player draws a card; the highest plays first. */
    private fun toss(p: Play) {
        val draws = players(p).associateWith { Card("shcd"[random.nextInt(4)].toString(), 1 + random.nextInt(13)) }
        p.order = ArrayList(draws.entries.sortedByDescending { (_, c) -> if (c.face == 1) 14 else c.face }.map { it.key })
        p.tossed = true
        tell(p, "TABLE_TOSS", mapOf("toss_winner" to p.order[0].name, "players" to draws.map { (pl, c) -> player(pl) + mapOf("face" to c.face, "suit" to c.suit) }))
        later(p, 2.0) { start(p) }
    }

    /** Seats the players in playing order (each sees the others from its own seat), shuffles, cuts the joker and deals. */
    private fun start(p: Play) {
        val players = players(p)
        p.order = ArrayList(p.order.filter { it in players } + players.filter { it !in p.order })
        if (p.number > 0) p.order.add(p.order.removeAt(0))
        if (p.type == "PR_JOKER" || p.deal == 0) p.number++
        p.deal = if (p.type == "PR_JOKER") 1 else p.deal + 1
        if (p.deal == 1 && p.type != "PR_JOKER") {
            p.prize = p.table.setting.minBuyIn * BigDecimal(players.size)
            p.table.seats.forEach { s -> if (s.player !in bots) Engine.realInPlay.merge(s.player, s.buyIn.negate(), BigDecimal::add); s.buyIn = BigDecimal.ZERO }
            players.forEach { p.totals[it] = if (p.deals > 0) 80 * p.deals else 0 }
        }
        val g = Game("${p.table.id}${p.number}-${p.deal}", p.order.toList())
        p.game = g
        p.table.seats.forEach { s ->
            val seq = p.order.indexOf(s.player).coerceAtLeast(0).let { p.order.drop(it) + p.order.take(it) }
            Engine.push(s.player, "SITTING_SEQ", mapOf("table_id" to p.table.id, "dealer_id" to Engine.userId(p.order.last()),
                "player" to seq.map { player(it) + mapOf("total_score" to total(p, it), "minimum_buyin" to p.table.setting.minBuyIn) }))
        }
        tell(p, "START_GAME", mapOf("game_id" to g.id, "prize_money" to p.prize))
        g.closed += (1..2).flatMap { "shcd".flatMap { s -> (1..13).map { Card(s.toString(), it) } } + Card("j", 0) }.shuffled(random)
        g.players.forEach { pl -> rigged.remove(pl)?.let { h -> g.hands[pl] = h.toMutableList(); h.forEach { g.closed.remove(it) } } }
        g.players.forEach { pl -> g.hands.getOrPut(pl) { MutableList(13) { g.closed.removeLast() } } }
        g.joker = riggedJoker?.also { g.closed.remove(it); riggedJoker = null } ?: g.closed.removeLast()
        g.open += g.closed.removeLast()
        g.players.forEach { Engine.push(it, "SEND_DEAL", mapOf("table_id" to p.table.id, "playing_cards" to cards(g.hands.getValue(it)))) }
        tell(p, "SEND_STACK", stack(g))
        later(p, 3.0) { turn(p, g) }
    }

    private fun stack(g: Game) = mapOf("jocker" to "true", "face" to g.joker.face, "suit" to g.joker.suit,
        "face_down_stack" to cards(g.closed), "face_up_stack" to cards(g.open))

    /** A player back at a running game (I am back): the hand, the piles, and the hand's groups as the player last laid them. */
    private fun restore(p: Play, g: Game, pl: Platform.Player) {
        if (g.over || pl !in g.playing) return
        val id = p.table.id
        Engine.push(pl, "SEND_DEAL", mapOf("table_id" to id, "playing_cards" to cards(g.hands.getValue(pl))))
        Engine.push(pl, "SEND_STACK", mapOf("table_id" to id) + stack(g))
        Engine.slots[id to pl]?.takeIf { it.isNotEmpty() }?.let { Engine.push(pl, "SEND_SLOTS", mapOf("table_id" to id, "table_cards" to mapOf("cards" to it.map { c -> c.fields }))) }
    }

    /** The turn of the next player: a computer player moves after a second, a player has 30 seconds. */
    private fun turn(p: Play, g: Game) {
        if (g.closed.isEmpty()) {
            g.closed += g.open.dropLast(1).shuffled(random)
            g.open.retainAll(listOf(g.open.last()))
            tell(p, "STACK_RESUFFLE", mapOf("face_down_stack" to cards(g.closed), "face_up_stack" to cards(g.open)))
        }
        g.turns++
        g.picked = false
        val pl = g.current
        tell(p, "TURN_UPDATE", player(pl) + mapOf("timeout" to "30", "turn_count" to g.turns, "autoplay" to (pl in g.autoplays).toString().replaceFirstChar { it.uppercase() },
            "autoplay_count" to g.autoplays[pl], "total_count" to "5", "stack" to mapOf("face_down_stack" to cards(g.closed), "face_up_stack" to cards(g.open))))
        if (pl in bots) later(p, 1.0) { bot(p, g, pl) } else later(p, if (pl in g.autoplays) 3.0 else 30.0) { timeout(p, g, pl) }
    }

    private fun next(p: Play, g: Game) {
        if (g.playing.size < 2) return finish(p, g, g.playing.firstOrNull())
        do g.turn = (g.turn + 1) % g.players.size while (g.current in g.out)
        turn(p, g)
    }

    /** A player's time is up: extra time once a game, then the engine plays the turn by the computer players' rule, short of
     *  a show; after five such turns the player drops. */
    private fun timeout(p: Play, g: Game, pl: Platform.Player) {
        if (g.extraTime.add(pl)) {
            tell(p, "TURN_EXTRATIME", player(pl) + mapOf("timeout" to "15", "auto_extra_time" to "15"))
            return later(p, 15.0) { timeout(p, g, pl) }
        }
        val count = (g.autoplays[pl] ?: 0) + 1
        if (count > 5) {
            tell(p, "TURN_TIMEOUT", player(pl))
            return drop(p, g, pl, "timeout")
        }
        if (g.autoplays.put(pl, count) == null) tell(p, "autoplaystatus", mapOf("user_id" to Engine.userId(pl), "status" to "True"))
        val hand = g.hands.getValue(pl)
        if (g.picked) return discard(p, g, pl, hand.last(), true)
        pick(p, g, pl, takesOpen(g, hand), true)
        later(p, 3.0) { discard(p, g, pl, best(g, hand), true) }   // the client adds an auto-picked card after its animation
    }

    private fun pick(p: Play, g: Game, pl: Platform.Player, open: Boolean, auto: Boolean): Card {
        val card = (if (open) g.open else g.closed).removeLast()
        g.hands.getValue(pl) += card
        g.picked = true
        g.pickedOnce += pl
        p.table.seats.filter { auto || it.player != pl }.forEach { Engine.push(it.player, "CARD_PICK", mapOf("table_id" to p.table.id) + player(pl) +
            mapOf("game_stack" to if (open) "face_up" else "face_down", "autoplay" to auto.toString())) }
        return card
    }

    private fun discard(p: Play, g: Game, pl: Platform.Player, card: Card, auto: Boolean) {
        g.hands.getValue(pl).remove(card)
        g.open += card
        p.table.seats.filter { auto || it.player != pl }.forEach { Engine.push(it.player, "CARD_DISCARD", mapOf("table_id" to p.table.id) + player(pl) +
            mapOf("face" to card.face, "suit" to card.suit, "autoplay" to auto.toString())) }
        next(p, g)
    }

    /** The simple rule: take the open card when it lowers the hand's points, throw the card whose loss lowers them most,
     *  show when the hand is a valid declaration. */
    private fun bot(p: Play, g: Game, pl: Platform.Player) {
        val hand = g.hands.getValue(pl)
        pick(p, g, pl, takesOpen(g, hand), false)
        val card = best(g, hand)
        if (points(g, hand - card) == 0) show(p, g, pl, card) else discard(p, g, pl, card, false)
    }

    private fun points(g: Game, h: List<Card>) = EngineRules.count(EngineRules.arrange(h, g.joker), g.joker)
    private fun best(g: Game, h: List<Card>) = h.distinct().minBy { c -> points(g, h - c) }
    private fun takesOpen(g: Game, hand: List<Card>) = g.open.lastOrNull().let { top ->
        top != null && !EngineRules.wild(top, g.joker) && (hand + top).let { h -> points(g, h - best(g, h)) < points(g, hand) } }

    private fun drop(p: Play, g: Game, pl: Platform.Player, how: String) {
        val first = if (p.type.contains("201")) 25 else 20
        g.out[pl] = how
        g.scores[pl] = if (pl in g.pickedOnce) first * 2 else first
        tell(p, "PLAYER_DROP", player(pl) + ("drop_point" to g.scores[pl]))
        if (g.current == pl && g.shower == null) next(p, g) else if (g.playing.size < 2) finish(p, g, g.playing.firstOrNull())
    }

    /** A show: the card goes face down, the player has 45 seconds to send the groups. */
    private fun show(p: Play, g: Game, pl: Platform.Player, card: Card) {
        g.hands.getValue(pl).remove(card)
        g.shower = pl
        g.showCard = card
        tell(p, "SHOW", player(pl) + mapOf("face" to card.face, "suit" to card.suit, "meld_timeout" to "45"))
        if (pl in bots) meld(p, g, pl, EngineRules.arrange(g.hands.getValue(pl), g.joker))
        else later(p, 45.0) { wrongShow(p, g, pl) }
    }

    /** The shower's groups: a valid declaration asks the others for theirs; one the engine can mend is offered for
     *  correction; else it is a wrong show. */
    private fun meld(p: Play, g: Game, pl: Platform.Player, groups: List<List<Card>>): Map<String, Any?> {
        val hand = g.hands.getValue(pl)
        if (!EngineRules.valid(groups, hand, g.joker)) {
            if (pl !in bots && EngineRules.valid(EngineRules.arrange(hand, g.joker), hand, g.joker)) {
                val uuid = Engine.ask(pl, "wrong_meld_correction", mapOf("table_id" to p.table.id, "game_id" to g.id, "timeout" to "15"))
                p.asks[uuid] = "correction" to pl
                later(p, 15.0) { wrongShow(p, g, pl) }
            } else wrongShow(p, g, pl)
            return mapOf("data" to "meld_fail")
        }
        g.declared[pl] = groups
        g.scores[pl] = 0
        tell(p, "VALID_SHOW", player(pl) + ("meld_timeout" to "30"))
        g.playing.filter { it != pl && it !in bots }.forEach { o ->
            p.asks[Engine.ask(o, "meld", mapOf("table_id" to p.table.id, "sucess_user_id" to Engine.userId(pl), "sucess_user_name" to pl.name, "timeout" to "30"))] = "meld" to o
        }
        later(p, 1.0) {
            g.playing.filter { it in bots && it !in g.declared }.forEach { declare(p, g, it, EngineRules.arrange(g.hands.getValue(it), g.joker)) }
            if (!g.over) later(p, 30.0) { finish(p, g, pl) }
        }
        return mapOf("data" to "meld", "meldtimer" to "30")
    }

    private fun wrongShow(p: Play, g: Game, pl: Platform.Player) {
        if (g.over || g.shower != pl) return
        g.shower = null
        g.open += g.showCard!!
        tell(p, "meld_fail", player(pl) + mapOf("face" to g.showCard!!.face, "suit" to g.showCard!!.suit))
        g.out[pl] = "wrong show"
        g.scores[pl] = 80
        next(p, g)
    }

    private fun declare(p: Play, g: Game, pl: Platform.Player, groups: List<List<Card>>) {
        val hand = g.hands.getValue(pl)
        g.declared[pl] = groups.takeIf { it.flatten().sortedBy(Card::toString) == hand.sortedBy(Card::toString) } ?: listOf(hand)
        g.scores[pl] = EngineRules.points(g.declared.getValue(pl), g.joker)
        if (g.playing.all { it in g.declared }) finish(p, g, g.shower)
        else if (pl !in bots) Engine.push(pl, "PRE_GAME_RESULT", mapOf("table_id" to p.table.id, "game_id" to g.id, "player" to result(p, g, null)))
    }

    /** The answers to what the engine asked: a declaration after another's show, a correction, a rejoin, a split. */
    private fun answer(pl: Platform.Player, r: Engine.Msg): Map<String, Any?>? {
        val p = plays[r["table_id"]] ?: return null
        val (what, asked) = p.asks.remove(r["uuid"])?.takeIf { it.second == pl } ?: return mapOf("code" to "406")
        val g = p.game
        val yes = r["type"] == "+OK" && r["agree"] != "0"
        when {
            what == "meld" && g != null && !g.over -> declare(p, g, asked, groups(r))
            what == "correction" && g != null && yes -> meld(p, g, pl, EngineRules.arrange(g.hands.getValue(pl), g.joker))
            what == "correction" && g != null -> wrongShow(p, g, pl)
            what == "rejoin" && yes -> rejoin(p, pl)
            what == "split" && !yes -> p.asks.values.removeIf { it.first == "split" }.also { tell(p, "SPLIT_FALSE", mapOf("split" to pl.name)) }
            what == "split" && p.asks.values.none { it.first == "split" } -> splitPrize(p)
        }
        return mapOf("data" to what)
    }

    private fun result(p: Play, g: Game, winner: Platform.Player?) = g.players.map { pl ->
        player(pl) + mapOf("score" to g.scores[pl], "total_score" to total(p, pl), "isdealshow" to "False",
            "result" to if (pl == winner) "winner" else g.out[pl] ?: "lost", "dropped" to (g.out[pl] == "drop"),
            "meld_list" to g.declared[pl]?.map { mapOf("meld_boxes" to cards(it)) })
    }

    /** The game's end: the losers' points, the winner, the score board; then the next game or the table's close. */
    private fun finish(p: Play, g: Game, winner: Platform.Player?) {
        if (g.over) return
        g.over = true
        g.playing.filter { it != winner }.forEach { g.scores[it] = g.scores[it] ?: EngineRules.points(g.declared[it] ?: listOf(g.hands.getValue(it)), g.joker) }
        winner?.let { g.scores[it] = 0 }
        if (g.shower != null) tell(p, "meld_sucess", player(g.shower!!))
        var won = BigDecimal.ZERO
        g.players.forEach { pl ->
            val score = g.scores[pl] ?: 0
            if (p.type == "PR_JOKER") {
                val loss = g.paid[pl] ?: charge(p, pl, score)
                won += loss
            } else if (p.deals > 0) {
                p.totals[pl] = (p.totals[pl] ?: 0) - score
                if (winner != null) p.totals[winner] = (p.totals[winner] ?: 0) + score
            } else p.totals[pl] = (p.totals[pl] ?: 0) + score
        }
        if (winner != null && p.type == "PR_JOKER") pay(p, winner, won)
        val players = result(p, g, winner)
        tell(p, "GAME_RESULT", mapOf("game_id" to g.id, "table_type" to p.type, "player" to players))
        p.board += mapOf("game_id" to g.id, "subgame_id" to p.board.size + 1, "game_player" to g.players.mapIndexed { i, pl ->
            mapOf("user_id" to Engine.userId(pl), "nick_name" to pl.name, "position" to i + 1, "score" to g.scores[pl], "result" to g.scores[pl]) })
        tell(p, "SCORE_BOARD", mapOf("game_id" to g.id, "player" to players))
        if (winner != null && p.type == "PR_JOKER" && p.table.tournamentId == null) tell(p, p.type + "_WINNER", mapOf("game_id" to g.id, "winner_id" to Engine.userId(winner), "winner_nick_name" to winner.name, "prize_money" to won))
        p.pool?.let { limit -> g.players.filter { (p.totals[it] ?: 0) >= limit && p.eliminated.add(it) }.forEach { tell(p, "PLAYER_ELIMINATE", player(it)) } }
        val left = players(p)
        val done = p.type != "PR_JOKER" && (left.size < 2 || p.deals in 1..p.deal)
        tell(p, "GAME_END", mapOf("game_id" to g.id, "is_waiting_for_players" to (left.size < 2 && !done)))
        if (done) return close(p, (if (p.deals > 0) left.maxByOrNull { p.totals[it] ?: 0 } else left.firstOrNull()))
        if (p.pool != null && left.size >= 2 && left.maxOf { p.totals[it] ?: 0 } < p.pool!! - 20) p.eliminated.filter { it !in bots && p.table.seat(it) != null }.forEach { pl ->
            p.asks[Engine.ask(pl, "rejoin", mapOf("table_id" to p.table.id, "timeout" to "10"))] = "rejoin" to pl
        }
        if (p.pool != null && left.size in 2..3) left.forEach { Engine.push(it, "SPLIT_STATUS", mapOf("table_id" to p.table.id, "split" to "True")) }
        if (p.table.tournamentId != null && !EngineTourney.played(p.table)) return
        later(p, 10.0) { if (EngineLobby.tables[p.table.id] != null) schedule(p) }
    }

    /** Moves chips between a player's seat and the table; the player's in-play amount follows. */
    private fun pay(p: Play, pl: Platform.Player, amount: BigDecimal) {
        val seat = p.table.seat(pl) ?: return
        seat.buyIn += amount
        if (pl !in bots && p.table.tournamentId == null) (if (p.table.setting.cash) Engine.realInPlay else Engine.funInPlay).merge(pl, amount, BigDecimal::add)
    }

    /** A points player pays the points at the table's bet, at most the chips at the table. */
    private fun charge(p: Play, pl: Platform.Player, points: Int) =
        (BigDecimal(points) * BigDecimal(p.table.setting.bet)).min(chips(p, pl)).also { pay(p, pl, it.negate()) }

    /** Pools and deals end: the winner takes the prize, the table closes and its players leave it. */
    private fun close(p: Play, winner: Platform.Player?) {
        if (winner != null) {
            pay(p, winner, p.prize)
            tell(p, p.type + "_WINNER", mapOf("winner_id" to Engine.userId(winner), "winner_nick_name" to winner.name, "prize_money" to p.prize))
        }
        end(p)
    }

    private fun end(p: Play) {
        tell(p, "TABLE_CLOSED", emptyMap())
        p.task?.cancel(false)
        p.table.seats.map { it.player }.forEach { if (it in bots) p.table.seats.remove(p.table.seat(it)) else EngineLobby.quit(it, p.table.id) }
        EngineLobby.tables -= p.table.id
        plays -= p.table.id
    }

    /** An eliminated pools player plays on with the highest total of those left plus one, for a new entry. */
    private fun rejoin(p: Play, pl: Platform.Player) {
        val fee = p.table.setting.minBuyIn
        val balance = if (p.table.setting.cash) pl.cash else Engine.practice(pl)
        if (balance < fee || !p.eliminated.remove(pl)) return
        if (p.table.setting.cash) pl.cash -= fee else Engine.funChips[pl] = balance - fee
        Engine.pushBalance(pl, p.table.setting.cash)
        p.prize += fee
        p.totals[pl] = players(p).filter { it != pl }.maxOf { p.totals[it] ?: 0 } + 1
        tell(p, "rejoin", mapOf("user_id" to Engine.userId(pl), "rejoin_score" to p.totals[pl]))
    }

    /** A split asked for: the other players are asked; computer players agree. */
    private fun split(p: Play, pl: Platform.Player): Map<String, Any?> {
        if (p.pool == null || p.game?.over != true || pl !in players(p) || players(p).size !in 2..3) return mapOf("code" to "406")
        players(p).filter { it != pl && it !in bots }.forEach { o ->
            p.asks[Engine.ask(o, "split", mapOf("table_id" to p.table.id, "requester" to pl.name, "timeout" to "10"))] = "split" to o
        }
        if (p.asks.values.none { it.first == "split" }) splitPrize(p)
        return mapOf("data" to "split")
    }

    /** The prize shared by the points left: fewer points, more prize. */
    private fun splitPrize(p: Play) {
        val left = players(p)
        val weights = left.associateWith { (p.pool!! - (p.totals[it] ?: 0)).coerceAtLeast(1) }
        val shares = weights.mapValues { (_, w) -> p.prize * BigDecimal(w) / BigDecimal(weights.values.sum()) }
        shares.forEach { (pl, amount) -> pay(p, pl, amount) }
        tell(p, "SPLIT_RESULT", mapOf("splitter" to mapOf("player" to shares.map { (pl, a) -> player(pl) + ("amount" to a.setScale(2, java.math.RoundingMode.DOWN)) })))
        end(p)
    }

    /** A points player adds chips from the balance the table is played with. */
    private fun rebuy(pl: Platform.Player, r: Engine.Msg): Map<String, Any?> {
        val p = plays[r["table_id"]] ?: return mapOf("code" to "404")
        val s = p.table.setting
        val amount = r["rebuyinamt"]?.toBigDecimalOrNull()?.takeIf { s.type == "PR_JOKER" && it > BigDecimal.ZERO && chips(p, pl) + it <= s.maxBuyIn }
            ?: return mapOf("code" to "406")
        if ((if (s.cash) pl.cash else Engine.practice(pl)) < amount) return mapOf("code" to "507")
        if (s.cash) pl.cash -= amount else Engine.funChips[pl] = Engine.practice(pl) - amount
        pay(p, pl, amount)
        Engine.pushBalance(pl, s.cash)
        if (p.game?.over != false && p.task?.isDone != false) schedule(p)   // a table that waited for chips plays on
        return mapOf("table_id" to p.table.id, "table_ammount" to chips(p, pl))
    }

    /** Leaving a table: a player still in its game drops (the points count against the chips taken away); computer
     *  players leave a table no player sits at. */
    fun quit(pl: Platform.Player, tableId: String?): Map<String, Any?> {
        val p = plays[tableId]
        val g = p?.game
        if (g != null && !g.over && pl in g.playing) {
            if (p.type == "PR_JOKER") g.paid[pl] = charge(p, pl, if (pl in g.pickedOnce) 40 else 20)
            drop(p, g, pl, "quit")
        }
        val reply = EngineLobby.quit(pl, tableId)
        if (p != null && p.table.seats.all { it.player in bots }) {
            p.task?.cancel(false)
            p.table.seats.clear()
            EngineLobby.tables -= p.table.id
            plays -= p.table.id
        }
        return reply
    }
}
