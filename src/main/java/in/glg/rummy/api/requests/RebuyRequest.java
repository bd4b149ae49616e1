/*
 * Request sent to the engine to buy back in at one table. It carries a command, a uuid, the table,
 * the user and the amount. It has only setters, so the values are read by their field names when
 * the request is written out.
 */
package in.glg.rummy.api.requests;

public class RebuyRequest {
    private String command;
    private String uuid;
    private String table_id;
    private String user_id;
    private String rebuyinamt;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setRebuyinamt(String rebuyinamt) {
        this.rebuyinamt = rebuyinamt;
    }
}
