/*
 * Cancels a Picasso load for DivKit: cancel gets Picasso from the loader's picassoLazy, cancels
 * the request for the target, then unregisters the target.
 */
package app.jalletor

import com.yandex.div.core.images.LoadReference
import ru.ralvodex.dallavik.ui.core.divkit.PicassoDivImageLoader

class PicassoRequestReference(
    val imageLoader: PicassoDivImageLoader,
    val target: PicassoDivImageLoader.PicassoRequestTarget
) : LoadReference {
    override fun cancel() {
        imageLoader.picassoLazy.value.cancelRequest(target)
        imageLoader.targetHolder.removeTarget(target)
    }
}
