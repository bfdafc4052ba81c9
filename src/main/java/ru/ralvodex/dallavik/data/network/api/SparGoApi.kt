/*
 * Declares the Go shop's calls as a Retrofit interface, so each method is one HTTP request, sent
 * when its Single or Completable is subscribed. No session or user parameter appears here;
 * whatever identifies the user is added by the client this interface is built with. List reads are
 * paged by page and size query values. The calls that change the cart's customer, replacement
 * option or shipping address each emit the cart as the server now holds it. Orders start from the
 * cart with createOrder, and the later order calls take the order id in their path.
 */
package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import models.shoppingcart.CustomerNM
import models.shoppingcart.ShoppingCartNM

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.ads.AdNM
import ru.ralvodex.dallavik.data.network.models.banners.WestpowerBannerResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.categories.simple.SimpleCategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.go.ServiceResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.details.ProductDetailsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsRequestNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.search.CatalogSearchResponseNM
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteRequestNM
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteResponseNM
import ru.ralvodex.dallavik.data.network.models.marketplace.MarketPlaceResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.EstimationNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderCreationResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressRequestNM

/**
 * The Go (express delivery) shop: its catalogue, favourites, cart, addresses and orders. Paths have
 * no leading slash and resolve under the go_api base URL. Availability checks answer with an empty
 * body: success means available, an error means not.
 */
interface SparGoApi {

    /**
     * The plural path gives the list of services as a marketplace response, while getService below
     * reads the singular path into a different model.
     */
    @GET("services")
    fun getServices(): Single<MarketPlaceResponseNM>

    /**
     * Reads the singular service path into its own model, distinct from the list returned by
     * getServices.
     */
    @GET("service")
    fun getService(): Single<ServiceResponseNM>

    /**
     * A non-success status reaches the subscriber as an error, and so does a network failure.
     * Telling "not available" apart from "offline" therefore means inspecting the error's type.
     */
    @GET("service/available")
    fun serviceAvailable(): Completable

    /**
     * Checked separately from serviceAvailable, so the service can answer available while express
     * delivery does not.
     */
    @GET("service/express/available")
    fun expressDeliveryAvailable(): Completable

    /**
     * Reads the shop's banners with no parameters.
     */
    @GET("banners")
    fun getBanners(): Single<WestpowerBannerResponseNM>

    /**
     * The id is written into the path as a decimal number, so id 15 requests ads/15.
     */
    @GET("ads/{id}")
    fun getAd(@Path("id") id: Long): Single<AdNM>

    /**
     * The body is a JSON array parsed straight into the category list.
     */
    @GET("catalog/categories")
    fun getCategories(): Single<List<SimpleCategoryNM>>

    /**
     * A POST so that the filter can travel as a JSON body while paging stays in the query. Page 2
     * with size 30 sends page=2&size=30.
     */
    @POST("catalog/products")
    fun getProducts(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Body request: ProductsRequestNM
    ): Single<ProductsResponseNM>

    /**
     * The product id is an Int here, while getAd takes a Long.
     */
    @GET("catalog/products/{id}")
    fun getProductDetails(@Path("id") productId: Int): Single<ProductDetailsResponseNM>

    /**
     * Retrofit URL-encodes the barcode into the query, and the answer is a single product item.
     */
    @GET("catalog/barcode")
    fun barcodeSearch(@Query("barcode") barcode: String): Single<ProductItemNM>

    /**
     * The query text is URL-encoded by Retrofit, and page and size page the results as in
     * getProducts.
     */
    @GET("catalog/search")
    fun search(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Single<CatalogSearchResponseNM>

    /**
     * Paged like the catalogue: the page number and size go into the query.
     */
    @GET("favorites")
    fun getFavorites(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): Single<FavoriteResponseNM>

    /**
     * Only success or failure comes back, so the favourites list has to be reread with
     * getFavorites to show the change.
     */
    @POST("favorites")
    fun setFavorite(@Body request: FavoriteRequestNM): Completable

    /**
     * Reads the current cart with no parameters.
     */
    @GET("cart")
    fun getMyShoppingCart(): Single<ShoppingCartNM>

    /**
     * Sends the customer as the body and emits the cart as it stands afterwards.
     */
    @PUT("cart/customer")
    fun changeCustomer(@Body customer: CustomerNM): Single<ShoppingCartNM>

    /**
     * Lists the replacement options that changeReplacementOption can choose from.
     */
    @GET("replacement-options")
    fun getReplacementOptions(): Single<ReplacementOptionResponseNM>

    /**
     * Sets one replacement option on the cart and returns the updated cart.
     */
    @PUT("cart/replacement-option")
    fun changeReplacementOption(@Body request: ReplacementOptionsRequestNM): Single<ShoppingCartNM>

    /**
     * The body is a bare JSON array of addresses, read straight into a list.
     */
    @GET("shipping/addresses")
    fun getShippingAddresses(): Single<List<ShippingAddressNM>>

    /**
     * Sets the cart's shipping address from the body and emits the updated cart.
     */
    @PUT("cart/shipping/address")
    fun changeShippingAddress(@Body request: ShippingAddressRequestNM): Single<ShoppingCartNM>

    /**
     * Turns the current Go cart into an order.
     */
    @POST("orders")
    fun createOrder(): Single<OrderCreationResponseNM>

    /**
     * The active flag goes out as true or false and selects which orders the server lists. Page
     * and size work as in the other paged reads.
     */
    @GET("orders")
    fun getOrders(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Query("active") active: Boolean
    ): Single<GoOrderResponseNM>

    /**
     * The order id is written into the path as a decimal number.
     */
    @GET("orders/{id}")
    fun getOrder(@Path("id") orderId: Int): Single<GoOrderNM>

    /**
     * Completes without a body, so nothing about the deleted order comes back.
     */
    @DELETE("orders/{id}")
    fun deleteOrder(@Path("id") orderId: Int): Completable

    /**
     * No cart comes back, so a caller rereads getMyShoppingCart to see what the clone changed.
     */
    @POST("orders/{id}/clone")
    fun cloneOrder(@Path("id") orderId: Int): Completable

    /**
     * The estimation goes as a JSON body, and only success or failure is reported.
     */
    @POST("orders/{id}/estimation")
    fun setOrderEvaluationById(
        @Path("id") orderId: Int,
        @Body estimation: EstimationNM
    ): Completable

    /**
     * Pays with a card that the user has not saved before (or with Google Pay / the fast payment
     * system, as the request's payment method says).
     */
    @POST("orders/{id}/pay")
    fun payOrderWithNewCard(
        @Path("id") orderId: Int,
        @Body request: OrderPayRequestNM
    ): Single<OrderPayResponseNM>

    /**
     * Pays with a card saved earlier; its binding id travels in the request's payment method.
     */
    @POST("orders/{id}/pay/binding")
    fun payOrderWithSavedCard(
        @Path("id") orderId: Int,
        @Body request: OrderPayRequestNM
    ): Single<OrderPayResponseNM>
}
