/*
 * Configures a bottom sheet dialog's behavior when the dialog is shown, choosing one of two setups
 * by an Int type. Type 0 expands a PromotionBottomSheetDialog and attaches a
 * BottomSheetStateCallback built from its behavior. Any other type expands an
 * AccountDetailsBottomSheetDialog after setting its peek height to the measured height of its root
 * view.
 */
package ui.bottomsheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.sale.mvi.list.backdrop.BottomSheetStateCallback
import ru.ralvodex.dallavik.ui.sale.mvi.list.backdrop.PromotionBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.dialog.AccountDetailsBottomSheetDialog

class BottomSheetShowListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            PROMOTION_BOTTOM_SHEET_TYPE -> {
                (bottomSheetDialog as PromotionBottomSheetDialog).behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED

                    addBottomSheetCallback(BottomSheetStateCallback(this))
                }
            }
            else -> {
                (bottomSheetDialog as AccountDetailsBottomSheetDialog).behavior.apply {
                    // The peek height is set before the state change, using the root's measured
                    // height at the moment the dialog is shown.
                    peekHeight = bottomSheetDialog.binding.root.measuredHeight
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

        }

    }

    companion object {
        const val PROMOTION_BOTTOM_SHEET_TYPE = 0
    }
}
