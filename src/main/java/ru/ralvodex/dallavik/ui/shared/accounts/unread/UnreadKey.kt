package ru.ralvodex.dallavik.ui.shared.accounts.unread

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

/**
 * The pending (unaccepted) invitations of the shared account.
 */
@Parcelize
class UnreadKey : ScreenKey() {

    override fun createController(): Controller = UnreadController()
}
