package in.glg.rummy.adapter;

import androidx.fragment.app.FragmentActivity;

import in.glg.rummy.models.TableDetails;

import java.util.List;

/**
 * Running tables of a tournament: table id, then the number of seated players.
 */
public class TourneyTablesAdapter extends TwoLineRowsAdapter<TableDetails> {

    public TourneyTablesAdapter(FragmentActivity context, List<TableDetails> tables) {
        super(tables);
    }

    @Override
    String getFirstLine(TableDetails table) {
        return table.getTableId();
    }

    @Override
    String getSecondLine(TableDetails table) {
        return table.getPlayers() == null ? "0" : String.valueOf(table.getPlayers().size());
    }
}
