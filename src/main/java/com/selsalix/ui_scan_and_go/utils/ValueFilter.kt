package com.selsalix.ui_scan_and_go.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Accepts unsigned decimals only; this class adds the cap of two digits after the dot.
 */
class ValueFilter : DigitsKeyListener(false, true) {

    private val maxFractionDigits = 2

    override fun filter(
        originalSource: CharSequence,
        originalStart: Int,
        originalEnd: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {

        // A null result from super means the input is accepted unchanged; otherwise its filtered
        // text is used from index 0.
        val result = super.filter(originalSource, originalStart, originalEnd, dest, dstart, dend)

        val source = result ?: originalSource
        val start = if (result != null) 0 else originalStart
        val end = result?.length ?: originalEnd

        val len = end - start
        // Nothing is being inserted, as with a deletion, so there is no fraction to check.
        if (len == 0) {
            return source
        }

        val dlen = dest.length

        // Find the position of the decimal .
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of decimal will be too high
                val decimalPart = dlen - (i + 1) + len - (dend - dstart)
                return if (decimalPart <= maxFractionDigits)
                    SpannableStringBuilder(source, start, end)
                else
                    ""
            }
        }

        for (i in start until end) {
            if (source[i] == '.') {
                // being here means, dot has been inserted
                // check if the amount of decimal will be too high
                val fractionDigits = end - (i + 1) + (dlen - dend)
                return if (fractionDigits > maxFractionDigits) ""
                else
                    SpannableStringBuilder(source, start, end)
            }
        }

        return SpannableStringBuilder(source, start, end)
    }

}
