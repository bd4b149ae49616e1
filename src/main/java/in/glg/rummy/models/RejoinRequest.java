/*
 * Builds a rejoin message by setters only: type, uuid, table and user ids, nick name and
 * timestamp, all strings. No getters exist, and each setter stores its argument as given.
 */
package in.glg.rummy.models;

public class RejoinRequest {
    private String type;
    private String uuid;
    private String table_id;
    private String user_id;
    private String nick_name;
    private String timestamp;

    public void setType(String type) {
        this.type = type;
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

    public void setNickName(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
