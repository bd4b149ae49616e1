package in.glg.rummy.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.glg.rummy.fragments.TournamentDetailsFragment;

/**
 * Hosts TournamentDetailsFragment for the tournament id passed as the extra "TourneyId"; the
 * fragment reads it from its argument "tourneyID".
 */
public class TournamentDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            TournamentDetailsFragment fragment = new TournamentDetailsFragment();
            Bundle args = new Bundle();
            args.putString("tourneyID", getIntent().getStringExtra("TourneyId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    public void close() {
        finish();
    }
}
