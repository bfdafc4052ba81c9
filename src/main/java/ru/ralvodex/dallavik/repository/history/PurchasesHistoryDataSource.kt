/*
 * Loads purchase history pages for Paging 3 as RxJava Singles and reports each load's progress on
 * a relay. Each load asks the repository for "purchases" with the stored filter and the page
 * cursor, publishes Loading, then Content or Error with a PageableCursor, and maps the response to
 * a page. setFilter only changes fields read by later loads.
 */
package ru.ralvodex.dallavik.repository.history

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor

class PurchasesHistoryDataSource @Inject constructor(
    private val historyRepository: HistoryRepository
) : RxPagingSource<String, PurchaseDivKitData>() {

    var onlyFirstPage = false

    internal val stateRelay: PublishRelay<LceStateGeneric<PageableCursor, Throwable>> = PublishRelay.create()
    val state: Observable<LceStateGeneric<PageableCursor, Throwable>>
        get() = stateRelay.hide()

    private var filter: String = ""

    fun setFilter(
        filter: String,
        onlyFirstPage: Boolean = false
    ) {
        this.filter = filter
        this.onlyFirstPage = onlyFirstPage
    }

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, PurchaseDivKitData>> {
        // The first load has a null key, so it asks with an empty cursor.
        val cursor = params.key ?: ""
        stateRelay.accept(LceStateGeneric.Loading(PageableCursor(null, cursor, true)))
        return historyRepository.getPurchaseHistory(
            type = "purchases",
            filter = filter,
            cursor = cursor
        ).doAfterSuccess {
            // The third argument is true when the page has no items.
            stateRelay.accept(LceStateGeneric.Content(PageableCursor(it.prevCursor, it.nextCursor, it.items.isNullOrEmpty())))
        }.map<LoadResult<String, PurchaseDivKitData>> {
            // A null nextKey ends paging: an empty or missing cursor stops it, and so does
            // onlyFirstPage after one page.
            val nextKey = if (it.nextCursor != null
                && it.nextCursor.isNotEmpty()
                && !onlyFirstPage
            ) it.nextCursor else null
            LoadResult.Page(
                data = it.items.orEmpty(),
                prevKey = null,
                nextKey = nextKey
            )
        }.doOnError {
            stateRelay.accept(LceStateGeneric.Error(it, PageableCursor(null, cursor, true)))
        }.onErrorReturn {
            LoadResult.Error(it)
        }
    }

    override fun getRefreshKey(state: PagingState<String, PurchaseDivKitData>): String? {
        // Returning null makes every refresh start again from the first page.
        return null
    }
}
