/*
 * Routes a dialog button click by kind. Kinds 0 and 1 push event 8 into a TicketController or
 * ShowcaseController relay, kind 2 runs the target as a lambda, and every other kind sends 1003 to
 * a WalletProfileController. Neither the dialog nor the button index is read.
 */
package app.ui.callbacks

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileController

class MviEventClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as TicketController).eventsRelay.accept(8 to Unit)
            1 -> (target as ShowcaseController).eventsRelay.accept(8 to Unit)
            2 -> (target as (() -> Unit)).invoke()
            else -> (target as WalletProfileController).eventsRelay.accept(
                1003 to Unit)
        }
    }
}
