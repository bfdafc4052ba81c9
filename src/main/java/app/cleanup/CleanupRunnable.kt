/*
 * Performs one of four teardown actions chosen by id, after casting arg to the type that action
 * needs. Any id other than 0, 1 or 2 treats arg as a no-argument function, invokes it and discards
 * its result.
 */
package app.cleanup

import com.bluelinelabs.conductor.Router
import com.journeyapps.barcodescanner.CameraPreview
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.ReleaseUtils

class CleanupRunnable(private val arg: Any, private val id: Int) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                (arg as Router).i()
            }
            1 -> {
                arg as CameraPreview.c
                CameraPreview.a(arg.`this$0`)
            }
            2 -> {
                arg as Div2View
                ReleaseUtils.releaseAndRemoveChildren(arg, arg)
            }
            else -> {
                arg as Function0<*>
                arg.invoke()
            }
        }
    }
}
