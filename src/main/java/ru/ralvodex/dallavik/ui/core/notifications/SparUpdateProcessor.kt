/*
 * Reacts to an update-check result at most once per process. An optional update posts the update
 * notification, and a mandatory one shows a popup whose action opens the store page externally. An
 * up-to-date result does nothing. A shared companion flag suppresses every call after the first
 * one that got past the OK case.
 */
package ru.ralvodex.dallavik.ui.core.notifications

import android.content.Context
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.middleware.UrlType
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.popup.PopupDialog
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally

class SparUpdateProcessor {
    companion object {
        /**
         * Process-wide flag kept in the companion. It is set only after a state other than OK is
         * handled, so an OK result leaves later checks free to show an update.
         */
        var updateShown = false
        fun processUpdate(
            context: Context,
            updateState: CheckUpdateResponse
        ) {
            if (updateShown) return
            when (updateState.state) {
                CheckUpdateState.OK -> {
                    return
                }
                CheckUpdateState.OPTIONAL -> {
                    SparNotificationMessageBuilder.createUpdateNotification(
                        context,
                        updateState.text ?: context.getString(R.string.check_update_text)
                    )
                }
                CheckUpdateState.MANDATORY -> {
                    // The popup's close listener is empty, so closing it triggers nothing. Only
                    // the action button opens the store page, through the external browser helper.
                    PopupDialog.show(
                        context = context,
                        popup = MiddlewarePopup(
                            PopupId = "298d38a6-b04f-413a-b613-cd83b530616a",
                            Heading = context.getString(R.string.check_update_title),
                            Description = updateState.text ?: context.getString(R.string.check_update_text),
                            ImageUrl = "drawable://ic_update",
                            ButtonText = context.getString(R.string.check_update_button_text),
                            TransitionUrl = "https://play.google.com/store/apps/details?id=ru.r.proc.smartkit.baraka",
                            UrlType = UrlType.URL
                        ),
                        onCloseListener = {},
                        onActionClick = {
                            context.openWebViewExternally(
                                "https://play.google.com/store/apps/details?id=ru.r.proc.smartkit.baraka"
                            )
                        }
                    )
                }
                else -> { }
            }
            updateShown = true
        }
    }
}
