package ru.ralvodex.dallavik.data.network.datasource

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.showcase.paging.ShowcasePageMapper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.tickets.ShowcaseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

class ShowcaseDataSource(
    private val middlewareServer: MiddlewareServer
) : RxPagingSource<Int, ShowcaseNM>() {

  companion object {
    const val START_PAGE = 1
  }

  private var filter: TicketType = TicketType.Active

  /**
   * PublishRelay keeps nothing, so subscribers miss states emitted before they subscribed.
   */
  internal val stateRelay = PublishRelay.create<LceStateGeneric<Pageable, Throwable>>()
  val state: Observable<LceStateGeneric<Pageable, Throwable>>
    get() = stateRelay.hide()

  override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ShowcaseNM>> {
    // Pages are 1-based; a null key on the initial load starts at START_PAGE.
    val currentPage = params.key ?: START_PAGE
    // Total is reported as 0 until a response supplies the real value.
    stateRelay.accept(LceStateGeneric.Loading(Pageable(currentPage, params.loadSize, 0)))
    // Paging stops at the last page of the total the response reports.
    return middlewareServer.fetchShowcase(currentPage, params.loadSize, filter)
      .doAfterSuccess { response ->
        stateRelay.accept(LceStateGeneric.Content(Pageable(response.pageable.pageNumber, response.pageable.pageSize, response.pageable.totalElements)))
      }
      .map<LoadResult<Int, ShowcaseNM>> { response ->
        @Suppress("UNCHECKED_CAST")
        ShowcasePageMapper(currentPage).apply(response) as LoadResult<Int, ShowcaseNM>
      }
      .doOnError { stateRelay.accept(LceStateGeneric.Error(it, Pageable(currentPage, params.loadSize, 0))) }
      .onErrorReturn { LoadResult.Error(it) }
  }

  /**
   * Only later loads read this; setting it does not start a reload.
   */
  fun setFilter(ticketType: TicketType) {
    filter = ticketType
  }

  /**
   * Refresh always restarts from the first page, whatever the scroll position.
   */
  override fun getRefreshKey(state: PagingState<Int, ShowcaseNM>): Int {
    return START_PAGE
  }
}
