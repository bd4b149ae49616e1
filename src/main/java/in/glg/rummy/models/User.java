/*
 * One player's row in a result or standing: id, nick name, a numeric position, and text score,
 * table score and result. The id and both scores can only be read, while the nick name, position
 * and result can also be changed afterwards. position is 0 until it is set.
 */
package in.glg.rummy.models;

public class User {
    private String user_id;
    private String nick_name;
    private int position;
    private String score;
    private String table_score;
    private String result;

    public String getUser_id() {
        return this.user_id;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getScore() {
        return this.score;
    }

    public String getTableScore() {
        return this.table_score;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
