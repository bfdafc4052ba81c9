/*
 * Receiver that the reducer delegates to, with one method per action type.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.ViewState

interface ActionReceiver {
    fun processNoAction(previousState: ViewState, action: NoAction): Pair<ViewState, (() -> ScreenAction?)?>
}
