/*
 * Hands the banner's deeplink string to deeplinksModel.startPending, then returns the stored
 * result unchanged as the command's value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessBannerClickedCommand(private val result: Any?,
                                  private val presenter: CatalogPresenter,
                                  private val deeplink: String) : () -> Any? {
    override fun invoke(): Any? = result.also {
        presenter.deeplinksModel.startPending(deeplink)
    }
}
