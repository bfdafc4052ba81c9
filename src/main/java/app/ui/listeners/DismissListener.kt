/*
 * Runs the onDismiss callback whenever the dialog is dismissed, with kind 0 and every other kind
 * alike.
 */
package app.ui.listeners

import android.content.DialogInterface

class DismissListener(val onDismiss: () -> Unit, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when(kind) {
            0 -> onDismiss()
            else -> onDismiss()
        }
    }

}
