/*
 * Describes one player at a table or in a result: identity, seat, autoplay counters, scores,
 * prize, last card, meld groups, buy-in and status flags. Numeric values such as scores, counts
 * and amounts are held as strings, so callers parse them. Some fields have both a getter and a
 * setter, some only a getter and three only a setter, so reading and writing are not symmetric.
 * The three boolean flags are primitives and read false until set.
 */
package in.glg.rummy.models;

import java.util.List;

public class GamePlayer {
    /**
     * user_id is a string here, while Event stores its user id as an int, so comparing the two
     * needs a conversion.
     */
    private String user_id;
    private String nick_name;
    private String seat;
    private String place;
    private String playerlevel;
    private String autoplay;
    private String autoplay_count;
    /**
     * total_count and total_score go through getTotalCount/setTotalCount and
     * getTotalScore/setTotalScore, names that do not match the fields.
     */
    private String total_count;
    private String total_score;
    private String points;
    private String score;
    private String result;
    private String amount;
    private String prize_amount;
    private String rank;
    private String face;
    private String suit;
    private String isdealshow;
    /**
     * Each MeldBox wraps one list of cards; getMeldList returns the stored list itself and is null
     * until filled.
     */
    private List<MeldBox> meld_list;
    /**
     * minimum_buyin has only a getter and buyinammount only a setter; they are separate fields, so
     * setting one does not change the other.
     */
    private String minimum_buyin;
    private String buyinammount;
    private String device_id;
    /**
     * dropped, left and middle_join can all be true at once; the class does not make them
     * exclusive.
     */
    private boolean dropped;
    private boolean left;
    private boolean middle_join;

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSeat() {
        return this.seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getPlace() {
        return this.place;
    }

    public String getPlayerlevel() {
        return this.playerlevel;
    }

    public void setPlayerlevel(String playerlevel) {
        this.playerlevel = playerlevel;
    }

    public String getAutoplay() {
        return this.autoplay;
    }

    public void setAutoplay(String autoplay) {
        this.autoplay = autoplay;
    }

    public String getAutoplay_count() {
        return this.autoplay_count;
    }

    public void setAutoplay_count(String autoplay_count) {
        this.autoplay_count = autoplay_count;
    }

    public String getTotalCount() {
        return this.total_count;
    }

    public void setTotalCount(String total_count) {
        this.total_count = total_count;
    }

    public String getTotalScore() {
        return this.total_score;
    }

    public void setTotalScore(String total_score) {
        this.total_score = total_score;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrize_amount() {
        return this.prize_amount;
    }

    public String getRank() {
        return this.rank;
    }

    public String getFace() {
        return this.face;
    }

    public String getSuit() {
        return this.suit;
    }

    public String getIsdealshow() {
        return this.isdealshow;
    }

    public List<MeldBox> getMeldList() {
        return this.meld_list;
    }

    public String getMinimumBuyin() {
        return this.minimum_buyin;
    }

    public void setBuyinammount(String buyinammount) {
        this.buyinammount = buyinammount;
    }

    /**
     * Writes device_id; the upper-case method name differs from the other setters' style.
     */
    public void setDEVICE_ID(String device_id) {
        this.device_id = device_id;
    }

    public boolean isDropped() {
        return this.dropped;
    }

    public void setDropped(boolean dropped) {
        this.dropped = dropped;
    }

    public boolean isLeft() {
        return this.left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isMiddleJoin() {
        return this.middle_join;
    }

    public void setMiddleJoin(boolean middle_join) {
        this.middle_join = middle_join;
    }
}
