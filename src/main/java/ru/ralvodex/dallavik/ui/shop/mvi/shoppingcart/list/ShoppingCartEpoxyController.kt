/*
 * Turns a cart state and a checkout state into an Epoxy list of rows and sends user actions from
 * those rows out as Rx streams. buildModels runs whenever Epoxy is handed a new pair of states. It
 * adds rows in a fixed order: an optional minimum-sum error, a coupon row, one row per product
 * with a divider after each, the subtotal, and a closing counterfoil. Every row callback pushes an
 * (event id, payload) pair into one shared relay. Each public stream method passes that relay and
 * one event id from the companion object to a filter helper, so a subscriber sees only its own
 * kind of action.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener
import ru.ralvodex.dallavik.ui.core.items.Divider4Model_
import ru.ralvodex.dallavik.ui.core.items.Divider8Model_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CounterfoilItemViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CouponInputItemViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CouponItemViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.ShoppingCartItemListener
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.ShoppingCartItemView_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SubtotalErrorItemViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SubtotalItemViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.UnavailableItemListener
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.UnavailableItemViewModel_

class ShoppingCartEpoxyController : Typed2EpoxyController<CartState, CheckoutState>() {

    /**
     * A PublishRelay has no error or completion signal, so the row callbacks can push into it at
     * any time. It does not replay, so a subscriber gets only the events sent after it subscribes.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Emits the coupon text the user submits from the input row.
     */
    fun couponAdd(): Observable<String> =
        eventRelay.filterEvents(EVENT_COUPON_ADD)

    fun couponChange(): Observable<Unit> =
        eventRelay.filterEvents(EVENT_COUPON_CHANGE)

    fun couponDelete(): Observable<String> =
        eventRelay.filterEvents(EVENT_COUPON_DELETE)

    /**
     * Delete clicks from both available and unavailable rows arrive here, passed through
     * filterDebounced rather than filterEvents.
     */
    fun productDeleteClick(): Observable<Int> =
        eventRelay.filterDebounced(EVENT_PRODUCT_DELETE)

    fun productQuantityChange(): Observable<ProductQuantity> =
        eventRelay.filterEvents(EVENT_PRODUCT_QUANTITY_CHANGE)

    /**
     * Decrement and increment both go through filterThrottleFirst and each emits only the product
     * id.
     */
    fun productQuantityDecrement(): Observable<Int> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_QUANTITY_DECREMENT)

    fun productQuantityIncrement(): Observable<Int> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_QUANTITY_INCREMENT)

    fun productSwipeMenuStateChange(): Observable<ProductSwipeMenuState> =
        eventRelay.filterEvents(EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE)

    /**
     * Fed by onUnitTypeChange. Only the product id is sent, not the switched flag.
     */
    fun productUntilClick(): Observable<Int> =
        eventRelay.filterDebounced(EVENT_PRODUCT_UNTIL_CHANGE)

    override fun buildModels(cartState: CartState?, checkoutState: CheckoutState) {
        // A null cart or any checkout state that is not Available adds no rows at all, so Epoxy
        // shows an empty list.
        if (cartState == null || checkoutState !is CheckoutState.Available) {
            return
        }
        // Inactive is a subtype of Available, so it passed the check above. It also adds an error
        // row showing minTotalPrice before everything else.
        if(checkoutState is CheckoutState.Available.Inactive) {
            SubtotalErrorItemViewModel_()
                .id("subtotal_error_item_view_id")
                .minSum(checkoutState.minTotalPrice)
                .addTo(this)
        }
        // The input row is shown for a null or blank coupon, for example "  ". Any other text
        // shows the applied-coupon row, whose delete button sends that coupon back.
        if (cartState.coupon == null || cartState.coupon.isNullOrBlank()) {
            CouponInputItemViewModel_()
                .id("coupon_input_item_view_id")
                .coupon(cartState.coupon)
                .error(cartState.couponError)
                .enabledView(cartState.isCouponEnable)
                .couponSubmitListener { text ->
                    eventRelay.accept(EVENT_COUPON_ADD to text)
                }
                .couponChangeListener {
                    eventRelay.accept(EVENT_COUPON_CHANGE to Unit)
                }
                .addTo(this)
        } else {
            CouponItemViewModel_()
                .id("coupon_item_view_id")
                .coupon(cartState.coupon)
                .enabledView(cartState.isCouponEnable)
                .deleteListener { coupon ->
                    eventRelay.accept(EVENT_COUPON_DELETE to coupon)
                }
                .addTo(this)
        }

        // Fixed string ids keep these single rows stable across rebuilds, so Epoxy can diff them
        // instead of recreating them.
        Divider8Model_()
            .id("divider_coupon")
            .addTo(this)

        // isVisible is true only for the product whose id matches swipeMenuVisibleProductId.
        // closeSwipeMenuAnimation is true for every row once any menu is open. Example: with open
        // id 5 and products 3 and 5, row 3 gets (false, true) and row 5 gets (true, true). With no
        // open id, both get (false, false).
        cartState.products.forEachIndexed { index, product ->
            val isVisible = product.id == cartState.swipeMenuVisibleProductId
            val closeSwipeMenuAnimation =
                cartState.swipeMenuVisibleProductId != null
            if (product.isAvailable) {
                addShoppingCartItem(product, index, isVisible, closeSwipeMenuAnimation)
            } else {
                // An unavailable product gets a read-only row: no quantity or unit controls, only
                // the swipe menu and delete.
                UnavailableItemViewModel_()
                    .id(product.id)
                    .name(product.name)
                    .price(product.price)
                    .subtotal(product.totalWithDiscount)
                    .itemImageUrl(product.image)
                    .swipeMenuVisible(SwipeMenuVisible(isVisible, closeSwipeMenuAnimation))
                    .unavailableItemListener(
                        KeyedUnavailableProductListener(index, object : UnavailableItemListener {

                            override fun onSwipeMenuVisible(isVisible: Boolean) {
                                eventRelay.accept(
                                    EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE to
                                            ProductSwipeMenuState(product.id, isVisible)
                                )
                            }

                            override fun onDeleteClick() {
                                eventRelay.accept(EVENT_PRODUCT_DELETE to product.id)
                            }

                        })
                    )
                    .addTo(this)
            }
            // Divider ids use the index, for example "divider_0" and "divider_1", so each is
            // unique even though every product gets one.
            Divider4Model_()
                .id("divider_$index")
                .addTo(this)
        }

        // The subtotal comes from checkoutState.totalPrice, not from adding up the product rows.
        SubtotalItemViewModel_()
            .id("subtotal_item_view_id")
            .subtotal(checkoutState.totalPrice)
            .addTo(this)

        // Added last, so this row always ends the list.
        CounterfoilItemViewModel_()
            .id("zigzag_item_view_id")
            .addTo(this)
    }


    /**
     * Builds one editable product row. The swipe flags are the ones computed in buildModels, and
     * each listener callback turns into a relay event tagged with this product's id.
     */
    private fun addShoppingCartItem(product: CartState.Product, index: Int, isSwipeMenuVisible: Boolean, closeSwipeMenuAnimation: Boolean) {
        ShoppingCartItemView_()
            .id(product.id)
            .maxTextLength(product.maxQuantityTextLength)
            .quantity(product.quantity)
            .incrementEnabled(product.isIncrementEnabled)
            .name(product.name)
            .description(product.description)
            .icon(product.image.toString())
            .saleVisible(product.isSale)
            .price(product.price)
            .total(product.total)
            .totalWithDiscount(product.totalWithDiscount)
            .canChangeUnit(product.canChangeUnitType)
            .productUnitType(product.currentType)
            .overloadError(product.overloadError)
            .swipeMenuVisible(SwipeMenuVisible(isSwipeMenuVisible, closeSwipeMenuAnimation))
            .keyedProductListener(
                KeyedProductListener(index, object : ShoppingCartItemListener {

                    override fun onSwipeMenuVisible(isVisible: Boolean) {
                        eventRelay.accept(
                            EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE to
                                    ProductSwipeMenuState(product.id, isVisible))
                    }

                    // The raw text from the field is sent with the product id and is not parsed
                    // here.
                    override fun onValueChanged(value: String) {
                        eventRelay.accept(
                            EVENT_PRODUCT_QUANTITY_CHANGE to
                                    ProductQuantity(product.id, value))
                    }

                    override fun onDecClick() {
                        eventRelay.accept(EVENT_PRODUCT_QUANTITY_DECREMENT to product.id)
                    }

                    override fun onDeleteClick() {
                        eventRelay.accept(EVENT_PRODUCT_DELETE to product.id)
                    }

                    override fun onIncClick() {
                        eventRelay.accept(EVENT_PRODUCT_QUANTITY_INCREMENT to product.id)
                    }

                    override fun onUnitTypeChange(switched: Boolean) {
                        eventRelay.accept(EVENT_PRODUCT_UNTIL_CHANGE to product.id)
                    }
                })
            )
            .addTo(this)
    }

    /**
     * Each id is distinct (1001 to 1009), so each stream method selects exactly one kind of event.
     */
    companion object {
        private const val EVENT_PRODUCT_QUANTITY_INCREMENT = 1001
        private const val EVENT_PRODUCT_QUANTITY_DECREMENT = 1002
        private const val EVENT_PRODUCT_QUANTITY_CHANGE = 1003
        private const val EVENT_PRODUCT_DELETE = 1004
        private const val EVENT_PRODUCT_UNTIL_CHANGE = 1005
        private const val EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE = 1006
        private const val EVENT_COUPON_ADD = 1007
        private const val EVENT_COUPON_DELETE = 1008
        private const val EVENT_COUPON_CHANGE = 1009
    }

    /**
     * Passes the key and listener to KeyedListener and also implements ShoppingCartItemListener
     * itself, forwarding each of the six callbacks unchanged to the wrapped listener.
     */
    class KeyedProductListener(
        key: Any, listener: ShoppingCartItemListener
    ) : KeyedListener<ShoppingCartItemListener>(key, listener), ShoppingCartItemListener {

        /**
         * The same instance handed to the base constructor. All forwarding below goes through this
         * reference.
         */
        private val itemListener: ShoppingCartItemListener = listener

        override fun onDecClick() {
            itemListener.onDecClick()
        }

        override fun onDeleteClick() {
            itemListener.onDeleteClick()
        }

        override fun onIncClick() {
            itemListener.onIncClick()
        }

        override fun onSwipeMenuVisible(isVisible: Boolean) {
            itemListener.onSwipeMenuVisible(isVisible)
        }

        override fun onUnitTypeChange(switched: Boolean) {
            itemListener.onUnitTypeChange(switched)
        }

        override fun onValueChanged(value: String) {
            itemListener.onValueChanged(value)
        }
    }

    /**
     * Same forwarding pattern as KeyedProductListener, for the two callbacks an unavailable row
     * has.
     */
    class KeyedUnavailableProductListener(
        key: Any,
        listener: UnavailableItemListener
    ) : KeyedListener<UnavailableItemListener>(key, listener), UnavailableItemListener {

        private val itemListener: UnavailableItemListener = listener

        override fun onDeleteClick() {
            itemListener.onDeleteClick()
        }

        override fun onSwipeMenuVisible(isVisible: Boolean) {
            itemListener.onSwipeMenuVisible(isVisible)
        }

    }
}
