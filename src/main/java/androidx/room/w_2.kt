/*
 * When run, the integer a picks one of five actions on b. The choices are reporting a transaction
 * statement to a query callback, conditionally calling FirebaseMessaging's g, finishing a capture
 * screen, showing a permissions dialog, or hiding a loader.
 */
package androidx.room

import android.util.Log
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.journeyapps.barcodescanner.CaptureManager
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import story.pager.SlidePagerController

// Runs one of several unrelated tasks on [b], chosen by [a].
class w_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val c = b as c0
                val list = emptyList<Any>()
                // The fixed text and the empty bind list are passed as a statement with no
                // arguments.
                c.b.onQuery("TRANSACTION SUCCESSFUL", list)
            }
            1 -> {
                val messaging = b as FirebaseMessaging
                // g is called only when auto-init is enabled; otherwise the task does nothing.
                if (messaging.isAutoInitEnabled()) {
                    messaging.g()
                }
            }
            2 -> {
                val manager = b as CaptureManager
                Log.d("CaptureManager", "Finishing due to inactivity")
                // The finish call follows the debug log, so the log line appears before the
                // manager's a is finished.
                manager.a.finish()
            }
            3 -> {
                val controller = b as ScannerController
                // The dialog is shown under the tag "SAGPermissionsDialog" through the
                // controller's fragment manager.
                controller.permissionsDialog.show(
                    controller.requireFragmentManager(),
                    "SAGPermissionsDialog"
                )
            }
            else -> {
                val controller = b as SlidePagerController
                // Every code from 4 up, and any negative code, hides the screen loader.
                controller.getBinding().screenLoader.visibility = View.GONE
            }
        }
    }
}
