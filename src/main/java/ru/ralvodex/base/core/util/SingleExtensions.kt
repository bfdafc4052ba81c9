package ru.ralvodex.base.core.util

import ru.ralvodex.base.core.MOCK_NOTIFICATION_DEFAULT_DELAY_MS
import android.os.SystemClock
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

// Fails with the given error after the delay
fun <T> Single<T>.hotSwapWithError(
    error: Throwable,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Single<T> = Single.fromCallable<T> {
    // The receiver is never subscribed; an io thread sleeps, then the error is emitted.
    SystemClock.sleep(delayMillis)
    throw error
}.subscribeOn(Schedulers.io())

// Emits the given result after the delay
fun <T> Single<T>.hotSwapWithSuccess(
    result: T,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Single<T> = Single.fromCallable {
    // A null result makes fromCallable signal a NullPointerException instead of a value.
    SystemClock.sleep(delayMillis)
    result
}.subscribeOn(Schedulers.io())
