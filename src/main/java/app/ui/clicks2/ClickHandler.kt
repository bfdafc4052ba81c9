/*
 * Routes view clicks to one of several actions chosen by an integer kind, with the receiving
 * object and its data passed as untyped owner and payload. Each branch casts owner and payload to
 * the types its kind expects, then shows a barcode dialog, pushes a pair of an event code and data
 * into a relay, or invokes a callback. The caller must pair each kind with matching owner and
 * payload types, since a mismatch throws ClassCastException on click.
 */
package app.ui.clicks2

import android.view.View
import ui.shop.multiselect.MultipleSelectBottomSheet
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.core.tickets.BarcodeDialog
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationController
import ru.ralvodex.dallavik.ui.shared.accounts.views.MessageView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

/**
 * kind selects the branch: 0 to 5 each have their own case, and every other value falls to the QR
 * code branch.
 */
class ClickHandler(val kind: Int, val owner: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                // The controller's activity must be non-null at click time, because it is forced
                // with !!.
                val owner = owner as TransactionalNotificationController
                val model = payload as TicketModel
                BarcodeDialog.show(owner.activity!!, model, BarcodeDialogCallback.INSTANCE)
            }
            1 -> {
                val messageView = owner as MessageView
                val notification = payload as INotification
                // The safe call skips sending when the view has no relay.
                messageView.relay?.accept(2003 to notification)
            }
            2 -> {
                val submitClickListener = owner as (Set<Int>) -> Unit
                val sheet = payload as MultipleSelectBottomSheet
                // Reads the selection at click time, not when the handler was built.
                submitClickListener.invoke(sheet.selectedIds.toSet())
            }
            3 -> {
                val controller = owner as CategoryGridEpoxyController
                val category = payload as MainCategory
                CategoryGridEpoxyController.handlePromoClick(controller, category, v)
            }
            4 -> {
                val controller = owner as WalletController
                val upreadDialogState = payload as DialogState
                controller.eventsRelay.accept(1005 to upreadDialogState.upReadState)
            }
            5 -> {
                val refreshClickListener = owner as (Any) -> Unit
                val state = payload as OperationDialogState
                // The payload must be an IncompleteOperationError, otherwise the cast throws; only
                // its operation reaches the callback.
                refreshClickListener.invoke((state as OperationDialogState.IncompleteOperationError).operation)
            }
            else -> {
                val controller = owner as QrCodeController
                val ticket = payload as PartnerTicketUi
                controller.eventsRelay.accept(2005 to ticket.id)
            }
        }


    }
}
