/*
 * Loads the page number carried by a LoadPage action for the presenter's category, using it
 * without any offset, then returns the stored result.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class LoadPageCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val page: LoadPage
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.catalogModel.loadPageByNumber(
            categoryId = presenter.params.categoryId,
            pageNumber = page.pageNumber
        )
        return result
    }
}
