/*
 * A singleton Action with no payload; equality reduces to identity of the one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ShippingMethodErrorDialogDismissed: Action()
