/*
 * Read-only pair of a game id and its prize money, both strings that stay null unless filled
 * reflectively.
 */
package in.glg.rummy.models;

public class GameDetails {
    private String game_id;
    private String prize_money;

    public String getGameId() {
        return this.game_id;
    }

    public String getPrizeMoney() {
        return this.prize_money;
    }
}
