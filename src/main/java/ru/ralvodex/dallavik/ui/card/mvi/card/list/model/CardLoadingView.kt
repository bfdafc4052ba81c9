/*
 * A shimmering placeholder row that inflates its loading layout into itself and starts the shimmer
 * as soon as it is built, with no props to bind.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_card_loading_model, this)
        // The shimmer starts here, so every instance animates from creation without any call from
        // the model.
        startShimmer()
    }
}
