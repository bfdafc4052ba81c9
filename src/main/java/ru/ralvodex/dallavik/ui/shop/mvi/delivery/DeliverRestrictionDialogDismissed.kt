/*
 * Payload-free singleton action, which ActionsReducer hands to
 * processDeliverRestrictionDialogDismissed.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object DeliverRestrictionDialogDismissed : Action()
