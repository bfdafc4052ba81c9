/*
 * A shimmer placeholder with wrapped size for the story preview position, with no model
 * properties. Its layout is inflated into the shimmer container, and the animation starts as soon
 * as the view is built.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.databinding.StoryPreviewShimmerModelBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class StoryPreviewShimmerModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    ShimmerFrameLayout(context, attrs, defStyleInt) {

        init {
            val inflater = LayoutInflater.from(context)
            // The binding is not kept, because nothing in this view is changed after inflation.
            StoryPreviewShimmerModelBinding.inflate(inflater, this)

            startShimmer()

        }

}
