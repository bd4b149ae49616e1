/*
 * Engine reply to a tournament registration. It carries data, waiting, days, amount, reason and
 * tournament chips, all as the engine's text. The fields have getters only, so the values are
 * exactly as received.
 */
package in.glg.rummy.api.response;

public class TourneyRegistrationResponse extends BaseReply {
    private String data;
    private String waiting;
    private String days;
    private String amount;
    private String reason;
    private String tournament_chips;

    public String getData() {
        return this.data;
    }

    public String getWaiting() {
        return this.waiting;
    }

    public String getDays() {
        return this.days;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getReason() {
        return this.reason;
    }

    public String getTournament_chips() {
        return this.tournament_chips;
    }
}
