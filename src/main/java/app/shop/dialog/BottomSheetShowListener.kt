/*
 * Configures a bottom sheet's behavior when its dialog is shown, choosing the setup by kind. Kind
 * 0 sizes the peek to the coupon result content. Any other kind uses the ads dialog's own sheet
 * height and attaches a behavior callback.
 */
package app.shop.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.tickets.dialog.PurchaseCouponResultBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBehaviorCallback
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog

// Sets up the sheet behavior once shown; kind 0 is the coupon result dialog, any other kind the ads dialog
class BottomSheetShowListener(private val dialog: BottomSheetDialog, private val kind: Int) : DialogInterface.OnShowListener {
  /**
   * The shown-dialog argument is ignored. The dialog given in the constructor is cast, so it must
   * match the kind or a ClassCastException is thrown.
   */
  override fun onShow(dialog: DialogInterface) {
    when (kind) {
      0 -> {
        val dia = this.dialog as PurchaseCouponResultBottomSheetDialog
        val behavior = dia.behavior
        // The root view's measured height is used, which is known once the dialog is shown, so the
        // peek shows the whole content.
        behavior.peekHeight = dia.binding.root.measuredHeight
      }
      else -> {
        val dia = this.dialog as AdsBottomSheetDialog
        val behavior = dia.behavior
        behavior.peekHeight = dia.sheetHeight
        // The callback receives the same behavior it is registered on. A callback is added on
        // every show of this dialog.
        val callback = AdsBehaviorCallback(behavior)
        behavior.addBottomSheetCallback(callback)
      }
    }
  }
}
