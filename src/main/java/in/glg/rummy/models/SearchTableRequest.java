/*
 * Builds a table search or join request through one setter per field, with no getters. Every value
 * is a string, including amounts and counts such as bet, table cost, max players and buy-in
 * amount, so callers format numbers before setting them. Fields left unset stay null.
 */
package in.glg.rummy.models;

public class SearchTableRequest {
    private String command;
    private String uuid;
    private String table_id;
    private String user_id;
    private String nick_name;
    /**
     * bet, table_cost and max_players are strings, so a table of 6 players must be passed as "6".
     */
    private String bet;
    private String table_type;
    private String table_cost;
    private String max_players;
    private String conversion;
    private String stream_id;
    private String stream_name;
    private String table_join_as;
    private String buyinamount;
    private String unique_gamesettings_id;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setNickName(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public void setTableType(String table_type) {
        this.table_type = table_type;
    }

    public void setTableCost(String table_cost) {
        this.table_cost = table_cost;
    }

    public void setMaxPlayers(String max_players) {
        this.max_players = max_players;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    public void setStreamId(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStreamName(String stream_name) {
        this.stream_name = stream_name;
    }

    public void setTableJoinAs(String table_join_as) {
        this.table_join_as = table_join_as;
    }

    public void setBuyinamount(String buyinamount) {
        this.buyinamount = buyinamount;
    }

    /**
     * Uses the field's snake_case name, unlike the camelCase setters above, but stores its
     * argument the same way.
     */
    public void setUnique_gamesettings_id(String unique_gamesettings_id) {
        this.unique_gamesettings_id = unique_gamesettings_id;
    }
}
