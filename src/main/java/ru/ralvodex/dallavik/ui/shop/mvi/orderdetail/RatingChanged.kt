/*
 * Carries an OrderEvaluation as an Action, compared by value because it is a data class.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation

data class RatingChanged(val orderEvaluation: OrderEvaluation): Action()
