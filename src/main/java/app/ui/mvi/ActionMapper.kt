/*
 * Converts values coming through an RxJava stream into MVI screen actions for shop, shop-rating
 * and wallet screens, choosing the action by the integer kind fixed at construction. Kinds with no
 * payload return a singleton action and ignore the input. The others cast the input to the type
 * their action wraps and build a new action from it. A wrong input type for the kind fails with a
 * ClassCastException at apply time, and because generic arguments are erased only the raw class is
 * checked.
 */
package app.ui.mvi

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ChooseFromPreviousAddress
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrderCancellationError
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.Submitted
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.MinPriceConfirmed
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.OpenTimeChooser
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.CouponDeleteAccept
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.DeleteProductDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.Attach
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.ConfirmState
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.RetryLinkBankUpdateState
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult

// Maps an upstream value to the screen action selected by kind
class ActionMapper(val kind: Int) : Function<Any, Any> {
    /**
     * Each call depends only on kind and t, so one mapper instance can be reused for every
     * emission. Any kind outside 0..28, negatives included, reaches the else branch.
     */
    override fun apply(t: Any): Any = when (kind) {
        1 -> ChooseFromPreviousAddress
        2 -> NewsErrorClear
        3 -> {
            val arg = t as LceStateGeneric<*, *>
            // The state's error must be a non-null String, so a null error or an error of any
            // other type makes the cast fail.
            OrderCancellationError(arg.error as String)
        }
        // Only LceStateGeneric itself is checked here, and its Boolean and String arguments are
        // not verified at runtime.
        4 -> Submitted(t as LceStateGeneric<Boolean, String>)
        5 -> OpenTimeChooser
        6 -> MinPriceConfirmed
        7 -> {
            val arg = t as ShoppingCart
            ShoppingCartUpdated(arg)
        }
        8 -> DeleteProductDismissed
        9 -> CouponDeleteAccept
        10 -> ScreenAction.ConfirmButton
        11 -> ScreenAction.CloseDialogNegative
        12 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.TryAgainButtonClicked
        13 -> {
            val arg = t as Profile
            ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.ProfileLoaded(arg)
        }
        14 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.ConfirmButton
        15 -> SuccessAction.SkipPassword
        16 -> {
            val arg = t as LceStateGeneric<Unit, Throwable>
            AuthScreenAction.AuthStateUpdateAction(arg)
        }
        17 -> {
            val arg = t as String
            ScreenActions.PhoneUpdatedAction(arg)
        }
        18 -> ConfirmAuthAction.RetrySendSmsCode
        19 -> {
            // The first element is accepted as any Number and narrowed with toInt, so 5L or 5.0
            // both give 5. The second must be an Int or null.
            val arg = t as Pair<*, *>
            ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.MaskFilled(
                (arg.first as Number).toInt(),
                arg.second as Int?
            )
        }
        20 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.BackPressed
        21 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.ErrorClosed
        22 -> {
            val arg = t as LceStateGeneric<Operation, String>
            ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.UpdateOperation(arg)
        }
        23 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.OperationDialogDismiss
        // uncheckedCast takes its type from DefaultBankState's parameter, so nothing is checked
        // inside the helper. A mismatch shows up only where the value is used as its concrete
        // type.
        24 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.DefaultBankState(t.uncheckedCast())
        25 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.CashbackButtonClicked
        26 -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.LogoutDialogConfirmed
        27 -> ConfirmState
        28 -> Attach
        // Kind 0 is listed last but is still matched by value, so its position does not change
        // which branch runs.
        0 -> {
            val arg = t as ShoppingCartLive
            ShoppingCartLiveUpdated(arg)
        }
        else -> {
            // Kinds not listed above land here, so any unexpected kind expects a bank-linkage LCE
            // state.
            val arg = t as LceStateGeneric<BankAccountLinkageResult, Throwable>
            RetryLinkBankUpdateState(arg)
        }
    }

    // Lets the compiler infer the generic state type the action expects
    @Suppress("UNCHECKED_CAST")
    private fun <X> Any.uncheckedCast(): X = this as X
}
