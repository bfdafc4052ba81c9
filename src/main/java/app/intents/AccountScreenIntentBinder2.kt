/*
 * Turns a property reference into a Mosby MVI intent binder. When the presenter calls bind with
 * its attached view, the view is cast to the screen View type picked by the constructor index, the
 * referenced property is read from it, and the value is returned as an Observable of Any. The
 * index and property must match: if the view is not of the picked type, or the property does not
 * belong to that type, bind fails at runtime.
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
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadScreen
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

class AccountScreenIntentBinder2(
  property: PropertyReference1Impl,
  private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {
  /**
   * Widened to an Any? receiver and value so one reference can be invoked on whichever cast view
   * is picked; a property that does not hold an Observable throws ClassCastException at the cast
   * back.
   */
  private val property: KProperty1<Any?, Any?> = property

  // The index selects which screen view the intent property is read from.
  @Suppress("UNCHECKED_CAST")
  override fun bind(view: MvpView): Observable<Any> = when (index) {
    0 -> property(view as SecondStepProductBucketScreen.View) as Observable<Any>
    // Indexes 1 to 3 share one cast, so only the property passed in tells their intents apart.
    1 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    2 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    3 -> property(view as GoShoppingCartScreen.View) as Observable<Any>
    4 -> property(view as SbpPaymentStatusScreen.View) as Observable<Any>
    5 -> property(view as AccountSettingsScreen.View) as Observable<Any>
    6 -> property(view as AccountSettingsScreen.View) as Observable<Any>
    7 -> property(view as InvitationsScreen.View) as Observable<Any>
    8 -> property(view as UnreadScreen.View) as Observable<Any>
    9 -> property(view as DeliveryScreen.View) as Observable<Any>
    10 -> property(view as DeliveryScreen.View) as Observable<Any>
    11 -> property(view as OrderDetailScreen.View) as Observable<Any>
    12 -> property(view as OrderDetailScreen.View) as Observable<Any>
    13 -> property(view as ShippingScreen.View) as Observable<Any>
    14 -> property(view as ShoppingCartScreen.View) as Observable<Any>
    else -> property(view as ConfirmAuthScreen.View) as Observable<Any>
  }
}
