/*
 * Activity extension that builds the shipping-method dialog, attaches an optional dismiss callback
 * and shows it at once. It returns the dialog, already showing, so callers can dismiss it later;
 * JvmName fixes the Java class name.
 */
@file:JvmName("ShippingMethodNotAvailableDialogKt")

package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Activity.shippingMethodNotAvailableDialog(
    title: String,
    description: String,
    positiveButtonContent: Pair<String, View.OnClickListener>,
    negativeButtonContent: Pair<String, View.OnClickListener>,
    dismissListener: (() -> Unit)? = null
): BottomSheetDialog = ShippingMethodNotAvailableDialog(
    this,
    title,
    description,
    positiveButtonContent,
    negativeButtonContent
).apply {
    // Registered before show(), so every dismissal, including back presses and outside taps,
    // reaches dismissListener.
    setOnDismissListener {
        dismissListener?.invoke()
    }
    show()
}
