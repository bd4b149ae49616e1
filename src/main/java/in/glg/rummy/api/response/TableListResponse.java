/*
 * Lobby reply listing tables, with the inherited error message.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.Table;
import java.util.List;

public class TableListResponse extends LobbyTablesResponse {
    private List<Table> tables;

    public List<Table> getTables() {
        return this.tables;
    }
}
