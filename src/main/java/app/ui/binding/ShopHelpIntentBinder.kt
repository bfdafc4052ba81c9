/*
 * Turns a property reference into a Mosby view intent binder. The constructor stores a getter and
 * a case number, and bind casts the incoming view to the screen type that number picks, reads the
 * property from it and returns that stream as Observable<Any>. If the view is not of the chosen
 * type, bind fails with ClassCastException.
 */
package app.ui.binding

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen
import go.shoppingcart.GoShoppingCartScreen
import io.reactivex.Observable
import kotlin.reflect.KProperty1
import ru.ralvodex.dallavik.ui.payment.mvi.error.PaymentErrorScreen
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen

class ShopHelpIntentBinder(
    private val viewSelector: KProperty1<Any, Observable<*>>,
    private val caseIndex: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * The suppression covers the final cast of Observable<*> to Observable<Any>, which is not
     * checked at runtime; the casts of view are checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> = when(caseIndex) {
        // Any caseIndex outside 0 to 11, such as 12 or -1, falls to the else branch and expects
        // ShoppingCartScreen.View.
        0 -> viewSelector.invoke(view as ScanGoWebPayScreen.View)
        1 -> viewSelector.invoke(view as GoShoppingCartScreen.View)
        2 -> viewSelector.invoke(view as PaymentErrorScreen.View)
        // Cases 3 and 4 cast to the same type, as do cases 9 to 11, so for them the stream read
        // depends only on viewSelector.
        3 -> viewSelector.invoke(view as PreferredScreen.View)
        4 -> viewSelector.invoke(view as PreferredScreen.View)
        5 -> viewSelector.invoke(view as NotificationCenterView.View)
        6 -> viewSelector.invoke(view as DeliveryContactScreen.View)
        7 -> viewSelector.invoke(view as ShopHelpScreen.View)
        8 -> viewSelector.invoke(view as OrderDetailScreen.View)
        9 -> viewSelector.invoke(view as ShippingScreen.View)
        10 -> viewSelector.invoke(view as ShippingScreen.View)
        11 -> viewSelector.invoke(view as ShippingScreen.View)
        else -> viewSelector.invoke(view as ShoppingCartScreen.View)
    } as Observable<Any>
}
