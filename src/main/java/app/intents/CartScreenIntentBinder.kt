/*
 * Maps an index to a screen View type for a Mosby MVI intent binder. bind casts the presenter's
 * view to the picked type, reads the referenced property from it and returns the value as an
 * Observable of Any. Indexes 0 through 13 are explicit, and any other value, including a negative
 * one, casts to the ConfirmAuthScreen View. A view or property that does not match the index fails
 * only at runtime.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.shoppingcart.GoShoppingCartScreen

import io.reactivex.Observable

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

class CartScreenIntentBinder(
  property: PropertyReference1Impl,
  private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {
  /**
   * Held with an Any? receiver so the same reference can be applied to any cast view; the value
   * must be an Observable, or the cast back throws.
   */
  private val property: KProperty1<Any?, Any?> = property

  // The index selects which screen view the intent property is read from.
  @Suppress("UNCHECKED_CAST")
  override fun bind(view: MvpView): Observable<Any> = when (index) {
    0 -> property(view as SecondStepProductBucketScreen.View) as Observable<Any>
    1 -> property(view as SecondStepProductBucketScreen.View) as Observable<Any>
    2 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    3 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    4 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    5 -> property(view as SbpPaymentStatusScreen.View) as Observable<Any>
    6 -> property(view as AccountSettingsScreen.View) as Observable<Any>
    // Indexes 7 to 9 all cast to the Delivery screen View, just as 0 and 1 share one type and 2 to
    // 4 share another.
    7 -> property(view as DeliveryScreen.View) as Observable<Any>
    8 -> property(view as DeliveryScreen.View) as Observable<Any>
    9 -> property(view as DeliveryScreen.View) as Observable<Any>
    10 -> property(view as ShopHelpScreen.View) as Observable<Any>
    11 -> property(view as OrderDetailScreen.View) as Observable<Any>
    12 -> property(view as OrdersHistoryScreen.View) as Observable<Any>
    13 -> property(view as ShoppingCartScreen.View) as Observable<Any>
    else -> property(view as ConfirmAuthScreen.View) as Observable<Any>
  }
}
