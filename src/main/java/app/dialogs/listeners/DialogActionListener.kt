/*
 * Routes a dialog click by kind to a biometric controller event, to the settings launch of a
 * catalog controller, or to a callback chosen from an array by the clicked position. A payload of
 * the wrong type throws ClassCastException.
 */
package app.dialogs.listeners

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputController
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.EVENT_BIOMETRIC_DIALOG_POSITIVE_BUTTON
import ru.ralvodex.dallavik.ui.core.utils.launchSettings
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController

/** Вызов дальнейшей операции в зависимости от типа */
class DialogActionListener(val payload: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind) {
            0 -> (payload as BiometricInputController).eventsRelay.accept(EVENT_BIOMETRIC_DIALOG_POSITIVE_BUTTON to Unit)
            1 -> (payload as CatalogController).launchSettings()
            else -> {
                (payload as Array<Pair<Int, () -> Unit>>)[which].second()
            }
        }
    }
}
