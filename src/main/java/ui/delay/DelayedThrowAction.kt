/*
 * RxJava Action whose run sleeps the calling thread for delayMillis, then throws the stored error.
 */
package ui.delay

import android.os.SystemClock
import io.reactivex.functions.Action

internal class DelayedThrowAction(
    private val delayMillis: Long,
    private val error: Throwable
) : Action {

    override fun run() {
        val throwable = error
        SystemClock.sleep(delayMillis)
        throw throwable
    }
}
