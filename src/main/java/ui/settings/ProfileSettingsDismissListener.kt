/*
 * On dismissal, emits code 18 for kind 0, or 23 otherwise, into eventsRelay; these are the same
 * codes ProfileSettingsButtonListener sends on a click.
 */
package ui.settings

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController

class ProfileSettingsDismissListener(
    private val controller: ProfileSettingsController,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> controller.eventsRelay.accept(18 to Unit)
            else -> controller.eventsRelay.accept(23 to Unit)
        }
    }
}
