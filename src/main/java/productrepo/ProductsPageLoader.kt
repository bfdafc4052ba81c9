/*
 * Turns a products request into a catalog API call whose page number and page size are fixed when
 * the loader is built.
 */
package productrepo

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsRequestNM
import ru.ralvodex.dallavik.repository.shop.product.ProductRepositoryImpl

class ProductsPageLoader(val repository: ProductRepositoryImpl,
                         val page: Int, val pageSize: Int)
    : Function<ProductsRequestNM, Any?> {
    /**
     * The request is the only per-call input, and the API result is returned as Any? without
     * mapping.
     */
    override fun apply(productsPageReq: ProductsRequestNM): Any? =
            repository.catalogApi.getProductListWithCategories(page, pageSize, productsPageReq)
}
