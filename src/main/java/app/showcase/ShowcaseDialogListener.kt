/*
 * Turns a dialog button press into a controller event or a callback chosen by kind, and the which
 * index of the pressed button is never read.
 */
package app.showcase

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileController

// kind 0: showcase controller, 1: decline callback, otherwise wallet profile controller
class ShowcaseDialogListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as ShowcaseController).eventsRelay.accept(7 to Unit)
            1 -> {
                target as () -> Unit
                // Dismisses the dialog before running the callback. A null dialog skips the
                // dismiss, but the callback still runs.
                dialog?.dismiss()
                target()
            }
            else -> (target as WalletProfileController).eventsRelay.accept(1004 to Unit)
        }
    }
}
