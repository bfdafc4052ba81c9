/*
 * Merges a fetched next page into the product list given at construction and emits the result as
 * two actions.
 */
package catalog

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl

class NextPageResultMapper(
    private val model: SparGoCatalogModelImpl,
    private val categories: ProductListWithCategories
) :
    (ProductListWithCategories) -> Observable<out Action> {

    override fun invoke(nextPage: ProductListWithCategories): Observable<out Action> {
        // model.addNextPageToState combines the current categories with the new page, and the
        // merged list is wrapped as Content.
        val state = LceStateGeneric.Content(
            model.addNextPageToState(categories, nextPage)
        )
        // The order matters: the next-page loading state is first set to Content(Unit), and only
        // then is the merged product list sent.
        return Observable.just(
            Action.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit)),
            Action.ProductListUpdate(state)
        )
    }
}
