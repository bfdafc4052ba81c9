/*
 * On dialog dismissal, pushes code 6 for kind 0, or 20 otherwise, paired with Unit, into the
 * controller's eventsRelay.
 */
package ui.settings

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController

class ProfileSettingsCancelListener(
    private val controller: ProfileSettingsController,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> controller.eventsRelay.accept(6 to Unit)
            else -> controller.eventsRelay.accept(20 to Unit)
        }
    }
}
