/*
 * Handles a dialog button press by running one of four actions on tag, chosen by type; the which
 * index is ignored, and any type other than 0 to 2 launches settings from a CategoryController.
 */
package app.ui.listeners2

import android.content.DialogInterface

import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SparTimePickerDialog
import ru.ralvodex.dallavik.ui.core.utils.launchSettings
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController

// type selects which of the shared click actions runs on tag
class SettingsDialogClickListener(
    val tag: Any?,
    val type: Int
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> (tag as Function0<Unit>).apply {
                dialog?.dismiss()
                invoke()
            }
            // Dismisses the tag dialog itself, not the dialog passed in.
            1 -> (tag as SparTimePickerDialog).apply {
                dismiss()
            }
            // Sets dialogShown before emitting 2101, then logs the delete event with confirm=yes
            // through the AnalyticsService taken from screenScope.
            2 -> (tag as AccountSettingsController).apply {
                dialogShown = true
                eventsRelay.accept(2101 to Unit)
                screenScope
                    .getInstance(AnalyticsService::class.java)
                    .sendEvent(Event.EVENT_MASTER_ACCOUNT_DELETE, mapOf("confirm" to "yes"))
            }
            else -> (tag as CategoryController).launchSettings()
        }
    }
}
