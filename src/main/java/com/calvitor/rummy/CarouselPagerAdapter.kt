package com.calvitor.rummy

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvitor.rummy.home.LobbyFragment

/**
 * The lobby's table carousel: LobbyFragment.count pages, LOOPS times over; the page in front is full size and its
 * neighbours, which the negative page margin lets show at the sides, are smaller.
 */
class CarouselPagerAdapter(val context: Context?, val fm: FragmentManager, val fragment: LobbyFragment, val viewPager: ViewPager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ViewPager.OnPageChangeListener {

    override fun getItem(position: Int): Fragment = Fragment(R.layout.fragment_notes_item)

    override fun getCount(): Int = LobbyFragment.count * LobbyFragment.LOOPS

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scale(position, BIG_SCALE - DIFF_SCALE * positionOffset)
        scale(position + 1, SMALL_SCALE + DIFF_SCALE * positionOffset)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    private fun scale(position: Int, scale: Float) {
        fm.findFragmentByTag("android:switcher:" + viewPager.id + ":" + position)?.view?.apply {
            scaleX = scale
            scaleY = scale
        }
    }

    companion object {
        const val BIG_SCALE = 1.0f
        const val SMALL_SCALE = 0.7f
        const val DIFF_SCALE = BIG_SCALE - SMALL_SCALE
    }
}
