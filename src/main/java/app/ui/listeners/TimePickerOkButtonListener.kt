/*
 * When the dialog is shown, gives the time picker's positive button the OK label that the date
 * picker also uses.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SparTimePickerDialog

class TimePickerOkButtonListener(private val timePicker: SparTimePickerDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        timePicker.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.date_picker_ok_button)
    }
}
