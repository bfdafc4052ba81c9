/*
 * Hands an MviBasePresenter the intent stream of a view by reading one Observable property from
 * it. The binder is built with that property and an index. bind picks a screen type by the index
 * and casts the view to it, so a view of the wrong kind throws ClassCastException. It then returns
 * the property's value unchanged. Several indices share one screen type, so the index chooses only
 * the check; the property alone decides which stream is returned.
 */
package app.ui.binding

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen
import go.shoppingcart.GoShoppingCartScreen
import io.reactivex.Observable
import kotlin.reflect.KProperty1
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

class ViewIntentBinding<View : MvpView>(
    val property: KProperty1<View, Observable<Any?>>,
    val index: Int
) : MviBasePresenter.ViewIntentBinder<View, Any?> {

    // Each index first checks the view against the screen it was bound for, then reads the intent property.
    override fun bind(view: View): Observable<Any?> {
        // when matches by value, so the 0 branch sitting after 11 changes nothing. Any index
        // outside 0 to 11, such as 12 or -1, falls to the else branch.
        return when (index) {
            // Indices 1, 2 and 3 make the same check against GoShoppingCartScreen.View; only the
            // property given at construction tells them apart.
            1 -> {
                view as GoShoppingCartScreen.View
                property.get(view)
            }
            2 -> {
                view as GoShoppingCartScreen.View
                property.get(view)
            }
            3 -> {
                view as GoShoppingCartScreen.View
                property.get(view)
            }
            4 -> {
                view as PreferredScreen.View
                property.get(view)
            }
            5 -> {
                view as NotificationCenterView.View
                property.get(view)
            }
            6 -> {
                view as DeliveryContactScreen.View
                property.get(view)
            }
            7 -> {
                view as OrderDetailScreen.View
                property.get(view)
            }
            8 -> {
                view as OrderDetailScreen.View
                property.get(view)
            }
            9 -> {
                view as ShippingScreen.View
                property.get(view)
            }
            10 -> {
                view as ShippingScreen.View
                property.get(view)
            }
            11 -> {
                view as ShoppingCartScreen.View
                property.get(view)
            }
            0 -> {
                view as ScanGoWebPayScreen.View
                property.get(view)
            }
            else -> {
                // A view that does not implement ConfirmAuthScreen.View fails here, before
                // property.get runs.
                view as ConfirmAuthScreen.View
                property.get(view)
            }
        }
    }

}
