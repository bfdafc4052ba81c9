// Stand-in for androidx.paging:paging-rxjava2, which no registry serves: the Observable face of a
// Pager and of cachedIn, handed on to the served paging-common flows and kotlinx-coroutines-rx2.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asObservable

/** The pager's stream of PagingData; each subscriber starts a new paging generation. */
val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()

/**
 * Shares the paged stream inside [scope]: subscribers get the already loaded pages instead of
 * loading them again, until the scope is cancelled.
 */
fun <T : Any> Observable<PagingData<T>>.cachedIn(scope: CoroutineScope): Observable<PagingData<T>> =
    toFlowable(BackpressureStrategy.LATEST)
        .asFlow()
        .cachedIn(scope)
        .asObservable()
