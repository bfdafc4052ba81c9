/*
 * A payload-free singleton Action; its object declaration gives exactly one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object RatingDialogDismiss: Action()
