/*
 * Turns a click into an event for a target selected by the actionId fixed at construction. Most
 * ids cast target to a controller and push an integer event code onto its eventsRelay, usually
 * paired with Unit. Ids 6 and 8 call a handler on an epoxy controller class with the clicked view.
 * The target must match the type its id expects, or the cast throws.
 */
package mapping

import android.view.View
import kotlin.Unit
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.KdPayWebViewController

/**
 * Обработчик клика: по [actionId] выбирает цель и отправляет ей событие.
 */
class WalletClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any actionId outside 0 to 8 falls to the KdPayWebViewController branch.
        when (actionId) {
            0 -> {
                (target as OrderDetailController).eventsRelay.accept(12 to Unit)
            }
            // Unlike the other relay branches, this one pairs the event code with true rather than
            // Unit.
            1 -> {
                (target as ReplacementOptionsController).eventsRelay.accept(5 to true)
            }
            2 -> {
                (target as AccountBindingController).eventsRelay.accept(1005 to Unit)
            }
            3 -> {
                (target as InformationController).eventsRelay.accept(4 to Unit)
            }
            4 -> {
                (target as UpReadController).eventsRelay.accept(1001 to Unit)
            }
            5 -> {
                (target as WalletController).eventsRelay.accept(1035 to Unit)
            }
            // The cast target and the possibly null view are handed to the handler.
            6 -> WalletEpoxyController.handleRetryOperationsClick(target as WalletEpoxyController, view)
            7 -> {
                (target as WalletProfileController).eventsRelay.accept(1001 to Unit)
            }
            8 -> QrCodeEpoxyController.emitBankClick(target as QrCodeEpoxyController, view)
            else -> {
                (target as KdPayWebViewController).eventsRelay.accept(6 to Unit)
            }
        }
    }
}
