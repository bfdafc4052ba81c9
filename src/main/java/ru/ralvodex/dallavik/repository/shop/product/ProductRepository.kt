/*
 * Adds paged product lists, the filters and sorting from the last list load, and product details
 * to the favourites contract, each as an Rx Single.
 */
package ru.ralvodex.dallavik.repository.shop.product

import io.reactivex.Single

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail

interface ProductRepository: FavoriteRepository {
    fun getProductListWithCategories(pageNumber: Int, pageSize: Int, params: ProductListParams) : Single<ProductListWithCategories>
    /**
     * ProductRepositoryImpl answers this from stored state, not from a request.
     */
    fun getLastProductFiltersAndSorting(categoryId: Int) : Single<ProductFiltersAndSorting>
    fun getProductDetails(productId: Int) : Single<ProductDetail>
}
