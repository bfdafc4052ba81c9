/*
 * Asks catalogMainModel to request the ad with adId again, then returns the stored result
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessAdsDialogRetryCommand(private val result: Any?,
                                   private val presenter: CatalogPresenter,
                                   private val adId: Long) : () -> Any? {
    override fun invoke(): Any? = result.also { presenter.catalogMainModel.requestAd(adId) }
}
