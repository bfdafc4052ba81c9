/*
 * Requests the ad with the stored id again when invoked, then returns the preset result unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class AdsDialogRetryCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val adId: Long
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.catalogOnlineModel.requestAd(adId)
        return result
    }
}
