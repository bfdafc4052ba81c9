/*
 * Vets each edit to the bonus amount field: it builds the text the edit would produce, formats it,
 * and then drops the insert, keeps it, or rewrites a typed separator as a comma.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views

import android.text.InputFilter
import android.text.Spanned
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatDecimalPointView

class BonusInputTextFilter: InputFilter {
    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        destination: Spanned?,
        destinationStart: Int,
        destinationEnd: Int
    ): CharSequence {
        // The check is made on the current text with the typed characters put in place of the
        // replaced range.
        val input = destination.toString()
            .replaceRange(destinationStart, destinationEnd, source?.subSequence(sourceStart, sourceEnd) ?: "")
        val formattedDecimal = input.formatDecimalPointView()

        return when {
            // Over six integer digits or over two after the comma drops the insert.
            formattedDecimal.sizeIntPart() > 6 -> if (formattedDecimal.last() == ',') "," else ""
            formattedDecimal.sizeDecimalPart() > 2 -> ""
            //no zeros at the front
            source == "0" -> if (formattedDecimal == "00") "" else "0"
            (source == "." || source == ",") && formattedDecimal.count { it == ',' } > 1 -> ""
            // A lone separator becomes "0," so the value never starts with a comma.
            source == "."  -> if (formattedDecimal == ",") "0," else ","
            source == ","  -> if (formattedDecimal == ",") "0," else ","
            else -> source ?: ""
        }
    }
}

/**
 * Text that contains a comma does not parse as an Int, so it yields 0.
 */
private fun String.sizeIntPart() = this.toIntOrNull()?.toString()?.length ?: 0
/**
 * Counts the characters after the first comma; "1,50" gives 2.
 */
private fun String.sizeDecimalPart() = this.fold(Pair(false, 0)) { (hasComma, size), c ->
    Pair(c == ',' || hasComma, if (hasComma) size + 1 else size)
}.second
