package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType

/**
 * Objects are single instances, while data classes compare by their fields, so routes built with
 * equal arguments are equal.
 */
sealed class SparRoute(
    path: String
) : Route {

    /**
     * The cart id is written into the path, so each cart gets its own path.
     */
    data class GoSharedCart(val cartId: Int) : SparRoute("go/sharedCart/$cartId")

    object DeliveryContact : SparRoute("/shop/shoppingcart/delivery/contact")

    object Shipping : SparRoute("/shop/shoppingcart/delivery/shipping")

    object Delivery : SparRoute("/shop/delivery")

    /**
     * The path is fixed; the house zone is carried only as a field.
     */
    data class ShippingAddressSearch(val houseZone: HouseZone) : SparRoute("/shop/shoppingcart/delivery/shipping/address/search")

    object ReplacementOptionsShoppingCart : SparRoute("/shop/shoppingcart/delivery/replacementoptions")

    object ShoppingCartDetail : SparRoute("/shop/shoppingcart/details.detail")

    /**
     * Only orderId goes into the path, so routes differing only in showEvaluation share a path but
     * are not equal.
     */
    data class GoOrderDetail(val orderId: Int, val showEvaluation: Boolean = false) : SparRoute("go/orders".preSlashed() + orderId)

    data class PayOrderDetail(val orderId: Int, val showEvaluation: Boolean = false) : SparRoute(orderId.createPayOrderDetailPath())

    object PickupShop : SparRoute("/shop/shoppingcart/delivery/pickup_shop")

    data class WebPay(
        val webPayData: WebPayData,
        val isSparOnline: Boolean = true
    ) : SparRoute("/shop/payment/webpay")

    data class PaymentStatus(
        val orderId: Int,
        val isSparOnline: Boolean = true
    ) : SparRoute("/shop/payment/payment/status")

    data class SbpPaymentStatus(val orderId: Int) : SparRoute("/shop/payment/payment/status/sbp")

    data class PaymentError(val type: PaymentMethodType) : SparRoute("/shop/payment/payment/error")

    object SbpError : SparRoute("/shop/payment/payment/error/sbp")

    data class PaymentSuccess(
        val total: String,
        val type: PaymentMethodType
    ) : SparRoute("/shop/payment/payment/success")

    data class GoPaymentResult(
        val resultType: ResultType,
        val total: String? = null,
        val type: PaymentMethodType? = null,
        val message: String? = null
    ) : SparRoute("go/shop/payment/payment/result") {

        enum class ResultType {Success, Error, SbpInfo}

    }

    object ShopCategory : SparRoute("online/shop/category")

}
