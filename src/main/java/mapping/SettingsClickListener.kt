/*
 * Dispatches a click to a target selected by the actionId fixed at construction. Most ids cast
 * target to a controller and push an integer event code paired with Unit onto its eventsRelay. Id
 * 4 runs the success dialog's onLater callback and then dismisses the dialog. Ids 6 and 9 call a
 * handler on an epoxy controller class with the clicked view. The target must match the type its
 * id expects, or the cast throws.
 */
package mapping

import android.view.View
import kotlin.Unit
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.dialog.SuccessBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.AuthNewFlowController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.WalletProfileEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsController
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.WalletSettingsEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.KdPayWebViewController

/**
 * Обработчик клика: по [actionId] выбирает цель и отправляет ей событие.
 */
class SettingsClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every actionId outside 0 to 9 goes to the KdPayWebViewController branch.
        when (actionId) {
            0 -> {
                (target as OrderDetailController).eventsRelay.accept(21 to Unit)
            }
            1 -> {
                (target as ShopsFilterController).eventsRelay.accept(1 to Unit)
            }
            2 -> {
                (target as AccountBindingController).eventsRelay.accept(1009 to Unit)
            }
            3 -> {
                (target as InformationController).eventsRelay.accept(1 to Unit)
            }
            4 -> {
                val dialog = target as SuccessBottomSheetDialog
                // The callback is invoked before dismiss, so it runs while the dialog is still
                // open.
                dialog.onLater.invoke()
                dialog.dismiss()
            }
            5 -> {
                (target as AuthNewFlowController).eventsRelay.accept(6 to Unit)
            }
            // The view is passed through unchanged and may be null.
            6 -> WalletProfileEpoxyController.emitProfileClick(target as WalletProfileEpoxyController, view)
            7 -> {
                (target as QrCodeController).eventsRelay.accept(128554 to Unit)
            }
            8 -> {
                (target as WalletSettingsController).eventsRelay.accept(1001 to Unit)
            }
            // Like id 6, this calls a handler on the class, passing the cast target and the view.
            9 -> WalletSettingsEpoxyController.onDocumentsClicked(target as WalletSettingsEpoxyController, view)
            else -> {
                (target as KdPayWebViewController).eventsRelay.accept(6 to Unit)
            }
        }
    }
}
