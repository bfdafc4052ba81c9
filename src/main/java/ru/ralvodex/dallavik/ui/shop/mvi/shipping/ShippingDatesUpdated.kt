/*
 * An Action carrying a list of date items and, keyed by LocalDate, the time items for each date.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import org.threeten.bp.LocalDate

data class ShippingDatesUpdated(
    val dates: List<ShippingScreen.ShippingDateUi>,
    val times: Map<LocalDate, List<ShippingScreen.ShippingTimeUi>>
) : Action()
