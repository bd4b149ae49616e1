package in.glg.rummy.utils;

import in.glg.rummy.models.GamePlayer;

import java.util.Comparator;

/**
 * Orders a table's players by their place at the table.
 */
public class PlayerComparator implements Comparator<GamePlayer> {
    @Override
    public int compare(GamePlayer player1, GamePlayer player2) {
        return Integer.compare(Integer.parseInt(player1.getPlace()), Integer.parseInt(player2.getPlace()));
    }
}
