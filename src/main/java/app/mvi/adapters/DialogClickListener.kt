/*
 * Acts on a dialog button press through a target whose type the kind code fixes. Kind 0 sends the
 * account-delete event with confirm set to no, kind 1 pushes an event to the category controller,
 * and any other kind calls the target as a function. The dialog and the pressed button are
 * ignored.
 */
package app.mvi.adapters

import android.content.DialogInterface
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController

class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val controller = target as AccountSettingsController
                // AnalyticsService is looked up from the controller's screen scope on each click.
                controller.screenScope.getInstance(AnalyticsService::class.java).sendEvent(Event.EVENT_MASTER_ACCOUNT_DELETE, mapOf(
                        "confirm" to "no"
                ))
            }
            1 -> {
                val controller = target as CategoryController
                // Event id 1015 carries no payload
                controller.eventsRelay.accept(1015 to Unit)
            }
            else -> {
                val listener = target as () -> Unit
                listener()
            }
        }
    }
}
