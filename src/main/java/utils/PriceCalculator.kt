/*
 * Contract for turning a unit price and a cart item into a formatted total; PriceCalculatorImpl
 * implements it.
 */
package utils

import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency

interface PriceCalculator {
    fun calculatePrice(
        price: BigDecimal,
        canChangeUnitType: Boolean,
        currencyType: ProductUnitType,
        currency: Currency,
        cartItem: CartItem,
    ): String
}
