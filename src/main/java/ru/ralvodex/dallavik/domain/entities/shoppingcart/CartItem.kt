/*
 * Describes one shopping cart line: product and its measure unit, image, BigDecimal quantity,
 * price, and availability and alcohol flags. It is parcelable, so it can be put into Android
 * bundles.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit

/**
 * Parcelize generates the Parcel code from the constructor properties, so each property must
 * itself be parcelable.
 */
@Parcelize
data class CartItem(
    val id: Int,
    val productId: Int,
    val name: String,
    val cartProductUnit: ProductMeasureUnit,
    val image: String?,
    val quantity: BigDecimal,
    val price: ProductPrice,
    val isAvailable: Boolean,
    val isAlcohol: Boolean
) : Parcelable {
    companion object {
        const val CART_ITEM_EMPTY_ID = -1
    }
}
