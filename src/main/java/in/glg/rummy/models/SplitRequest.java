/*
 * Holds the values of one split request, filled through setters. Gson reads the private fields by
 * reflection and uses the field names, so the keys come out as table_id and nick_name. Fields left
 * null are omitted.
 */
package in.glg.rummy.models;

public class SplitRequest {
    private String command;
    private String uuid;
    private String table_id;
    private String user_id;
    private String nick_name;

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

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
