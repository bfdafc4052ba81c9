/*
 * Handles a dialog button press by running one of four actions on tag, chosen by type; the index
 * of the pressed button is ignored.
 */
package app.ui.listeners2

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageController
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController

// type selects which of the shared click actions runs on tag
class ControllerDialogClickListener(
    val tag: Any?,
    val type: Int
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // Dismisses first, then invokes the callback; a null dialog skips only the dismiss.
            0 -> (tag as Function0<Unit>).apply {
                dialog?.dismiss()
                invoke()
            }
            1 -> (tag as SendMessageController).apply {
                // Throws if the controller has no activity at click time.
                activity!!.onBackPressed()
            }
            2 -> (tag as AddLoyaltyCardController).apply {
                eventsRelay.accept(1002 to Unit)
            }
            else -> (tag as GoCatalogController).apply {
                eventsRelay.accept(1010 to Unit)
            }
        }
    }
}
