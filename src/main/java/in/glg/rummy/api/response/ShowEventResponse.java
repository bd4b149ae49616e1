/*
 * Engine reply to a show, giving the data and the meld timer as raw text.
 */
package in.glg.rummy.api.response;

public class ShowEventResponse extends BaseReply {
    private String data;
    private String meldtimer;

    public String getData() {
        return this.data;
    }

    public String getMeldtimer() {
        return this.meldtimer;
    }
}
