/*
 * Renders the Go product list as an Epoxy grid from two inputs: the screen state supplies an
 * optional header, a category carousel and product cards, and the paging state supplies a single
 * footer row. Header, carousel and footer rows span 2 while each product spans 1, so a product
 * takes half the width of a full row. Every click listener in the built models pushes a key and
 * payload pair into one shared relay. The public stream methods split that relay back out by key,
 * and callers subscribe to them and call setData to rebuild.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller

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
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_
import ru.ralvodex.dallavik.ui.core.views.pagination.SpaceModelView_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.models.GoCategoryTagCarouselModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header.HeaderModelViewModel_

/**
 * Epoxy controller for the go product list
 */

class GoProductListEpoxyController : Typed2EpoxyController<GoProductListUiState, PagedListState>() {

    /**
     * Either argument may be null: a null state omits the header, categories and products, and a
     * null paging state omits the footer, so the footer always comes last when present.
     */
    override fun buildModels(data: GoProductListUiState?, pagedListState: PagedListState?) {
        data?.let {
            addHeader(it.header)
            addCategory(it.categoryList)
            addProducts(it.productList)
        }
        pagedListState?.let {
            addNextPageStatus(it.pageStatus)
        }
    }

    /**
     * The payload is typed Any, so each event key fixes the payload type its stream expects: a
     * category, a product item or Unit. A PublishRelay only forwards to current subscribers, so
     * clicks made before anyone subscribes are dropped.
     */
    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    private fun addHeader(header: String?) {
        // A null header adds nothing; inside run, this@run is the header string used as the name.
        header?.run {
            add(HeaderModelViewModel_().apply {
                id("Header extended")
                // Span 2 makes the header occupy the full row that two products would share.
                spanSizeOverride { _, _, _ ->
                    2
                }
                name(this@run)
                titleTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
            })
        }
    }

    private fun addCategory(categoryList: List<SimpleCategory>) {
        // With no categories, neither the carousel nor its two spacers are added.
        if (categoryList.isEmpty()) return
        add(BlankSpaceModelViewModel_().apply {
            id("header_space")
            heightResId(R.dimen.dp12)
        })
        add(GoCategoryTagCarouselModel_().apply {
            id("category list")
            spanSizeOverride { _, _, _ ->
                2
            }
            categories(categoryList)
            // The selected category goes out under the category key and reaches itemSelected
            // subscribers.
            categoryClickListener {
                eventRelay.accept(EVENT_CATEGORY_SELECTED to it)
            }
        })
        add(BlankSpaceModelViewModel_().apply {
            id("header_space_1")
            heightResId(R.dimen.dp16)
        })
    }

    private fun addProducts(productList: List<GoProductItemUi>) {
        productList.forEach { product ->
            add(GoProductItemModelViewModel_().apply {
                spanSizeOverride { _, _, _ -> 1 }
                // Ids come from the product's id, so Epoxy keeps a card's identity across rebuilds
                // while its quantity, price or favorite state changes.
                id(product.product.id.toString())
                name(product.name)
                tag(product.tag)
                image(product.imageUrl)
                quantity(product.quantity)
                price(product.price)
                buttonPrice(product.price)
                quantityWidgetVisible(product.isQuantityWidgetVisible)
                isDiscount(product.hasDiscount)
                isFavorite(product.product.isFavorite)
                // The listener closes over this product, so a click emits the product item as it
                // was at the last build.
                favoriteClickListener(
                        KeyedClickListener(product, View.OnClickListener {
                            eventRelay.accept(EVENT_PRODUCT_FAVORITE_CLICKED to product.product)
                        })
                )
                // Only a discounted product that is also isEmpty shows priceWithoutDiscount
                // through discountPrice. Every other product shows price through regularPrice.
                if (product.hasDiscount && product.isEmpty) {
                    discountPrice(product.priceWithoutDiscount)
                } else {
                    regularPrice(product.price)
                }
                incrementEnabled(product.isIncrementEnabled)
                unit(product.unit)
                // Item, increment and decrement clicks each emit the underlying product item under
                // their own key.
                keyedListener(KeyedProductItemListener(product.product, object : ProductItemListener {
                    override fun onClickItem() {
                        eventRelay.accept(EVENT_PRODUCT_CLICKED to product.product)
                    }

                    override fun onIncrementClick() {
                        eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to product.product)
                    }

                    override fun onDecrementClick() {
                        eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to product.product)
                    }

                }))
            })
        }
    }

    private fun addNextPageStatus(pageStatus: PageStatus) {
        // Each page status adds one full-width footer; only the error footer emits an event,
        // sending Unit under the retry key.
        when (pageStatus) {
            PageStatus.LOADED -> {
                add(SpaceModelView_().apply {
                    id("status loaded")
                    spanSizeOverride { _, _, _ ->
                        2
                    }
                })
            }
            PageStatus.PROGRESS -> {
                add(ProgressModelView_().apply {
                    id("status progress")
                    spanSizeOverride { _, _, _ ->
                        2
                    }
                })
            }
            PageStatus.ERROR -> {
                add(ErrorModelViewModel_().apply {
                    id("status error")
                    spanSizeOverride { _, _, _ ->
                        2
                    }
                    retryClickListener {
                        eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit)
                    }
                })
            }
        }
    }

    /**
     * These keys tag events on the shared relay; each must stay distinct so one stream never
     * receives another's payload.
     */
    companion object {
        private const val EVENT_CATEGORY_SELECTED = 1001
        private const val EVENT_RETRY_LAST_PAGE = 1002
        private const val EVENT_PRODUCT_CLICKED = 1003
        private const val EVENT_PRODUCT_TO_CART_INC = 1004
        private const val EVENT_PRODUCT_TO_CART_DEC = 1005
        private const val EVENT_PRODUCT_FAVORITE_CLICKED = 1006
    }

    /**
     * Category, product and retry streams use filterDebounced, while the cart and favorite streams
     * use filterThrottleFirst.
     */
    fun itemSelected(): Observable<SimpleCategory> {
        return eventRelay.filterDebounced(EVENT_CATEGORY_SELECTED)
    }

    fun itemProductClicked(): Observable<ProductItem> {
        return eventRelay.filterDebounced(EVENT_PRODUCT_CLICKED)
    }

    fun lastPageRetryClicked(): Observable<Unit> {
        return eventRelay.filterDebounced(EVENT_RETRY_LAST_PAGE)
    }

    fun productIncremented(): Observable<ProductItem> {
        return eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_INC)
    }

    fun productDecremented(): Observable<ProductItem> {
        return eventRelay.filterThrottleFirst(EVENT_PRODUCT_TO_CART_DEC)
    }

    fun favoriteClicked(): Observable<ProductItem> {
        // Favorite clicks pass 1000L as the interval, whereas the cart streams keep the helper's
        // default.
        return eventRelay.filterThrottleFirst(EVENT_PRODUCT_FAVORITE_CLICKED, 1000L)
    }

}
