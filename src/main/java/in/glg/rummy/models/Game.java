/*
 * Holds one game's result row: ids, nick name, points, score, result and its list of User entries.
 * All values are strings, and only the two ids and the player list can be set.
 */
package in.glg.rummy.models;

import java.util.List;

public class Game {
    private String game_id;
    private String subgame_id;
    private String nick_name;
    private String points;
    private String score;
    private String result;
    /**
     * setGamePlayer stores the given list itself, and getGamePlayer returns that same reference,
     * null until set.
     */
    private List<User> game_player;

    public String getGameId() {
        return this.game_id;
    }

    public void setGameId(String game_id) {
        this.game_id = game_id;
    }

    public String getSubgameId() {
        return this.subgame_id;
    }

    public void setSubgameId(String subgame_id) {
        this.subgame_id = subgame_id;
    }

    public String getNickName() {
        return this.nick_name;
    }

    public String getPoints() {
        return this.points;
    }

    public String getScore() {
        return this.score;
    }

    public String getResult() {
        return this.result;
    }

    public List<User> getGamePlayer() {
        return this.game_player;
    }

    public void setGamePlayer(List<User> game_player) {
        this.game_player = game_player;
    }
}
