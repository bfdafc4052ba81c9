/*
 * Loads one page of products for the given list parameters from the model's repository and wraps
 * each result as a Content state.
 */
package catalog

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl

class ProductListLoader(private val model: SparGoCatalogModelImpl, private val page: Int) : Function<ProductListParams, Observable<LceStateGeneric<ProductListWithCategories, Throwable>>> {

    override fun apply(params: ProductListParams): Observable<LceStateGeneric<ProductListWithCategories, Throwable>> {
        // Requests the page fixed at construction with a page size of 30. Only successful results
        // are mapped to Content, so a repository error stays a stream error and is not wrapped in
        // an Error state.
        return model.repository.getProducts(page, 30, params)
            .toObservable()
            .map<LceStateGeneric<ProductListWithCategories, Throwable>> { LceStateGeneric.Content(it) }
    }
}
