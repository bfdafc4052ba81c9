/*
 * Builds a Material confirmation dialog for deleting a bound card, sending the positive button to
 * onAccepted and both the negative button and any cancel to onDeclined.
 */
@file:JvmName("BindedCardDeletionDialogKt")

package com.selsalix.ui_scan_and_go.step_two.payment_methods

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsalix.ui_scan_and_go.R

fun Context.createBindedCardDeletionDialog(
        onAccepted : () -> Unit = {},
        onDeclined: () -> Unit = {}
): AlertDialog
        = MaterialAlertDialogBuilder(this)
        .setTitle(R.string.dialog_card_deletion_delete_card)
        .setMessage(R.string.dialog_card_deletion_are_you_sure_to_delete)
        .setPositiveButton(R.string.dialog_card_deletion_delete) { dialog, _ ->
            onAccepted()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.dialog_card_deletion_cancel) {dialog, _ ->
            onDeclined()
            dialog.dismiss()
        }
        .setOnCancelListener {
            // A cancel by back press or outside tap skips the negative button, so onDeclined is
            // called here too.
            onDeclined()
        }
        .create()
