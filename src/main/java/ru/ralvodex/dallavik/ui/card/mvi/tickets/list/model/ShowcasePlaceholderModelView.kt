/*
 * Fixed-size shimmering placeholder tile used as a wrap-size Epoxy item while showcase content is
 * loading. It has no props.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ShowcasePlaceholderModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        // The shimmer starts at construction and this class never stops it, so every tile animates
        // while it is shown.
        startShimmer()
        addView(
            View(context).apply {
                // Dimension resources are converted to whole pixels. Because the parent wraps its
                // content, these values set the size of the whole tile.
                layoutParams = ViewGroup.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dp196),
                    resources.getDimensionPixelSize(R.dimen.dp126)
                )
                setBackgroundResource(R.drawable.bg_showcase_placeholder)
            }
        )
    }
}
