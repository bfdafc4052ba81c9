/*
 * Callable that blocks its thread for delayMillis using SystemClock.sleep, then throws the stored
 * error instead of returning.
 */
package ui.delay

import android.os.SystemClock
import java.util.concurrent.Callable

internal class DelayedErrorCallable(
    private val delayMillis: Long,
    private val error: Throwable
) : Callable<Any?> {
    override fun call(): Any? {
        val throwable = error
        SystemClock.sleep(delayMillis)
        throw throwable
    }
}
