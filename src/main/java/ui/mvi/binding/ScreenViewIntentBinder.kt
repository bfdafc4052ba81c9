/*
 * Lets one binder class serve many Mosby MVI screens: Mosby passes the attached view to bind,
 * which casts it to the screen view type chosen by index and then reads the intent observable
 * through the stored property reference. Several indices share a type, and any index outside 0 to
 * 14 falls back to AuthScreen.View.
 */
package ui.mvi.binding

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import go.web.ShopInfoScreen
import io.reactivex.Observable
import kotlin.reflect.KProperty1
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayScreen
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen
import ru.ralvodex.dallavik.ui.shared.accounts.accept.AcceptInvitationScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationView
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreen

/**
 * Reads an intent observable from a view property; the index selects the screen view type the view is cast to.
 */
class ScreenViewIntentBinder(private val viewGetter: KProperty1<MvpView, Observable<Any>>, private val index: Int) :
  MviBasePresenter.ViewIntentBinder<MvpView, Any> {
  override fun bind(view: MvpView): Observable<Any> {
    // Each cast acts as a runtime check: if the view is not of the chosen type, bind throws
    // ClassCastException before the property is read. Example: index 8 casts to
    // OrderDetailScreen.View, the same as index 7.
    return when(index){
      0-> viewGetter.get(view as ShopInfoScreen.View)
      1-> viewGetter.get(view as WebPayScreen.View)
      2-> viewGetter.get(view as PreferredScreen.View)
      3-> viewGetter.get(view as AcceptInvitationScreen.View)
      4-> viewGetter.get(view as NotificationCenterView.View)
      5-> viewGetter.get(view as TransactionalNotificationView.View)
      6-> viewGetter.get(view as DeliveryContactScreen.View)
      7-> viewGetter.get(view as OrderDetailScreen.View)
      8-> viewGetter.get(view as OrderDetailScreen.View)
      9-> viewGetter.get(view as OrdersHistoryScreen.View)
      // Indices 10, 11 and 12 all cast to ShippingScreen.View, so for a given viewGetter they
      // behave the same.
      10-> viewGetter.get(view as ShippingScreen.View)
      11-> viewGetter.get(view as ShippingScreen.View)
      12-> viewGetter.get(view as ShippingScreen.View)
      13-> viewGetter.get(view as ShoppingCartScreen.View)
      14-> viewGetter.get(view as ShoppingCartScreen.View)
      else-> viewGetter.get(view as AuthScreen.View)
    }
  }
}
