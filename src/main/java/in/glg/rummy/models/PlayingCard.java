/*
 * One card as face, suit, index and slot strings, with a setter for each and a getValue that turns
 * the face into points.
 */
package in.glg.rummy.models;

public class PlayingCard {
    private String face;
    private String suit;
    private String index;
    private String slot;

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

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getSlot() {
        return this.slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    /**
     * Points the card counts for: 2 to 10 their face, ace (1 or 14) and court cards 10, the
     * printed joker ("0") nothing.
     */
    public String getValue() {
        // Throws NumberFormatException when face is null or not a decimal integer. Example: "12"
        // gives "10" and "7" gives "7", and the result is always a string.
        int face = Integer.parseInt(this.face);
        return String.valueOf(face == 1 || face > 10 ? 10 : face);
    }
}
