/*
 * One DialogInterface.OnDismissListener class serves dismissals for several screens. It holds a
 * controller typed only as ScopedMviController, and onDismiss casts it to the concrete type for
 * the index. It then pushes a fixed integer code paired with Unit into that controller's events
 * relay. If the index does not match the controller's real type, closing the dialog throws
 * ClassCastException.
 */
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

    override fun onDismiss(di: DialogInterface) {
        // Indexes other than 0 to 4 reach the else branch, which needs an UpReadController.
        when (index) {
            0 -> {
                (controller as GoOrderDetailController).eventsRelay.accept(14 to Unit)
            }

            1 -> {
                (controller as GoProductListController).eventsRelay.accept(9910 to Unit)
            }

            2 -> {
                (controller as CardController).eventsRelay.accept(572544 to Unit)
            }

            3 -> {
                (controller as TicketController).eventsRelay.accept(6 to Unit)
            }

            4 -> {
                (controller as ProfileSettingsController).eventsRelay.accept(11 to Unit)
            }
            else -> {
                (controller as UpReadController).eventsRelay.accept(1008 to Unit)
            }
        }
    }
}
