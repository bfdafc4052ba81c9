/*
 * An action that carries a single bindingId string to processBindedCardDeletionDialogAccepted.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

data class BindedCardDeletionDialogAccepted(
  val bindingId: String
) : Action()
