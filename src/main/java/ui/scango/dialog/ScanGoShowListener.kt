/*
 * Sets a ScanGoBottomSheetDialog's peek height to its root view's measured height when the dialog
 * is shown, using the stored dialog rather than the argument.
 */
package ui.scango.dialog

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog

class ScanGoShowListener(private val dialog: ScanGoBottomSheetDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.behavior.setPeekHeight(this.dialog.root.measuredHeight)
    }

}
