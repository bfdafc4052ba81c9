/*
 * Dispatches a dialog click by kind, casting payload to the type each branch needs. It either
 * sends a biometric controller event, runs a callback picked from an array by the clicked
 * position, or dismisses the dialog and then runs a callback.
 */
package app.dialogs.listeners

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputController
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.EVENT_ADD_BIOMETRIC_DIALOG_NEGATIVE_BUTTON

/** Обработка нажатия в диалоге в зависимости от типа; в последнем случае диалог закрывается */
class ConfirmDialogListener(val payload: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind) {
            0 -> (payload as BiometricInputController).eventsRelay.accept(EVENT_ADD_BIOMETRIC_DIALOG_NEGATIVE_BUTTON to Unit)
            // which must be a valid index into the array, and only the function half of each pair
            // is used.
            1 -> {
                (payload as Array<Pair<Int, () -> Unit>>)[which].second()
            }
            else -> {
                dialog?.dismiss()
                (payload as () -> Unit)()
            }
        }
    }
}
