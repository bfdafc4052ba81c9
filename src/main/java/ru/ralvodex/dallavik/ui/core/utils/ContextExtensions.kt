/*
 * Small Context helpers for resolving theme colors, getting an inflater, starting activities and
 * reading color resources.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorFromAttribute(@AttrRes attr: Int): Int {
    val a = obtainStyledAttributes(null, intArrayOf(attr), 0, 0)
    // Returns 0 when the theme does not define the attribute, and recycles the TypedArray after
    // reading it.
    return a.getColor(0, 0).also { a.recycle() }
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.startActivitySafe(intent: Intent) {
    // When no activity resolves the intent, nothing happens and no error is reported.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

@ColorInt
fun Context.toColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
