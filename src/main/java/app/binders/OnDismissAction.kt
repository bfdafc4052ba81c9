/*
 * Invokes the stored action when the dialog is dismissed; both kind branches make the identical
 * call.
 */
package app.binders

import android.content.DialogInterface

class OnDismissAction(val action: () -> Unit, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
