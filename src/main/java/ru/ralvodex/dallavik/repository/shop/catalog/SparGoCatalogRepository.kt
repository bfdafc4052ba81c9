package ru.ralvodex.dallavik.repository.shop.catalog

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.repository.shop.product.FavoriteRepository

/**
 * Marketplace catalog, which also provides search and favorites through the inherited interfaces.
 * serviceAvailable and expressDeliveryAvailable carry no value: the caller learns availability
 * only from whether the Completable completes or fails. isGoOnboardingShown returns a stream
 * rather than a single value. setGoOnboardingShown returns nothing, so the call can neither be
 * chained nor report a failure.
 */
interface SparGoCatalogRepository : SearchRepository, FavoriteRepository {

    /**
     * Категории на маркетплейсе
     */
    fun getCategories(): Single<List<SimpleCategory>>

    /**
     * Список продуктов на маркетплейсе относительно выбранной категории
     */
    fun getProducts(
        pageNumber: Int,
        pageSize: Int,
        params: ProductListParams
    ): Single<ProductListWithCategories>

    /**
     * Расширенные сведения для выбранного товара
     */
    fun getProductDetails(
        productId: Int
    ): Single<ProductDetail>

    /**
     * Сервисы на маркетплейсе
     */
    fun getServices(): Single<MarketPlace>

    /**
     * Получить детали сервиса
     */
    fun getService(): Single<Service>

    /**
     * Баннеры
     */
    fun getBanners(): Single<List<WestpowerBanner>>

    /**
     * Получить какой-нибудь баннер
     */
    fun getAd(id: Long): Single<Ad>

    /**
     * Доступность сервиса для пользователя
     */
    fun serviceAvailable(): Completable

    /**
     * Доступность экспресс доставки
     */
    fun expressDeliveryAvailable(): Completable

    /**
     * Получить сохраненные адреса доставки.
     */
    fun getShippingAddresses(): Single<List<ShippingAddress>>

    /**
     * Добавить новый адрес доставки пользователю.
     */
    fun changeShippingAddress(shippingAddress: ShippingAddress): Completable

    /**
     * Был ли показан онбординг
     */
    fun isGoOnboardingShown(): Observable<Boolean>

    /**
     * Установить настроку показа онбординга
     */
    fun setGoOnboardingShown(isShown: Boolean)
}
