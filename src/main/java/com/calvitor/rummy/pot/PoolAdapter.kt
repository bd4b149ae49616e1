/*
 * A RecyclerView adapter that inflates row_pool_item through data binding and always reports ten
 * rows. onBindViewHolder sets nothing, so every row shows the layout's defaults. The Listener is
 * held in a public property for the owner to reach.
 */
package com.calvitor.rummy.pot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.RowPoolItemBinding

class PoolAdapter(val listener: Listener) :
    RecyclerView.Adapter<PoolAdapter.viewHolder>() {

    interface Listener {
        fun onDetailsClick()
    }

    inner class viewHolder(val binding: RowPoolItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        /**
         * DataBindingUtil.inflate is typed to the base class here, so the cast below relies on
         * row_pool_item being a data-binding layout that generates RowPoolItemBinding; otherwise
         * it throws ClassCastException.
         */
        val rowPoolBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_pool_item,
            parent,
            false
        )
        val binding: RowPoolItemBinding = rowPoolBinding as RowPoolItemBinding
        return viewHolder(binding)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return 10
    }


}
