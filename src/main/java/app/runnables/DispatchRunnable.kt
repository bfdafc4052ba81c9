/*
 * Runs one of three actions chosen by kind, casting target and argument to the types that action
 * needs. Kind 0 installs a provider in a deferred provider once and hands it to the waiting
 * handler; kind 1 passes a location to x.a; every other kind may send a slide event and then hides
 * the loader.
 */
package app.runnables

import android.support.v4.media.p_2
import androidx.core.view.isVisible
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.huawei.hms.location.HWLocation
import com.huawei.hms.locationSdk.x
import ru.ralvodex.dallavik.domain.entities.stories.Story
import story.SlideController

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val deferredProvider = target as DeferredProvider
                val provider = argument as Provider<Any?>
                // A second run on the same deferred provider throws, because its delegate is no
                // longer the empty placeholder.
                if (deferredProvider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var handler: Deferred.DeferredHandler<Any?>
                // Handler and delegate are swapped under the provider's lock, and the handler is
                // called only after the lock is released.
                synchronized(deferredProvider) {
                    handler = deferredProvider.handler
                    deferredProvider.handler = null
                    deferredProvider.delegate = provider
                }
                handler.handle(provider)
            }
            1 -> {
                x.a(target as x, argument as HWLocation)
            }
            else -> {
                val slide = target as Story.Slide
                val controller = argument as SlideController

                val id = slide.id
                // A slide without an id sends no event, but the loader is hidden in both cases.
                if (id != null) {
                    val relay = controller.eventsRelay
                    p_2.d(id.toInt(), 10001, relay)
                }
                controller.binding.screenLoader.isVisible = false
            }
        }
    }
}
