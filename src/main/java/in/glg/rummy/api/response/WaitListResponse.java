/*
 * Lobby reply listing the players on the waiting list.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.WaitingPlayers;
import java.util.List;

public class WaitListResponse extends LobbyTablesResponse {
    private List<WaitingPlayers> waiting_players;

    public List<WaitingPlayers> getWaitingPlayers() {
        return this.waiting_players;
    }
}
