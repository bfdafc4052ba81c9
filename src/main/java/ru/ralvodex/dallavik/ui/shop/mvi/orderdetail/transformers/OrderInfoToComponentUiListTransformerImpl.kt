/*
 * Turns one OrderInfo into the ordered list of UI blocks for the order detail screen. The blocks
 * are an optional status header, an optional evaluation block, the price summary, an optional
 * payment method block, the product list, the shipping info block and, for status codes other than
 * 1001, a repeat-order block. Money text comes from MoneyToTextTransformer and quantities from
 * ProductQuantityToStringTransformer. The shipping block is delegated to
 * OrderInfoToShippingInfoTransformer, and every label is read through ResourceReader.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getProductUnit
import ru.ralvodex.dallavik.ui.core.utils.TIME_FORMAT_HOURS_MINUTES
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import ru.ralvodex.dallavik.ui.shop.mvi.R as Rs
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderProduct
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import unnamed.getBackgroundStatusColor
import unnamed.getStatusColor
import unnamed.isPaymentAvailable
import unnamed.statusIsVisible

internal class OrderInfoToComponentUiListTransformerImpl @Inject constructor(
    private val resourceReader: ResourceReader,
    private val paymentMethodToUiTransformer: PaymentMethodToUiTransformer,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val orderInfoToShippingInfoTransformer: OrderInfoToShippingInfoTransformer,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer
) : OrderInfoToComponentUiListTransformer {

    /**
     * Reused formatter for the average piece weight. It keeps at most two fraction digits, drops
     * trailing zeros and uses no grouping, so 1.0 prints as "1" and 0.125 rounds to "0.12" under
     * DecimalFormat's default HALF_EVEN. Symbols follow the default locale.
     */
    private val weightFormat: DecimalFormat = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        isGroupingUsed = false
    }

    override fun invoke(orderInfo: OrderInfo): List<OrderComponentUi> = orderInfo.run {
        buildList<OrderComponentUi> {
            // The status header is skipped for status code 1001, and the same check gates the
            // repeat-order block at the end. A null number or creation time gives empty text in
            // the formatted strings.
            if (statusCode != 1001) {
                val createdAt = datetimeCreate
                add(
                    OrderComponentUi.Status(
                        id,
                        resourceReader.getString(Rs.string.orders_history_controller_numero_sign, number ?: ""),
                        resourceReader.getString(
                            Rs.string.orders_history_controller_date_tame_template,
                            createdAt?.toLocalDate().formatAsSimpleDate() ?: "",
                            createdAt?.toLocalTime()?.let { TIME_FORMAT_HOURS_MINUTES.format(it) } ?: ""
                        ),
                        statusName,
                        statusType,
                        shippingMethod?.type ?: ShippingMethodType.NONE,
                        orderInfo.getStatusColor(),
                        orderInfo.getBackgroundStatusColor(),
                        statusCode,
                        orderInfo.statusIsVisible()
                    )
                )
            }
            // orderIsDelivered is true only for COURIER or EXPRESS shipping. A null shipping
            // method gives null, which is not in the list, so the flag is false.
            if (evaluationType != OrderEstimationType.NONE) {
                add(
                    OrderComponentUi.Evaluation(
                        evaluation = evaluation,
                        orderIsDelivered = shippingMethod?.type in listOf(ShippingMethodType.COURIER, ShippingMethodType.EXPRESS)
                    )
                )
            }
            // The shipping price includes assembly, so delivery is the difference: a price of 500
            // with assembly 100 shows delivery 400. A null shipping method or price gives delivery
            // 0, and a null assembly price counts as 0.
            val assemblyAmount = shippingMethod?.assemblyPrice ?: BigDecimal.ZERO
            val deliveryAmount = shippingMethod?.price?.subtract(assemblyAmount) ?: BigDecimal.ZERO
            val totalString = moneyToTextTransformer.format(total, currency)
            val subtotalString = moneyToTextTransformer.format(price, orderInfo.currency)
            // The discount is negated so it renders as a deduction, e.g. 50 becomes -50.
            val discountString = moneyToTextTransformer.format(discountPrice.negate(), orderInfo.currency)
            val itemCount = itemsCount.toString()
            // A zero assembly price, whatever its scale, is shown as the "free" text instead of an
            // amount.
            val assemblyAmountString = assemblyAmount.takeIf { it.signum() != 0 }
                ?.let { moneyToTextTransformer.format(it, orderInfo.currency) } ?: resourceReader.getString(
                Rs.string.free
            )
            val deliveryAmountString = moneyToTextTransformer.format(deliveryAmount, orderInfo.currency)
            val paymentMethodString = shippingMethod?.name ?: ""
            add(
                OrderComponentUi.Price(
                    productCount = itemCount,
                    subTotal = subtotalString,
                    assemblyPrice = assemblyAmountString,
                    shippingPrice = deliveryAmountString,
                    shippingTypeName = paymentMethodString,
                    discount = discountString,
                    total = totalString
                )
            )
            // Added only when payment is available for the order. A null payment method still adds
            // the block, with the Empty model.
            if (orderInfo.isPaymentAvailable()) {
                val info = paymentMethod?.let(paymentMethodToUiTransformer::invoke)
                val paymentMethodModel = info?.run(PaymentMethodModelUi::Content) ?: PaymentMethodModelUi.Empty

                add(OrderComponentUi.PaymentMethod(paymentMethodModel))
            }
            // productCount here is the number of lines in items, while the price block shows the
            // order's itemsCount field.
            val productList = items
            add(
                OrderComponentUi.ProductList(
                    isExpanded = false,
                    productCount = productList.size,
                    products = productList.map { product ->
                        val productDiscount = product.price.discount
                        // Unit price after the per-product discount, e.g. 200 with discount 50
                        // gives 150. This reduced price feeds both the shown price and the line
                        // total.
                        var productPrice = product.price.value

                        val currentType = product.cartProductUnit.currentType
                        val productUnit = product.cartProductUnit.getProductUnit()

                        // A product with more than one unit option gets the per-weight price label
                        // and an average-weight text.
                        val isWeightVariative = product.cartProductUnit.units.size > 1

                        if (productDiscount != null) {
                            productPrice = productPrice.subtract(productDiscount)
                        }

                        val costText = resourceReader.getString(
                            if (isWeightVariative) {
                                Rs.string.shopping_cart_price_for_weight
                            } else {
                                Rs.string.shopping_cart_price_for_piece
                            }
                        ) + " ${moneyToTextTransformer.format(productPrice, Currency.RUB)}"

                        // Step of the WEIGHT unit, or 1 when there is none. Multiplying the unit
                        // price by it gives the price per step, e.g. 150 × 0.5 = 75.
                        val weightStep = product.cartProductUnit.units.find { productUnitInfo ->
                            productUnitInfo.type == ProductUnitType.WEIGHT
                        }?.step ?: BigDecimal.ONE

                        val costPerOneKg = productPrice.multiply(weightStep)

                        // Quantity counted in steps of the current unit. A missing step, or one
                        // equal to 0 or 0.0, falls back to 1. divide with a rounding mode keeps
                        // the quantity's scale, so 1.5 / 0.5 gives 3.0, while 1 / 0.3 rounds
                        // HALF_EVEN to 3.
                        val adjustedQuantity = (productUnit?.step?.takeIf { step ->
                            step != BigDecimal.ZERO && step != BigDecimal("0.0")
                        } ?: BigDecimal.ONE).let { step ->
                            product.quantity.divide(step, RoundingMode.HALF_EVEN)
                        }

                        val weightEstimateInfo = when {
                            isWeightVariative -> {
                                resourceReader.getString(
                                    Rs.string.shopping_cart_average_weight_one_unit,
                                    weightFormat.format(weightStep)
                                )
                            }
                            else -> null
                        }
                        // Line total is costPerOneKg times adjustedQuantity: unit price 150,
                        // weight step 0.5 and quantity 1.5 in steps of 0.5 give 75 × 3.0 = 225.
                        // Product prices are formatted with Currency.RUB.
                        OrderProduct(
                            id = product.id,
                            title = product.name,
                            image = product.image,
                            isAverageWeightPerPieceVisible = isWeightVariative,
                            averageWeightPerPiece = weightEstimateInfo,
                            quantityWithUnit = resourceReader.getString(
                                when (currentType) {
                                    // The unit label follows currentType and wraps the quantity
                                    // text built for that same type.
                                    ProductUnitType.WEIGHT -> Rs.string.measure_unit_weight
                                    ProductUnitType.PIECES -> Rs.string.measure_unit_pieces
                                }, productQuantityToStringTransformer(
                                    productUnitType = currentType,
                                    quantity = product.quantity
                                )
                            ),
                            priceWithCurrency = moneyToTextTransformer.format(productPrice, Currency.RUB),
                            priceWithSelectedUnit = costText,
                            totalWithCurrency = moneyToTextTransformer.format(costPerOneKg.multiply(adjustedQuantity), Currency.RUB)
                        )
                    }
                )
            )
            add(orderInfoToShippingInfoTransformer(this@run))
            if (orderInfo.statusCode != 1001) {
                add(OrderComponentUi.RepeatOrder(false, true))
            }
        }
    }
}
