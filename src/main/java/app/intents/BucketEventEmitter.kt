/*
 * Zero-argument function object that, each time it is invoked, sends event code 10047 with Unit
 * through the controller's eventsRelay.
 */
package app.intents

import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BucketEventEmitter(val controller: SecondStepProductBucketController) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return controller.eventsRelay.accept(10047 to Unit)
    }
}
