/*
 * Lists tournament results in a standard two-line list row, the player's nick name above the prize
 * amount.
 */
package in.glg.rummy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.glg.rummy.models.GamePlayer;

import java.util.List;

/**
 * Tournament result list of the game room: nick name, then prize amount, one row per player.
 */
public class TourneyResultsAdapter extends ArrayAdapter<GamePlayer> {

    public TourneyResultsAdapter(Activity context, List<GamePlayer> players) {
        // text1 is given as the field ArrayAdapter fills from the item; getView then overwrites
        // it.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, players);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or recycles the row and sets text1 to the item's toString, which
        // the next lines replace with the nick name and prize.
        View view = super.getView(position, convertView, parent);
        GamePlayer player = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(player.getNick_name());
        ((TextView) view.findViewById(android.R.id.text2)).setText(player.getPrize_amount());
        return view;
    }
}
