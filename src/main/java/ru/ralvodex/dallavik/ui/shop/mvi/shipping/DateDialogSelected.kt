/*
 * Action wrapping one ShippingDateUi, the type toEvent indexes into labels.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

data class DateDialogSelected(val date: ShippingScreen.ShippingDateUi) : Action()
