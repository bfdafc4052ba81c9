package ru.ralvodex.dallavik.ui.core.utils

import android.os.Build
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Always two fraction digits, grouped by spaces, so 1234.5 gives "1 234,50".
 */
val moneyFormatter: DecimalFormat = run {
    val dfs = DecimalFormatSymbols()
    dfs.groupingSeparator = ' '
    dfs.decimalSeparator = ','
    DecimalFormat("###,##0.00", dfs)
}

/**
 * Up to two fraction digits with trailing zeros dropped, so 1234.5 gives "1 234,5" and 1234.0
 * gives "1 234".
 */
val moneyFormatterNoFraction: DecimalFormat = run {
    val dfs = DecimalFormatSymbols()
    dfs.groupingSeparator = ' '
    dfs.decimalSeparator = ','
    DecimalFormat("###,##0.##", dfs)
}


/**
 * Отформатировать число как валюту в формате для отображения на экранах.
 *
 * Formats 12345678.5678 as 12 345 678,57
 */
fun Number.formatAsMoney(): String =
        moneyFormatter.format(this.toDouble())

/**
 * toInt truncates toward zero and abs covers negatives, so -3.5F has a fraction of 0.5.
 */
fun Float.formatAsMoney(includeFraction: Boolean = true): String {
    val intPart = toInt()
    val fractionPart = abs(this - intPart)
    // The fraction is dropped only when includeFraction is false and the value is within 0.01 of a
    // whole number. 12.004F gives "12", while 12.5F still gives "12,50".
    val needsFraction = fractionPart >= 0.01F || includeFraction
    return (if (needsFraction) moneyFormatter else moneyFormatterNoFraction).format(this)
}

/**
 * Formats a decimal string with ' ' as the grouping separator and ',' as the decimal separator,
 * keeping at most two digits after the separator (the rest is cut off).
 *
 * Returns "0" when the string is not a number.
 * */
fun String.formatAsMoney() : String {
    try {
        // Use ',' as the separator character
        val stringPrice = StringBuilder(this.length + 2)
        stringPrice.append(this.replace('.', ','))

        /** position of the last comma, or -1 */
        val indexComma = stringPrice.lastIndexOf(',')

        /** number of characters after the comma */
        val afterComma = stringPrice.length - 1 - indexComma

        // if after the comma all zeros - let's cut off the comma and the fractional part
        var isZeros = true
        // When there is no comma this scans the whole string, but the indexComma check below
        // ignores the result.
        for(i in (indexComma+1) until stringPrice.length){
            if(stringPrice[i] != '0'){
                isZeros = false
                break
            }
        }
        if(isZeros && indexComma >= 0) {
            stringPrice.delete(indexComma, stringPrice.length)
        }

        // keep at most two digits after the separator
        if(indexComma != -1 && indexComma + 3 <= stringPrice.length) {
            // Extra digits are cut off, not rounded: "12,345" becomes "12,34".
            stringPrice.delete(indexComma + 3, stringPrice.length)
        }

        /** US currency formatter without a currency symbol, with ' ' and ',' separators */
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val symbols = DecimalFormatSymbols()
        symbols.currencySymbol = ""
        symbols.groupingSeparator = ' '
        // from API 34 the currency format groups with the monetary separator, which would otherwise
        // stay the locale's (',' in English)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) symbols.monetaryGroupingSeparator = ' '
        symbols.monetaryDecimalSeparator = ','
        (formatter as DecimalFormat).decimalFormatSymbols = symbols

        val currency = formatter.format(stringPrice.toString().replace(',', '.').toDouble()).trim()
        val result = StringBuilder(currency)
        if(indexComma != -1 && afterComma < 2) {
            repeat(2 - afterComma) {
                if(afterComma == 1 && indexComma == 1 && !stringPrice.contains(".") && !stringPrice.contains(",") || result.length > stringPrice.length){
                    // пропускаем
                }else {
                    result.append("0")
                }
            }
        }

        return result.toString()

    } catch (ex: NumberFormatException) {
        return "0"
    }

}
