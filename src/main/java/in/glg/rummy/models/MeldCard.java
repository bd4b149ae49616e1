/*
 * Mutable public holder for a meld: table and message ids, card groups, discard and joker cards,
 * and a show-validity flag.
 */
package in.glg.rummy.models;

import java.util.ArrayList;

public class MeldCard {
    public String msgUuid;
    public String tableId;
    public ArrayList<ArrayList<PlayingCard>> meldGroup;
    public PlayingCard dicardCard;
    public PlayingCard jokerCard;
    public boolean isValidShow;
}
