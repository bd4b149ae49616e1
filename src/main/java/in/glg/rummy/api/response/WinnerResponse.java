/*
 * Lobby reply listing the players of a game's result.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.GamePlayer;
import java.util.List;

public class WinnerResponse extends LobbyTablesResponse {
    private List<GamePlayer> players;

    public List<GamePlayer> getPlayers() {
        return this.players;
    }
}
