/*
 * Lobby view of one table: raw text fields as received, plus methods that turn them into join
 * decisions and display values. The bonus and join methods take a seat count, where 6 selects the
 * six-seat values and any other number the two-seat values. They compare the amount a table
 * requires with the user's real chips from RummyApplication. The gold-table methods compare the
 * current clock with gold_start_time and gold_end_time, given in seconds, to choose labels,
 * colours and whether joining is allowed. Amounts are parsed on each call, so text that is not a
 * number throws NumberFormatException there.
 */
package in.glg.rummy.models;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.response.LoginResponse;

import java.text.DecimalFormat;

public class Table {
    private String table_id;
    private String table_type;
    private String table_cost;
    private String bet;
    private String maxplayer;
    private String minimumbuyin;
    private String maximumbuyin;
    private String current_players;
    private String joined_players;
    private String total_player;
    private String favorite;
    private boolean twoplayer;
    private boolean sixplayer;
    private String two_player_service_fee;
    private String six_player_service_fee;
    private String two_player_bonus;
    private String six_player_bonus;
    private String game_setting_type;
    private String gold_start_time;
    private String gold_end_time;

    public String getTable_id() {
        return this.table_id;
    }

    public String getTable_type() {
        return this.table_type;
    }

    public String getTable_cost() {
        return this.table_cost;
    }

    public String getBet() {
        return this.bet;
    }

    public String getMaxplayer() {
        return this.maxplayer;
    }

    public String getMinimumbuyin() {
        return this.minimumbuyin;
    }

    public String getMaximumbuyin() {
        return this.maximumbuyin;
    }

    public String getCurrent_players() {
        return this.current_players;
    }

    public String getJoined_players() {
        return this.joined_players;
    }

    public String getTotal_player() {
        return this.total_player;
    }

    public String getFavorite() {
        return this.favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public boolean isTwoplayer() {
        return this.twoplayer;
    }

    public boolean isSixplayer() {
        return this.sixplayer;
    }

    public String getTwoPlayerServiceFee() {
        return this.two_player_service_fee;
    }

    public String getSixPlayerServiceFee() {
        return this.six_player_service_fee;
    }

    /**
     * A missing bonus counts as 0, but non-numeric text throws.
     */
    private double getBonus(int players) {
        String bonus = players == 6 ? this.six_player_bonus : this.two_player_bonus;
        return bonus == null ? 0 : Double.parseDouble(bonus);
    }

    public boolean isAnyBonusApplicable(int players) {
        return getBonus(players) > 0;
    }

    /**
     * Shows the bonus after a rupee sign with at most two decimals: 50.0 shows as ₹50 and 12.5 as
     * ₹12.5.
     */
    public String getApplicableBonusToDisplay(int players) {
        return "\u20B9" + new DecimalFormat("0.##").format(getBonus(players));
    }

    /** Cash still missing to join with the given seat count: points tables need the minimum buy-in, the others the bet. */
    public double getPendingAmountRequiredToAddToJoinGame(int players) {
        // A table_type starting with PR needs the minimum buy-in; every other type needs the bet.
        String required = this.table_type.startsWith("PR") ? this.minimumbuyin : this.bet;
        LoginResponse user = RummyApplication.getInstance().getUserData();
        // With no user data, or no real-chip value, the balance counts as zero.
        double balance = user == null || user.getRealChips() == null ? 0 : Double.parseDouble(user.getRealChips());
        // Example: bet 100, real chips 60 and bonus 25 give 100 - 60 - 25 = 15 still needed. With
        // 90 chips the sum is -15, which max raises to 0.
        return Math.max(0, Double.parseDouble(required) - balance - getBonus(players));
    }

    /** 1 when the table can be joined with the given seat count, 0 when cash must be added first. */
    public int getDisplayStateForJoinGameButton(int players) {
        return getPendingAmountRequiredToAddToJoinGame(players) > 0 ? 0 : 1;
    }

    /**
     * Returns 0 when the table doesn't offer the chosen seat count; otherwise it returns the 1 or
     * 0 from the balance check.
     */
    public int getDisplayStateForLobbyItemGameButton(int players) {
        boolean offered = players == 6 ? this.sixplayer : this.twoplayer;
        return offered ? getDisplayStateForJoinGameButton(players) : 0;
    }

    /**
     * True from 100000 (one lakh) upward, so 99999.99 gives false.
     */
    public boolean checkIfAmountGreaterThanLakh(String amount) {
        return Double.parseDouble(amount) >= 100000;
    }

    /**
     * Crores from 10000000 up, lakhs below that: 25000000 gives 2.5 Cr and 150000 gives 1.5 L.
     * Amounts under a lakh still come out in lakhs, so 50000 gives 0.5 L.
     */
    public static String convertAmountToWords(String amount) {
        double value = Double.parseDouble(amount);
        DecimalFormat format = new DecimalFormat("0.##");
        if (value >= 10000000) {
            return format.format(value / 10000000) + " Cr";
        }
        return format.format(value / 100000) + " L";
    }

    public boolean isCurrentTableGoldType() {
        return "GOLD".equalsIgnoreCase(this.game_setting_type);
    }

    /**
     * Times arrive as seconds, possibly fractional: 12.5 becomes 12500 ms, ready for comparison
     * with System.currentTimeMillis.
     */
    private long goldTime(String seconds) {
        return (long) (Double.parseDouble(seconds) * 1000);
    }

    /**
     * Stays true after the end time too, so testing the open window also needs the expiry check,
     * as checkIfGoldGameCanBeJoined does.
     */
    public boolean isCurrentGoldTableReadyToPlay() {
        return System.currentTimeMillis() >= goldTime(this.gold_start_time);
    }

    public boolean isCurrentGoldTableAlreadyExpired() {
        return System.currentTimeMillis() >= goldTime(this.gold_end_time);
    }

    /**
     * This check never blocks a non-gold table; a gold table passes only from its start time
     * (inclusive) until its end time (exclusive).
     */
    public boolean checkIfGoldGameCanBeJoined() {
        return !isCurrentTableGoldType() || (isCurrentGoldTableReadyToPlay() && !isCurrentGoldTableAlreadyExpired());
    }

    /** The next change of a gold table, in milliseconds: its opening, or its closing once open. */
    public long getTimeStampForGoldTable() {
        // Once the table has closed, this still returns the end time, which is then in the past.
        return goldTime(isCurrentGoldTableReadyToPlay() ? this.gold_end_time : this.gold_start_time);
    }

    public String getTimingLabelsForGoldTable() {
        // Expiry is tested first because an expired table is also past its start and would
        // otherwise read Closes in.
        if (isCurrentGoldTableAlreadyExpired()) {
            return "Closed";
        }
        return isCurrentGoldTableReadyToPlay() ? "Closes in" : "Opens in";
    }

    /**
     * Only the start time decides, so an expired table keeps the closing colour.
     */
    public int getTimeStampColorForGoldTable() {
        return isCurrentGoldTableReadyToPlay() ? R.color.gold_table_closing_color : R.color.gold_table_opening_color;
    }

    /**
     * Non-gold tables always get black; a gold table gets the disabled colour whenever it can't be
     * joined.
     */
    public int getDetailsTextColorForGoldTable() {
        return checkIfGoldGameCanBeJoined() ? R.color.black : R.color.gold_table_disable_color;
    }

    public int getDrawableForGoldTableTag() {
        return R.drawable.ic_gold_table;
    }
}
