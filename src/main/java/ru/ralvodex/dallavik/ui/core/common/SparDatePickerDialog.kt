/*
 * A DatePickerDialog with the app dialog style, plus a LocalDate overload and a factory that sets
 * the date before the listener.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.app.DatePickerDialog
import android.content.Context
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.core.R

class SparDatePickerDialog(dialogContext: Context) : DatePickerDialog(dialogContext, R.style.Widget_AppTheme_Dialog) {

    fun updateDate(date: LocalDate) {
        // LocalDate months run 1 to 12 but the platform dialog counts from 0, so March (3) is
        // passed as 2.
        updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
    }

    companion object {
        /**
         * monthOfYear goes to the platform dialog unchanged, so callers must pass it zero-based.
         */
        fun newInstance(context: Context, callBack: DatePickerDialog.OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int): SparDatePickerDialog {
            val datePickerDialog = SparDatePickerDialog(context)
            datePickerDialog.updateDate(year, monthOfYear, dayOfMonth)
            datePickerDialog.setOnDateSetListener(callBack)
            return datePickerDialog
        }
    }
}
