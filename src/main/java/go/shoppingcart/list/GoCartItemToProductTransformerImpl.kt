/*
 * Builds the screen model for one cart item from its price, discount, unit and quantity. Both
 * prices go through priceCalculator, and the label text comes from resources. The quantity text,
 * field width and increment flag follow the item's current unit. When an overload list is given,
 * the entry for the item's productId adds an error message.
 */
package go.shoppingcart.list

import go.shoppingcart.GoShoppingCartScreen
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
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductMaxQuantityLengthMeasurer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import utils.PriceCalculator

class GoCartItemToProductTransformerImpl @Inject constructor(
    private val quantityToStringTransformer: ProductQuantityToStringTransformer,
    private val maxQuantityLengthMeasurer: ProductMaxQuantityLengthMeasurer,
    private val priceCalculator: PriceCalculator,
    private val resourceReader: ResourceReader
) : GoCartItemToProductTransformer {

    companion object {}

    override fun invoke(cartItem: CartItem, currency: Currency,
                        overloadItems: List<OverloadItem>?): GoShoppingCartScreen.Product {
        val productDiscount = cartItem.price.discount
        val price = cartItem.price.value

        // A null discount and a zero discount both count as no discount. compareTo is used so that
        // a value such as 0.00 also matches zero, which BigDecimal equals would not do because it
        // compares scale.
        val hasDiscount =
            (productDiscount != null) && (productDiscount.compareTo(BigDecimal.ZERO) != 0)

        val currentUnitType = cartItem.cartProductUnit.currentType
        val unit = cartItem.cartProductUnit.getProductUnit()

        // For example, a price of 100 with a discount of 20 gives 80 here, while
        // totalWithoutDiscount below starts from the full 100. With no discount, 100 is used here
        // and totalWithoutDiscount stays null.
        val total = price.minus(productDiscount ?: BigDecimal.ZERO)
        // More than one unit means the item can switch units; the same flag is passed on as
        // canChangeUnitType.
        val withUnit = cartItem.cartProductUnit.units.size > 1
        val totalWithDiscount =
            priceCalculator.calculatePrice(total, withUnit,
                currentUnitType, currency, cartItem)

        val totalWithoutDiscount = if (hasDiscount) {
            priceCalculator.calculatePrice(cartItem.price.value, withUnit,
                currentUnitType, currency, cartItem)
        } else {
            null
        }

        var priceText: String =
            if (unit?.type == ProductUnitType.PIECES) {
                resourceReader.getString(R.string.shopping_cart_price_for_piece)
            } else {
                resourceReader.getString(R.string.shopping_cart_price_for_weight)
            }

        // Only piece-priced items get the per-step weight appended, after two spaces and to two
        // decimals. String.format uses the default locale, so the decimal separator follows the
        // device.
        if (unit != null && unit.type == ProductUnitType.PIECES) {
            priceText += "  " + resourceReader.getString(
                R.string.weight_in_brackets,
                String.format("%.2f", unit.weightByStep)
            )
        }

        val quantityText = quantityToStringTransformer(currentUnitType, cartItem.quantity)

        // Without a unit the width falls back to 7.
        val maxQuantityTextLength = unit?.let {
            maxQuantityLengthMeasurer(it.type, it.maxQuantity)
        } ?: 7

        // Incrementing stays possible only while the current quantity, counted in unit steps, is
        // below the maximum counted the same way. With no unit it is disabled.
        val incrementEnabled = unit?.let {
            val maxSteps = unit.maxQuantity.getSteps(unit.step)
            val currentSteps = cartItem.quantity.getSteps(unit.step)
            return@let currentSteps < maxSteps
        } ?: false

        var overloadErrorMessage: String? = null
        // A null list, or no entry for this productId, leaves the error null. An overload of 2.5
        // puts "2.5" into the message, and 3 puts "3".
        val overload = overloadItems?.find { it.productId == cartItem.productId }?.overload
        overload?.let {
            // Show the fractional value only when the overload is not a whole number
            overloadErrorMessage = resourceReader.getString(
                R.string.overload_error_string,
                if ((overload.toFloat() - overload.toInt()) > 0)
                    overload.toFloat().toString() else overload.toInt().toString()
            )
        }

        return GoShoppingCartScreen.Product(
            id = cartItem.id,
            productId = cartItem.productId,
            name = cartItem.name,
            image = cartItem.image,
            price = priceText,
            total = totalWithoutDiscount,
            totalWithDiscount = totalWithDiscount,
            quantity = quantityText,
            isIncrementEnabled = incrementEnabled,
            currentType = cartItem.cartProductUnit.currentType,
            canChangeUnitType = withUnit,
            maxQuantityTextLength = maxQuantityTextLength,
            isAvailable = cartItem.isAvailable,
            overloadError = overloadErrorMessage
        )
    }
}
