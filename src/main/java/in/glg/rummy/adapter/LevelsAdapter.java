package in.glg.rummy.adapter;

import androidx.fragment.app.FragmentActivity;

import in.glg.rummy.fragments.TournamentDetailsFragment;
import in.glg.rummy.models.Levels;

import java.util.List;

/**
 * Tournament schedule: one row per level with the delay before the next one.
 */
public class LevelsAdapter extends TwoLineRowsAdapter<Levels> {

    public LevelsAdapter(FragmentActivity context, List<Levels> levels, TournamentDetailsFragment fragment) {
        super(levels);
    }

    @Override
    String getFirstLine(Levels level) {
        return "Level " + level.getLevel_id();
    }

    @Override
    String getSecondLine(Levels level) {
        return level.getDelay_between_level();
    }
}
