/*
 * Turns a dialog button press into a LocalDate read from the date picker and hands it to the
 * callback.
 */
package app.wallet.listeners

import android.content.DialogInterface
import android.widget.DatePicker
import org.threeten.bp.LocalDate

internal class DatePickerDialogListener(
  private val onDateSelected: (LocalDate) -> Unit,
  private val datePicker: DatePicker
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // DatePicker months are zero-based and LocalDate months one-based, so March (month 2) becomes
    // 3.
    val selectedDate = LocalDate.of(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
    onDateSelected(selectedDate)
  }
}
