package permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runs an action once the app holds a set of runtime permissions:
 *
 *     Permissions.from(activity)
 *         .withPermissions(Manifest.permission.CAMERA)
 *         .onUIThread()
 *         .andFallback { showWhyWeNeedIt() }
 *         .run { openCamera() }
 *
 * Missing permissions are requested from the activity, which hands the answer back through
 * [onRequestPermissionsResult]; the action runs if all of them were granted, the fallback if not.
 */
object Permissions {

    /**
     * Request code of the permission requests made here.
     */
    const val REQUEST_CODE = 0x7e57

    private val pendingRequests = mutableListOf<PermissionBlock>()

    fun from(activity: Activity): PermissionBlock = PermissionBlock(activity)

    /**
     * To be called from the activity's onRequestPermissionsResult: runs the action of every
     * waiting request of that activity whose permissions are now all granted, and the fallback of
     * the others.
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val answered = permissions.indices
            .associate { index -> permissions[index] to (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) }
        val requests = synchronized(pendingRequests) {
            pendingRequests.filter {
                it.activity === activity ||
                    (it.activity.isDestroyed && it.activity.javaClass == activity.javaClass)
            }
                .also { pendingRequests.removeAll(it) }
        }
        requests.forEach { request ->
            val granted = request.permissions.all { permission ->
                answered[permission] ?: request.isGranted(permission)
            }
            if (granted) request.executeAction() else request.executeFallback()
        }
    }

    internal fun enqueue(request: PermissionBlock) {
        synchronized(pendingRequests) { pendingRequests.add(request) }
    }

    class PermissionBlock internal constructor(internal val activity: Activity) {

        internal var permissions: Array<out String> = emptyArray()
            private set
        private var onUiThread = false
        private var doNotPrompt = false
        private var fallback: (() -> Unit)? = null
        private var action: (() -> Unit)? = null

        fun withPermissions(vararg permissions: String): PermissionBlock = apply {
            this.permissions = permissions
        }

        /**
         * The action and the fallback run on the main thread.
         */
        fun onUIThread(): PermissionBlock = apply { onUiThread = true }

        /**
         * When the condition holds, missing permissions are not asked for and the fallback runs.
         */
        fun doNotPromptIf(condition: Boolean): PermissionBlock = apply { doNotPrompt = condition }

        fun andFallback(onPermissionsDenied: () -> Unit): PermissionBlock = apply {
            fallback = onPermissionsDenied
        }

        /**
         * Runs the action now if every permission is held; otherwise asks for the missing ones.
         */
        fun run(onPermissionsGranted: () -> Unit = {}) {
            action = onPermissionsGranted
            val missing = permissions.filterNot { isGranted(it) }
            when {
                missing.isEmpty() -> executeAction()
                doNotPrompt -> executeFallback()
                else -> {
                    enqueue(this)
                    ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
                }
            }
        }

        internal fun isGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

        internal fun executeAction() = execute(action)

        internal fun executeFallback() = execute(fallback)

        private fun execute(block: (() -> Unit)?) {
            block ?: return
            if (onUiThread && Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post(block)
            } else {
                block()
            }
        }
    }
}
