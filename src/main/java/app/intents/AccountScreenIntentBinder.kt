/*
 * Turns a reflected view property into a Mosby intent binder. bind checks that the attached view
 * is the screen type chosen by index, reads the property from it, and returns the value as an
 * untyped intent stream. Index and property are fixed at construction, so an instance always
 * targets the same screen type and property.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.ordering.OrderCreationScreen
import go.shoppingcart.GoShoppingCartScreen
import go.web.ShopInfoScreen

import io.reactivex.Observable

import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shared.accounts.success.SuccessView
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreen

// Reads the intent observable from the view; index selects the view type the view is cast to.
class AccountScreenIntentBinder(
    private val property: KProperty1<MvpView, Observable<*>>,
    private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    /**
     * The final cast to Observable<Any?> is erased at runtime, so it accepts a property stream of
     * any element type. A mismatch with what consumers of the items expect is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> {
        // Each cast compiles only because that screen's View type is a subtype of MvpView, so it
        // does not change which property.get is called. At runtime it throws ClassCastException
        // when the view is a different screen, for example index 5 with a DeliveryScreen view.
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
            // Indices 2 and 3 make the same cast, and so do 9 and 10, so each pair behaves
            // identically.
            3 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            4 -> {
                property.get(view as ShopInfoScreen.View)
            }
            5 -> {
                property.get(view as AccountSettingsScreen.View)
            }
            6 -> {
                property.get(view as NotificationCenterView.View)
            }
            7 -> {
                property.get(view as SuccessView.View)
            }
            8 -> {
                property.get(view as DeliveryScreen.View)
            }
            9 -> {
                property.get(view as OrderDetailScreen.View)
            }
            10 -> {
                property.get(view as OrderDetailScreen.View)
            }
            11 -> {
                property.get(view as OrdersHistoryScreen.View)
            }
            12 -> {
                property.get(view as ShoppingCartScreen.View)
            }
            else -> {
                // Any index not listed above, such as 13, 99 or -1, ends up here and requires an
                // AuthScreen view.
                property.get(view as AuthScreen.View)
            }
        } as Observable<Any?>
    }
}
