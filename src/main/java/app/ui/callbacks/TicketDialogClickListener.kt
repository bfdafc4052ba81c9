/*
 * Sends event 15 with Unit into the TicketController's events relay whenever any button of the
 * dialog is clicked.
 */
package app.ui.callbacks

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController

class TicketDialogClickListener(private val controller: TicketController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        controller.eventsRelay.accept(15 to Unit)
    }
}
