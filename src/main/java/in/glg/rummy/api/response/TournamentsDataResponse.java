/*
 * Lobby reply listing tournaments, with the inherited error message.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.Tournament;
import java.util.List;

public class TournamentsDataResponse extends LobbyTablesResponse {
    private List<Tournament> tournaments;

    public List<Tournament> getTournaments() {
        return this.tournaments;
    }
}
