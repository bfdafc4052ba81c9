/*
 * Handles view clicks for several wallet screens, where the kind fixed at construction decides how
 * target is cast and what is called. Kinds 0 and 3, and any unlisted value, push a fixed code
 * paired with Unit into a controller's event relay. Kinds 1 and 2 call a handler on the
 * controller's class with target and the clicked view. A target of the wrong class throws
 * ClassCastException.
 */
package wallet.listeners

import android.view.View

import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.WalletProfileEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsController
import ru.ralvodex.dallavik.ui.wallet.mvi.unavailable.WalletUnavailableController

class WalletClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> (target as WalletController).eventsRelay.accept(1027 to Unit)
            1 -> WalletEpoxyController.handleWalletErrorClick(target as WalletEpoxyController, view)
            2 -> WalletProfileEpoxyController.onLogoutClick(target as WalletProfileEpoxyController, view)
            3 -> (target as WalletSettingsController).eventsRelay.accept(1002 to Unit)
            else -> (target as WalletUnavailableController).eventsRelay.accept(1 to Unit)
        }
    }
}
