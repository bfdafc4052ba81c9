package ru.ralvodex.dallavik.ui.core

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable drawn into a bitmap at its intrinsic size, or null when it cannot be loaded.
 */
fun getBitmap(context: Context, @DrawableRes drawableRes: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
    return drawable.toBitmap(width, height)
}
