/*
 * Lists NotificationDetails entries in a RecyclerView. Each row is a single TextView that holds
 * that entry's text fields.
 */
package com.calvitor.rummy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.AdapterNotificationBinding
import com.calvitor.rummy.model.NotificationDetails

/**
 * The list is read at bind time, so changes to it show only after the adapter is notified.
 */
class AdapterNotification(val context: Context, val list: ArrayList<NotificationDetails>) :
    RecyclerView.Adapter<AdapterNotification.ViewHolder>() {

    class ViewHolder(val binding: AdapterNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_notification, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null fields among title, description and created_date are dropped before the join. For
        // example, a null description gives two lines rather than an empty middle line.
        val n = list[position]
        (holder.binding.root as TextView).text = listOfNotNull(n.title, n.description, n.created_date).joinToString("\n")
    }
}
