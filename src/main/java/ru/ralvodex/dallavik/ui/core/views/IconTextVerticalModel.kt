/*
 * Holds the text and drawable resource id that IconTextVertical displays.
 */
package ru.ralvodex.dallavik.ui.core.views

import androidx.annotation.DrawableRes

data class IconTextVerticalModel(
    val text: CharSequence,
    @DrawableRes val iconId: Int
)
