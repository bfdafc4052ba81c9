/*
 * Turns one value from an RxJava stream into a screen action or a derived value, with the branch
 * fixed by the kind given at construction. Each call to apply checks the input against the type
 * its branch expects and either wraps it in an action, swaps it for a fixed object, or reshapes
 * it. An input of the wrong type throws ClassCastException. Any kind outside 0 to 28 reaches the
 * last branch, which turns a Throwable into a failed Result.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.ShowCantFind
import com.selsalix.ui_price_checker.shop_scan.ErrorShown
import com.selsalix.ui_scan_and_go.coupons.OnFetchCouponApplicability
import com.selsalix.ui_scan_and_go.product.AddProductToBucket
import com.selsalix.ui_scan_and_go.step_two.GetBindedCards
import com.selsalix.ui_scan_and_go.step_two.OnBonusesEntered
import com.selsalix.ui_scan_and_go.step_two.OnFetchFriendCardNumber
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.selsalix.ui_scan_and_go.step_two.TimeToTransaction
import com.selsalix.ui_scan_and_go.webpay.CheckOrderStatus
import common.entities.ShippingAddressUi
import go.SecondButtonClicked
import go.common.GooglePayResult
import go.favorites.ShippingAddressUpdatedState
import go.order.ScreenAction
import go.order.entity.GoOrderListItemUi
import go.productlist.LastPageRetryClicked
import go.shoppingcart.AddressSelected
import go.shoppingcart.ClearShoppingCartAccept
import go.shoppingcart.DeleteProductWithConfirm
import go.shoppingcart.GoToCatolog
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.wallet.ConfigDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.ConfigValueNM
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl

/** Maps a single stream value to an action or derived value, chosen by [kind]. */
class ActionMapper(private val kind: Int) : Function<Any, Any?> {

    /**
     * Kinds 2, 5, 7 and 10 go through lceState, which checks only that the input is an
     * LceStateGeneric; its type arguments are erased and are not checked at run time.
     */
    override fun apply(o: Any): Any? {
        return when (kind) {
            // Every Unit branch (0, 1, 3, 8, 9, 14, 16, 17, 19, 20) drops its input once the cast
            // succeeds and emits the same object each time, so each signal becomes one action.
            0 -> (o as Unit).run { ShowCantFind }
            1 -> (o as Unit).run { ErrorShown }
            2 -> OnFetchCouponApplicability(lceState(o))
            3 -> (o as Unit).run { AddProductToBucket }
            // The Long passes through unchanged: an input of 30L gives TimeToTransaction(30).
            4 -> (o as Long).run { TimeToTransaction(o) }
            5 -> OnFetchFriendCardNumber(lceState(o))
            6 -> (o as SecondStepProductBucketScreen.TextInputState).run { OnBonusesEntered(o) }
            7 -> GetBindedCards(lceState(o))
            8 -> (o as Unit).run { CheckOrderStatus }
            9 -> (o as Unit).run { SecondButtonClicked }
            10 -> ShippingAddressUpdatedState(lceState(o))
            11 -> (o as GoOrderListItemUi).run { ScreenAction.OrderPayClicked(o) }
            12 -> (o as GooglePayResult).run { go.orderdetail.ScreenAction.GooglePayResult(o) }
            13 -> (o as OrderEvaluation).run { go.orderdetail.ScreenAction.SendRatingClicked(o) }
            14 -> (o as Unit).run { go.ordering.ScreenAction.ReplacementOptionsClicked }
            15 -> (o as Customer).run { go.ordering.ScreenAction.CustomerSelected(o) }
            16 -> (o as Unit).run { LastPageRetryClicked }
            17 -> (o as Unit).run { go.sharedcart.ScreenAction.SharedCartOptionDialogPositiveButton }
            18 -> (o as Boolean).run { DeleteProductWithConfirm(o) }
            19 -> (o as Unit).run { ClearShoppingCartAccept }
            20 -> (o as Unit).run { GoToCatolog }
            21 -> (o as ShippingAddressUi).run { AddressSelected(o) }
            // This branch emits an Int, not an action object, so whatever receives kind 22 gets a
            // number.
            22 -> (o as Unit).run { 8 }
            // Only the first element of the pair survives. It may be null, which is why apply
            // returns Any?.
            23 -> (o as Pair<*, *>).run { first }
            // Any Throwable becomes the value false, so an error reaches the consumer as an
            // ordinary emission.
            24 -> (o as Throwable).run { false }
            25 -> o.run {
                // An entry named "a" with a string value "x" and an entry "b" with any other value
                // kind give the map {a="x"}. If two names repeat, associate keeps the later entry.
                // Empty data gives an empty map.
                o as ConfigDataNM
                // Keeps only string-valued config entries, keyed by name
                o.data
                    .filter { it.value is ConfigValueNM.StringConfigNM }
                    .associate { it.name to (it.value as ConfigValueNM.StringConfigNM).value }
            }
            26 -> {
                o as PasswordRecoveryModelImpl.State
                // The !! throws NullPointerException when setNewPassword is null, so this branch
                // produces a value only when it is set.
                o.setNewPassword!!
            }
            27 -> {
                o as BiometricModelImpl.State
                // The command field is returned as it is, without wrapping or any check.
                o.command
            }
            28 -> (o as Boolean).run { ProfileModelImpl.Action.SetUserPassedAgeVerificationState(o) }

            else -> kotlin.run {
                // The cast requires a Throwable. Wrapping it in Result.failure hands the error on
                // as a value inside a map step and does not signal a stream error.
                o as Throwable
                Result.failure<Any>(o)
            }
        }

    }

    /** Casts [value] to the [LceStateGeneric] type the receiving constructor expects. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> lceState(value: Any): T = (value as LceStateGeneric<*, *>) as T
}
