/*
 * Builds the shipping-date UI value for a LocalDate: the date is passed through unchanged, and its
 * display name comes from the shared DATE_FORMAT_MONTH_TEXT formatter, which is applied anew on
 * each call.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer

import javax.inject.Inject
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.core.utils.DATE_FORMAT_MONTH_TEXT
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen

class LocalDateToShippingDateUiTransformerImpl @Inject constructor() : LocalDateToShippingDateUiTransformer {

    private val dateFormatter = DATE_FORMAT_MONTH_TEXT

    override fun invoke(date: LocalDate): ShippingScreen.ShippingDateUi =
        ShippingScreen.ShippingDateUi(
            date = date,
            name = dateFormatter.format(date)
        )
}
