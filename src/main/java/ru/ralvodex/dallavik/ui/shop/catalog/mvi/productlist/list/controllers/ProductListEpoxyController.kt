/*
 * Builds the Epoxy model list for a product listing screen from two inputs, the UI state and the
 * paging state, and turns taps on those models into typed event streams. Every click handler
 * pushes an (event id, payload) pair into the one shared eventRelay. Each public stream method
 * then filters that relay by a single id from the companion object. Rows are always added in a
 * fixed order: an optional extended header, the category tag strip, the product cards, then at
 * most one next-page status row.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers

import android.view.View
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
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListHeaderUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category.CategoryTagModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category.EpoxyCategoryTagListBuilder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category.categoryTagListBuilder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header.HeaderModelViewModel_

class ProductListEpoxyController() :
    Typed2EpoxyController<ProductListUiState, PagedListState>() {
    // Carries (event id, payload) pairs; the public streams below filter them by id
    val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Each rebuild adds models in the order header, categories, products, page status. A null
     * ProductListUiState skips the first three, and a null PagedListState skips the status row, so
     * either state can arrive without the other.
     */
    override fun buildModels(data: ProductListUiState?, pagedListState: PagedListState?) {
        data?.let {
            addHeader(data.header)
            addCategory(data.categoryList)
            addProducts(data.productList)
        }
        pagedListState?.let {
            addNextPageStatus(pagedListState.pageStatus)
        }
    }

    private fun addHeader(header: ProductListHeaderUi) {
        // Only the Extended variant adds a row. Simple adds nothing, so the list then starts with
        // the category strip.
        when (header) {
            is ProductListHeaderUi.Simple ->
                return
            is ProductListHeaderUi.Extended -> {
                // A fixed id is enough because a build adds at most one header. Like the tag strip
                // and status rows, it uses span 2, while each product card uses span 1.
                HeaderModelViewModel_()
                    .id("Header extended")
                    .spanSizeOverride { _, _, _ -> 2 }
                    .name(header.name)
                    .parentName(header.parentName)
                    .also(::add)
            }
        }
    }

    private fun addCategory(categoryList: List<SimpleCategory>) {
        // An empty category list adds no tag strip model at all.
        if (categoryList.isEmpty()) return
        categoryTagListBuilder {
            id("category list")
            spanSizeOverride { _, _, _ -> 2 }
            // The with block brings the controller's private extension
            // EpoxyCategoryTagListBuilder.add into scope. The explicit this@categoryTagListBuilder
            // receiver makes each tag go into the builder instead of the controller's own add.
            with(this@ProductListEpoxyController) { categoryList.forEach { this@categoryTagListBuilder.add(it) } }
        }
    }

    private fun EpoxyCategoryTagListBuilder.add(category: SimpleCategory) {
        // Tag ids come from category.id, so categories in one list need distinct ids.
        CategoryTagModelViewModel_()
            .id(category.id)
            .name(category.label)
            .keyedListener(KeyedClickListener(category, View.OnClickListener {
                // The closure captures this category, so the emitted EVENT_CATEGORY_SELECTED pair
                // carries the tapped category to itemSelected().
                this@ProductListEpoxyController.eventRelay.accept(EVENT_CATEGORY_SELECTED to category)
            }))
            .also(::add)
    }

    private fun addNextPageStatus(pageStatus: PageStatus) {
        // Only LOADED, PROGRESS and ERROR add a row below the products. Any other PageStatus adds
        // nothing.
        when (pageStatus) {
            PageStatus.LOADED -> nextPageStatusLoaded()
            PageStatus.PROGRESS -> nextPageStatusProgress()
            PageStatus.ERROR -> nextPageStatusError()
            else -> Unit
        }
    }

    private fun addProducts(productList: List<ShoppingCartProductWrapperUi>) {
        for (product in productList) {
            addProduct(product)
        }
    }

    private fun nextPageStatusLoaded() {
        // LOADED adds just a blank spacer row in place of a progress or error row.
        SpaceModelView_().id("status loaded").spanSizeOverride { _, _, _ -> 2 }.also(::add)
    }

    private fun nextPageStatusProgress() {
        ProgressModelView_().id("status progress").spanSizeOverride { _, _, _ -> 2 }.also(::add)
    }

    private fun nextPageStatusError() {
        ErrorModelViewModel_().id("status error").spanSizeOverride { _, _, _ -> 2 }
            .retryClickListener { eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit) }
            .also(::add)
    }

    private fun addProduct(productWrapper: ShoppingCartProductWrapperUi) {
        val product = productWrapper.product

        // The card id is product.id, so the same product keeps its model across rebuilds even when
        // its quantity or price changes. Quantity, price, discount and button states come from the
        // wrapper, while identity, image, rating and favorite state come from product.
        val presentationView =
            ProductItemModelViewModel_()
                .id(product.id)
                .spanSizeOverride { _, _, _ -> 1 }
                .productItem(product)
                .image(product.image)
                .quantity(productWrapper.quantity)
                .price(productWrapper.price)
                .decrementVisible(productWrapper.isDecrementVisible)
                .incrementEnabled(productWrapper.isIncrementEnabled)
                .incrementVisible(true)
                .discountAvailable(productWrapper.hasDiscount)
                .priceWithoutDiscount(productWrapper.priceWithoutDiscount)
                .unit(productWrapper.unit)
                .isFavorite(product.isFavorite)
                .productRating(product.rating)
                .favoriteClickListener(
                    KeyedClickListener(
                        productWrapper,
                        View.OnClickListener { view -> favoriteClick(productWrapper, view) }
                    )
                )
                .keyedListener(
                    KeyedProductItemListener(
                        product,
                        object : ProductItemListener {
                            // All three callbacks emit the plain ProductItem rather than the
                            // wrapper, so subscribers get no quantity or price with the event.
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
                    )
                )


        add(presentationView)
    }

    private fun favoriteClick(
        item: ShoppingCartProductWrapperUi,
        view: View
    ) {
        // Emits item.product rather than the wrapper, which matches the ProductItem type of
        // favoriteClicked().
        eventRelay.accept(EVENT_PRODUCT_FAVORITE_CLICKED to item.product)
    }

    /**
     * Favorite taps pass an explicit 1000L to filterThrottleFirst. The increment and decrement
     * streams below use that helper's default second argument.
     */
    fun favoriteClicked(): Observable<ProductItem> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_FAVORITE_CLICKED, 1000L)

    /**
     * Category, product-click and retry streams go through filterDebounced, while the cart
     * increment and decrement streams go through filterThrottleFirst. All of them read the same
     * shared relay, each selecting its own event id.
     */
    fun itemSelected(): Observable<SimpleCategory> = eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)
    fun itemProductClicked(): Observable<ProductItem> = eventRelay.filterDebounced(EVENT_PRODUCT_CLICKED)
    fun productIncremented(): Observable<ProductItem> = eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_INC)
    fun productDecremented(): Observable<ProductItem> = eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_DEC)
    fun lastPageRetryClicked(): Observable<Unit> = eventRelay.filterDebounced(EVENT_RETRY_LAST_PAGE)

    /**
     * The ids must stay distinct from one another, because each public stream selects its events
     * by id alone.
     */
    companion object {
        private const val EVENT_CATEGORY_SELECTED = 1001
        private const val EVENT_PRODUCT_CLICKED = 1003
        private const val EVENT_PRODUCT_TO_CART_INC = 1004
        private const val EVENT_PRODUCT_TO_CART_DEC = 1005
        private const val EVENT_PRODUCT_FAVORITE_CLICKED = 1006
        private const val EVENT_RETRY_LAST_PAGE = 1002
    }
}
