/*
 * Wraps one list of cards as a meld group; the list can be set but not read here.
 */
package in.glg.rummy.models;

import java.util.List;

public class MeldBox {
    private List<PlayingCard> meld_boxes;

    public void setMeldBoxes(List<PlayingCard> meld_boxes) {
        this.meld_boxes = meld_boxes;
    }
}
