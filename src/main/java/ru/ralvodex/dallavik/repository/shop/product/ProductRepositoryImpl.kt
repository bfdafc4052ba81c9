/*
 * Maps CatalogApi calls to domain models and keeps the filters and sorting from the latest
 * successful product list load in a relay, so getLastProductFiltersAndSorting depends on an
 * earlier getProductListWithCategories.
 */
package ru.ralvodex.dallavik.repository.shop.product

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.dallavik.data.network.api.CatalogApi
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteRequestNM
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toNetworkModel
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail

/**
 * Реализация ProductRepository на основе API
 */
class ProductRepositoryImpl @Inject constructor(
    internal val catalogApi: CatalogApi
) : ProductRepository {

    override fun getFavorites(pageNumber: Int, pageSize: Int): Single<FavoriteResponse> {
        return catalogApi.getFavorites(pageNumber, pageSize)
            .map { it.toDomainModel() }
    }

    /**
     * Only a successful response overwrites the stored filters and sorting, which are tagged with
     * the requested categoryId; a failed request leaves the previous value in place.
     */
    override fun getProductListWithCategories(
        pageNumber: Int,
        pageSize: Int,
        params: ProductListParams
    ): Single<ProductListWithCategories>{
        // fromCallable runs the parameter mapping at subscription time, so a mapping exception
        // reaches subscribers as an error instead of being thrown here.
        return Single.fromCallable { params.toNetworkModel() }
            .flatMap { catalogApi.getProductListWithCategories(pageNumber, pageSize, it) }
            .map { it.toDomainModel() }
            .doOnSuccess { lastFiltersAndSorting.accept(ProductFiltersAndSorting(params.categoryId, it.filters, it.sorting)) }
    }

    override fun getLastProductFiltersAndSorting(categoryId: Int): Single<ProductFiltersAndSorting> {
        // The relay never completes, so before any successful list load this waits for the next
        // one instead of failing; the categoryId argument does not select the value.
        return lastFiltersAndSorting.firstOrError();
    }

    override fun getProductDetails(productId: Int): Single<ProductDetail> {
        // The API takes the id as a string.
        return catalogApi.getProductDetails(productId.toString())
            .map {
                it.toDomainModel()
            }
    }

    override fun setFavorite(productId: Int, favorite: Boolean): Completable {
        return catalogApi.setFavorite(FavoriteRequestNM(productId, favorite))
    }

    val lastFiltersAndSorting: BehaviorRelay<ProductFiltersAndSorting> = BehaviorRelay.create()
}
