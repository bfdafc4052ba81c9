/*
 * Turns a ZXing BitMatrix into a same-sized ARGB_8888 Bitmap, with set bits as black pixels and
 * clear bits as white.
 */
package ru.ralvodex.dallavik.ui.core.tickets

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

/**
 * Converts [BitMatrix] to an Android Bitmap.
 */
fun BitMatrix.toBitmap(): Bitmap {
    val black = Color.BLACK
    val white = Color.WHITE
    val width = width
    val height = height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        // The array is row-major. For example, (x=2, y=1) in a 10-wide matrix lands at index 12.
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (get(x, y)) black else white
        }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmap
}
