/*
 * Turns text into a barcode bitmap with ZXing, or makes a blank bitmap sized from the same
 * dimension resources. Sizes are converted to pixels through the application context. Encoding and
 * pixel filling run on the computation scheduler, and the result is delivered on the UI scheduler.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.core.util.AppSchedulers

class BarcodeRendererImpl @Inject constructor(@ApplicationContext internal val context: Context, private val appSchedulers: AppSchedulers) : BarcodeRenderer {
    override fun render(format: BarcodeFormat, barcodeWidth: Int, barcodeHeight: Int, code: String): Single<Bitmap> {
        // Pixel sizes are resolved when render is called, before anyone subscribes.
        val height = context.resources.getDimensionPixelSize(barcodeHeight)
        val width = context.resources.getDimensionPixelSize(barcodeWidth)

        return Single
                .fromCallable {
                    // An encoding failure thrown here reaches subscribers as the Single's error
                    // instead of escaping to the caller.
                    val matrix = MultiFormatWriter().encode(code, format, width, height)
                    // The bitmap is sized from the matrix, so each matrix cell maps to exactly one
                    // pixel.
                    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
                    for (x in 0 until matrix.width) {
                        for (y in 0 until matrix.height) {
                            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                        }
                    }
                    bitmap
                }
                .subscribeOn(appSchedulers.computation)
                .observeOn(appSchedulers.ui)
    }

    override fun renderEmpty(barcodeWidth: Int, barcodeHeight: Int): Bitmap {
        val width = context.resources.getDimensionPixelSize(barcodeWidth)
        val height = context.resources.getDimensionPixelSize(barcodeHeight)

        // A new ARGB_8888 bitmap is fully transparent, and a zero width or height from the
        // resources makes createBitmap throw.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }
}
