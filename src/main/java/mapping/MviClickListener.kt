/*
 * Routes a view click to one of several screen controllers, chosen by the actionId fixed at
 * construction. Most branches cast target to a controller type and push a pair of an integer event
 * code and Unit onto its eventsRelay. Branches 5 and 7, and the fallback branch, instead call a
 * handler on an epoxy controller class and pass it the clicked view. The target must have the type
 * its actionId expects, otherwise the cast throws ClassCastException on click.
 */
package mapping

import android.view.View
import kotlin.Unit
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessController
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.PurchaseAmountProgressEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController

/**
 * Обертка для клика по вьюхам, умеет однотипно находить нужный контроллер MVI и вызывать нужный евент
 */
class MviClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * The view argument may be null; only the handler-call branches pass it on, and the relay
     * branches ignore it.
     */
    override fun onClick(view: View?) {
        // Any actionId outside 0 to 8, negatives included, falls to the QrCodeEpoxyController
        // branch.
        when (actionId) {
            0 -> {
                (target as OrderDetailController).eventsRelay.accept(3 to Unit)
            }
            1 -> {
                (target as ReplacementOptionsController).eventsRelay.accept(1 to Unit)
            }
            2 -> {
                (target as ShippingController).eventsRelay.accept(
                        16 to Unit
                )
            }
            3 -> {
                (target as MapController).eventsRelay.accept(5 to Unit)
            }
            4 -> {
                (target as FundingSuccessController).eventsRelay.accept(1001 to Unit)
            }
            // The target is cast and handed to the handler together with the view, unchanged.
            5 -> PurchaseAmountProgressEpoxyController.headerButtonClick(target as PurchaseAmountProgressEpoxyController, view)
            6 -> {
                (target as UpReadController).eventsRelay.accept(1006 to Unit)
            }
            7 -> WalletEpoxyController.handleWalletBindClick(target as WalletEpoxyController, view)
            8 -> {
                (target as OperationsController).eventsRelay.accept(1003 to Unit)
            }
            else -> QrCodeEpoxyController.emitInvalidQrClick(target as QrCodeEpoxyController, view)
        }
    }
}
