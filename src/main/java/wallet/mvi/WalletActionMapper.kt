/*
 * Converts a stream value into a wallet, account binding, QR code or story screen action, with the
 * conversion picked by the integer kind fixed at construction. Most kinds return a fixed action
 * and ignore the value. The rest cast the value to the type their action needs, so a value of
 * another type throws ClassCastException inside apply.
 */
package wallet.mvi

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.BackPressed
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error.ErrorActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.ApplyTicketAlertDialogDeclineButton
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.ClearSnackbar
import story.ScreenActions

/**
 * Each instance serves one kind for its lifetime. Several short names resolve to types of the same
 * name in different packages, so the fully qualified branches are distinct actions.
 */
class WalletActionMapper(private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> BackPressed
            1 -> ScreenAction.WriteToSupportButtonClicked
            2 -> input.let {
                // The Boolean picks the destination: (bank, true) becomes ToFunding(bank) and
                // (bank, false) becomes BankSelected(bank).
                input as Pair<Bank, Boolean>
                if (input.second) {
                    ScreenAction.ToFunding(input.first)
                } else {
                    ScreenAction.BankSelected(input.first)
                }
            }
            3 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.BackPressed
            4 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.ScreenAction.InstructionButton
            5 -> ErrorActions.Cancel
            6 -> ConfirmAuthAction.RemovePin
            7 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.DateFieldDismiss
            8 -> input.let { input as Boolean
                ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.ClearFocus(input)
            }
            9-> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.AccountBindingNotificationDismissed
            10 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.ReferralShareClicked(input as String)
            11 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.UpdateCashbackInfo(input as PurchaseAmountProgressUi)
            12 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.DeleteAccountCancel(input as Int)
            13 -> ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.BackPressed
            14 -> ApplyTicketAlertDialogDeclineButton
            15 -> ClearSnackbar
            16 -> ru.ralvodex.dallavik.ui.wallet.mvi.useraction.ScreenAction.RefillDialogDismissed
            else -> input.let { input as Int
                // This branch is reached for every kind outside 0 to 16, negative ones included,
                // so the input must then be an Int.
                ScreenActions.SlideLoaded(input) }
        }
    }
}
