/*
 * Dialog button listener that pushes an event code paired with Unit into the controller's
 * eventsRelay: 18 for kind 0 and 23 for any other kind, ignoring which.
 */
package ui.settings

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController

class ProfileSettingsButtonListener(
    private val controller: ProfileSettingsController,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> controller.eventsRelay.accept(18 to Unit)
            else -> controller.eventsRelay.accept(23 to Unit)
        }
    }
}
