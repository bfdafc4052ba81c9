/*
 * When the dialog is shown, gives the date picker's positive button the app's OK label. The button
 * is looked up on the stored picker, not on the dialog passed in.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SparDatePickerDialog

class DatePickerOkButtonListener(private val datePicker: SparDatePickerDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        datePicker.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.date_picker_ok_button)
    }
}
