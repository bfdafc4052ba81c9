/*
 * Calls onGranted only if no listed permission needs a rationale. The first one that does ends
 * run() without calling it.
 */
package app.ui.listeners

import com.bluelinelabs.conductor.Controller

class PermissionRationaleRunnable(val permissions: Array<String>, val onGranted: (() -> Unit)?, val controller: Controller) : Runnable {

    override fun run() {
        permissions.forEach {
            if (controller.shouldShowRequestPermissionRationale(it)) return
        }
        onGranted?.invoke()
    }
}
