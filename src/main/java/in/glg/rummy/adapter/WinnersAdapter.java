/*
 * Binds each winner to a two-line row through TwoLineRowsAdapter, nick name on the first line and
 * prize amount on the second.
 */
package in.glg.rummy.adapter;

import androidx.fragment.app.FragmentActivity;

import in.glg.rummy.fragments.TournamentDetailsFragment;
import in.glg.rummy.models.GamePlayer;

import java.util.List;

/**
 * Winners of a finished tournament: nick name, then prize amount.
 */
public class WinnersAdapter extends TwoLineRowsAdapter<GamePlayer> {

    /**
     * A null list shows no rows, as the base adapter counts it as zero items.
     */
    public WinnersAdapter(FragmentActivity context, List<GamePlayer> winners, TournamentDetailsFragment fragment) {
        super(winners);
    }

    @Override
    String getFirstLine(GamePlayer player) {
        return player.getNick_name();
    }

    @Override
    String getSecondLine(GamePlayer player) {
        return player.getPrize_amount();
    }
}
