/*
 * Pushes a fixed event id, paired with Unit, into the events relay of one of two wallet
 * controllers; caseIndex decides which controller and event.
 */
package uihelpers

import android.view.View
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.EVENT_CHANGE_PIN_CLICKED
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsController
import ru.ralvodex.dallavik.ui.wallet.mvi.unavailable.EVENT_CLOSE
import ru.ralvodex.dallavik.ui.wallet.mvi.unavailable.WalletUnavailableController

// Sends a fixed event id to the controller's events relay on click.
class ControllerClickListener (
    private val controller: ScopedMviController<*, *, *>,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            // The controller must match the case: case 0 needs a WalletSettingsController and any
            // other index needs a WalletUnavailableController, or the cast throws
            // ClassCastException on click.
            0 -> { (controller as WalletSettingsController).eventsRelay.accept(EVENT_CHANGE_PIN_CLICKED to Unit) }
            else -> { (controller as WalletUnavailableController).eventsRelay.accept(EVENT_CLOSE to Unit) }
        }
    }

}
