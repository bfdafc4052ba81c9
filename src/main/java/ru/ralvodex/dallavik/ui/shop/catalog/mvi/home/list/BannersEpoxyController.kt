/*
 * Turns the banner list into Epoxy models. While loading, it shows two fixed placeholders.
 * Otherwise it adds one banner model per item, keyed by the banner id, and adds nothing when the
 * data is null. A banner click is pushed to the shared relay as a pair of the event code and the
 * banner id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.banners.BannerModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerPlaceholderModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi

class BannersEpoxyController(
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed2EpoxyController<Boolean, List<BannerUi>?>() {

    companion object {
        const val EVENT_BANNER_CLICKED = 3009
    }

    override fun buildModels(isLoading: Boolean, data: List<BannerUi>?) {
        if (isLoading) {
            BannerPlaceholderModelView_().apply {
                // The two placeholders need different ids because Epoxy tells models apart by id
                // when diffing.
                id("first_banner_placeholder")
            }.addTo(this)
            BannerPlaceholderModelView_().apply {
                id("second_banner_placeholder")
            }.addTo(this)
        } else if (data != null) {

            data.forEach { banner ->
                BannerModelViewModel_().apply {
                    id(banner.id)
                    url(banner.imageUrl)
                    name(banner.name)

                    clickListener(KeyedClickListener(banner) {
                        // Only the id is sent, not the BannerUi, so subscribers must look the
                        // banner up by id.
                        eventRelay.accept(EVENT_BANNER_CLICKED to banner.id)
                    })
                }.addTo(this)
            }
        }
    }
}
