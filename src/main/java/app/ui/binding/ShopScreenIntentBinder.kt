/*
 * Mosby view intent binder for another set of screens. bind casts the view to the type caseIndex
 * picks, reads viewSelector from it and returns the stream as Observable<Any>; a view of the wrong
 * type makes it throw ClassCastException.
 */
package app.ui.binding

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen
import go.shoppingcart.GoShoppingCartScreen
import io.reactivex.Observable
import kotlin.reflect.KProperty1
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayScreen
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationView
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen

class ShopScreenIntentBinder(
        private val viewSelector: KProperty1<Any, Observable<*>>,
        private val caseIndex: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * Suppresses the warning for the unchecked cast of Observable<*> to Observable<Any> at the
     * end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> = when(caseIndex) {
        0 -> viewSelector.invoke(view as ScanGoWebPayScreen.View)
        // Cases 1 and 2 cast alike, as do 8 to 10, so for them only viewSelector decides which
        // stream is read.
        1 -> viewSelector.invoke(view as GoShoppingCartScreen.View)
        2 -> viewSelector.invoke(view as GoShoppingCartScreen.View)
        3 -> viewSelector.invoke(view as WebPayScreen.View)
        4 -> viewSelector.invoke(view as PreferredScreen.View)
        5 -> viewSelector.invoke(view as TransactionalNotificationView.View)
        6 -> viewSelector.invoke(view as DeliveryContactScreen.View)
        7 -> viewSelector.invoke(view as OrderDetailScreen.View)
        8 -> viewSelector.invoke(view as ShippingScreen.View)
        9 -> viewSelector.invoke(view as ShippingScreen.View)
        // Any other caseIndex, such as 11 or -1, reaches the else branch and needs a
        // ShoppingCartScreen.View.
        10 -> viewSelector.invoke(view as ShippingScreen.View)
        else -> viewSelector.invoke(view as ShoppingCartScreen.View)
    } as Observable<Any>
}
