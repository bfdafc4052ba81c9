/*
 * Runs one of three actions on tag when a dialog is dismissed, chosen by type.
 */
package app.ui.listeners2

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

// type selects which of the shared dismiss actions runs on tag
class TaggedDismissListener(
    val tag: Any?,
    val type: Int
): DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> (tag as Function0<Unit>).apply {
                invoke()
            }
            // Unlike type 0, this branch allows a null tag, and then the dismiss does nothing.
            1 -> (tag as Function0<Unit>?).apply {
                this?.invoke()
            }
            else -> (tag as QrCodeController).apply {
                eventsRelay.accept(2013 to Unit)
            }
        }
    }
}
