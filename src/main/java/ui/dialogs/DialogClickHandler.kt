/*
 * Handles a dialog click in one of two ways chosen by type, with first and second holding payloads
 * for that type. Type 0 passes the clicked list item to a callback and dismisses the dialog. Any
 * other type sends a pair made of a fixed code and the bank id to a controller's event relay.
 */
package ui.dialogs

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen

/**
 * Click handler for the shipping time selection dialog and the wallet delete confirmation dialog.
 */
class DialogClickHandler(
    val type: Int,
    val first: Any?,
    val second: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        when(type) {
            // which indexes second directly, so it must lie within that list's bounds.
            0 -> {
                (first as (Any?) -> Unit)(
                    (second as List<*>)[which]
                )
                dialog?.dismiss()
            }
            else -> {
                (first as WalletController).eventsRelay.accept(
                    (1046 to
                        (second as WalletScreen.DeleteConfirmDialog).bankId)
                )
            }
        }
    }
}
