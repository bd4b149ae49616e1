/*
 * Builds a meld request by setters: command, uuid, table id, the face and suit of one card, and
 * the meld groups. The class exposes no getters.
 */
package in.glg.rummy.models;

import java.util.List;

public class MeldRequest {
    private String command;
    private String uuid;
    private String table_id;
    private String face;
    private String suit;
    private List<MeldBox> meld_boxes;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    /**
     * Stores the list reference as passed, so later edits to that list change the request.
     */
    public void setMeldBoxes(List<MeldBox> meld_boxes) {
        this.meld_boxes = meld_boxes;
    }
}
