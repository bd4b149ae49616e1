// The game-engine stand-in's lobby (see Engine): table settings by variant (points, pools, deals; cash and practice),
// the tables players sit at, with buy-ins taken from the platform's cash balance or the engine's practice chips.
package standin

import java.math.BigDecimal

/**
 * Seats players at in-memory tables grouped by setting, and moves each buy-in between a balance
 * and an in-play total. The join handler finds the setting by the sent table id as a setting id,
 * else that table's own setting, else unique_gamesettings_id. It then quits the player from any
 * table whose id was sent, and returns a table of that setting where the player already sits.
 * Otherwise it clamps a points buy-in to 80–800 times the bet, or takes the fixed entry for other
 * types, and answers 507 when the balance is short. It then fills the first non-tournament table
 * of that size with room, other than the one just left, or makes a new one, using the lowest free
 * seat number. The quit function returns the buy-in except at tournament tables, and drops a table
 * once it is empty. Both tell the other seated players and push the player's new balance.
 */
object EngineLobby : Engine.Part {
    class Setting(val id: String, val type: String, val cost: String, val bet: Int, val sizes: List<Int>) {
        val cash get() = cost == "CASH_CASH"
        /** Points tables take a buy-in between 80 and 800 points' worth; pools and deals their entry. */
        val minBuyIn get() = BigDecimal(if (type == "PR_JOKER") bet * 80 else bet)
        val maxBuyIn get() = BigDecimal(if (type == "PR_JOKER") bet * 800 else bet)
    }

    class Seat(val player: Platform.Player, val number: Int, var buyIn: BigDecimal)

    class Table(val id: String, val setting: Setting, val size: Int, val tournamentId: String? = null) {
        val seats = ArrayList<Seat>()
        fun seat(player: Platform.Player) = seats.firstOrNull { it.player == player }
    }

    val settings = listOf(
        Setting("1", "PR_JOKER", "CASH_CASH", 1, listOf(2, 6)), Setting("2", "101_POOL", "CASH_CASH", 50, listOf(6)),
        Setting("3", "BEST_OF_2", "CASH_CASH", 20, listOf(2)), Setting("7", "201_POOL", "CASH_CASH", 10, listOf(6)),
        Setting("4", "PR_JOKER", "FUNCHIPS_FUNCHIPS", 5, listOf(6)),
        Setting("5", "101_POOL", "FUNCHIPS_FUNCHIPS", 100, listOf(6)), Setting("6", "BEST_OF_2", "FUNCHIPS_FUNCHIPS", 100, listOf(2)),
    )
    val tables = LinkedHashMap<String, Table>()
    private var tableNumber = 1000

    fun newTable(setting: Setting, size: Int, tournamentId: String? = null) = Table((++tableNumber).toString(), setting, size, tournamentId).also { tables[it.id] = it }

    fun seatedAt(player: Platform.Player) = tables.values.filter { it.seat(player) != null }.map { it.id }

    override val commands = mapOf<String, Engine.Handler>(
        "list_tables" to Engine.Handler { _, _ -> mapOf("tables" to settings.map { lobbyRow(it) }) },
        "search_join_table" to Engine.Handler { player, r -> join(player, r) },
        "quit_table" to Engine.Handler { player, r -> quit(player, r["table_id"]) },
        "autoplaystatus" to Engine.Handler { _, _ -> emptyMap() },
        "get_table_details" to Engine.Handler { _, r ->
            tables[r["table_id"]]?.let { mapOf("table_id" to it.id, "tournament_table" to if (it.tournamentId != null) "yes" else "no",
                "timestamp" to Engine.now(), "table_details" to details(it)) } ?: mapOf("code" to "404", "table_id" to r["table_id"])
        },
    )

    private fun lobbyRow(s: Setting): Map<String, Any?> {
        val open = tables.values.filter { it.setting == s && it.tournamentId == null }
        val filling = open.firstOrNull { it.seats.size < it.size }
        return mapOf("table_id" to s.id, "table_type" to s.type, "table_cost" to s.cost, "bet" to s.bet, "maxplayer" to s.sizes.max(),
            "minimumbuyin" to s.minBuyIn, "maximumbuyin" to s.maxBuyIn, "current_players" to (filling?.seats?.size ?: 0),
            "joined_players" to filling?.seats.orEmpty().joinToString(",") { it.player.name }, "total_player" to open.sumOf { it.seats.size },
            "favorite" to "false", "twoplayer" to (2 in s.sizes), "sixplayer" to (6 in s.sizes), "game_setting_type" to "NORMAL")
    }

    fun details(t: Table) = mapOf("table_id" to t.id, "table_type" to t.setting.type, "table_cost" to t.setting.cost, "bet" to t.setting.bet,
        "maxplayer" to t.size, "minimumbuyin" to t.setting.minBuyIn, "maximumbuyin" to t.setting.maxBuyIn,
        "turn_timeout" to "30", "meld_timeout" to "45", "gamesettingid" to t.setting.id, "unique_gamesettings_id" to t.setting.id, "game_setting_type" to "NORMAL", "tournament_table" to if (t.tournamentId != null) "yes" else "no",
        "schedulename" to t.tournamentId,
        "players" to t.seats.map { mapOf("user_id" to Engine.userId(it.player), "nick_name" to it.player.name, "seat" to it.number, "place" to it.number, "buyinammount" to it.buyIn) })

    /** Seats the player at a table of the setting asked for, taking the buy-in from the balance it is played with. Asked
     *  with a table's own id (or, once it has closed, its setting's), the player switches: leaves it for another table. */
    private fun join(player: Platform.Player, r: Engine.Msg): Map<String, Any?> {
        val left = tables[r["table_id"]]
        val s = settings.firstOrNull { it.id == r["table_id"] } ?: left?.setting ?: settings.firstOrNull { it.id == r["unique_gamesettings_id"] }
            ?: return mapOf("code" to "404")
        if (left?.seat(player) != null) EngineTable.quit(player, left.id)
        tables.values.firstOrNull { it.setting == s && it.seat(player) != null }?.let { return mapOf("table_id" to it.id) }
        val buyIn = if (s.type == "PR_JOKER") (r["buyinamount"]?.toBigDecimalOrNull() ?: s.minBuyIn).coerceIn(s.minBuyIn, s.maxBuyIn) else s.minBuyIn
        if ((if (s.cash) player.cash else Engine.practice(player)) < buyIn) return mapOf("code" to "507")
        if (s.cash) {
            player.cash -= buyIn
            Engine.realInPlay.merge(player, buyIn, BigDecimal::add)
        } else {
            Engine.funChips[player] = Engine.practice(player) - buyIn
            Engine.funInPlay.merge(player, buyIn, BigDecimal::add)
        }
        val size = r["max_players"]?.toIntOrNull()?.takeIf { it in s.sizes } ?: s.sizes.max()
        val table = tables.values.firstOrNull { it.setting == s && it.size == size && it.tournamentId == null && it.seats.size < size && it != left } ?: newTable(s, size)
        val seat = Seat(player, (1..size).first { n -> table.seats.none { it.number == n } }, buyIn)
        table.seats.forEach { Engine.push(it.player, "PLAYER_JOIN", mapOf("table_id" to table.id, "user_id" to Engine.userId(player),
            "nick_name" to player.name, "seat" to seat.number, "table_join_as" to "play", "buyin_amount" to buyIn)) }
        table.seats += seat
        Engine.pushBalance(player, s.cash)
        return mapOf("table_id" to table.id)
    }

    /** The player leaves: the buy-in goes back to the balance it came from. */
    fun quit(player: Platform.Player, tableId: String?): Map<String, Any?> {
        val table = tables[tableId] ?: return mapOf("code" to "404")
        val seat = table.seat(player) ?: return mapOf("code" to "406")
        table.seats -= seat
        if (table.tournamentId != null) Unit   // tournament chips stay at the table
        else if (table.setting.cash) {
            player.cash += seat.buyIn
            Engine.realInPlay.merge(player, seat.buyIn.negate(), BigDecimal::add)
        } else {
            Engine.funChips[player] = Engine.practice(player) + seat.buyIn
            Engine.funInPlay.merge(player, seat.buyIn.negate(), BigDecimal::add)
        }
        table.seats.forEach { Engine.push(it.player, "PLAYER_QUIT", mapOf("table_id" to table.id, "user_id" to Engine.userId(player), "quit_reason" to "GENERIC")) }
        if (table.seats.isEmpty()) tables -= table.id
        Engine.pushBalance(player, table.setting.cash)
        return mapOf("table_id" to table.id)
    }
}
