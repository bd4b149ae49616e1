/*
 * Inflates a data-bound row layout for a fixed count of ten rows and forwards taps on each row's
 * details view to an optional listener. onBindViewHolder writes nothing, so every row shows the
 * layout as inflated.
 */
package com.calvitor.rummy.game_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.RowGameHistoryBinding

class GameHistoryAdapter(val listener: Listener?) : RecyclerView.Adapter<GameHistoryAdapter.viewHolder>() {

    interface Listener {
        fun onDetailsClick()
    }

    /**
     * Inner so the click lambda can read the adapter's listener; the listener is set once when the
     * holder is created, not on each bind, and a null listener makes the tap do nothing.
     */
    inner class viewHolder(val binding: RowGameHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.details.setOnClickListener {
                listener?.onDetailsClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return viewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_game_history,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return 10
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {

    }
}
