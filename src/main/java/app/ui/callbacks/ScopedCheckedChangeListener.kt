/*
 * Forwards a checked-state change into an MVI controller's event relay as a pair of an event code
 * and the new boolean. Kind 0 sends code 12 to a TicketController, and any other kind sends 1011
 * to a SharedCartController. A controller of the wrong type for the kind throws ClassCastException
 * on the first toggle.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController

class ScopedCheckedChangeListener(
    private val controller: ScopedMviController<*, *, *>,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (controller as TicketController).eventsRelay.accept(
                12 to isChecked)
            else -> (controller as SharedCartController).eventsRelay.accept(
                1011 to isChecked)
        }
    }
}
