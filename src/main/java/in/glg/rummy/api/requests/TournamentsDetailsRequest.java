/*
 * Request to the engine naming one tournament, with its level, amount, player amount and VIP code.
 * Every value is a String set by the caller. The request has no getters, so the fields are only
 * read when it is written out by field name.
 */
package in.glg.rummy.api.requests;

public class TournamentsDetailsRequest {
    private String command;
    private String uuid;
    private String tournament_id;
    private String level;
    private String amount;
    private String player_amount;
    private String vipcode;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTournament_id(String tournament_id) {
        this.tournament_id = tournament_id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPlayer_amount(String player_amount) {
        this.player_amount = player_amount;
    }

    public void setVipcode(String vipcode) {
        this.vipcode = vipcode;
    }
}
