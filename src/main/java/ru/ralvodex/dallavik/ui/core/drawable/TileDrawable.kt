/*
 * Paints a repeating image over the whole canvas: the constructor converts the drawable to a
 * bitmap once and wraps it in a BitmapShader tiled the same way on both axes, and alpha and color
 * filter go to the shared Paint.
 */
package ru.ralvodex.dallavik.ui.core.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class TileDrawable(drawable: Drawable,
                   tileMode: Shader.TileMode) : Drawable() {
    private val paint: Paint = Paint()

    init {
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else {
            // Other drawables are rendered once at their intrinsic size, which must be positive
            // for createBitmap.
            bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
        paint.shader = BitmapShader(bitmap, tileMode, tileMode)
    }

    override fun draw(canvas: Canvas) {
        // drawPaint fills the current clip, not the drawable's bounds.
        canvas.drawPaint(paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
