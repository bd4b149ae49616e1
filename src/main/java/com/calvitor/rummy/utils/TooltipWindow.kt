/*
 * One inflated bubble and one PopupWindow serve every call: showToolTip swaps the content view and
 * shows the popup under the anchor.
 */
package com.calvitor.rummy.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.calvitor.rummy.databinding.TooltipLayoutBinding

/**
 * Shows a view in a bubble below an anchor; a touch outside closes it.
 */
class TooltipWindow(val context: Context) {
    private val binding = TooltipLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Focusable true with outside touches allowed lets a tap elsewhere or Back close the bubble;
     * the transparent background leaves only the layout's own shape visible.
     */
    private val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun showToolTip(anchor: View, content: View) {
        binding.tooltipContainer.removeAllViews()
        binding.tooltipContainer.addView(content)
        popup.showAsDropDown(anchor)
    }
}
