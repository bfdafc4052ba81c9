/*
 * When invoked, starts a pending deeplink from the banner's url through the presenter's deeplinks
 * model, then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.banners.BannerModel

internal class BannerClickCommand(val result: Any?,
                                  val presenter: CardPresenter,
                                  val banner: BannerModel) : () -> Any? {
    override fun invoke(): Any? {
        // A null url throws NullPointerException here, so result is not returned.
        presenter.deeplinksModel.startPending(banner.url!!)
        return result
    }
}
