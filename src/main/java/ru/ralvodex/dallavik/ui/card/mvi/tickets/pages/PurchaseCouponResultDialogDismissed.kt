/*
 * Singleton screen action marking dismissal of the purchase coupon result dialog.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object PurchaseCouponResultDialogDismissed : ScreenAction()
