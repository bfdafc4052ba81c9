/*
 * An RxJava Function that turns a products request into a call to the repository's API, using the
 * page and page size fixed at construction and returning the result as Any.
 */
package app.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsRequestNM
import ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepositoryImpl

class ProductsLoader(
    val repository: SparGoCatalogRepositoryImpl,
    val page: Int,
    val pageSize: Int
): Function<ProductsRequestNM, Any> {
    override fun apply(t: ProductsRequestNM): Any {
       return repository.sparGoApi.getProducts(page, pageSize, t)
    }
}
