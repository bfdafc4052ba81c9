/*
 * Turns a search result state and a paging state into Epoxy models for a grid: an optional strip
 * of category tags, a divider, product cards, and a footer showing the next-page status. Every
 * interactive model pushes a pair of event code and payload into the shared eventRelay. The public
 * stream methods select from that relay by code, so subscribers receive clicks only through them.
 * Both states arrive together through the typed controller's setData, which triggers buildModels;
 * either state may be null, and its section is then skipped.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.pagination.errorModelView
import ru.ralvodex.dallavik.ui.core.views.pagination.progressModelView
import ru.ralvodex.dallavik.ui.core.views.pagination.spaceModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.productItemModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category.categoryTagListBuilder
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models.categoryAndProductsDividerModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models.searchCategoryTagModelView
import search.entities.SearchResponseListUiState

class SearchProductListEpoxyController
    : Typed2EpoxyController<SearchResponseListUiState, PagedListState>() {

    // Event codes form the first element of each relay pair. They must stay distinct, because each
    // stream picks its events by code alone.
    companion object {
        private const val EVENT_CATEGORY_SELECTED = 1001
        private const val EVENT_RETRY_LAST_PAGE = 1002
        private const val EVENT_PRODUCT_CLICKED = 1003
        private const val EVENT_PRODUCT_TO_CART_INC = 1004
        private const val EVENT_PRODUCT_TO_CART_DEC = 1005

        /**
         * The span-size callbacks ignore all their arguments and return a fixed count. Full-width
         * rows (category strip, divider and status footer) get 2, and a product cell gets 1, so in
         * a two-span grid products sit two to a row.
         */
        private fun spanSizeForDivider(
            position: Int,
            totalSpanCount: Int,
            itemCount: Int
        ) = 2

        private fun spanSizeForProduct(
            position: Int,
            totalSpanCount: Int,
            itemCount: Int
        ) = 1

        private fun spanSizeForLoadedStatus(
            position: Int,
            totalSpanCount: Int,
            itemCount: Int
        ) = 2

        private fun spanSizeForErrorStatus(
            position: Int,
            totalSpanCount: Int,
            itemCount: Int
        ) = 2

        private fun spanSizeForStatus(
            position: Int,
            totalSpanCount: Int,
            itemCount: Int
        ) = 2
    }

    // Single sink for every click in the list. The payload type depends on the code:
    // SimpleCategory for categories, ProductItem for products, or Unit for retry. Each stream
    // method exposes it as the type it declares.
    val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    private fun addCategories(data: List<SimpleCategory>) {
        // An empty category list adds no builder model at all.
        if (data.isEmpty()) return
        categoryTagListBuilder {
            id("category list")
            spanSizeOverride(Companion::spanSizeForDivider)
            for (category in data) {
                // This local function captures the current loop's category, so each tag reports
                // its own category.
                fun categoryClicked() {
                    this@SearchProductListEpoxyController.eventRelay.accept(EVENT_CATEGORY_SELECTED to category)
                }

                searchCategoryTagModelView {
                    id(category.id)
                    name(category.label)
                    image(category.image)

                    keyedListener(KeyedClickListener(category) { categoryClicked() })
                }
            }
        }
    }

    private fun addNextPageStatus(pageStatus: PageStatus) {
        // Exactly one footer model is added per build. Each status has its own fixed id, so a
        // change of status swaps one footer model for another.
        when (pageStatus) {
            PageStatus.LOADED -> {
                spaceModelView {
                    id("status loaded")
                    spanSizeOverride(Companion::spanSizeForLoadedStatus)
                }
            }
            PageStatus.PROGRESS -> {
                progressModelView {
                    id("status progress")
                    spanSizeOverride(Companion::spanSizeForStatus)
                }
            }
            PageStatus.ERROR -> {
                errorModelView {
                    id("status error")
                    spanSizeOverride(Companion::spanSizeForErrorStatus)
                    // Retry carries Unit, because the subscriber only needs to know that a retry
                    // was requested.
                    retryClickListener { eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit) }
                }
            }
        }
    }

    private fun addDivider() {
        categoryAndProductsDividerModelView {
            id("divider")
            spanSizeOverride(Companion::spanSizeForDivider)
            dividerHeightRes(R.dimen.dp1)
            dividerColorRes(R.color.gray_secondary)
            dividerBottomMarginsRes(R.dimen.dp16)
            dividerTopMarginsRes(R.dimen.dp8)
        }
    }

    private fun addProducts(data: List<ShoppingCartProductWrapperUi>) {
        // Each product gets its own local callbacks, which capture its wrapper. Events therefore
        // carry the product of the card that was actually tapped.
        for (shoppingCartProductWrapper in data) {
            fun productClicked() {
                eventRelay.accept(EVENT_PRODUCT_CLICKED to shoppingCartProductWrapper.product)
            }

            fun productButtonIncClicked() {
                eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to shoppingCartProductWrapper.product)
            }

            fun productButtonDecClicked() {
                eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to shoppingCartProductWrapper.product)
            }

            // A new listener object is built for each model and wrapped in
            // KeyedProductItemListener, with the product as its key.
            fun getProductListener() = object : ProductItemListener {
                override fun onClickItem() = productClicked()

                override fun onIncrementClick() = productButtonIncClicked()

                override fun onDecrementClick() = productButtonDecClicked()
            }

            productItemModelView {
                // The product id becomes the model id, so product ids must be unique within
                // productList.
                id(shoppingCartProductWrapper.product.id)
                productItem(shoppingCartProductWrapper.product)
                spanSizeOverride(Companion::spanSizeForProduct)

                // Age-restricted products receive their picture through alcoholImage instead of
                // image. Only one of the two is set on each model.
                if (shoppingCartProductWrapper.isAgeRestriction) {
                    alcoholImage(shoppingCartProductWrapper.product.image)
                } else {
                    image(shoppingCartProductWrapper.product.image)
                }
                quantity(shoppingCartProductWrapper.quantity)
                price(shoppingCartProductWrapper.price)
                decrementVisible(shoppingCartProductWrapper.isDecrementVisible)
                incrementEnabled(shoppingCartProductWrapper.isIncrementEnabled)
                // The increment button is always shown and only its enabled state follows the
                // wrapper. Decrement visibility, by contrast, varies per product.
                incrementVisible(true)
                discountAvailable(shoppingCartProductWrapper.hasDiscount)

                unit(shoppingCartProductWrapper.unit)
                priceWithoutDiscount(shoppingCartProductWrapper.priceWithoutDiscount)
                keyedListener(KeyedProductItemListener(shoppingCartProductWrapper.product,
                        getProductListener()))
            }
        }
    }

    // The call order fixes the layout: categories, then products, then the status footer last. The
    // divider goes between categories and products only when both lists are non-empty; for
    // example, 3 categories and 0 products give no divider.
    override fun buildModels(data: SearchResponseListUiState?, pagedListState: PagedListState?) {
        data?.let {
            addCategories(it.categoryList)
            if (it.categoryList.isNotEmpty() && it.productList.isNotEmpty()) {
                addDivider()
            }
            addProducts(it.productList)
        }
        pagedListState?.let {
            addNextPageStatus(it.pageStatus)
        }
    }


    // Category and product clicks go through filterDebounced, retries through filterEvents, and
    // cart increments and decrements through filterThrottleFirst, each selected by its own code.
    fun categoryClicked(): Observable<SimpleCategory> =
            eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)

    fun itemProductClicked(): Observable<ProductItem> =
            eventRelay.filterDebounced(EVENT_PRODUCT_CLICKED)

    fun lastPageRetryClicked(): Observable<Unit> =
            eventRelay.filterEvents(EVENT_RETRY_LAST_PAGE)

    fun productIncremented(): Observable<ProductItem> =
            eventRelay.filterThrottleFirst<ProductItem>(EVENT_PRODUCT_TO_CART_INC)

    fun productDecremented(): Observable<ProductItem> =
            eventRelay.filterThrottleFirst<ProductItem>(EVENT_PRODUCT_TO_CART_DEC)
}
