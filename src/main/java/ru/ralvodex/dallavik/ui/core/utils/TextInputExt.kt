/*
 * Marks a text field as required by appending a colored " *" to its hint.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.markRequired(color: Int) {
    hint = hint?.markRequiredText(color)
}

fun CharSequence.markRequiredText(color: Int): CharSequence {
    return SpannableStringBuilder().apply {
        append(this@markRequiredText)
        val started = length
        append(" *")
        // The color span covers only the appended " *", and wrapping the builder in SpannedString
        // returns an immutable copy.
        setSpan(ForegroundColorSpan(color), started, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }.let { SpannedString(it) }
}
