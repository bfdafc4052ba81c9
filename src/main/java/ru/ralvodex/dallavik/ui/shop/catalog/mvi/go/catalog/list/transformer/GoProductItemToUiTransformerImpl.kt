/*
 * Builds the catalog list card for one product, preferring the cart's copy of the item over the
 * catalog entry so that price, quantity and unit reflect what is already in the cart. A nonzero
 * discount is subtracted from the price, and only then is the undiscounted price kept as a second
 * string. The unit label picks weight or pieces wording. The product unit's step, minimum and
 * maximum decide whether the add control is enabled and whether the quantity widget is shown.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer

import java.math.BigDecimal.ZERO
import java.text.DecimalFormat
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getProductUnit
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getSteps
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer

internal class GoProductItemToUiTransformerImpl @Inject constructor(
  val moneyToTextTransformer: MoneyToTextTransformer,
  val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
  val resourceReader: ResourceReader
) : GoProductItemToUiTransformer {

  /**
   * Formats the unit label amount with up to two fraction digits, no trailing zeros and no
   * grouping; it is only ever given 1 here.
   */
  private val weightFormat = DecimalFormat().apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    isGroupingUsed = false
  }

  override fun invoke(
    productItem: ProductItem,
    spcProductsMap: Map<Int, CartItem>?
  ): GoProductItemUi {
    // A cart entry keyed by product id wins; with a null map or no entry for this id, the product
    // is turned into a fresh cart item instead.
    val cartItem = spcProductsMap?.get(productItem.id) ?: productItem.toCartItem()
    val discount = cartItem.price.discount
    var price = cartItem.price.value
    val unitType = cartItem.cartProductUnit.currentType
    // A null discount counts as zero, and compareTo is used rather than equals so that 0.00 and 0
    // both mean no discount.
    val hasDiscount = (discount ?: ZERO).compareTo(ZERO) != 0
    var priceWithoutDiscount: String? = null
    if (hasDiscount && discount != null) {
      // Example: a value of 100 with a discount of 15 shows a price of 85, and the text without
      // discount is built from 100.
      price = price.subtract(discount)
      priceWithoutDiscount = moneyToTextTransformer.formatMoney(cartItem.price.value, Currency.RUB)
    }
    val oneUnitWeight =
      cartItem.cartProductUnit.units.size == 1 && unitType == ProductUnitType.WEIGHT
    // Weight wording is used when there are several units or the only unit is of weight type; a
    // single unit of any other type gets pieces wording.
    val measureUnitStringRes =
      if (cartItem.cartProductUnit.units.size > 1 || oneUnitWeight) {
        R.string.measure_unit_weight
      } else {
        R.string.measure_unit_pieces
      }
    // Limits are compared in steps of the current unit: adding stays enabled below the maximum,
    // and removal needs at least one step and the minimum reached. With no product unit, both
    // flags are false.
    val (isAddable, isRemovable) = cartItem.cartProductUnit.getProductUnit()?.let {
      val quantitySteps = cartItem.quantity.getSteps(it.step)
      val minQuantitySteps = it.minQuantity.getSteps(it.step)
      val maxQuantitySteps = it.maxQuantity.getSteps(it.step)
      val isAddable = quantitySteps < maxQuantitySteps
      val isRemovable = quantitySteps > 0 && quantitySteps >= minQuantitySteps
      isAddable to isRemovable
    } ?: (false to false)

    return GoProductItemUi(
      product = productItem,
      name = productItem.name,
      imageUrl = productItem.image,
      tag = productItem.promotionTag,
      price = moneyToTextTransformer.format(price, Currency.RUB),
      quantity = resourceReader.getString(
        measureUnitStringRes,
        productQuantityToStringTransformer(unitType, cartItem.quantity)
      ),
      isIncrementEnabled = isAddable,
      // The quantity widget replaces the add button once the product is in the cart.
      isQuantityWidgetVisible = isRemovable,
      unit = resourceReader.getString(measureUnitStringRes, weightFormat.format(1L)),
      priceWithoutDiscount = priceWithoutDiscount,
      hasDiscount = hasDiscount,
      isEmpty = cartItem.quantity.compareTo(ZERO) == 0
    )
  }
}
