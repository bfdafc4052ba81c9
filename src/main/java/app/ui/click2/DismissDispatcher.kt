/*
 * Turns a dialog dismissal into an action picked by the caseId set at construction. Most cases
 * cast target to a controller and push a Pair of an event code and Unit into its eventsRelay. Case
 * 4 instead runs target as a function, and any other id falls to the QrCodeController branch. A
 * target that does not match its caseId throws ClassCastException when the dialog is dismissed.
 */
package app.ui.click2

import android.content.DialogInterface
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import go.productlist.GoProductListController
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

class DismissDispatcher(val target: Any, val caseId: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        when(caseId){
            0 -> {
                val controller: ScannerController = target as ScannerController
                controller.eventsRelay.accept(Pair(8, kotlin.Unit))
            }
            1 -> {
                val controller: GoProductListController = target as GoProductListController
                controller.eventsRelay.accept(Pair(8802, kotlin.Unit))
            }
            2 -> {
                val controller: BonusesTransferController = target as BonusesTransferController
                controller.eventsRelay.accept(Pair(1002, kotlin.Unit))
            }
            3 -> {
                val controller: TicketController = target as TicketController
                controller.eventsRelay.accept(Pair(9, kotlin.Unit))
            }
            4 -> {
                // The function's return value is ignored, and the dismissed dialog is not passed
                // along.
                val function: Function0<*> = target as Function0<Any>
                function.invoke()
            }
            else -> {
                // Reached by any caseId other than 0 to 4, negatives included.
                val controller: QrCodeController = target as QrCodeController
                controller.eventsRelay.accept(Pair(2002, kotlin.Unit))
            }
        }
    }
}
