/*
 * When invoked, only clears the picker's opened flag; nothing else changes.
 */
package uicontrols

import ru.ralvodex.dallavik.ui.core.items.PeriodPartPicker

class PeriodPartDismissListener(val picker: PeriodPartPicker) : Function0<Unit> {

    override fun invoke() {
        picker.pickerOpened = false
    }
}
