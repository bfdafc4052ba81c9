/*
 * Creates the date-picker sheet for this activity, registers the optional dismiss callback and
 * shows it at once. It returns the already visible dialog so callers can dismiss it later.
 */
@file:JvmName("AgeDatePickerBottomSheetDialogKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.threeten.bp.LocalDate

internal fun Activity.ageDatePickerBottomSheetDialog(
  positiveButtonClickListener: (LocalDate) -> Unit,
  dismissListener: (() -> Unit)? = null
): BottomSheetDialog {
  return AgeDatePickerBottomSheetDialog(
    context = this,
    datePickerPositiveButtonClickListener = positiveButtonClickListener
  ).apply {
    setOnDismissListener { dismissListener?.invoke() }
    show()
  }
}
