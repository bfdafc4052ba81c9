package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.ads.AdNM
import ru.ralvodex.dallavik.data.network.models.banners.WestpowerBannerResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.categories.main.MainCategoriesResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.categories.sub.SubCategoriesResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.details.ProductDetailsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsRequestNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.promotions.main.MainPromotionsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.search.CatalogSearchResponseNM
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteRequestNM
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteResponseNM

/**
 * The online store's catalogue: categories, product lists and cards, search, favourites, banners
 * and ads. Paths have no leading slash and resolve under the mp_api base URL.
 */
interface CatalogApi {

    @GET("catalog/categories")
    fun getMainCategories(): Single<MainCategoriesResponseNM>

    /**
     * The subcategories of one category; the id goes into the path as text.
     */
    @GET("catalog/categories/{id}")
    fun getCategoriesById(@Path("id") id: String): Single<SubCategoriesResponseNM>

    @GET("catalog/promotions")
    fun getMainPromotions(): Single<MainPromotionsResponseNM>

    /**
     * One page of a category's products with the filters and sorting that the body selects.
     */
    @POST("catalog/products")
    fun getProductListWithCategories(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Body request: ProductsRequestNM
    ): Single<ProductsResponseNM>

    @GET("catalog/products/{id}")
    fun getProductDetails(@Path("id") productId: String): Single<ProductDetailsResponseNM>

    @GET("catalog/barcode")
    fun barcodeSearch(@Query("barcode") barcode: String): Single<ProductItemNM>

    @GET("catalog/search")
    fun search(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Single<CatalogSearchResponseNM>

    @GET("favorites")
    fun getFavorites(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): Single<FavoriteResponseNM>

    @POST("favorites")
    fun setFavorite(@Body request: FavoriteRequestNM): Completable

    /**
     * The flag asks for the banners of the marketplace (as opposed to the Go service's).
     */
    @GET("banners")
    fun getBanners(@Query("marketplace") isMarketplace: Boolean): Single<WestpowerBannerResponseNM>

    @GET("ads/{id}")
    fun getAd(@Path("id") id: Long): Single<AdNM>
}
