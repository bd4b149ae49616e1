/*
 * Renders SideMenuItem entries as text rows with a leading icon and passes each row tap to the
 * OnClickListener by position.
 */
package com.calvitor.rummy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.AdapterSideMenuBinding
import com.calvitor.rummy.model.SideMenuItem

class AdapterSideMenu(val context: Context, val list: ArrayList<SideMenuItem>, val listener: OnClickListener) :
    RecyclerView.Adapter<AdapterSideMenu.ViewHolder>() {

    interface OnClickListener {
        fun onCLick(pos: Int)
    }

    class ViewHolder(val binding: AdapterSideMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_side_menu, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val row = holder.binding.root as TextView
        // Title and subtitle share one TextView, split across two lines.
        row.text = item.title + "\n" + item.subtitle
        // The icon goes on the start edge, which is the right side in right-to-left layouts. The
        // zeros leave the other edges without a drawable.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        // The position captured at bind time is passed, so it is the index into the list as it
        // stood when the row was bound.
        row.setOnClickListener { listener.onCLick(position) }
    }
}
