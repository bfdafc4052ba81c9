/*
 * Turns an arbitrary upstream value into an action object for an RxJava map step, with the output
 * chosen by the integer kind given at construction. Most kinds return a fixed object and ignore
 * the input. The rest cast the input to the type their action needs and wrap it, so the input must
 * match the kind or the cast throws ClassCastException. Any kind outside 0 to 27 gets the web view
 * close action. The mapper keeps no state between calls, so one instance can serve a stream
 * repeatedly.
 */
package mvi.actionmap

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.BackStarted
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.HistoryAddressesDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.OpenShippingMethodChooser
import ru.ralvodex.dallavik.ui.shop.mvi.help.ReceivedSslError
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PaymentMethodsDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.WalletDialogButton
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ChangeFlat
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.Refresh
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ChangeProductQuantity
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ContentLoadingState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.DeleteProduct
import ru.ralvodex.dallavik.ui.shops.mvi.filter.SaveFilter
import ru.ralvodex.dallavik.ui.shops.mvi.list.SaveSelectedShop
import ru.ralvodex.dallavik.ui.shops.mvi.map.UpdateLceState
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.information.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow.AgreementNewFlowScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.ApplyTicketState

// Lets the target type of an unchecked cast be inferred from the expected parameter type
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

/**
 * The kind is fixed per instance, so every apply on one mapper takes the same branch; for example,
 * an instance with kind 11 turns the input 3 into DeleteProduct(3).
 */
class ActionMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        // The branch depends only on kind, never on the value of input.
        val action: Any = when (kind) {
            0 -> BackStarted
            1 -> OpenShippingMethodChooser
            2 -> HistoryAddressesDialogDismissed
            3 -> ReceivedSslError
            4 -> PaymentMethodsDialogDismissed
            5 -> WalletDialogButton
            6 -> NewsErrorClear
            7 -> {
                // Keeps loading and error, replacing any loaded content with Unit
                @Suppress("UNCHECKED_CAST")
                (input as LceStateGeneric<Map<*, *>, *>).run {
                    LceStateGeneric(
                        isLoading,
                        content?.let { Unit },
                        error)
                }
            }
            8 -> ChangeFlat(input as String)
            9 -> Refresh
            // uncheckedCast takes its target type from the constructor parameter, and because of
            // erasure the input's generic type arguments are not verified at this point.
            10 -> ContentLoadingState(input.uncheckedCast())
            11 -> DeleteProduct(input as Int)
            12 -> ChangeProductQuantity(input as ProductQuantity)
            13 -> SaveFilter
            14 -> SaveSelectedShop(input as String)
            15 -> UpdateLceState(input.uncheckedCast())
            16 -> ScreenAction.OnBackPressed
            // This name is fully qualified because UpdateLceState from the map package is already
            // imported under the same simple name.
            17 -> ru.ralvodex.dallavik.ui.shops.mvi.tabs.UpdateLceState(input.uncheckedCast())
            18 -> ScreenActions.UpdateFaq(input.uncheckedCast())
            19 -> AgreementNewFlowScreenAction.Cancel
            // This name is fully qualified because the imported ScreenAction belongs to the rating
            // package.
            20 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.BindAccount
            21 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.OperationsReloadClicked
            // Only the snacks of the account result are forwarded, and the rest of the result is
            // dropped.
            22 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.SnacksState((input as WalletAccountResult).snacks)
            23 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.OperationClicked(input as Operation)
            24 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.UpdateCashbackInfo(input as PurchaseAmountProgressUi)
            25 -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.Refresh
            26 -> ApplyTicketState(input.uncheckedCast())
            27 -> ru.ralvodex.dallavik.ui.wallet.mvi.unavailable.ScreenAction.Close
            else -> ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.CloseClicked
        }
        return action
    }
}
