/*
 * Both touch hooks return false, so the pager never claims a gesture and a drag cannot change the
 * page.
 */
package com.calvitor.rummy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that pages only through setCurrentItem: swipes are ignored. */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Lint warns when onTouchEvent skips performClick; this view handles no clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
