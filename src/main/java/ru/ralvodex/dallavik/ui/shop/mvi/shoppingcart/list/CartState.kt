/*
 * Describes the cart list screen at one moment: the coupon input with its error and enable flag,
 * the cart rows, and which row shows its swipe menu.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list

import java.util.UUID
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

data class CartState(
    val coupon: String?,
    val couponError: String?,
    val isCouponEnable: Boolean,
    val products: List<Product>,
    val swipeMenuVisibleProductId: Int?,
    val uuid: String = UUID.randomUUID().toString()
) {
    /**
     * Prices, totals and quantity are held as display-ready strings.
     */
    data class Product(
        val id: Int,
        val productId: Int,
        val name: String,
        val description: String?,
        val image: String?,
        val isSale: Boolean,
        val price: String,
        val total: String?,
        val totalWithDiscount: String,
        val quantity: String,
        var isIncrementEnabled: Boolean,
        val currentType: ProductUnitType,
        val canChangeUnitType: Boolean,
        val maxQuantityTextLength: Int,
        val isAvailable: Boolean,
        val overloadError: String?
    )
}
