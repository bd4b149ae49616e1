/*
 * Binds each prize entry to a two-line row through TwoLineRowsAdapter, rank on the first line and
 * prize amount on the second.
 */
package in.glg.rummy.adapter;

import androidx.fragment.app.FragmentActivity;

import in.glg.rummy.fragments.TournamentDetailsFragment;
import in.glg.rummy.models.PrizeList;

import java.util.List;

/**
 * Prize table of a tournament: rank, then prize amount.
 */
public class PrizeListAdapter extends TwoLineRowsAdapter<PrizeList> {

    /**
     * A null list shows no rows, since the base adapter counts it as zero items.
     */
    public PrizeListAdapter(FragmentActivity context, List<PrizeList> prizeList, TournamentDetailsFragment fragment, String tourneyStatus) {
        super(prizeList);
    }

    @Override
    String getFirstLine(PrizeList prize) {
        return prize.getRank();
    }

    @Override
    String getSecondLine(PrizeList prize) {
        return prize.getPrize_amount();
    }
}
