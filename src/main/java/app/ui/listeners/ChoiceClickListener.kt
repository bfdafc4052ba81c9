/*
 * Passes the clicked dialog item to a callback. Kind 0 reads a string array, and any other kind
 * reads a list and then dismisses the dialog.
 */
package app.ui.listeners

import android.content.DialogInterface

class ChoiceClickListener(private val kind: Int, val items: Any?, val onItemSelected: (Any?) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        when(kind) {
            // A null array gives an empty string, and the dialog stays open.
            0 -> onItemSelected((items as Array<String>?)?.get(which) ?: "")
            else -> {
                (items as List<*>)[which].let { onItemSelected(it) }
                di?.dismiss()
            }
        }
    }

}
