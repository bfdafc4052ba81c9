/*
 * When the dialog is shown, sets the bottom sheet's peek height to its root view's measured
 * height, picking the dialog class from the int: EVALUATION_DIALOG means
 * EvaluationBottomSheetDialog, and any other value means SparTicketsDialog.
 */
package ratingdialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import orderdetail.dialog.EvaluationBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.views.SparTicketsDialog

class PeekHeightOnShowListener(private val dialog: BottomSheetDialog, private val int: Int) :
    DialogInterface.OnShowListener {


    override fun onShow(di: DialogInterface?) {
        // Selects which dialog type is being shown and expands it to its full content height
        when (int) {
            EVALUATION_DIALOG -> {
                val d = dialog as EvaluationBottomSheetDialog
                d.behavior.peekHeight = d.binding.root.measuredHeight
            }
            else -> {
                // Every value other than 0 lands here, and the cast throws ClassCastException
                // unless the dialog is a SparTicketsDialog.
                val d = dialog as SparTicketsDialog
                d.behavior.peekHeight = d.root.measuredHeight
            }
        }
    }

    companion object {
        const val EVALUATION_DIALOG = 0
    }
}
