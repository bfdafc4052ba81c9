/*
 * Turns a date picked in the dialog into a LocalDate for the callback. A null callback ignores the
 * date.
 */
package app.ui.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.threeten.bp.LocalDate

class DatePickedListener(private val onDateSelected: ((LocalDate) -> Unit)?) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months start from 0
        val date = LocalDate.of(year, month + 1, day)
        onDateSelected?.invoke(date)
    }
}
