/*
 * Forwards a dialog's dismissal to a controller as one event, a pair of an event code and Unit,
 * pushed into that controller's events relay. The integer type picks both the class the held
 * controller is cast to and the code that is sent. The listener keeps no state beyond its two
 * constructor values, so the type given at construction must match the controller's real class.
 */
package app.mappers3

import android.content.DialogInterface
import go.favorites.GoFavoritesController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController

// Sends the dismiss event chosen by [type] to the matching controller's events relay.
class ControllerDismissListener(
val controller: ScopedMviController<*, *, *>,
val type: Int
) : DialogInterface.OnDismissListener {

    /**
     * The dialog argument is never read. A type that does not match the controller's class throws
     * ClassCastException from the cast when the dialog is dismissed, not when the listener is
     * built.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // Only 0 to 4 are matched exactly; any other value, such as 5 or -1, falls to the
        // WalletActionsController branch.
        when (type) {
            0 -> {
                (controller as GoFavoritesController).eventsRelay.accept(8803 to Unit)
            }
            1 -> {
                (controller as CardBarcodeController).eventsRelay.accept(2003 to Unit)
            }
            2 -> {
                (controller as TicketController).eventsRelay.accept(15 to Unit)
            }
            3 -> {
                (controller as ProductListController).eventsRelay.accept(1009 to Unit)
            }
            4 -> {
                (controller as QrCodeController).eventsRelay.accept(2004 to Unit)
            }
            else -> {
                (controller as WalletActionsController).eventsRelay.accept(1009 to Unit)
            }
        }
    }

}
