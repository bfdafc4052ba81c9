/*
 * A singleton Action with no payload, so it can be matched by identity or by type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object PaymentMethodsDialogDismissed: Action()
