/*
 * Read-only record of a pick or discard: who acted, type, deck, the card's face and suit, and
 * autoplay. Every field, the user id included, is a string with no setter.
 */
package in.glg.rummy.models;

public class PickDiscard {
    private String user_id;
    private String nick_name;
    private String type;
    private String deck;
    private String face;
    private String suit;
    private String autoplay;

    public String getUserId() {
        return this.user_id;
    }

    public String getNickName() {
        return this.nick_name;
    }

    public String getType() {
        return this.type;
    }

    public String getDeck() {
        return this.deck;
    }

    public String getFace() {
        return this.face;
    }

    public String getSuit() {
        return this.suit;
    }

    public String getAutoPlay() {
        return this.autoplay;
    }
}
