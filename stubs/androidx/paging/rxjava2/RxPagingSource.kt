// Stand-in for androidx.paging:paging-rxjava2, which no registry serves: a PagingSource whose
// pages come from an RxJava Single; the served paging-common and kotlinx-coroutines-rx2 do the work.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    /** Loads one page; errors should come back as [PagingSource.LoadResult.Error]. */
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    /** Subscribes to [loadSingle] and suspends until it emits; cancelling the load disposes it. */
    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
