package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import models.orders.OrderDetailsResponseNM
import models.shoppingcart.CustomerNM
import models.shoppingcart.ShoppingCartNM

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopChangeRequest
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopListNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.shoppingcart.ProductsToShoppingCartRequestNM
import ru.ralvodex.dallavik.data.network.models.orders.EstimationNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderCreationResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderListResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayStatusNM
import ru.ralvodex.dallavik.data.network.models.payments.UnbindCardRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CouponNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CustomerListNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.AddressSuggestResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.PaymentMethodsResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShareMyCartResponse
import ru.ralvodex.dallavik.data.network.models.shoppingcart.SharedCartResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDateTimeNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDatesResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingMethodsRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingMethodsResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShoppingCartItemsStateRequestNM

/**
 * Online store service: the cart, its delivery settings, orders and payment. One instance talks to
 * the marketplace API (@Named "Online"), the other to the Go API (@Named "Go"); both expose the same
 * paths. Paths have no leading slash, so they resolve under the base URL's path. The session and
 * device headers are added by the client's AuthInterceptor. Every call that changes the cart
 * answers with the whole cart as it stands afterwards.
 */
interface WestpowerApi {

    @GET("cart")
    fun getMyShoppingCart(): Single<ShoppingCartNM>

    /**
     * Adds products or changes their quantities, as picked in the catalogue.
     */
    @POST("cart/products")
    fun changeProductToShoppingCart(@Body request: ProductsToShoppingCartRequestNM): Single<ShoppingCartNM>

    /**
     * Sets the state (unit type and quantity) of every listed cart item; an empty list empties the
     * cart.
     */
    @PUT("cart/items")
    fun changeShoppingCartItems(@Body request: ShoppingCartItemsStateRequestNM): Single<ShoppingCartNM>

    @POST("cart/coupons")
    fun addCouponToMyShoppingCart(@Body coupon: CouponNM): Single<ShoppingCartNM>

    @POST("cart/coupons")
    fun addCoupon(@Body coupon: CouponNM): Single<ShoppingCartNM>

    @DELETE("cart/coupons/{code}")
    fun deleteCoupon(@Path("code") code: String): Single<ShoppingCartNM>

    /**
     * Makes the cart shareable; the answer carries the id other users open it by.
     */
    @POST("cart/share")
    fun shareMyCart(): Single<ShareMyCartResponse>

    @GET("sharecarts/{id}")
    fun getSharedCart(@Path("id") id: Int): Single<SharedCartResponseNM>

    @GET("shipping/addresses")
    fun getShippingAddresses(): Single<ShippingAddressResponseNM>

    @PUT("cart/shipping/address")
    fun changeShippingAddress(@Body request: ShippingAddressRequestNM): Single<ShoppingCartNM>

    @GET("shipping/methods")
    fun getShippingMethods(): Single<ShippingMethodsResponseNM>

    @PUT("cart/shipping/method")
    fun changeShippingMethod(@Body request: ShippingMethodsRequestNM): Single<ShoppingCartNM>

    @GET("shipping/dates")
    fun getShippingDates(): Single<ShippingDatesResponseNM>

    @PUT("cart/shipping/date")
    fun changeShippingDate(@Body request: ShippingDateTimeNM): Single<ShoppingCartNM>

    /**
     * Address suggestions for the text typed so far.
     */
    @GET("shipping/address/suggest")
    fun getAddressSuggest(@Query("query") address: String): Single<AddressSuggestResponseNM>

    @GET("shipping/stores")
    fun getDeliveryShops(): Single<DeliveryShopListNM>

    @PUT("cart/shipping/store")
    fun setCurrentDeliveryShop(@Body request: DeliveryShopChangeRequest): Single<ShoppingCartNM>

    @GET("customers")
    fun getCustomers(): Single<CustomerListNM>

    @PUT("cart/customer")
    fun changeCustomer(@Body customer: CustomerNM): Single<ShoppingCartNM>

    @GET("replacement-options")
    fun getReplacementOptions(): Single<ReplacementOptionResponseNM>

    @PUT("cart/replacement-option")
    fun changeReplacementOption(@Body request: ReplacementOptionsRequestNM): Single<ShoppingCartNM>

    /**
     * Payment methods offered for a new order from the current cart.
     */
    @GET("payment/methods")
    fun getPaymentMethods(): Single<PaymentMethodsResponseNM>

    /**
     * Payment methods offered for paying an existing order.
     */
    @GET("orders/{id}/payment/methods")
    fun getPaymentMethods(@Path("id") orderId: Int): Single<PaymentMethodsResponseNM>

    /**
     * Removes a saved bank card; the answer is the payment method list without it.
     */
    @POST("payment/cards/unbind")
    fun unbindCard(@Body request: UnbindCardRequestNM): Single<PaymentMethodsResponseNM>

    /**
     * Turns the current cart into an order.
     */
    @POST("orders")
    fun createOrder(): Single<OrderCreationResponseNM>

    @GET("orders")
    fun getOrders(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): Single<OrderListResponseNM>

    @GET("orders/{id}")
    fun getOrderById(@Path("id") orderId: Int): Single<OrderDetailsResponseNM>

    @GET("orders/{id}/payment/status")
    fun getPaymentOrderStatus(@Path("id") orderId: Int): Single<OrderPayStatusNM>

    @POST("orders/{id}/estimation")
    fun setOrderEvaluationById(
        @Path("id") orderId: Int,
        @Body estimation: EstimationNM
    ): Completable

    /**
     * Puts the order's products back into the cart.
     */
    @POST("orders/{id}/clone")
    fun cloneOrderToCart(@Path("id") orderId: Int): Completable

    /**
     * Cancels the order; the answer is the cancelled order.
     */
    @DELETE("orders/{id}")
    fun deleteOrder(@Path("id") orderId: Int): Single<OrderDetailsResponseNM>

    @POST("orders/{id}/pay")
    fun payOrder(
        @Path("id") orderId: Int,
        @Body request: OrderPayRequestNM
    ): Single<OrderPayResponseNM>
}
