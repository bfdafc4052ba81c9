/*
 * Invokes the stored action on a dialog click, whatever button was pressed; every kind branch does
 * the same.
 */
package app.binders

import android.content.DialogInterface

class OnAcceptClickListener(val action: () -> Unit, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
