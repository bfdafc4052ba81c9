/*
 * Runs a product catalogue list as a reactive model. Each public call queues a request,
 * createCommand turns the request and the current state into a stream of actions that come from
 * repository loads, and reduceState folds each action into one immutable state. Three observables
 * expose separate parts of that state. Paging, subcategory filtering and sorting rebuild their
 * query from the list content already held in state, so they need a first page loaded through
 * refresh or a filter change.
 */
package ru.ralvodex.dallavik.domain.shop.product.list

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterProductParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.repository.shop.product.ProductRepository

/**
 * The model starts from a ProductListState built with its default arguments, and the schedulers go
 * straight to ReactiveModel.
 */
class ProductListModelImpl @Inject constructor(
    schedulers: AppSchedulers,
    internal val productRepository: ProductRepository
) : ReactiveModel<ProductListState, ProductListRequest, ProductListAction>(ProductListState(), schedulers),
    ProductListModel {

    /**
     * Emits the product list only after some action has set it, and drops values equal to the last
     * one emitted, so a filter or paging-progress update does not re-emit an unchanged list.
     */
    override val products: Observable<LceStateGeneric<ProductListWithCategories, Throwable>> =
        stateChanges.filter { it.products != null }
            .map { it.products!! }
            .distinctUntilChanged()

    /**
     * Only LoadPageByNumber sets this part of the state, so it reports the progress of appending a
     * page without disturbing the list already shown.
     */
    override val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>> =
        stateChanges.filter { it.nextPageLoadingState != null }
            .map { it.nextPageLoadingState!! }
            .distinctUntilChanged()

    /**
     * Only LoadFilter requests fill this part of the state; loading a product list never touches
     * it.
     */
    override val filtersAndSorting: Observable<LceStateGeneric<ProductFiltersAndSorting, Throwable>> =
        stateChanges.filter { it.filtersAndSorting != null }
            .map { it.filtersAndSorting!! }
            .distinctUntilChanged()

    /**
     * Refresh sends only the category id, with no subcategories, filters or sorting.
     */
    override fun refresh(categoryId: Int) = scheduleRequest(ProductListRequest.Refresh(categoryId))

    override fun loadPageByNumber(categoryId: Int, pageNumber: Int) =
        scheduleRequest(ProductListRequest.LoadPageByNumber(categoryId, pageNumber))

    override fun getFilter(categoryId: Int) = scheduleRequest(ProductListRequest.LoadFilter(categoryId))

    override fun filterCategories(categoryId: Int, filterCategories: List<String>) =
        scheduleRequest(ProductListRequest.FilterCategories(categoryId, filterCategories))

    override fun changeFilter(filterAndSorting: ProductFiltersAndSorting) =
        scheduleRequest(ProductListRequest.ChangeFilter(filterAndSorting))

    override fun changeSorting(categoryId: Int, sortedItemId: String) =
        scheduleRequest(ProductListRequest.ChangeSorting(categoryId, sortedItemId))

    /**
     * Each branch only builds actions, and reduceState applies them. The state passed in is the
     * state at the moment the request is handled.
     */
    override fun createCommand(request: ProductListRequest, state: ProductListState): Observable<ProductListAction> {
        return when (request) {
            is ProductListRequest.Refresh -> loadProductList(
                ProductListParams(
                    request.categoryId,
                    null,
                    null,
                    null
                )
            )
            is ProductListRequest.LoadPageByNumber -> {
                // Paging needs the loaded list content to repeat the current query, so it emits
                // DoNothing when there is no content. When the page loads, it emits the merged
                // list and then a Content signal for paging. An error or a loading signal changes
                // only the paging part of the state, which keeps the existing products visible.
                state.products?.content?.let { productListContent ->
                    Single.fromCallable {
                        // The parameters repeat the current selection: the ids of the selected
                        // subcategories as strings, the active filters and the selected sort id.
                        ProductListParams(
                            request.categoryId,
                            productListContent.filterSubcategories
                                .filter { filterCategory -> filterCategory.selected }
                                .map { filterCategory -> filterCategory.id.toString() },
                            toFilterParams(productListContent.filters),
                            productListContent.sorting?.selectedId
                        )
                    }
                        .flatMap { params ->
                            productRepository.getProductListWithCategories(request.pageNumber, 30, params)
                        }
                        .toLceEventObservableMultiple(
                            { nextPage ->
                                Observable.just<ProductListAction>(
                                    ProductListAction.ProductListUpdate(
                                        LceStateGeneric.Content(addNextPageToState(productListContent, nextPage))
                                    ),
                                    ProductListAction.NextPageLoadingStateUpdate(LceStateGeneric.Content(Unit))
                                )
                            },
                            { ProductListAction.NextPageLoadingStateUpdate(LceStateGeneric.Error(it)) },
                            { ProductListAction.NextPageLoadingStateUpdate(LceStateGeneric.Loading()) }
                        )
                } ?: Observable.just(ProductListAction.DoNothing)
            }
            is ProductListRequest.FilterCategories -> {
                // Unlike paging, this request still loads when nothing is loaded yet; in that case
                // filters and sorting are sent as null. The request's list replaces the
                // subcategory selection.
                val filters = state.products?.content?.filters
                val sorting = state.products?.content?.sorting
                Single.fromCallable {
                    ProductListParams(
                        request.categoryId,
                        request.filterCategories,
                        filters?.let { toFilterParams(it) },
                        sorting?.selectedId
                    )
                }.flatMapObservable { loadProductList(it) }
            }
            is ProductListRequest.LoadFilter -> productRepository.getLastProductFiltersAndSorting(request.categoryId)
                .toLceEventObservable { ProductListAction.FilterUpdate(it) }
            is ProductListRequest.ChangeFilter -> {
                // ChangeFilter takes the category and the sorting from the request itself and
                // sends no subcategory selection, so it clears any subcategory choice made before.
                val filterAndSorting = request.filterAndSorting
                Single.fromCallable {
                    ProductListParams(
                        filterAndSorting.categoryId,
                        null,
                        toFilterParams(filterAndSorting.filters),
                        filterAndSorting.sorting?.selectedId
                    )
                }.flatMapObservable { loadProductList(it) }
            }
            is ProductListRequest.ChangeSorting -> {
                // Keeps the loaded subcategory and filter selection and swaps in only the new sort
                // id. If nothing is loaded, it emits DoNothing.
                state.products?.content?.let {
                    val idFilterCategories = it.filterSubcategories
                        .filter { filterCategory -> filterCategory.selected }
                        .map { filterCategory -> filterCategory.id.toString() }
                    val filtersFiltration = toFilterParams(it.filters)
                    val params = ProductListParams(
                        request.categoryId,
                        idFilterCategories,
                        filtersFiltration,
                        request.sortedItemId
                    )
                    Single.fromCallable { params }.flatMapObservable { loaded -> loadProductList(loaded) }
                } ?: Observable.just(ProductListAction.DoNothing)
            }
        }
    }

    /**
     * Each update action replaces exactly one part of the state, and the when expression covers
     * every action type.
     */
    override fun reduceState(previousState: ProductListState, action: ProductListAction): ProductListState {
        return when (action) {
            is ProductListAction.NextPageLoadingStateUpdate -> previousState.copy(nextPageLoadingState = action.state)
            is ProductListAction.ProductListUpdate -> previousState.copy(products = action.state)
            is ProductListAction.FilterUpdate -> previousState.copy(filtersAndSorting = action.state)
            ProductListAction.DoNothing -> previousState
        }
    }

    /**
     * Always asks for page 1 with 30 items and wraps the result as ProductListUpdate, so the whole
     * list is replaced rather than extended.
     */
    internal fun loadProductList(params: ProductListParams): Observable<ProductListAction> =
        productRepository.getProductListWithCategories(1, 30, params)
            .toLceEventObservable { ProductListAction.ProductListUpdate(it) }

    // Appends the products of the next page to the ones already loaded, keeping the loaded categories.
    internal fun addNextPageToState(
        current: ProductListWithCategories,
        nextPage: ProductListWithCategories
    ): ProductListWithCategories {
        // Every other field comes from nextPage. For example, 30 loaded products plus a 30-product
        // page gives 60 products, with the old ones first.
        return nextPage.copy(
            categories = current.categories,
            products = current.products + nextPage.products
        )
    }

    // Keeps only the filters that actually narrow the result.
    internal fun toFilterParams(filters: List<ProductFilter>): ArrayList<FilterProductParams> {
        // Builds a new list in the same order as the input, so an empty input gives an empty list.
        val list: ArrayList<FilterProductParams> = arrayListOf()
        for (filter in filters) {
            val item: FilterProductParams? = when (filter) {
                is ProductFilter.Color -> if (filter.selected.isNotEmpty()) {
                    // Color and DropDown filters pass their selection in the fourth slot and leave
                    // both number slots null.
                    FilterProductParams(
                        filter.id,
                        null,
                        null,
                        filter.selected
                    )
                } else {
                    null
                }
                is ProductFilter.DropDown -> if (filter.selected.isNotEmpty()) {
                    FilterProductParams(
                        filter.id,
                        null,
                        null,
                        filter.selected
                    )
                } else {
                    null
                }
                is ProductFilter.Range -> if (filter.minSelected > filter.min || filter.maxSelected < filter.max) {
                    // A range counts as active when either bound has moved inward. For example,
                    // with min 0 and max 100, a selection of 10 to 100 is sent and a selection of
                    // 0 to 100 is skipped. The max selection goes in the second slot and the min
                    // selection in the third.
                    FilterProductParams(
                        filter.id,
                        filter.maxSelected,
                        filter.minSelected,
                        null
                    )
                } else {
                    null
                }
            }
            // A null item means the filter left the result unchanged, so it is left out of the
            // request.
            if (item != null) list.add(item)
        }
        return list
    }
}
