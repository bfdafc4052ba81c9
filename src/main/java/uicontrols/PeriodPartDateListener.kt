/*
 * Applies a picked date: it notifies the listener, writes the formatted date into the field,
 * dismisses the dialog and clears the opened flag.
 */
package uicontrols

import org.threeten.bp.LocalDate

import ru.ralvodex.dallavik.ui.core.items.PeriodPartPicker

class PeriodPartDateListener(val picker: PeriodPartPicker) : Function1<LocalDate, Unit> {

    override fun invoke(date: LocalDate) {
        picker.dateChangeListener?.invoke(date)
        picker.binding.periodPartPickerDate.setText(date.format(PeriodPartPicker.dateFormatter))
        picker.datePickerDialog?.dismiss()
        picker.pickerOpened = false
    }
}
