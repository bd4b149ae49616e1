/*
 * Holds a list of Game rows, returned as the stored reference.
 */
package in.glg.rummy.models;

import java.util.List;

public class ScoreBoard {
    private List<Game> game;

    public List<Game> getGame() {
        return this.game;
    }
}
