/*
 * Runs the stored action on a dialog button click; kind 1 first dismisses the dialog, other kinds
 * just run the action.
 */
package app.binders

import android.content.DialogInterface

class AcceptClickListener(val action: () -> Unit, val kind: Int) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0 -> action.invoke()
            1 -> {
                dialog?.dismiss()
                action.invoke()
            }
            else -> action.invoke() }
    }

}
