/*
 * Maps calsalio domain order-status and refund entities to their UI models field by field. The
 * domain message goes into messageOrUrl, and the refund list is mapped element by element, so its
 * order and size are kept.
 */
package com.selsalix.ui_scan_and_go.step_two.mappers

import com.selsalix.ui_scan_and_go.step_two.models.OrderStatusUi
import com.selsalix.ui_scan_and_go.step_two.models.RefundUi
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.entities.calsalio.Refund

fun OrderStatus.toUiModel() = OrderStatusUi(
        bucketId = bucketId,
        depositedAmount = depositedAmount,
        messageOrUrl = message,
        refunds = refunds.toUiModel(),
        status = status
)

fun List<Refund>.toUiModel() = map(Refund::toUiModel)

fun Refund.toUiModel() = RefundUi(
        message = message,
        refundedAmount = refundedAmount,
        status = status
)
