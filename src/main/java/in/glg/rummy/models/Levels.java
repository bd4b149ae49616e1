/*
 * Read-only level id and the delay between levels, both kept as strings.
 */
package in.glg.rummy.models;

public class Levels {
    private String level_id;
    private String delay_between_level;

    public String getLevel_id() {
        return this.level_id;
    }

    public String getDelay_between_level() {
        return this.delay_between_level;
    }
}
