/*
 * Builds list request params from a chosen filters-and-sorting state when call() runs.
 */
package productlist

import java.util.concurrent.Callable

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl

/**
 * Unlike the category variant, the filters are taken as non-null and are always converted; the
 * sort id is null only when no sorting is set.
 */
class ProductListParamsCallable(
        val filtersAndSorting: ProductFiltersAndSorting,
        val model: ProductListModelImpl
) : Callable<ProductListParams> {
    // Filter categories are not passed here
    override fun call(): ProductListParams = ProductListParams(
            filtersAndSorting.categoryId,
            null,
            model.toFilterParams(filtersAndSorting.filters),
            filtersAndSorting.sorting?.selectedId
    )
}
