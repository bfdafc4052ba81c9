/*
 * Computes a cart line's total from its price, scaling by a weight step when pieces may switch
 * unit, then formats it with the currency.
 */
package utils

import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer

class PriceCalculatorImpl @Inject constructor(private val moneyToTextTransformer: MoneyToTextTransformer) :
    PriceCalculator {

    override fun calculatePrice(
        price: BigDecimal,
        canChangeUnitType: Boolean,
        currencyType: ProductUnitType,
        currency: Currency,
        cartItem: CartItem,
    ): String {

        val basePrice = if (canChangeUnitType &&
            currencyType == ProductUnitType.PIECES
        ) {
            // Step of the first WEIGHT unit, or 1 when none exists, leaving the price unchanged.
            val weightUnitStep =
                cartItem.cartProductUnit.units.firstOrNull { it.type == ProductUnitType.WEIGHT }?.step
                    ?: BigDecimal.ONE
            price.times(weightUnitStep)
        } else {
            price
        }

        // Example: price 100, weight step 0.5 and quantity 3 give 100 × 0.5 × 3 = 150.
        val finallyPrice = basePrice.times(cartItem.quantity)
        return moneyToTextTransformer.format(finallyPrice, currency)
    }
}
