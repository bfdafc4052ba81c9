/*
 * A compact cart badge that shows a shimmering placeholder, just an icon, or an icon with a total
 * formatted through the ruble_sum string. Every constructor calls initViews, which inflates the
 * children into this view and applies a minimum height, side padding and a tinted rounded
 * background. setState sets the total and icon visibility for each State variant and then calls
 * setLoading, which shows or hides the shimmer placeholder. The colour setters override the tints
 * applied in initViews.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewShoppingCartBinding

class ShoppingCartView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Assigned in initViews from every constructor, so it is ready before any public method runs.
     */
    private lateinit var binding: ViewShoppingCartBinding

    private fun initViews(context: Context) {
        // The two-argument ViewBinding inflate attaches the layout's children directly to this
        // ConstraintLayout rather than nesting another root.
        binding = ViewShoppingCartBinding.inflate(LayoutInflater.from(context), this)

        minimumHeight = resources.getDimensionPixelOffset(R.dimen.search_bar_height)

        isClickable = true
        // Selected state is set here and never cleared in this class, so selector-based resources
        // resolve their selected variant.
        isSelected = true
        resources.getDimensionPixelOffset(R.dimen.dp6).also {
            setPadding(it, 0, it, 0)
        }
        setBackgroundResource(R.drawable.bg_rectangle_corners_8dp)
        // Default tint, replaced by setCartBackgroundColor.
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_10)
    }

    /**
     * Hides the total while loading but never re-shows it on false; setState restores total
     * visibility itself.
     */
    fun setLoading(isLoading: Boolean) {
        binding.placeholder.isVisible = isLoading
        if (isLoading) {
            binding.total.visibility = View.INVISIBLE
            // Guard so repeated loading calls do not restart the shimmer from the beginning.
            if (!binding.placeholder.isShimmerStarted) {
                binding.placeholder.startShimmer()
            }
        } else {
            binding.placeholder.stopShimmer()
        }
    }

    fun setState(state: State) {
        when (state) {
            is State.Placeholder -> {
                // INVISIBLE keeps the total laid out, so the text set below still sizes it behind
                // the placeholder.
                binding.total.visibility = View.INVISIBLE
                binding.icon.visibility = View.INVISIBLE
                setTotal(state.text)
                setLoading(true)
            }
            is State.OnlyIcon -> {
                // GONE removes the total's space entirely, leaving only the icon.
                binding.total.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                setLoading(false)
            }
            is State.Price -> {
                binding.total.visibility = View.VISIBLE
                binding.icon.visibility = View.VISIBLE
                setTotal(state.text)
                setLoading(false)
            }
        }
    }

    private fun setTotal(total: String) {
        // The total string is passed as the format argument, so the caller supplies only the
        // number part.
        binding.total.text = resources.getString(R.string.ruble_sum, total)
    }

    fun setCartBackgroundColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setIconColor(@ColorInt color: Int) {
        val tint = ColorStateList.valueOf(color)
        binding.icon.imageTintList = tint
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.total.setTextColor(color)
    }

    sealed class State {
        object OnlyIcon : State()
        data class Placeholder(val text: String) : State()
        data class Price(val text: String) : State()
    }
}
