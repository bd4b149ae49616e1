/*
 * Wraps one list of GamePlayer entries, returned as stored.
 */
package in.glg.rummy.models;

import java.util.List;

public class Middle {
    private List<GamePlayer> player;

    public List<GamePlayer> getPlayer() {
        return this.player;
    }
}
