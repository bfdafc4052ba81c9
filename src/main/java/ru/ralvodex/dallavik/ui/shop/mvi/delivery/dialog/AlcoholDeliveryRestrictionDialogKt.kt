/*
 * Shows the restriction sheet and returns it so the caller can dismiss it later. JvmName fixes the
 * name of the Java facade class.
 */
@file:JvmName("AlcoholDeliveryRestrictionDialogKt")

package ru.ralvodex.dallavik.ui.shop.mvi.delivery.dialog

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Activity.alcoholDeliveryRestrictionDialogShop(
  positiveButtonListener: View.OnClickListener,
  dismissListener: (() -> Unit)? = null
): BottomSheetDialog {
  val dialog = AlcoholDeliveryRestrictionDialog(this, positiveButtonListener)
  // When dismissListener is null, dismissing the sheet does nothing extra.
  dialog.setOnDismissListener { dismissListener?.invoke() }
  dialog.show()
  return dialog
}
