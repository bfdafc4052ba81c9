/*
 * Action wrapping an LceStateGeneric parameterised by OrderEvaluation and Throwable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation

data class UpdateEvaluationState(
    val state: LceStateGeneric<OrderEvaluation, Throwable>
) : Action()
