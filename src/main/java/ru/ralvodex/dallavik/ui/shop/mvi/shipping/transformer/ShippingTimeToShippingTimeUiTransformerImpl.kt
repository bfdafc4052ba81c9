/*
 * Builds the time-slot UI value by formatting a ShippingTime's start and end with one shared
 * TIME_FORMAT_HOURS_MINUTES formatter and joining them as "start - end". The original ShippingTime
 * is kept alongside that text in the result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.ui.core.utils.TIME_FORMAT_HOURS_MINUTES
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen

class ShippingTimeToShippingTimeUiTransformerImpl @Inject constructor() :
    ShippingTimeToShippingTimeUiTransformer {

    private val timeFormatter = TIME_FORMAT_HOURS_MINUTES

    override fun invoke(time: ShippingTime): ShippingScreen.ShippingTimeUi {
        val start = timeFormatter.format(time.start)
        val end = timeFormatter.format(time.end)
        return ShippingScreen.ShippingTimeUi(time, "$start - $end")
    }
}
