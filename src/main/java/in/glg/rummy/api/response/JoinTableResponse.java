/*
 * Engine reply to joining a table, giving the table, the game and a timeout, all as text.
 */
package in.glg.rummy.api.response;

public class JoinTableResponse extends BaseReply {
    private String table_id;
    private String game_id;
    private String timeout;

    public String getTableId() {
        return this.table_id;
    }

    public String getGameId() {
        return this.game_id;
    }

    public String getTimeOut() {
        return this.timeout;
    }
}
