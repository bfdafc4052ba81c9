/*
 * Handles a dialog button click by kind. Kind 0 pushes event 9 with Unit into a TicketController's
 * events relay, and any other kind dismisses the target as a SparDatePickerDialog.
 */
package app.ui.callbacks

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.core.common.SparDatePickerDialog

class DatePickerClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as TicketController).eventsRelay.accept(9 to Unit)
            else -> (target as SparDatePickerDialog).dismiss()
        }
    }
}
