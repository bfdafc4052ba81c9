/*
 * Keeps one State for the go shop catalog screens and changes it only through requests. Each
 * public fetch or check method schedules a Request. createCommand turns the request into a
 * repository call whose loading, content and error outcomes become Actions, and reduceState copies
 * each Action's value into one field of State. Screens read that state through per-field
 * observables that skip null fields and repeated equal values. Paging depends on call order:
 * LoadPageByNumber does nothing until the product state holds content, normally from refresh, and
 * then appends the fetched page to it.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.ads.Ad
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepository

/**
 * The base class receives the initial State() and the schedulers. The repository and
 * marketPlaceConfig are internal, so code in the same module can reach them.
 */
class SparGoCatalogModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    internal val repository: SparGoCatalogRepository,
    internal val marketPlaceConfig: MarketPlaceConfig
) : ReactiveModel<State, Request, Action>(
    State(),
    schedulers), SparGoCatalogModel {

    /**
     * Built once and held in a field, unlike the state getters below, which build a new filtered
     * chain on each access. It emits the next-page loading state whenever that state is set and
     * differs from the value emitted before it.
     */
    private val nextPageLoadingStates =
        stateChanges.filter { it.nextPageLoadingState != null }.map { it.nextPageLoadingState!! }
            .distinctUntilChanged()

    /**
     * Called with the request and the state at that moment. It returns the Actions that
     * reduceState folds into State.
     */
    override fun createCommand(
        request: Request,
        state: State
    ): Observable<Action> {
        return when (request) {
            is Request.FetchBanners -> repository.getBanners().toLceEventObservable { Action.BannersUpdated(it) }
            is Request.FetchService -> repository.getService().toLceEventObservable { Action.ServiceUpdated(it) }
            is Request.CheckService -> {
                repository.serviceAvailable().toLceEventObservable { Action.ServiceAvailableState(it) }
            }
            is Request.CheckExpressDelivery -> {
                repository.expressDeliveryAvailable().toLceEventObservable { Action.ExpressDeliveryAvailableState(it) }
            }
            is Request.ChangeAddress -> {
                val address = request.address
                // The three lambdas map success, failure and loading. The success lambda ignores
                // the repository result, so the Content holds the address passed in by the caller.
                repository.changeShippingAddress(address).toLceEventObservableMultiple(
                    { Observable.just(Action.AddressUpdated(LceStateGeneric.Content(address))) },
                    { error -> Action.AddressUpdated(LceStateGeneric.Error(error)) },
                    { Action.AddressUpdated(LceStateGeneric.Loading()) },
                )
            }
            is Request.GetAddresses -> {
                repository.getShippingAddresses().toLceEventObservable { Action.ShippingAddressesUpdate(it) }
            }
            is Request.GetServices -> {
                // After a successful load the name of the go service is stored, so the screens
                // that show the go shop's name read the current one. A failed load stores nothing.
                repository.getServices().doAfterSuccess { marketPlace ->
                    marketPlace.services.find { it.serviceId == MarketPlaceService.ServiceId.go }?.let {
                        // find takes the first service with the go id. When no service matches,
                        // nothing is saved and the config keeps what it held.
                        marketPlaceConfig.saveSparGoShopName(it.serviceName)
                    }
                }.toLceEventObservable { Action.ServicesUpdated(it) }
            }
            is Request.Refresh -> {
                val categoryId = request.categoryId
                // Always asks for page 1 with 30 items, so the product state is replaced with a
                // fresh first page rather than extended.
                repository.getProducts(1, 30, ProductListParams(categoryId, null, null, null)).toLceEventObservable { Action.ProductListUpdate(it) }
            }
            is Request.FetchCategories -> {
                repository.getCategories().toLceEventObservable { Action.UpdateCategories(it) }
            }
            is Request.LoadPageByNumber -> {
                val categoryId = request.categoryId
                val pageNumber = request.pageNumber
                // The merge below uses this snapshot of the current list, taken when the command
                // is created, not the list as it stands when the page arrives.
                val productsState = state.products
                val content = productsState?.content
                // Without loaded products there is nothing to append to, so the request yields
                // only DoNothing and State stays as it is. This happens, for example, before any
                // refresh has succeeded or while the products state carries no content.
                if (content != null) {
                    // On success two actions are emitted in order: the merged list first, then the
                    // next-page state as Content. Observers of nextPageLoadingState therefore see
                    // completion after the products have changed. A failure only sets the
                    // next-page state to Error and leaves the products already loaded untouched.
                    Single
                        .fromCallable {
                            // fromCallable defers building the params until subscription. The page
                            // size of 30 matches the one refresh uses.
                            ProductListParams(categoryId, null, null, null)
                        }
                        .flatMap { params ->
                            repository.getProducts(
                                pageNumber,
                                30,
                                params
                            )
                        }
                        .toLceEventObservableMultiple(
                            { nextPage ->
                                Observable.just<Action>(
                                    Action.ProductListUpdate(LceStateGeneric.Content(addNextPageToState(content, nextPage))),
                                    Action.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit))
                                )
                            },
                            { error -> Action.NextPageLoadingStateUpdate(LceStateGeneric.Error(error)) },
                            { Action.NextPageLoadingStateUpdate(LceStateGeneric.Loading()) }
                        )
                } else {
                    Observable.just(Action.DoNothing)
                }
            }
            is Request.RequestAd -> {
                repository.getAd(request.id).toLceEventObservable { Action.AdUpdated(it) }
            }
            is Request.ProductDetailsRequest -> {
                val productId = request.productId
                repository.getProductDetails(productId).toLceEventObservable { Action.ProductDetailsUpdated(it) }
            }
        }
    }

    // Appends the next page's products to the current ones and keeps the current categories
    internal fun addNextPageToState(
        currentList: ProductListWithCategories,
        nextPage: ProductListWithCategories
    ): ProductListWithCategories {
        // Every field other than categories and products comes from nextPage. Example: current
        // products [a, b] with categories K and a next page with products [c] and categories M
        // give products [a, b, c] with categories K.
        return nextPage.copy(
            categories = currentList.categories,
            products = currentList.products + nextPage.products
        )
    }

    override fun reduceState(
        previousState: State,
        action: Action
    ): State {
        // Each action replaces exactly one field and keeps all the others, so a ProductListUpdate,
        // for instance, leaves nextPageLoadingState untouched. The when is used as a value, so it
        // must cover every Action, and a new Action type needs a branch here.
        return when (action) {
            is Action.UpdateCategories -> previousState.copy(categoriesState = action.state)
            is Action.ProductDetailsUpdated -> previousState.copy(productDetails = action.state)
            is Action.ExpressDeliveryAvailableState -> previousState.copy(expressDeliveryAvailableState = action.state)
            is Action.BannersUpdated -> previousState.copy(bannersState = action.state)
            is Action.ProductListUpdate -> previousState.copy(products = action.state)
            is Action.AdUpdated -> previousState.copy(adState = action.state)
            is Action.ServicesUpdated -> previousState.copy(servicesState = action.state)
            is Action.ServiceUpdated -> previousState.copy(serviceState = action.state)
            is Action.NextPageLoadingStateUpdate -> previousState.copy(nextPageLoadingState = action.state)
            is Action.ServiceAvailableState -> previousState.copy(serviceAvailableState = action.state)
            is Action.ShippingAddressesUpdate -> previousState.copy(shippingAddressesState = action.state)
            is Action.AddressUpdated -> previousState.copy(changeAddressState = action.state)

            // Returns the same instance, so no field changes and the per-field streams, which drop
            // equal repeats, show nothing new.
            Action.DoNothing -> previousState
        }
    }

    /**
     * Read and written straight through the repository, bypassing State and scheduleRequest.
     */
    override val isGoOnboardingShown: Observable<Boolean>
        get() = repository.isGoOnboardingShown()
    override fun setGoOnboardingShown(isShown: Boolean) = repository.setGoOnboardingShown(isShown)

    /**
     * Like the other state getters, this builds a new chain on each access. It stays silent while
     * the field is null and skips a value equal to the one before it.
     */
    override val services: Observable<LceStateGeneric<MarketPlace, Throwable>>
        get() = stateChanges.filter { it.servicesState != null }
            .map { it.servicesState!! }
            .distinctUntilChanged()

    override val serviceAvailable: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges.filter { it.serviceAvailableState != null }
            .map { it.serviceAvailableState!! }
            .distinctUntilChanged()

    override val expressDeliveryState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = stateChanges.filter { it.expressDeliveryAvailableState != null }
            .map { it.expressDeliveryAvailableState!! }
            .distinctUntilChanged()

    override val shippingAddresses: Observable<LceStateGeneric<List<ShippingAddress>, Throwable>>
        get() = stateChanges.filter { it.shippingAddressesState != null }
            .map { it.shippingAddressesState!! }
            .distinctUntilChanged()

    override val service: Observable<LceStateGeneric<Service, Throwable>>
        get() = stateChanges.filter { it.serviceState != null }
            .map { it.serviceState!! }
            .distinctUntilChanged()

    override val banners: Observable<LceStateGeneric<List<WestpowerBanner>, Throwable>>
        get() = stateChanges.filter { it.bannersState != null }
            .map { it.bannersState!! }
            .distinctUntilChanged()

    /**
     * Carries both the refreshed first page and each merged list after a next page, since both
     * arrive as ProductListUpdate.
     */
    override val products: Observable<LceStateGeneric<ProductListWithCategories, Throwable>>
        get() = stateChanges.filter { it.products != null }
            .map { it.products!! }
            .distinctUntilChanged()

    override val adState: Observable<LceStateGeneric<Ad, Throwable>>
        get() = stateChanges.filter { it.adState != null }
            .map { it.adState!! }
            .distinctUntilChanged()

    /**
     * Returns nothing. The outcome arrives through changeShippingAddressState as loading, content
     * with this address, or error.
     */
    override fun changeShippingAddress(shippingAddress: ShippingAddress) {
        scheduleRequest(Request.ChangeAddress(shippingAddress))
    }

    override val changeShippingAddressState: Observable<LceStateGeneric<ShippingAddress, Throwable>>
        get() = stateChanges.filter { it.changeAddressState != null }
            .map { it.changeAddressState!! }
            .distinctUntilChanged()

    /**
     * Returns the stream held in nextPageLoadingStates, so every access gets the same Observable
     * instance.
     */
    override val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
        get() = nextPageLoadingStates

    override fun fetchCategories() {
        scheduleRequest(Request.FetchCategories)
    }

    override val categories: Observable<LceStateGeneric<List<SimpleCategory>, Throwable>>
        get() {
            return stateChanges.filter { it.categoriesState != null }.map { it.categoriesState!! }.distinctUntilChanged()
        }

    override val productDetails: Observable<LceStateGeneric<ProductDetail, Throwable>>
        get() {
            return stateChanges.filter { it.productDetails != null }
                .map { it.productDetails!! }
                .distinctUntilChanged()
        }

    /**
     * pageNumber goes to the repository as given. The call has an effect only once product content
     * is in State, for example after refresh(categoryId) has succeeded.
     */
    override fun loadPageByNumber(categoryId: Int, pageNumber: Int) {
        scheduleRequest(Request.LoadPageByNumber(categoryId, pageNumber))
    }

    override fun getServices() {
        scheduleRequest(Request.GetServices)
    }

    override fun fetchService() {
        scheduleRequest(Request.FetchService)
    }

    override fun fetchShippingAddresses() {
        scheduleRequest(Request.GetAddresses)
    }

    override fun fetchBanners() {
        scheduleRequest(Request.FetchBanners)
    }

    override fun fetchProductDetails(productId: Int) {
        scheduleRequest(Request.ProductDetailsRequest(productId))
    }

    override fun checkService() {
        scheduleRequest(Request.CheckService)
    }

    override fun checkExpressDelivery() {
        scheduleRequest(Request.CheckExpressDelivery)
    }

    override fun requestAd(id: Long) {
        scheduleRequest(Request.RequestAd(id))
    }

    /**
     * Reloads page 1 for the category, replacing the list that loadPageByNumber appends to.
     */
    override fun refresh(categoryId: Int) {
        scheduleRequest(Request.Refresh(categoryId))
    }
}
