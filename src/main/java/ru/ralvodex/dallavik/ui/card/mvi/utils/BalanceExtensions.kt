/*
 * Converts between decimal separators and formats bonus and balance numbers as spanned text.
 * formatTransfersBonuses uses a plural resource for whole values and otherwise falls back to
 * formatAnyBalance with a suffix string. formatAnyBalance shrinks its last three characters, and
 * formatBalance enlarges the integer part.
 */
package ru.ralvodex.dallavik.ui.card.mvi.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import java.text.DecimalFormat
import kotlin.math.roundToInt
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney

/**
 * Swaps every comma for a dot, so "1,5" becomes "1.5"; formatDecimalPointView below does the
 * reverse.
 */
fun String.formatDecimalPoint() = replace(',', '.')

fun String.formatDecimalPointView() = replace('.', ',')

fun String.formatTransfersBonuses(resourceReader: ResourceReader): String {
    // Unparsable input becomes 0f, including "1,5", because toFloatOrNull does not accept a comma.
    val floatBonuses = this.toFloatOrNull() ?: 0f
    val intBonuses = floatBonuses.roundToInt()
    // A value of 2.0 equals its rounded value and takes the plural branch with count 2; 2.5 does
    // not, so it is formatted with two decimals plus the decimal title.
    return if (floatBonuses == intBonuses.toFloat())
        resourceReader.getQuantityString(R.plurals.transfer_bonuses_confirm_amount_title_plurals, intBonuses)
    else {
        val valueFormatted = floatBonuses.formatAnyBalance()
        "$valueFormatted${resourceReader.getString(R.string.transfer_bonuses_confirm_amount_title_decimal)}"
    }
}

fun Float.formatAnyBalance(): CharSequence {
    val amountFloorMax2Digits = SpannableStringBuilder()
    val decimalFormat = DecimalFormat("##0.00")
    // The pattern "##0.00" always gives two fraction digits and at least one integer digit, so 3f
    // gives "3.00" or "3,00" depending on the locale.
    val valueFormatted = decimalFormat.format(this)
    val currentDelimiterSign = valueFormatted
        .formatAsMoney()
        .split(',', '.')
    amountFloorMax2Digits
        .append("${currentDelimiterSign[0]},${currentDelimiterSign[1].take(2)}")
    amountFloorMax2Digits
        .setSpan(RelativeSizeSpan(0.63f), amountFloorMax2Digits.length - 3, amountFloorMax2Digits.length, 0)

    return SpannableString.valueOf(amountFloorMax2Digits)
}

/**
 * Input with neither ',' nor '.' returns an empty string. Otherwise "150.75" becomes "150,75" with
 * "150" at 1.5x size. The span covers the integer part, whatever the number of fraction
 * digits.
 */
fun String.formatBalance(): CharSequence {
    val ticketsBalance = SpannableStringBuilder()
    val futureDelimiterSign = split(',', '.')
    return if (futureDelimiterSign.size > 1) {
        // Digits beyond two are dropped, not rounded: "1.999" gives "1,99".
        ticketsBalance.append("${futureDelimiterSign[0]},${futureDelimiterSign[1].take(2)}")
        ticketsBalance.setSpan(RelativeSizeSpan(1.5f), 0, futureDelimiterSign[0].length, 0)
        SpannableString.valueOf(ticketsBalance)
    } else {
        ""
    }
}
