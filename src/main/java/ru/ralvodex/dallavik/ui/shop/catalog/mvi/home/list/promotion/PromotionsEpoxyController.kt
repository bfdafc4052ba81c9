/*
 * Builds an Epoxy list of promotion blocks from a nullable list of MainPromotionUi, one block per
 * entry: a header, a horizontal carousel of product cards and a trailing show-all tile. Every tap
 * is pushed into one eventRelay as a pair of an integer event code and its payload, either the
 * block's category or the tapped product. The four public methods split that relay into typed
 * streams by code, so the screen subscribes to each kind of event separately. A PublishRelay does
 * not replay, so taps made before a stream is subscribed are not delivered.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.group
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.productItemModelView

class PromotionsEpoxyController : TypedEpoxyController<List<MainPromotionUi>?>() {

    @JvmField
    val eventRelay: PublishRelay<Pair<Int, Any?>> = PublishRelay.create()

    /**
     * Each code fixes the payload type its stream expects, so reusing a code for another payload
     * type would mix types in one stream.
     */
    companion object {
        private const val EVENT_PRODUCT_CLICKED = 1001
        private const val EVENT_PRODUCT_TO_CART_INC = 1002
        private const val EVENT_PRODUCT_TO_CART_DEC = 1003
        private const val EVENT_CATEGORY_CLICKED = 1004
    }

    override fun buildModels(data: List<MainPromotionUi>?) {
        // A null list, like an empty one, builds no models.
        data?.forEach { mainPromotion ->
            val category = mainPromotion.category
            group {
                // Ids combine a role prefix with the category id so each model stays unique; two
                // promotions sharing a category id would clash.
                id("group ${category.id}")
                layout(R.layout.view_promotion_group)
                // Lets Epoxy save and restore view state, such as carousel scroll, under this
                // model's id.
                shouldSaveViewState(true)
                promotionHeaderModelView {
                    id("header ${category.id}")
                    label(category.label)
                    // Emits the same category event as the trailing show-all tile, so both taps
                    // reach one subscriber.
                    showAllClickListener(KeyedClickListener(category) {
                        this@PromotionsEpoxyController.eventRelay.accept(EVENT_CATEGORY_CLICKED to category)
                    })
                }
                promotionCarouselBuilder {
                    id("carousel ${category.id}")
                    mainPromotion.products.forEach {
                        val product = it.product
                        productItemModelView {
                            // The category id is included because one product can appear in
                            // several promotions; category 5 with product 42 gives "5 - 42".
                            id("${category.id} - ${product.id}")
                            productItem(product)
                            image(product.image)
                            quantity(it.quantity)
                            price(it.price)
                            decrementVisible(it.isDecrementVisible)
                            incrementEnabled(it.isIncrementEnabled)
                            // Increment is always shown, while its enabled state and decrement
                            // visibility come from the wrapper.
                            incrementVisible(true)
                            discountAvailable(it.hasDiscount)
                            unit(it.unit)
                            priceWithoutDiscount(it.priceWithoutDiscount)
                            // Each callback sends the bare ProductItem, not the wrapper, under its
                            // own code.
                            keyedListener(KeyedProductItemListener(product, object : ProductItemListener {
                                override fun onClickItem() {
                                    this@PromotionsEpoxyController.eventRelay.accept(EVENT_PRODUCT_CLICKED to product)
                                }

                                override fun onIncrementClick() {
                                    this@PromotionsEpoxyController.eventRelay.accept(EVENT_PRODUCT_TO_CART_INC to product)
                                }

                                override fun onDecrementClick() {
                                    this@PromotionsEpoxyController.eventRelay.accept(EVENT_PRODUCT_TO_CART_DEC to product)
                                }
                            }))
                        }
                    }
                    promotionShowAllModelView {
                        id("show all ${category.id}")
                        openCategoryClickListener(KeyedClickListener(category) {
                            this@PromotionsEpoxyController.eventRelay.accept(EVENT_CATEGORY_CLICKED to category)
                        })
                    }
                }
            }

        }
    }

    /**
     * Hands the category code to filterDebounced, which picks events tagged with it as
     * SimpleCategory.
     */
    fun categoryClicked(): Observable<SimpleCategory> {
        return eventRelay
            .filterDebounced<SimpleCategory>(EVENT_CATEGORY_CLICKED)
    }

    fun itemProductClicked(): Observable<ProductItem> {
        return eventRelay
            .filterDebounced<ProductItem>(EVENT_PRODUCT_CLICKED)
    }

    /**
     * Increments and decrements go through filterThrottleFirst instead of the helper used for
     * clicks.
     */
    fun productIncremented(): Observable<ProductItem> {
        return eventRelay
            .filterThrottleFirst<ProductItem>(EVENT_PRODUCT_TO_CART_INC)
    }

    fun productDecremented(): Observable<ProductItem> {
        return eventRelay
            .filterThrottleFirst<ProductItem>(EVENT_PRODUCT_TO_CART_DEC)
    }
}
