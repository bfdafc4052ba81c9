/*
 * Invokes the stored action on dialog dismissal; kinds 0, 1, 2 and any other value all make the
 * same call.
 */
package app.binders

import android.content.DialogInterface

class DismissCallbackListener(val action: () -> Unit, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> action.invoke()
            1 -> action.invoke()
            2 -> action.invoke()
            else -> action.invoke()
        }
    }
}
