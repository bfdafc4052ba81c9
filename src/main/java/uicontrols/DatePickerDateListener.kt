/*
 * Passes a picked date to the view's listener, then dismisses its dialog, skipping either when
 * null.
 */
package uicontrols

import org.threeten.bp.LocalDate

import ru.ralvodex.dallavik.ui.core.items.DatePickerView

class DatePickerDateListener(val view: DatePickerView) : Function1<LocalDate, Unit> {

    override fun invoke(date: LocalDate) {
        view.dateChangeListener?.invoke(date)
        view.datePickerDialog?.dismiss()
    }
}
