/*
 * Zero-argument callback that pushes event code 10015, paired with Unit, into the bucket
 * controller's eventsRelay.
 */
package app.events2

import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController

class BucketEventAction(
    val controller: FirstStepProductBucketController
) : Function0<Unit> {
    override fun invoke() { controller.eventsRelay.accept(10015 to Unit) }
}
