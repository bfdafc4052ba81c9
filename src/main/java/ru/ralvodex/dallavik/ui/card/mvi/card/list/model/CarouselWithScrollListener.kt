/*
 * A horizontal Epoxy carousel that holds an optional callback for scrolling. The init block
 * registers the scroll listener, and the model prop stores the callback in a field that the
 * listener can reach. saveViewState asks Epoxy to keep the carousel's view state, such as its
 * scroll position, when it is rebound.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import carousel.listeners.CarouselScrollListener
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
class CarouselWithScrollListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Carousel(context, attrs) {

    /**
     * Null until the model sets it; it is internal, so it stays visible to other code in the
     * module.
     */
    internal var scrollListener: (() -> Unit)? = null

    init {
        // Notifies the registered listener once, on the first horizontal scroll
        setOnScrollChangeListener(CarouselScrollListener(this))
    }

    /**
     * Lambdas have no stable hashCode, so this option stops Epoxy from requiring one for this
     * prop.
     */
    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    fun setScrollListener(scrollListener: () -> Unit) {
        this.scrollListener = scrollListener
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
