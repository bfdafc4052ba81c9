/*
 * Holds a snack ready for display: colors, message, icon URL, a right-hand drawable and an
 * optional typed click action.
 */
package ru.ralvodex.dallavik.ui.core.common

import androidx.annotation.DrawableRes

import ru.ralvodex.dallavik.domain.entities.wallet.Snack

class UiSnack(
    val id: Int,
    val color: String?,
    val bgColor: String?,
    val message: CharSequence?,
    val iconUrl: String?,
    @DrawableRes
    val rightIcon: Int?,
    val action: Pair<Snack.SnackParams.Type, String>?
)
