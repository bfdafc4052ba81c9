/*
 * Turns a dialog dismissal into an event pair with Unit on an MVI controller's relay. Kind 0 sends
 * 11 to a TicketController, kind 1 sends 8803 to a GoSearchController, and any other kind sends 3
 * to a SuccessController.
 */
package app.ui.callbacks

import android.content.DialogInterface
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessController

class ScopedDismissListener(
    private val controller: ScopedMviController<*, *, *>,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    /**
     * Android calls onDismiss for every way the dialog closes, including after a cancel, so the
     * event fires once per close, not per button.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (controller as TicketController).eventsRelay.accept(
                11 to Unit)
            1 -> (controller as GoSearchController).eventsRelay.accept(
                8803 to Unit)
            else -> (controller as SuccessController).eventsRelay.accept(
                3 to Unit)
        }
    }
}
