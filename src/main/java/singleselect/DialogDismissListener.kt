/*
 * Adapts a Kotlin lambda to the Android dismiss callback, ignoring which dialog was dismissed.
 */
package singleselect

import android.content.DialogInterface

class DialogDismissListener(
  private val dismissListener: () -> Unit
) : DialogInterface.OnDismissListener {

  override fun onDismiss(dialog: DialogInterface?) {
    dismissListener.invoke()
  }
}
