/*
 * Builds a Material confirmation dialog for deleting a bound card and routes the user's answer to
 * one of two callbacks.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.ralvodex.dallavik.ui.shop.mvi.R

fun Context.createBindedCardDeletionDialog(
    onAccepted: () -> Unit = {},
    onDeclined: () -> Unit = {}
): AlertDialog {
    // Back press or outside touch cancels the dialog and is reported as a decline. The dialog is
    // created but not shown, so the caller must call show().
    return MaterialAlertDialogBuilder(this)
        .setTitle(R.string.confirmation_card_deletion_dialog_title)
        .setMessage(R.string.confirmation_card_deletion_dialog_message)
        .setPositiveButton(R.string.confirmation_card_deletion_dialog_delete) { _, _ -> onAccepted() }
        .setNegativeButton(R.string.confirmation_card_deletion_dialog_cancel) { _, _ -> onDeclined() }
        .setOnCancelListener { onDeclined() } // if cancelled
        .create()
}
