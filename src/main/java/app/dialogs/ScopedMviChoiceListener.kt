/*
 * Turns a dialog button click into an MVI event for one of several screen controllers, chosen by
 * the integer variant fixed at construction. The controller is held as the generic
 * ScopedMviController and cast to the concrete class that the variant expects. An (event code,
 * Unit) pair is then pushed onto that controller's eventsRelay; the dialog and the clicked button
 * index are ignored.
 */
package app.dialogs

import android.content.DialogInterface
import go.orderdetail.GoOrderDetailController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.EVENT_CLOSE_BUTTON_DIALOG_NEGATIVE
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController

class ScopedMviChoiceListener(
    val controller: ScopedMviController<*, *, *>,
    val variant: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // Variant and controller type must agree, or the cast throws ClassCastException, e.g.
        // variant 1 with a ProfileController. Every value outside 0 to 5, negatives included,
        // falls to ShopRatingController.
        when (variant) {
            0 -> (controller as GoOrderDetailController).eventsRelay.accept(37 to Unit)
            1 -> (controller as CardBarcodeController).eventsRelay.accept(2005 to Unit)
            2 -> (controller as TicketController).eventsRelay.accept(14 to Unit)
            3 -> (controller as ProfileController).eventsRelay.accept(1 to Unit)
            4 -> (controller as ProductListController).eventsRelay.accept(1018 to Unit)
            5 -> (controller as OrderDetailController).eventsRelay.accept(17 to Unit)
            else -> (controller as ShopRatingController).eventsRelay.accept(EVENT_CLOSE_BUTTON_DIALOG_NEGATIVE to Unit)
        }
    }
}
