/*
 * Opens the operation bottom sheet fully expanded when its dialog is shown.
 */
package app.wallet.sheet

import android.content.DialogInterface

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationBottomSheetDialog

public class OperationSheetShowListener(val sheet: OperationBottomSheetDialog) :
        DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val operationSheetBehavior = sheet.behavior
        // The peek height equals the content root's measured height, for example 600 px, and it is
        // set before the state changes to expanded.
        operationSheetBehavior.peekHeight = sheet.binding.root.measuredHeight
        operationSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
