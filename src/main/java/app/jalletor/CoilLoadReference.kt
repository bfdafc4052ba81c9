/*
 * Ties a Coil request to a DivKit LoadReference: cancel disposes the request, then removes its
 * target from the loader's target holder.
 */
package app.jalletor

import coil.request.Disposable
import com.yandex.div.core.images.LoadReference
import ru.ralvodex.dallavik.ui.core.divkit.CoilDivImageLoader

class CoilLoadReference(
    val disposable: Disposable,
    val imageLoader: CoilDivImageLoader,
    val target: CoilDivImageLoader.CoilTarget
) : LoadReference {
    override fun cancel() {
        disposable.dispose()
        imageLoader.targetHolder.removeTarget(target)
    }
}
