/*
 * Converts order network responses from the API into domain entities, and turns a domain
 * evaluation back into its network form. The extension functions call each other: list and page
 * responses map each order and their pageable, and each order maps its status, shipping window,
 * progress and estimation through the helpers here. Other fields go through mappers defined
 * elsewhere. Several nullable texts become empty strings, missing status codes become 0, and
 * unrecognised estimation types become NONE.
 */
package ru.ralvodex.dallavik.repository.datamappers.order

import java.math.BigDecimal

import models.orders.OrderDetailsResponseNM
import models.orders.OrderNM

import org.threeten.bp.LocalDateTime

import ru.ralvodex.dallavik.data.network.models.orders.EstimationNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderItemNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderCreationResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderListResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.ProgressNM
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM
import ru.ralvodex.dallavik.domain.entities.orders.DateTimeShipping
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderItem
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.orders.Order
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.domain.entities.orders.Progress
import ru.ralvodex.dallavik.domain.entities.orders.Status
import ru.ralvodex.dallavik.domain.entities.orders.toStatusType
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toCurrency

/**
 * Only the id of the created order is carried over from the creation response.
 */
fun OrderCreationResponseNM.toDomainModel() = OrderCreation(
    id = id
)

/**
 * Compares the text with the enum constant names exactly, including case, so "BUILD" gives BUILD
 * while "build" or any other text gives NONE.
 */
fun String.toEstimationTypeDomain() = when (this) {
    OrderEstimationType.BUILD.name -> OrderEstimationType.BUILD
    OrderEstimationType.DELIVERED.name -> OrderEstimationType.DELIVERED
    else -> OrderEstimationType.NONE
}

/**
 * Map for OrderEvaluation domain model to Network model
 * */
fun OrderEvaluation.toNetworkModel() = EstimationNM(
    deliveryQuality = deliveryQuality,
    buildQuality = buildQuality,
    assessmentComment = assessmentComment
)

/**
 * Maps every order on the page along with the page metadata, so an empty orders list gives an
 * empty domain list.
 */
fun OrderListResponseNM.toDomainModel() = OrdersList(
    orders = orders.map { order -> order.toDomainModel() },
    pageable = pageable.toDomainModel()
)

fun GoOrderResponseNM.toDomainModel() = GoOrderResponse(
    pageable = pageable.toDomainModel(),
    orders = orders.map { order -> order.toDomainModel() }
)

/**
 * A missing order number becomes an empty string, while a missing shipping window or estimation
 * stays null. estimation_type falls back to NONE both when it is null and when
 * toEstimationTypeDomain does not recognise its text.
 */
fun GoOrderItemNM.toDomainModel() = GoOrderItem(
    id = id,
    orderNumber = order_number ?: "",
    status = status.toDomainModel(),
    serviceId = service_id,
    dateTimeCreate = datetime_create,
    dateTimeShipping = datetime_shipping?.toDomainModel(),
    evaluation = estimation?.toDomainModel(),
    estimationType = estimation_type?.toEstimationTypeDomain() ?: OrderEstimationType.NONE
)

/**
 * A missing colour or name becomes an empty string, and the status code is copied unchanged.
 */
fun GoOrderItemNM.StatusNM.toDomainModel() = Status(
    code = status_code,
    color = status_color ?: "",
    name = status_name ?: ""
)

fun GoOrderItemNM.DateTimeShippingNM.toDomainModel() = DateTimeShipping(
    startDate = start_date,
    endDate = end_date
)

/**
 * A null creation time is replaced by the current local time at the moment of mapping, so mapping
 * the same order twice can give different values. Progress takes its status from this order's
 * status name and stays null when progress is absent.
 */
fun GoOrderNM.toDomainModel() = GoOrder(
    id = id,
    orderNumber = order_number,
    dateTimeCreate = datetime_create ?: LocalDateTime.now(),
    totalPrice = total_price,
    shippingPrice = shipping_price,
    assemblyPrice = assembly_price,
    discountPrice = discount_price,
    currency = currency,
    itemsCount = items_count,
    itemsWeight = items_weight,
    progress = progress?.toDomainModel(status.status_name),
    status = status.toDomainModel(),
    dateTimeShipping = datetime_shipping.toDomainModel(),
    customer = customer.toDomainModel(),
    shippingAddress = shipping_address.toDomainModel(),
    description = description,
    replacementOption = replacement_option_type.toDomainModel(),
    paymentMethod = payment_method?.toDomainModel(),
    items = items.map { item -> item.toDomainModel() },
    estimationType = estimation_type?.toEstimationTypeDomain() ?: OrderEstimationType.NONE,
    evaluation = estimation?.toDomainModel()
)

fun ProgressNM.toDomainModel(status: String?) = Progress(
    status = status ?: "",
    statusDescription = progress_step_description ?: "",
    progress = progress_step
)

/**
 * totalPrice is built from its text form, so the BigDecimal holds the digits that toString prints,
 * for example 12.5 becomes 12.5 with scale 1. A null status name becomes an empty string and a
 * null status code becomes 0, while statusColor can stay null.
 */
@Suppress("ComplexMethod")
fun OrderNM.toDomainModel() = Order(
    id = id,
    number = orderNumber,
    datetimeShipping = datetimeShipping.toDomainModel(),
    datetimeCreate = datetimeCreate,
    shippingMethod = shippingMethod.toDomainModel(),
    deliveryShop = deliveryShop?.toDomainModel(),
    totalPrice = BigDecimal(totalPrice.toString()),
    itemsCount = itemsCount,
    shippingAddress = shippingAddress.toDomainModel(),
    statusName = statusName ?: "",
    statusType = status.toStatusType(),
    paymentMethodType = paymentMethod?.type,
    statusColor = statusColor,
    statusCode = statusCode ?: 0,
    estimation = estimation.toDomainModel(),
    estimationType = estimationType.toEstimationTypeDomain()
)

/**
 * Optional prices stay null rather than zero, and a null items list becomes an empty list. Prices
 * are converted through their text form, as in the Order mapping.
 */
fun OrderDetailsResponseNM.toDomainModel() = OrderDetails(
    id = id,
    number = orderNumber,
    datetimeCreate = datetimeCreate,
    shippingPrice = shippingPrice?.let { BigDecimal(it.toString()) },
    totalPrice = BigDecimal(totalPrice.toString()),
    discountPrice = discountPrice?.let { BigDecimal(it.toString()) },
    description = description,
    shippingDateTime = datetimeShipping.toDomainModel(),
    itemsCount = itemsCount,
    deliveryShop = deliveryShop?.toDomainModel(),
    shippingMethod = shippingMethod.toDomainModel(),
    replacementOption = replacementOption.toDomainModel(),
    currency = currency.toCurrency(),
    shippingAddress = shippingAddress?.toDomainModel(),
    paymentMethod = paymentMethod.toDomainModel(),
    statusName = statusName ?: "",
    customer = customer.toDomainModel(),
    items = items?.map { it.toDomainModel() } ?: emptyList(),
    statusColor = statusColor,
    statusType = status.toStatusType(),
    statusCode = statusCode ?: 0,
    estimation = estimation.toDomainModel(),
    estimationType = estimationType.toEstimationTypeDomain()
)

/**
 * Only the two quality ratings are read back, and assessmentComment, which toNetworkModel sends,
 * is not copied.
 */
fun EstimationNM.toDomainModel() = OrderEvaluation(
    buildQuality = buildQuality,
    deliveryQuality = deliveryQuality
)

fun PageableNM.toDomainModel() = Pageable(
    pageNumber = pageNumber,
    pageSize = pageSize,
    totalElements = totalElements
)
