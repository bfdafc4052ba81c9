/*
 * On dialog dismissal, sends an event to one of nine controller types chosen by the variant fixed
 * at construction. It casts the generic ScopedMviController to the class the variant expects, then
 * pushes an (event code, Unit) pair onto that controller's eventsRelay.
 */
package app.dialogs

import android.content.DialogInterface
import go.orderdetail.GoOrderDetailController
import go.ordering.OrderCreationController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shops.mvi.rating.EVENT_CLOSE_BUTTON_DIALOG_DISMISSED
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

class ScopedMviDismissRouter(
    val controller: ScopedMviController<*, *, *>,
    val variant: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // Several cases send the same codes as ScopedMviChoiceListener does to the same controller
        // types: 37 to GoOrderDetailController, 1018 to ProductListController, 17 to
        // OrderDetailController and 2005 to CardBarcodeController. For those controllers a
        // dismissal and that button click produce the same event. ProfileController differs: it
        // gets 2 here and 1 there. Any variant outside 0 to 7 goes to QrCodeController, and a
        // mismatched controller throws ClassCastException.
        when (variant) {
            0 -> (controller as GoOrderDetailController).eventsRelay.accept(37 to Unit)
            1 -> (controller as OrderCreationController).eventsRelay.accept(1030 to Unit)
            2 -> (controller as CardBarcodeController).eventsRelay.accept(2005 to Unit)
            3 -> (controller as ProfileController).eventsRelay.accept(2 to Unit)
            4 -> (controller as ProductListController).eventsRelay.accept(1018 to Unit)
            5 -> (controller as OrderDetailController).eventsRelay.accept(17 to Unit)
            6 -> (controller as ShopRatingController).eventsRelay.accept(EVENT_CLOSE_BUTTON_DIALOG_DISMISSED to Unit)
            7 -> (controller as WalletController).eventsRelay.accept(1006 to Unit)
            else -> (controller as QrCodeController).eventsRelay.accept(2004 to Unit)
        }
    }
}
