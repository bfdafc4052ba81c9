package ru.ralvodex.base.ui.mvi.core.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Emits only after millis of silence; events 100 ms apart keep restarting the timer, so only the
 * last of a burst arrives.
 */
fun <EvValue> Observable<EvValue>.debounceEvents(millis: Long = 325): Observable<EvValue> =
    debounce(millis, TimeUnit.MILLISECONDS)

/**
 * The cast is unchecked, so a wrong type fails later where the value is used; a null payload makes
 * map signal an error.
 */
@Suppress("UNCHECKED_CAST")
fun <EvValue> Observable<out Pair<Int, Any?>>.filterDebounced(
    type: Int,
    millis: Long = 325
): Observable<EvValue> =
    (this as Observable<Pair<Int, Any?>>)
        .filter { it.first == type }
        .map { it.second as EvValue }
        .debounceEvents(millis)

/**
 * Фильтрует события по их id, является более удобной обёрткой над стандартным filter
 */
fun <EvType, EvValue> Observable<Pair<EvType, EvValue>>.filterEvents(type: EvType): Observable<EvValue> =
    filter { it.first == type }
        .map<EvValue> { it.second }

/**
 * Оставляет только первое событие и отбрасывает все оставшиеся события, пока не кончится период
 *
 * @param millis период в течение которого обрабатывается и пропускается только первое событие, а все остальное дропается
 */
@Suppress("UNCHECKED_CAST")
fun <EvValue> Observable<out Pair<Int, Any?>>.filterThrottleFirst(
    type: Int,
    millis: Long = 200
): Observable<EvValue> =
    (this as Observable<Pair<Int, Any?>>)
        .filter { it.first == type }
        .map { it.second as EvValue }
        .throttleFirst(millis, TimeUnit.MILLISECONDS)

/**
 * Фильтрует события по их id, является более удобной обёрткой над стандартным filter
 */
fun <EvValue> Observable<Pair<Int, Any>>.filterEvents(type: Int): Observable<EvValue> =
    filter { it.first == type }
        .map { it.second as EvValue }

const val CONTROLLER_QUERY_INPUT_DURATION = 800L
const val LONG_THROTTLE_DURATION = 1000L
