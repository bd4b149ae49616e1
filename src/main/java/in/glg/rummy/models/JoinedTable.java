/*
 * Records one table the user has joined: table, tourney and game-setting ids, club name, and
 * private and tourney flags. Every field has a setter, and the tourney flag has no getter.
 */
package in.glg.rummy.models;

public class JoinedTable {
    private String table_id;
    private String tourney_id;
    private String game_setting_id;
    private String club_name;
    /**
     * Primitive flags read false until set; setPrivate writes isPrivate and isPrivate() reads it.
     */
    private boolean isPrivate;
    private boolean tourney;

    /**
     * getTabelId and setTabelId read and write table_id; the accessor spelling differs from the
     * field name.
     */
    public String getTabelId() {
        return this.table_id;
    }

    public void setTabelId(String table_id) {
        this.table_id = table_id;
    }

    public String getTourneyId() {
        return this.tourney_id;
    }

    public void setTourneyId(String tourney_id) {
        this.tourney_id = tourney_id;
    }

    public String getGameSettingId() {
        return this.game_setting_id;
    }

    public void setGameSettingId(String game_setting_id) {
        this.game_setting_id = game_setting_id;
    }

    public String getClub_name() {
        return this.club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setTourney(boolean tourney) {
        this.tourney = tourney;
    }
}
