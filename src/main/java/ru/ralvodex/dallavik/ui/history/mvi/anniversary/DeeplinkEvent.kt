/*
 * Screen action that wraps a deeplink supplied by the deeplinks model.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData) : ScreenAction()
