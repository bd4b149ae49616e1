/*
 * Fills a RecyclerView with invite-history rows inflated from their layout and left as that layout
 * defines them.
 */
package com.calvitor.rummy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.AdapterInviteHistoryBinding

/**
 * Like the other history lists, a fixed 10 rows with no data behind them.
 */
class AdapterInviteHistory(val context: Context) : RecyclerView.Adapter<AdapterInviteHistory.ViewHolder>() {

    class ViewHolder(val binding: AdapterInviteHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with the constructor's context, not the parent's, so the row takes its theme
         * from that context.
         */
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_invite_history, parent, false))
    }

    override fun getItemCount(): Int = 10

    /**
     * Nothing is bound here, so a reused holder keeps what its layout inflated.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
