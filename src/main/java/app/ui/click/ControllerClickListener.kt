/*
 * Runs one of many click actions on an untyped target, picked by an integer actionId so a single
 * class can serve many screens. Each branch casts target to the type its id expects. It then
 * either posts a numeric event code paired with Unit to that controller's eventsRelay, passes the
 * target and clicked view to a static helper on an epoxy controller, or acts on the UI directly.
 * The id and the target must match, because a mismatched pair throws ClassCastException only at
 * click time. Ids outside 0 to 12 all fall to the web-view controller branch.
 */
package app.ui.click

import android.view.View
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterController
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationController
import ru.ralvodex.dallavik.ui.wallet.mvi.information.list.InformationEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.dialog.SuccessBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.AuthNewFlowController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.WalletProfileEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.WalletSettingsEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.KdPayWebViewController

/**
 * Обработчик нажатий, выбирающий действие по actionId
 */
class ControllerClickListener(@JvmField val target: Any, @JvmField val actionId: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            // The !! throws if the controller has no activity when the click arrives.
            0 -> (target as ShopsFilterController).activity!!.onBackPressed()
            1 -> (target as InformationController).eventsRelay.accept(1 to Unit)
            // Branches 2, 7, 9, 11 and 12 hand the clicked view to a static helper, and the relay
            // branches ignore the view.
            2 -> InformationEpoxyController.emitWriteToSupport(target as InformationEpoxyController, view)
            3 -> (target as SuccessBottomSheetDialog).let {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                it.onButtonClick.invoke()
                it.dismiss()
            }
            4 -> (target as AuthNewFlowController).eventsRelay.accept(5 to Unit)
            5 -> (target as UpReadController).eventsRelay.accept(1009 to Unit)
            6 -> (target as WalletController).eventsRelay.accept(1011 to Unit)
            7 -> WalletEpoxyController.handleGoShopClick(target as WalletEpoxyController, view)
            8 -> (target as WalletProfileController).eventsRelay.accept(1002 to Unit)
            9 -> WalletProfileEpoxyController.onUserInfoToggleClick(target as WalletProfileEpoxyController, view)
            10 -> (target as QrCodeController).eventsRelay.accept(128552 to Unit)
            11 -> QrCodeEpoxyController.emitShowAllClick(target as QrCodeEpoxyController, view)
            12 -> WalletSettingsEpoxyController.onDocumentsClicked(target as WalletSettingsEpoxyController, view)
            else -> (target as KdPayWebViewController).eventsRelay.accept(5 to Unit)
        }
    }
}
