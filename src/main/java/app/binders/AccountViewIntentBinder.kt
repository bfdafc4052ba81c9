/*
 * Wraps a property reference as a Mosby view intent binder: bind casts the attached view to the
 * screen View type picked by kind, reads the property from it and returns the value as
 * Observable<Any>. Pairs of kinds share a cast type (0 and 1, 10 and 11, 13 and 14, 17 and 18, 19
 * and 20), so within a pair only the supplied property differs. Any kind outside 0 to 20 casts to
 * AuthScreen.View.
 */
package app.binders

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import go.shoppingcart.GoShoppingCartScreen
import go.web.ShopInfoScreen

import io.reactivex.Observable

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationScreen
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.message.InformationMesssageView
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreen

// kind picks the screen view type the intent property is read from
class AccountViewIntentBinder(propertyFunction: PropertyReference1Impl, val kind: Int) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * Stored with an Any? receiver so one invoke call serves every branch; the reference must
     * still read a property declared on the View type that matches kind, or the call throws.
     */
    val propertyFunction: KProperty1<Any?, Any?> = propertyFunction

    /**
     * Neither cast is checked until run time: a view of the wrong type throws ClassCastException,
     * so does a property value that is not an Observable, and a null value also throws.
     */
    override fun bind(view: MvpView): Observable<Any> {

        // Example: kind 9 reads from InformationMesssageView.View, while kind 21 or -1 falls to
        // the else branch and reads from AuthScreen.View.
        return when (kind) {
            0 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            1 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            2 -> propertyFunction.invoke(view as ShopInfoScreen.View) as Observable<Any>
            3 -> propertyFunction.invoke(view as GamingScreen.View) as Observable<Any>
            4 -> propertyFunction.invoke(view as AccountSettingsScreen.View) as Observable<Any>
            5 -> propertyFunction.invoke(view as PreferredScreen.View) as Observable<Any>
            6 -> propertyFunction.invoke(view as InvitationScreen.View) as Observable<Any>
            7 -> propertyFunction.invoke(view as InviteeScreen.View) as Observable<Any>
            8 -> propertyFunction.invoke(view as NotificationCenterView.View) as Observable<Any>
            9 -> propertyFunction.invoke(view as InformationMesssageView.View) as Observable<Any>
            10 -> propertyFunction.invoke(view as DeliveryScreen.View) as Observable<Any>
            11 -> propertyFunction.invoke(view as DeliveryScreen.View) as Observable<Any>
            12 -> propertyFunction.invoke(view as ShopHelpScreen.View) as Observable<Any>
            13 -> propertyFunction.invoke(view as OrderDetailScreen.View) as Observable<Any>
            14 -> propertyFunction.invoke(view as OrderDetailScreen.View) as Observable<Any>
            15 -> propertyFunction.invoke(view as OrdersHistoryScreen.View) as Observable<Any>
            16 -> propertyFunction.invoke(view as ReplacementOptionsScreen.View) as Observable<Any>
            17 -> propertyFunction.invoke(view as ShippingScreen.View) as Observable<Any>
            18 -> propertyFunction.invoke(view as ShippingScreen.View) as Observable<Any>
            19 -> propertyFunction.invoke(view as ShoppingCartScreen.View) as Observable<Any>
            20 -> propertyFunction.invoke(view as ShoppingCartScreen.View) as Observable<Any>
            else -> propertyFunction.invoke(view as AuthScreen.View) as Observable<Any>
        }
        }

    }
