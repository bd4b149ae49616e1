/*
 * Shows avatar drawables in a RecyclerView and keeps one selected index. The chosen row stays
 * bright and the others are dimmed, and each change is reported to the OnClick listener.
 */
package com.calvitor.rummy.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.AdapterAvatarBinding

/**
 * A tap selects an avatar; a tap on the selected one clears the selection.
 */
class AdapterAvatar(val context: Context, val list: ArrayList<Int>, val listener: OnClick) :
    RecyclerView.Adapter<AdapterAvatar.ViewHolder>() {

    interface OnClick {
        fun onClick(position: Int)
        fun deSelectPrevious()
    }

    /**
     * Index of the chosen avatar, or -1 when no avatar is chosen. Every row's bind and click
     * handler reads and writes this same field.
     */
    var selected = -1

    class ViewHolder(val binding: AdapterAvatarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_avatar, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.binding.root as ImageView
        image.setImageResource(list[position])
        image.contentDescription = "Avatar " + (position + 1)
        // When nothing is chosen, every row is fully opaque. Otherwise only the chosen row is,
        // e.g. selected = 2 leaves row 2 at 1 and all other rows at 0.4.
        image.alpha = if (selected == -1 || selected == position) 1f else 0.4f
        image.setOnClickListener {
            if (position == selected) {
                selected = -1
                listener.deSelectPrevious()
            } else {
                selected = position
                listener.onClick(position)
            }
            // Every row is rebound, so the old choice and the new choice both get their new alpha.
            notifyDataSetChanged()
        }
    }
}
