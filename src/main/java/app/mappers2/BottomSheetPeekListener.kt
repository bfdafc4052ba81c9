/*
 * Once the dialog is shown, sets the sheet's peek height to the measured height of its root view.
 */
package app.mappers2

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog

class BottomSheetPeekListener(private val sheet: SparBottomSheetDialog): DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The measured height is read at show time, after the root view has been measured.
        sheet.behavior.peekHeight = sheet.root.measuredHeight
    }
}
