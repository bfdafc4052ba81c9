/*
 * Dismiss listener that runs the stored callback each time the dialog is dismissed, for any type
 * value, without using the dialog argument.
 */
package app.dialog

import android.content.DialogInterface

class DialogDismissListener(val callback: () -> Unit, val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
