/*
 * Builds fake Completables that sleep on the I/O scheduler, then fail or complete; the receiver is
 * ignored.
 */
package ru.ralvodex.base.core.util

import ru.ralvodex.base.core.MOCK_NOTIFICATION_DEFAULT_DELAY_MS
import android.os.SystemClock
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

// Fails with the given error after the delay
fun Completable.hotSwapWithError(
    error: Throwable,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Completable = Completable.fromAction {
    // Sleeps on an io() thread because of the subscribeOn below.
    SystemClock.sleep(delayMillis)
    // Thrown error reaches the subscriber's onError.
    throw error
}.subscribeOn(Schedulers.io())

fun Completable.hotSwapWithSuccess(delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Completable =
    Completable.fromAction { SystemClock.sleep(delayMillis) }
        .subscribeOn(Schedulers.io())
