/*
 * Holds the values of one smart-correction request, filled through setters only. With no getters,
 * the private fields can only be read by reflection, as Gson does. Gson names each value after its
 * field (game_id, nick_name), not after its setter (setGameId, setNickName).
 */
package in.glg.rummy.models;

public class SmartCorrectionRequest {
    private String type;
    private String text;
    private String uuid;
    /**
     * agree is kept as text, not as a boolean, so the caller chooses its exact wire value.
     */
    private String agree;
    private String game_id;
    private String table_id;
    private String user_id;
    private String nick_name;
    private String timestamp;

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setGameId(String game_id) {
        this.game_id = game_id;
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
