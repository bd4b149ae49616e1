// The game-engine stand-in's tournaments (see Engine): registrations paid from the platform's cash balance, a
// wait list once the seats are taken, prizes, levels with a rising minimum of chips (players under it are offered a
// rebuy), and the tournament's course in time: registration closes ten minutes before the start (a sit & go starts
// when its seats fill, and a new one opens), the players are seated at tables of six (request_join_table), levels follow one another.
// Its tables play points games for tournament chips (EngineTable); after each game the ranks follow the chips, players
// out of chips are eliminated, and when one player is left (or the last level ends) the prizes go to the cash balances.
package standin

import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object EngineTourney : Engine.Part {
    class Level(val id: Int, val seconds: Int, val minChips: Int)

    class Tourney(val id: String, val name: String, val entry: Int, val start: Long, val seats: Int, val waitSeats: Int, val prizes: List<Int>) {
        val cash get() = entry > 0
        val sitAndGo get() = start == 0L
        val levels = listOf(Level(1, 600, 0), Level(2, 600, 1500), Level(3, 600, 3000))
        val startChips = 1000
        val rebuy = 25
        var status = "registration open"
        var level = 1
        var levelEnds = 0L
        val registered = ArrayList<Platform.Player>()
        val waiting = ArrayList<Platform.Player>()
        val chips = HashMap<Platform.Player, Int>()
        val rebuys = HashMap<Platform.Player, Map<String, Any?>>()   // the rebuy offered to a player
        val winners = ArrayList<Pair<Platform.Player, Int>>()
        val out = ArrayList<Platform.Player>()                     // players out of the tournament, in the order they went
        val rebuyBy = HashMap<Platform.Player, Long>()             // when a rebuy offered runs out
        val alive get() = registered.filter { it !in out }
        val opened = System.currentTimeMillis() / 1000
        val closes get() = if (sitAndGo) opened + 86400 else start - 600
    }

    private val setting = EngineLobby.Setting("0", "PR_JOKER", "CASH_CASH", 5, listOf(6))
    private val now get() = System.currentTimeMillis() / 1000
    val tourneys = run {
        val t = System.currentTimeMillis() / 1000
        mutableListOf(Tourney("101", "Evening Cup", 100, t + 3 * 3600, 50, 10, listOf(2500, 1500, 750)),
            Tourney("102", "Morning Cup", 25, t + 3600, 50, 10, listOf(600, 300, 150)),
            Tourney("103", "Sit & Go", 0, 0, 2, 0, listOf(50, 20)))
    }

    init {
        Executors.newSingleThreadScheduledExecutor { Thread(it, "engine-tourneys").apply { isDaemon = true } }
            .scheduleAtFixedRate({ synchronized(Engine) { tourneys.forEach { tick(it) } } }, 1, 1, TimeUnit.SECONDS)
    }

    /** A command about the tournament the request names. */
    private fun on(answer: (Tourney, Platform.Player) -> Map<String, Any?>) =
        Engine.Handler { player, r -> tourneys.firstOrNull { it.id == r["tournament_id"] }?.let { answer(it, player) } ?: mapOf("code" to "404") }

    override val commands = mapOf(
        "list_tournaments" to Engine.Handler { player, _ -> mapOf("tournaments" to tourneys.map { row(it, player) }) },
        "get_tournament_details" to on { t, player -> details(t, player) },
        "get_level_timer" to on { t, player -> details(t, player) + ("data" to "get_level_timer") },
        "register_tournament" to on { t, player -> register(t, player) + ("data" to "register_tournament") },
        "deregister_tournament" to on { t, player -> deregister(t, player) + ("data" to "deregister_tournament") },
        "tournament_rebuyin" to on(::rebuy),
        "leave_tournament" to on { t, player -> if (player in t.alive && t.status == "running") emptyMap<String, Any?>().also { out(t, player, null); playOn(t) } else mapOf("code" to "406") },
        "get_prize_list" to on { t, _ -> mapOf("prize_list" to t.prizes.mapIndexed { i, p -> mapOf("rank" to i + 1, "prize_amount" to p) }) },
        "tournament_wait_list" to on { t, _ -> mapOf("waiting_players" to t.waiting.map { mapOf("nick_name" to it.name) }) },
        "get_registered_player" to on { t, _ -> mapOf("registered_players" to ranking(t).mapIndexed { i, p -> mapOf("nick_name" to p.name, "rank" to i + 1) }) },
        "prize_distribution" to on { t, _ -> mapOf("players" to t.winners.map { (p, prize) -> mapOf("nick_name" to p.name, "prize_amount" to prize) }) },
        "get_tournament_tables" to on { t, _ -> mapOf("tables" to tables(t).map { EngineLobby.details(it) }) },
    )

    private fun ranking(t: Tourney) = t.alive.sortedByDescending { t.chips[it] ?: t.startChips } + t.out.reversed()

    private fun tables(t: Tourney) = EngineLobby.tables.values.filter { it.tournamentId == t.id }

    private fun players(t: Tourney) = "${t.registered.size}/${t.seats}"

    private fun row(t: Tourney, player: Platform.Player) = mapOf("tourney_id" to t.id, "tournament_name" to t.name, "entry" to t.entry,
        "tourney_cost" to if (t.cash) "CASH_CASH" else "FUNCHIPS_FUNCHIPS", "start_date" to t.start, "status" to t.status,
        "reg_status" to if (player in t.registered || player in t.waiting) "True" else "False", "players" to players(t),
        "cash_prize" to t.prizes.sum(), "prizes_count" to t.prizes.size, "time_to_close_registration" to t.closes,
        "registrations_start_date" to t.opened, "waitlist_players" to "${t.waiting.size}/${t.waitSeats}")

    private fun details(t: Tourney, player: Platform.Player): Map<String, Any?> {
        val registered = player in t.registered || player in t.waiting
        return mapOf("data" to "get_tournament_details", "tournament_id" to t.id, "tournament_name" to t.name,
            "tournament_type" to if (t.sitAndGo) "Sit & Go" else "Scheduled", "tournament_start_date" to t.start,
            "registrations_start_date" to t.opened, "time_to_close_registrations" to t.closes,
            "cancel_or_withdraw_registration_time" to t.closes, "status" to t.status,
            "status_in_tourney" to if (registered) "Registered" else "NotRegistered", "registered" to if (registered) "YES" else "NO",
            "registered_players" to players(t), "max_registration" to t.seats, "waitlist_players" to "${t.waiting.size}/${t.waitSeats}",
            "entry" to t.entry, "tourney_cost" to if (t.cash) "CASH_CASH" else "FUNCHIPS_FUNCHIPS", "tourney_chips" to (t.chips[player] ?: t.startChips),
            "cash_prize" to t.prizes.sum(), "prize" to t.prizes.sum(), "finalprize" to "true", "current_level" to t.level,
            "leveldetails" to "${t.level}/${t.levels.size}",
            "my_current_level" to t.level, "leveltimer" to t.levelEnds, "currentlevelminimumchips" to t.levels[t.level - 1].minChips,
            "currentlevelrebuyin" to t.rebuy, "nextlevelminchips" to t.levels.getOrNull(t.level)?.minChips,
            "levels" to t.levels.map { mapOf("level_id" to it.id, "delay_between_level" to it.seconds) })
    }

    private fun changed(t: Tourney, event: String, player: Platform.Player) = Engine.pushAll(event, mapOf("tournament_id" to t.id,
        "nick_name" to player.name, "totalgame_players" to players(t), "prize" to t.prizes.sum(), "waitlist_players" to "${t.waiting.size}/${t.waitSeats}"))

    /** A seat, or a place on the wait list once the seats are taken; the entry fee comes off the cash balance. */
    fun register(t: Tourney, player: Platform.Player): Map<String, Any?> {
        if (t.status != "registration open") return mapOf("code" to "7052", "reason" to "Registrations for this tournament are closed.")
        if (player in t.registered || player in t.waiting) return mapOf("waiting" to (player in t.waiting).toString())
        val waiting = t.registered.size >= t.seats
        if (waiting && t.waiting.size >= t.waitSeats) return mapOf("code" to "7047", "reason" to "This tournament is full.")
        if (player.cash < BigDecimal(t.entry)) return mapOf("code" to "507")
        player.cash -= BigDecimal(t.entry)
        if (waiting) t.waiting += player else t.registered += player
        changed(t, "player_registered", player)
        if (t.cash) Engine.pushBalance(player, true)
        if (t.sitAndGo && t.registered.size == t.seats) begin(t)
        return mapOf("waiting" to waiting.toString(), "tournament_chips" to t.startChips)
    }

    /** Withdraws before registration closes; the fee goes back and the first on the wait list takes the seat. */
    fun deregister(t: Tourney, player: Platform.Player): Map<String, Any?> {
        if (player !in t.registered && player !in t.waiting) return mapOf("code" to "7007")
        if (t.status != "registration open") return mapOf("code" to "7013")
        if (!t.waiting.remove(player)) {
            t.registered -= player
            t.waiting.removeFirstOrNull()?.let { t.registered += it }
        }
        player.cash += BigDecimal(t.entry)
        changed(t, "player_deregistered", player)
        if (t.cash) Engine.pushBalance(player, true)
        return emptyMap()
    }

    private fun tick(t: Tourney) {
        if (t.sitAndGo) return levels(t)
        if (t.status == "registration open" && now >= t.closes) {
            t.status = "registrations closed"
            Engine.pushAll("stop_registration", mapOf("tournament_id" to t.id))
        }
        if (t.status == "registrations closed" && now >= t.start) begin(t)
        levels(t)
    }

    /** Seats the players at tables of six and asks each to join its table. */
    private fun begin(t: Tourney) {
        t.status = "running"
        if (t.sitAndGo) tourneys += Tourney((tourneys.maxOf { it.id.toInt() } + 1).toString(), t.name, t.entry, 0, t.seats, t.waitSeats, t.prizes)
        t.levelEnds = now + t.levels[0].seconds
        t.registered.forEach { t.chips[it] = t.startChips }
        Engine.pushAll("start_tournament", mapOf("tournament_id" to t.id))
        t.registered.chunked(6).forEach { group ->
            val table = EngineLobby.newTable(setting, 6, t.id)
            group.forEachIndexed { i, p ->
                Engine.push(p, "TOURNEY_BALANCE", mapOf("tourneys" to listOf(mapOf("tournament_id" to t.id, "tourney_inplay" to t.startChips))))
                table.seats += EngineLobby.Seat(p, i + 1, BigDecimal(t.startChips))
                Engine.ask(p, "request_join_table", mapOf("table_id" to table.id, "tournament_id" to t.id))
            }
        }
    }

    /** Starts the next level when the current one ends; players under its minimum are offered a rebuy. */
    fun levels(t: Tourney) {
        t.rebuyBy.filterValues { it < now }.keys.forEach { p -> t.rebuys -= p; t.rebuyBy -= p; out(t, p, "disqualified"); playOn(t) }
        if (t.status != "running" || now < t.levelEnds) return
        if (t.level >= t.levels.size) {
            t.status = "ending"
            Engine.pushAll("tourney_end_wait", mapOf("tournament_id" to t.id))
            return Unit.also { playOn(t) }
        }
        Engine.pushAll("level_end", mapOf("tournament_id" to t.id))
        val level = t.levels[t.level++]
        t.levelEnds = now + level.seconds
        Engine.pushAll("level_start", mapOf("tournament_id" to t.id))
        t.alive.filter { t.chips.getValue(it) < level.minChips }.forEach { p ->
            t.rebuys[p] = mapOf("event_name" to "tournament_rebuyin", "tournament_id" to t.id,   // a tournament's event: no table_id
                "msg_uuid" to java.util.UUID.randomUUID().toString(), "buyin_amount" to t.rebuy, "value_rake" to t.rebuy, "to_level" to level.id, "meld_timeout" to "30")
            Engine.push(p, "tournament_rebuyin", t.rebuys.getValue(p))
            t.rebuyBy[p] = now + 30
        }
    }

    /** Takes a rebuy offered to the player: the amount comes off the cash balance, the chips go up to the level's minimum. */
    private fun rebuy(t: Tourney, player: Platform.Player): Map<String, Any?> {
        if (t.rebuys.remove(player) == null) return mapOf("code" to "406", "data" to "tournament_rebuyin")
        t.rebuyBy -= player
        if (player.cash < BigDecimal(t.rebuy)) return mapOf("code" to "507", "data" to "tournament_rebuyin")
        player.cash -= BigDecimal(t.rebuy)
        t.chips[player] = maxOf(t.chips.getValue(player), t.levels[t.level - 1].minChips)
        tables(t).firstNotNullOfOrNull { it.seat(player) }?.buyIn = BigDecimal(t.chips.getValue(player))
        Engine.pushBalance(player, true)
        return mapOf("data" to "tournament_rebuyin", "tournament_id" to t.id, "tourney_chips" to t.chips[player])
    }

    /** A game at one of the tournament's tables is over: the chips follow the seats, players without chips are out,
     *  the ranks go to the players; false once the tournament is ending. */
    fun played(table: EngineLobby.Table): Boolean {
        val t = tourneys.first { it.id == table.tournamentId }
        table.seats.forEach { t.chips[it.player] = it.buyIn.toInt() }
        table.seats.filter { it.buyIn.signum() <= 0 }.forEach { out(t, it.player, "tournament_eleminate") }
        val players = ranking(t).mapIndexed { i, p -> mapOf("user_id" to Engine.userId(p), "nick_name" to p.name, "rank" to i + 1, "playerlevel" to t.level) }
        t.registered.forEach { Engine.push(it, "players_rank", mapOf("tournament_id" to t.id, "players" to players)) }
        return playOn(t)
    }

    /** A player leaves the tournament (left, eliminated or disqualified): told, and taken off its table. */
    private fun out(t: Tourney, player: Platform.Player, event: String?) {
        t.out += player
        event?.let { Engine.push(player, it, mapOf("tournament_id" to t.id, "nick_name" to player.name)) }
        tables(t).firstOrNull { it.seat(player) != null }?.let { EngineTable.quit(player, it.id) }
    }

    /** Whether the tournament plays on; it ends when one player is left, or when it is ending and no game goes on. */
    private fun playOn(t: Tourney): Boolean {
        if (t.status == "running" && t.alive.size > 1) return true
        if (t.status != "completed" && tables(t).none { EngineTable.plays[it.id]?.game?.over == false }) end(t)
        return false
    }

    /** The prizes by rank go to the cash balances, the results to the players; the tables close. */
    private fun end(t: Tourney) {
        t.status = "completed"
        val places = ranking(t)
        places.zip(t.prizes).forEach { (p, prize) -> t.winners += p to prize; p.cash += BigDecimal(prize); Engine.pushBalance(p, true) }
        val players = places.mapIndexed { i, p -> mapOf("user_id" to Engine.userId(p), "nick_name" to p.name, "rank" to i + 1, "prize_amount" to (t.prizes.getOrNull(i) ?: 0)) }
        t.registered.forEach {
            Engine.push(it, "tournament_result", mapOf("tournament_id" to t.id, "players" to players))
            Engine.push(it, "end_tournament", mapOf("tournament_id" to t.id))
        }
        tables(t).forEach { EngineTable.plays.remove(it.id)?.task?.cancel(false); EngineLobby.tables -= it.id }
    }
}
