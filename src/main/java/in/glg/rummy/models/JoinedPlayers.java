/*
 * Read-only nick name and rank of a joined player, both strings.
 */
package in.glg.rummy.models;

public class JoinedPlayers {
    private String nick_name;
    private String rank;

    public String getNick_name() {
        return this.nick_name;
    }

    public String getRank() {
        return this.rank;
    }
}
