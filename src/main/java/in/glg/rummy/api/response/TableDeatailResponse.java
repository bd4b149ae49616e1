/*
 * Engine reply describing one table. It holds the table id, a tournament_table flag and a
 * timestamp as text, and a TableDetails object read from a child element.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.TableDetails;

public class TableDeatailResponse extends BaseReply {
    private String table_id;
    /**
     * Kept as the engine's text, so the caller must compare it as a string.
     */
    private String tournament_table;
    private String timestamp;
    private TableDetails table_details;

    public String getTableId() {
        return this.table_id;
    }

    public String getTournamentTable() {
        return this.tournament_table;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public TableDetails getTableDeatils() {
        return this.table_details;
    }
}
