/*
 * Turns a value emitted by an RxJava stream into a screen action or into a field of that value,
 * with the conversion chosen by the mappingIndex given at construction. Inputs are typed Any and
 * cast per branch, so the caller must feed each index the type its branch expects; a mismatched
 * plain cast throws ClassCastException.
 */
package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import com.selsalix.ui_price_checker.BackdropClickCreateNew
import com.selsalix.ui_price_checker.shop_scan.GoToFirstStep
import com.selsalix.ui_scan_and_go.product.DecrementProductFromBucket
import com.selsalix.ui_scan_and_go.step_one.DecrementProductQuantity
import com.selsalix.ui_scan_and_go.step_two.GetBonusesAtStart
import com.selsalix.ui_scan_and_go.step_two.PaymentMethodChooserClicked
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.selsalix.ui_scan_and_go.step_two.UpdateEmail
import com.selsalix.ui_scan_and_go.webpay.ReceivedError

import go.favorites.Back
import go.favorites.IncorrectAddressDialogDismiss
import go.favorites.PickAddressBackButton
import go.order.ScreenAction
import go.productlist.CameraPermissionGranted
import go.productlist.NextPageLoadingState
import go.productlist.PickAddressDialogDismissed
import go.productlist.ShoppingCartItemsUpdateState
import go.shoppingcart.DeleteProductDismissed
import go.shoppingcart.Reload
import go.shoppingcart.UnavailableProductsNeedDelete

import io.reactivex.functions.Function

import kotlin.Pair

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card

// Casts to whatever generic type the call site expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

class ScreenActionMapper(private val mappingIndex: Int): Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any {
        // Any index outside 0 to 28, negative ones included, takes the else branch and returns the
        // second element of a kotlin.Pair, ignoring the first; for example
        // ScreenActionMapper(40).apply(Pair(1, "x")) gives "x".
        return when (mappingIndex){
            0 -> ProductScreenModelImpl.Action.DoNothing // error handler
            // Branches such as 1, 3, 5 and 21 discard the input and return a fixed object, so the
            // upstream value only signals that the event happened.
            1 -> BackdropClickCreateNew
            2 -> GoToFirstStep(it as String)
            3 -> DecrementProductFromBucket
            4 -> DecrementProductQuantity(it as Long)
            5 -> PaymentMethodChooserClicked
            6 -> UpdateEmail(it as SecondStepProductBucketScreen.EmailState)
            7 -> GetBonusesAtStart
            8 -> ReceivedError
            9 -> Back
            10 -> IncorrectAddressDialogDismiss
            11 -> PickAddressBackButton
            12 -> ScreenAction.OrdersUpdated(it.uncheckedCast())
            // Returns a property of the Card rather than an action, so the downstream value here
            // is whatever fullNumber holds.
            13 -> (it as Card).fullNumber
            14 -> go.orderdetail.ScreenAction.PaymentMethodsUpdated(it.uncheckedCast())
            15 -> go.orderdetail.ScreenAction.CancelOrderDialogDismissed
            16 -> go.ordering.ScreenAction.PaymentMethodsStateUpdated(it.uncheckedCast())
            17 -> go.ordering.ScreenAction.PaymentMethodsUpdated(it.uncheckedCast())
            18 -> go.ordering.ScreenAction.BackPressed
            19 -> go.ordering.ScreenAction.ReplacementOptionsDialogDismissed
            20 -> NextPageLoadingState(it.uncheckedCast())
            21 -> CameraPermissionGranted
            22 -> PickAddressDialogDismissed
            23 -> ShoppingCartItemsUpdateState(it.uncheckedCast())
            24 -> go.sharedcart.ScreenAction.SharedCartContent(it.uncheckedCast())
            // Yields the Boolean isContent of the state; the star projections accept any type
            // arguments, so only the state's own class is checked.
            25 -> (it as LceStateGeneric<*, *>).isContent
            26 -> Reload
            27 -> DeleteProductDismissed
            28 -> UnavailableProductsNeedDelete
            else -> (it as Pair<*, Any>).second
        }
    }
}
