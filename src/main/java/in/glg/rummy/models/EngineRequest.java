/*
 * Holds one request-style message of string fields for a table or tournament, read through getters
 * only. Apart from the public command field, nothing in the class assigns a value, so the private
 * fields stay null unless filled reflectively.
 */
package in.glg.rummy.models;

public class EngineRequest {
    /**
     * Public and also returned by getCommand, so callers may read or write it directly.
     */
    public String command;
    private String table_id;
    private String msg_uuid;
    private String timeout;
    private String tournament_id;
    private String old_table_id;
    private String requester;
    private String sucess_user_id;
    private String sucess_user_name;
    private String game_id;

    public String getCommand() {
        return this.command;
    }

    public String getTableId() {
        return this.table_id;
    }

    public String getMsg_uuid() {
        return this.msg_uuid;
    }

    public String getTimeout() {
        return this.timeout;
    }

    public String getTournament_id() {
        return this.tournament_id;
    }

    public String getOld_table_id() {
        return this.old_table_id;
    }

    public String getRequester() {
        return this.requester;
    }

    public String getSucessUserId() {
        return this.sucess_user_id;
    }

    public String getSucessUserName() {
        return this.sucess_user_name;
    }

    public String getGameId() {
        return this.game_id;
    }
}
