/*
 * Loading placeholder for categories. It inflates its layout into a shimmer container and ties the
 * shimmer animation to the view's visibility.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/**
 * Плейсхолдер для категорий на главном экране
 */
class CategoryPlaceholderView : ShimmerFrameLayout {

    /**
     * Every constructor inflates the same layout, so the content exists however the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_category_placeholder, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_category_placeholder, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_category_placeholder, this)
    }

    /**
     * A hidden placeholder never animates. The isShimmerStarted check keeps repeated VISIBLE calls
     * from restarting the animation.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (getVisibility() == View.VISIBLE) {
            if (!isShimmerStarted()) startShimmer()
        } else {
            stopShimmer()
        }
    }


}
