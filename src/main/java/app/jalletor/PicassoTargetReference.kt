/*
 * Cancels a Picasso drawable load for DivKit by canceling the target's request through
 * picassoLazy, then removing the target from the holder.
 */
package app.jalletor

import com.yandex.div.core.images.LoadReference
import ru.ralvodex.dallavik.ui.core.divkit.PicassoDivImageLoader

class PicassoTargetReference(
    val imageLoader: PicassoDivImageLoader,
    val target: PicassoDivImageLoader.PicassoDrawableTarget
) : LoadReference {
    override fun cancel() {
        imageLoader.picassoLazy.value.cancelRequest(target)
        imageLoader.targetHolder.removeTarget(target)
    }
}
