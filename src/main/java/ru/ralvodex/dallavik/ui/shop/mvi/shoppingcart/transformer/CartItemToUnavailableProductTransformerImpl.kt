/*
 * Turns a cart item into the model for an unavailable product: the unit price after discount with
 * a weight or piece label, a subtotal, and a quantity description. When an item with more than one
 * unit is counted in pieces, the subtotal first rescales the unit price to one piece, then
 * multiplies by the quantity.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel

/**
 * Transforms [CartItem] into [UnavailableProductModel]
 */
class CartItemToUnavailableProductTransformerImpl @Inject constructor(
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
    private val resourceReader: ResourceReader
    ) : CartItemToUnavailableProductTransformer {

    override fun invoke(cartItem: CartItem, currency: Currency): UnavailableProductModel {
        // A missing discount is treated as zero, so the subtraction below never sees null.
        val discount = cartItem.price.discount ?: BigDecimal.ZERO
        val itemPriceWithoutDiscount = cartItem.price.value.subtract(discount)
        val cartItemUnit = cartItem.cartProductUnit
        // Example: 200 per unit after discount with a weight step of 0.5, counted in pieces, gives
        // 100 per piece; quantity 3 then gives a subtotal of 300. Without a weight unit the factor
        // is one.
        val itemPrice = if (cartItemUnit.units.size > 1 && cartItemUnit.currentType == ProductUnitType.PIECES) {
            val weightPrice = cartItemUnit.units.find { it.type == ProductUnitType.WEIGHT }?.step ?: BigDecimal.ONE
            itemPriceWithoutDiscount.multiply(weightPrice)
        } else {
            itemPriceWithoutDiscount
        }
        val priceLabel = if (cartItemUnit.units.size > 1) {
            R.string.shopping_cart_price_for_weight
        } else {
            R.string.shopping_cart_price_for_piece
        }
        val pricePerUnitString = resourceReader.getString(priceLabel) + " " + moneyToTextTransformer.format(itemPriceWithoutDiscount, currency)
        val totalSum = moneyToTextTransformer.format(itemPrice.multiply(cartItem.quantity), currency)
        val quantity = productQuantityToStringTransformer(cartItemUnit.currentType, cartItem.quantity)
        // The when is an expression, so it must cover every unit type; a new type fails
        // compilation here until it is handled.
        val productDescription = when (cartItemUnit.currentType) {
            ProductUnitType.PIECES -> resourceReader.getString(R.string.shopping_cart_pieces, quantity)
            ProductUnitType.WEIGHT -> resourceReader.getString(R.string.shopping_cart_weight, quantity)
        }

        return UnavailableProductModel(
                id = cartItem.id,
                name = cartItem.name,
                price = pricePerUnitString,
                image = cartItem.image,
                subtotal = totalSum,
                quantity = productDescription
        )
    }

}
