/*
 * Builds a barcode bitmap for the given content. It reuses a PNG in the renderer's cache
 * directory, named after the content, or encodes a new one with ZXing and saves it there. A cached
 * file that cannot be decoded yields null.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import ru.ralvodex.dallavik.ui.core.tickets.toBitmap
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRendererImpl
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Callable

class BarcodeBitmapCallable(
        private val format: BarcodeFormat,
        private val content: String,
        private val renderer: BarcodeRendererImpl,
        private val width : Int,
        private val height : Int) : Callable<Bitmap?> {
    override fun call(): Bitmap? {
        var cachedContent = content
        // EAN-13 content under 12 characters gets one trailing zero, so "12345" becomes "123450".
        if (format == BarcodeFormat.EAN_13 && cachedContent.length < 12) {
            cachedContent = "$cachedContent" + "0"
        }
        // Format and size are not part of the file name, so the same content reuses its PNG for
        // any size.
        val file = File(renderer.context.cacheDir.toString() + "/" + cachedContent + ".png")

        val bitmap: Bitmap? = if (file.exists()) {
            BitmapFactory.decodeFile(file.path)
        } else {
            // Margin 0 drops the quiet zone ZXing adds by default.
            val matrix = MultiFormatWriter().encode(cachedContent, format, width, height, mapOf(EncodeHintType.MARGIN to 0))
            val bitmap = matrix.toBitmap()
            try {
                val out: OutputStream = FileOutputStream(file)
                out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100 , it) }
            } catch (e: IOException) {
                Timber.e(e)
            }
            bitmap
        }
        return bitmap
    }

}
