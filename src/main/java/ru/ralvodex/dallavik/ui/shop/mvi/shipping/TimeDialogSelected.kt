/*
 * Action with the picked time slot; its reduction stores the slot and then revalidates.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

data class TimeDialogSelected(val time: ShippingScreen.ShippingTimeUi) : Action()
