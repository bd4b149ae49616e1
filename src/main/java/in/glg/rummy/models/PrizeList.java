/*
 * Read-only rank and prize amount pair, both held as strings.
 */
package in.glg.rummy.models;

public class PrizeList {
    private String rank;
    private String prize_amount;

    public String getRank() {
        return this.rank;
    }

    public String getPrize_amount() {
        return this.prize_amount;
    }
}
