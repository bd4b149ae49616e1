/*
 * Holds the face-down and face-up card piles. Both getters return the stored lists themselves, so
 * a change made through them changes this object.
 */
package in.glg.rummy.models;

import java.util.List;

public class Stack {
    private List<PlayingCard> face_down_stack;
    private List<PlayingCard> face_up_stack;

    public List<PlayingCard> getFaceDownStack() {
        return this.face_down_stack;
    }

    public List<PlayingCard> getFaceUpStack() {
        return this.face_up_stack;
    }
}
