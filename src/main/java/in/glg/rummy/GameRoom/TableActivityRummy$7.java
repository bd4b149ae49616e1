package in.glg.rummy.GameRoom;

import in.glg.rummy.models.Game;

import java.util.Comparator;

class TableActivityRummy$7 implements Comparator<Game> {
    final TableActivityRummy activity;

    TableActivityRummy$7(TableActivityRummy tableActivityRummy) {
        this.activity = tableActivityRummy;
    }

    /**
     * Sorts games by numeric sub-game id, highest first. An id that is not an integer throws
     * NumberFormatException.
     */
    public int compare(Game game, Game game2) {
        return Integer.compare(Integer.parseInt(game2.getSubgameId()), Integer.parseInt(game.getSubgameId()));
    }
}
