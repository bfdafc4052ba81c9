/*
 * A singleton Action with no fields, separate from the negative-button and dismissal actions.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ShippingMethodErrorDialogPositiveButton: Action()
