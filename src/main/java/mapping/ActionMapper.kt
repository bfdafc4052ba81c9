/*
 * Converts values emitted by RxJava streams into screen actions for several shop and wallet
 * screens, with one mapper instance per case index used as a map function. Some cases ignore the
 * value and return a singleton action. Others cast the value to String, Int, Operation or
 * DeeplinkData, or pass it through an unchecked cast. A value of the wrong type throws
 * ClassCastException when apply runs.
 */
package mapping

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.BindedCardDeletionDialogAccepted
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.LastPageRetryClicked
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.CouponAddIntent
import ru.ralvodex.dallavik.ui.wallet.mvi.information.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.GotoShowcase
import ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs.DeeplinkEvent

// Maps a stream value to a screen action; caseIndex selects which mapping applies.
class ActionMapper (
    private val caseIndex: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // Any index outside 0 to 17, negative ones included, falls to the else branch and is
        // treated as a deeplink event.
        return when (caseIndex) {
            0 -> { BindedCardDeletionDialogAccepted(value as String) }
            // This case discards the incoming value, as do the other cases that return an object
            // without reading value.
            1 -> { LastPageRetryClicked }
            // asType takes its target type from the constructor parameter, and the type arguments
            // are not checked at runtime.
            2 -> { ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ShoppingCartUpdated(value.asType()) }
            3 -> { CouponAddIntent(value as String) }
            4 -> { ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.ClearImageButtonClicked }
            5 -> { ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.BannerClicked }
            6 -> { ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.ScreenAction.NextButton }
            7 -> { ScreenActions.DescriptionItemToggle(value as Int) }
            8 -> { AuthScreenAction.BackPressedAction }
            9 -> { ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.GetFormFields(value.asType()) }
            10 -> { ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.TryAgainButton }
            11 -> { ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.RetryLinkBankUpdateState(value.asType()) }
            12 -> { ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.OperationClicked(value as Operation) }
            13 -> { ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.AccountDetailsDialogDismiss }
            14 -> { ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.OperationDialogDismiss }
            15 -> { ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeState(value.asType()) }
            16 -> { GotoShowcase }
            17 -> { ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ChangePin }
            else -> DeeplinkEvent(value as DeeplinkData)
        }
    }

    // Unchecked cast to the LCE state type that the action's constructor takes.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asType(): T = this as T
}
