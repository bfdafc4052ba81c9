/*
 * Resolves a color resource through the view's context and sets it as the text color.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorByRes(@ColorRes res: Int) = setTextColor(ContextCompat.getColor(context, res))
