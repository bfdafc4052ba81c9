/*
 * Turns banner fetch requests into state updates through the ReactiveModel request, action and
 * state cycle. fetchBanners schedules a Request, and createCommand runs the repository sync and
 * then the fetch, emitting Actions. reduceState folds each Action into the single State field, and
 * bannersList exposes that field from stateChanges.
 */
package ru.ralvodex.dallavik.domain.banners

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.repository.banners.BannersRepository

class BannersModelImpl @Inject constructor(
    appSchedulers: AppSchedulers,
    private val repository: BannersRepository
) : ReactiveModel<BannersModelImpl.State, BannersModelImpl.Request, BannersModelImpl.Action>(
    State(),
    appSchedulers
), BannersModel {

    override fun fetchBanners(bannerType: BannerRequestType) {
        scheduleRequest(Request.FetchBanners(bannerType))
    }

    /**
     * Skips states whose bannersList is still null, as in the initial State. Drops consecutive
     * equal values, so subscribers see only actual changes.
     */
    override val bannersList: Observable<LceStateGeneric<List<BannerModel>, Throwable>>
        get() = stateChanges
            .filter { it.bannersList != null }
            .map { it.bannersList!! }
            .distinctUntilChanged()

    override fun createCommand(request: Request, state: State): Observable<Action> = when (request) {
        is Request.FetchBanners -> {
            val type = request.bannerType

            // The fetch starts only after syncBanners completes, because andThen subscribes to
            // fetchBanners last. A sync error skips the fetch and becomes the stream's error.
            repository.syncBanners(type.typeName)
                .andThen(repository.fetchBanners(type.typeName))
                .map { banners -> banners.map { it.toBannerModel() } }
                .flatMap { result ->
                    Single.just(result)
                }
                .toLceEventObservable { Action.UpdateBannersState(it) }
        }
    }

    /**
     * Each UpdateBannersState replaces the stored list state as a whole, without merging it with
     * previous contents.
     */
    override fun reduceState(previousState: State, action: Action): State = when (action) {
        is Action.UpdateBannersState -> previousState.copy(bannersList = action.result)
    }

    data class State(
        val bannersList : LceStateGeneric<List<BannerModel>, Throwable>? = null
    )

    sealed class Request {
        data class FetchBanners(
            val bannerType: BannerRequestType
        ) : Request()
    }

    sealed class Action {
        data class UpdateBannersState(
            val result: LceStateGeneric<List<BannerModel>, Throwable>
        ) : Action()
    }
}
