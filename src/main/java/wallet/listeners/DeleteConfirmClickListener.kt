/*
 * Sends a pair to the wallet controller's event relay for a button click on the delete
 * confirmation dialog; which is ignored, so every button yields the same event.
 */
package wallet.listeners

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen

class DeleteConfirmClickListener(
    val controller: WalletController,
    val dialog: WalletScreen.DeleteConfirmDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Event 1045 carries the bank id of the confirmed deletion
        controller.eventsRelay.accept(1045 to dialog.bankId)
    }
}
