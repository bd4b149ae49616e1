/*
 * Supplies the details list with ten rows inflated from row_game_history_details through data
 * binding, binding no data, so each row shows the layout's own content. Unlike the history adapter
 * it takes no listener, and its rows react to no clicks.
 */
package com.calvitor.rummy.game_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.RowGameHistoryDetailsBinding

class GameHistoryDetailAdapter: RecyclerView.Adapter<GameHistoryDetailAdapter.viewHolder>() {
    class viewHolder(val binding:RowGameHistoryDetailsBinding):RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        return viewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_game_history_details,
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
