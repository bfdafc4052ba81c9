/*
 * Turns a Completable into an LCE event stream: a loading event comes first, then a success or an
 * error event, with an upstream error turned into a final event rather than an error termination.
 */
package ru.ralvodex.dallavik.domain.core.util

import io.reactivex.Completable
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric

fun <Event> Completable.toLceEventObservable(
  onSuccess: () -> Event,
  onError: (Throwable) -> Event,
  onLoading: Event
): Observable<Event> {
    return this
      .andThen(Observable.fromCallable(onSuccess))
      .onErrorReturn(onError)
      .startWith(onLoading)
}

fun <Event> Completable.toLceEventObservableMultiple(
  onSuccess: () -> Observable<Event>,
  onError: (Throwable) -> Event,
  onLoading: () -> Event
): Observable<Event> {
    // onSuccess() and onLoading() run when this function is called, not on subscription; the
    // returned Observable is only subscribed after this Completable completes, and its own errors
    // also map through onError.
    return this
      .andThen(onSuccess())
      .onErrorReturn(onError)
      .startWith(onLoading())
}

fun <Event> Completable.toLceEventObservable(
  stateCreator: (LceStateGeneric<Unit, Throwable>) -> Event
): Observable<Event> {
    return this
      .andThen(Observable.fromCallable {
          stateCreator(LceStateGeneric.Content(Unit))
      })
      .onErrorReturn {
          stateCreator(LceStateGeneric.Error(it))
      }
      .startWith(stateCreator(LceStateGeneric.Loading()))
}
