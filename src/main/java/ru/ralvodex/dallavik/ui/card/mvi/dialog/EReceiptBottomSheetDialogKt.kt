/*
 * Activity extension that builds an EReceiptBottomSheetDialog, attaches an optional dismiss
 * callback, shows it at once and returns the dialog.
 */
@file:JvmName("EReceiptBottomSheetDialogKt")

package ru.ralvodex.dallavik.ui.card.mvi.dialog

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Activity.eReceiptBottomSheetDialog(
    confirmButtonClickListener: View.OnClickListener,
    doNotShowAgainCheckboxListener: CompoundButton.OnCheckedChangeListener,
    onDismissListener: (() -> Unit)? = null
): BottomSheetDialog = EReceiptBottomSheetDialog(
    context = this,
    confirmButtonClickListener = confirmButtonClickListener,
    doNotShowAgainCheckboxListener = doNotShowAgainCheckboxListener
).apply {
    // A null onDismissListener makes dismissal a no-op.
    setOnDismissListener { onDismissListener?.invoke() }
    // Shown before returning, so the caller gets a dialog that is already visible.
    show()
}
