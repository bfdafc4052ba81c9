/*
 * Applies the same LCE conversions to Single and Observable sources: a Loading event is emitted
 * first, each value becomes a success event, and the first error becomes one last error event
 * before the stream completes.
 */
package ru.ralvodex.dallavik.domain.core.util

import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.base.domain.entities.LceStateGeneric

fun <T, Event> Single<T>.toLceEventObservable(
  onSuccess: (T) -> Event,
  onError: (Throwable) -> Event,
  onLoading: Event
): Observable<Event> {
    return this
      .map(onSuccess)
      .onErrorReturn(onError)
      .toObservable()
      .startWith(onLoading)
}

fun <T, Event> Single<T>.toLceEventObservableMultiple(
  onSuccess: (T) -> Observable<Event>,
  onError: (Throwable) -> Event,
  onLoading: () -> Event
): Observable<Event> {
    // Example: a Single yielding 5 gives onLoading(), then every event of onSuccess(5); if that
    // inner stream fails, onError adds one event and the stream ends.
    return this
      .toObservable()
      .flatMap(onSuccess)
      .onErrorReturn(onError)
      .startWith(onLoading())
}

fun <T, Event> Single<T>.toLceEventObservable(
  stateCreator: (LceStateGeneric<T, Throwable>) -> Event
): Observable<Event> {
    return this
      .map {
          stateCreator(LceStateGeneric.Content(it))
      }
      .onErrorReturn {
          stateCreator(LceStateGeneric.Error(it))
      }
      .toObservable()
      .startWith(stateCreator(LceStateGeneric.Loading()))
}

fun <T, Event> Observable<T>.toLceEventObservable(
  stateCreator: (LceStateGeneric<T, Throwable>) -> Event
): Observable<Event> {
    // Unlike the Single variants, this can emit many Content states, one per upstream item, until
    // completion or the first error.
    return this
      .map {
          stateCreator(LceStateGeneric.Content(it))
      }
      .onErrorReturn {
          stateCreator(LceStateGeneric.Error(it))
      }
      .startWith(stateCreator(LceStateGeneric.Loading()))
}
