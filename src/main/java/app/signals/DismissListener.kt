/*
 * Routes a dialog dismissal to a target chosen by an index fixed at construction. The target's
 * runtime type must match that index, because each branch casts it unchecked.
 */
package app.signals

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

class DismissListener(
    private val target: Any?,
    private val methodIndex: Int
) : DialogInterface.OnDismissListener {
    // Each controller receives its own dismiss event code through its events relay
    override fun onDismiss(dialog: DialogInterface?) {
        when (methodIndex) {
            0 -> (target as PasswordInputController).eventsRelay.accept(3 to Unit)
            1 -> (target as GoCategoryController).eventsRelay.accept(1015 to Unit)
            // Index 2 expects a nullable lambda, so a null target makes dismissal do nothing. Any
            // index other than 0, 1 or 2 goes to the QR code controller.
            2 -> (target as (() -> Unit)?)?.invoke()
            else -> (target as QrCodeController).eventsRelay.accept(2006 to Unit)
        }
    }
}
