/*
 * Adapts ViewPager.OnPageChangeListener to one callback: only page selection is forwarded, with
 * its position, and scroll events are ignored.
 */
package ru.ralvodex.dallavik.ui.core.views.listener

import androidx.viewpager.widget.ViewPager

class OnPageSelectedChanged(
    val pageSelected: (position: Int) -> Unit
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        pageSelected(position)
    }
}
