/*
 * Turns a search results state and a paging state into Epoxy rows in a fixed order: the visible
 * categories with an optional expand button, a spacer, product cards, and a footer for the next
 * page's status. Every click handler pushes a pair of event code and payload into one shared
 * relay. Each public stream method reads that relay back, filtered to a single code. The rows are
 * rebuilt whenever setData supplies new values.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_
import ru.ralvodex.dallavik.ui.core.views.pagination.SpaceModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoSearchCategoryModelModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities.GoSearchResponseListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.models.GoSearchExpandButtonModelViewModel_

class GoSearchEpoxyController : Typed2EpoxyController<GoSearchResponseListUiState, PagedListState>() {

    /**
     * Each code must always carry the same payload type (SimpleCategory, ProductItem or Unit),
     * because the stream methods read the payload back as that type.
     */
    internal val eventRelay = PublishRelay.create<Pair<Int, Any>>()
    fun categoryClicked(): Observable<SimpleCategory> = eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)
    fun lastPageRetryClicked(): Observable<Unit> = eventRelay.filterEvents(EVENT_RETRY_LAST_PAGE)
    fun itemProductClicked(): Observable<ProductItem> = eventRelay.filterDebounced(EVENT_PRODUCT_CLICKED)
    fun productIncremented(): Observable<ProductItem> = eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_INC)
    fun productDecremented(): Observable<ProductItem> = eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_DEC)
    fun expandCategoriesButtonClicked(): Observable<Unit> = eventRelay.filterEvents(EVENT_EXPAND_CATEGORIES)


    /**
     * Either argument may be null. A null data skips the category, spacer and product rows, and a
     * null state skips only the footer.
     */
    public override fun buildModels(data: GoSearchResponseListUiState?, state: PagedListState?) {
        data?.let { dataDefined ->
            addCategories(dataDefined.visibleCategories, dataDefined.expandButtonVisible, dataDefined.categoryList)
            // With no categories but some products, the spacer is 24dp ("space"). In every other
            // case, including when both lists are empty, it is the 16dp "category_products_space".
            // For example, 0 categories and 5 products give the 24dp spacer.
            if (dataDefined.categoryList.isEmpty() && dataDefined.productList.isNotEmpty()) {
                BlankSpaceModelViewModel_().run {
                    id("space")
                    heightResId(R.dimen.dp24)
                    add(this)
                }
            } else {
                BlankSpaceModelViewModel_().run {
                    id("category_products_space")
                    heightResId(R.dimen.dp16)
                    add(this)
                }
            }
            addProducts(dataDefined.productList)
        }

        state?.let {
            addNextPageStatus(it.pageStatus)
        }
    }

    private fun addCategories(
        visibleCategories: Int,
        expandButtonVisible: Boolean,
        categories: List<SimpleCategory>
    ) {
        // With no categories, no expand button is added either, even when expandButtonVisible is
        // true.
        if (categories.isEmpty()) return

        // Only the first visibleCategories entries are shown, so that count must not exceed
        // categories.size. For example, 3 visible out of 10 adds indices 0, 1 and 2.
        for (i in 0 until visibleCategories) {
            val it = categories[i]
            GoSearchCategoryModelModel_().run {
                // Category rows and footer rows take span size 2 while product cards take 1, so a
                // product card is half as wide as a category row.
                spanSizeOverride { _, _, _ -> 2 }
                id(it.id)
                name(it.label)
                parent(it.parent)
                clickListener { _ -> this@GoSearchEpoxyController.eventRelay.accept(EVENT_CATEGORY_SELECTED to it) }
                add(this)
            }
        }

        // The button only emits an event. This controller never changes visibleCategories itself;
        // that needs new data passed in.
        if (expandButtonVisible) {
            GoSearchExpandButtonModelViewModel_().run {
                id("button")
                clickListener { _ -> this@GoSearchEpoxyController.eventRelay.accept(EVENT_EXPAND_CATEGORIES to Unit) }
                add(this)
            }
        }
    }

    private fun addProducts(data: List<GoProductItemUi>) = data.forEach {
        val product = it.product
        GoProductItemModelViewModel_().run {
            spanSizeOverride { _, _, _ -> 1 }
            // Epoxy tells rows apart by id, so each product id should appear only once in the
            // list.
            id(product.id.toString())
            name(it.name)
            tag(it.tag)
            image(it.imageUrl)
            quantity(it.quantity)
            price(it.price)
            buttonPrice(it.price)
            quantityWidgetVisible(it.isQuantityWidgetVisible)
            isDiscount(it.hasDiscount)
            // The discount view gets priceWithoutDiscount only when the item has a discount and
            // isEmpty is true. Otherwise regularPrice gets the current price.
            if (it.hasDiscount && it.isEmpty) {
                discountPrice(it.priceWithoutDiscount)
            } else {
                regularPrice(it.price)
            }
            incrementEnabled(it.isIncrementEnabled)
            unit(it.unit)
            // Each callback sends the same product under its own event code, which feeds
            // itemProductClicked, productIncremented or productDecremented.
            keyedListener(
                KeyedProductItemListener(
                    product,
                    object : ProductItemListener {
                        override fun onClickItem() {
                            this@GoSearchEpoxyController.eventRelay.accept(EVENT_PRODUCT_CLICKED to product)
                        }

                        override fun onIncrementClick() {
                            this@GoSearchEpoxyController.eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to product)
                        }

                        override fun onDecrementClick() {
                            this@GoSearchEpoxyController.eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to product)
                        }
                    }
                )
            )
            add(this)
        }
    }

    /**
     * Adds a full-width footer: a progress row, a plain space once loaded, or an error row whose
     * retry emits lastPageRetryClicked. Any other status adds nothing.
     */
    private fun addNextPageStatus(status: PageStatus) = when (status) {
        PageStatus.PROGRESS -> ProgressModelView_().run {
            id("status progress")
            spanSizeOverride { _, _, _ -> 2 }
            add(this)
        }
        PageStatus.LOADED -> SpaceModelView_().run {
            id("status loaded")
            spanSizeOverride { _, _, _ -> 2 }
            add(this)
        }
        PageStatus.ERROR -> ErrorModelViewModel_().run {
            id("status error")
            spanSizeOverride { _, _, _ -> 2 }
            retryClickListener { this@GoSearchEpoxyController.eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit) }
            add(this)
        }
        else -> {
        }
    }

    /**
     * The codes are distinct, so each stream's filter picks exactly one kind of event from the
     * shared relay.
     */
    companion object {
        private const val EVENT_PRODUCT_CLICKED = 1003
        private const val EVENT_CATEGORY_SELECTED = 1001
        private const val EVENT_PRODUCT_TO_CART_INC = 1004
        private const val EVENT_PRODUCT_TO_CART_DEC = 1005
        private const val EVENT_RETRY_LAST_PAGE = 1002
        private const val EVENT_EXPAND_CATEGORIES = 1006
    }
}
