/*
 * Contract between the notification message screen and its presenter: the view emits button and
 * copy clicks, and the presenter returns a ViewState whose field groups the Renderer methods
 * display one at a time.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.notifications.InformationNotification
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface InformationMesssageView {

    data class ViewState(
        var notification: InformationNotification? = null,
        var copyToClipBoard: String? = null,
        var copyToClipBoardNotification: Oneshot<String>? = null,
        val url: String? = null,
        val inChrome: Boolean = false,
        val buttonText: CharSequence
    )

    interface View : MviView<ViewState> {
        val onActionClick: Observable<Unit>
        val onClipboardCopied: Observable<Unit>
    }

    interface Renderer {
        fun renderNotification(notification: InformationNotification?, buttonText: CharSequence)
        fun renderCopyToClipboard(copyToClipBoard: String?)
        fun renderUrl(url: String?, inChrome: Boolean)
        fun renderCopyToClipboardNotification(copyToClipBoardNotification: Oneshot<String>?)
    }
}
