/*
 * Loads wallet operations for Paging by cursor and mirrors each load on a relay as Loading,
 * Content or Error. The filter and first-page mode set by setFilter are read by every later load,
 * and a failed load resets both to their defaults before reporting the error.
 */
package ru.ralvodex.dallavik.repository.wallet.datasource

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationsFilter
import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepository

class OperationsDataSource @Inject constructor(
  private val wallet: WalletHistoryRepository
) : RxPagingSource<String, Operation>() {

  /**
   * When set, the Content state reports next cursor "empty" and a non-empty list, whatever the
   * page returned, and pages carry no previous key.
   */
  internal var onlyFirstPage = false
  private var filter = OperationsFilter.EMPTY
  /**
   * PublishRelay keeps no last value, so a subscriber sees only states emitted after it
   * subscribes.
   */
  val state: Observable<LceStateGeneric<PageableCursor, Throwable>> get() = stateRelay.hide()
  internal val stateRelay: PublishRelay<LceStateGeneric<PageableCursor, Throwable>> = PublishRelay.create()

  override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, Operation>> {
    val cursor = params.key
    // Emitted before the request with the requested cursor, which is null on the first load.
    stateRelay.accept(LceStateGeneric.Loading(PageableCursor(null, cursor, true)))
    return wallet.getOperations(cursor, filter)
      .doAfterSuccess {
        // doAfterSuccess runs after the page has passed downstream, so Content follows the
        // LoadResult.Page.
        if (onlyFirstPage) stateRelay.accept(LceStateGeneric.Content(PageableCursor(null, "empty", false)))
        else stateRelay.accept(LceStateGeneric.Content(PageableCursor(it.prevCursor, it.nextCursor, it.operations.isEmpty())))
      }
      .map<LoadResult<String, Operation>> { operationPage ->
        LoadResult.Page(
          data = operationPage.operations,
          prevKey = if (onlyFirstPage) null else operationPage.prevCursor,
          nextKey = if (onlyFirstPage) null else operationPage.nextCursor
        )
      }
      .doOnError { throwable ->
        filter = OperationsFilter.EMPTY
        onlyFirstPage = false
        stateRelay.accept(LceStateGeneric.Error(throwable, PageableCursor(null, cursor, true)))
      }
      .onErrorReturn { LoadResult.Error<String, Operation>(it) }
  }

  /**
   * Nothing here starts a load; the new values apply from the next loadSingle.
   */
  fun setFilter(filter: OperationsFilter, onlyFirstPage: Boolean = false) {
    this.filter = filter
    this.onlyFirstPage = onlyFirstPage
  }

  /**
   * A null refresh key makes every refresh start from the first page.
   */
  override fun getRefreshKey(state: PagingState<String, Operation>): String? = null
}
