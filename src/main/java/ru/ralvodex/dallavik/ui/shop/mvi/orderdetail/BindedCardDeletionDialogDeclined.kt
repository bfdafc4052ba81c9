/*
 * A field-less action routed to processBindedCardDeletionDialogDeclined, using one shared
 * instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object BindedCardDeletionDialogDeclined : Action()
