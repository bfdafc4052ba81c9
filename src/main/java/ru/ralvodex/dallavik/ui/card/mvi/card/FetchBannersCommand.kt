/*
 * When invoked, starts a banner fetch for the MAIN request type through the presenter's banner
 * model, then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.banners.BannerRequestType

internal class FetchBannersCommand(val result: Any?, val presenter: CardPresenter) : () -> Any?{
    override fun invoke(): Any? {
        presenter.modelBanners.fetchBanners(BannerRequestType.MAIN)
        return result
    }
}
