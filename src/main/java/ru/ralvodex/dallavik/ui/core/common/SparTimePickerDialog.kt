/*
 * A TimePickerDialog with the app dialog style, plus a LocalTime overload; the factory always
 * opens it in 24-hour mode.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.app.TimePickerDialog
import android.content.Context
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.ui.core.R

class SparTimePickerDialog(context: Context, callBack: TimePickerDialog.OnTimeSetListener, hour: Int, minute: Int, in24View: Boolean)
    : TimePickerDialog(context, R.style.Widget_AppTheme_Dialog, callBack, hour, minute, in24View) {

    fun updateTime(time: LocalTime) {
        // Only hour and minute are passed, so the seconds and nanoseconds of the LocalTime are
        // dropped.
        updateTime(time.hour, time.minute)
    }

    companion object {
        fun newInstance(context: Context, callBack: TimePickerDialog.OnTimeSetListener, hour: Int, minute: Int): SparTimePickerDialog {
            return SparTimePickerDialog(context, callBack, hour, minute, true)
        }
    }
}
