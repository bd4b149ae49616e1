/*
 * Base for the tournament list adapters: it inflates the platform two-line list row and, for each
 * position, fills the first and second text with the strings a subclass returns for that item.
 */
package in.glg.rummy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows one two-line row (android.R.layout.simple_list_item_2) per item; the tournament details
 * adapters say which texts go on the two lines. A null list shows no rows.
 */
abstract class TwoLineRowsAdapter<T> extends RecyclerView.Adapter<TwoLineRowsAdapter.ViewHolder> {

    private List<T> items;

    TwoLineRowsAdapter(List<T> items) {
        this.items = items;
    }

    abstract String getFirstLine(T item);

    abstract String getSecondLine(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row fitting layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        holder.text1.setText(getFirstLine(item));
        holder.text2.setText(getSecondLine(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1, text2;

        /**
         * Both text views are found once per row and reused on every rebind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }
}
