/*
 * Once the referral bottom sheet dialog is shown, forces its sheet fully open and then attaches a
 * referral behavior callback built around that same behavior object.
 */
package referral

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.ReferralBottomSheetBehaviorCallback
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.ReferralBottomSheetDialog

internal class ReferralShowListener(val dialog: ReferralBottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val sheetDialog: BottomSheetDialog = dialog
        val behavior = sheetDialog.behavior
        // This is set on every show, so the sheet opens fully rather than at its collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val callback = ReferralBottomSheetBehaviorCallback(behavior)

        behavior.addBottomSheetCallback(callback)
    }

}
