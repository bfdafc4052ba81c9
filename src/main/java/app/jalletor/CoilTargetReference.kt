/*
 * Cancels a Coil drawable load for DivKit by disposing the request, then removing the drawable
 * target from the loader's target holder.
 */
package app.jalletor

import coil.request.Disposable
import com.yandex.div.core.images.LoadReference
import ru.ralvodex.dallavik.ui.core.divkit.CoilDivImageLoader

class CoilTargetReference(
    val disposable: Disposable,
    val imageLoader: CoilDivImageLoader,
    val target: CoilDivImageLoader.CoilDrawableTarget
) : LoadReference {
    override fun cancel() {
        disposable.dispose()
        imageLoader.targetHolder.removeTarget(target)
    }
}
