/*
 * Each load wraps the URL's Uri and DivKit's callback in a target, registers it in targetHolder
 * and enqueues a Coil request that renders into it. When Coil reports success or error, the target
 * first leaves targetHolder and then calls DivKit's callback. The reference returned to DivKit
 * carries the request's Disposable, this loader and the target.
 */
package ru.ralvodex.dallavik.ui.core.divkit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import app.jalletor.CoilLoadReference
import app.jalletor.CoilTargetReference
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import java.io.ByteArrayOutputStream

/**
 * DivKit's images, loaded with Coil. A loaded image is handed to DivKit as a bitmap; for
 * loadImageBytes also as PNG bytes.
 */
class CoilDivImageLoader(context: Context) : DivImageLoader {

    /**
     * Falls back to the given context when applicationContext is null, and both the request
     * builder and Coil's image loader use this one context.
     */
    private val appContext = context.applicationContext ?: context

    val targetHolder = TargetHolder<Target>()

    override fun loadImage(imageUrl: String, callback: DivImageDownloadCallback): LoadReference {
        val target = CoilTarget(Uri.parse(imageUrl), callback)
        val disposable = enqueue(imageUrl, target)
        return CoilLoadReference(disposable, this, target)
    }

    override fun loadImageBytes(imageUrl: String, callback: DivImageDownloadCallback): LoadReference {
        val target = CoilDrawableTarget(Uri.parse(imageUrl), callback)
        val disposable = enqueue(imageUrl, target)
        return CoilTargetReference(disposable, this, target)
    }

    /**
     * The target is added before the request is enqueued, so it is already held when a callback
     * removes it. In the other order, a callback arriving first would remove nothing, and the
     * later add would leave the target held.
     */
    private fun enqueue(imageUrl: String, target: Target): coil.request.Disposable {
        targetHolder.addTarget(target)
        val request = ImageRequest.Builder(appContext)
            .data(imageUrl)
            // DivKit draws the bitmaps itself, so they must stay readable by software.
            .allowHardware(false)
            .target(target)
            .build()
        return Coil.imageLoader(appContext).enqueue(request)
    }

    /**
     * toBitmap needs a positive size, so an intrinsic width or height of 0 or less becomes 1 in
     * that dimension: a drawable of 40 by -1 gives a bitmap of 40 by 1.
     */
    private fun Drawable.asBitmap(): Bitmap = toBitmap(
        intrinsicWidth.takeIf { it > 0 } ?: 1,
        intrinsicHeight.takeIf { it > 0 } ?: 1
    )

    /**
     * Hands the loaded image to DivKit as a bitmap.
     */
    inner class CoilTarget(
        private val uri: Uri,
        private val callback: DivImageDownloadCallback
    ) : Target {
        override fun onStart(placeholder: Drawable?) = Unit

        override fun onSuccess(result: Drawable) {
            targetHolder.removeTarget(this)
            callback.onSuccess(CachedBitmap(result.asBitmap(), uri))
        }

        override fun onError(error: Drawable?) {
            targetHolder.removeTarget(this)
            callback.onError()
        }
    }

    /**
     * Hands the loaded image to DivKit as a bitmap together with its PNG bytes.
     */
    inner class CoilDrawableTarget(
        private val uri: Uri,
        private val callback: DivImageDownloadCallback
    ) : Target {
        override fun onStart(placeholder: Drawable?) = Unit

        override fun onSuccess(result: Drawable) {
            targetHolder.removeTarget(this)
            val bitmap = result.asBitmap()
            // PNG ignores the quality argument because it is lossless, so these bytes encode
            // exactly the bitmap that is handed to DivKit alongside them.
            val bytes = ByteArrayOutputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            }
            callback.onSuccess(CachedBitmap(bitmap, uri, bytes))
        }

        override fun onError(error: Drawable?) {
            targetHolder.removeTarget(this)
            callback.onError()
        }
    }
}
