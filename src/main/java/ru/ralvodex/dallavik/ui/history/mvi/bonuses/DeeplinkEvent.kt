/*
 * Screen action that carries a DeeplinkData value as its payload.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData) : ScreenAction()
