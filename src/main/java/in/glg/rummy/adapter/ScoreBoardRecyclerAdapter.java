/*
 * Fills a RecyclerView score board with one row per game, each row showing a deal label and up to
 * six player result slots. onBindViewHolder passes each Game to the holder's setData. That method
 * orders the players by position and hands each one, with its slot text view and background view,
 * to the private setData overload. The overload picks the slot's label, drawable and text colour
 * from the player's result string. The adapter reads the list it was given on every bind.
 */
package in.glg.rummy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetor.TR_LIB.R;
import com.tornetor.TR_LIB.databinding.ScoreBoardRecyclerItemBinding;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.models.Game;
import in.glg.rummy.models.User;
import in.glg.rummy.utils.RummyUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreBoardRecyclerAdapter extends RecyclerView.Adapter<ScoreBoardRecyclerAdapter.ViewHolder> {
    private List<Game> games;
    private String TAG = "ScoreBoardRecyclerAdapter";

    public ScoreBoardRecyclerAdapter(List<Game> games) {
        this.games = games;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent view; the holder keeps the binding so setData can reach every
        // slot view through its generated field.
        ScoreBoardRecyclerItemBinding binding = ScoreBoardRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Recycling is switched off for each bound holder. View state changed in setData, such as
        // the hidden divider1 or slots made visible, is then not carried into a row bound for
        // another game.
        holder.setIsRecyclable(false);
        holder.setData(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ScoreBoardRecyclerItemBinding itemBinding;

        public ViewHolder(View itemView, ScoreBoardRecyclerItemBinding itemBinding) {
            super(itemView);
            this.itemBinding = itemBinding;
        }


        public void setData(Game game) {
            itemBinding.tvDeal.setText("Deal " + game.getSubgameId());
            List<User> gamePlayer = game.getGamePlayer();

            try {
                // Sorts the list returned by getGamePlayer in place by ascending position. If
                // sorting throws, the error is logged and the slots are filled in the order the
                // players were received.
                Collections.sort(gamePlayer, Comparator.comparing(User::getPosition));
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG,e.getMessage(),"setData");
            }

            // Only the row whose subgame id equals "1", ignoring case, hides divider1; other rows
            // leave it as the layout sets it.
            if (game.getSubgameId().equalsIgnoreCase("1"))
                itemBinding.divider1.setVisibility(View.GONE);

            // Player index i goes to slot i+1, up to index 5. A seventh or later player matches no
            // case and is not shown, and slots beyond the player count are not touched here.
            for (int i = 0; i < gamePlayer.size(); i++) {
                User scoreType = gamePlayer.get(i);
                switch (i) {
                    case 0:
                        setData(scoreType, itemBinding.sbl1, itemBinding.bg1);
                        break;

                    case 1:
                        setData(scoreType, itemBinding.sbl2, itemBinding.bg2);
                        break;

                    case 2:
                        setData(scoreType, itemBinding.sbl3, itemBinding.bg3);
                        break;

                    case 3:
                        setData(scoreType, itemBinding.sbl4, itemBinding.bg4);
                        break;

                    case 4:
                        setData(scoreType, itemBinding.sbl5, itemBinding.bg5);
                        break;

                    case 5:
                        setData(scoreType, itemBinding.sbl6, itemBinding.bg6);
                        break;
                }
            }

        }


        /**
         * Makes the slot visible and styles it from the result string, tested by substring in this
         * order, so the first matching keyword wins. A result containing both "winner" and "drop"
         * shows "Deal Winner". Eliminated and left-table results share the same red background.
         */
        private void setData(User scoreType, AppCompatTextView textView, View bgView) {
            textView.setVisibility(View.VISIBLE);
            String status = scoreType.getResult();
            Context context = bgView.getContext();
            if (status.contains("winner")) {
                bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_edges_hollow_green_round_bc0000));
                textView.setText("Deal Winner");
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (status.contains("wrong")) {
                bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_edges_hollow_black_round_bc0000));
                textView.setText("Wrong Show");
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (status.contains("eliminate")) {
                bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_edges_hollow_eliminated_red_round_bc0000));
                textView.setText("Eliminated");
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (status.contains("table_leave")) {
                bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_edges_hollow_eliminated_red_round_bc0000));
                textView.setText("Left Table");
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (status.contains("drop")) {
                bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_edges_hollow_meld_timeout_grey_round_bc0000));
                // Drop results show the raw status passed through RummyUtils.capitalize instead of
                // a fixed label.
                textView.setText(RummyUtils.capitalize(status));
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // Any other result, such as a score, is shown as is in black text on a transparent
                // background, unlike the white text used by the keyword cases.
                bgView.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_edges_hollow_transparent_round_bc0000));
                textView.setText(scoreType.getResult());
                textView.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }

    }
}
