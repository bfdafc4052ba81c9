package ru.ralvodex.dallavik.domain.entities.shoppingcart

import java.math.BigDecimal

/**
 * Represents a shopping cart
 *
 *
 * @param currency of the shopping cart total prices
 * @param minTotalPrice A threshold total price for items in this shopping cart, order.
 */
data class ShoppingCart(
        val id: Int,
        val currency: Currency,
        /**
         *  A total price for all items in order.
         */
        val totalPrice: Money? = null,

        val discountTotalPrice: Money? = null,

        /**
         * A threshold total price for items in this shopping cart, order.
         */
        val minTotalPrice: Money,

        val description: String? = null,
        /**
         * delivery estimation time
         */
        val estimatedDelivery: String? = null,

        val deliveryShop: DeliveryShop? = null,
        /**
         * A list of coupons added to a shopping cart
         */
        val coupons: List<Coupon>? = null,

        /**
         * Selected shipping method
         */
        val shippingMethod: ShippingMethod? = null,
        /**
         * Indicates how should shop replace product if it is not available
         */
        val replacementOption: ReplacementOption? = null,
        val shippingAddress: ShippingAddress? = null,
        /**
         * Time of order delivery
         */
        val shippingDateTime: ShippingDateTime? = null,
        /**
         * Items in the shopping cart
         */
        val items: List<CartItem>? = null,

        val paymentMethod: PaymentMethod? = null,
        /**
         * Delivery price
         */
        val shippingPrice: Money? = null,
        /**
         * Assembly price for order
         */
        val assemblyPrice: Money? = null,
        /**
         * Allowed weight of order
         */
        val weightLimit: BigDecimal? = null,
        /**
         * Max allowed items in order
         */
        val productsLimit: BigDecimal? = null,
        /**
         * Is order deliverable or not
         */
        val deliveryAvailable: Boolean = false,

        val orderPackage: OrderPackage? = null,

        val customer: Customer) {
    companion object {
        /**
         * Id reserved for the EMPTY placeholder. Compare a cart's id with it rather than comparing
         * the cart with EMPTY: a copy() of EMPTY with any field changed is no longer equal, but it
         * keeps this id.
         */
        const val SHOPPING_CART_EMPTY_ID = -1
        /**
         * Placeholder for "no cart". Every optional field is null, minTotalPrice is zero and
         * deliveryAvailable is false. currency and customer cannot be null, so they are filled
         * with RUB and a Customer with blank fields.
         */
        val EMPTY = ShoppingCart(SHOPPING_CART_EMPTY_ID, Currency.RUB, totalPrice = null,
                discountTotalPrice = null, minTotalPrice = Money(BigDecimal.ZERO), description = null,
                estimatedDelivery = null, deliveryShop = null, coupons = null, shippingMethod = null,
                replacementOption = null, shippingAddress = null, shippingDateTime = null, items = null,
                paymentMethod = null, shippingPrice = null, assemblyPrice = null, weightLimit = null,
                productsLimit = null, deliveryAvailable = false, orderPackage = null, customer = Customer("", "", ""))

    }
}
