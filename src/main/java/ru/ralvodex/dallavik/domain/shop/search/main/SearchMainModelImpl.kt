/*
 * Runs paged catalog text search and barcode lookup on top of ReactiveModel. search and
 * barcodeSearch wrap their arguments in SearchRequest objects for scheduleRequest, createCommand
 * turns a request into repository calls that emit SearchAction values, and reduceState folds each
 * action into the next SearchState. Three public streams are read from state changes, each
 * dropping repeated equal values. Pages after the first are merged with the product list kept in
 * state, and cancelSearch ends a running text search through a relay.
 */
package ru.ralvodex.dallavik.domain.shop.search.main

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.repository.shop.catalog.SearchRepository

/**
 * Page number treated as the first one: a query for it replaces the product list instead of
 * appending, and it is the initial lastPage.
 */
const val SEARCH_START_PAGE_INDEX = 1

class SearchMainModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val catalogRepository: SearchRepository
) : ReactiveModel<SearchState, SearchRequest, SearchAction>(SearchState(), schedulers), SearchMainModel {

    /**
     * Fires on cancelSearch; only text search streams stop on it, barcode lookups ignore it.
     */
    private val cancelRelay = PublishRelay.create<Unit>()

    /**
     * States without a search result are skipped, so subscribers only see real changes of the text
     * search state.
     */
    override val catalogSearchResult: Observable<LceStateGeneric<CatalogSearchResponse, Throwable>> = stateChanges
        .filter { it.searchResult != null }
        .map { it.searchResult!! }
        .distinctUntilChanged()

    override val barcodeSearchState: Observable<LceStateGeneric<ProductItem, Throwable>> = stateChanges
        .filter { it.barcodeSearchState != null }
        .map { it.barcodeSearchState!! }
        .distinctUntilChanged()

    /**
     * Every state passes the filter; only a changed page number is emitted.
     */
    override val lastPage: Observable<Int> = stateChanges
        .filter { true }
        .map { it.lastPage }
        .distinctUntilChanged()

    override fun barcodeSearch(barcode: String) = scheduleRequest(SearchRequest.BarcodeSearchRequest(barcode))

    override fun search(query: String, page: Int, pageSize: Int) =
        scheduleRequest(SearchRequest.SearchQueryRequest(query, page, pageSize))

    override fun createCommand(request: SearchRequest, state: SearchState): Observable<SearchAction> {
        return when (request) {
            is SearchRequest.SearchQueryRequest -> {
                val query = request.query
                val page = request.page
                val pageSize = request.pageSize
                // Captured when the command is built, so the merge uses the list as it stood when
                // this page was requested.
                val currentItems = state.searchList
                val forReset = page == SEARCH_START_PAGE_INDEX
                // The result is wrapped into SearchAction.Response tagged with the requested page,
                // and the stream ends once cancelRelay emits.
                catalogRepository.search(query, page, pageSize)
                    .map { response ->
                        // Pages after the first one are appended to the items already loaded
                        if (forReset) {
                            response
                        } else {
                            // A missing earlier list counts as empty, e.g. 20 loaded plus 20 new
                            // gives 40 products.
                            response.copy(
                                content = response.content.let { content ->
                                    content.copy(products = currentItems.orEmpty() + content.products.orEmpty())
                                }
                            )
                        }
                    }
                    .toLceEventObservable<CatalogSearchResponse, SearchAction> { SearchAction.Response(it, page) }
                    .takeUntil(cancelRelay)
            }

            is SearchRequest.BarcodeSearchRequest -> catalogRepository.barcodeSearch(request.barcode)
                .toLceEventObservable { SearchAction.BarcodeSearchResponse(it) }
        }
    }

    override fun reduceState(previousState: SearchState, action: SearchAction): SearchState {
        return when (action) {
            is SearchAction.Response -> {
                val nextSearchResult = action.state
                // Loading or error keeps the list, so the next non-first page appends to it.
                val nextSearchList = if (nextSearchResult.isContent) {
                    // For later pages these products already hold the merged list, e.g. 40 after
                    // page 2; a missing list here leaves searchList null.
                    nextSearchResult.content?.content?.products
                } else {
                    previousState.searchList
                }
                // lastPage is set by every Response, whether it carries loading, content or error.
                previousState.copy(searchResult = nextSearchResult, searchList = nextSearchList, lastPage = action.page)
            }

            is SearchAction.BarcodeSearchResponse -> previousState.copy(barcodeSearchState = action.state)

            SearchAction.DoNothing -> previousState
        }
    }

    /**
     * PublishRelay keeps no value, so a search started after this call is not stopped.
     */
    override fun cancelSearch() {
        cancelRelay.accept(Unit)
    }
}
