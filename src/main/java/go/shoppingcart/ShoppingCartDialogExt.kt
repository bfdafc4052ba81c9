/*
 * Builds three shopping-cart confirmation dialogs as Activity extensions. Each one sets a title, a
 * message and two buttons on a ThemedAlertDialogBuilder. Only the positive button calls onAccept.
 * The negative button gets a null listener, so it does no work of its own. onDismiss is wired to
 * the dismiss listener, so it runs whenever the dialog closes. With standard AlertDialog
 * behaviour, both callbacks can therefore fire for one accept tap. The dialogs are returned from
 * create(), and the caller decides when to show them.
 */
package go.shoppingcart

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.shop.mvi.R

/**
 * Clear-cart confirmation: accepting runs onAccept, and any close runs onDismiss.
 */
fun Activity.createClearShoppingCartDialog(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
): AlertDialog = ThemedAlertDialogBuilder(this)
    .setTitle(R.string.shopping_cart_clear_dialog_title)
    .setMessage(R.string.shopping_cart_clear_dialog_message)
    .setPositiveButton(R.string.shopping_cart_clear_dialog_clear) { _, _ -> onAccept() }
    .setNegativeButton(R.string.shopping_cart_clear_dialog_cancel, null)
    .setOnDismissListener { onDismiss() }
    .create()

/**
 * Coupon-deletion confirmation built the same way, with the coupon string resources.
 */
fun Activity.createDeleteCouponDialog(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
): AlertDialog = ThemedAlertDialogBuilder(this)
    .setTitle(R.string.shopping_cart_delete_coupon_dialog_title)
    .setMessage(R.string.shopping_cart_delete_coupon_dialog_message)
    .setPositiveButton(R.string.shopping_cart_delete_coupon_dialog_delete) { _, _ -> onAccept() }
    .setNegativeButton(R.string.shopping_cart_delete_coupon_dialog_cancel, null)
    .setOnDismissListener { onDismiss() }
    .create()

/**
 * Product-deletion confirmation with the same wiring; no product is passed in, so the caller must
 * track which one is meant.
 */
fun Activity.createDeleteProductDialog(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
): AlertDialog = ThemedAlertDialogBuilder(this)
    .setTitle(R.string.shopping_cart_delete_product_dialog_title)
    .setMessage(R.string.shopping_cart_delete_product_dialog_message)
    .setPositiveButton(R.string.shopping_cart_delete_product_dialog_delete) { _, _ -> onAccept() }
    .setNegativeButton(R.string.shopping_cart_delete_product_dialog_cancel, null)
    .setOnDismissListener { onDismiss() }
    .create()
