/*
 * Zero-argument function object that, when invoked, pushes event code 10048 paired with Unit into
 * the controller's eventsRelay.
 */
package app.intents

import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BucketAltEventEmitter(val controller: SecondStepProductBucketController) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return controller.eventsRelay.accept(10048 to Unit)
    }
}
