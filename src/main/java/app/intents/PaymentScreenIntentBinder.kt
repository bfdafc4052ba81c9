/*
 * Provides a Mosby intent binder that reads one reflected observable property from a
 * payment-related screen. bind first checks the view against the screen type that index selects,
 * then calls property.get. The result is returned as Observable<Any?> with no element check. The
 * index covers 0 to 13 explicitly, and every other value has a final fallback screen.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.shoppingcart.GoShoppingCartScreen
import go.web.ShopInfoScreen

import io.reactivex.Observable

import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.success.SuccessView
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

// Reads the intent observable from the view; index selects the view type the view is cast to.
class PaymentScreenIntentBinder(
    private val property: KProperty1<MvpView, Observable<*>>,
    private val index: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    /**
     * The unchecked cast at the end is erased at runtime. Whatever element type the property's
     * stream carries reaches the presenter unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> {
        // Because the property's receiver type is MvpView, the casts do not affect which getter
        // runs. Each one only makes bind throw ClassCastException when the view is not the
        // selected screen, for example index 4 with an AuthScreen view.
        return when (index) {
            0 -> {
                property.get(view as SecondStepProductBucketScreen.View)
            }
            1 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            // Indices 1 and 2 both check for GoShoppingCartScreen.View, so they produce the same
            // result for a given property.
            2 -> {
                property.get(view as GoShoppingCartScreen.View)
            }
            3 -> {
                property.get(view as ShopInfoScreen.View)
            }
            4 -> {
                property.get(view as SbpPaymentStatusScreen.View)
            }
            5 -> {
                property.get(view as AccountSettingsScreen.View)
            }
            6 -> {
                property.get(view as SuccessView.View)
            }
            7 -> {
                property.get(view as DeliveryScreen.View)
            }
            8 -> {
                property.get(view as OrderDetailScreen.View)
            }
            9 -> {
                property.get(view as OrderDetailScreen.View)
            }
            // Indices 8, 9 and 10 all check for OrderDetailScreen.View and behave identically.
            10 -> {
                property.get(view as OrderDetailScreen.View)
            }
            11 -> {
                property.get(view as OrdersHistoryScreen.View)
            }
            12 -> {
                property.get(view as ShoppingCartScreen.View)
            }
            13 -> {
                // AuthScreen has its own index here, so only index 14 and unlisted values such as
                // -1 reach the ConfirmAuthScreen fallback below.
                property.get(view as AuthScreen.View)
            }
            else -> {
                property.get(view as ConfirmAuthScreen.View)
            }
        } as Observable<Any?>
    }
}
