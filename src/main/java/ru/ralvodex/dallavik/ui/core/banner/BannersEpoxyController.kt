/*
 * Adds one BannerView model per list item, keyed by its id; null data builds no models.
 */
package ru.ralvodex.dallavik.ui.core.banner

import com.airbnb.epoxy.TypedEpoxyController

class BannersEpoxyController : TypedEpoxyController<List<BannerViewModel>>() {
    override fun buildModels(data: List<BannerViewModel>?) {
        data?.forEach { model ->
            add(
                BannerViewModel_()
                    .id(model.id)
                    .model(model)
            )
        }
    }
}
