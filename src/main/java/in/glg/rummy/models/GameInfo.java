/*
 * Immutable pair of first and middle drop values, fixed by the constructor and read only through
 * getters; either is null if passed as null.
 */
package in.glg.rummy.models;

public class GameInfo {
    private String first_drop;
    private String middle_drop;

    public GameInfo(String first_drop, String middle_drop) {
        this.first_drop = first_drop;
        this.middle_drop = middle_drop;
    }

    public String getFirstDrop() {
        return this.first_drop;
    }

    public String getMiddleDrop() {
        return this.middle_drop;
    }
}
