/*
 * Renders the cart list with Epoxy from the cart state and checkout state, and turns every user
 * action in the rows into a coded event on one shared relay. buildModels adds, in order, a top
 * spacer, an optional coupon field, one row per product and a summary block. Each row's listener
 * captures its product id and pushes a Pair of event code and payload. The public stream methods
 * each filter that relay by one code, so the payload type each stream declares must match what the
 * listeners push for that code.
 */
package go.shoppingcart.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import go.shoppingcart.GoShoppingCartScreen
import go.shoppingcart.list.itemview.GoCouponModelViewModel_
import go.shoppingcart.list.itemview.GoShoppingCartInfoModelViewModel_
import go.shoppingcart.list.itemview.GoShoppingCartItemView_
import go.shoppingcart.list.itemview.GoUnavailableItemViewModel_
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.ShoppingCartItemListener
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.UnavailableItemListener

class GoShoppingCartEpoxyController :
    Typed2EpoxyController<GoShoppingCartScreen.CartState, CheckoutState>() {

    /**
     * Each code selects one stream below. The codes must stay distinct, since every event shares
     * the relay and is told apart only by this number.
     */
    companion object {
        private const val EVENT_PRODUCT_QUANTITY_INCREMENT = 1001
        private const val EVENT_PRODUCT_QUANTITY_DECREMENT = 1002
        private const val EVENT_PRODUCT_QUANTITY_CHANGE = 1003
        private const val EVENT_PRODUCT_DELETE = 1004
        private const val EVENT_PRODUCT_UNTIL_CHANGE = 1005
        private const val EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE = 1006
        private const val EVENT_COUPON_BUTTON_CLICKED = 1007
        private const val EVENT_COUPON_INPUT = 1008
        private const val EVENT_COUPON_FOCUS_CHANGED = 1009
    }

    /**
     * A PublishRelay replays nothing, so a stream only receives events that happen after it is
     * subscribed. It never ends with an error or completion.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(data: GoShoppingCartScreen.CartState?, checkoutState: CheckoutState) {
        // If the cart state is null or checkout is not Available, no models are added and the list
        // shows nothing.
        if (data != null && checkoutState is CheckoutState.Available) {

            BlankSpaceModelViewModel_()
                .id("top_space")
                .heightResId(R.dimen.dp12)
                .addTo(this)

            val coupon = data.couponState
            // The coupon field is added only when the state has a coupon. Its text, confirm and
            // focus callbacks send a String, a String and a Boolean, matching couponInput,
            // couponButtonClicked and couponFocusChanged.
            if (coupon != null) {
                GoCouponModelViewModel_()
                    .id("coupon")
                    .text(coupon.value)
                    .state(coupon.state)
                    .error(coupon.error)
                    .onTextChanged { rawText ->
                        eventRelay.accept(EVENT_COUPON_INPUT to rawText)
                    }
                    .onConfirmClickListener { rawText ->
                        eventRelay.accept(EVENT_COUPON_BUTTON_CLICKED to rawText)
                    }
                    .focusListener { hasFocus ->
                        eventRelay.accept(EVENT_COUPON_FOCUS_CHANGED to hasFocus)
                    }.addTo(this)
            }

            // The index passed to the keyed listeners is the product's position in data.products,
            // counting available and unavailable products together.
            for ((index, product) in data.products.withIndex()) {

                val productId = product.id
                // Only the row whose id equals swipeMenuVisibleProductId shows its menu open.
                val isSwipeMenuVisible =
                    data.swipeMenuVisibleProductId != null
                            && productId == data.swipeMenuVisibleProductId
                // This is true for every row while any menu is open. With the menu open on id 5,
                // row 5 gets visible true and animate true, and row 7 gets visible false and
                // animate true. With no menu open, both flags are false.
                val animateSwipeMenuClose = data.swipeMenuVisibleProductId != null

                // Available and unavailable products use different row models but the same
                // product.id as model id. Ids must therefore stay unique across the whole list, as
                // Epoxy expects.
                if (product.isAvailable) {
                    GoShoppingCartItemView_()
                        .id(product.id)
                        .maxTextLength(product.maxQuantityTextLength)
                        .quantity(product.quantity)
                        .incrementEnabled(product.isIncrementEnabled)
                        .name(product.name)
                        .icon(product.image.toString())
                        .price(product.price)
                        .total(product.total)
                        .totalWithDiscount(product.totalWithDiscount)
                        .canChangeUnit(product.canChangeUnitType)
                        .productUnitType(product.currentType)
                        .overloadError(product.overloadError)
                        .swipeMenuVisible(
                            SwipeMenuVisible(
                                isSwipeMenuVisible,
                                animateSwipeMenuClose
                            )
                        )
                        .keyedProductListener(
                            ShoppingCartEpoxyController.KeyedProductListener(
                                index,
                                object : ShoppingCartItemListener {
                                    // Both buttons send only the product id, never a quantity.
                                    // Whether increment is offered at all is set by
                                    // incrementEnabled when the row is built.
                                    override fun onDecClick() {
                                        eventRelay.accept(EVENT_PRODUCT_QUANTITY_DECREMENT to product.id)
                                    }

                                    override fun onIncClick() {
                                        eventRelay.accept(EVENT_PRODUCT_QUANTITY_INCREMENT to product.id)
                                    }

                                    // The raw text is sent unparsed, wrapped with the product id
                                    // in ProductQuantity, for productQuantityChange.
                                    override fun onValueChanged(value: String) {
                                        eventRelay.accept(
                                            EVENT_PRODUCT_QUANTITY_CHANGE to ProductQuantity(
                                                id = product.id,
                                                quantity = value
                                            )
                                        )
                                    }

                                    override fun onDeleteClick() {
                                        eventRelay.accept(EVENT_PRODUCT_DELETE to product.id)
                                    }

                                    override fun onSwipeMenuVisible(isVisible: Boolean) {
                                        eventRelay.accept(
                                            EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE to
                                                    ProductSwipeMenuState(product.id, isVisible)
                                        )
                                    }

                                    // Only the product id is sent; the isPiece argument is not
                                    // part of the event.
                                    override fun onUnitTypeChange(isPiece: Boolean) {
                                        eventRelay.accept(EVENT_PRODUCT_UNTIL_CHANGE to product.id)
                                    }
                                }
                            )
                        ).addTo(this)
                } else {
                    // Unavailable rows offer only delete and swipe-menu actions. These reuse the
                    // event codes of available rows, so subscribers of productDeleteClick and
                    // productSwipeMenuStateChange see both kinds of row.
                    GoUnavailableItemViewModel_()
                        .id(product.id)
                        .name(product.name)
                        .itemImageUrl(product.image)
                        .extendedMode(false)
                        .swipeMenuVisible(
                            SwipeMenuVisible(
                                isSwipeMenuVisible,
                                animateSwipeMenuClose
                            )
                        )
                        .unavailableItemListener(
                            ShoppingCartEpoxyController.KeyedUnavailableProductListener(index,
                                object : UnavailableItemListener {

                                    override fun onDeleteClick() {
                                        eventRelay.accept(EVENT_PRODUCT_DELETE to product.id)
                                    }

                                    override fun onSwipeMenuVisible(isVisible: Boolean) {
                                        eventRelay.accept(
                                            EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE to
                                                    ProductSwipeMenuState(product.id, isVisible)
                                        )
                                    }
                                }))
                        .addTo(this)
                }
            }

            // The summary block comes last and takes every figure from cardInfoState.
            GoShoppingCartInfoModelViewModel_()
                .id("shopping_cart_info")
                .subtotal(data.cardInfoState.price)
                .productCount(data.cardInfoState.productsCount)
                .deliveryPrice(data.cardInfoState.deliveryPrice)
                .assemblyPrice(data.cardInfoState.assemblyPrice)
                .discount(data.cardInfoState.totalDiscrount)
                .total(data.cardInfoState.totalPrice)
                .mass(data.cardInfoState.weight)
                .addTo(this)
        }
    }

    /**
     * Increment and decrement go through filterThrottleFirst, delete and unit change through
     * filterDebounced, and the other streams through filterEvents, each keyed by one event code.
     */
    fun productQuantityIncrement(): Observable<Int> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_QUANTITY_INCREMENT)

    fun productQuantityDecrement(): Observable<Int> =
        eventRelay.filterThrottleFirst(EVENT_PRODUCT_QUANTITY_DECREMENT)

    fun productQuantityChange(): Observable<ProductQuantity> =
        eventRelay.filterEvents(EVENT_PRODUCT_QUANTITY_CHANGE)

    fun productDeleteClick(): Observable<Int> =
        eventRelay.filterDebounced(EVENT_PRODUCT_DELETE)

    /**
     * Emits the product id sent by onUnitTypeChange.
     */
    fun productUntilClick(): Observable<Int> =
        eventRelay.filterDebounced(EVENT_PRODUCT_UNTIL_CHANGE)

    fun productSwipeMenuStateChange(): Observable<ProductSwipeMenuState> =
        eventRelay.filterEvents(EVENT_PRODUCT_SWIPE_MENU_STATE_CHANGE)

    fun couponButtonClicked(): Observable<String> =
        eventRelay.filterEvents(EVENT_COUPON_BUTTON_CLICKED)

    fun couponInput(): Observable<String> =
        eventRelay.filterEvents(EVENT_COUPON_INPUT)

    fun couponFocusChanged(): Observable<Boolean> =
        eventRelay.filterEvents(EVENT_COUPON_FOCUS_CHANGED)
}
