/*
 * Turns the favorites list state and the paging state into Epoxy models, and reports user clicks
 * through one shared relay. Each click is pushed as an integer code paired with its payload. The
 * public event methods filter that relay by code, using debounce or throttle-first helpers.
 * Products are added before the page-status footer, so the footer comes after every product.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_
import ru.ralvodex.dallavik.ui.core.views.pagination.SpaceModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi

/**
 * Epoxy controller for the favorite products list
 * It used by adapter to display recycler view list
 * Also it emits ui clicks events using [filterDebounced] and [filterThrottleFirst]
 */
class FavoritesEpoxyController :
    Typed2EpoxyController<FavoritesScreen.FavoritesListState, PagedListState>() {


    /**
     * Shared bus for every click in the list. Codes 1003–1006 carry a ProductItem and 1002 carries
     * Unit, which is the type each filter method exposes.
     */
    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    /**
     * Adds at most one footer model, with a span of 2 against the products' 1. Its fixed string
     * ids keep the footer the same Epoxy item across rebuilds while the status does not change.
     */
    private fun addNextPageStatus(pageStatus: PageStatus) {
        when (pageStatus) {
            PageStatus.PROGRESS -> add(
                    ProgressModelView_()
                        .id("status progress")
                        .spanSizeOverride { _, _, _ -> 2 }
                )
            // Retry taps emit EVENT_RETRY_LAST_PAGE with Unit, which reaches subscribers through
            // lastPageRetryClicked.
            PageStatus.ERROR -> add(
                    ErrorModelViewModel_()
                        .id("status error")
                        .spanSizeOverride { _, _, _ -> 2 }
                        .retryClickListener { eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit) }
                )
            // A space model is still added once loading has finished. Any other status adds
            // nothing.
            PageStatus.LOADED -> add(
                    SpaceModelView_()
                        .id("status loaded")
                        .spanSizeOverride { _, _, _ -> 2 }
                )
            else -> Unit
        }
    }

    /**
     * Adds one model per wrapper, keyed by product.id. These ids must be unique within a single
     * build for Epoxy to tell the items apart.
     */
    private fun addProducts(productList: List<ShoppingCartProductWrapperUi>) {
        productList.forEach {
            val product = it.product
            // Age-restricted items get their picture through alcoholImage and others through
            // image. Increment is always visible, while decrement visibility and increment
            // enablement come from the wrapper.
            add(
                ProductItemModelViewModel_()
                    .id(product.id)
                    .spanSizeOverride { _, _, _ -> 1 }
                    .productItem(product)
                    .productRating(it.product.rating)
                    .run { if (it.isAgeRestriction) alcoholImage(product.image) else image(product.image) }
                    .quantity(it.quantity)
                    .price(it.price)
                    .decrementVisible(it.isDecrementVisible)
                    .incrementEnabled(it.isIncrementEnabled)
                    .incrementVisible(true)
                    .discountAvailable(it.hasDiscount)
                    .unit(it.unit)
                    .priceWithoutDiscount(it.priceWithoutDiscount)
                    .isFavorite(it.product.isFavorite)
                    .favoriteClickListener(KeyedClickListener(product) {
                        // The favorite event is later throttled with an explicit 1000 window
                        // argument, unlike increment and decrement, which use the helper's
                        // default.
                        eventRelay.accept(EVENT_PRODUCT_FAVORITE_CLICKED to product)
                    })
                    .let {
                        // Each callback captures this item's product, so a tap emits that exact
                        // product with its code.
                        val listener = object : ProductItemListener {
                            override fun onClickItem() {
                                eventRelay.accept(EVENT_PRODUCT_CLICKED to product)
                            }

                            override fun onDecrementClick() {
                                eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to product)
                            }

                            override fun onIncrementClick() {
                                eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to product)
                            }
                        }
                        it.keyedListener(KeyedProductItemListener(product, listener))
                    }
            )
        }
    }

    /**
     * Epoxy calls this with the two typed values, and a null argument adds no models for its part.
     * Example: data with 3 items and pageStatus PROGRESS builds 3 product models followed by the
     * progress footer.
     */
    public override fun buildModels(
        data: FavoritesScreen.FavoritesListState?,
        pagedListState: PagedListState?
    ) {
        data?.let { addProducts(it.items) }
        pagedListState?.let { addNextPageStatus(it.pageStatus) }
    }

    // EVENTS
    fun itemSelected(): Observable<SimpleCategory> =
        eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)

    /**
     * Product card taps go through the debounce helper, which suits navigation-style clicks.
     */
    fun itemProductClicked(): Observable<ProductItem> =
        eventRelay.filterDebounced(EVENT_PRODUCT_CLICKED)

    /**
     * Cart changes use the throttle-first helper, so they are not delayed the way debounced events
     * are.
     */
    fun productIncremented(): Observable<ProductItem> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_INC)

    fun productDecremented(): Observable<ProductItem> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_DEC)

    fun productFavoriteClicked(): Observable<ProductItem> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_FAVORITE_CLICKED, 1000)

    fun lastPageRetryClicked(): Observable<Unit> = eventRelay.filterDebounced(EVENT_RETRY_LAST_PAGE)

    /**
     * Codes must stay distinct, because each filter method selects events by code alone. The value
     * 1005 equals the code DecrementEventHandler sends.
     */
    companion object {
        private const val EVENT_CATEGORY_SELECTED = 1001
        private const val EVENT_RETRY_LAST_PAGE = 1002
        private const val EVENT_PRODUCT_CLICKED = 1003
        private const val EVENT_PRODUCT_TO_CART_INC = 1004
        private const val EVENT_PRODUCT_TO_CART_DEC = 1005
        private const val EVENT_PRODUCT_FAVORITE_CLICKED = 1006
    }
}
