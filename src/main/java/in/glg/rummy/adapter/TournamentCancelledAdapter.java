/*
 * Shows tournaments as RecyclerView rows with name, entry, cash prize, player count and a Join or
 * Registered label, and lets the caller narrow the rows with filter. The constructor keeps the
 * given list and gets an inflater from the context. onCreateViewHolder inflates
 * tournament_adapter_item, MyViewHolder looks up its views once, and onBindViewHolder writes the
 * current list entry into them. filter replaces the tournaments field with a list built from the
 * list it is passed, then calls notifyDataSetChanged, so later binds and getItemCount read the new
 * list.
 */
package in.glg.rummy.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.models.Tournament;

import java.util.ArrayList;
import java.util.List;

public class TournamentCancelledAdapter extends RecyclerView.Adapter<TournamentCancelledAdapter.MyViewHolder> {

    /**
     * Rows are bound from whatever list this field holds. filter reassigns it, so after any filter
     * other than ALL it no longer refers to the constructor's list.
     */
    public List<Tournament> tournaments;
    /**
     * Last list handed to filter, kept as the source that filter selects from.
     */
    private List<Tournament> myFilteredList = null;
    CountDownTimer tournamentStartTimer;
    private LayoutInflater inflater;
    private Context context;

    public TournamentCancelledAdapter(Context context, List<Tournament> tournaments ) {
        this.context = context;
        this.tournaments =  tournaments;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets its layout params, but not attached, since
        // RecyclerView attaches the row itself.
        View view_all = inflater.inflate(R.layout.tournament_adapter_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view_all);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Tournament tournament = tournaments.get(position);
        holder.tourney_name_tv.setText(tournament.getTournamentName());
        holder.entry_tv.setText(tournament.getEntry());
        holder.cashPrize_tv.setText(tournament.getCashPrize());
        holder.players_tv.setText(tournament.getPlayers());
        // Only a reg_status of "true", in any case, shows "Registered". Any other value, including
        // null, shows "Join", because the literal is the receiver of equalsIgnoreCase.
        holder.join_tv.setText("true".equalsIgnoreCase(tournament.getReg_status()) ? "Registered" : "Join");
    }

    @Override
    public int getItemCount() {
        // Row count follows whichever list tournaments currently refers to, so it changes after
        // filter.
        return tournaments.size();
    }


    /**
     * Only tells RecyclerView to rebind all rows. The new tournament must already be in the list
     * held by tournaments, which after filter may be a different list from the caller's.
     */
    public void addNewItem() {
        notifyDataSetChanged();
    }

    private void startTimer(TextView textView, long milis) {
        if (milis > 0) {
            tournamentStartTimer = new CountDownTimer(milis, 1000) {
                @Override
                public void onTick(long milis) {
                    long seconds = milis / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    long days = hours / 24;

                    hours %= 24;
                    minutes %= 60;
                    seconds %= 60;

                    String startCounter = days + ":" + hours + ":" + minutes + ":" + seconds;

                    String secondsF = "";
                    String minutesF = "";
                    String hoursF = "";
                    String daysF = "";


                    if (days < 10) {
                        daysF = "0" + days;
                    } else {
                        daysF = days + "";
                    }

                    if (hours < 10) {
                        hoursF = "0" + hours;
                    } else {
                        hoursF = hours + "";
                    }

                    if (minutes < 10) {
                        minutesF = "0" + minutes + "";
                    } else {
                        minutesF = minutes + "";
                    }

                    if (seconds < 10) {
                        secondsF = "0" + seconds + "";
                    } else {
                        secondsF = seconds + "";
                    }

                    textView.setText(minutesF + "m:" + secondsF + "s");
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }

    }
    /**
     * Stores the passed list first, then returns early on a null or empty type, leaving the shown
     * rows unchanged. Type names match ignoring case. Any unrecognised type falls into the last
     * branch, the free-or-loyalty selection.
     */
    public void filter(String filterType,List<Tournament> myFilteredList) {
        List<Tournament> tournamentList = new ArrayList<>();
        this.myFilteredList = myFilteredList;

        if (filterType == null || !(filterType.length() > 0)) {
            return;
        }

        if (filterType.equalsIgnoreCase("ALL")) {
            // ALL shows the passed list itself rather than a copy, so later changes the caller
            // makes to it appear on the next notify.
            tournamentList = this.myFilteredList;
        } else if (filterType.equalsIgnoreCase("CASH")) {
            for (Tournament tournament : this.myFilteredList) {
                // CASH keeps tournaments whose entry text is neither "0" nor "0.0" and whose cost
                // is set and is not LOYALTYPOINTS_CASH. Entry is compared as text, so "0.00"
                // counts as paid. For example, entry "5" with cost "CASH" is kept.
                if (!(tournament.getEntry().equalsIgnoreCase("0") || tournament.getEntry().equalsIgnoreCase("0.0")) && (tournament.getTourneyCost() != null && !tournament.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH"))) {
                    tournamentList.add(tournament);
                }
            }
        } else if (filterType.equalsIgnoreCase("SPECIAL")) {

        } else {
            for (Tournament tournament : this.myFilteredList) {
                // Keeps free-entry tournaments or those costing LOYALTYPOINTS_CASH. This is not
                // the exact complement of CASH: entry "5" with a null cost fits neither branch,
                // while entry "0.0" with a null cost is kept here.
                if ((tournament.getEntry().equalsIgnoreCase("0") || tournament.getEntry().equalsIgnoreCase("0.0")) || (tournament.getTourneyCost() != null && tournament.getTourneyCost().equalsIgnoreCase("LOYALTYPOINTS_CASH"))) {
                    tournamentList.add(tournament);
                }
            }
        }
        this.tournaments = tournamentList;
        // Rebinds every row, since the new list can differ in both length and order from the old
        // one.
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView entry_tv, cashPrize_tv, players_tv, startTime_tv, tourney_name_tv,tv_tournament_day,tv_total_winners_player;
        TextView join_tv;
        TextView tv_joined_player;
        TextView tv_total_player;
        RelativeLayout llDetails;
        ProgressBar progressBar;

        /**
         * Looks up every row view once, when the holder is created, so binding only sets text on
         * the stored references.
         */
        public MyViewHolder(View view) {
            super(view);

            llMainLayout = view.findViewById(R.id.llMainLayout);
            llDetails = view.findViewById(R.id.ll_details);

            entry_tv = (TextView) view.findViewById(R.id.entry_tv);
            cashPrize_tv = (TextView) view.findViewById(R.id.cashPrize_tv);
            startTime_tv = (TextView) view.findViewById(R.id.startTime_tv);
            tv_joined_player = (TextView) view.findViewById(R.id.tv_joined_player);
            tv_total_player = (TextView) view.findViewById(R.id.tv_total_player);
            progressBar =  view.findViewById(R.id.progressBar);

            tourney_name_tv = (TextView) view.findViewById(R.id.tourney_name_tv);
            players_tv = (TextView) view.findViewById(R.id.players_tv);
            join_tv = (TextView) view.findViewById(R.id.join_tv);
            tv_tournament_day = (TextView) view.findViewById(R.id.tv_tournament_day);
            tv_total_winners_player = (TextView) view.findViewById(R.id.tv_total_winners_player);
        }
    }
}
