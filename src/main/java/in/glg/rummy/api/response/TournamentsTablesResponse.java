/*
 * Lobby reply listing the tables of a tournament as TableDetails.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.TableDetails;
import java.util.List;

public class TournamentsTablesResponse extends LobbyTablesResponse {
    private List<TableDetails> tables;

    public List<TableDetails> getTables() {
        return this.tables;
    }
}
