/*
 * Builds list request params for a category only when call() runs, so the model converts the
 * filters then and not at construction. A null filter list or null sorting leaves that slot null
 * rather than failing.
 */
package productlist

import java.util.concurrent.Callable

import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl

class CategoryListParamsCallable(
        val categoryId: Int,
        val filterCategories: List<String>,
        val categories: List<ProductFilter>?,
        val model: ProductListModelImpl,
        val sorting: Sorting?
) : Callable<ProductListParams> {

    override fun call(): ProductListParams {
        return ProductListParams(
                categoryId,
                filterCategories,
                categories?.let { model.toFilterParams(it) },
                sorting?.selectedId
        )
    }
}
