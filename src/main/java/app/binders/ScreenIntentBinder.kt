/*
 * Gives a Mosby MVI presenter an intent stream by reading a property off its view. bind casts the
 * view to the screen type variant picks, calls the property's getter on it and returns the value
 * cast to Observable.
 */
package app.binders

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import go.shoppingcart.GoShoppingCartScreen
import io.reactivex.Observable
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayScreen
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen

// Binds an intent by reading the given property from the view; variant picks the expected view type
public class ScreenIntentBinder(property: PropertyReference1Impl, val variant: Int) :
    MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    /**
     * Held untyped so one class serves many screens; the cast in bind checks the receiver at
     * runtime.
     */
    val property: KProperty1<Any?, Any?> = property

    /**
     * The cast checks only that the value is an Observable, not its element type, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> {
        // A mismatched view throws ClassCastException; 0–2 and 9–11 share types, and values above
        // 12 or below 0 expect ConfirmAuthScreen.View.
        return when (variant) {
            0 -> property(view as GoShoppingCartScreen.View)
            1 -> property(view as GoShoppingCartScreen.View)
            2 -> property(view as GoShoppingCartScreen.View)
            3 -> property(view as GamingScreen.View)
            4 -> property(view as WebPayScreen.View)
            5 -> property(view as DeliveryScreen.View)
            6 -> property(view as DeliveryContactScreen.View)
            7 -> property(view as OrderDetailScreen.View)
            8 -> property(view as ReplacementOptionsScreen.View)
            9 -> property(view as ShippingScreen.View)
            10 -> property(view as ShippingScreen.View)
            11 -> property(view as ShippingScreen.View)
            12 -> property(view as ShoppingCartScreen.View)
            else -> property(view as ConfirmAuthScreen.View)
        } as Observable<Any?>
    }
}
