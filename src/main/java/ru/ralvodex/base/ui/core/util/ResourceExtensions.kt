/*
 * Helpers that read colors through ResourcesCompat and flag narrow displays.
 */
package ru.ralvodex.base.ui.core.util

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

fun Resources.getColorCompat(
    @ColorRes colorRes: Int,
    theme: Resources.Theme? = null
) = ResourcesCompat.getColor(this, colorRes, theme)

fun Resources.isSmallDisplayWidth(): Boolean {
    // Compares raw pixels, not dp; a width of exactly 720 counts as small.
    return this.displayMetrics.widthPixels <= MINIMAL_DEVICE_WIDTH
}

const val MINIMAL_DEVICE_WIDTH = 720
