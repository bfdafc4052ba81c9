/*
 * Adapts RxJava sources into Lce state streams, and runs work on the wallet io scheduler with
 * results delivered on ui. The Observable and Completable versions share one Ref cell that each
 * stage copies forward, so later states keep earlier content or error. The Single version emits
 * fresh states instead.
 */
package com.galnedex.wallet.rx.ext

import com.galnedex.wallet.rx.utils.Lce
import com.galnedex.wallet.rx.utils.WalletSchedulers
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

// Emits a loading state, then each result or the error, then a final not-loading state.
fun <T> Observable<T>.toLce(): Observable<Lce<T>> {

    // The cell is shared by every subscription to the returned stream, and the defer resets it to
    // loading on each subscribe.
    val item: Ref.ObjectRef<Lce<T>> = Ref.ObjectRef()

    item.element = Lce.loading<T>()

    return Observable.concatArray<Lce<T>>(
        Observable.defer<Lce<T>> { item.element = Lce.loading<T>(); Observable.just<Lce<T>>(item.element!!) },
        map<Lce<T>> { content ->
            item.element = item.element!!.copy(content = content)
            item.element
        }.onErrorReturn { throwable ->
            item.element = item.element!!.copy(error = throwable)
            item.element
        }.delay(1L, TimeUnit.SECONDS),
        Observable.fromCallable<Lce<T>> {
            // This runs only after the delayed middle source completes, which onErrorReturn
            // ensures even on error. For content x the states are loading, then loading with x,
            // then x with isLoading false.
            item.element = item.element!!.copy(isLoading = false)
            item.element
        }
    )
}

fun <T> Single<T>.toLce(): Observable<Lce<T>> =
    Observable.create<Lce<T>> { emitter ->
        emitter.onNext(Lce.loading())
        // setDisposable ties the inner Single subscription to the outer emitter, so disposing the
        // Observable also disposes the Single.
        emitter.setDisposable(
            subscribe(
                { content ->
                    emitter.onNext(Lce.asContent(content))
                    emitter.onComplete()
                },
                { error ->
                    emitter.onNext(Lce.asError(error))
                    emitter.onComplete()
                }
            )
        )
    }

fun Completable.toLce(): Observable<Lce<Unit>> {
    val item = Ref.ObjectRef<Lce<Unit>>()

    item.element = Lce.loading()

    return Observable.concatArray(
        Observable.defer<Lce<Unit>> { item.element = Lce.loading(); Observable.just(item.element!!) },
        toSingleDefault(item.element!!.copy(content = Unit))
            .toObservable()
            .onErrorReturn { throwable ->
                item.element = item.element!!.copy(error = throwable)
                item.element
            }
            .delay(1L, TimeUnit.SECONDS),
        Observable.fromCallable {
            val last = item.element!!
            // The success value is never stored in item, so this step sets content to Unit itself,
            // unless an error was recorded.
            item.element = last.copy(isLoading = false, content = if (last.hasError) null else Unit)
            item.element
        }
    )
}

fun Completable.schedule(): Completable =
    scheduling(this)

fun <T> Single<T>.schedule(): Single<T> =
    scheduling(this)

fun <T> Maybe<T>.schedule(): Maybe<T> =
    scheduling(this)

fun <T> Observable<T>.schedule(): Observable<T> =
    scheduling(this)

/**
 * Subscription happens on io and downstream callbacks on ui, and every schedule() extension
 * delegates to one of these overloads.
 */
fun scheduling(observable: Completable): Completable =
    WalletSchedulers.run { observable.subscribeOn(io).observeOn(ui) }

fun <T> scheduling(observable: Single<T>): Single<T> =
    WalletSchedulers.run { observable.subscribeOn(io).observeOn(ui) }

fun <T> scheduling(observable: Maybe<T>): Maybe<T> =
    WalletSchedulers.run { observable.subscribeOn(io).observeOn(ui) }

fun <T> scheduling(observable: Observable<T>): Observable<T> =
    WalletSchedulers.run { observable.subscribeOn(io).observeOn(ui) }
