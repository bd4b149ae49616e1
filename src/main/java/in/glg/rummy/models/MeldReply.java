/*
 * Builds a meld reply through setters only: type, text, uuid, table id, timestamp and meld groups.
 * Nothing in the class reads the fields back, so each setter just stores its argument.
 */
package in.glg.rummy.models;

import java.util.List;

public class MeldReply {
    private String type;
    private String text;
    private String uuid;
    private String table_id;
    private String timestamp;
    private List<MeldBox> meld_boxes;

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public void setTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setMeldBoxes(List<MeldBox> meld_boxes) {
        this.meld_boxes = meld_boxes;
    }
}
