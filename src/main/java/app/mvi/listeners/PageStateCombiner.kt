/*
 * Pairs a page number with an LCE state whose error is converted to a UI error by using the search
 * presenter's dynamic resource reader. The page number is the first element of the pair.
 */
package app.mvi.listeners

import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchPresenter

class PageStateCombiner(
    val presenter: SearchPresenter
) : BiFunction<LceStateGeneric<*, Throwable>, Int, Pair<Int, *>> {

    override fun apply(
        state: LceStateGeneric<*, Throwable>,
        page: Int
    ): Pair<Int, *> {
        return page to state.toLceStateUiError(presenter.dynamicResourceReader)
    }
}
