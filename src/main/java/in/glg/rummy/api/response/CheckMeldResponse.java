/*
 * Engine reply to a meld check, carrying the score as text.
 */
package in.glg.rummy.api.response;

public class CheckMeldResponse extends BaseReply {
    private String score;

    public String getScore() {
        return this.score;
    }
}
