/*
 * A RecyclerView adapter that always reports ten rows and inflates a notification row for each,
 * binding no data.
 */
package com.calvitor.rummy.home.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.databinding.RowNotificationBinding

class NotificationItemAdapter: RecyclerView.Adapter<NotificationItemAdapter.viewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        // Inflating without a parent means the row root's layout_width and layout_height are not
        // applied.
        val binding = RowNotificationBinding.inflate(LayoutInflater.from(parent.context))
        return viewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 10;
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
    }

    inner class viewHolder(val binding: RowNotificationBinding): RecyclerView.ViewHolder(binding.root)
}
