/*
 * Write-only holder of a command name, a request uuid and a table id, kept as strings in
 * snake_case fields.
 */
package in.glg.rummy.api.requests;

public class GetTableDetailsRequest {
    private String command;
    private String uuid;
    private String table_id;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }
}
