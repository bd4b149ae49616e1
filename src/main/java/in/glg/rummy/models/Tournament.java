/*
 * Plain holder for one tournament listing. It has thirteen text fields, each with a setter, and
 * all except waitlist_players also have a getter. Every value, including costs, counts and times,
 * stays a string, so callers parse or format it themselves; RummyUtils.formatRupeeEntry and
 * convertTimeStampToAnyDateFormat both accept such strings.
 */
package in.glg.rummy.models;

public class Tournament {
    private String tourney_id;
    private String tournament_name;
    private String entry;
    private String tourney_cost;
    private String start_date;
    private String status;
    private String reg_status;
    private String players;
    private String cash_prize;
    private String prizes_count;
    private String time_to_close_registration;
    private String registrations_start_date;
    /**
     * waitlist_players can be written but not read back through this class, so only reflection, as
     * in Gson, sees it.
     */
    private String waitlist_players;

    public String getTourneyId() {
        return this.tourney_id;
    }

    public void setTourneyId(String tourney_id) {
        this.tourney_id = tourney_id;
    }

    public String getTournamentName() {
        return this.tournament_name;
    }

    public void setTournamentName(String tournament_name) {
        this.tournament_name = tournament_name;
    }

    public String getEntry() {
        return this.entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getTourneyCost() {
        return this.tourney_cost;
    }

    public void setTourneyCost(String tourney_cost) {
        this.tourney_cost = tourney_cost;
    }

    public String getStartDate() {
        return this.start_date;
    }

    public void setStartDate(String start_date) {
        this.start_date = start_date;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Getter names mix two styles (getTourneyId, getReg_status); Gson matches on the field names,
     * so renaming a method doesn't change the wire keys.
     */
    public String getReg_status() {
        return this.reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }

    public String getPlayers() {
        return this.players;
    }

    public void setPlayers(String players) {
        this.players = players;
    }

    public String getCashPrize() {
        return this.cash_prize;
    }

    public void setCashPrize(String cash_prize) {
        this.cash_prize = cash_prize;
    }

    public String getPrizesCount() {
        return this.prizes_count;
    }

    public void setPrizesCount(String prizes_count) {
        this.prizes_count = prizes_count;
    }

    public String getTimeToCloseRegistration() {
        return this.time_to_close_registration;
    }

    public void setTimeToCloseRegistration(String time_to_close_registration) {
        this.time_to_close_registration = time_to_close_registration;
    }

    public String getRegistrations_start_date() {
        return this.registrations_start_date;
    }

    public void setRegistrations_start_date(String registrations_start_date) {
        this.registrations_start_date = registrations_start_date;
    }

    public void setWaitlist_players(String waitlist_players) {
        this.waitlist_players = waitlist_players;
    }
}
