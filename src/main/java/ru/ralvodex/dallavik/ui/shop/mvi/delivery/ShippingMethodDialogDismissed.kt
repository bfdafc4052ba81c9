/*
 * Payload-free singleton Action for dismissing the shipping method dialog, with one shared
 * instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object ShippingMethodDialogDismissed : Action()
