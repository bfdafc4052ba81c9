/*
 * Builds ready-made pickers for a date, a gender and a time, and converts each pick into the
 * caller's type before passing it to the caller's callback. The date and time pickers share the
 * same setup: a cancel button, unchanged button caps once shown, and a dismiss hook. Nothing here
 * calls show, so callers display the returned dialog themselves.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SparDatePickerDialog
import ru.ralvodex.dallavik.ui.core.common.SparTimePickerDialog

/**
 * Applies the app's Material dialog theme overlay and returns the builder as the plain
 * AlertDialog.Builder type.
 */
fun ThemedAlertDialogBuilder(activity: Context): AlertDialog.Builder = MaterialAlertDialogBuilder(
        activity,
        R.style.ThemeOverlay_AppTheme_MaterialAlertDialog
)



// -----------------------------------------------------------------------------------------------------------
//  DATE PICKER DIALOG
// -----------------------------------------------------------------------------------------------------------


fun createDatePicker(
        context: Context,
        selectedDate: LocalDate? = null,
        onDateSelected: ((LocalDate) -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null
): SparDatePickerDialog {
    // Today is both the fallback for the first selection and, below, the latest date that can be
    // picked.
    val today = LocalDate.now()
    val date: LocalDate = selectedDate ?: today

    // The platform picker counts months from 0 and LocalDate from 1, hence the -1 here and the +1
    // in the callback. For example, March is passed as 2 and comes back as 2 + 1 = 3.
    val dialog = SparDatePickerDialog.newInstance(context,
            { _, year, month, dayOfMonth -> onDateSelected?.invoke(LocalDate.of(year, month + 1, dayOfMonth)) },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth)

    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.date_picker_cancel_button), { _, _ -> dialog.cancel() })
    // Dialog buttons exist only once the dialog is shown, so the positive button's caps are
    // changed in the show listener.
    dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false }
    // This listener runs after a pick, a cancel or an outside tap alike, so it does not tell the
    // caller whether a date was chosen.
    dialog.setOnDismissListener { _ -> onDialogDismissed?.invoke()
    }

    /**
     * do not allow any date after now
     */
    val picker = dialog.datePicker
    // Calendar.getInstance starts at the current instant and only year, month and day are changed.
    // The limit therefore keeps the present time of day, and today itself stays selectable.
    val maxDateCalendar = Calendar.getInstance()
    maxDateCalendar.set(today.year, today.monthValue - 1, today.dayOfMonth)
    picker.maxDate = maxDateCalendar.timeInMillis

    dialog.setCancelable(true)
    return dialog
}


// -----------------------------------------------------------------------------------------------------------
//  GENDER PICKER
// -----------------------------------------------------------------------------------------------------------


fun createGenderPicker(
        context: Context,
        genders: Array<String>?,
        selectedGender: String? = null,
        onGenderSelected: (String) -> Unit,
        onDialogDismissed: (() -> Unit)? = null
): AlertDialog {
    // A gender that is not in the array gives -1, which checks no item; a null array falls back to
    // 0.
    val selectedIndex = genders?.indexOf(selectedGender) ?: 0

    val builder = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.gender_picker_title)
            .setSingleChoiceItems(genders, selectedIndex) { dialogInterface, which ->
                genders?.let { onGenderSelected(it[which]) }
                // Picking an item both reports it and closes the dialog, so no confirm button is
                // needed.
                dialogInterface.dismiss()
            }

    // The dismiss listener is attached only when a callback is given.
    onDialogDismissed?.let { builder.setOnDismissListener { _ -> it() } }
    return builder.create()
}



// -----------------------------------------------------------------------------------------------------------
//  TIME PICKER
// -----------------------------------------------------------------------------------------------------------


fun createTimePicker(
        context: Context,
        selectedTime: LocalTime? = null,
        onTimeSelected: ((LocalTime) -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null
): SparTimePickerDialog {
    // Without selectedTime, the picker opens at the current hour and minute.
    val time = LocalTime.now()
    val toShowTime = selectedTime ?: time
    // The LocalTime passed back carries only hour and minute, so its seconds are zero.
    val dialog = SparTimePickerDialog.newInstance(context,
            { _, hourOfDay, minute -> onTimeSelected?.invoke(LocalTime.of(hourOfDay, minute)) },
            toShowTime.hour,
            toShowTime.minute)

    // Uses the same cancel label, caps styling and dismiss hook as the date picker.
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.date_picker_cancel_button), { _, _ -> dialog.cancel() })
    dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false }
    dialog.setOnDismissListener { _ -> onDialogDismissed?.invoke()
    }

    dialog.setCancelable(true)
    return dialog
}
