/*
 * Write-only holder of a leave-table message: event name, request uuid, table and tournament ids,
 * the player's user id and nick name, and a timestamp, all as strings.
 */
package in.glg.rummy.api.requests;

public class LeaveTableRequest {
    private String event_name;
    private String uuid;
    private String table_id;
    private String tournament_id;
    private String user_id;
    private String nick_name;
    private String timestamp;

    public void setEventName(String event_name) {
        this.event_name = event_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    /**
     * Unlike the other setters, this one keeps the field's snake_case name.
     */
    public void setTournament_id(String tournament_id) {
        this.tournament_id = tournament_id;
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
