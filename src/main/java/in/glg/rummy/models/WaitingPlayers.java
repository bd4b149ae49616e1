/*
 * Holds only the nick name of one waiting player; it is read-only.
 */
package in.glg.rummy.models;

public class WaitingPlayers {
    private String nick_name;

    public String getNick_name() {
        return this.nick_name;
    }
}
