/*
 * Binds a reflected observable property of a shopping-related screen as a Mosby intent stream.
 * bind checks the view against the screen type chosen by the fixed index, then reads the property
 * reflectively. It returns the stream widened to Observable<Any?>.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen

import go.shoppingcart.GoShoppingCartScreen

import io.reactivex.Observable

import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.payment.mvi.sbp.error.SbpErrorScreen
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

// Reads the intent observable from the view; index selects the view type the view is cast to.
class ShoppingScreenIntentBinder(
    private val property: KProperty1<MvpView, Observable<*>>,
    private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    /**
     * The widening cast is unchecked and erased, so the element type of the property's stream is
     * not verified anywhere in bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> {
        // Since property.get already accepts any MvpView, each branch's cast acts only as a guard.
        // A view of another screen type, for example index 1 given a ShippingScreen view, throws
        // ClassCastException.
        return when (index) {
            0 -> {
                property.get(view as SecondStepProductBucketScreen.View)
            }
            1 -> {
                property.get(view as ScanGoWebPayScreen.View)
            }
            2 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            3 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            4 -> {
                // Indices 2, 3 and 4 all cast to GoShoppingCartScreen.View, so their results
                // depend only on the property.
                property.get(view as GoShoppingCartScreen.View)
            }
            5 -> {
                property.get(view as SbpErrorScreen.View)
            }
            6 -> {
                property.get(view as DeliveryContactScreen.View)
            }
            7 -> {
                property.get(view as OrderDetailScreen.View)
            }
            8 -> {
                // Indices 7 and 8 both require OrderDetailScreen.View and behave the same.
                property.get(view as OrderDetailScreen.View)
            }
            9 -> {
                property.get(view as ShippingScreen.View)
            }
            10 -> {
                property.get(view as ShoppingCartScreen.View)
            }
            else -> {
                // Indices 11 and above, and any negative index, fall back to requiring a
                // ConfirmAuthScreen view.
                property.get(view as ConfirmAuthScreen.View)
            }
        } as Observable<Any?>
    }
}
