/*
 * Derives a default bottom-sheet dialog height from the screen height.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog

import android.app.Activity

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

import util.getScreenHeight

/**
 * A 2000 px screen with R.dimen.dp108 at 300 px yields 1700 px.
 */
fun Activity.getDefaultBottomSheetDialogHeight() = getScreenHeight() - resources.getDimensionPixelSize(R.dimen.dp108)
