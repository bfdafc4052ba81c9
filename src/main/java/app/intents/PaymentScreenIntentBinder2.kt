/*
 * Builds a Mosby MVI intent binder from a property reference and an index. bind casts the attached
 * view to the screen View type that the index picks, reads the property from it and returns the
 * value as an Observable of Any, unchecked. The caller must pair each property with the index of
 * the type that declares it; a mismatch fails only when the presenter binds.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.shoppingcart.GoShoppingCartScreen
import go.web.ShopInfoScreen

import io.reactivex.Observable

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.payment.mvi.error.PaymentErrorScreen
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayScreen
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen

class PaymentScreenIntentBinder2(
  property: PropertyReference1Impl,
  private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {
  /**
   * Stored with an Any? receiver and value so any cast view can be passed to it.
   */
  private val property: KProperty1<Any?, Any?> = property

  // The index selects which screen view the intent property is read from.
  @Suppress("UNCHECKED_CAST")
  override fun bind(view: MvpView): Observable<Any> = when (index) {
    0 -> property(view as SecondStepProductBucketScreen.View) as Observable<Any>
    1 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    2 -> property(view as ShopInfoScreen.View) as Observable<Any>
    3 -> property(view as PaymentErrorScreen.View) as Observable<Any>
    4 -> property(view as WebPayScreen.View) as Observable<Any>
    // Indexes 5 and 6 share the Preferred screen View, 8 and 9 share the delivery contact View,
    // and 11 and 12 share the order detail View.
    5 -> property(view as PreferredScreen.View) as Observable<Any>
    6 -> property(view as PreferredScreen.View) as Observable<Any>
    7 -> property(view as NotificationCenterView.View) as Observable<Any>
    8 -> property(view as DeliveryContactScreen.View) as Observable<Any>
    9 -> property(view as DeliveryContactScreen.View) as Observable<Any>
    10 -> property(view as ShopHelpScreen.View) as Observable<Any>
    11 -> property(view as OrderDetailScreen.View) as Observable<Any>
    12 -> property(view as OrderDetailScreen.View) as Observable<Any>
    13 -> property(view as OrdersHistoryScreen.View) as Observable<Any>
    14 -> property(view as ShippingScreen.View) as Observable<Any>
    15 -> property(view as ShippingScreen.View) as Observable<Any>
    // Index 16 is the last explicit case; any other value, such as 17 or -1, is cast to the
    // ShoppingCartScreen View below.
    16 -> property(view as ShippingScreen.View) as Observable<Any>
    else -> property(view as ShoppingCartScreen.View) as Observable<Any>
  }
}
