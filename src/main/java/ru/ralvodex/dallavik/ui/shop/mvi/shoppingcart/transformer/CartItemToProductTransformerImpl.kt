/*
 * Builds the cart row state for one cart item. It takes the unit price net of any discount and
 * labels it per weight or per piece. It asks the price calculator for a total before discount,
 * only when a discount exists, and for a total after it. It also fills in the quantity text,
 * whether increment is enabled, a length hint for quantity text, and an error string when the
 * overload list names this product. Money text comes from the money transformer and localized
 * strings from the resource reader.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getProductUnit
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getSteps
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CartState
import utils.PriceCalculator

class CartItemToProductTransformerImpl @Inject constructor(
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
    private val productMaxQuantityLengthMeasurer: ProductMaxQuantityLengthMeasurer,
    private val priceCalculator: PriceCalculator,
    private val resourceReader: ResourceReader
) : CartItemToProductTransformer {

    override fun invoke(cartItem: CartItem, currency: Currency, overloadItems: List<OverloadItem>?): CartState.Product {
        val discount = cartItem.price.discount
        // compareTo ignores scale, so a discount of 0.00 counts as none, unlike equals.
        val hasDiscount = discount != null && (discount.compareTo(BigDecimal.ZERO) != 0)
        // Example: value 100 with discount 20 gives a unit price of 80.
        val price = if (hasDiscount) cartItem.price.value.subtract(discount) else cartItem.price.value
        // The weight label is used when the item can switch units or is currently sold by weight;
        // the per piece label only for a single non-weight unit.
        val priceLabel = if (cartItem.cartProductUnit.units.size > 1 || cartItem.cartProductUnit.currentType == ProductUnitType.WEIGHT) {
            R.string.shopping_cart_price_for_weight
        } else {
            R.string.shopping_cart_price_for_piece
        }
        val type = cartItem.cartProductUnit.currentType
        val hasMultipleUnits = cartItem.cartProductUnit.units.size > 1
        val pricePerUnitString = resourceReader.getString(priceLabel) + " " + moneyToTextTransformer.format(price, currency)
        // Left null without a discount, so only totalWithDiscount carries a value.
        val itemPriceWithoutDiscount = if (hasDiscount) {
            priceCalculator.calculatePrice(cartItem.price.value, hasMultipleUnits, type, currency, cartItem)
        } else {
            null
        }
        return CartState.Product(
            id = cartItem.id,
            productId = cartItem.productId,
            name = cartItem.name,
            description = if (hasMultipleUnits) {
                // The weight unit's step is passed as the average weight of one unit; 0.0 is
                // passed when no weight unit exists.
                val averageWeightString = cartItem.cartProductUnit.units
                    .find { it.type == ProductUnitType.WEIGHT}
                    ?.step
                    ?: 0.0
                resourceReader.getString(
                    R.string.shopping_cart_average_weight_one_unit, averageWeightString.toString())
            } else {
                null
            },
            image = cartItem.image,
            isSale = hasDiscount,
            price = pricePerUnitString,
            total = itemPriceWithoutDiscount,
            totalWithDiscount = priceCalculator.calculatePrice(price, hasMultipleUnits, type, currency, cartItem),
            quantity = productQuantityToStringTransformer(type, cartItem.quantity),
            isIncrementEnabled = cartItem.cartProductUnit.getProductUnit()
                ?.let { productUnit ->
                    val minAmount = productUnit.maxQuantity.getSteps(productUnit.step)
                    // Both amounts are counted in steps of the current unit, with minAmount
                    // holding the step count of maxQuantity; increment is enabled while the cart
                    // count is below it, and false when no current unit is found.
                    val cartItemCount = cartItem.quantity.getSteps(productUnit.step)
                    cartItemCount < minAmount
                }
                ?: false,
            currentType = cartItem.cartProductUnit.currentType,
            canChangeUnitType = hasMultipleUnits,
            maxQuantityTextLength = cartItem.cartProductUnit.getProductUnit()
                ?.let { productMaxQuantityLengthMeasurer(it.type, it.maxQuantity) }
                ?: 7,
            isAvailable = cartItem.isAvailable,
            overloadError = overloadItems
                ?.firstOrNull { it.productId == cartItem.productId }
                ?.overload
                ?.let { overload ->
                    resourceReader.getString(
                            R.string.overload_error_string,
                            if (overload.toFloat() - overload.toInt() > 0) {
                                // An overload with a fractional part prints as a float, for
                                // example 2.5, while a whole value such as 3.0 prints as 3.
                                overload.toFloat().toString()
                            } else {
                                overload.toInt().toString()
                            }
                    )
                }
        )
    }

    companion object
}
