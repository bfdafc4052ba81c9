/*
 * Formats a balance string on a text view so the part before the first comma is bold in one
 * typeface and the rest is normal in a thin one.
 */
@file:JvmName("UtilsKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.google.android.material.textview.MaterialTextView

internal fun MaterialTextView.setBalance(balance: String) {
    val rubles = balance.split(',')
    val builder = SpannableStringBuilder()

    val stringToBreak = TypefaceSpan("museo_sans_cyrl")
    val stringToKeep = TypefaceSpan("museo_sans_cyrl_thin_font")
    val boldSpan = StyleSpan(Typeface.BOLD)
    val normalSpan = StyleSpan(Typeface.NORMAL)

    // With a comma, "1 250,50" becomes "1 250" in the bold face and ",50" in the thin one. Any
    // parts after a second comma are dropped.
    if (rubles.size > 1) {
        val toBreake = SpannableString(rubles.first())
        toBreake.setSpan(stringToBreak, 0, toBreake.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        toBreake.setSpan(boldSpan, 0, toBreake.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(toBreake)

        val toKeep = SpannableString(",${rubles[1]}")
        toKeep.setSpan(stringToKeep, 0, toKeep.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        toKeep.setSpan(normalSpan, 0, toKeep.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(toKeep)
    } else {
        val toKeep = SpannableString(rubles.first())
        toKeep.setSpan(stringToKeep, 0, toKeep.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        toKeep.setSpan(normalSpan, 0, toKeep.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(toKeep)
    }
    text = builder
}
