/*
 * Maps request params to a repository call that fetches a product list with categories.
 */
package productlist

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl

class ProductListWithCategoriesLoader(val model: ProductListModelImpl,
                                      val categoryId: Int)
    : Function<ProductListParams, Any?> {
    /**
     * The category id comes from the constructor, not the params, and the constant 30 is always
     * passed as the second argument.
     */
    override fun apply(params: ProductListParams): Any? =
            model.productRepository.getProductListWithCategories(categoryId, 30, params)
}
