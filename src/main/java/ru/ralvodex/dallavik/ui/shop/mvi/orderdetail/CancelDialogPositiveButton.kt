/*
 * Payload-free Action singleton, so each send is indistinguishable from another.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object CancelDialogPositiveButton : Action()
