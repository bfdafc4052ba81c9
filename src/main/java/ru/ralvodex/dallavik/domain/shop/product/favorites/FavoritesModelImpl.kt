/*
 * Implements favorites as a reactive request/state loop. Public methods enqueue a
 * FavoritesRequest, createCommand turns it into repository calls that emit FavoritesAction values,
 * and reduceState copies each action into one FavoritesState field. The three public streams read
 * those fields back from stateChanges. Paging needs content from an earlier refresh, because each
 * later page is merged into the list already loaded.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Pair
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse
import ru.ralvodex.dallavik.repository.shop.product.FavoriteRepository

/**
 * Used for the first page and for every later page alike.
 */
private const val FAVORITES_PAGE_SIZE = 30

class FavoritesModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val favoritesRepository: FavoriteRepository
) : ReactiveModel<FavoritesState, FavoritesRequest, FavoritesAction>(
    FavoritesState(),
    schedulers
), FavoritesModel {

    override fun createCommand(
        request: FavoritesRequest,
        state: FavoritesState
    ): Observable<FavoritesAction> {
        // Refresh always reloads page 1 and replaces the whole list; later pages arrive only
        // through LoadPageByNumber.
        return when (request) {
            is FavoritesRequest.Refresh -> favoritesRepository.getFavorites(1, FAVORITES_PAGE_SIZE)
                .toLceEventObservable { FavoritesAction.FavoritesUpdate(it) }

            is FavoritesRequest.LoadPageByNumber -> {
                // Snapshot taken when the command is built; the next page is appended to this
                // snapshot, not to whatever the state holds when the response arrives.
                val currentFavorites = state.favorites?.content
                // Without loaded content (never refreshed, still loading or failed), paging is
                // skipped through DoNothing, so a page never appears without the pages before it.
                if (currentFavorites != null) {
                    // On success, two actions follow in order: the merged list replaces favorites,
                    // then next-page loading is marked done. Errors and loading go only to the
                    // next-page state, so the shown list stays intact.
                    favoritesRepository.getFavorites(request.pageNumber, FAVORITES_PAGE_SIZE)
                        .toLceEventObservableMultiple(
                            { nextPage ->
                                Observable.just<FavoritesAction>(
                                    FavoritesAction.FavoritesUpdate(
                                        LceStateGeneric.Content(addNextPageToState(currentFavorites, nextPage))
                                    ),
                                    FavoritesAction.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit))
                                )
                            },
                            { error -> FavoritesAction.NextPageLoadingStateUpdate(LceStateGeneric.Error(error)) },
                            { FavoritesAction.NextPageLoadingStateUpdate(LceStateGeneric.Loading()) }
                        )
                } else {
                    Observable.just(FavoritesAction.DoNothing)
                }
            }

            is FavoritesRequest.SetFavoriteRequest -> {
                val productId: Int = request.productId
                val isFavorite: Boolean = request.isFavorite
                // The error state keeps the product id and requested flag, so observers can tell
                // which toggle failed; the loading state carries no pair.
                favoritesRepository.setFavorite(productId, isFavorite).toLceEventObservableMultiple(
                    { Observable.just<FavoritesAction>(FavoritesAction.FavoriteState(LceStateGeneric.Content(productId to isFavorite))) },
                    { error ->
                        FavoritesAction.FavoriteState(LceStateGeneric.Error(error, productId to isFavorite))
                    },
                    { FavoritesAction.FavoriteState(LceStateGeneric.Loading()) }
                )
            }
        }
    }

    // Appends the items of the next page to the already loaded ones
    private fun addNextPageToState(currentPage: FavoriteResponse, nextPage: FavoriteResponse): FavoriteResponse {
        // Example: 30 loaded items plus a 30-item page 2 give 60 items, and the other fields come
        // from the page 2 response.
        return nextPage.copy(currentPage.items + nextPage.items)
    }

    /**
     * Each action changes exactly one field, so updating one stream leaves the values of the
     * others as they were.
     */
    override fun reduceState(
        previousState: FavoritesState,
        action: FavoritesAction
    ): FavoritesState {
        return when (action) {
            is FavoritesAction.DoNothing -> previousState
            is FavoritesAction.FavoritesUpdate -> previousState.copy(
                favorites = action.state
            )
            is FavoritesAction.NextPageLoadingStateUpdate -> previousState.copy(
                nextPageLoadingState = action.state
            )
            is FavoritesAction.FavoriteState -> previousState.copy(
                setFavoriteState = action.state
            )
        }
    }

    override fun loadPageByNumber(pageNumber: Int) {
        scheduleRequest(FavoritesRequest.LoadPageByNumber(pageNumber))
    }

    override fun refresh() {
        scheduleRequest(FavoritesRequest.Refresh)
    }

    override fun setFavorite(productId: Int, isFavorite: Boolean) {
        scheduleRequest(FavoritesRequest.SetFavoriteRequest(productId, isFavorite))
    }

    /**
     * Fields start null, so the filter hides the initial state and makes the !! safe;
     * distinctUntilChanged drops repeats caused by changes to other fields.
     */
    override val favorites: Observable<LceStateGeneric<FavoriteResponse, Throwable>> =
        stateChanges
            .filter { it.favorites != null }
            .map { it.favorites!! }
            .distinctUntilChanged()

    override val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>> =
        stateChanges
            .filter { it.nextPageLoadingState != null }
            .map { it.nextPageLoadingState!! }
            .distinctUntilChanged()

    override val setFavoriteState: Observable<LceStateGeneric<Pair<Int, Boolean>, Throwable>> =
        stateChanges.filter { it.setFavoriteState != null }.map { it.setFavoriteState!! }.distinctUntilChanged()
}
