/*
 * Builds one image model per URL and reports which image index becomes focused while the list
 * scrolls. Visibility callbacks only fire through the EpoxyVisibilityTracker, which is attached
 * and detached along with the RecyclerView. Each focused-visible event is pushed into the relay
 * tagged with the focus key, and itemFocused reads it back through filterEvents with that key.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.Typed2EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents

class ProductCardImageEpoxyController : Typed2EpoxyController<List<String>?, Boolean?>() {

    companion object {
        private const val EVENT_IMAGE_FOCUS_INDEX  = 9930
    }

    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    private val visibilityTracker = EpoxyVisibilityTracker()

    public override fun buildModels(data: List<String>?, shouldBlurImages: Boolean?) {
        // Null data builds no models, and a null blur flag counts as false.
        data?.forEachIndexed { index, url ->
            productCardImageModelView {
                // The id joins the URL and the position, e.g. "a.jpg" at index 2 gives "a.jpg2",
                // so a URL that appears twice still gets two distinct ids.
                id(url + index)
                url(url)
                shouldBlurImages(shouldBlurImages ?: false)
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
                        eventRelay.accept(EVENT_IMAGE_FOCUS_INDEX to index)
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        visibilityTracker.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        visibilityTracker.detach(recyclerView)
    }

    fun itemFocused(): Observable<Int> = eventRelay.filterEvents(EVENT_IMAGE_FOCUS_INDEX)
}
