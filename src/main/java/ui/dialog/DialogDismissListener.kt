package ui.dialog

import android.content.DialogInterface

/**
 * Only kind 0 tolerates a null callback on dismiss.
 */
class DialogDismissListener(val callback: (() -> Unit)?, val kind: Int) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface?) {
    when (kind) {
      0 -> callback?.invoke()
      // Any other kind expects the callback to be set
      else -> callback!!.invoke()
    }
  }
}
