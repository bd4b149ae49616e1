/*
 * Holds the fields of a card discard message for one table and player, all as strings, from the
 * event name and request uuid to the card's face and suit, the stack and the autoplay,
 * card-sending and move flags. Values go in through camel-case setters, while the fields keep
 * snake_case names; only face and suit can be read back.
 */
package in.glg.rummy.api.requests;

public class CardDiscard {
    private String event_name;
    private String uuid;
    private String table_id;
    private String user_id;
    private String nick_name;
    private String face;
    private String suit;
    private String stack;
    /**
     * The flags are strings too, so their spelling is left to the caller.
     */
    private String autoplay;
    private String card_sending;
    private String move_me;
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

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setNickName(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFace() {
        return this.face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSuit() {
        return this.suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setAutoPlay(String autoplay) {
        this.autoplay = autoplay;
    }

    public void setCardSending(String card_sending) {
        this.card_sending = card_sending;
    }

    public void setMoveMe(String move_me) {
        this.move_me = move_me;
    }

    public void setTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
