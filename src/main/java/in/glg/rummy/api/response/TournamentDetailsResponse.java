/*
 * Engine reply describing one tournament: its identity, schedule, registration counts, costs and
 * prizes, current level figures and the list of levels. It extends LobbyTablesResponse, so
 * error_message and BaseReply's code come along with it. Every scalar is a String exactly as
 * received, so times, counts and amounts must be parsed by whoever uses them, and none of them is
 * checked here.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.Levels;
import java.util.List;

public class TournamentDetailsResponse extends LobbyTablesResponse {
    private String data;
    private String tournament_id;
    private String tournament_name;
    private String tournament_type;
    /**
     * These three are times kept as the engine's text, with no format applied or checked.
     */
    private String tournament_start_date;
    private String registrations_start_date;
    private String time_to_close_registrations;
    private String cancel_or_withdraw_registration_time;
    private String status;
    private String status_in_tourney;
    /**
     * registered and registered_players are separate attributes in the reply and are returned
     * unchanged, so a caller must not take one for the other.
     */
    private String registered;
    private String registered_players;
    private String max_registration;
    private String waitlist_players;
    private String entry;
    private String tourney_cost;
    private String tourney_chips;
    private String cash_prize;
    private String prize;
    private String finalprize;
    /**
     * current_level and my_current_level come from different attributes, so the tournament's level
     * and this user's level can differ.
     */
    private String current_level;
    private String my_current_level;
    private String leveldetails;
    private String leveltimer;
    /**
     * Current and next level chip and rebuy figures are text, so they need parsing before any
     * arithmetic.
     */
    private String currentlevelminimumchips;
    private String currentlevelrebuyin;
    private String nextlevelminchips;
    /**
     * The only list field; per the engine's wire format, each Levels entry comes from its own
     * child element.
     */
    private List<Levels> levels;

    public String getData() {
        return this.data;
    }

    public String getTournament_id() {
        return this.tournament_id;
    }

    public String getTournament_name() {
        return this.tournament_name;
    }

    public String getTournament_type() {
        return this.tournament_type;
    }

    public String getTournament_start_date() {
        return this.tournament_start_date;
    }

    public String getRegistrations_start_date() {
        return this.registrations_start_date;
    }

    public String getTime_to_close_registrations() {
        return this.time_to_close_registrations;
    }

    public String getCancel_or_withdraw_registration_time() {
        return this.cancel_or_withdraw_registration_time;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatus_in_tourney() {
        return this.status_in_tourney;
    }

    public String getRegistered() {
        return this.registered;
    }

    public String getRegistered_players() {
        return this.registered_players;
    }

    public String getMax_registration() {
        return this.max_registration;
    }

    public String getWaitlist_players() {
        return this.waitlist_players;
    }

    public String getEntry() {
        return this.entry;
    }

    public String getTourney_cost() {
        return this.tourney_cost;
    }

    public String getTourney_chips() {
        return this.tourney_chips;
    }

    /**
     * tourney_chips is the only field with a setter, so it is the one value a caller can overwrite
     * after the reply is read.
     */
    public void setTourney_chips(String tourney_chips) {
        this.tourney_chips = tourney_chips;
    }

    public String getCash_prize() {
        return this.cash_prize;
    }

    public String getPrize() {
        return this.prize;
    }

    public String getFinalprize() {
        return this.finalprize;
    }

    public String getCurrent_level() {
        return this.current_level;
    }

    public String getMy_current_level() {
        return this.my_current_level;
    }

    public String getLeveldetails() {
        return this.leveldetails;
    }

    public String getLeveltimer() {
        return this.leveltimer;
    }

    public String getCurrentlevelminimumchips() {
        return this.currentlevelminimumchips;
    }

    public String getCurrentlevelrebuyin() {
        return this.currentlevelrebuyin;
    }

    public String getNextlevelminchips() {
        return this.nextlevelminchips;
    }

    /**
     * Returns the stored list itself, so any change made by a caller is seen by every other holder
     * of this response.
     */
    public List<Levels> getLevels() {
        return this.levels;
    }
}
