/*
 * A payload-free singleton Action that is separate from the positive-button and dismissal actions.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ShippingMethodErrorDialogNegativeButton: Action()
