package ru.ralvodex.dallavik.ui.core.utils

import android.graphics.Bitmap
import androidx.annotation.DimenRes
import com.google.zxing.BarcodeFormat
import io.reactivex.Single

/**
 * Width and height are dimension resource ids, not pixels; implementations resolve them.
 */
interface BarcodeRenderer {
    /**
     * Рендерит пустой bitmap заданного размера
     */
    fun renderEmpty(@DimenRes barcodeWidth: Int, @DimenRes barcodeHeight: Int): Bitmap

    /**
     * Рендерит bitmap штрихкода в заданном формате с заданным контентом
     */
    fun render(format: BarcodeFormat, @DimenRes barcodeWidth: Int, @DimenRes barcodeHeight: Int, code: String): Single<Bitmap>
}
