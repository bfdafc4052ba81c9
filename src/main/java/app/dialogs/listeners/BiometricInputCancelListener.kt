/*
 * Click listener that forwards any press of its dialog button to the controller's event relay, as
 * an event constant paired with a Unit payload.
 */
package app.dialogs.listeners

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputController
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.EVENT_ADD_BIOMETRIC_DIALOG_POSITIVE_BUTTON

class BiometricInputCancelListener(val controller: BiometricInputController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        controller.eventsRelay.accept(EVENT_ADD_BIOMETRIC_DIALOG_POSITIVE_BUTTON to Unit)
    }
}
