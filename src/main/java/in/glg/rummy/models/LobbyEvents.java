/*
 * Acts as a lobby message whose name field tells which kind it is; every mutator except
 * setFilterModelForTournament overwrites name along with the fields that kind needs. A method
 * writes only the fields it names, so values left by an earlier call on the same object remain.
 */
package in.glg.rummy.models;

import java.util.List;

public class LobbyEvents {
    private String name;
    private String tabName;
    private Boolean isChanged;
    private List<Tournament> tournaments;
    private LobbyFilterModelTournament filterModelTournament;

    public LobbyEvents() {
    }

    /**
     * Only name is set; the tournament list and filter model stay null.
     */
    public LobbyEvents(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<Tournament> getTournaments() {
        return this.tournaments;
    }

    public LobbyFilterModelTournament getFilterModelTournament() {
        return this.filterModelTournament;
    }

    public void setFilterModelForTournament(LobbyFilterModelTournament filterModelTournament) {
        this.filterModelTournament = filterModelTournament;
    }

    public void setTournamentData(String name, List<Tournament> tournaments) {
        this.name = name;
        this.tournaments = tournaments;
    }

    public void setTournamentFilterData(String name, Boolean isChanged, LobbyFilterModelTournament filterModelTournament) {
        this.name = name;
        this.isChanged = isChanged;
        this.filterModelTournament = filterModelTournament;
    }

    public void tabClickEvent(String name, String tabName, List<Tournament> tournaments) {
        this.name = name;
        this.tabName = tabName;
        this.tournaments = tournaments;
    }

    /**
     * Changes only name, leaving the tournament list and filter as they were.
     */
    public void updateTournamentList(String name) {
        this.name = name;
    }
}
