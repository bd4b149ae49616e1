/*
 * Keeps two pieces of state, the last tournament list and the last filter, both set from
 * LobbyEvents on the EventBus, and rebuilds the adapter's rows whenever either changes.
 * Registration lasts from onCreate to onDestroy, so events that arrive before a view exists are
 * stored and applied by the next onCreateView. Row and join clicks are wired as rows attach and
 * passed to a TournamentsFragment parent with the row's adapter position.
 */
package in.glg.rummy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.adapter.TournamentCancelledAdapter;
import in.glg.rummy.models.LobbyEvents;
import in.glg.rummy.models.LobbyFilterModelTournament;
import in.glg.rummy.models.Tournament;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One page of the tournaments lobby: "Cash" or "Free_Loyalty". It keeps the list TournamentsFragment
 * posts in LobbyEvents, applies the status and entry filter of the filter dialog, and lets
 * TournamentCancelledAdapter pick the tournaments of its tab. A row tap opens the details screen; its join
 * button registers, or withdraws a registration.
 */
public class TournamentsListFragment extends Fragment {

    private static final String TAB_NAME = "tab_name";
    private String tabName;
    private List<Tournament> tournaments = new ArrayList<>();
    private LobbyFilterModelTournament filterModel;
    private TournamentCancelledAdapter adapter;
    private RecyclerView tourneyList;
    private TextView noTournamentTv;

    public static TournamentsListFragment newInstance(String tabName) {
        TournamentsListFragment fragment = new TournamentsListFragment();
        Bundle args = new Bundle();
        args.putString(TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tab name from the arguments, "Cash" or "Free_Loyalty"; it is compared ignoring case.
        tabName = getArguments().getString(TAB_NAME);
        // EventBus rejects a second registration of the same subscriber, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        noTournamentTv = new TextView(inflater.getContext());
        noTournamentTv.setText("No tournaments available");
        noTournamentTv.setVisibility(View.GONE);
        tourneyList = new RecyclerView(inflater.getContext());
        tourneyList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TournamentCancelledAdapter(inflater.getContext(), new ArrayList<>());
        tourneyList.setAdapter(adapter);
        // Listeners are set again on every attach because recycled rows come back with new
        // positions; the position is read only at click time.
        tourneyList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    // NO_POSITION while a row is being removed or rebound; the click is then
                    // ignored.
                    int position = tourneyList.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION && getParentFragment() instanceof TournamentsFragment) {
                        ((TournamentsFragment) getParentFragment()).launchTDActivity(adapter.tournaments.get(position).getTourneyId());
                    }
                });
                view.findViewById(R.id.join_tv).setOnClickListener(v -> {
                    // The position is taken from the row view, not the button, since only rows are
                    // direct children of the list.
                    int position = tourneyList.getChildAdapterPosition(view);
                    if (position != RecyclerView.NO_POSITION && getParentFragment() instanceof TournamentsFragment) {
                        Tournament tournament = adapter.tournaments.get(position);
                        // A reg_status of "true" in any case counts as registered and gives the
                        // withdraw confirmation; anything else, null included, gives join.
                        boolean registered = "true".equalsIgnoreCase(tournament.getReg_status());
                        ((TournamentsFragment) getParentFragment()).openRegisterDeRegisterConfirmDialog(tournament, registered ? "deregister" : "register",
                                registered ? "Are you sure you want to <br/>withdraw from this tournament?" : "Are you sure you want\nto join this tournament?", position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        root.addView(noTournamentTv);
        root.addView(tourneyList);
        showTournaments();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(LobbyEvents lobbyEvents) {
        String name = lobbyEvents.getName();
        // List events replace the list and filter events replace the filter; both fall through to
        // a redraw.
        if (name.equalsIgnoreCase("SORTING_TOURNAMENT") || name.equalsIgnoreCase("TOURNAMENT_TAB_CLICKED")) {
            tournaments = lobbyEvents.getTournaments();
        } else if (name.equalsIgnoreCase("TOURNAMENT_UPDATE_FILTER") || name.equalsIgnoreCase("TOURNAMENT_REFRESH")) {
            filterModel = lobbyEvents.getFilterModelTournament();
        } else if (name.equalsIgnoreCase("NO_TOURNAMENTS")) {
            // The text is shown here but is hidden only through hideNoTournamentText, not by later
            // list events.
            tournaments = new ArrayList<>();
            if (noTournamentTv != null) noTournamentTv.setVisibility(View.VISIBLE);
        } else if (!name.equalsIgnoreCase("UPDATE_TOURNAMENT_LIST")) {
            return;
        }
        showTournaments();
    }

    /**
     * Hands the filtered list to the adapter, which keeps the entries of this tab: "Cash" keeps
     * paid entries, "Free_Loyalty" free and loyalty entries.
     */
    private void showTournaments() {
        // Before onCreateView the adapter is null, so the event's data is only stored.
        if (adapter == null || tournaments == null) return;
        List<Tournament> filtered = new ArrayList<>();
        for (Tournament tournament : tournaments) {
            if (matchesFilter(tournament)) filtered.add(tournament);
        }
        // The Cash tab passes "CASH" whatever its case; the other tab passes its name as is.
        adapter.filter(tabName.equalsIgnoreCase("Cash") ? "CASH" : tabName, filtered);
    }

    /**
     * With no status chosen (or "ALL") every status passes; with no entry band chosen every entry
     * passes. Bands: ultra low up to 10, low up to 100, medium up to 1000, high above.
     */
    private boolean matchesFilter(Tournament tournament) {
        LobbyFilterModelTournament f = filterModel;
        if (f == null || !f.checkIfAnyFilterIsSelected()) return true;
        // String.valueOf turns a null status into "null", which falls through to the upcoming
        // check.
        String status = String.valueOf(tournament.getStatus()).toLowerCase();
        // The four status strings are joined only to test whether any of them is non-empty.
        String selected = f.str_status_upcoming + f.str_status_running + f.str_status_completed + f.str_status_cancelled;
        // "cancel" is tested first, then completed, then running, and anything else counts as
        // upcoming; e.g. with only completed picked, a "Completed" tournament passes and a
        // "running" one fails.
        boolean statusOk = selected.isEmpty() || !f.str_status_all.isEmpty()
                || (status.contains("cancel") ? !f.str_status_cancelled.isEmpty()
                : status.contains("completed") ? !f.str_status_completed.isEmpty()
                : status.contains("running") ? !f.str_status_running.isEmpty() : !f.str_status_upcoming.isEmpty());
        // With no entry band picked, the status result alone decides and the entry is never
        // parsed.
        if (!(f.is_ultra_low || f.is_low || f.is_medium || f.is_high)) return statusOk;
        float entry;
        try {
            entry = Float.parseFloat(tournament.getEntry());
        } catch (Exception e) {
            // An entry that does not parse, such as null or text, fails whenever a band is picked.
            return false;
        }
        // Bands combine with or; e.g. entry "100" is low, "100.5" medium and "1000.01" high.
        return statusOk && ((f.is_ultra_low && entry <= 10) || (f.is_low && entry > 10 && entry <= 100)
                || (f.is_medium && entry > 100 && entry <= 1000) || (f.is_high && entry > 1000));
    }

    public void addNewItemToAdapter() {
        if (adapter != null) adapter.addNewItem();
    }

    public void hideMyJoinedTourneyList() {
        if (tourneyList != null) tourneyList.setVisibility(View.GONE);
    }

    public void unhideMyJoinedTourneyList() {
        if (tourneyList != null) tourneyList.setVisibility(View.VISIBLE);
    }

    public void hideNoTournamentText() {
        if (noTournamentTv != null) noTournamentTv.setVisibility(View.GONE);
    }
}
