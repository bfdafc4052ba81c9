/*
 * Placeholder view that inflates view_product_rating_details_placeholder into a ShimmerFrameLayout
 * and ties the shimmer animation to its own visibility.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.history.mvi.R

internal class ProductRatingDetailsShimmerModelView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        View.inflate(context, R.layout.view_product_rating_details_placeholder, this)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Reads back the applied visibility; shimmer starts only when visible and not already
        // running, and stops for INVISIBLE or GONE.
        if (this.getVisibility() == VISIBLE) {
            if (!isShimmerStarted) {
                startShimmer()
            }
        } else {
            stopShimmer()
        }
    }
}
