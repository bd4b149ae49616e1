/*
 * Two public player-count filter strings, each empty by default.
 */
package in.glg.rummy.models;

public class LobbyFilterModel {
    public String str_2_players = "";
    public String str_6_players = "";
}
