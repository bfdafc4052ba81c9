/*
 * Turns a list of favorite products plus a paging state into Epoxy rows and exposes user taps as
 * Rx streams. buildModels adds one product row per item, then at most one full-width status row
 * for the next page. Every click listener it wires pushes an (event code, payload) pair into one
 * shared relay. Each public stream method is derived from that relay through the helper in its
 * body, given an event code from the companion, so the code a listener writes must match the code
 * its stream reads.
 */
package go.favorites.list.controller

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_
import ru.ralvodex.dallavik.ui.core.views.pagination.SpaceModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

class GoFavoritesEpoxyController: Typed2EpoxyController<List<GoProductItemUi>, PagedListState>() {

    /**
     * A PublishRelay never terminates and delivers only to current subscribers, so taps made
     * before a stream is subscribed are lost; the Int is one of the companion event codes and the
     * Any is the payload, a ProductItem or Unit.
     */
    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()
    fun itemProductClicked(): Observable<ProductItem> = eventRelay
        .filterDebounced(EVENT_PRODUCT_CLICKED)
    fun productIncremented(): Observable<ProductItem> = eventRelay
        .filterThrottleFirst(EVENT_PRODUCT_TO_CART_INC)
    fun productDecremented(): Observable<ProductItem> = eventRelay
        .filterThrottleFirst(EVENT_PRODUCT_TO_CART_DEC)
    fun lastPageRetryClicked(): Observable<Unit> = eventRelay
        .filterDebounced(EVENT_RETRY_LAST_PAGE)
    /**
     * Unlike the other streams, this one passes an extra 1000L argument to its helper.
     */
    fun favoriteClicked(): Observable<ProductItem> = eventRelay
        .filterThrottleFirst(EVENT_PRODUCT_FAVORITE_CLICKED, 1000L)

    override fun buildModels(data: List<GoProductItemUi>?, pagedListState: PagedListState?) {
        // A null list adds no product rows but still lets the status row below be added; each
        // row's Epoxy id is the product id as a string.
        data?.forEach { productUi ->
            val productModel = GoProductItemModelViewModel_()
                .spanSizeOverride { _, _, _ -> 1 }
                .id(productUi.product.id.toString())
                .let { modelView ->
                    modelView
                        .name(productUi.name)
                        .tag(productUi.tag)
                        .image(productUi.imageUrl)
                        .quantity(productUi.quantity)
                        .price(productUi.price)
                        .buttonPrice(productUi.price)
                        .quantityWidgetVisible(productUi.isQuantityWidgetVisible)
                        .isDiscount(productUi.hasDiscount)
                        .isFavorite(productUi.product.isFavorite)
                        .favoriteClickListener(
                            KeyedClickListener(productUi) {
                                eventRelay.accept(EVENT_PRODUCT_FAVORITE_CLICKED to productUi.product)
                            }
                        )
                }.let {
                    // The discounted price is set only when the item has a discount and isEmpty is
                    // true; for example, hasDiscount true with isEmpty false still falls through
                    // to regularPrice(price).
                    if (productUi.hasDiscount && productUi.isEmpty) it.discountPrice(productUi.priceWithoutDiscount)
                    else it.regularPrice(productUi.price)
                }.let {
                    it
                        .incrementEnabled(productUi.isIncrementEnabled)
                        .unit(productUi.unit)
                        .keyedListener(
                            KeyedProductItemListener(
                                key = productUi.product,
                                listener = object : ProductItemListener {
                                    override fun onClickItem() {
                                        eventRelay.accept(EVENT_PRODUCT_CLICKED to productUi.product)
                                    }

                                    override fun onDecrementClick() {
                                        eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to productUi.product)
                                    }

                                    override fun onIncrementClick() {
                                        eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to productUi.product)
                                    }
                                }
                            )
                        )
                }
            add(productModel)
        }
        // The status row is added after all products, so it is always the last row; a null state
        // adds none.
        pagedListState?.let { addNextPageStatus(it.pageStatus) }
    }

    private fun addNextPageStatus(pageStatus: PageStatus) {
        // Each handled state adds one row spanning 2, against 1 for each product row, and its
        // fixed id stays unique because at most one status row is added per build.
        when (pageStatus) {
            PageStatus.PROGRESS -> {
                ProgressModelView_()
                    .id("status progress")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .let(::add)

            }
            PageStatus.LOADED -> {
                SpaceModelView_()
                    .id("status loaded")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .let(::add)
            }
            PageStatus.ERROR -> {
                ErrorModelViewModel_()
                    .id("status error")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .retryClickListener {
                        // Retry carries Unit because lastPageRetryClicked emits Unit.
                        eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit)
                    }
                    .let(::add)
            }
        }
    }

    companion object {
        /**
         * These codes are the only link between listeners and streams, so each must stay distinct.
         */
        private const val EVENT_RETRY_LAST_PAGE: Int = 1002
        private const val EVENT_PRODUCT_CLICKED: Int = 1003
        private const val EVENT_PRODUCT_TO_CART_INC: Int = 1004
        private const val EVENT_PRODUCT_TO_CART_DEC: Int = 1005
        private const val EVENT_PRODUCT_FAVORITE_CLICKED: Int = 1006
    }
}
