/*
 * Turns bucket products into Epoxy row models and funnels every row interaction into one shared
 * PublishRelay as (event code, payload) pairs. Subclasses override buildModels and call
 * addCountProductToBucket or addWeightProductToBucket for each product. Both helpers format the
 * prices, attach a keyed listener whose callbacks push into eventRelay, and add the model to the
 * controller. Screens subscribe through the typed accessors, each of which narrows the relay to
 * one code. Because a PublishRelay replays nothing, only events raised after a subscription is
 * made reach it, so the accessors must be subscribed before rows can be clicked.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewCountProductModel_
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewWeightProductTestModel_
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ProductItemListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ProductWeightItemListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.SwipeMenuVisible
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedProductListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedWeightProductListener
import io.reactivex.Observable
import java.math.BigDecimal
import java.math.RoundingMode
import ru.ralvodex.base.ui.mvi.core.util.filterEvents

open class BaseBucketEpoxyController() : TypedEpoxyController<ProductBucketState>() {

    /**
     * Event codes paired with payloads in eventRelay. Each code must stay distinct, since the code
     * alone decides which accessor receives a payload, and the payload pushed with a code must
     * match the element type of that accessor.
     */
    companion object {
        const val EVENT_PRODUCT_COUNT_INCREMENTED = 10011
        const val EVENT_PRODUCT_COUNT_DECREMENTED = 10012
        const val EVENT_REMOVE_ALL_CARD_PRODUCT = 10013
        const val EVENT_GO_TO_PRODUCT_SCREEN = 10014
        const val EVENT_PRODUCT_SCAN_AGAIN = 10015
        const val EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE = 10016
        const val EVENT_ADD_PACKAGE = 10022
        const val EVENT_REMOVE_PACKAGE = 10023
    }

    /**
     * Internal so that other code in the module can push events too. A relay accepts no error or
     * completion, so the stream stays open for the whole life of the controller.
     */
    internal val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Increment and decrement carry model.id, while delete and back navigation carry the whole
     * Product, matching what the listeners below accept.
     */
    fun productQuantityIncrement(): Observable<Long> = eventRelay.filterEvents(EVENT_PRODUCT_COUNT_INCREMENTED)
    fun productQuantityDecrement(): Observable<Long> = eventRelay.filterEvents(EVENT_PRODUCT_COUNT_DECREMENTED)
    fun productDeleteClick(): Observable<ProductBucketState.Product> = eventRelay.filterEvents(EVENT_REMOVE_ALL_CARD_PRODUCT)
    fun goToProductBucketScreen(): Observable<ProductBucketState.Product> = eventRelay.filterEvents(EVENT_GO_TO_PRODUCT_SCREEN)
    fun scanAgain(): Observable<Unit> = eventRelay.filterEvents(EVENT_PRODUCT_SCAN_AGAIN)
    fun addPackage(): Observable<Unit> = eventRelay.filterEvents(EVENT_ADD_PACKAGE)
    fun removePackage(): Observable<Unit> = eventRelay.filterEvents(EVENT_REMOVE_PACKAGE)

    /**
     * Builds one count-product row. The position is both the Epoxy model id and the listener key,
     * so a product keeps its row identity only while its index in the list stays the same.
     */
    internal fun addCountProductToBucket(
        model: ProductBucketState.Product,
        position: Int,
        backButtonVisible: Boolean,
        isSwipeMenuVisible: Boolean,
        closeSwipeMenuAnimation: Boolean
    ) {
        val itemModel = ItemViewCountProductModel_()
        itemModel.id(position)
        itemModel.quantity(model.quantity.toString())
        itemModel.name(model.name)
        itemModel.backButtonVisible(backButtonVisible)
        itemModel.discount(model.discountPercent)
        // Shows the pre-discount unit price when originalPrice is set, and price otherwise, at two
        // decimals with banker's rounding: 2.345 becomes 2.34 and 2.355 becomes 2.36. Going
        // through toString builds the BigDecimal from the printed decimal digits rather than from
        // the double's exact binary value.
        val oneItemPrice = if (model.originalPrice != null) {
            BigDecimal(model.originalPrice.toDouble().toString()).setScale(2,RoundingMode.HALF_EVEN).toString()
        } else {
            BigDecimal(model.price.toString()).setScale(2,RoundingMode.HALF_EVEN).toString()
        }
        itemModel.oneCountPrice(oneItemPrice)
        // The old price is passed only when the final and pre-discount prices differ and the
        // discount is at least 10 percent. A 5 percent discount, for example, yields empty text.
        val finalItemPriceWithoutDiscount =
            if(model.finalItemPrice != model.itemPriceWithoutDiscount && model.discountPercent >= 10) model.itemPriceWithoutDiscount else ""
        itemModel.finalItemPriceWithoutDiscount(finalItemPriceWithoutDiscount)
        itemModel.finalItemPrice(
            model.finalItemPrice
        )
        itemModel.swipeMenuVisible(SwipeMenuVisible(isSwipeMenuVisible, closeSwipeMenuAnimation))
        // Each callback captures this build's model and position, so an event reports the product
        // as it was when the row was built, not any later state.
        itemModel.listener(KeyedProductListener(position, object : ProductItemListener {
            override fun onBackScreen() {
                eventRelay.accept(EVENT_GO_TO_PRODUCT_SCREEN to model)
            }

            override fun onSwipeMenuVisible(isVisible: Boolean) {
                // Swipe state carries the row position rather than the product id.
                eventRelay.accept(EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE to ProductSwipeMenuState(position, isVisible))
            }

            override fun onDecClick() {
                eventRelay.accept(EVENT_PRODUCT_COUNT_DECREMENTED to model.id)
            }

            override fun onDeleteClick() {
                eventRelay.accept(EVENT_REMOVE_ALL_CARD_PRODUCT to model)
            }

            override fun onIncClick() {
                eventRelay.accept(EVENT_PRODUCT_COUNT_INCREMENTED to model.id)
            }
        }))
        add(itemModel)
    }

    /**
     * Weight-row variant with no quantity or back-button input. Its listener emits only back,
     * swipe and delete events, so increment and decrement never come from these rows.
     */
    internal fun addWeightProductToBucket(
        model: ProductBucketState.Product,
        position: Int,
        isSwipeMenuVisible: Boolean,
        closeSwipeMenuAnimation: Boolean
    ) {
        val itemModel = ItemViewWeightProductTestModel_()
        itemModel.id(position)
        itemModel.name(model.name)
        itemModel.discount(model.discountPercent)
        // Weight is cut to three decimals rather than rounded, so 1.2349 shows as 1.234. A null
        // weight stays null.
        itemModel.weight(
            model.weight?.let { BigDecimal(it.toString()).setScale(3, RoundingMode.FLOOR) }
        )
        // Follows the same unit-price and old-price rules as the count row.
        val oneItemPrice = if (model.originalPrice != null) {
            BigDecimal(model.originalPrice.toDouble().toString()).setScale(2,RoundingMode.HALF_EVEN).toString()
        } else {
            BigDecimal(model.price.toString()).setScale(2,RoundingMode.HALF_EVEN).toString()
        }
        itemModel.oneCountPrice(oneItemPrice)
        val finalItemPriceWithoutDiscount =
            if(model.finalItemPrice != model.itemPriceWithoutDiscount && model.discountPercent >= 10) model.itemPriceWithoutDiscount else ""
        itemModel.finalItemPriceWithoutDiscount(finalItemPriceWithoutDiscount)
        itemModel.finalItemPrice(
            model.finalItemPrice
        )
        itemModel.swipeMenuVisible(SwipeMenuVisible(isSwipeMenuVisible, closeSwipeMenuAnimation))
        itemModel.listener(KeyedWeightProductListener(position, object : ProductWeightItemListener {
            override fun onSwipeMenuVisible(isVisible: Boolean) {
                eventRelay.accept(EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE to ProductSwipeMenuState(position, isVisible))
            }

            override fun onBackScreen() {
                eventRelay.accept(EVENT_GO_TO_PRODUCT_SCREEN to model)
            }

            override fun onDeleteClick() {
                eventRelay.accept(EVENT_REMOVE_ALL_CARD_PRODUCT to model)
            }


        }))
        add(itemModel)
    }

    override fun buildModels(bucketState: ProductBucketState?) {
        // The base adds no rows; subclasses build the list from the state.
    }
}
