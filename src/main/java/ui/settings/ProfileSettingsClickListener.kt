/*
 * Dialog click listener that emits code 17 for kind 0, or 22 otherwise, paired with Unit, into
 * eventsRelay; the pressed button is ignored.
 */
package ui.settings

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController

class ProfileSettingsClickListener(
    private val controller: ProfileSettingsController,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> controller.eventsRelay.accept(17 to Unit)
            else -> controller.eventsRelay.accept(22 to Unit)
        }
    }
}
