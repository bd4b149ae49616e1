/*
 * Request to the engine carrying only a command and a uuid, with setters only.
 */
package in.glg.rummy.api.requests;

public class TournamentsDataRequest {
    private String command;
    private String uuid;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
