/*
 * Stream helpers: field extraction, first-item skipping, side-effect bootstrapping and fake
 * delayed results on the I/O scheduler.
 */
package ru.ralvodex.base.core.util

import ru.ralvodex.base.core.MOCK_NOTIFICATION_DEFAULT_DELAY_MS
import android.os.SystemClock
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Calls the selector twice per item: once to drop null fields, once to map; items whose field is
 * null are skipped.
 */
fun <T, F : Any> Observable<T>.getField(fieldSelector: (T) -> F?): Observable<F> =
    filter { fieldSelector(it) != null }.map { fieldSelector(it)!! }

fun <T, F : Any> Observable<T>.distinctFieldChanges(fieldSelector: (T) -> F?): Observable<F> =
    getField(fieldSelector).distinctUntilChanged()

/**
 * Drops only the first emission when value is true.
 */
fun <T> Observable<T>.skipFirstIf(value: Boolean): Observable<T> = if (value) skip(1) else this

/**
 * Runs action on subscribe and completes without emitting any item.
 */
fun <T> fakeIntent(action: () -> Unit): Observable<T> =
    Completable.fromAction(action).toObservable()

/**
 * Runs bootstrapper on subscription without adding items.
 */
fun <T> Observable<T>.withBootstrap(bootstrapper: () -> Unit): Observable<T> =
    mergeWith(fakeIntent(bootstrapper))

// Fails with the given error after the delay
fun <T> Observable<T>.hotSwapWithError(
    error: Throwable,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Observable<T> = Observable.fromCallable<T> {
    SystemClock.sleep(delayMillis)
    throw error
}.subscribeOn(Schedulers.io())

// Emits the given result after the delay
fun <T> Observable<T>.hotSwapWithSuccess(
    result: T,
    delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS
): Observable<T> = Observable.fromCallable {
    SystemClock.sleep(delayMillis)
    result
}.subscribeOn(Schedulers.io())
