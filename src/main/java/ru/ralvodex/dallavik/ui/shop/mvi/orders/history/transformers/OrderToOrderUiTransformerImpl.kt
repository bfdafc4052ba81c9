/*
 * Builds the orders history list state by mapping each order in the page to an OrderUi and passing
 * the page's pageable through unchanged. Date, shipping and total texts are formatted here, with
 * resourceReader filling the string templates and moneyToTextTransformer formatting the price.
 * Status colors and the cancel and payment flags come from extension functions on the order. The
 * deletion state is checked for each order so that only the order being deleted shows a loader.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers

import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.core.utils.DATE_FORMAT_MONTH_TEXT_SHORT
import ru.ralvodex.dallavik.ui.core.utils.TIME_FORMAT_HOURS_MINUTES
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import unnamed.getBackgroundStatusColor
import unnamed.getStatusColor
import unnamed.isCancelAvailable
import unnamed.isPaymentAvailable
import unnamed.statusIsVisible

class OrderToOrderUiTransformerImpl @Inject constructor(
        private val resourceReader: ResourceReader,
        private val moneyToTextTransformer: MoneyToTextTransformer
) : OrderToOrderUiTransformer {

    override fun invoke(
            ordersList: OrdersList, deletedOrderState: LceStateGeneric<Int, Throwable>?
    ): OrdersHistoryScreen.OrdersListState {
        return OrdersHistoryScreen.OrdersListState(
                ordersListUi = ordersList.orders.map { order ->
                    val shippingMethodType = order.shippingMethod.type
                    val statusColor = order.getStatusColor()
                    val statusBackgroundColor = order.getBackgroundStatusColor()
                    val paymentAvailable = order.isPaymentAvailable()
                    val cancelAvailable = order.isCancelAvailable()

                    // A null datetimeCreate or a null formatted result becomes an empty string
                    // instead of failing, and the time below falls back the same way, so the
                    // template always gets two arguments.
                    val createdDate = order.datetimeCreate?.toLocalDate().formatAsSimpleDate() ?: ""
                    val createdTime = order.datetimeCreate?.toLocalTime()?.let { TIME_FORMAT_HOURS_MINUTES.format(it) } ?: ""
                    val orderDateTimeText = resourceReader.getString(
                            R.string.orders_history_controller_date_tame_template, createdDate, createdTime
                    )

                    // Each ShippingMethodType listed picks its own source: SELF shows the delivery
                    // shop's name in place of an address, and a missing address or shop name
                    // becomes an empty string.
                    val address = when (shippingMethodType) {
                        ShippingMethodType.COURIER,
                        ShippingMethodType.EXPRESS -> order.shippingAddress?.fullAddress
                        ShippingMethodType.SELF -> order.deliveryShop?.name
                        ShippingMethodType.NONE -> order.shippingAddress?.fullAddress
                    } ?: ""

                    // The shipping date uses the short month text pattern, which differs from the
                    // created date formatting above.
                    val shippingDate = DATE_FORMAT_MONTH_TEXT_SHORT.format(order.datetimeShipping.date)
                    // EXPRESS orders show the text stored under EXPRESS_ORDER_TIME in the shipping
                    // method's dictionary. Other types show the window's start and end joined by "
                    // - ". If the dictionary or the key is absent, the time is an empty string.
                    val shippingTime = if (shippingMethodType == ShippingMethodType.EXPRESS) {
                        order.shippingMethod.dictionary?.get("EXPRESS_ORDER_TIME")
                    } else {
                        "${TIME_FORMAT_HOURS_MINUTES.format(order.datetimeShipping.time.start)} - " +
                                TIME_FORMAT_HOURS_MINUTES.format(order.datetimeShipping.time.end)
                    } ?: ""
                    // With an empty shippingTime the result is the date followed by ", ".
                    val shippingDateTimeText = "$shippingDate, $shippingTime"

                    // Only the order whose id equals the state's content, while that state is
                    // loading, gets isLoading true. For example, content 42 with loading set marks
                    // order 42 and no other, and a null state marks none.
                    val isDeletingOrder = deletedOrderState?.let {
                        order.id == it.content && it.isLoading
                    } ?: false
                    // The total is formatted with Currency.RUB for every order.
                    OrdersHistoryScreen.OrderUi(
                            id = order.id,
                            number = resourceReader.getString(R.string.orders_history_controller_numero_sign, order.number),
                            status = order.statusName,
                            statusVisible = order.statusIsVisible(),
                            statusType = order.statusType,
                            statusColor = statusColor,
                            statusBackgroundColor = statusBackgroundColor,
                            createDateTime = orderDateTimeText,
                            shippingAddress = address,
                            shippingDateTime = shippingDateTimeText,
                            cancelButtonVisible = cancelAvailable,
                            itemsCount = order.itemsCount,
                            isNotPaid = paymentAvailable,
                            total = moneyToTextTransformer.format(order.totalPrice, Currency.RUB),
                            isLoading = isDeletingOrder,
                            buildQuality = order.estimation.buildQuality,
                            deliveryQuality = order.estimation.deliveryQuality,
                            orderEstimationType = order.estimationType,
                            shippingMethodType = shippingMethodType
                    )
                },
                pageable = ordersList.pageable
        )
    }

}
