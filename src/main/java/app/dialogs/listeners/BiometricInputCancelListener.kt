package app.dialogs.listeners

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputController

class BiometricInputCancelListener(val controller: BiometricInputController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Ignores which button was pressed and always sends event 1008.
        controller.eventsRelay.accept(1008 to Unit)
    }
}
