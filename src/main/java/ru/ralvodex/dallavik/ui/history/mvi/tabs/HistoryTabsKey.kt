/*
 * Screen key that opens HistoryTabsController and carries routedFromProfile for its scope's
 * Params.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class HistoryTabsKey(val routedFromProfile: Boolean) : ScreenKey() {
    override fun createController(): Controller {
        return HistoryTabsController()
    }
}
