/*
 * When run, the integer a picks one of three actions on b. The choices are reporting an exclusive
 * transaction start to a query callback, making a CaptureManager return its timeout result, or
 * calling a function.
 */
package androidx.room

import com.journeyapps.barcodescanner.CaptureManager

// Runs one of several unrelated tasks on [b], chosen by [a].
class y_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val c = b as c0
                val list = emptyList<Any>()
                // Unlike t_2 and x, which report DEFERRED, this branch reports an EXCLUSIVE
                // transaction start.
                c.b.onQuery("BEGIN EXCLUSIVE TRANSACTION", list)
            }
            1 -> {
                val manager = b as CaptureManager
                manager.returnResultTimeout()
            }
            else -> {
                // Any code other than 0 or 1 calls the function.
                val action = b as Function0<*>
                action.invoke()
            }
        }
    }
}
