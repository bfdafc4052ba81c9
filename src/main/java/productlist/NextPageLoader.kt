/*
 * Reacts to a loaded next page by emitting two actions in order: the page loading state becomes
 * Content, then a list update holding the page merged by the model.
 */
package productlist

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListAction
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl

/**
 * it is the list state captured when the loader is built, so each call merges into that snapshot
 * and not into any later state.
 */
class NextPageLoader(val model: ProductListModelImpl,
                     val it: ProductListWithCategories)
    : Function1<ProductListWithCategories, Observable<ProductListAction>> {

    // Marks the next page as loaded and emits the list with the new page appended
    override fun invoke(nextPageState: ProductListWithCategories): Observable<ProductListAction> {
        // just emits both in this fixed order, so the loading state is settled before the merged
        // list arrives.
        return Observable.just(
                ProductListAction.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit)),
                ProductListAction.ProductListUpdate(LceStateGeneric.Content(model.addNextPageToState(it, nextPageState)))
        )
    }
}
