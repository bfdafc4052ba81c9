/*
 * Passes a banner's link to the deeplinks model's startPending when invoked, then returns the
 * stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class BannerClickedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter,
    private val link: String
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.deeplinksModel.startPending(link)
        return result
    }
}
