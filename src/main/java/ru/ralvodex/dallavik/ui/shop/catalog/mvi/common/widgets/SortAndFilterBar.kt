/*
 * A bar of filter, sort and category buttons that can slide down out of its own place. initViews
 * inflates the buttons into this LinearLayout, pads it while leaving clipToPadding off, and gives
 * each button an outline shape. setHideBottom records the hidden flag and moves translationY
 * either through one cancellable animator or immediately. setOnItemClickListener sends taps from
 * all three buttons to one callback keyed by SortAndFilterBarAction, and the visibility setters
 * toggle single buttons and the filter badge dot.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.core.views.outlineprovider.CircleOutlineProvider
import ru.ralvodex.dallavik.ui.core.views.outlineprovider.RoundedCornersOutlineProvider
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSortAndFilterBarBinding

class SortAndFilterBar : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private lateinit var binding: ViewSortAndFilterBarBinding
    /**
     * Holds the last requested state, not the animation's progress; it makes repeated identical
     * requests do nothing.
     */
    private var bottomHidden: Boolean = false
    /**
     * Kept so a later request can cancel an animation still running.
     */
    private var translationAnimator: ObjectAnimator? = null

    private fun initViews(context: Context) {
        binding = ViewSortAndFilterBarBinding.inflate(LayoutInflater.from(context), this)

        // Children may draw into the padding added below instead of being clipped at it.
        clipToPadding = false
        resources.getDimensionPixelOffset(R.dimen.dp16).also {
            setPadding(it, it, it, it)
        }

        binding.filter.outlineProvider = RoundedCornersOutlineProvider(resources.getDimension(R.dimen.dp30))
        binding.sort.outlineProvider = CircleOutlineProvider()
        binding.category.outlineProvider = CircleOutlineProvider()
    }

    fun setCategoryVisible(isVisible: Boolean) {
        binding.category.isVisible = isVisible
    }

    fun setFilterBadgeVisible(isVisible: Boolean) {
        binding.filterDot.isVisible = isVisible
    }

    fun setFilterVisible(isVisible: Boolean) {
        binding.filter.isVisible = isVisible
    }

    fun setHideBottom(isHidden: Boolean, animate: Boolean = true) {
        // Skipping an unchanged state avoids restarting an animation that is already heading to
        // the same target.
        if (bottomHidden != isHidden) {
            bottomHidden = isHidden
            // Hidden: slide down by own height plus bottom margin
            val target: Float =
                if (isHidden) {
                    // Example: height 120px and bottomMargin 32px give target 152f; without margin
                    // params the margin is 0, and before layout height is 0, so the target is just
                    // the margin.
                    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.bottomMargin
                        ?: 0
                    (height + margin).toFloat()
                } else {
                    0f
                }

            // Cancelled on both paths, so a running animation cannot later overwrite an immediate
            // translationY.
            translationAnimator?.cancel()

            if (animate) {
                // Starts from the current translationY, so reversing mid-slide continues from
                // where the bar is.
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, target)
                    .also {
                        it.startDelay = 50L
                        it.duration = 200L
                        it.interpolator = AccelerateDecelerateInterpolator()
                        it.start()
                        translationAnimator = it
                    }
            } else {
                translationY = target
            }
        }
    }

    fun setOnItemClickListener(clickAction: ((SortAndFilterBarAction) -> Unit)?) {
        // Passing null removes the listener from all three buttons.
        binding.filter.setOnClickListener(clickAction?.let { action -> View.OnClickListener { action(SortAndFilterBarAction.FILTER) } })
        binding.sort.setOnClickListener(clickAction?.let { action -> View.OnClickListener { action(SortAndFilterBarAction.SORT) } })
        binding.category.setOnClickListener(clickAction?.let { action -> View.OnClickListener { action(SortAndFilterBarAction.CATEGORY) } })
    }
}
