/*
 * Builds the UI model for one catalog product card from the product and, if present, its cart
 * entry. Price, discount, quantity text, unit label and stepper button states all come from a
 * single CartItem. If the product is not in the cart, a zero-quantity placeholder built from the
 * product's own data is used instead. Money goes through MoneyToTextTransformer and quantity
 * through ProductQuantityToStringTransformer, and both are wrapped in a measure-unit string
 * resource.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal
import java.text.DecimalFormat

import javax.inject.Inject

import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getProductUnit
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getSteps
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class ProductItemToUiTransformerImpl @Inject constructor(
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
    private val resourceReader: ResourceReader
) : ProductItemToUiTransformer {
    override fun invoke(
        productItem: ProductItem,
        cartItemMap: Map<Int, CartItem>?
    ): ShoppingCartProductWrapperUi {
        // A null map or a missing product id falls back to a placeholder with id -1 and zero
        // quantity, so the card still shows the catalog price and unit.
        val item = cartItemMap?.get(productItem.id) ?: CartItem(
            id = -1,
            productId = productItem.id,
            name = productItem.name,
            cartProductUnit = productItem.measureUnit,
            image = productItem.image,
            quantity = BigDecimal.ZERO,
            price = productItem.price,
            isAvailable = true,
            isAlcohol = productItem.isAlcohol
        )

        val discount = item.price.discount
        var value = item.price.value

        val currentType = item.cartProductUnit.currentType
        val productUnit = item.cartProductUnit.getProductUnit()
        // compareTo is used rather than equals so that a zero with any scale, such as 0.00, still
        // counts as no discount.
        val hasDiscount = discount != null && discount.compareTo(BigDecimal.ZERO) != 0

        val priceWithDiscount: String?
        if (hasDiscount) {
            // The shown price becomes value minus discount, and the untouched original value is
            // formatted for the struck-through price: value 100 and discount 15 give price 85 and
            // 100.
            value = value.minus(discount!!)
            priceWithDiscount = moneyToTextTransformer.formatMoney(item.price.value, Currency.RUB)
        } else {
            priceWithDiscount = null
        }

        // Every price is formatted as rubles whatever currency the product has.
        val price = moneyToTextTransformer.format(value, Currency.RUB)

        val quantity = productQuantityToStringTransformer.invoke(
            productUnitType = currentType,
            quantity = item.quantity
        )

        // Without a product unit the step is zero, and that zero is passed to getSteps.
        val step = productUnit?.step ?: BigDecimal.ZERO

        val measure = when (currentType) {
            ProductUnitType.WEIGHT -> R.string.measure_unit_weight
            ProductUnitType.PIECES -> R.string.measure_unit_pieces
        }

        // The unit label is the measure resource filled with a quantity of 1 formatted by
        // weightFormat, which gives "1".
        val measureFormatted = resourceReader.getString(
            measure,
            weightFormat.format(1),
        )

        val steps = item.quantity.getSteps(step)
        val increaseEnabled: Boolean
        val decreaseEnabled: Boolean

        // A known unit compares the current step count with the min and max limits converted to
        // steps. Increase stays on below max, and decrease is on only when the count is above zero
        // and at least the minimum. With no unit, both buttons are off.
        if (productUnit != null) {
            val quantityMinSteps = productUnit.minQuantity.getSteps(productUnit.step)
            val quantityMaxSteps = productUnit.maxQuantity.getSteps(productUnit.step)

            increaseEnabled = steps < quantityMaxSteps
            decreaseEnabled = steps > 0 && steps >= quantityMinSteps
        } else {
            increaseEnabled = false
            decreaseEnabled = false
        }

        val quantityMeasurement = resourceReader.getString(
            measure,
            quantity,
        )

        return ShoppingCartProductWrapperUi(
            product = productItem,
            price = price,
            quantity = quantityMeasurement,
            isIncrementEnabled = increaseEnabled,
            isDecrementVisible = decreaseEnabled,
            unit = measureFormatted,
            priceWithoutDiscount = priceWithDiscount,
            hasDiscount = hasDiscount,
            isAlcohol = productItem.isAlcohol,
            isAgeRestriction = false
        )
    }

    /**
     * Drops trailing zeros, keeps up to two decimals and uses no grouping. It is initialized at
     * construction, before any invoke call, even though it is declared after invoke.
     */
    private val weightFormat = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        isGroupingUsed = false
    }
}
