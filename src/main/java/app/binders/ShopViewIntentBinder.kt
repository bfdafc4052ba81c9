/*
 * Adapts a property reference to a Mosby view intent binder: bind casts the view to the screen
 * View type chosen by kind, reads the property and returns the value as Observable<Any>. Kinds 0
 * and 1 share GoShoppingCartScreen.View, 6 and 7 share DeliveryScreen.View, and 9 and 10 share
 * OrderDetailScreen.View, leaving only the supplied property to tell them apart. The else branch
 * serves a real screen: every kind from 14 up, and every negative kind, casts to
 * ShoppingCartScreen.View.
 */
package app.binders

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import go.shoppingcart.GoShoppingCartScreen

import io.reactivex.Observable

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.payment.mvi.success.PaymentSuccessScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen

// kind picks the screen view type the intent property is read from
class ShopViewIntentBinder(propertyFunction: PropertyReference1Impl, val kind: Int) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * Stored with an Any? receiver so one invoke fits every cast; the property must be declared on
     * the View type for the given kind, or the call throws.
     */
    val propertyFunction: KProperty1<Any?, Any?> = propertyFunction

    override fun bind(view: MvpView): Observable<Any> {

        // Casts are checked only at run time: a view that is not the chosen type, or a property
        // value that is not an Observable, throws ClassCastException; kind 2, for example, needs a
        // PaymentSuccessScreen.View.
        return when (kind) {
            0 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            1 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            2 -> propertyFunction.invoke(view as PaymentSuccessScreen.View) as Observable<Any>
            3 -> propertyFunction.invoke(view as AccountSettingsScreen.View) as Observable<Any>
            4 -> propertyFunction.invoke(view as InvitationScreen.View) as Observable<Any>
            5 -> propertyFunction.invoke(view as NotificationCenterView.View) as Observable<Any>
            6 -> propertyFunction.invoke(view as DeliveryScreen.View) as Observable<Any>
            7 -> propertyFunction.invoke(view as DeliveryScreen.View) as Observable<Any>
            8 -> propertyFunction.invoke(view as ShopHelpScreen.View) as Observable<Any>
            9 -> propertyFunction.invoke(view as OrderDetailScreen.View) as Observable<Any>
            10 -> propertyFunction.invoke(view as OrderDetailScreen.View) as Observable<Any>
            11 -> propertyFunction.invoke(view as OrdersHistoryScreen.View) as Observable<Any>
            12 -> propertyFunction.invoke(view as ReplacementOptionsScreen.View) as Observable<Any>
            13 -> propertyFunction.invoke(view as ShippingScreen.View) as Observable<Any>
            else -> propertyFunction.invoke(view as ShoppingCartScreen.View) as Observable<Any>
        }
        }

    }
