/*
 * Full state of one table as sent by the engine: settings, timeouts, the current game and its
 * details, the dealer, seated and dropped players, and tournament, gold-setting and stream values.
 * Every field is exposed only through a getter, and values keep their text form, so callers parse
 * numbers themselves. Two methods derive values: a comma-joined list of player ids, and the
 * gold-table test, which works the same way as Table.isCurrentTableGoldType.
 */
package in.glg.rummy.models;

import java.util.List;

public class TableDetails {
    private String table_id;
    private String table_type;
    private String table_cost;
    private String bet;
    private String maxplayer;
    private String minimumbuyin;
    private String maximumbuyin;
    private String turn_timeout;
    private String meld_timeout;
    private String game_id;
    private GameDetails game_details;
    private String dealer_id;
    private String game_start;
    private String middlejoin;
    private Middle middle;
    /**
     * Seated players and dropped players are separate lists, and getListOfPlayerIds reads only the
     * seated one.
     */
    private List<GamePlayer> players;
    private List<GamePlayer> drop_list;
    private String tournament_table;
    private String schedulename;
    private String starttime;
    private String gamesettingid;
    private String game_setting_type;
    private String unique_gamesettings_id;
    private String conversion;
    private String streamid;
    private String streamname;
    /**
     * A primitive, so it reads false unless set.
     */
    private boolean is_waiting_for_players;

    public String getTableId() {
        return this.table_id;
    }

    public String getTableType() {
        return this.table_type;
    }

    public String getTableCost() {
        return this.table_cost;
    }

    public String getBet() {
        return this.bet;
    }

    public String getMaxPlayer() {
        return this.maxplayer;
    }

    public String getMinimumbuyin() {
        return this.minimumbuyin;
    }

    public String getMaximumbuyin() {
        return this.maximumbuyin;
    }

    public String getTurnTimeout() {
        return this.turn_timeout;
    }

    public String getMeldTimeout() {
        return this.meld_timeout;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public GameDetails getGameDetails() {
        return this.game_details;
    }

    public String getDealer_id() {
        return this.dealer_id;
    }

    public String getGameStart() {
        return this.game_start;
    }

    public String getMiddlejoin() {
        return this.middlejoin;
    }

    public Middle getMiddle() {
        return this.middle;
    }

    public List<GamePlayer> getPlayers() {
        return this.players;
    }

    public List<GamePlayer> getDropList() {
        return this.drop_list;
    }

    public String getTournament_table() {
        return this.tournament_table;
    }

    public String getSchedulename() {
        return this.schedulename;
    }

    public String getStarttime() {
        return this.starttime;
    }

    public String getGamesettingid() {
        return this.gamesettingid;
    }

    public String getGame_setting_type() {
        return this.game_setting_type;
    }

    public String getUnique_gamesettings_id() {
        return this.unique_gamesettings_id;
    }

    public String getConversion() {
        return this.conversion;
    }

    public String getStreamid() {
        return this.streamid;
    }

    public String getStreamname() {
        return this.streamname;
    }

    public boolean is_waiting_for_players() {
        return this.is_waiting_for_players;
    }

    /**
     * Joins the seated players' user ids in list order, with commas and no spaces: ids 11, 22 and
     * 33 give "11,22,33". A null or empty player list gives the empty string.
     */
    public String getListOfPlayerIds() {
        StringBuilder ids = new StringBuilder();
        if (this.players != null) {
            for (GamePlayer player : this.players) {
                // A comma goes before every id except the first, so there is never a leading or
                // trailing comma.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(player.getUser_id());
            }
        }
        return ids.toString();
    }

    /**
     * The match ignores case, and a null game_setting_type gives false rather than an exception.
     */
    public boolean isCurrentTableGoldType() {
        return "GOLD".equalsIgnoreCase(this.game_setting_type);
    }
}
