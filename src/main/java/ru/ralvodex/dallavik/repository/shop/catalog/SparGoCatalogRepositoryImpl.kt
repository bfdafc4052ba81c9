/*
 * Serves the marketplace catalog, favorites, shipping addresses and availability checks by calling
 * SparGoApi and mapping each network response into domain models. Onboarding state is read from
 * and written to MarketPlacePersistence. Almost every method is a stateless pass-through: one API
 * call followed by a map, with list responses mapped element by element. The only held state is
 * the onboarding Observable, taken from persistence once at construction and handed out unchanged,
 * while writes go to persistence directly and synchronously.
 */
package ru.ralvodex.dallavik.repository.shop.catalog

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.SparGoApi
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteRequestNM
import ru.ralvodex.dallavik.data.storage.persistence.MarketPlacePersistence
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toRequest
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel

class SparGoCatalogRepositoryImpl @Inject constructor(
    internal val sparGoApi: SparGoApi,
    private val marketPlacePersistence: MarketPlacePersistence
) : SparGoCatalogRepository {

    /**
     * Obtained once when the repository is built, so every isGoOnboardingShown caller gets this
     * same Observable instance.
     */
    private val goOnboardingShown: Observable<Boolean> = marketPlacePersistence.goOnboardingShown()

    override fun barcodeSearch(barcode: String): Single<ProductItem> = sparGoApi.barcodeSearch(barcode)
        .map { it.toDomainModel() }

    override fun changeShippingAddress(shippingAddress: ShippingAddress): Completable {
        // ignoreElement drops the response body, so callers learn only success or failure.
        return sparGoApi.changeShippingAddress(shippingAddress.toRequest()).ignoreElement()
    }
    /**
     * A null items list maps to an empty list instead of an error.
     */
    override fun getBanners(): Single<List<WestpowerBanner>> = sparGoApi.getBanners()
        .map { responseNM ->
            responseNM.items?.map { it.toDomainModel() } ?: emptyList()
        }

    /**
     * fromCallable defers converting params until subscription and reports a conversion exception
     * through onError rather than throwing at call time.
     */
    override fun getProducts(pageNumber: Int, pageSize: Int, params: ProductListParams): Single<ProductListWithCategories> =
        Single.fromCallable { params.toNetworkModel() }
            .flatMap { sparGoApi.getProducts(pageNumber, pageSize, it) }
            .map { it.toDomainModel() }

    override fun search(query: String, page: Int, pageSize: Int): Single<CatalogSearchResponse> =
        sparGoApi.search(query, page, pageSize)
            .map { it.toDomainModel() }

    /**
     * Passed through unchanged: the result is only completion or an error, with no payload.
     */
    override fun expressDeliveryAvailable(): Completable = sparGoApi.expressDeliveryAvailable()

    override fun getAd(id: Long): Single<Ad> {
        return sparGoApi.getAd(id).map { it.toDomainModel() }
    }

    /**
     * Each category in the returned list is mapped on its own, so the output keeps the server's
     * order and size.
     */
    override fun getCategories(): Single<List<SimpleCategory>> =
        sparGoApi.getCategories()
            .map { categories -> categories.map { it.toDomainModel() } }

    override fun getFavorites(pageNumber: Int, pageSize: Int): Single<FavoriteResponse> {
        return sparGoApi.getFavorites(pageNumber, pageSize).map { it.toDomainModel() }
    }

    override fun getProductDetails(
        productId: Int
    ): Single<ProductDetail> = sparGoApi.getProductDetails(productId)
        .map { it.toDomainModel() }

    override fun getService(): Single<Service> = sparGoApi.getService()
        .map { it.toDomainModel() }

    override fun getServices(): Single<MarketPlace> = sparGoApi.getServices()
        .map { it.toDomainModel() }

    override fun getShippingAddresses(): Single<List<ShippingAddress>> {
        // Each address is mapped on its own; an empty server list gives an empty result.
        return sparGoApi.getShippingAddresses().map { addresses -> addresses.map { it.toDomainModel() } }
    }

    override fun isGoOnboardingShown(): Observable<Boolean> {
        return goOnboardingShown
    }

    /**
     * Same completion-or-error contract as expressDeliveryAvailable, with no mapping.
     */
    override fun serviceAvailable(): Completable = sparGoApi.serviceAvailable()

    override fun setFavorite(productId: Int, favorite: Boolean): Completable {
        // The request is built when the method is called, not at subscription.
        val request = FavoriteRequestNM(productId, favorite)
        return sparGoApi.setFavorite(request)
    }

    override fun setGoOnboardingShown(isShown: Boolean) {
        // Returns nothing and writes straight to persistence rather than through an Rx type.
        marketPlacePersistence.setGoOnboardingShown(isShown)
    }
}
