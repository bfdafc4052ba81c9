package ru.ralvodex.base.core.util

import ru.ralvodex.base.core.MOCK_NOTIFICATION_DEFAULT_DELAY_MS
import android.os.SystemClock
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

// Fails with the given error after the delay
fun <T> Maybe<T>.hotSwapWithError(
    error: Throwable,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Maybe<T> = Maybe.fromCallable<T> {
    // The receiver is never subscribed; the error arrives after an io thread sleeps.
    SystemClock.sleep(delayMillis)
    throw error
}.subscribeOn(Schedulers.io())

// Emits the given result after the delay
fun <T> Maybe<T>.hotSwapWithSuccess(
    result: T,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Maybe<T> = Maybe.fromCallable {
    // A null result makes the Maybe complete empty instead of emitting.
    SystemClock.sleep(delayMillis)
    result
}.subscribeOn(Schedulers.io())
