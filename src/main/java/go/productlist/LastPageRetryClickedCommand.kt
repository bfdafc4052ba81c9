/*
 * Retries loading the page that follows the last loaded one, for the presenter's category, then
 * returns the stored result.
 */
package go.productlist

import kotlin.jvm.functions.Function0
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

class LastPageRetryClickedCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val pageable: Pageable
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Adds one to the page in pageable, so a pageNumber of 3 requests page 4.
        presenter.catalogModel.loadPageByNumber(
            categoryId = presenter.params.categoryId,
            pageNumber = pageable.pageNumber + 1
        )
        return result
    }
}
