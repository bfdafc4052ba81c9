/*
 * Builds Material alert dialogs for the shipping screen: a non-cancelable minimum-price notice and
 * pickers for time, date and method. Each picker shows item names, checks the current selection's
 * index, and on a tap dismisses itself and returns the tapped list element. Dialogs come back
 * created but not shown, so the caller must call show().
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen

fun Context.createMinPriceDialog(
  minPrice: String,
  onConfirmed: () -> Unit = NoOpMinPriceAction
): AlertDialog {
  // minPrice goes into the shipping_min_price format string as given, so it must already be
  // formatted for display.
  val message = getString(R.string.shipping_min_price, minPrice)
  return MaterialAlertDialogBuilder(this)
    .setMessage(message)
    .setPositiveButton(R.string.shipping_go_to_cart) { _, _ -> onConfirmed() }
    .setCancelable(false)
    .create()
}

fun Context.createShippingTimePicker(
  shippingTimes: List<ShippingScreen.ShippingTimeUi>,
  selectedTime: ShippingScreen.ShippingTimeUi?,
  onSelected: (ShippingScreen.ShippingTimeUi) -> Unit,
  onDismiss: () -> Unit = NoOpShippingTimeDismissAction
): AlertDialog {
  val shippingTimeNames = shippingTimes.map { it.name }.toTypedArray()
  // Uses equality, so a null or unlisted selectedTime gives -1, which the dialog takes as no item
  // checked.
  val selectedShippingTimeIndex = shippingTimes.indexOfFirst { it == selectedTime }

  // Dismissing on a pick also fires the dismiss listener, so onDismiss runs after a selection as
  // well as on cancel.
  return MaterialAlertDialogBuilder(this)
    .setTitle(R.string.shipping_dialog_time_title)
    .setSingleChoiceItems(shippingTimeNames, selectedShippingTimeIndex) { dialog, which ->
      dialog.dismiss()
      onSelected(shippingTimes[which])
    }
    .setOnDismissListener { onDismiss() }
    .create()
}

fun Context.createShippingDatePicker(
  shippingDates: List<ShippingScreen.ShippingDateUi>,
  selectedDate: ShippingScreen.ShippingDateUi?,
  onSelected: (ShippingScreen.ShippingDateUi) -> Unit,
  onDismiss: () -> Unit = NoOpShippingDateDismissAction
): AlertDialog {
  val shippingTimeNames = shippingDates.map { it.name }.toTypedArray()
  // Same -1 case as the time picker when selectedDate is null or absent.
  val selectedShippingTimeIndex = shippingDates.indexOfFirst { it == selectedDate }

  return MaterialAlertDialogBuilder(this)
    .setTitle(R.string.shipping_dialog_date_title)
    .setSingleChoiceItems(shippingTimeNames, selectedShippingTimeIndex) { dialog, which ->
      dialog.dismiss()
      onSelected(shippingDates[which])
    }
    .setOnDismissListener { onDismiss() }
    .create()
}

fun Context.createShippingMethodPicker(
  shippingMethods: List<ShippingMethodUi>,
  selectedShippingMethod: ShippingMethodUi?,
  onSelected: (ShippingMethodUi) -> Unit,
  onDismiss: () -> Unit = NoOpShippingMethodDismissAction
): AlertDialog {
  val shippingMethodsNames = shippingMethods.map { it.name }.toTypedArray()
  // Compares only method.type, so an entry with a different name or description is still checked.
  val selectedShippingMethodIndex =
    shippingMethods.indexOfFirst { it.method.type == selectedShippingMethod?.method?.type }

  return MaterialAlertDialogBuilder(this)
    .setTitle(R.string.shipping_method)
    .setSingleChoiceItems(shippingMethodsNames, selectedShippingMethodIndex) { dialog, which ->
      dialog.dismiss()
      onSelected(shippingMethods[which])
    }
    .setOnDismissListener { onDismiss() }
    .create()
}

/**
 * Empty lambdas used as the default callbacks.
 */
private val NoOpMinPriceAction = {}
private val NoOpShippingTimeDismissAction = {}
private val NoOpShippingMethodDismissAction = {}
private val NoOpShippingDateDismissAction = {}
