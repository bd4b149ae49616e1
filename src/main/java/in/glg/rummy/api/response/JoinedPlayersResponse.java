/*
 * Lobby reply listing the registered players, with LobbyTablesResponse's error message alongside.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.JoinedPlayers;
import java.util.List;

public class JoinedPlayersResponse extends LobbyTablesResponse {
    private List<JoinedPlayers> registered_players;

    public List<JoinedPlayers> getRegisteredPlayers() {
        return this.registered_players;
    }
}
