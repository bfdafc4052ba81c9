/*
 * Routes a view click to one of several wallet controllers, chosen by the type given at
 * construction; the target must match that type's class or the cast throws. Most branches push a
 * code-and-payload pair onto the controller's events relay, while three delegate to static
 * handlers that also receive the clicked view.
 */
package app.wallet.listeners

import android.view.View
import ru.ralvodex.dallavik.domain.entities.WalletTab
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.WalletSettingsEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs.WalletTabsController

internal class WalletClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        // Any type outside 0 to 6 selects the tabs controller and emits code 0 with WalletTab.Pay.
        when (type) {
            // Relay events pair an integer code with a payload; these carry Unit, so the code
            // alone tells them apart.
            0 -> (target as UpReadController).eventsRelay.accept(1001 to Unit)
            1 -> (target as WalletController).eventsRelay.accept(1012 to Unit)
            2 -> WalletEpoxyController.handleHistoryToggleClick(target as WalletEpoxyController, it)
            3 -> (target as OperationsController).eventsRelay.accept(1002 to Unit)
            4 -> (target as QrCodeController).eventsRelay.accept(2008 to Unit)
            5 -> QrCodeEpoxyController.emitInvalidQrBannerClick(target as QrCodeEpoxyController, it)
            6 -> WalletSettingsEpoxyController.onPinActionClicked(target as WalletSettingsEpoxyController, it)
            else -> (target as WalletTabsController).eventsRelay.accept(0 to WalletTab.Pay)
        }
    }
}
