/*
 * Passes a picked time to the view's listener, then dismisses its dialog, skipping either when
 * null.
 */
package uicontrols

import org.threeten.bp.LocalTime

import ru.ralvodex.dallavik.ui.core.items.TimePickerView

class TimePickerTimeListener(val view: TimePickerView) : Function1<LocalTime, Unit> {

    override fun invoke(time: LocalTime) {
        view.timeChangeListener?.invoke(time)
        view.timePickerDialog?.dismiss()
    }
}
