/*
 * Turns quantity text into BigDecimal through one preconfigured DecimalFormat and logs failures.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import javax.inject.Inject

import timber.log.Timber

/**
 * Разбирает количество товара с точкой в качестве десятичного разделителя
 */
class QuantityFormatterImpl @Inject constructor(): QuantityFormatter {

    private val format: DecimalFormat = (DecimalFormat("##0.00", DecimalFormatSymbols().apply { decimalSeparator = '.' })).apply {
        // Makes parse return a BigDecimal, which the cast below relies on.
        isParseBigDecimal = true
        // The fraction digit limits shape formatting only, so parsing keeps every digit.
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        isGroupingUsed = false
    }

    /**
     * @return null если формат неправильный
     */
    override fun invoke(value: String): BigDecimal? {
        // parse(String) stops at the first non-numeric character, so "2.5kg" gives 2.5. It throws
        // only when the text does not start with a number.
        val quantity = try {
            format.parse(value) as BigDecimal
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        return quantity
    }
}
