/*
 * Engine reply to the login request: the user's id, nickname, chip balances, an optional table and
 * the tables listed in iam_backtables. Chip amounts stay as the engine's text, and some have
 * setters so they can be overwritten after the reply is read.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.TableIamBack;
import java.util.List;

public class LoginResponse extends BaseReply {
    private String user_id;
    private String nick_name;
    private String real_chips;
    private String real_in_play;
    private String fun_chips;
    private String fun_in_play;
    private String loyalty_chips;
    private String table_id;
    /**
     * Left false when the reply does not set it, because it is a primitive boolean.
     */
    private boolean middle_join;
    private List<TableIamBack> iam_backtables;

    public String getUserId() {
        return this.user_id;
    }

    public String getNickName() {
        return this.nick_name;
    }

    public String getRealChips() {
        return this.real_chips;
    }

    public void setRealChips(String real_chips) {
        this.real_chips = real_chips;
    }

    public String getRealInPlay() {
        return this.real_in_play;
    }

    public void setRealInPlay(String real_in_play) {
        this.real_in_play = real_in_play;
    }

    public String getFunChips() {
        return this.fun_chips;
    }

    public void setFunChips(String fun_chips) {
        this.fun_chips = fun_chips;
    }

    public String getFunInPlay() {
        return this.fun_in_play;
    }

    public void setFunInPlay(String fun_in_play) {
        this.fun_in_play = fun_in_play;
    }

    /**
     * Loyalty chips can be set but have no getter here.
     */
    public void setLoyalityChips(String loyalty_chips) {
        this.loyalty_chips = loyalty_chips;
    }

    public String getTableId() {
        return this.table_id;
    }

    public boolean isMiddleJoin() {
        return this.middle_join;
    }

    public void setMiddleJoin(boolean middle_join) {
        this.middle_join = middle_join;
    }

    public List<TableIamBack> getIamBacktables() {
        return this.iam_backtables;
    }

    /**
     * Success means the code is exactly "200". A code of "201" or null gives false, because
     * "200".equals(null) is false.
     */
    public boolean isSuccessful() {
        return "200".equals(getCode());
    }
}
