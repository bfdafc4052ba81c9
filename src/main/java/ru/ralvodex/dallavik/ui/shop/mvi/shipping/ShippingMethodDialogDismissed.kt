/*
 * A payload-free singleton Action; all dispatches share one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object ShippingMethodDialogDismissed : Action()
