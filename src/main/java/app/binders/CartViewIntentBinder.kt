/*
 * Turns a property reference into a Mosby view intent binder: bind casts the view to the screen
 * View type that kind selects, reads the property and returns its value as Observable<Any>. Kinds
 * 0 to 2 all cast to GoShoppingCartScreen.View, 8 and 9 to OrderDetailScreen.View, and 11 and 12
 * to ShoppingCartScreen.View, so within those groups only the supplied property differs.
 */
package app.binders

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import go.shoppingcart.GoShoppingCartScreen

import io.reactivex.Observable

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadScreen
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

// kind picks the screen view type the intent property is read from
class CartViewIntentBinder(propertyFunction: PropertyReference1Impl, val kind: Int) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * Held with an Any? receiver so one invoke serves every branch; the property must belong to
     * the View type matching kind, or the call throws.
     */
    val propertyFunction: KProperty1<Any?, Any?> = propertyFunction

    override fun bind(view: MvpView): Observable<Any> {

        // A mismatched view or a non-Observable value throws ClassCastException at run time; for
        // example, kind 6 casts to UnreadScreen.View, while 13 or any negative kind casts to
        // ConfirmAuthScreen.View.
        return when (kind) {
            0 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            1 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            2 -> propertyFunction.invoke(view as GoShoppingCartScreen.View) as Observable<Any>
            3 -> propertyFunction.invoke(view as GamingScreen.View) as Observable<Any>
            4 -> propertyFunction.invoke(view as AccountSettingsScreen.View) as Observable<Any>
            5 -> propertyFunction.invoke(view as InvitationsScreen.View) as Observable<Any>
            6 -> propertyFunction.invoke(view as UnreadScreen.View) as Observable<Any>
            7 -> propertyFunction.invoke(view as DeliveryScreen.View) as Observable<Any>
            8 -> propertyFunction.invoke(view as OrderDetailScreen.View) as Observable<Any>
            9 -> propertyFunction.invoke(view as OrderDetailScreen.View) as Observable<Any>
            10 -> propertyFunction.invoke(view as ReplacementOptionsScreen.View) as Observable<Any>
            11 -> propertyFunction.invoke(view as ShoppingCartScreen.View) as Observable<Any>
            12 -> propertyFunction.invoke(view as ShoppingCartScreen.View) as Observable<Any>
            else -> propertyFunction.invoke(view as ConfirmAuthScreen.View) as Observable<Any>
        }
        }

    }
