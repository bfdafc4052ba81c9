/*
 * Converts the picked hour and minute into a LocalTime, with zero seconds, for the callback if it
 * is set.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import org.threeten.bp.LocalTime

class TimePickedListener(private val onTimeSelected: ((LocalTime) -> Unit)?) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
        val time = LocalTime.of(hour, minute)
        onTimeSelected?.invoke(time)
    }
}
