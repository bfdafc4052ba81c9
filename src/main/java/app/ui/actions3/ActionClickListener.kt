/*
 * Click listener whose type picks the target. Type 0 pushes the pair 1009 to Unit into the
 * WalletActionsController events relay and ignores the view. Any other type passes the clicked
 * view to the QrCodeEpoxyController showcase click handler.
 */
package app.ui.actions3

import android.view.View

import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController

class ActionClickListener(val controller: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val c = controller as WalletActionsController
                c.eventsRelay.accept(1009 to Unit)
            }
            else -> QrCodeEpoxyController.emitShowcaseClick(controller as QrCodeEpoxyController, v)
        }
    }
}
