/*
 * Binds each waiting player to a two-line row through TwoLineRowsAdapter, with the nick name on
 * the first line.
 */
package in.glg.rummy.adapter;

import androidx.fragment.app.FragmentActivity;

import in.glg.rummy.fragments.TournamentDetailsFragment;
import in.glg.rummy.models.WaitingPlayers;

import java.util.List;

/**
 * Waitlist of a tournament: nick names in waiting order.
 */
public class WaitingPlayersAdapter extends TwoLineRowsAdapter<WaitingPlayers> {

    public WaitingPlayersAdapter(FragmentActivity context, List<WaitingPlayers> waitingPlayers, TournamentDetailsFragment fragment) {
        super(waitingPlayers);
    }

    @Override
    String getFirstLine(WaitingPlayers player) {
        return player.getNick_name();
    }

    @Override
    String getSecondLine(WaitingPlayers player) {
        // The second line is always blank, so each row shows only the name.
        return "";
    }
}
