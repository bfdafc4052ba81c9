package app.dialogs

import android.content.DialogInterface
import go.orderdetail.GoOrderDetailController
import go.productlist.GoProductListController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController

// Sends a dismiss event to the controller; index selects the controller type and event id.
class DismissEventDispatcher(
    val controller: ScopedMviController<*, *, *>,
    val index: Int
) : DialogInterface.OnDismissListener {

    /**
     * The controller type is checked only here, when the dialog is dismissed. An index paired with
     * the wrong controller throws ClassCastException at that moment, not when the listener is
     * built.
     */
    override fun onDismiss(di: DialogInterface) {
        when (index) {
            0 -> {
                val paramControllerCasted = controller as GoOrderDetailController
                // Each branch sends an event id paired with Unit. Only the id and the controller
                // type differ between branches.
                paramControllerCasted.eventsRelay.accept(14 to Unit)
            }

            1 -> {
                val paramControllerCasted = controller as GoProductListController
                paramControllerCasted.eventsRelay.accept(9910 to Unit)
            }

            2 -> {
                val paramControllerCasted = controller as CardController
                paramControllerCasted.eventsRelay.accept(572544 to Unit)
            }

            3 -> {
                val paramControllerCasted = controller as TicketController
                paramControllerCasted.eventsRelay.accept(6 to Unit)
            }

            4 -> {
                val paramControllerCasted = controller as ProfileSettingsController
                paramControllerCasted.eventsRelay.accept(11 to Unit)
            }
            else -> {
                // Every index other than 0 to 4, negative ones included, lands here. A new
                // controller therefore needs its own branch above this one.
                val paramControllerCasted = controller as UpReadController
                paramControllerCasted.eventsRelay.accept(1008 to Unit)
            }
        }
    }
}
