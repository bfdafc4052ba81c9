/*
 * Shows a horizontal carousel of banners built by an Epoxy controller, with an optional row of
 * tabs used as a paging indicator that stays in step with the list. Layout values come first from
 * XML attributes in init and can be overridden by Epoxy model props. setup runs after the props of
 * a bind are set and pushes the padding and spacing into the carousel. setModel feeds the banners
 * to the controller and rebuilds the tabs: a fling moves the selected tab by one, and a selected
 * tab smooth-scrolls the list to its position.
 */
package ru.ralvodex.dallavik.ui.core.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import banners.BannerBuildListener
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.google.android.material.tabs.TabLayout
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.BannersViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Float because the carousel accepts fractional counts, such as 1.5 showing one banner and
         * half of the next.
         */
        const val DEFAULT_VISIBLE_BANNERS_COUNT = 1f
    }

    /**
     * Receives the banner list in setModel and builds the carousel's items from it.
     */
    internal val epoxyController: BannersEpoxyController =
        BannersEpoxyController()

    private var numViewsToShowOnScreen: Float = DEFAULT_VISIBLE_BANNERS_COUNT
    private var horizontalPadding: Int = 0
    private var verticalPadding: Int = 0
    private var itemSpacing: Int = 0
    private var pagingIndicatorVisible: Boolean = true


    private val binding: BannersViewBinding = BannersViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.bannersList.setController(epoxyController)
        // A banner laid out before the list's layout pass (the tab's scroll runs first) is measured
        // in the empty list's height; without the cache the next pass measures it at its size.
        binding.bannersList.layoutManager!!.isMeasurementCacheEnabled = false
        // Attributes missing from the XML fall back to the defaults given below, and the typed
        // array is recycled once every value has been read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BannersView)
        numViewsToShowOnScreen =
            ta.getFloat(
                R.styleable.BannersView_numViewsToShowOnScreen,
                DEFAULT_VISIBLE_BANNERS_COUNT
            )

        horizontalPadding =
            ta.getDimension(R.styleable.BannersView_horizontalPaddings, 0f).toInt()

        verticalPadding = ta.getDimension(R.styleable.BannersView_verticalPaddings, 0f).toInt()

        itemSpacing = ta.getDimension(R.styleable.BannersView_itemSpacing, 0f).toInt()

        pagingIndicatorVisible =
            ta.getBoolean(R.styleable.BannersView_pagingIndicatorVisible, true)
        ta.recycle()
    }
    /**
     * A null resource keeps the value read from XML or set by an earlier bind. The pixel size only
     * reaches the carousel when setup runs.
     */
    @ModelProp
    fun setHorizontalPaddingRes(@DimenRes resId: Int?) {
        if (resId != null) {
            horizontalPadding = context.resources.getDimensionPixelSize(resId)
        }
    }

    @ModelProp
    fun setItemSpacingRes(@DimenRes resId: Int?) {
        if (resId != null) {
            itemSpacing = context.resources.getDimensionPixelSize(resId)
        }
    }

    @ModelProp
    fun setModel(
        model: BannersViewModel
    ) {
        // With a single banner the configured count is ignored, so that banner fills the width.
        // With three banners and a configured 1.2, 1.2 items show on screen.
        binding.bannersList.setNumViewsToShowOnScreen(if (model.banners.size > 1) numViewsToShowOnScreen else 1f)
        // A positive velocity selects the next tab and a negative one the previous tab, and the
        // tab listener then scrolls the list. For example, with tab 2 selected, a fling with
        // positive velocity selects tab 3. Returning false leaves the fling to the list's own
        // handling. Past the first or last tab, getTabAt gives null, so nothing is selected.
        binding.bannersList.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                if (velocityX > 0)
                    binding.bannersIndicator.getTabAt(binding.bannersIndicator.selectedTabPosition + 1)?.select()
                if (velocityX < 0)
                    binding.bannersIndicator.getTabAt(binding.bannersIndicator.selectedTabPosition - 1)?.select()
                return false
            }
        }
        epoxyController.setData(model.banners)
        binding.bannersIndicator.removeAllTabs()
        // The listener of an earlier bind is dropped, so each rebind keeps exactly one.
        binding.bannersIndicator.clearOnTabSelectedListeners()

        binding.bannersIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // The tab index equals the banner index because exactly one tab is added per banner.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.bannersList.smoothScrollToPosition(binding.bannersIndicator.selectedTabPosition)
            }
        })

        if (pagingIndicatorVisible) {
            binding.bannersIndicator.visibility = VISIBLE
            // TabLayout selects the first tab added, so the new listener scrolls the list back to
            // position 0 on each bind.
            model.banners.forEach {
                binding.bannersIndicator.addTab(binding.bannersIndicator.newTab())
            }
        } else {
            // No tabs exist in this case, so flings find no tab to select and the indicator never
            // scrolls the list.
            binding.bannersIndicator.visibility = GONE
        }
    }

    @ModelProp
    fun setPagingIndicatorVisible(isVisible: Boolean?) {
        // Null counts as visible, and only an explicit false hides the indicator. setModel also
        // reads this flag to decide whether to add tabs.
        pagingIndicatorVisible = isVisible != false
        binding.bannersIndicator.visibility = if (pagingIndicatorVisible) VISIBLE else GONE
    }

    @ModelProp
    fun setVerticalPaddingRes(@DimenRes resId: Int?) {
        if (resId != null) {
            verticalPadding = context.resources.getDimensionPixelSize(resId)
        }
    }

    /**
     * Epoxy calls this after the props of a bind are set, so the latest resource props are used.
     * Padding takes left, top, right and bottom, then the gap between items.
     */
    @AfterPropsSet
    fun setup() {
        binding.bannersList.setPadding(
            Carousel.Padding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding,
                itemSpacing
            )
        )
    }

    @CallbackProp
    fun setSingleModelBuildListener(listener: OnModelBuildFinishedListener?) {
        // A null listener is ignored. Each non-null listener is wrapped and added to the
        // controller, and none is removed here.
        if (listener == null) return
        epoxyController.addModelBuildListener(
            BannerBuildListener(listener, this)
        )
    }
}
