/*
 * A read-only pair of a tournament id and its in-play value, both kept as text.
 */
package in.glg.rummy.models;

public class Tourney {
    private String tournament_id;
    private String tourney_inplay;

    public String getTournament_id() {
        return this.tournament_id;
    }

    public String getTourney_inplay() {
        return this.tourney_inplay;
    }
}
