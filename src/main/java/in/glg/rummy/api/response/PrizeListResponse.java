/*
 * Lobby reply carrying the prize list, plus the inherited error message.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.PrizeList;
import java.util.List;

public class PrizeListResponse extends LobbyTablesResponse {
    private List<PrizeList> prize_list;

    public List<PrizeList> getPrize_list() {
        return this.prize_list;
    }
}
