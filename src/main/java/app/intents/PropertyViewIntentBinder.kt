/*
 * Adapts a Kotlin property reference into a Mosby intent binder: when the presenter binds intents,
 * bind reads the property from the attached view to obtain that intent's Observable. opType only
 * selects which screen's View interface the view is cast to before the read, so one class serves
 * many screens. Several screens appear under two opTypes with identical casts, so any difference
 * between those pairs lies only in the property passed in. Any opType from 18 upward, or negative,
 * reaches the ConfirmAuthScreen branch.
 */
package app.intents

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.shoppingcart.GoShoppingCartScreen

import io.reactivex.Observable

import kotlin.reflect.KProperty1

import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen
import ru.ralvodex.dallavik.ui.payment.mvi.success.PaymentSuccessScreen
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationScreen
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

/**
 * Because property is typed against Any, invoking it on each cast view compiles for every branch;
 * the cast itself throws ClassCastException if the view belongs to a different screen.
 */
class PropertyViewIntentBinder(val property: KProperty1<Any, Any?>, val opType: Int) : MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    // Reads the intent observable from the view through the bound property
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any>? = when (opType) {
        // The trailing cast to Observable<Any>? checks only that the value is an Observable or
        // null; its element type is erased and is not checked.
        0 -> property(view as SecondStepProductBucketScreen.View)
        1 -> property(view as GoShoppingCartScreen.View)
        2 -> property(view as GoShoppingCartScreen.View)
        3 -> property(view as GamingScreen.View)
        4 -> property(view as PaymentSuccessScreen.View)
        5 -> property(view as AccountSettingsScreen.View)
        6 -> property(view as InvitationScreen.View)
        7 -> property(view as InvitationsScreen.View)
        8 -> property(view as NotificationCenterView.View)
        9 -> property(view as DeliveryScreen.View)
        10 -> property(view as DeliveryScreen.View)
        11 -> property(view as OrderDetailScreen.View)
        12 -> property(view as OrderDetailScreen.View)
        13 -> property(view as OrdersHistoryScreen.View)
        14 -> property(view as ReplacementOptionsScreen.View)
        15 -> property(view as ReplacementOptionsScreen.View)
        16 -> property(view as ShoppingCartScreen.View)
        17 -> property(view as ShoppingCartScreen.View)
        else -> property(view as ConfirmAuthScreen.View)
    } as Observable<Any>?
}
