/*
 * Holds the tournament lobby filter: five status strings, four level flags, and clear-all and
 * status-changed markers. Status strings start empty and count as selected once non-empty.
 */
package in.glg.rummy.models;

public class LobbyFilterModelTournament {
    public String str_status_all = "";
    public String str_status_upcoming = "";
    public String str_status_running = "";
    public String str_status_completed = "";
    public String str_status_cancelled = "";
    public boolean is_ultra_low;
    public boolean is_low;
    public boolean is_medium;
    public boolean is_high;
    public boolean is_ClearAll;
    public boolean is_StatusChanged;

    /**
     * Example: all strings empty and only is_low true gives true; after clearAll every term is
     * false, so it returns false. is_ClearAll and is_StatusChanged do not count, and a status
     * field set to null throws here.
     */
    public boolean checkIfAnyFilterIsSelected() {
        return !(this.str_status_all.isEmpty() && this.str_status_upcoming.isEmpty() && this.str_status_running.isEmpty()
                && this.str_status_completed.isEmpty() && this.str_status_cancelled.isEmpty())
                || this.is_ultra_low || this.is_low || this.is_medium || this.is_high;
    }

    public void clearAll() {
        this.str_status_all = "";
        this.str_status_upcoming = "";
        this.str_status_running = "";
        this.str_status_completed = "";
        this.str_status_cancelled = "";
        this.is_ultra_low = false;
        this.is_low = false;
        this.is_medium = false;
        this.is_high = false;
        this.is_ClearAll = true;
        this.is_StatusChanged = false;
    }
}
