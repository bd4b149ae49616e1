/*
 * Engine reply to a rebuy, giving the table id and the table amount as text.
 */
package in.glg.rummy.api.response;

public class RebuyResponse extends BaseReply {
    private String table_id;
    private String table_ammount;

    public String getTable_id() {
        return this.table_id;
    }

    public String getTable_ammount() {
        return this.table_ammount;
    }
}
