/*
 * Each load registers a Picasso target in targetHolder and starts Picasso.load(url).into(target).
 * The target removes itself when Picasso reports a bitmap or a failure, then calls DivKit's
 * callback. Picasso's LoadedFrom is mapped to DivKit's BitmapSource, so DivKit learns whether the
 * bitmap came from memory, disk or network. Placeholders are ignored.
 */
package ru.ralvodex.dallavik.ui.core.divkit

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.jalletor.PicassoRequestReference
import app.jalletor.PicassoTargetReference
import com.squareup.picasso.Picasso
import com.yandex.div.core.images.BitmapSource
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import java.io.ByteArrayOutputStream

/**
 * DivKit's images, loaded with Picasso. Picasso keeps its targets only weakly, so the running ones
 * stay in [targetHolder] until they finish or are cancelled.
 */
class PicassoDivImageLoader : DivImageLoader {

    /**
     * Picasso.get() runs on the first load, not when the loader is built, and lazy's default lock
     * makes every later load reuse that one instance.
     */
    val picassoLazy: Lazy<Picasso> = lazy { Picasso.get() }

    val targetHolder = TargetHolder<com.squareup.picasso.Target>()

    override fun loadImage(imageUrl: String, callback: DivImageDownloadCallback): LoadReference {
        val target = PicassoRequestTarget(Uri.parse(imageUrl), callback)
        // Picasso may call onBitmapLoaded from inside into when the bitmap is already in its
        // memory cache, so the target is added first. Otherwise removeTarget would run before
        // addTarget and leave the target held.
        targetHolder.addTarget(target)
        picassoLazy.value.load(imageUrl).into(target)
        return PicassoRequestReference(this, target)
    }

    override fun loadImageBytes(imageUrl: String, callback: DivImageDownloadCallback): LoadReference {
        val target = PicassoDrawableTarget(Uri.parse(imageUrl), callback)
        targetHolder.addTarget(target)
        picassoLazy.value.load(imageUrl).into(target)
        return PicassoTargetReference(this, target)
    }

    /**
     * The when has no else branch, so a new LoadedFrom value would stop this from compiling until
     * it is mapped.
     */
    private fun Picasso.LoadedFrom.toBitmapSource(): BitmapSource = when (this) {
        Picasso.LoadedFrom.MEMORY -> BitmapSource.MEMORY
        Picasso.LoadedFrom.DISK -> BitmapSource.DISK
        Picasso.LoadedFrom.NETWORK -> BitmapSource.NETWORK
    }

    /**
     * Hands the loaded bitmap to DivKit.
     */
    inner class PicassoRequestTarget(
        private val uri: Uri,
        private val callback: DivImageDownloadCallback
    ) : com.squareup.picasso.Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            targetHolder.removeTarget(this)
            // The bytes are null, so loadImage hands DivKit the bitmap alone.
            callback.onSuccess(CachedBitmap(bitmap, uri, null, from.toBitmapSource()))
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            targetHolder.removeTarget(this)
            callback.onError()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
    }

    /**
     * Hands the loaded bitmap to DivKit together with its PNG bytes.
     */
    inner class PicassoDrawableTarget(
        private val uri: Uri,
        private val callback: DivImageDownloadCallback
    ) : com.squareup.picasso.Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            targetHolder.removeTarget(this)
            // The bitmap Picasso delivered is given to DivKit unchanged, with its PNG encoding
            // alongside.
            val bytes = ByteArrayOutputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            }
            callback.onSuccess(CachedBitmap(bitmap, uri, bytes, from.toBitmapSource()))
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            targetHolder.removeTarget(this)
            callback.onError()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
    }
}
