/*
 * Builds the marketplace list from two inputs: a loading flag and a nullable list of services.
 * While the flag is set, it shows two shimmer placeholder rows with a spacer between them and
 * ignores the data. Otherwise it shows one service card per service, with spacers only between
 * neighbouring cards. Card clicks go through the companion onServiceClick into the caller-supplied
 * eventsRelay as an (Int, Any) pair, so the relay's subscribers receive the clicked service.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model.MarketPlaceServiceLoadingViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model.MarketPlaceServiceViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model.marketPlaceServiceLoadingView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model.marketPlaceServiceView

/**
 * eventsRelay comes from outside and is only written to here; a PublishRelay delivers each event
 * to its current subscribers.
 */
class MarketPlaceEpoxyController(
    private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : Typed2EpoxyController<Boolean, List<MarketPlaceScreen.Service>?>() {

    companion object {
        // Emits the service click event (code 1003) with the clicked service
        fun onServiceClick(
            controller: MarketPlaceEpoxyController, service: MarketPlaceScreen.Service, view: View
        ) = controller.eventsRelay.accept(1003 to service)
    }

    override fun buildModels(isLoading: Boolean, data: List<MarketPlaceScreen.Service>?) {
        if (isLoading) {
            (0..1).forEach { i ->
                marketPlaceServiceLoadingView {
                    id("placeholder_$i")
                }
                if (i != 1) add(
                    BlankSpaceModelViewModel_().apply {
                        id("placeholder_space_$i")
                        heightResId(R.dimen.dp12)
                    }
                )
            }
        } else {
            // A null list and an empty list both build no models, leaving the list blank.
            data?.forEachIndexed { i, service ->
                marketPlaceServiceView {
                    id(service.id)
                    logo(service.logoUrl)
                    background(service.bgUrl)
                    title(service.title)
                    description(service.description)
                    deliveryPrice(service.deliveryPrice)
                    deliveryTime(service.deliveryTime)
                    minPrice(service.minPrice)
                    // Each listener captures its own service, so a click reports the card's
                    // service and not the last one in the loop.
                    clickListener(View.OnClickListener { view ->
                        onServiceClick(this@MarketPlaceEpoxyController, service, view)
                    })
                }
                // A spacer goes after every card except the last, so three services give card,
                // space_0, card, space_1, card.
                if (i != data.size - 1) add(
                    BlankSpaceModelViewModel_().apply {
                        id("space_$i")
                        heightResId(R.dimen.dp12)
                    }
                )
            }
        }
    }
}
