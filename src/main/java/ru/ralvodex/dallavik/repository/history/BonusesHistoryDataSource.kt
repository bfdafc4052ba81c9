/*
 * Pages bonus history from the repository by string cursor for the Paging library and also reports
 * every load on a relay as a loading, content or error state. setFilter stores the filter that
 * each later loadSingle reads, and getState exposes the relay read-only.
 */
package ru.ralvodex.dallavik.repository.history

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor

class BonusesHistoryDataSource @Inject constructor(
        private val historyRepository: HistoryRepository
): RxPagingSource<String, BonuseDivKitData>() {
    /**
     * PublishRelay keeps no history, so a subscriber sees only loads that start after it
     * subscribes.
     */
    internal val stateRelay: PublishRelay<LceStateGeneric<PageableCursor, Throwable>> =
            PublishRelay.create<LceStateGeneric<PageableCursor, Throwable>>()
    private var filter: String = ""
    internal var onlyFirstPage = false

    fun setFilter(filter: String, onlyFirstPage: Boolean = false) {
        this.filter = filter
        this.onlyFirstPage = onlyFirstPage
    }

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, BonuseDivKitData>> {
        // The first load and every refresh have no key, so they request from an empty cursor.
        val cursor = params.key ?: ""
        stateRelay.accept(LceStateGeneric.Loading(PageableCursor(null, cursor, true)))
        return historyRepository.getBonusesHistory("bonuses", filter, cursor)
            .doAfterSuccess {
                // doAfterSuccess fires after the mapped page has gone downstream, and the last
                // argument is true when the response's items are null or empty.
                stateRelay.accept(LceStateGeneric.Content(PageableCursor(it.prevCursor, it.nextCursor, it.items.isNullOrEmpty())))
            }
            .map<LoadResult<String, BonuseDivKitData>> {
                // prevKey is always null, so paging never goes backward, and a null nextKey under
                // onlyFirstPage stops paging after one page.
                LoadResult.Page(
                    data = it.items.orEmpty(),
                    prevKey = null,
                    nextKey = if (onlyFirstPage) null else it.nextCursor
                )
            }
            .doOnError { stateRelay.accept(LceStateGeneric.Error(it, PageableCursor(null, cursor, true))) }
            .onErrorReturn {
                @Suppress("UNCHECKED_CAST")
                LoadResult.Error<String, BonuseDivKitData>(it)
            }
    }

    /**
     * Returning null makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String,BonuseDivKitData>): String?  = null

    fun getState(): Observable<LceStateGeneric<PageableCursor, Throwable>> =
            stateRelay.hide()
}
