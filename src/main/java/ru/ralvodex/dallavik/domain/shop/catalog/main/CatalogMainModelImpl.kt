/*
 * Holds the main catalog screen state. Each public method schedules a CatalogRequest,
 * createCommand turns it into repository calls that emit CatalogAction values, and reduceState
 * copies each action's payload into one CatalogState field. The exposed streams read those fields
 * back from stateChanges, skipping unset values and repeats. The promotions toggle only edits
 * content that is already loaded, so it has an effect only after a refresh has produced content.
 * Delivery status does not go through the state and comes straight from
 * DeliveryInitialRequestRepository.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList
import ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepository
import ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository

class CatalogMainModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    private val catalogRepository: CatalogRepository,
    private val deliveryInitialRequestRepository: DeliveryInitialRequestRepository
) : ReactiveModel<CatalogState, CatalogRequest, CatalogAction>(CatalogState(), schedulers), CatalogMainModel {

    /**
     * Picks the work for one request. Only the promotions toggle reads state, and it rewrites
     * loaded content instead of fetching.
     */
    override fun createCommand(request: CatalogRequest, state: CatalogState): Observable<CatalogAction> {
        return when (request) {
            is CatalogRequest.Refresh -> {
                // On refresh, categories skip the cache while promotions use the repository
                // default. Each single turns a failure into a Result value, so zip waits for both
                // sides instead of failing as soon as one errors.
                val categoriesSingle = catalogRepository
                    .getMainCategories(skipCache = true)
                    .map { Result.success(it) }
                    .onErrorReturn { Result.failure(it) }
                val promoSingle = catalogRepository
                    .getMainPromotions()
                    .map { Result.success(it) }
                    .onErrorReturn { Result.failure(it) }
                // The helper turns a failed Result back into an error. toLceEventObservable then
                // wraps each resulting LceStateGeneric in MainCategoryAndPromoUpdated.
                Singles.zip(categoriesSingle, promoSingle)
                    .flatMap { fetchCategoriesAndCategoryAndPromo(it.first, it.second) }
                    .toLceEventObservable { CatalogAction.MainCategoryAndPromoUpdated(it) }
            }

            is CatalogRequest.PromotionsExpandedStateChanged -> {
                val isExpanded = request.isExpanded
                val mainCategoryAndPromoState = state.categoryAndPromo
                val mainCategoryAndPromo = mainCategoryAndPromoState?.content
                // Without loaded content there is nothing to toggle, so the request becomes
                // DoNothing. For example, isExpanded = true on loaded content emits Content whose
                // promotionList has isExpanded true, with no repository call.
                val action = if (mainCategoryAndPromo != null) {
                    val expandedPromotion = mainCategoryAndPromo.promotionList.copy(isExpanded = isExpanded)
                    val mainCategoryAndPromoWithExpandedPromotion = mainCategoryAndPromo.copy(
                        promotionList = expandedPromotion
                    )
                    CatalogAction.MainCategoryAndPromoUpdated(LceStateGeneric.Content(mainCategoryAndPromoWithExpandedPromotion))
                } else {
                    CatalogAction.DoNothing
                }
                Observable.just(action)
            }
            is CatalogRequest.FetchBanners -> {
                // Each LceStateGeneric from the banners call becomes FetchBannersResult. The ad
                // request below follows the same path with AdResult.
                catalogRepository
                    .getBanners()
                    .toLceEventObservable { CatalogAction.FetchBannersResult(it) }
            }
            is CatalogRequest.RequestAd -> {
                catalogRepository
                    .getAd(request.id)
                    .toLceEventObservable { CatalogAction.AdResult(it) }
            }
            // DoNothing is emitted only after setRequested completes. If it fails, the error
            // reaches the stream instead. The updated status is seen through deliveryRequestState,
            // not through CatalogState.
            CatalogRequest.DeliveryAddressOpened -> {
                deliveryInitialRequestRepository
                    .setRequested()
                    .andThen(Observable.just(CatalogAction.DoNothing))
            }
        }
    }

    /**
     * Each action replaces exactly one CatalogState field with its payload, and DoNothing returns
     * the previous instance unchanged.
     */
    override fun reduceState(previousState: CatalogState, action: CatalogAction): CatalogState {
        return when (action) {
            is CatalogAction.MainCategoryAndPromoUpdated -> {
                previousState.copy(categoryAndPromo = action.state)
            }
            CatalogAction.DoNothing -> {
                previousState
            }
            is CatalogAction.ShoppingCartLoadingUpdated -> {
                previousState.copy(shoppingCartLoading = action.state)
            }
            is CatalogAction.FetchBannersResult -> {
                previousState.copy(bannersState = action.state)
            }
            is CatalogAction.AdResult -> {
                previousState.copy(adState = action.state)
            }
        }
    }

    /**
     * The filter drops states whose field is unset, and distinctUntilChanged ignores changes to
     * other fields. For example, a banners result produces a new state, but categoryAndPromo emits
     * nothing if its value is equal.
     */
    override val categoryAndPromo: Observable<LceStateGeneric<MainCategoryAndPromo, Throwable>> =
        stateChanges.filter { it.categoryAndPromo != null }.map { it.categoryAndPromo!! }.distinctUntilChanged()

    override val banners: Observable<LceStateGeneric<List<WestpowerBanner>, Throwable>> =
        stateChanges.filter { it.bannersState!= null }.map { it.bannersState!! }.distinctUntilChanged()

    override val adState: Observable<LceStateGeneric<Ad, Throwable>> =
        stateChanges.filter { it.adState != null }.map { it.adState!! }.distinctUntilChanged()

    /**
     * Built once, so every caller of isDeliveryRequestState shares this stream. Repeated equal
     * statuses are dropped.
     */
    private val deliveryRequestState = deliveryInitialRequestRepository
        .getStatusLive()
        .distinctUntilChanged()

    override fun fetchBanners() = scheduleRequest(CatalogRequest.FetchBanners)

    override fun isDeliveryRequestState(): Observable<Boolean> = deliveryRequestState

    override fun refresh() = scheduleRequest(CatalogRequest.Refresh)

    override fun requestAd(id: Long) = scheduleRequest(CatalogRequest.RequestAd(id))

    override fun setDeliveryAddressOpened() = scheduleRequest(CatalogRequest.DeliveryAddressOpened)

    override fun setPromotionsExpanded(isExpanded: Boolean) {
        scheduleRequest(CatalogRequest.PromotionsExpandedStateChanged(isExpanded))
    }

    /**
     * Joins the two results once both are in. The first failure wins: when both failed, only the
     * categories error reaches the stream.
     */
    private fun fetchCategoriesAndCategoryAndPromo(
        categories: Result<MainCategoryList>,
        promotions: Result<MainPromotionList>
    ): Single<MainCategoryAndPromo> {
        val error = categories.exceptionOrNull() ?: promotions.exceptionOrNull()
        return if (error != null) {
            Single.error(error)
        } else {
            // getOrThrow cannot throw here because both results passed the error check above.
            Single.just(MainCategoryAndPromo(categories.getOrThrow(), promotions.getOrThrow()))
        }
    }
}
