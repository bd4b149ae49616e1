/*
 * Binds each registered player to a two-line row through TwoLineRowsAdapter, nick name on the
 * first line and rank on the second.
 */
package in.glg.rummy.adapter;

import androidx.fragment.app.FragmentActivity;

import in.glg.rummy.fragments.TournamentDetailsFragment;
import in.glg.rummy.models.JoinedPlayers;

import java.util.List;

/**
 * Registered players of a tournament: nick name, then rank.
 */
public class JoinedPlayersAdapter extends TwoLineRowsAdapter<JoinedPlayers> {

    /**
     * The base keeps this list itself, not a copy, so changes to it appear after a notify call.
     */
    public JoinedPlayersAdapter(FragmentActivity context, List<JoinedPlayers> joinedPlayers, TournamentDetailsFragment fragment) {
        super(joinedPlayers);
    }

    @Override
    String getFirstLine(JoinedPlayers player) {
        return player.getNick_name();
    }

    @Override
    String getSecondLine(JoinedPlayers player) {
        return player.getRank();
    }
}
