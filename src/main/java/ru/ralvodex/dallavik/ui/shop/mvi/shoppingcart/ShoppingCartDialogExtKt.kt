/*
 * Builds three Activity-scoped confirmation dialogs (clear cart, delete product, delete coupon)
 * that all follow one pattern: a ThemedAlertDialogBuilder with a resource title and message, a
 * positive button that runs onAccept, and a negative button with no listener. Each function
 * returns the created AlertDialog without showing it, so the caller must call show() and hold the
 * reference. onDismiss is a dismiss listener, so it runs on every close: after onAccept, after
 * cancel, and on back press or outside tap.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.shop.mvi.R

/**
 * A null negative listener only closes the dialog, but that close still reaches onDismiss, so
 * onDismiss must not assume the user declined.
 */
fun Activity.createClearShoppingCartDialog(onAccept: () -> Unit, onDismiss: () -> Unit): AlertDialog {
    return ThemedAlertDialogBuilder(this)
        .setTitle(R.string.shopping_cart_clear_dialog_title)
        .setMessage(R.string.shopping_cart_clear_dialog_message)
        .setPositiveButton(R.string.shopping_cart_clear_dialog_clear) { _, _ -> onAccept.invoke() }
        .setNegativeButton(R.string.shopping_cart_clear_dialog_cancel, null)
        .setOnDismissListener { onDismiss.invoke() }
        .create()
}

/**
 * Same flow as the clear-cart dialog, using the product-deletion strings.
 */
fun Activity.createDeleteProductDialog(onAccept: () -> Unit, onDismiss: () -> Unit): AlertDialog {
    return ThemedAlertDialogBuilder(this)
        .setTitle(R.string.shopping_cart_delete_product_dialog_title)
        .setMessage(R.string.shopping_cart_delete_product_dialog_message)
        .setPositiveButton(R.string.shopping_cart_delete_product_dialog_delete) { _, _ ->
            onAccept.invoke()
        }
        .setNegativeButton(R.string.shopping_cart_delete_product_dialog_cancel, null)
        .setOnDismissListener { onDismiss.invoke() }
        .create()
}

fun Activity.createDeleteCouponDialog(onAccept: () -> Unit, onDismiss: () -> Unit): AlertDialog {
    return ThemedAlertDialogBuilder(this)
        .setTitle(R.string.shopping_cart_delete_coupon_dialog_title)
        .setMessage(R.string.shopping_cart_delete_coupon_dialog_message)
        .setPositiveButton(R.string.shopping_cart_delete_coupon_dialog_delete) { _, _ ->
            onAccept.invoke()
        }
        .setNegativeButton(R.string.shopping_cart_delete_coupon_dialog_cancel, null)
        .setOnDismissListener { onDismiss.invoke() }
        .create()
}
