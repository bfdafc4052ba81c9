/*
 * Shows a list of image URLs as Epoxy models and reports which image becomes focused. An
 * EpoxyVisibilityTracker is attached to the RecyclerView for as long as the controller is
 * attached. Each model pushes its index into a private relay when its visibility state becomes
 * FOCUSED_VISIBLE. itemFocused exposes those indices filtered by the event code.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.image

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.image.model.GoProductCardImageModelViewModel_

class GoProductCardImageEpoxyController : TypedEpoxyController<List<String>?>() {
    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()
    private val visibilityTracker = EpoxyVisibilityTracker()

    override fun buildModels(items: List<String>?) {
        // A null list builds no models, so the list stays empty.
        if (items == null) return
        items.forEachIndexed { index, url ->
            add(GoProductCardImageModelViewModel_().apply {
                // The index is appended so a repeated URL still gets distinct ids. For example,
                // "a.jpg" at positions 0 and 2 gives "a.jpg0" and "a.jpg2".
                id(url + index)
                url(url)
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
                        eventRelay.accept(EVENT_IMAGE_FOCUS_INDEX to index)
                    }
                }
            })
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Visibility callbacks depend on this tracker. Without it, itemFocused would never emit.
        visibilityTracker.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        visibilityTracker.detach(recyclerView)
    }

    /**
     * The relay is a PublishRelay, so a subscriber only gets indices focused after it subscribes.
     */
    fun itemFocused(): Observable<Int> {
        return eventRelay.filterEvents(
            EVENT_IMAGE_FOCUS_INDEX
        )
    }

    companion object {
        private const val EVENT_IMAGE_FOCUS_INDEX = 9930
    }
}
