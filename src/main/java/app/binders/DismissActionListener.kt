/*
 * Runs the stored action when the dialog is dismissed; every kind branch makes the same call.
 */
package app.binders

import android.content.DialogInterface

class DismissActionListener(val action: () -> Unit, val kind: Int) : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        when(kind){
            0 -> action.invoke()
            else -> action.invoke() }
    }

}
