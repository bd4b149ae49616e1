/*
 * Extra state for one table sent by the engine: the pick and discard list, the score board and an
 * Event. Each is read from its own child element, and the getters return the stored objects as
 * they are.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.Event;
import in.glg.rummy.models.PickDiscard;
import in.glg.rummy.models.ScoreBoard;
import java.util.List;

public class TableExtraResponce extends BaseReply {
    private String table_id;
    private List<PickDiscard> pick_discards;
    private ScoreBoard score_board;
    private Event event;

    public String getTableId() {
        return this.table_id;
    }

    public List<PickDiscard> getPickDiscardsList() {
        return this.pick_discards;
    }

    public ScoreBoard getScoreBoard() {
        return this.score_board;
    }

    public Event getEvent() {
        return this.event;
    }
}
