// Stand-in for DivKit (com.yandex.div), which no registry serves:
// the image loader that an app gives DivKit, and what it reports back.
package com.yandex.div.core.images

import android.graphics.Bitmap
import android.net.Uri

interface DivImageLoader {
    /** Loads the picture at [imageUrl] and reports it to [callback]. */
    fun loadImage(imageUrl: String, callback: DivImageDownloadCallback): LoadReference

    /** Loads the raw bytes at [imageUrl] (e.g. an animated image) and reports them to [callback]. */
    fun loadImageBytes(imageUrl: String, callback: DivImageDownloadCallback): LoadReference
}

open class DivImageDownloadCallback {
    open fun onSuccess(cachedBitmap: CachedBitmap) {}

    open fun onError() {}
}

/** Where a loaded bitmap came from. */
enum class BitmapSource { NETWORK, DISK, MEMORY }

class CachedBitmap @JvmOverloads constructor(
    val bitmap: Bitmap,
    val imageUrl: Uri?,
    val bytes: ByteArray? = null,
    val from: BitmapSource = BitmapSource.NETWORK
)
