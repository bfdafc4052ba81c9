/*
 * On dialog dismissal, routes an event to one of nine controller types chosen by the variant fixed
 * at construction. It casts the generic ScopedMviController to the expected class and pushes an
 * (event code, Unit) pair onto its eventsRelay. The dismissed dialog itself is never read.
 */
package app.dialogs

import android.content.DialogInterface
import go.orderdetail.GoOrderDetailController
import go.productlist.GoProductListController
import go.shoppingcart.GoShoppingCartController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.EVENT_IMAGE_SELECTION_DIALOG_CANCEL
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController

class ScopedMviDismissListener(
    val controller: ScopedMviController<*, *, *>,
    val variant: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // Variants 0 through 7 each map to one fixed controller type. Any other value, negative
        // ones included, casts to ShopRatingController and sends
        // EVENT_IMAGE_SELECTION_DIALOG_CANCEL. The same code 19 goes out for variants 0 and 2, but
        // to different controllers' relays. A variant that does not match the controller's real
        // type throws ClassCastException.
        when (variant) {
            0 -> (controller as GoOrderDetailController).eventsRelay.accept(19 to Unit)
            1 -> (controller as GoProductListController).eventsRelay.accept(8803 to Unit)
            2 -> (controller as GoShoppingCartController).eventsRelay.accept(19 to Unit)
            3 -> (controller as CardBarcodeController).eventsRelay.accept(2003 to Unit)
            4 -> (controller as ShowcaseController).eventsRelay.accept(10 to Unit)
            5 -> (controller as SendMessageController).eventsRelay.accept(13 to Unit)
            6 -> (controller as PurchasesController).eventsRelay.accept(1007 to Unit)
            7 -> (controller as OrderDetailController).eventsRelay.accept(22 to Unit)
            else -> (controller as ShopRatingController).eventsRelay.accept(EVENT_IMAGE_SELECTION_DIALOG_CANCEL to Unit)
        }
    }
}
