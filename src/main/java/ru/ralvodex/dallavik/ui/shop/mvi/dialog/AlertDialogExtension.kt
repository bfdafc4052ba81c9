/*
 * Builds a themed yes/no dialog with the order-cancel message, wires the caller's button and
 * dismiss listeners into it, and shows it before returning it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.shop.mvi.R

fun Activity.orderCancelDialog(
    positiveButtonListener: DialogInterface.OnClickListener,
    negativeButtonListener: DialogInterface.OnClickListener,
    dismissListener: DialogInterface.OnDismissListener
): AlertDialog {
    return ThemedAlertDialogBuilder(this)
        .setNegativeButton(R.string.no, negativeButtonListener)
        .setPositiveButton(R.string.yes, positiveButtonListener)
        .setMessage(R.string.orders_history_controller_cancel_order_dialog)
        .create()
        .apply {
            setOnDismissListener(dismissListener)
            // The dialog is already showing when this function returns it to the caller.
            show()
        }
}
