/*
 * Sends a pair to the wallet controller's event relay whenever the delete confirmation dialog is
 * dismissed, by any means, using the bank id read from the dialog at that moment.
 */
package wallet.listeners

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen

class DeleteConfirmDismissListener(
    val controller: WalletController,
    val dialog: WalletScreen.DeleteConfirmDialog
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Event 1046 carries the bank id of the dismissed dialog
        controller.eventsRelay.accept(1046 to dialog.bankId)
    }
}
