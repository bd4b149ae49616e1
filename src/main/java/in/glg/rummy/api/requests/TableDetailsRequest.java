/*
 * Request sent to the engine for one table's details. setTableId and setUserId fill the snake_case
 * fields, and it is those field names, not the setter names, that go out.
 */
package in.glg.rummy.api.requests;

public class TableDetailsRequest {
    private String command;
    private String uuid;
    private String table_id;
    private String user_id;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
}
