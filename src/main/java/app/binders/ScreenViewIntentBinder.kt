/*
 * Same mechanism as ScreenIntentBinder with a different set of screens: bind casts the view to the
 * type variant picks, reads the stored property through its getter and returns the value cast to
 * Observable.
 */
package app.binders

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import go.shoppingcart.GoShoppingCartScreen
import io.reactivex.Observable
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.message.InformationMesssageView
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen

// Binds an intent by reading the given property from the view; variant picks the expected view type
public class ScreenViewIntentBinder(property: PropertyReference1Impl, val variant: Int) :
    MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    /**
     * Widened to KProperty1<Any?, Any?> so any receiver is accepted; the view cast in bind does
     * the type check.
     */
    val property: KProperty1<Any?, Any?> = property

    /**
     * Unchecked only in the Observable's element type; a non-Observable property value still
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> {
        // Variants 7 and 8 both expect ShippingScreen.View, and 9 plus every value outside 0–9
        // expect ShoppingCartScreen.View; other views throw ClassCastException.
        return when (variant) {
            0 -> property(view as GoShoppingCartScreen.View)
            1 -> property(view as GamingScreen.View)
            2 -> property(view as NotificationCenterView.View)
            3 -> property(view as InformationMesssageView.View)
            4 -> property(view as DeliveryScreen.View)
            5 -> property(view as OrderDetailScreen.View)
            6 -> property(view as ReplacementOptionsScreen.View)
            7 -> property(view as ShippingScreen.View)
            8 -> property(view as ShippingScreen.View)
            9 -> property(view as ShoppingCartScreen.View)
            else -> property(view as ShoppingCartScreen.View)
        } as Observable<Any?>
    }
}
