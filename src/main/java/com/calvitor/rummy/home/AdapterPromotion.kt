/*
 * Fills each RecyclerView row's ImageView from the matching resource id in the list and labels the
 * image for accessibility.
 */
package com.calvitor.rummy.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.AdapterPromotionBinding

/**
 * One banner a row, from the drawables it is given.
 */
class AdapterPromotion(val list: ArrayList<Int>) : RecyclerView.Adapter<AdapterPromotion.ViewHolder>() {

    class ViewHolder(val binding: AdapterPromotionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_promotion, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This cast holds only while the adapter_promotion layout's root is an ImageView. Any
        // other root type throws ClassCastException here.
        val image = holder.binding.root as ImageView
        image.setImageResource(list[position])
        // Labels count from 1, so position 0 reads as Promotion 1.
        image.contentDescription = "Promotion " + (position + 1)
    }
}
