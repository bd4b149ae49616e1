/*
 * Pairs a table id with its list of cards. The id can be set but not read back, and the card list
 * is stored and returned as the same reference.
 */
package in.glg.rummy.models;

import java.util.List;

public class TableCards {
    private String table_id;
    private List<PlayingCard> cards;

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public List<PlayingCard> getCards() {
        return this.cards;
    }

    public void setCards(List<PlayingCard> cards) {
        this.cards = cards;
    }
}
