/*
 * Carries the OrderEvaluation that is passed along as a value-compared data class Action.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation

data class SendRatingClicked(val orderEvaluation: OrderEvaluation): Action()
