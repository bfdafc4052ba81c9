/*
 * Action for a tapped order; showEvaluation is false unless given.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

data class OrderClicked(
  val orderId: Int,
  val showEvaluation: Boolean = false
) : Action()
