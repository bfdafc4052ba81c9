/*
 * When run, the integer a picks one of three actions on b. The choices are reporting a deferred
 * transaction start to a query callback, running a WorkInitializer step inside its d's critical
 * section, or resuming a barcode scanner view.
 */
package androidx.room

import app.listeners.DualPurposeAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.selsalix.ui_price_checker.shop_scan.ScannerController

// Runs one of several unrelated tasks on [b], chosen by [a].
class x(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val c = b as c0
                val list = emptyList<Any>()
                c.b.onQuery("BEGIN DEFERRED TRANSACTION", list)
            }
            1 -> {
                val executor = b as WorkInitializer
                // The executor is wrapped in a DualPurposeAdapter with selector 0, and that
                // adapter is what runCriticalSection receives.
                executor.d.runCriticalSection(DualPurposeAdapter(executor, 0))
            }
            else -> {
                val controller = b as ScannerController
                // Codes 2 and above, and negatives, resume the scanner view.
                controller.getBinding().barcodeScannerView.resume()
            }
        }
    }
}
