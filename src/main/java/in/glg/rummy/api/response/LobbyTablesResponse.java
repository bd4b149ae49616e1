/*
 * Base of the lobby replies, adding the engine's error message text.
 */
package in.glg.rummy.api.response;

public class LobbyTablesResponse extends BaseReply {
    private String error_message;

    public String getErrorMessage() {
        return this.error_message;
    }
}
