/*
 * Adapts a reflected property into a Mosby intent binder for ordering-related screens. When bind
 * is called, the view must be the screen type picked by the constructor's index. The property is
 * then read reflectively and its observable is returned with its element type widened to Any?.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.ordering.OrderCreationScreen
import go.shoppingcart.GoShoppingCartScreen

import io.reactivex.Observable

import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

// Reads the intent observable from the view; index selects the view type the view is cast to.
class OrderingScreenIntentBinder(
    private val property: KProperty1<MvpView, Observable<*>>,
    private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    /**
     * The unchecked widening to Observable<Any?> is not verified at runtime because of erasure, so
     * a stream's element type is never checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> {
        // The cast in each branch serves only as a runtime type check, because the property
        // accepts any MvpView. A view that is not the expected screen fails with
        // ClassCastException before the property is read.
        return when (index) {
            0 -> {
                property.get(view as SecondStepProductBucketScreen.View)
            }
            1 -> {
                property.get(view as OrderCreationScreen.View)
            }
            2 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            3 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            4 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            // Indices 2 through 5 all cast to GoShoppingCartScreen.View, so the result for those
            // indices depends only on the property.
            5 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            6 -> {
                property.get(view as DeliveryContactScreen.View)
            }
            7 -> {
                property.get(view as OrderDetailScreen.View)
            }
            8 -> {
                property.get(view as OrdersHistoryScreen.View)
            }
            9 -> {
                property.get(view as ShippingScreen.View)
            }
            10 -> {
                property.get(view as ShoppingCartScreen.View)
            }
            else -> {
                // Index 11 and every other unlisted value, negatives included, require a
                // ConfirmAuthScreen view.
                property.get(view as ConfirmAuthScreen.View)
            }
        } as Observable<Any?>
    }
}
