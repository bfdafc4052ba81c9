package go.productlist

import kotlin.jvm.functions.Function0

/**
 * Asks the catalog model to refresh the presenter's category, then returns the stored result
 * unchanged.
 */
class RefreshCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.catalogModel.refresh(categoryId = presenter.params.categoryId)
        return result
    }
}
